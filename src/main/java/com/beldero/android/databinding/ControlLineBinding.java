/*
 * Wraps the control_line layout, a RelativeLayout holding a line view, a validation border view
 * and an InlineValidationSummary. The inflate methods build the tree and hand it to bind. bind
 * finds the three children by id in a fixed order and returns a binding whose final fields keep
 * pointing at the same views for its lifetime.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.InlineValidationSummary;

public final class ControlLineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final InlineValidationSummary controlLineInlineValidationSummary;

  @NonNull
  public final View controlLineValidationBorder;

  @NonNull
  public final View controlLineView;

  private ControlLineBinding(@NonNull RelativeLayout rootView,
      @NonNull InlineValidationSummary controlLineInlineValidationSummary,
      @NonNull View controlLineValidationBorder, @NonNull View controlLineView) {
    this.rootView = rootView;
    this.controlLineInlineValidationSummary = controlLineInlineValidationSummary;
    this.controlLineValidationBorder = controlLineValidationBorder;
    this.controlLineView = controlLineView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned value equal
    // to the layout root rather than the parent; when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.control_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // No lookup here covers the root itself, which is only cast to RelativeLayout on success, so a
    // root of another type fails with ClassCastException after all three children are found.
    missingId: {
      id = R.id.control_line_inline_validation_summary;
      InlineValidationSummary controlLineInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
      if (controlLineInlineValidationSummary == null) {
        break missingId;
      }

      id = R.id.control_line_validation_border;
      View controlLineValidationBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlLineValidationBorder == null) {
        break missingId;
      }

      id = R.id.control_line_view;
      View controlLineView = ViewBindings.findChildViewById(rootView, id);
      if (controlLineView == null) {
        break missingId;
      }

      return new ControlLineBinding((RelativeLayout) rootView, controlLineInlineValidationSummary,
          controlLineValidationBorder, controlLineView);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
