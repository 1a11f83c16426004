/*
 * Inflates the camera screen layout and hands back its nine views as typed, final fields, so
 * callers reach the preview surface, the buttons, the flash toggle, the progress text and the
 * thumbnail strip without their own lookups. Both inflate overloads end in bind, which is also the
 * entry point for a root that was inflated elsewhere. bind looks up each required id beneath the
 * root and reaches the private constructor only when all nine were found, so an instance never
 * holds a null view. Nothing changes after construction, and the binding keeps no state beyond
 * these references.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.TriToggleImageButton;

public final class ViewCameraViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the given root to RelativeLayout, so the
   * layout's top element must be one or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ImageButton viewCameraCaptureImageButton;

  @NonNull
  public final RelativeLayout viewCameraControlBar;

  /**
   * Typed as the app's own TriToggleImageButton, so the layout element with this id must be that
   * class and not a plain ImageButton.
   */
  @NonNull
  public final TriToggleImageButton viewCameraPreviewFlashToggle;

  @NonNull
  public final FrameLayout viewCameraPreviewFrame;

  @NonNull
  public final TextView viewCameraProgressMessage;

  @NonNull
  public final ImageButton viewCameraSwitchCamera;

  @NonNull
  public final LinearLayout viewCameraThumbnailStripContainer;

  @NonNull
  public final HorizontalScrollView viewCameraThumbnailStripScrollview;

  private ViewCameraViewBinding(@NonNull RelativeLayout rootView, @NonNull PreviewView previewView,
      @NonNull ImageButton viewCameraCaptureImageButton,
      @NonNull RelativeLayout viewCameraControlBar,
      @NonNull TriToggleImageButton viewCameraPreviewFlashToggle,
      @NonNull FrameLayout viewCameraPreviewFrame, @NonNull TextView viewCameraProgressMessage,
      @NonNull ImageButton viewCameraSwitchCamera,
      @NonNull LinearLayout viewCameraThumbnailStripContainer,
      @NonNull HorizontalScrollView viewCameraThumbnailStripScrollview) {
    // Only bind calls this, after every lookup returned non-null.
    this.rootView = rootView;
    this.previewView = previewView;
    this.viewCameraCaptureImageButton = viewCameraCaptureImageButton;
    this.viewCameraControlBar = viewCameraControlBar;
    this.viewCameraPreviewFlashToggle = viewCameraPreviewFlashToggle;
    this.viewCameraPreviewFrame = viewCameraPreviewFrame;
    this.viewCameraProgressMessage = viewCameraProgressMessage;
    this.viewCameraSwitchCamera = viewCameraSwitchCamera;
    this.viewCameraThumbnailStripContainer = viewCameraThumbnailStripContainer;
    this.viewCameraThumbnailStripScrollview = viewCameraThumbnailStripScrollview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCameraViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to resolve the root's layout attributes
    // against, and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCameraViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; attachToRoot is false
    // so that any attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.view_camera_view, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCameraViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before checking the result; a null result breaks out of this block
    // to the throw below, with id still naming the missing view. For example, if the capture
    // button is absent, id equals R.id.view_camera_capture_image_button at the break, and that
    // name is reported even if later views are missing too.
    missingId: {
      id = R.id.previewView;
      // A view with a matching id but a different class makes this assignment throw
      // ClassCastException instead of taking the missing path.
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.view_camera_capture_image_button;
      ImageButton viewCameraCaptureImageButton = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraCaptureImageButton == null) {
        break missingId;
      }

      id = R.id.view_camera_control_bar;
      RelativeLayout viewCameraControlBar = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraControlBar == null) {
        break missingId;
      }

      id = R.id.view_camera_preview_flash_toggle;
      TriToggleImageButton viewCameraPreviewFlashToggle = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraPreviewFlashToggle == null) {
        break missingId;
      }

      id = R.id.view_camera_preview_frame;
      FrameLayout viewCameraPreviewFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraPreviewFrame == null) {
        break missingId;
      }

      id = R.id.view_camera_progress_message;
      TextView viewCameraProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraProgressMessage == null) {
        break missingId;
      }

      id = R.id.view_camera_switch_camera;
      ImageButton viewCameraSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraSwitchCamera == null) {
        break missingId;
      }

      id = R.id.view_camera_thumbnail_strip_container;
      LinearLayout viewCameraThumbnailStripContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraThumbnailStripContainer == null) {
        break missingId;
      }

      id = R.id.view_camera_thumbnail_strip_scrollview;
      HorizontalScrollView viewCameraThumbnailStripScrollview = ViewBindings.findChildViewById(rootView, id);
      if (viewCameraThumbnailStripScrollview == null) {
        break missingId;
      }

      // The root is cast again here, so a root that is not a RelativeLayout fails at this point,
      // after all the lookups have succeeded.
      return new ViewCameraViewBinding((RelativeLayout) rootView, previewView,
          viewCameraCaptureImageButton, viewCameraControlBar, viewCameraPreviewFlashToggle,
          viewCameraPreviewFrame, viewCameraProgressMessage, viewCameraSwitchCamera,
          viewCameraThumbnailStripContainer, viewCameraThumbnailStripScrollview);
    }
    // getResourceName gives the full name, such as "com.beldero.android:id/previewView". Throwing
    // here means no binding is ever returned with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
