/*
 * Declares the single hook that injects dependencies into a DateTimePicker.
 */
package com.beldero.android.ui.fragment;

public interface DateTimePicker_GeneratedInjector {
  void injectDateTimePicker(DateTimePicker dateTimePicker);
}
