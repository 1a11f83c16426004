/*
 * Gives typed access to the four children of template_account_listing_item under a RelativeLayout
 * root. These are a plain View for the color and three TextViews for the enabled, error and title
 * texts. inflate builds the tree and passes its root to bind, and bind can also wrap a root
 * inflated elsewhere. Lookups run in a fixed order (color, enabled, error, title), and the first
 * miss ends the search and supplies the exception message. The root has no public field of its own
 * and is reached only through getRoot.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class TemplateAccountListingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A plain View, so only View methods are available here without a cast.
   */
  @NonNull
  public final View templateAccountListingItemColor;

  @NonNull
  public final TextView templateAccountListingItemEnabled;

  @NonNull
  public final TextView templateAccountListingItemError;

  @NonNull
  public final TextView templateAccountListingItemTitle;

  private TemplateAccountListingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull View templateAccountListingItemColor,
      @NonNull TextView templateAccountListingItemEnabled,
      @NonNull TextView templateAccountListingItemError,
      @NonNull TextView templateAccountListingItemTitle) {
    this.rootView = rootView;
    this.templateAccountListingItemColor = templateAccountListingItemColor;
    this.templateAccountListingItemEnabled = templateAccountListingItemEnabled;
    this.templateAccountListingItemError = templateAccountListingItemError;
    this.templateAccountListingItemTitle = templateAccountListingItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAccountListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAccountListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps root as the returned view; an attached
    // inflate would hand back the parent instead.
    View root = inflater.inflate(R.layout.template_account_listing_item, parent, false);
    // attachToParent true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAccountListingItemBinding bind(@NonNull View rootView) {
    // Holds the id currently being searched, so the error names the first missing view; if color
    // and enabled exist but error does not, the message names template_account_listing_item_error.
    int id;
    missingId: {
      id = R.id.template_account_listing_item_color;
      View templateAccountListingItemColor = ViewBindings.findChildViewById(rootView, id);
      if (templateAccountListingItemColor == null) {
        break missingId;
      }

      id = R.id.template_account_listing_item_enabled;
      TextView templateAccountListingItemEnabled = ViewBindings.findChildViewById(rootView, id);
      if (templateAccountListingItemEnabled == null) {
        break missingId;
      }

      id = R.id.template_account_listing_item_error;
      TextView templateAccountListingItemError = ViewBindings.findChildViewById(rootView, id);
      if (templateAccountListingItemError == null) {
        break missingId;
      }

      id = R.id.template_account_listing_item_title;
      TextView templateAccountListingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateAccountListingItemTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing id is reported before a
      // wrong root type would raise ClassCastException.
      return new TemplateAccountListingItemBinding((RelativeLayout) rootView,
          templateAccountListingItemColor, templateAccountListingItemEnabled,
          templateAccountListingItemError, templateAccountListingItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
