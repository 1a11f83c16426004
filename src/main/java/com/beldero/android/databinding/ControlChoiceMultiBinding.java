/*
 * Holds typed references to the views of the control_choice_multi layout: a background canvas, a
 * border, a Button, an inline validation summary, a second Button held as
 * controlChoiceMultiValidationBorder, and the root itself as controlChoiceMultiLayout. inflate
 * builds the tree from the layout resource and passes its root to bind. bind looks up five ids in
 * a fixed order and throws NullPointerException naming the first one missing. The references are
 * set once by the private constructor.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.InlineValidationSummary;

public final class ControlChoiceMultiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout controlChoiceBackgroundCanvas;

  @NonNull
  public final LinearLayout controlChoiceMultiBorder;

  @NonNull
  public final Button controlChoiceMultiButton;

  @NonNull
  public final InlineValidationSummary controlChoiceMultiInlineValidationSummary;

  /**
   * Aliases the root view, so it is always the object getRoot returns.
   */
  @NonNull
  public final LinearLayout controlChoiceMultiLayout;

  /**
   * Typed as Button, so the layout must give this id a Button or subclass for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final Button controlChoiceMultiValidationBorder;

  private ControlChoiceMultiBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout controlChoiceBackgroundCanvas,
      @NonNull LinearLayout controlChoiceMultiBorder, @NonNull Button controlChoiceMultiButton,
      @NonNull InlineValidationSummary controlChoiceMultiInlineValidationSummary,
      @NonNull LinearLayout controlChoiceMultiLayout,
      @NonNull Button controlChoiceMultiValidationBorder) {
    this.rootView = rootView;
    this.controlChoiceBackgroundCanvas = controlChoiceBackgroundCanvas;
    this.controlChoiceMultiBorder = controlChoiceMultiBorder;
    this.controlChoiceMultiButton = controlChoiceMultiButton;
    this.controlChoiceMultiInlineValidationSummary = controlChoiceMultiInlineValidationSummary;
    this.controlChoiceMultiLayout = controlChoiceMultiLayout;
    this.controlChoiceMultiValidationBorder = controlChoiceMultiValidationBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChoiceMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChoiceMultiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns the layout's root. When attachToParent is
    // true, the root is added to parent by hand, so parent must then be non-null.
    View root = inflater.inflate(R.layout.control_choice_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChoiceMultiBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id set to that view's id.
    int id;
    // The order of the lookups decides which id is reported when more than one view is missing.
    missingId: {
      id = R.id.control_choice_background_canvas;
      RelativeLayout controlChoiceBackgroundCanvas = ViewBindings.findChildViewById(rootView, id);
      if (controlChoiceBackgroundCanvas == null) {
        break missingId;
      }

      id = R.id.control_choice_multi_border;
      LinearLayout controlChoiceMultiBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlChoiceMultiBorder == null) {
        break missingId;
      }

      id = R.id.control_choice_multi_button;
      Button controlChoiceMultiButton = ViewBindings.findChildViewById(rootView, id);
      if (controlChoiceMultiButton == null) {
        break missingId;
      }

      id = R.id.control_choice_multi_inline_validation_summary;
      InlineValidationSummary controlChoiceMultiInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
      if (controlChoiceMultiInlineValidationSummary == null) {
        break missingId;
      }

      // No search and no null check here: the root fills this field. The cast throws
      // ClassCastException when the root is not a LinearLayout, before the last lookup runs.
      LinearLayout controlChoiceMultiLayout = (LinearLayout) rootView;

      id = R.id.control_choice_multi_validation_border;
      Button controlChoiceMultiValidationBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlChoiceMultiValidationBorder == null) {
        break missingId;
      }

      return new ControlChoiceMultiBinding((LinearLayout) rootView, controlChoiceBackgroundCanvas,
          controlChoiceMultiBorder, controlChoiceMultiButton,
          controlChoiceMultiInlineValidationSummary, controlChoiceMultiLayout,
          controlChoiceMultiValidationBorder);
    }
    // For example, if the button is absent the message ends in id/control_choice_multi_button,
    // since getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
