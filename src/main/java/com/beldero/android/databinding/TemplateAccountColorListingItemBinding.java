/*
 * Wraps the template_account_color_listing_item layout: a LinearLayout root holding a plain View
 * and a TextView title. A binding comes either from inflating the layout, optionally attaching it
 * to a parent, or from passing an existing root to bind. bind checks the two children in order and
 * throws, naming the first absent one. The root is reachable both through getRoot and as
 * templateAccountColorListingItem.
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

public final class TemplateAccountColorListingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout templateAccountColorListingItem;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View templateAccountColorListingItemColor;

  @NonNull
  public final TextView templateAccountColorListingItemTitle;

  /**
   * Private, so a binding exists only after bind has found every required view.
   */
  private TemplateAccountColorListingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout templateAccountColorListingItem,
      @NonNull View templateAccountColorListingItemColor,
      @NonNull TextView templateAccountColorListingItemTitle) {
    this.rootView = rootView;
    this.templateAccountColorListingItem = templateAccountColorListingItem;
    this.templateAccountColorListingItemColor = templateAccountColorListingItemColor;
    this.templateAccountColorListingItemTitle = templateAccountColorListingItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAccountColorListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent and without attaching it, so it receives no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAccountColorListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below because an attached inflate returns the parent, while bind
    // needs the layout's own root.
    View root = inflater.inflate(R.layout.template_account_color_listing_item, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAccountColorListingItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // even when both child ids exist.
      LinearLayout templateAccountColorListingItem = (LinearLayout) rootView;

      id = R.id.template_account_color_listing_item_color;
      View templateAccountColorListingItemColor = ViewBindings.findChildViewById(rootView, id);
      if (templateAccountColorListingItemColor == null) {
        break missingId;
      }

      id = R.id.template_account_color_listing_item_title;
      TextView templateAccountColorListingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateAccountColorListingItemTitle == null) {
        break missingId;
      }

      return new TemplateAccountColorListingItemBinding((LinearLayout) rootView,
          templateAccountColorListingItem, templateAccountColorListingItemColor,
          templateAccountColorListingItemTitle);
    }
    // Reached only through a break; the name comes from the last id assigned, for example
    // template_account_color_listing_item_title when only the color view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
