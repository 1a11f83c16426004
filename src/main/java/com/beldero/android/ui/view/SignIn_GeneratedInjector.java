/*
 * Declares the one method that injects dependencies into a SignIn.
 */
package com.beldero.android.ui.view;

public interface SignIn_GeneratedInjector {
  void injectSignIn(SignIn signIn);
}
