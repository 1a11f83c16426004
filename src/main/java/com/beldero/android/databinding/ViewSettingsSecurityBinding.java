/*
 * Binds the view_settings_security layout, rooted in a ScrollView, to typed final fields: two
 * Switch controls, a footer with title and message TextViews, and LinearLayout groups. Either
 * inflate overload builds the view tree and passes its root to bind. bind checks the seven
 * required children by id in a fixed order and builds the binding through the private constructor
 * only when all are present. Otherwise it throws a NullPointerException naming the first id not
 * found, so a layout lacking any of these views fails when bound rather than when a field is used.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class ViewSettingsSecurityBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The root itself, cast in bind rather than found by id, and the same object getRoot() returns.
   */
  @NonNull
  public final ScrollView ScrollViewPageContainer;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout viewSettingsFooterGroup;

  @NonNull
  public final LinearLayout viewSettingsOptionsBiometricLockLayout;

  @NonNull
  public final Switch viewSettingsOptionsBiometricLockSwitch;

  @NonNull
  public final TextView viewSettingsOptionsFooterMessage;

  @NonNull
  public final TextView viewSettingsOptionsFooterTitle;

  @NonNull
  public final Switch viewSettingsOptionsPinLock;

  /**
   * Stores references unchecked; bind ensures each is non-null before calling.
   */
  private ViewSettingsSecurityBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView ScrollViewPageContainer, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout viewSettingsFooterGroup,
      @NonNull LinearLayout viewSettingsOptionsBiometricLockLayout,
      @NonNull Switch viewSettingsOptionsBiometricLockSwitch,
      @NonNull TextView viewSettingsOptionsFooterMessage,
      @NonNull TextView viewSettingsOptionsFooterTitle,
      @NonNull Switch viewSettingsOptionsPinLock) {
    this.rootView = rootView;
    this.ScrollViewPageContainer = ScrollViewPageContainer;
    this.linearLayout1 = linearLayout1;
    this.viewSettingsFooterGroup = viewSettingsFooterGroup;
    this.viewSettingsOptionsBiometricLockLayout = viewSettingsOptionsBiometricLockLayout;
    this.viewSettingsOptionsBiometricLockSwitch = viewSettingsOptionsBiometricLockSwitch;
    this.viewSettingsOptionsFooterMessage = viewSettingsOptionsFooterMessage;
    this.viewSettingsOptionsFooterTitle = viewSettingsOptionsFooterTitle;
    this.viewSettingsOptionsPinLock = viewSettingsOptionsPinLock;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout parameters; the caller must attach getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by inflate, so root stays the
    // layout's ScrollView and not the parent.
    View root = inflater.inflate(R.layout.view_settings_security, parent, false);
    // Needs a non-null parent when true; a null parent here makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsSecurityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    missingId: {
      // A root that is not a ScrollView throws ClassCastException before any lookup.
      ScrollView ScrollViewPageContainer = (ScrollView) rootView;

      // Order matters for the error: with both the footer group and the pin lock switch absent,
      // bind breaks at the footer group and reports that id.
      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.view_settings_footer_group;
      LinearLayout viewSettingsFooterGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsFooterGroup == null) {
        break missingId;
      }

      id = R.id.view_settings_options_biometric_lock_layout;
      LinearLayout viewSettingsOptionsBiometricLockLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsOptionsBiometricLockLayout == null) {
        break missingId;
      }

      id = R.id.view_settings_options_biometric_lock_switch;
      // findChildViewById is generic, so a view under this id that is not a Switch throws
      // ClassCastException instead of being treated as absent.
      Switch viewSettingsOptionsBiometricLockSwitch = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsOptionsBiometricLockSwitch == null) {
        break missingId;
      }

      id = R.id.view_settings_options_footer_message;
      TextView viewSettingsOptionsFooterMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsOptionsFooterMessage == null) {
        break missingId;
      }

      id = R.id.view_settings_options_footer_title;
      TextView viewSettingsOptionsFooterTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsOptionsFooterTitle == null) {
        break missingId;
      }

      id = R.id.view_settings_options_pin_lock;
      Switch viewSettingsOptionsPinLock = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsOptionsPinLock == null) {
        break missingId;
      }

      return new ViewSettingsSecurityBinding((ScrollView) rootView, ScrollViewPageContainer,
          linearLayout1, viewSettingsFooterGroup, viewSettingsOptionsBiometricLockLayout,
          viewSettingsOptionsBiometricLockSwitch, viewSettingsOptionsFooterMessage,
          viewSettingsOptionsFooterTitle, viewSettingsOptionsPinLock);
    }
    // Reached only via a break, so id is the failing lookup; an absent pin lock switch yields a
    // message ending in id/view_settings_options_pin_lock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
