/*
 * Declares the single method a dependency component calls to fill a SentListingFragment's injected
 * fields.
 */
package com.beldero.android.ui.fragment;

public interface SentListingFragment_GeneratedInjector {
  void injectSentListingFragment(SentListingFragment sentListingFragment);
}
