/*
 * Declares one method that injects dependencies into a given MainPage instance.
 */
package com.beldero.android.ui.view;

public interface MainPage_GeneratedInjector {
  void injectMainPage(MainPage mainPage);
}
