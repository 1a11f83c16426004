/*
 * Binds the control_single_line_textbox layout to typed fields. inflate loads the layout,
 * optionally attaches it to a parent, and then delegates to bind. bind fetches five descendants by
 * id, one after another. If one is missing, it throws a NullPointerException that names that id;
 * otherwise it returns a binding whose root is the layout's LinearLayout. The fields are never
 * reassigned, so a binding keeps pointing at the one tree it was created for.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.InlineValidationSummary;

public final class ControlSingleLineTextboxBinding implements ViewBinding {
  /**
   * Private root of the inflated layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controlSingleLineTextboxBorder;

  @NonNull
  public final RelativeLayout controlSingleLineTextboxContainerView;

  @NonNull
  public final TextView controlSingleLineTextboxDisabledTextView;

  @NonNull
  public final EditText controlSingleLineTextboxEnabledEditText;

  @NonNull
  public final InlineValidationSummary controlSingleLineTextboxInlineValidationSummary;

  /**
   * Only bind calls this constructor, so every argument has already been checked to be non-null.
   */
  private ControlSingleLineTextboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlSingleLineTextboxBorder,
      @NonNull RelativeLayout controlSingleLineTextboxContainerView,
      @NonNull TextView controlSingleLineTextboxDisabledTextView,
      @NonNull EditText controlSingleLineTextboxEnabledEditText,
      @NonNull InlineValidationSummary controlSingleLineTextboxInlineValidationSummary) {
    this.rootView = rootView;
    this.controlSingleLineTextboxBorder = controlSingleLineTextboxBorder;
    this.controlSingleLineTextboxContainerView = controlSingleLineTextboxContainerView;
    this.controlSingleLineTextboxDisabledTextView = controlSingleLineTextboxDisabledTextView;
    this.controlSingleLineTextboxEnabledEditText = controlSingleLineTextboxEnabledEditText;
    this.controlSingleLineTextboxInlineValidationSummary = controlSingleLineTextboxInlineValidationSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlSingleLineTextboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a standalone view: no parent supplies layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlSingleLineTextboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater. The parent is still used for
    // layout params, and the add happens in the branch below. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.control_single_line_textbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlSingleLineTextboxBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each failed check below breaks out of this block to the throw after it. Because id is
    // reassigned before each lookup, it always holds the id of the view that was just searched
    // for. Example: if the disabled text view is missing, the border and container lookups have
    // already succeeded and the error names control_single_line_textbox_disabled_text_view.
    missingId: {
      id = R.id.control_single_line_textbox_border;
      LinearLayout controlSingleLineTextboxBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlSingleLineTextboxBorder == null) {
        break missingId;
      }

      id = R.id.control_single_line_textbox_container_view;
      RelativeLayout controlSingleLineTextboxContainerView = ViewBindings.findChildViewById(rootView, id);
      if (controlSingleLineTextboxContainerView == null) {
        break missingId;
      }

      id = R.id.control_single_line_textbox_disabled_text_view;
      TextView controlSingleLineTextboxDisabledTextView = ViewBindings.findChildViewById(rootView, id);
      if (controlSingleLineTextboxDisabledTextView == null) {
        break missingId;
      }

      id = R.id.control_single_line_textbox_enabled_edit_text;
      EditText controlSingleLineTextboxEnabledEditText = ViewBindings.findChildViewById(rootView, id);
      if (controlSingleLineTextboxEnabledEditText == null) {
        break missingId;
      }

      id = R.id.control_single_line_textbox_inline_validation_summary;
      InlineValidationSummary controlSingleLineTextboxInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
      if (controlSingleLineTextboxInlineValidationSummary == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new ControlSingleLineTextboxBinding((LinearLayout) rootView,
          controlSingleLineTextboxBorder, controlSingleLineTextboxContainerView,
          controlSingleLineTextboxDisabledTextView, controlSingleLineTextboxEnabledEditText,
          controlSingleLineTextboxInlineValidationSummary);
    }
    // The id is converted to its resource name of the form package:id/entry, so the error names
    // the view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
