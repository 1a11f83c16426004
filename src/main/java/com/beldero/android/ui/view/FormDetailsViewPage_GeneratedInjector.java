/*
 * Declares the method that injects dependencies into a FormDetailsViewPage.
 */
package com.beldero.android.ui.view;

public interface FormDetailsViewPage_GeneratedInjector {
  void injectFormDetailsViewPage(FormDetailsViewPage formDetailsViewPage);
}
