/*
 * Declares the injection entry point that fills an AccountViewPage's injected fields.
 */
package com.beldero.android.ui.view;

public interface AccountViewPage_GeneratedInjector {
  void injectAccountViewPage(AccountViewPage accountViewPage);
}
