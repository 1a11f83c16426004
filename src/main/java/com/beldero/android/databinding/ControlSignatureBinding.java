/*
 * Gives typed access to the views of the control_signature layout so callers do not repeat id
 * lookups. Both inflate overloads inflate that layout and pass the root to bind. bind looks up six
 * descendants by id in a fixed order and either builds the binding or throws, naming the first id
 * it could not find. The root must be a LinearLayout, because bind casts it. Every field is final
 * and set only by the private constructor, so a binding stays tied to the one view tree it was
 * built from.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.InlineValidationSummary;

public final class ControlSignatureBinding implements ViewBinding {
  /**
   * Root of the inflated tree, reachable from outside only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controlSignatureBorder;

  @NonNull
  public final ImageButton controlSignatureCaptureButton;

  @NonNull
  public final RelativeLayout controlSignatureContainerView;

  @NonNull
  public final ImageView controlSignatureImage;

  @NonNull
  public final TextView controlSignatureImageText;

  @NonNull
  public final InlineValidationSummary controlSignatureInlineValidationSummary;

  /**
   * Private, so an instance can only come from bind, and only after all six lookups have returned
   * non-null views.
   */
  private ControlSignatureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlSignatureBorder,
      @NonNull ImageButton controlSignatureCaptureButton,
      @NonNull RelativeLayout controlSignatureContainerView,
      @NonNull ImageView controlSignatureImage, @NonNull TextView controlSignatureImageText,
      @NonNull InlineValidationSummary controlSignatureInlineValidationSummary) {
    this.rootView = rootView;
    this.controlSignatureBorder = controlSignatureBorder;
    this.controlSignatureCaptureButton = controlSignatureCaptureButton;
    this.controlSignatureContainerView = controlSignatureContainerView;
    this.controlSignatureImage = controlSignatureImage;
    this.controlSignatureImageText = controlSignatureImageText;
    this.controlSignatureInlineValidationSummary = controlSignatureInlineValidationSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build layout params suited to
    // the parent's type without adding the view. The add is done separately just below. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.control_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSignatureBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the throw,
    // so the first failed lookup ends the search. Example: if the border is found but the capture
    // button is not, id still holds control_signature_capture_button when the break runs, and the
    // message names that view.
    missingId: {
      id = R.id.control_signature_border;
      LinearLayout controlSignatureBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlSignatureBorder == null) {
        break missingId;
      }

      id = R.id.control_signature_capture_button;
      ImageButton controlSignatureCaptureButton = ViewBindings.findChildViewById(rootView, id);
      if (controlSignatureCaptureButton == null) {
        break missingId;
      }

      id = R.id.control_signature_container_view;
      RelativeLayout controlSignatureContainerView = ViewBindings.findChildViewById(rootView, id);
      if (controlSignatureContainerView == null) {
        break missingId;
      }

      id = R.id.control_signature_image;
      ImageView controlSignatureImage = ViewBindings.findChildViewById(rootView, id);
      if (controlSignatureImage == null) {
        break missingId;
      }

      id = R.id.control_signature_image_text;
      TextView controlSignatureImageText = ViewBindings.findChildViewById(rootView, id);
      if (controlSignatureImageText == null) {
        break missingId;
      }

      id = R.id.control_signature_inline_validation_summary;
      InlineValidationSummary controlSignatureInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
      if (controlSignatureInlineValidationSummary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ControlSignatureBinding((LinearLayout) rootView, controlSignatureBorder,
          controlSignatureCaptureButton, controlSignatureContainerView, controlSignatureImage,
          controlSignatureImageText, controlSignatureInlineValidationSummary);
    }
    // getResourceName turns the integer id into a readable package-qualified name of the form
    // package:id/entry for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
