/*
 * View binding for the control_boolean_toggle_switch layout, which has a LinearLayout root. Either
 * inflate() overload inflates the layout and calls bind(). bind() finds the four required children
 * in order and stops at the first missing one, throwing with its resource name. Otherwise it
 * passes the views to the private constructor. The public final fields then give direct, typed
 * access to the switch and the validation views around it.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.InlineValidationSummary;

public final class ControlBooleanToggleSwitchBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot() and typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout controlBooleanBackgroundCanvas;

  @NonNull
  public final InlineValidationSummary controlBooleanToggleSwitchInlineValidationSummary;

  /**
   * This is android.widget.Switch, so the layout element with this ID must be that class or a
   * subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final Switch controlBooleanToggleSwitchTogglebutton;

  @NonNull
  public final LinearLayout controlBooleanToggleSwitchValidationBorder;

  /**
   * Only bind() constructs the binding, so every field is known to be non-null.
   */
  private ControlBooleanToggleSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout controlBooleanBackgroundCanvas,
      @NonNull InlineValidationSummary controlBooleanToggleSwitchInlineValidationSummary,
      @NonNull Switch controlBooleanToggleSwitchTogglebutton,
      @NonNull LinearLayout controlBooleanToggleSwitchValidationBorder) {
    this.rootView = rootView;
    this.controlBooleanBackgroundCanvas = controlBooleanBackgroundCanvas;
    this.controlBooleanToggleSwitchInlineValidationSummary = controlBooleanToggleSwitchInlineValidationSummary;
    this.controlBooleanToggleSwitchTogglebutton = controlBooleanToggleSwitchTogglebutton;
    this.controlBooleanToggleSwitchValidationBorder = controlBooleanToggleSwitchValidationBorder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlBooleanToggleSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlBooleanToggleSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is inflated detached and added by
    // hand below if the caller asked for it.
    View root = inflater.inflate(R.layout.control_boolean_toggle_switch, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlBooleanToggleSwitchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Leaving this labeled block early skips the return, so control falls to the error path with
    // id set to the last ID tried.
    missingId: {
      id = R.id.control_boolean_background_canvas;
      RelativeLayout controlBooleanBackgroundCanvas = ViewBindings.findChildViewById(rootView, id);
      if (controlBooleanBackgroundCanvas == null) {
        break missingId;
      }

      id = R.id.control_boolean_toggle_switch_inline_validation_summary;
      InlineValidationSummary controlBooleanToggleSwitchInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
      if (controlBooleanToggleSwitchInlineValidationSummary == null) {
        break missingId;
      }

      id = R.id.control_boolean_toggle_switch_togglebutton;
      Switch controlBooleanToggleSwitchTogglebutton = ViewBindings.findChildViewById(rootView, id);
      if (controlBooleanToggleSwitchTogglebutton == null) {
        break missingId;
      }

      id = R.id.control_boolean_toggle_switch_validation_border;
      LinearLayout controlBooleanToggleSwitchValidationBorder = ViewBindings.findChildViewById(rootView, id);
      if (controlBooleanToggleSwitchValidationBorder == null) {
        break missingId;
      }

      // All four lookups succeeded; the root is cast to LinearLayout, which throws
      // ClassCastException if the inflated root is of another type.
      return new ControlBooleanToggleSwitchBinding((LinearLayout) rootView,
          controlBooleanBackgroundCanvas, controlBooleanToggleSwitchInlineValidationSummary,
          controlBooleanToggleSwitchTogglebutton, controlBooleanToggleSwitchValidationBorder);
    }
    // getResourceName gives the readable name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
