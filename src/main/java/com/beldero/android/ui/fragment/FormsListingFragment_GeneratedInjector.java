/*
 * Declares the hook through which Hilt injects a FormsListingFragment's fields.
 */
package com.beldero.android.ui.fragment;

public interface FormsListingFragment_GeneratedInjector {
  void injectFormsListingFragment(FormsListingFragment formsListingFragment);
}
