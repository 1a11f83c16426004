package com.beldero.android.ui.fragment;

public interface LayoutRenderFragment_GeneratedInjector {
  /**
   * Injects the dependencies identified by @Inject annotations.
   */
  void injectLayoutRenderFragment(LayoutRenderFragment layoutRenderFragment);
}
