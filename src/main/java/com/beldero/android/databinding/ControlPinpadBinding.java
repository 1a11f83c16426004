/*
 * Wraps the pinpad layout's views in one object, so callers read each widget from a final field
 * instead of looking it up by id. Either inflate overload builds the view tree from
 * R.layout.control_pinpad and passes it to bind. bind resolves every required child in a fixed
 * order and hands them to the private constructor. bind also accepts a tree inflated elsewhere, as
 * long as its root is a RelativeLayout that holds all the listed ids. Instances share no state;
 * each one only keeps references into the tree it was bound to.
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
 * Holds eighteen child views plus the root; every field is set once in the constructor and never
 * changes afterwards.
 */
public final class ControlPinpadBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is private, so callers reach it only through
   * that method.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.control_pinpad_forgotPin; like every public field here, it is non-null
   * whenever the instance came from bind, which rejects a missing view before building.
   */
  @NonNull
  public final Button controlPinpadForgotPin;

  @NonNull
  public final TableLayout controlPinpadGrid;

  /**
   * The digit buttons 0 to 9 take one field each and are bound from control_pinpad_key_0 through
   * control_pinpad_key_9 in ascending order.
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
   * The only ImageButton in the binding; a view with this id that is not an ImageButton fails at
   * the assignment from findChildViewById with a ClassCastException.
   */
  @NonNull
  public final ImageButton controlPinpadKeyBackspace;

  /**
   * The four mask layouts are looked up one by one, in order 1 to 4, right after the backspace
   * key.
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
   * Private, so the only way to get an instance is through bind, which makes sure each argument
   * was found; the constructor itself checks nothing.
   */
  private ControlPinpadBinding(@NonNull RelativeLayout rootView,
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
   * Inflates without a parent, so the root gets no layout parameters from a container and is
   * attached nowhere; the caller must add it to a hierarchy.
   */
  @NonNull
  public static ControlPinpadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlPinpadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root,
    // which bind needs; parent is still used to build layout parameters.
    View root = inflater.inflate(R.layout.control_pinpad, parent, false);
    // Attaching is done by hand afterwards; with attachToParent true the parent must be non-null,
    // or addView throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlPinpadBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step stores the id before its lookup, so when a break leaves this block, id still names
    // the view that was not found. For example, if keys 0 to 4 resolve but key 5 does not, the
    // exception reports control_pinpad_key_5 and no later id is checked.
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

      // The cast requires the bound root to be a RelativeLayout; any other root type throws
      // ClassCastException here, even after every child was found.
      return new ControlPinpadBinding((RelativeLayout) rootView, controlPinpadForgotPin,
          controlPinpadGrid, controlPinpadKey0, controlPinpadKey1, controlPinpadKey2,
          controlPinpadKey3, controlPinpadKey4, controlPinpadKey5, controlPinpadKey6,
          controlPinpadKey7, controlPinpadKey8, controlPinpadKey9, controlPinpadKeyBackspace,
          controlPinpadMask1, controlPinpadMask2, controlPinpadMask3, controlPinpadMask4,
          controlPinpadPasswordGrid);
    }
    // Only reached through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
