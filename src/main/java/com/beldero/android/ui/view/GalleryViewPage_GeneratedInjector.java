/*
 * Declares the single method through which a GalleryViewPage receives its injected dependencies.
 */
package com.beldero.android.ui.view;

public interface GalleryViewPage_GeneratedInjector {
  void injectGalleryViewPage(GalleryViewPage galleryViewPage);
}
