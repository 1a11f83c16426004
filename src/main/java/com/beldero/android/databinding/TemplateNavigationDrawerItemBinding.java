/*
 * Inflates the navigation drawer item layout or wraps a view already inflated from it, and gives
 * typed access to the item's badge, background, icon, row and title. The inflate overloads inflate
 * without attaching, add the view to the parent only when asked, and hand the view to bind. bind
 * looks up all five children by id and casts the root to LinearLayout before building the
 * immutable holder. The first missing child makes bind throw a NullPointerException naming its
 * resource entry.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class TemplateNavigationDrawerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView templateNavigationDrawerItemBadge;

  /**
   * A LinearLayout found by its own id beneath the root, so unlike the root it is a distinct view;
   * changes to the background here leave the outer LinearLayout untouched.
   */
  @NonNull
  public final LinearLayout templateNavigationDrawerItemBg;

  @NonNull
  public final ImageView templateNavigationDrawerItemIcon;

  /**
   * The row container is looked up by id like the other children, so it must exist beneath the
   * root for bind to succeed.
   */
  @NonNull
  public final RelativeLayout templateNavigationDrawerItemRow;

  @NonNull
  public final TextView templateNavigationDrawerItemTitle;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance with all
   * fields non-null.
   */
  private TemplateNavigationDrawerItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView templateNavigationDrawerItemBadge,
      @NonNull LinearLayout templateNavigationDrawerItemBg,
      @NonNull ImageView templateNavigationDrawerItemIcon,
      @NonNull RelativeLayout templateNavigationDrawerItemRow,
      @NonNull TextView templateNavigationDrawerItemTitle) {
    this.rootView = rootView;
    this.templateNavigationDrawerItemBadge = templateNavigationDrawerItemBadge;
    this.templateNavigationDrawerItemBg = templateNavigationDrawerItemBg;
    this.templateNavigationDrawerItemIcon = templateNavigationDrawerItemIcon;
    this.templateNavigationDrawerItemRow = templateNavigationDrawerItemRow;
    this.templateNavigationDrawerItemTitle = templateNavigationDrawerItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateNavigationDrawerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateNavigationDrawerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; attaching here would make
    // inflate return the parent instead of the item view.
    View root = inflater.inflate(R.layout.template_navigation_drawer_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateNavigationDrawerItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Lookups go badge, background, icon, row, title, and the first failure ends the block with id
    // still set to it; with both badge and title missing, only the badge is reported.
    missingId: {
      id = R.id.template_navigation_drawer_item_badge;
      TextView templateNavigationDrawerItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (templateNavigationDrawerItemBadge == null) {
        break missingId;
      }

      id = R.id.template_navigation_drawer_item_bg;
      LinearLayout templateNavigationDrawerItemBg = ViewBindings.findChildViewById(rootView, id);
      if (templateNavigationDrawerItemBg == null) {
        break missingId;
      }

      id = R.id.template_navigation_drawer_item_icon;
      ImageView templateNavigationDrawerItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateNavigationDrawerItemIcon == null) {
        break missingId;
      }

      id = R.id.template_navigation_drawer_item_row;
      RelativeLayout templateNavigationDrawerItemRow = ViewBindings.findChildViewById(rootView, id);
      if (templateNavigationDrawerItemRow == null) {
        break missingId;
      }

      id = R.id.template_navigation_drawer_item_title;
      TextView templateNavigationDrawerItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateNavigationDrawerItemTitle == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException and not the missing-view exception.
      return new TemplateNavigationDrawerItemBinding((LinearLayout) rootView,
          templateNavigationDrawerItemBadge, templateNavigationDrawerItemBg,
          templateNavigationDrawerItemIcon, templateNavigationDrawerItemRow,
          templateNavigationDrawerItemTitle);
    }
    // Converts the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
