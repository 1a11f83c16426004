/*
 * Declares the single hook that injects dependencies into a CustomContentWebFragment.
 */
package com.beldero.android.ui.fragment;

public interface CustomContentWebFragment_GeneratedInjector {
  void injectCustomContentWebFragment(CustomContentWebFragment customContentWebFragment);
}
