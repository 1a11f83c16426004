/*
 * Injection entry point that Hilt's application component implements to fill BelderoApp's @Inject
 * fields.
 */
package com.beldero.android.ui;

public interface BelderoApp_GeneratedInjector {
  void injectBelderoApp(BelderoApp belderoApp);
}
