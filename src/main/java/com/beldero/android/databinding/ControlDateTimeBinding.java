/*
 * Holds typed references to the views of the control_date_time layout: a border, a container,
 * separate date-part and time-part EditText views, a delete ImageButton and an inline validation
 * summary. inflate creates the tree from the layout resource and hands its root to bind. bind
 * resolves the six ids in a fixed order and builds the binding through the private constructor, or
 * throws NullPointerException naming the first id not found. The references are set once and never
 * reassigned.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.InlineValidationSummary;

public final class ControlDateTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout controlDateTimeBorder;

  @NonNull
  public final RelativeLayout controlDateTimeContainerView;

  /**
   * Typed as EditText, so the layout must declare an EditText or subclass here. Any other view
   * type makes the assignment in bind throw ClassCastException instead of the missing-view report.
   */
  @NonNull
  public final EditText controlDateTimeDatePartDisplay;

  @NonNull
  public final ImageButton controlDateTimeDelete;

  @NonNull
  public final InlineValidationSummary controlDateTimeInlineValidationSummary;

  @NonNull
  public final EditText controlDateTimeTimePartDisplay;

  /**
   * Stores the references only; bind must already have checked each one for null before calling.
   */
  private ControlDateTimeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout controlDateTimeBorder,
      @NonNull RelativeLayout controlDateTimeContainerView,
      @NonNull EditText controlDateTimeDatePartDisplay, @NonNull ImageButton controlDateTimeDelete,
      @NonNull InlineValidationSummary controlDateTimeInlineValidationSummary,
      @NonNull EditText controlDateTimeTimePartDisplay) {
    this.rootView = rootView;
    this.controlDateTimeBorder = controlDateTimeBorder;
    this.controlDateTimeContainerView = controlDateTimeContainerView;
    this.controlDateTimeDatePartDisplay = controlDateTimeDatePartDisplay;
    this.controlDateTimeDelete = controlDateTimeDelete;
    this.controlDateTimeInlineValidationSummary = controlDateTimeInlineValidationSummary;
    this.controlDateTimeTimePartDisplay = controlDateTimeTimePartDisplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlDateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlDateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params, but the view is not attached here. When attachToParent is true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.control_date_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlDateTimeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id set to that view's id.
    int id;
    // Lookup order decides which id is named when several are missing, starting with the border.
    missingId: {
      id = R.id.control_date_time_border;
      LinearLayout controlDateTimeBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlDateTimeBorder == null) {
        break missingId;
      }

      id = R.id.control_date_time_container_view;
      RelativeLayout controlDateTimeContainerView = ViewBindings.findChildViewById(rootView, id);
      if (controlDateTimeContainerView == null) {
        break missingId;
      }

      id = R.id.control_date_time_datePartDisplay;
      EditText controlDateTimeDatePartDisplay = ViewBindings.findChildViewById(rootView, id);
      if (controlDateTimeDatePartDisplay == null) {
        break missingId;
      }

      id = R.id.control_date_time_delete;
      ImageButton controlDateTimeDelete = ViewBindings.findChildViewById(rootView, id);
      if (controlDateTimeDelete == null) {
        break missingId;
      }

      id = R.id.control_date_time_inline_validation_summary;
      InlineValidationSummary controlDateTimeInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
      if (controlDateTimeInlineValidationSummary == null) {
        break missingId;
      }

      id = R.id.control_date_time_timePartDisplay;
      EditText controlDateTimeTimePartDisplay = ViewBindings.findChildViewById(rootView, id);
      if (controlDateTimeTimePartDisplay == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; throws ClassCastException if the root is not a
      // LinearLayout.
      return new ControlDateTimeBinding((LinearLayout) rootView, controlDateTimeBorder,
          controlDateTimeContainerView, controlDateTimeDatePartDisplay, controlDateTimeDelete,
          controlDateTimeInlineValidationSummary, controlDateTimeTimePartDisplay);
    }
    // If only the time-part field is missing, the message ends in
    // id/control_date_time_timePartDisplay, since getResourceName returns the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
