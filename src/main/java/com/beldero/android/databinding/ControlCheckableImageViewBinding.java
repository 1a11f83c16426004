/*
 * Holds typed references to the sixteen named views inside the control_checkable_image_view
 * layout, plus its LinearLayout root, so callers can reach them without repeated id lookups. The
 * two inflate overloads build the tree from the layout resource and hand its root to bind. bind
 * resolves every id in a fixed order and passes the results to the private constructor. The
 * references are set once and never reassigned. If any lookup fails, bind throws before an
 * instance exists, so no caller receives a binding with a null field.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.ScaleImageView;

/**
 * Implements ViewBinding with getRoot narrowed to LinearLayout, which is the type bind casts the
 * root to.
 */
public final class ControlCheckableImageViewBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, kept private and returned by getRoot; every public field
   * below is found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View checkableImageViewDisabledOverlayView;

  @NonNull
  public final TextView checkableImageViewDisplayName;

  @NonNull
  public final TextView checkableImageViewFileSize;

  @NonNull
  public final ImageView checkableImageViewInvalidState;

  @NonNull
  public final TextView checkableImageViewItemHeading;

  @NonNull
  public final RelativeLayout checkableImageViewItemHeadingContainer;

  @NonNull
  public final ImageView checkableImageViewOverlayDownloadState;

  @NonNull
  public final ImageView checkableImageViewOverlayMediaFile;

  @NonNull
  public final ProgressBar checkableImageViewProgressBar;

  @NonNull
  public final LinearLayout checkableImageViewPropetiesContainer;

  @NonNull
  public final Button checkableImageViewRedownloadButton;

  @NonNull
  public final ImageView checkableImageViewSelector;

  @NonNull
  public final ImageView checkableImageViewThumbnail;

  @NonNull
  public final RelativeLayout checkableImageViewThumbnailInnerContainer;

  @NonNull
  public final RelativeLayout checkableImageViewThumbnailOutterContainer;

  /**
   * Declared as the app's ScaleImageView, so the layout must use that class or a subclass for this
   * id. Otherwise the typed assignment in bind throws ClassCastException instead of reporting a
   * missing view.
   */
  @NonNull
  public final ScaleImageView checkableImageViewThumbnailScalable;

  /**
   * Private so that bind is the only way to build an instance; it stores each reference as given
   * and checks nothing, relying on bind to have rejected nulls first.
   */
  private ControlCheckableImageViewBinding(@NonNull LinearLayout rootView,
      @NonNull View checkableImageViewDisabledOverlayView,
      @NonNull TextView checkableImageViewDisplayName, @NonNull TextView checkableImageViewFileSize,
      @NonNull ImageView checkableImageViewInvalidState,
      @NonNull TextView checkableImageViewItemHeading,
      @NonNull RelativeLayout checkableImageViewItemHeadingContainer,
      @NonNull ImageView checkableImageViewOverlayDownloadState,
      @NonNull ImageView checkableImageViewOverlayMediaFile,
      @NonNull ProgressBar checkableImageViewProgressBar,
      @NonNull LinearLayout checkableImageViewPropetiesContainer,
      @NonNull Button checkableImageViewRedownloadButton, @NonNull ImageView checkableImageViewSelector,
      @NonNull ImageView checkableImageViewThumbnail,
      @NonNull RelativeLayout checkableImageViewThumbnailInnerContainer,
      @NonNull RelativeLayout checkableImageViewThumbnailOutterContainer,
      @NonNull ScaleImageView checkableImageViewThumbnailScalable) {
    this.rootView = rootView;
    this.checkableImageViewDisabledOverlayView = checkableImageViewDisabledOverlayView;
    this.checkableImageViewDisplayName = checkableImageViewDisplayName;
    this.checkableImageViewFileSize = checkableImageViewFileSize;
    this.checkableImageViewInvalidState = checkableImageViewInvalidState;
    this.checkableImageViewItemHeading = checkableImageViewItemHeading;
    this.checkableImageViewItemHeadingContainer = checkableImageViewItemHeadingContainer;
    this.checkableImageViewOverlayDownloadState = checkableImageViewOverlayDownloadState;
    this.checkableImageViewOverlayMediaFile = checkableImageViewOverlayMediaFile;
    this.checkableImageViewProgressBar = checkableImageViewProgressBar;
    this.checkableImageViewPropetiesContainer = checkableImageViewPropetiesContainer;
    this.checkableImageViewRedownloadButton = checkableImageViewRedownloadButton;
    this.checkableImageViewSelector = checkableImageViewSelector;
    this.checkableImageViewThumbnail = checkableImageViewThumbnail;
    this.checkableImageViewThumbnailInnerContainer = checkableImageViewThumbnailInnerContainer;
    this.checkableImageViewThumbnailOutterContainer = checkableImageViewThumbnailOutterContainer;
    this.checkableImageViewThumbnailScalable = checkableImageViewThumbnailScalable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root carries no layout params from a parent;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static ControlCheckableImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ControlCheckableImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false for attaching, so the root still gets layout params generated
    // by parent while inflate returns the layout's own root rather than parent. Attaching is done
    // by hand on the next lines.
    View root = inflater.inflate(R.layout.control_checkable_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all sixteen ids, not only one inflated by this class. The
   * view itself must be a LinearLayout, since the final cast throws ClassCastException otherwise.
   */
  @NonNull
  public static ControlCheckableImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id set to that view's id.
    int id;
    // Each step assigns id before searching so the code after the block can report which lookup
    // failed. Because the checks run in this order, when several views are missing only the
    // earliest in the sequence is named.
    missingId: {
      id = R.id.checkable_image_view_disabled_overlay_view;
      View checkableImageViewDisabledOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (checkableImageViewDisabledOverlayView == null) {
        break missingId;
      }

      id = R.id.checkable_image_view_display_name;
      TextView checkableImageViewDisplayName = ViewBindings.findChildViewById(rootView, id);
      if (checkableImageViewDisplayName == null) {
        break missingId;
      }

      id = R.id.checkable_image_view_file_size;
      TextView checkableImageViewFileSize = ViewBindings.findChildViewById(rootView, id);
      if (checkableImageViewFileSize == null) {
        break missingId;
      }

      id = R.id.checkable_image_view_invalid_state;
      ImageView checkableImageViewInvalidState = ViewBindings.findChildViewById(rootView, id);
      if (checkableImageViewInvalidState == null) {
        break missingId;
      }

      id = R.id.checkable_image_view_item_heading;
      TextView checkableImageViewItemHeading = ViewBindings.findChildViewById(rootView, id);
      if (checkableImageViewItemHeading == null) {
        break missingId;
      }

      id = R.id.checkable_image_view_item_heading_container;
      RelativeLayout checkableImageViewItemHeadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkableImageViewItemHeadingContainer == null) {
        break missingId;
      }

      id = R.id.checkable_image_view_overlay_download_state;
      ImageView checkableImageViewOverlayDownloadState = ViewBindings.findChildViewById(rootView, id);
      if (checkableImageViewOverlayDownloadState == null) {
        break missingId;
      }

      id = R.id.checkable_image_view_overlay_media_file;
      ImageView checkableImageViewOverlayMediaFile = ViewBindings.findChildViewById(rootView, id);
      if (checkableImageViewOverlayMediaFile == null) {
        break missingId;
      }

      id = R.id.checkable_image_view_progressBar;
      ProgressBar checkableImageViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (checkableImageViewProgressBar == null) {
        break missingId;
      }

      id = R.id.checkable_image_view_propeties_container;
      LinearLayout checkableImageViewPropetiesContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkableImageViewPropetiesContainer == null) {
        break missingId;
      }

      id = R.id.checkable_image_view_redownload_button;
      Button checkableImageViewRedownloadButton = ViewBindings.findChildViewById(rootView, id);
      if (checkableImageViewRedownloadButton == null) {
        break missingId;
      }

      id = R.id.checkable_image_view_selector;
      ImageView checkableImageViewSelector = ViewBindings.findChildViewById(rootView, id);
      if (checkableImageViewSelector == null) {
        break missingId;
      }

      id = R.id.checkable_image_view_thumbnail;
      ImageView checkableImageViewThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (checkableImageViewThumbnail == null) {
        break missingId;
      }

      id = R.id.checkable_image_view_thumbnail_inner_container;
      RelativeLayout checkableImageViewThumbnailInnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkableImageViewThumbnailInnerContainer == null) {
        break missingId;
      }

      id = R.id.checkable_image_view_thumbnail_outter_container;
      RelativeLayout checkableImageViewThumbnailOutterContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkableImageViewThumbnailOutterContainer == null) {
        break missingId;
      }

      id = R.id.checkable_image_view_thumbnail_scalable;
      ScaleImageView checkableImageViewThumbnailScalable = ViewBindings.findChildViewById(rootView, id);
      if (checkableImageViewThumbnailScalable == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views.
      return new ControlCheckableImageViewBinding((LinearLayout) rootView,
          checkableImageViewDisabledOverlayView, checkableImageViewDisplayName,
          checkableImageViewFileSize, checkableImageViewInvalidState, checkableImageViewItemHeading,
          checkableImageViewItemHeadingContainer, checkableImageViewOverlayDownloadState,
          checkableImageViewOverlayMediaFile, checkableImageViewProgressBar,
          checkableImageViewPropetiesContainer, checkableImageViewRedownloadButton,
          checkableImageViewSelector, checkableImageViewThumbnail,
          checkableImageViewThumbnailInnerContainer, checkableImageViewThumbnailOutterContainer,
          checkableImageViewThumbnailScalable);
    }
    // Reached only by a break, so id still holds the failed lookup. getResourceName gives the
    // package:type/entry form, so a missing selector yields a message ending in
    // id/checkable_image_view_selector.
    String missingId = rootView.getResources().getResourceName(id);
    // The String named missingId does not clash with the block label, since Java keeps labels and
    // variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
