/*
 * Binds the template_account_listing_type_item layout: a RelativeLayout root holding an ImageView
 * and a title TextView. Both inflate overloads end in bind, which looks up the two children by id
 * and throws, naming the first absent one.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class TemplateAccountListingTypeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewAccountTypeImageview;

  @NonNull
  public final TextView viewAccountTypeTitleTextview;

  /**
   * Private, so instances come only from bind after both views are found.
   */
  private TemplateAccountListingTypeItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView viewAccountTypeImageview,
      @NonNull TextView viewAccountTypeTitleTextview) {
    this.rootView = rootView;
    this.viewAccountTypeImageview = viewAccountTypeImageview;
    this.viewAccountTypeTitleTextview = viewAccountTypeTitleTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAccountListingTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAccountListingTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; attachment, when asked for, is done by
    // addView below.
    View root = inflater.inflate(R.layout.template_account_listing_type_item, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAccountListingTypeItemBinding bind(@NonNull View rootView) {
    // Left holding the failed id on a break; with only the image view present, the message names
    // view_account_type_title_textview.
    int id;
    missingId: {
      id = R.id.view_account_type_imageview;
      ImageView viewAccountTypeImageview = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountTypeImageview == null) {
        break missingId;
      }

      id = R.id.view_account_type_title_textview;
      TextView viewAccountTypeTitleTextview = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountTypeTitleTextview == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once both children are found.
      return new TemplateAccountListingTypeItemBinding((RelativeLayout) rootView,
          viewAccountTypeImageview, viewAccountTypeTitleTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
