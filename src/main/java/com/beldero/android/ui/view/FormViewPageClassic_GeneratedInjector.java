/*
 * Declares the method that injects dependencies into a FormViewPageClassic.
 */
package com.beldero.android.ui.view;

public interface FormViewPageClassic_GeneratedInjector {
  void injectFormViewPageClassic(FormViewPageClassic formViewPageClassic);
}
