/*
 * Binds the view_settings_photomedias layout, rooted in a ScrollView, to typed final fields: two
 * Switch controls, two separator views and an inner LinearLayout. inflate builds the view tree and
 * hands its root to bind. bind finds the five required children by id in order and either calls
 * the private constructor or throws, naming the first id it could not find. Instances can be
 * created only through bind.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class ViewSettingsPhotomediasBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView ScrollViewPageContainer;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup; only its absence
   * fails it.
   */
  @NonNull
  public final View viewSettingsPhotosmediaSavePhotosToGallerySeparator;

  @NonNull
  public final Switch viewSettingsPhotosmediaSavePhotosToGallerySwitch;

  @NonNull
  public final View viewSettingsPhotosmediaUploadResizeSeparator;

  @NonNull
  public final Switch viewSettingsPhotosmediaUploadResizeSwitch;

  /**
   * Only stores references; it is called solely from bind after every lookup returned non-null.
   */
  private ViewSettingsPhotomediasBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView ScrollViewPageContainer, @NonNull LinearLayout linearLayout1,
      @NonNull View viewSettingsPhotosmediaSavePhotosToGallerySeparator,
      @NonNull Switch viewSettingsPhotosmediaSavePhotosToGallerySwitch,
      @NonNull View viewSettingsPhotosmediaUploadResizeSeparator,
      @NonNull Switch viewSettingsPhotosmediaUploadResizeSwitch) {
    this.rootView = rootView;
    this.ScrollViewPageContainer = ScrollViewPageContainer;
    this.linearLayout1 = linearLayout1;
    this.viewSettingsPhotosmediaSavePhotosToGallerySeparator = viewSettingsPhotosmediaSavePhotosToGallerySeparator;
    this.viewSettingsPhotosmediaSavePhotosToGallerySwitch = viewSettingsPhotosmediaSavePhotosToGallerySwitch;
    this.viewSettingsPhotosmediaUploadResizeSeparator = viewSettingsPhotosmediaUploadResizeSeparator;
    this.viewSettingsPhotosmediaUploadResizeSwitch = viewSettingsPhotosmediaUploadResizeSwitch;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsPhotomediasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller adds getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsPhotomediasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root that bind expects
    // and not the parent; the attaching happens next instead.
    View root = inflater.inflate(R.layout.view_settings_photomedias, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsPhotomediasBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    missingId: {
      // The root is the container itself and is cast, not looked up, so a root that is not a
      // ScrollView throws ClassCastException first.
      ScrollView ScrollViewPageContainer = (ScrollView) rootView;

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.view_settings_photosmedia_save_photos_to_gallery_separator;
      View viewSettingsPhotosmediaSavePhotosToGallerySeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsPhotosmediaSavePhotosToGallerySeparator == null) {
        break missingId;
      }

      id = R.id.view_settings_photosmedia_save_photos_to_gallery_switch;
      // A view under this id that is not a Switch fails the implicit cast with ClassCastException
      // rather than reaching the null check.
      Switch viewSettingsPhotosmediaSavePhotosToGallerySwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsPhotosmediaSavePhotosToGallerySwitch == null) {
        break missingId;
      }

      id = R.id.view_settings_photosmedia_upload_resize_separator;
      View viewSettingsPhotosmediaUploadResizeSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsPhotosmediaUploadResizeSeparator == null) {
        break missingId;
      }

      id = R.id.view_settings_photosmedia_upload_resize_switch;
      Switch viewSettingsPhotosmediaUploadResizeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsPhotosmediaUploadResizeSwitch == null) {
        break missingId;
      }

      // rootView is passed twice, so getRoot() and ScrollViewPageContainer are the same view.
      return new ViewSettingsPhotomediasBinding((ScrollView) rootView, ScrollViewPageContainer,
          linearLayout1, viewSettingsPhotosmediaSavePhotosToGallerySeparator,
          viewSettingsPhotosmediaSavePhotosToGallerySwitch,
          viewSettingsPhotosmediaUploadResizeSeparator, viewSettingsPhotosmediaUploadResizeSwitch);
    }
    // Only reached by a break; for example, if the upload-resize switch is absent, id is
    // R.id.view_settings_photosmedia_upload_resize_switch, and getResourceName turns it into its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
