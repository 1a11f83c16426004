/*
 * Gives typed, final-field access to the views of the transparent pinpad layout,
 * R.layout.control_pinpad_transparent. The inflate overloads create that tree and defer to bind,
 * which finds each required child by id, fails fast on the first absent one and otherwise builds
 * the instance through the private constructor. The field names, the ids and the lookup order are
 * the same as in ControlPinpadBinding. The two types have no link other than ViewBinding, so code
 * typed to one cannot accept the other.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TableLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

/**
 * An immutable holder: eighteen public child references and a private root, all assigned once and
 * never reassigned.
 */
public final class ControlPinpadTransparentBinding implements ViewBinding {
  /**
   * The layout's top view; exposed only through getRoot, whose return type narrows ViewBinding's
   * View to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Must exist as a Button with id control_pinpad_forgotPin, or bind throws before any instance
   * exists.
   */
  @NonNull
  public final Button controlPinpadForgotPin;

  /**
   * The first of two TableLayouts; this one uses control_pinpad_grid, while the other uses
   * control_pinpad_password_grid.
   */
  @NonNull
  public final TableLayout controlPinpadGrid;

  /**
   * One field per digit, 0 through 9, each a Button; bind checks them in digit order, so a missing
   * lower digit is reported ahead of a missing higher one.
   */
  @NonNull
  public final Button controlPinpadKey0;

  @NonNull
  public final Button controlPinpadKey1;

  @NonNull
  public final Button controlPinpadKey2;

  @NonNull
  public final Button controlPinpadKey3;

  @NonNull
  public final Button controlPinpadKey4;

  @NonNull
  public final Button controlPinpadKey5;

  @NonNull
  public final Button controlPinpadKey6;

  @NonNull
  public final Button controlPinpadKey7;

  @NonNull
  public final Button controlPinpadKey8;

  @NonNull
  public final Button controlPinpadKey9;

  /**
   * Declared as ImageButton, unlike the digit keys, so a plain Button under this id fails at the
   * typed assignment in bind.
   */
  @NonNull
  public final ImageButton controlPinpadKeyBackspace;

  /**
   * Four separate RelativeLayout fields, numbered 1 to 4, each resolved from its own id.
   */
  @NonNull
  public final RelativeLayout controlPinpadMask1;

  @NonNull
  public final RelativeLayout controlPinpadMask2;

  @NonNull
  public final RelativeLayout controlPinpadMask3;

  @NonNull
  public final RelativeLayout controlPinpadMask4;

  @NonNull
  public final TableLayout controlPinpadPasswordGrid;

  /**
   * Takes the views already checked by bind; it adds no validation of its own, so it must stay
   * private to keep the non-null guarantee.
   */
  private ControlPinpadTransparentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button controlPinpadForgotPin, @NonNull TableLayout controlPinpadGrid,
      @NonNull Button controlPinpadKey0, @NonNull Button controlPinpadKey1,
      @NonNull Button controlPinpadKey2, @NonNull Button controlPinpadKey3,
      @NonNull Button controlPinpadKey4, @NonNull Button controlPinpadKey5,
      @NonNull Button controlPinpadKey6, @NonNull Button controlPinpadKey7,
      @NonNull Button controlPinpadKey8, @NonNull Button controlPinpadKey9,
      @NonNull ImageButton controlPinpadKeyBackspace, @NonNull RelativeLayout controlPinpadMask1,
      @NonNull RelativeLayout controlPinpadMask2, @NonNull RelativeLayout controlPinpadMask3,
      @NonNull RelativeLayout controlPinpadMask4, @NonNull TableLayout controlPinpadPasswordGrid) {
    this.rootView = rootView;
    this.controlPinpadForgotPin = controlPinpadForgotPin;
    this.controlPinpadGrid = controlPinpadGrid;
    this.controlPinpadKey0 = controlPinpadKey0;
    this.controlPinpadKey1 = controlPinpadKey1;
    this.controlPinpadKey2 = controlPinpadKey2;
    this.controlPinpadKey3 = controlPinpadKey3;
    this.controlPinpadKey4 = controlPinpadKey4;
    this.controlPinpadKey5 = controlPinpadKey5;
    this.controlPinpadKey6 = controlPinpadKey6;
    this.controlPinpadKey7 = controlPinpadKey7;
    this.controlPinpadKey8 = controlPinpadKey8;
    this.controlPinpadKey9 = controlPinpadKey9;
    this.controlPinpadKeyBackspace = controlPinpadKeyBackspace;
    this.controlPinpadMask1 = controlPinpadMask1;
    this.controlPinpadMask2 = controlPinpadMask2;
    this.controlPinpadMask3 = controlPinpadMask3;
    this.controlPinpadMask4 = controlPinpadMask4;
    this.controlPinpadPasswordGrid = controlPinpadPasswordGrid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the caller owns placing the returned root.
   */
  @NonNull
  public static ControlPinpadTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlPinpadTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's root rather than the
    // parent, and bind receives the right view.
    View root = inflater.inflate(R.layout.control_pinpad_transparent, parent, false);
    // Manual attach; a true flag with a null parent ends in a NullPointerException at addView, and
    // no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPinpadTransparentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is written before every lookup, so after a break it holds the failing id. For example, if
    // everything up to control_pinpad_mask2 is found but mask3 is absent, id equals
    // R.id.control_pinpad_mask3 when control leaves the block.
    missingId: {
      id = R.id.control_pinpad_forgotPin;
      Button controlPinpadForgotPin = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadForgotPin == null) {
        break missingId;
      }

      id = R.id.control_pinpad_grid;
      TableLayout controlPinpadGrid = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadGrid == null) {
        break missingId;
      }

      id = R.id.control_pinpad_key_0;
      Button controlPinpadKey0 = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadKey0 == null) {
        break missingId;
      }

      id = R.id.control_pinpad_key_1;
      Button controlPinpadKey1 = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadKey1 == null) {
        break missingId;
      }

      id = R.id.control_pinpad_key_2;
      Button controlPinpadKey2 = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadKey2 == null) {
        break missingId;
      }

      id = R.id.control_pinpad_key_3;
      Button controlPinpadKey3 = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadKey3 == null) {
        break missingId;
      }

      id = R.id.control_pinpad_key_4;
      Button controlPinpadKey4 = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadKey4 == null) {
        break missingId;
      }

      id = R.id.control_pinpad_key_5;
      Button controlPinpadKey5 = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadKey5 == null) {
        break missingId;
      }

      id = R.id.control_pinpad_key_6;
      Button controlPinpadKey6 = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadKey6 == null) {
        break missingId;
      }

      id = R.id.control_pinpad_key_7;
      Button controlPinpadKey7 = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadKey7 == null) {
        break missingId;
      }

      id = R.id.control_pinpad_key_8;
      Button controlPinpadKey8 = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadKey8 == null) {
        break missingId;
      }

      id = R.id.control_pinpad_key_9;
      Button controlPinpadKey9 = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadKey9 == null) {
        break missingId;
      }

      id = R.id.control_pinpad_key_backspace;
      ImageButton controlPinpadKeyBackspace = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadKeyBackspace == null) {
        break missingId;
      }

      id = R.id.control_pinpad_mask1;
      RelativeLayout controlPinpadMask1 = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadMask1 == null) {
        break missingId;
      }

      id = R.id.control_pinpad_mask2;
      RelativeLayout controlPinpadMask2 = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadMask2 == null) {
        break missingId;
      }

      id = R.id.control_pinpad_mask3;
      RelativeLayout controlPinpadMask3 = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadMask3 == null) {
        break missingId;
      }

      id = R.id.control_pinpad_mask4;
      RelativeLayout controlPinpadMask4 = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadMask4 == null) {
        break missingId;
      }

      id = R.id.control_pinpad_password_grid;
      TableLayout controlPinpadPasswordGrid = ViewBindings.findChildViewById(rootView, id);
      if (controlPinpadPasswordGrid == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a layout whose top element has another type fails here
      // with ClassCastException instead of the missing-view error.
      return new ControlPinpadTransparentBinding((RelativeLayout) rootView, controlPinpadForgotPin,
          controlPinpadGrid, controlPinpadKey0, controlPinpadKey1, controlPinpadKey2,
          controlPinpadKey3, controlPinpadKey4, controlPinpadKey5, controlPinpadKey6,
          controlPinpadKey7, controlPinpadKey8, controlPinpadKey9, controlPinpadKeyBackspace,
          controlPinpadMask1, controlPinpadMask2, controlPinpadMask3, controlPinpadMask4,
          controlPinpadPasswordGrid);
    }
    // Runs only after a break; the resource name of the failing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
