/*
 * Wraps the control_multi_line_textbox layout, a RelativeLayout holding an EditText, a separate
 * TextView, a LinearLayout validation border and an InlineValidationSummary. bind resolves these
 * four children by id and also exposes the root a second time as the background canvas field, so
 * code that styles the canvas is changing the root view. Both inflate methods finish in bind. A
 * missing child stops construction with a NullPointerException carrying that child's resource
 * name.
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

public final class ControlMultiLineTextboxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root RelativeLayout, not a separate child.
   */
  @NonNull
  public final RelativeLayout controlMultiLineBackgroundCanvas;

  @NonNull
  public final InlineValidationSummary controlMultiLineTextboxInlineValidationSummary;

  /**
   * Typed as LinearLayout, so the layout must give this id to a LinearLayout or a subclass, or the
   * typed assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout controlMultiLineTextboxValidationBorder;

  @NonNull
  public final TextView multiLineDisabledTextView;

  @NonNull
  public final EditText multiLineEnabledEditText;

  private ControlMultiLineTextboxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout controlMultiLineBackgroundCanvas,
      @NonNull InlineValidationSummary controlMultiLineTextboxInlineValidationSummary,
      @NonNull LinearLayout controlMultiLineTextboxValidationBorder,
      @NonNull TextView multiLineDisabledTextView, @NonNull EditText multiLineEnabledEditText) {
    this.rootView = rootView;
    this.controlMultiLineBackgroundCanvas = controlMultiLineBackgroundCanvas;
    this.controlMultiLineTextboxInlineValidationSummary = controlMultiLineTextboxInlineValidationSummary;
    this.controlMultiLineTextboxValidationBorder = controlMultiLineTextboxValidationBorder;
    this.multiLineDisabledTextView = multiLineDisabledTextView;
    this.multiLineEnabledEditText = multiLineEnabledEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlMultiLineTextboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlMultiLineTextboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below rather than by the inflater, so bind always receives the
    // layout root; passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.control_multi_line_textbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlMultiLineTextboxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a RelativeLayout fails with ClassCastException
      // before any child lookup.
      RelativeLayout root = (RelativeLayout) rootView;

      // Ids are checked in this order, and on a failed lookup the break leaves id set to that
      // child, which the exception message then names.
      id = R.id.control_multi_line_textbox_inline_validation_summary;
      InlineValidationSummary controlMultiLineTextboxInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
      if (controlMultiLineTextboxInlineValidationSummary == null) {
        break missingId;
      }

      id = R.id.control_multi_line_textbox_validation_border;
      LinearLayout controlMultiLineTextboxValidationBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlMultiLineTextboxValidationBorder == null) {
        break missingId;
      }

      id = R.id.multi_line_disabled_text_view;
      TextView multiLineDisabledTextView = ViewBindings.findChildViewById(rootView, id);
      if (multiLineDisabledTextView == null) {
        break missingId;
      }

      id = R.id.multi_line_enabled_edit_text;
      EditText multiLineEnabledEditText = ViewBindings.findChildViewById(rootView, id);
      if (multiLineEnabledEditText == null) {
        break missingId;
      }

      return new ControlMultiLineTextboxBinding((RelativeLayout) rootView, root,
          controlMultiLineTextboxInlineValidationSummary, controlMultiLineTextboxValidationBorder,
          multiLineDisabledTextView, multiLineEnabledEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
