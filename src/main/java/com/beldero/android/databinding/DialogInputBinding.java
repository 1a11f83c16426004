/*
 * Wraps the dialog_input layout, exposing its edit text, button and border container as typed
 * fields. inflate produces the view tree and bind checks three descendant ids in turn. It throws
 * on the first one that is missing; otherwise it builds the binding. The root is exposed twice, as
 * getRoot and as layoutRoot, and both refer to the same LinearLayout.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the same control_single_line_textbox_border id that ControlSingleLineTextboxBinding
   * uses, but here it is searched for inside the dialog_input tree.
   */
  @NonNull
  public final LinearLayout controlSingleLineTextboxBorder;

  @NonNull
  public final EditText diaglogInputEditText;

  @NonNull
  public final Button dialogPromptButton;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by a lookup.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  private DialogInputBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlSingleLineTextboxBorder,
      @NonNull EditText diaglogInputEditText, @NonNull Button dialogPromptButton,
      @NonNull LinearLayout layoutRoot) {
    this.rootView = rootView;
    this.controlSingleLineTextboxBorder = controlSingleLineTextboxBorder;
    this.diaglogInputEditText = diaglogInputEditText;
    this.dialogPromptButton = dialogPromptButton;
    this.layoutRoot = layoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attaching is left to the branch below. A
    // null parent combined with a true flag fails at addView.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // A break from any check jumps past the constructor call to the throw, leaving id set to the
    // lookup that failed.
    missingId: {
      id = R.id.control_single_line_textbox_border;
      LinearLayout controlSingleLineTextboxBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlSingleLineTextboxBorder == null) {
        break missingId;
      }

      id = R.id.diaglog_input_edit_text;
      EditText diaglogInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (diaglogInputEditText == null) {
        break missingId;
      }

      id = R.id.dialog_prompt_button;
      Button dialogPromptButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPromptButton == null) {
        break missingId;
      }

      // The lookups above search the root's descendants, so this view, which is the root itself,
      // is taken by casting rootView instead.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new DialogInputBinding((LinearLayout) rootView, controlSingleLineTextboxBorder,
          diaglogInputEditText, dialogPromptButton, layoutRoot);
    }
    // The resource name makes the error read, for example, package:id/dialog_prompt_button instead
    // of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
