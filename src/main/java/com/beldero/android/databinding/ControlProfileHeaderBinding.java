/*
 * Binds the profile header layout's root LinearLayout and three of its children to final fields.
 * inflate builds the tree from R.layout.control_profile_header, and bind looks up each child by id
 * in a fixed order. bind throws a NullPointerException naming the first absent id, and otherwise
 * returns an instance through the private constructor.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class ControlProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView controlProfileHeaderEmail;

  @NonNull
  public final TextView controlProfileHeaderTitle;

  /**
   * Typed as plain View, so a widget of any type with this id passes the lookup.
   */
  @NonNull
  public final View profileHeaderViewBackground;

  private ControlProfileHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView controlProfileHeaderEmail, @NonNull TextView controlProfileHeaderTitle,
      @NonNull View profileHeaderViewBackground) {
    this.rootView = rootView;
    this.controlProfileHeaderEmail = controlProfileHeaderEmail;
    this.controlProfileHeaderTitle = controlProfileHeaderTitle;
    this.profileHeaderViewBackground = profileHeaderViewBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; attaching happens below
    // only if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.control_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlProfileHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is updated before each lookup, so a break leaves it naming the missing view. If the email
    // view is absent, the title and background are never checked.
    missingId: {
      id = R.id.control_profile_header_email;
      TextView controlProfileHeaderEmail = ViewBindings.findChildViewById(rootView, id);
      if (controlProfileHeaderEmail == null) {
        break missingId;
      }

      id = R.id.control_profile_header_title;
      TextView controlProfileHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (controlProfileHeaderTitle == null) {
        break missingId;
      }

      id = R.id.profile_header_view_background;
      View profileHeaderViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (profileHeaderViewBackground == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ControlProfileHeaderBinding((LinearLayout) rootView, controlProfileHeaderEmail,
          controlProfileHeaderTitle, profileHeaderViewBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
