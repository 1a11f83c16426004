package com.beldero.android.ui.fragment;

public interface OutboxListingFragment_GeneratedInjector {
  /**
   * Injects the dependencies identified by @Inject annotations.
   */
  void injectOutboxListingFragment(OutboxListingFragment outboxListingFragment);
}
