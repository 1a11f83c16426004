/*
 * Declares the method that injects dependencies into a DeepLinkProcessPage.
 */
package com.beldero.android.ui.view;

public interface DeepLinkProcessPage_GeneratedInjector {
  void injectDeepLinkProcessPage(DeepLinkProcessPage deepLinkProcessPage);
}
