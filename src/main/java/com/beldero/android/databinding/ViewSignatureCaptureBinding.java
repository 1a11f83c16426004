/*
 * Wraps the signature-capture layout in an object that holds a typed reference to each of its
 * required views. Either inflate overload loads the layout and passes the new root to bind. Bind
 * looks the views up by id one after another and builds the binding only when every lookup finds a
 * view. At the first absent id it throws with that id's resource name instead. The fields are
 * final, so they keep pointing at the views found at bind time.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.SignatureCaptureView;

/**
 * Instances come only through bind, because the constructor is private, and every field refers to
 * a view inside the single tree whose root is rootView.
 */
public final class ViewSignatureCaptureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout viewSignatureCaptureActions;

  @NonNull
  public final View viewSignatureCaptureBottomLine;

  /**
   * Held as the app's SignatureCaptureView type; if the layout put a different view class at this
   * id, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final SignatureCaptureView viewSignatureCaptureCanvas;

  @NonNull
  public final RelativeLayout viewSignatureCaptureCanvasContainer;

  @NonNull
  public final Button viewSignatureCaptureClear;

  /**
   * Refers to the same object as rootView, since bind fills it by casting the root rather than by
   * searching for an id.
   */
  @NonNull
  public final RelativeLayout viewSignatureCaptureContainer;

  @NonNull
  public final Button viewSignatureCaptureDone;

  @NonNull
  public final TextView viewSignatureCaptureSignLabel;

  private ViewSignatureCaptureBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout viewSignatureCaptureActions, @NonNull View viewSignatureCaptureBottomLine,
      @NonNull SignatureCaptureView viewSignatureCaptureCanvas,
      @NonNull RelativeLayout viewSignatureCaptureCanvasContainer,
      @NonNull Button viewSignatureCaptureClear, @NonNull RelativeLayout viewSignatureCaptureContainer,
      @NonNull Button viewSignatureCaptureDone, @NonNull TextView viewSignatureCaptureSignLabel) {
    this.rootView = rootView;
    this.viewSignatureCaptureActions = viewSignatureCaptureActions;
    this.viewSignatureCaptureBottomLine = viewSignatureCaptureBottomLine;
    this.viewSignatureCaptureCanvas = viewSignatureCaptureCanvas;
    this.viewSignatureCaptureCanvasContainer = viewSignatureCaptureCanvasContainer;
    this.viewSignatureCaptureClear = viewSignatureCaptureClear;
    this.viewSignatureCaptureContainer = viewSignatureCaptureContainer;
    this.viewSignatureCaptureDone = viewSignatureCaptureDone;
    this.viewSignatureCaptureSignLabel = viewSignatureCaptureSignLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSignatureCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML are not applied and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSignatureCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it; attachToRoot stays
    // false so that inflate returns the layout's own root, which is what bind needs, and attaching
    // is left to the addView below.
    View root = inflater.inflate(R.layout.view_signature_capture, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSignatureCaptureBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      id = R.id.view_signature_capture_actions;
      RelativeLayout viewSignatureCaptureActions = ViewBindings.findChildViewById(rootView, id);
      if (viewSignatureCaptureActions == null) {
        break missingId;
      }

      id = R.id.view_signature_capture_bottom_line;
      View viewSignatureCaptureBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSignatureCaptureBottomLine == null) {
        break missingId;
      }

      id = R.id.view_signature_capture_canvas;
      SignatureCaptureView viewSignatureCaptureCanvas = ViewBindings.findChildViewById(rootView, id);
      if (viewSignatureCaptureCanvas == null) {
        break missingId;
      }

      id = R.id.view_signature_capture_canvas_container;
      RelativeLayout viewSignatureCaptureCanvasContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewSignatureCaptureCanvasContainer == null) {
        break missingId;
      }

      id = R.id.view_signature_capture_clear;
      Button viewSignatureCaptureClear = ViewBindings.findChildViewById(rootView, id);
      if (viewSignatureCaptureClear == null) {
        break missingId;
      }

      // The container is the root itself; the cast throws ClassCastException if the layout's root
      // is not a RelativeLayout.
      RelativeLayout viewSignatureCaptureContainer = (RelativeLayout) rootView;

      id = R.id.view_signature_capture_done;
      Button viewSignatureCaptureDone = ViewBindings.findChildViewById(rootView, id);
      if (viewSignatureCaptureDone == null) {
        break missingId;
      }

      id = R.id.view_signature_capture_sign_label;
      TextView viewSignatureCaptureSignLabel = ViewBindings.findChildViewById(rootView, id);
      if (viewSignatureCaptureSignLabel == null) {
        break missingId;
      }

      return new ViewSignatureCaptureBinding((RelativeLayout) rootView,
          viewSignatureCaptureActions, viewSignatureCaptureBottomLine, viewSignatureCaptureCanvas,
          viewSignatureCaptureCanvasContainer, viewSignatureCaptureClear,
          viewSignatureCaptureContainer, viewSignatureCaptureDone, viewSignatureCaptureSignLabel);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
