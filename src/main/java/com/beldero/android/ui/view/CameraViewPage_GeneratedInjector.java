/*
 * Declares the one method through which a component injects a CameraViewPage.
 */
package com.beldero.android.ui.view;

public interface CameraViewPage_GeneratedInjector {
  void injectCameraViewPage(CameraViewPage cameraViewPage);
}
