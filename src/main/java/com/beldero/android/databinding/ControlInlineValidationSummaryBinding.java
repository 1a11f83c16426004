/*
 * Wraps the control_inline_validation_summary layout, whose root is a LinearLayout, and holds a
 * direct reference to its one child, the view with id inline_validation_summary_triangle. Both
 * inflate methods build the view tree and end in bind, and callers that already have the view can
 * call bind directly. bind looks the child up once, so later access needs no further search.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class ControlInlineValidationSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View inlineValidationSummaryTriangle;

  private ControlInlineValidationSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull View inlineValidationSummaryTriangle) {
    this.rootView = rootView;
    this.inlineValidationSummaryTriangle = inlineValidationSummaryTriangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlInlineValidationSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlInlineValidationSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that fit it; the inflater never
    // attaches here, and when attachToParent is true the parent must be non-null because addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.control_inline_validation_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlInlineValidationSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.inline_validation_summary_triangle;
      View inlineValidationSummaryTriangle = ViewBindings.findChildViewById(rootView, id);
      if (inlineValidationSummaryTriangle == null) {
        break missingId;
      }

      return new ControlInlineValidationSummaryBinding((LinearLayout) rootView,
          inlineValidationSummaryTriangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
