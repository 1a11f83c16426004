/*
 * View binding for the control_barcode layout, which has a LinearLayout root. inflate() inflates
 * the layout and passes the root to bind(). bind() resolves the six required children by ID in a
 * fixed order. It either returns a binding holding all of them or throws, naming the first one
 * that is absent. Callers then reach the scan button, the enabled EditText, the disabled TextView
 * and the validation views through the public final fields.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.InlineValidationSummary;

public final class ControlBarcodeBinding implements ViewBinding {
  /**
   * Returned by getRoot() as a LinearLayout, matching the cast done in bind().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton barcodeScan;

  @NonNull
  public final LinearLayout controlBarcodeBorder;

  @NonNull
  public final RelativeLayout controlBarcodeContainerView;

  @NonNull
  public final InlineValidationSummary controlSingleLineBarcodeInlineValidationSummary;

  /**
   * The layout holds both a read-only TextView and an EditText; this binding exposes both and
   * leaves the choice of which to show to its callers.
   */
  @NonNull
  public final TextView disabledTextView;

  @NonNull
  public final EditText enabledEditText;

  /**
   * Only bind() calls this, after every lookup has returned a non-null view.
   */
  private ControlBarcodeBinding(@NonNull LinearLayout rootView, @NonNull ImageButton barcodeScan,
      @NonNull LinearLayout controlBarcodeBorder,
      @NonNull RelativeLayout controlBarcodeContainerView,
      @NonNull InlineValidationSummary controlSingleLineBarcodeInlineValidationSummary,
      @NonNull TextView disabledTextView, @NonNull EditText enabledEditText) {
    this.rootView = rootView;
    this.barcodeScan = barcodeScan;
    this.controlBarcodeBorder = controlBarcodeBorder;
    this.controlBarcodeContainerView = controlBarcodeContainerView;
    this.controlSingleLineBarcodeInlineValidationSummary = controlSingleLineBarcodeInlineValidationSummary;
    this.disabledTextView = disabledTextView;
    this.enabledEditText = enabledEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. attachToParent false stops the inflater from
    // adding the view, and the branch below adds it instead, which needs a non-null parent.
    View root = inflater.inflate(R.layout.control_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlBarcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so breaking out on a null result leaves it holding the ID
    // that failed.
    missingId: {
      id = R.id.barcode_scan;
      ImageButton barcodeScan = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScan == null) {
        break missingId;
      }

      id = R.id.control_barcode_border;
      LinearLayout controlBarcodeBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlBarcodeBorder == null) {
        break missingId;
      }

      id = R.id.control_barcode_container_view;
      RelativeLayout controlBarcodeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (controlBarcodeContainerView == null) {
        break missingId;
      }

      id = R.id.control_single_line_barcode_inline_validation_summary;
      InlineValidationSummary controlSingleLineBarcodeInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
      if (controlSingleLineBarcodeInlineValidationSummary == null) {
        break missingId;
      }

      id = R.id.disabled_text_view;
      TextView disabledTextView = ViewBindings.findChildViewById(rootView, id);
      if (disabledTextView == null) {
        break missingId;
      }

      id = R.id.enabled_edit_text;
      EditText enabledEditText = ViewBindings.findChildViewById(rootView, id);
      if (enabledEditText == null) {
        break missingId;
      }

      // All six views were found; the root cast requires the layout's top-level element to be a
      // LinearLayout.
      return new ControlBarcodeBinding((LinearLayout) rootView, barcodeScan, controlBarcodeBorder,
          controlBarcodeContainerView, controlSingleLineBarcodeInlineValidationSummary,
          disabledTextView, enabledEditText);
    }
    // Turns the failing ID into its resource name so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
