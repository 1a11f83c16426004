/*
 * Declares the single method that injects a SlideShowPage instance's fields.
 */
package com.beldero.android.ui.view;

public interface SlideShowPage_GeneratedInjector {
  void injectSlideShowPage(SlideShowPage slideShowPage);
}
