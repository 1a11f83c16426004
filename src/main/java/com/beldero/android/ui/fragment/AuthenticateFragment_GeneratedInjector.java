/*
 * Declares the method that injects dependencies into an AuthenticateFragment.
 */
package com.beldero.android.ui.fragment;

public interface AuthenticateFragment_GeneratedInjector {
  void injectAuthenticateFragment(AuthenticateFragment authenticateFragment);
}
