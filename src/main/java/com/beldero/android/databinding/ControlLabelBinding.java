/*
 * Wraps the control_label layout, a RelativeLayout holding a text view, a validation border view
 * and an InlineValidationSummary, and exposes them as typed fields. The inflate methods create the
 * view tree and pass it to bind. bind resolves the three children by id and fails with a
 * NullPointerException naming the first child it cannot find.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.InlineValidationSummary;

public final class ControlLabelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind passes the cast root in for this field.
   */
  @NonNull
  public final RelativeLayout controlLabelBackgroundCanvas;

  @NonNull
  public final InlineValidationSummary controlLabelInlineValidationSummary;

  @NonNull
  public final TextView controlLabelTextview;

  @NonNull
  public final View controlLabelValidationBorder;

  private ControlLabelBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout controlLabelBackgroundCanvas,
      @NonNull InlineValidationSummary controlLabelInlineValidationSummary,
      @NonNull TextView controlLabelTextview, @NonNull View controlLabelValidationBorder) {
    this.rootView = rootView;
    this.controlLabelBackgroundCanvas = controlLabelBackgroundCanvas;
    this.controlLabelInlineValidationSummary = controlLabelInlineValidationSummary;
    this.controlLabelTextview = controlLabelTextview;
    this.controlLabelValidationBorder = controlLabelValidationBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attachment, if requested, is done by the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.control_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlLabelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so a break out of this block leaves id naming the
    // view that was not found; lookups run in the order summary, text view, border, and only the
    // first missing one is reported.
    missingId: {
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.control_label_inline_validation_summary;
      InlineValidationSummary controlLabelInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
      if (controlLabelInlineValidationSummary == null) {
        break missingId;
      }

      id = R.id.control_label_textview;
      TextView controlLabelTextview = ViewBindings.findChildViewById(rootView, id);
      if (controlLabelTextview == null) {
        break missingId;
      }

      id = R.id.control_label_validation_border;
      View controlLabelValidationBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlLabelValidationBorder == null) {
        break missingId;
      }

      return new ControlLabelBinding((RelativeLayout) rootView, root,
          controlLabelInlineValidationSummary, controlLabelTextview, controlLabelValidationBorder);
    }
    // getResourceName returns the full package:type/entry form, so a missing text view gives a
    // message ending in id/control_label_textview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
