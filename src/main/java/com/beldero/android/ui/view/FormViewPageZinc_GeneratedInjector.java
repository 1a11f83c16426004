/*
 * Declares the method that injects dependencies into a FormViewPageZinc.
 */
package com.beldero.android.ui.view;

public interface FormViewPageZinc_GeneratedInjector {
  void injectFormViewPageZinc(FormViewPageZinc formViewPageZinc);
}
