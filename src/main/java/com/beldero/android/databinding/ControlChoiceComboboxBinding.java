/*
 * Holds typed references to the views of the control_choice_combobox layout: a validation border,
 * an inline validation summary, a SearchableSpinner, a background canvas and a disable Button.
 * inflate builds the tree and calls bind, which looks up those five ids in a fixed order and
 * throws NullPointerException naming the first one absent. controlChoiceControlBackground is not
 * looked up at all; it is the root LinearLayout, so it and getRoot return the same object.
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
import com.beldero.android.ui.control.SearchableSpinner;

public final class ControlChoiceComboboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controlChoiceComboBoxValidationBorder;

  @NonNull
  public final InlineValidationSummary controlChoiceComboboxInlineValidationSummary;

  /**
   * Same object as rootView, so changes made through either reference act on the one root view.
   */
  @NonNull
  public final LinearLayout controlChoiceControlBackground;

  /**
   * The layout must declare a SearchableSpinner or subclass for this id, or the typed assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final SearchableSpinner controlChoiceSpinner;

  @NonNull
  public final RelativeLayout controlChoiceSpinnerBackgroundCanvas;

  @NonNull
  public final Button controlChoiceSpinnerDisable;

  private ControlChoiceComboboxBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlChoiceComboBoxValidationBorder,
      @NonNull InlineValidationSummary controlChoiceComboboxInlineValidationSummary,
      @NonNull LinearLayout controlChoiceControlBackground,
      @NonNull SearchableSpinner controlChoiceSpinner,
      @NonNull RelativeLayout controlChoiceSpinnerBackgroundCanvas,
      @NonNull Button controlChoiceSpinnerDisable) {
    this.rootView = rootView;
    this.controlChoiceComboBoxValidationBorder = controlChoiceComboBoxValidationBorder;
    this.controlChoiceComboboxInlineValidationSummary = controlChoiceComboboxInlineValidationSummary;
    this.controlChoiceControlBackground = controlChoiceControlBackground;
    this.controlChoiceSpinner = controlChoiceSpinner;
    this.controlChoiceSpinnerBackgroundCanvas = controlChoiceSpinnerBackgroundCanvas;
    this.controlChoiceSpinnerDisable = controlChoiceSpinnerDisable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlChoiceComboboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlChoiceComboboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached by hand below, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.control_choice_combobox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlChoiceComboboxBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id set to that view's id.
    int id;
    missingId: {
      id = R.id.control_choice_combo_box_validation_border;
      LinearLayout controlChoiceComboBoxValidationBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlChoiceComboBoxValidationBorder == null) {
        break missingId;
      }

      id = R.id.control_choice_combobox_inline_validation_summary;
      InlineValidationSummary controlChoiceComboboxInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
      if (controlChoiceComboboxInlineValidationSummary == null) {
        break missingId;
      }

      // Uses the root itself instead of searching, so there is no null check and id keeps the
      // previous lookup's value. This cast throws ClassCastException rather than the missing-view
      // exception when the root is not a LinearLayout.
      LinearLayout controlChoiceControlBackground = (LinearLayout) rootView;

      id = R.id.control_choice_spinner;
      SearchableSpinner controlChoiceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (controlChoiceSpinner == null) {
        break missingId;
      }

      id = R.id.control_choice_spinner_background_canvas;
      RelativeLayout controlChoiceSpinnerBackgroundCanvas = ViewBindings.findChildViewById(rootView, id);
      if (controlChoiceSpinnerBackgroundCanvas == null) {
        break missingId;
      }

      id = R.id.control_choice_spinner_disable;
      Button controlChoiceSpinnerDisable = ViewBindings.findChildViewById(rootView, id);
      if (controlChoiceSpinnerDisable == null) {
        break missingId;
      }

      // Reached only when all five lookups found their views; this second cast of rootView yields
      // the same object stored in controlChoiceControlBackground.
      return new ControlChoiceComboboxBinding((LinearLayout) rootView,
          controlChoiceComboBoxValidationBorder, controlChoiceComboboxInlineValidationSummary,
          controlChoiceControlBackground, controlChoiceSpinner, controlChoiceSpinnerBackgroundCanvas,
          controlChoiceSpinnerDisable);
    }
    // id names the first absent view in lookup order. If the spinner is missing, for example, the
    // message ends in id/control_choice_spinner whatever the state of the two ids checked after
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
