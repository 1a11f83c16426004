/*
 * Declares the entry point Hilt uses to inject this dialog's fields.
 */
package com.beldero.android.ui.fragment;

@SuppressWarnings({"javadoc", "deprecation"})
public interface SearchableMultiListDialog_GeneratedInjector {

  void injectSearchableMultiListDialog(SearchableMultiListDialog searchableMultiListDialog);
}
