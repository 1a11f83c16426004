/*
 * Declares one method that receives a CustomContentMediaGalleryViewPage and returns nothing.
 */
package com.beldero.android.ui.view;

public interface CustomContentMediaGalleryViewPage_GeneratedInjector {
  void injectCustomContentMediaGalleryViewPage(CustomContentMediaGalleryViewPage customContentMediaGalleryViewPage);
}
