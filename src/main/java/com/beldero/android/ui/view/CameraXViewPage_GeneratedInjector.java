/*
 * Declares the one method through which a component injects a CameraXViewPage.
 */
package com.beldero.android.ui.view;

public interface CameraXViewPage_GeneratedInjector {
  void injectCameraXViewPage(CameraXViewPage cameraXViewPage);
}
