/*
 * Inflates the drawer header layout or wraps a view already inflated from it, and exposes the
 * header's text views, image and button as typed final fields. The inflate overloads inflate
 * without attaching, optionally add the view to the parent, then call bind. bind finds each of the
 * four children by id, casts the root to RelativeLayout and builds the immutable holder. A missing
 * child makes bind throw a NullPointerException naming that child's resource entry.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class TemplateDrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView drawerHeaderAppName;

  @NonNull
  public final TextView drawerHeaderProfileEmail;

  @NonNull
  public final ImageView drawerProfileIcon;

  @NonNull
  public final ImageButton drawerSettings;

  /**
   * Only bind calls this, after each child has been found, so none of the fields can be null.
   */
  private TemplateDrawerHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView drawerHeaderAppName, @NonNull TextView drawerHeaderProfileEmail,
      @NonNull ImageView drawerProfileIcon, @NonNull ImageButton drawerSettings) {
    this.rootView = rootView;
    this.drawerHeaderAppName = drawerHeaderAppName;
    this.drawerHeaderProfileEmail = drawerHeaderProfileEmail;
    this.drawerProfileIcon = drawerProfileIcon;
    this.drawerSettings = drawerSettings;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the lines below so that root is always the inflated header and not the
    // parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.template_drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDrawerHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups run in a fixed order, and the first one that fails ends the block with id still
    // naming it; if both the app name and settings button were missing, only the app name would be
    // reported.
    missingId: {
      id = R.id.drawer_header_app_name;
      TextView drawerHeaderAppName = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderAppName == null) {
        break missingId;
      }

      id = R.id.drawer_header_profile_email;
      TextView drawerHeaderProfileEmail = ViewBindings.findChildViewById(rootView, id);
      if (drawerHeaderProfileEmail == null) {
        break missingId;
      }

      id = R.id.drawer_profile_icon;
      ImageView drawerProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawerProfileIcon == null) {
        break missingId;
      }

      id = R.id.drawer_settings;
      ImageButton drawerSettings = ViewBindings.findChildViewById(rootView, id);
      if (drawerSettings == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type fails with ClassCastException
      // instead of the missing-view message.
      return new TemplateDrawerHeaderBinding((RelativeLayout) rootView, drawerHeaderAppName,
          drawerHeaderProfileEmail, drawerProfileIcon, drawerSettings);
    }
    // getResourceName gives the package:type/entry name for the failed id, which reads better in a
    // crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
