/*
 * Wraps the control_people_picker layout, whose root is a LinearLayout, and exposes a background
 * canvas, a border layout, two Buttons, an InlineValidationSummary and the root again as
 * controlPeoplePickerLayout. bind resolves five children by id in a fixed order and builds the
 * binding only when all are present. The inflate methods create the tree and end in bind. Holding
 * the binding gives typed access to each view without further searches.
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

public final class ControlPeoplePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout controlPeoplePickerBackgroundCanvas;

  @NonNull
  public final LinearLayout controlPeoplePickerBorder;

  @NonNull
  public final Button controlPeoplePickerButton;

  @NonNull
  public final InlineValidationSummary controlPeoplePickerInlineValidationSummary;

  /**
   * Same object as the root LinearLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayout controlPeoplePickerLayout;

  /**
   * Declared as a Button, so the view carrying this id must be a Button or a subclass; any other
   * type fails with ClassCastException in bind.
   */
  @NonNull
  public final Button controlPeoplePickerValidationBorder;

  private ControlPeoplePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout controlPeoplePickerBackgroundCanvas,
      @NonNull LinearLayout controlPeoplePickerBorder, @NonNull Button controlPeoplePickerButton,
      @NonNull InlineValidationSummary controlPeoplePickerInlineValidationSummary,
      @NonNull LinearLayout controlPeoplePickerLayout,
      @NonNull Button controlPeoplePickerValidationBorder) {
    this.rootView = rootView;
    this.controlPeoplePickerBackgroundCanvas = controlPeoplePickerBackgroundCanvas;
    this.controlPeoplePickerBorder = controlPeoplePickerBorder;
    this.controlPeoplePickerButton = controlPeoplePickerButton;
    this.controlPeoplePickerInlineValidationSummary = controlPeoplePickerInlineValidationSummary;
    this.controlPeoplePickerLayout = controlPeoplePickerLayout;
    this.controlPeoplePickerValidationBorder = controlPeoplePickerValidationBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlPeoplePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlPeoplePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; with attachToParent true, a null parent makes
    // the addView call throw.
    View root = inflater.inflate(R.layout.control_people_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPeoplePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the five steps sets id before its lookup, so whichever lookup first returns null
    // decides the id named in the exception, and later views are not checked.
    missingId: {
      id = R.id.control_people_picker_background_canvas;
      RelativeLayout controlPeoplePickerBackgroundCanvas = ViewBindings.findChildViewById(rootView, id);
      if (controlPeoplePickerBackgroundCanvas == null) {
        break missingId;
      }

      id = R.id.control_people_picker_border;
      LinearLayout controlPeoplePickerBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlPeoplePickerBorder == null) {
        break missingId;
      }

      id = R.id.control_people_picker_button;
      Button controlPeoplePickerButton = ViewBindings.findChildViewById(rootView, id);
      if (controlPeoplePickerButton == null) {
        break missingId;
      }

      id = R.id.control_people_picker_inline_validation_summary;
      InlineValidationSummary controlPeoplePickerInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
      if (controlPeoplePickerInlineValidationSummary == null) {
        break missingId;
      }

      // The root is cast here, after four lookups and before the last, so a wrong root type fails
      // only when those four children exist.
      LinearLayout controlPeoplePickerLayout = (LinearLayout) rootView;

      id = R.id.control_people_picker_validation_border;
      Button controlPeoplePickerValidationBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlPeoplePickerValidationBorder == null) {
        break missingId;
      }

      return new ControlPeoplePickerBinding((LinearLayout) rootView,
          controlPeoplePickerBackgroundCanvas, controlPeoplePickerBorder, controlPeoplePickerButton,
          controlPeoplePickerInlineValidationSummary, controlPeoplePickerLayout,
          controlPeoplePickerValidationBorder);
    }
    // For example, if every view but the validation border is found, id is
    // control_people_picker_validation_border and the message ends with that entry name after the
    // package and the id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
