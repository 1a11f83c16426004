/*
 * Lets Hilt's fragment component inject a SearchableListDialog by calling this method with the
 * dialog.
 */
package com.beldero.android.ui.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SearchableListDialog_GeneratedInjector {
  void injectSearchableListDialog(SearchableListDialog searchableListDialog);
}
