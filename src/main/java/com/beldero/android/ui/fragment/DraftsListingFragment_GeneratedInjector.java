/*
 * Declares the one method through which a DraftsListingFragment receives its field injection.
 */
package com.beldero.android.ui.fragment;

public interface DraftsListingFragment_GeneratedInjector {
  void injectDraftsListingFragment(DraftsListingFragment draftsListingFragment);
}
