/*
 * Declares the hook through which Hilt injects a FormsListingPagerFragment's fields.
 */
package com.beldero.android.ui.fragment;

public interface FormsListingPagerFragment_GeneratedInjector {
  void injectFormsListingPagerFragment(FormsListingPagerFragment formsListingPagerFragment);
}
