/*
 * Declares the injection entry point that fills an ApplyUpdatesPage's injected fields.
 */
package com.beldero.android.ui.view;

public interface ApplyUpdatesPage_GeneratedInjector {
  void injectApplyUpdatesPage(ApplyUpdatesPage applyUpdatesPage);
}
