/*
 * Provides typed fields for the dialog_prompt layout: two buttons, a header, a message, an image
 * container and two image views. inflate loads the layout and calls bind. bind checks seven
 * descendant ids in a fixed order and aborts with a NullPointerException at the first one it
 * cannot find. If all are found, it builds the binding around the root LinearLayout. That root is
 * also exposed as layoutRoot. Fields are final and assigned once in the private constructor.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class DialogPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dialogPromptButton;

  @NonNull
  public final Button dialogPromptButtonCancel;

  @NonNull
  public final TextView dialogPromptHeader;

  @NonNull
  public final LinearLayout dialogPromptImageContainer;

  /**
   * Kept separate from dialogPromptImageSuccess; both are required children of the layout.
   */
  @NonNull
  public final ImageView dialogPromptImageError;

  @NonNull
  public final ImageView dialogPromptImageSuccess;

  @NonNull
  public final TextView dialogPromptMessage;

  /**
   * Refers to the same LinearLayout as rootView; bind assigns it by casting the root instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  /**
   * Only bind can construct a binding, after confirming each of the seven looked-up views is
   * non-null.
   */
  private DialogPromptBinding(@NonNull LinearLayout rootView,
      @NonNull Button dialogPromptButton, @NonNull Button dialogPromptButtonCancel,
      @NonNull TextView dialogPromptHeader, @NonNull LinearLayout dialogPromptImageContainer,
      @NonNull ImageView dialogPromptImageError, @NonNull ImageView dialogPromptImageSuccess,
      @NonNull TextView dialogPromptMessage, @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.dialogPromptButton = dialogPromptButton;
    this.dialogPromptButtonCancel = dialogPromptButtonCancel;
    this.dialogPromptHeader = dialogPromptHeader;
    this.dialogPromptImageContainer = dialogPromptImageContainer;
    this.dialogPromptImageError = dialogPromptImageError;
    this.dialogPromptImageSuccess = dialogPromptImageSuccess;
    this.dialogPromptMessage = dialogPromptMessage;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root's layout params come from the layout file
    // alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so the inflater only uses parent to generate layout
    // params. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPromptBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Checks run in the order listed below, so when several views are missing, only the first is
    // reported. Example: if both the header and the message are absent, the break happens at the
    // header check and the error names dialog_prompt_header.
    missingId: {
      id = R.id.dialog_prompt_button;
      Button dialogPromptButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPromptButton == null) {
        break missingId;
      }

      id = R.id.dialog_prompt_button_cancel;
      Button dialogPromptButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogPromptButtonCancel == null) {
        break missingId;
      }

      id = R.id.dialog_prompt_header;
      TextView dialogPromptHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogPromptHeader == null) {
        break missingId;
      }

      id = R.id.dialog_prompt_image_container;
      LinearLayout dialogPromptImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogPromptImageContainer == null) {
        break missingId;
      }

      id = R.id.dialog_prompt_image_error;
      ImageView dialogPromptImageError = ViewBindings.findChildViewById(rootView, id);
      if (dialogPromptImageError == null) {
        break missingId;
      }

      id = R.id.dialog_prompt_image_success;
      ImageView dialogPromptImageSuccess = ViewBindings.findChildViewById(rootView, id);
      if (dialogPromptImageSuccess == null) {
        break missingId;
      }

      id = R.id.dialog_prompt_message;
      TextView dialogPromptMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogPromptMessage == null) {
        break missingId;
      }

      // The root view itself is taken by cast here, because the lookups above search only its
      // descendants.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      // A non-LinearLayout root makes these casts throw ClassCastException.
      return new DialogPromptBinding((LinearLayout) rootView, dialogPromptButton,
          dialogPromptButtonCancel, dialogPromptHeader, dialogPromptImageContainer,
          dialogPromptImageError, dialogPromptImageSuccess, dialogPromptMessage, layoutRoot);
    }
    // getResourceName converts the failing id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
