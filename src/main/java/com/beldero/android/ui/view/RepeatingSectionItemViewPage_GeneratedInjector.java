/*
 * Declares one method that injects dependencies into a given RepeatingSectionItemViewPage.
 */
package com.beldero.android.ui.view;

public interface RepeatingSectionItemViewPage_GeneratedInjector {
  void injectRepeatingSectionItemViewPage(RepeatingSectionItemViewPage repeatingSectionItemViewPage);
}
