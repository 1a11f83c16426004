/*
 * View binding for the control_calculated_value layout, which has a LinearLayout root. bind()
 * checks the six required children one by one and builds the binding only when all of them are
 * present; a missing one ends binding with an exception naming it. inflate() is the usual entry
 * point: it inflates the layout and hands the root to bind(). Callers then fill the prefix, value
 * and suffix TextViews through the public fields.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.InlineValidationSummary;

public final class ControlCalculatedValueBinding implements ViewBinding {
  /**
   * Exposed through getRoot() as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout controlCalculatedBackgroundCanvas;

  @NonNull
  public final InlineValidationSummary controlCalculatedValueInlineValidationSummary;

  @NonNull
  public final LinearLayout controlCalculatedValueValidationBorder;

  /**
   * prefix, suffix and value bind to the short IDs R.id.prefix, R.id.suffix and R.id.value.
   * Lookups are scoped to this root, so only views under it match.
   */
  @NonNull
  public final TextView prefix;

  @NonNull
  public final TextView suffix;

  @NonNull
  public final TextView value;

  /**
   * Private; bind() is the only caller, and it passes views it has already checked for null.
   */
  private ControlCalculatedValueBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout controlCalculatedBackgroundCanvas,
      @NonNull InlineValidationSummary controlCalculatedValueInlineValidationSummary,
      @NonNull LinearLayout controlCalculatedValueValidationBorder, @NonNull TextView prefix,
      @NonNull TextView suffix, @NonNull TextView value) {
    this.rootView = rootView;
    this.controlCalculatedBackgroundCanvas = controlCalculatedBackgroundCanvas;
    this.controlCalculatedValueInlineValidationSummary = controlCalculatedValueInlineValidationSummary;
    this.controlCalculatedValueValidationBorder = controlCalculatedValueValidationBorder;
    this.prefix = prefix;
    this.suffix = suffix;
    this.value = value;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlCalculatedValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlCalculatedValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so the root receives matching layout params; the root is not
    // attached here.
    View root = inflater.inflate(R.layout.control_calculated_value, parent, false);
    if (attachToParent) {
      // Manual attach, reached only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlCalculatedValueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets every failed lookup jump straight to the shared error code after it,
    // with id left at the failing ID.
    missingId: {
      id = R.id.control_calculated_background_canvas;
      RelativeLayout controlCalculatedBackgroundCanvas = ViewBindings.findChildViewById(rootView, id);
      if (controlCalculatedBackgroundCanvas == null) {
        break missingId;
      }

      id = R.id.control_calculated_value_inline_validation_summary;
      InlineValidationSummary controlCalculatedValueInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
      if (controlCalculatedValueInlineValidationSummary == null) {
        break missingId;
      }

      id = R.id.control_calculated_value_validation_border;
      LinearLayout controlCalculatedValueValidationBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlCalculatedValueValidationBorder == null) {
        break missingId;
      }

      id = R.id.prefix;
      TextView prefix = ViewBindings.findChildViewById(rootView, id);
      if (prefix == null) {
        break missingId;
      }

      id = R.id.suffix;
      TextView suffix = ViewBindings.findChildViewById(rootView, id);
      if (suffix == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached once all six views exist; casting rootView to LinearLayout fails with
      // ClassCastException for any other root type.
      return new ControlCalculatedValueBinding((LinearLayout) rootView,
          controlCalculatedBackgroundCanvas, controlCalculatedValueInlineValidationSummary,
          controlCalculatedValueValidationBorder, prefix, suffix, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text ends with the resource name of the failed ID, such as the one behind
    // R.id.value, so the layout that lacks the view is easy to find.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
