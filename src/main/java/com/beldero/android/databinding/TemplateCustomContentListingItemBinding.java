/*
 * Wraps the template_custom_content_listing_item layout, whose RelativeLayout root holds
 * description and title TextViews and an IconImageView. inflate creates the root and passes it to
 * bind. bind first casts the root, which doubles as templateCustomContentListingItemContainer. It
 * then looks up the three children in order (desc, title, logo) and throws, naming the first one
 * absent. getRoot and the container field return the same object.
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
import com.beldero.android.ui.code.IconImageView;

public final class TemplateCustomContentListingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it from the cast root rather than a lookup.
   */
  @NonNull
  public final RelativeLayout templateCustomContentListingItemContainer;

  @NonNull
  public final TextView templateCustomContentListingItemDesc;

  @NonNull
  public final TextView templateCustomContentListingItemTitle;

  @NonNull
  public final IconImageView templateCustomContentListingLogo;

  /**
   * Private, so instances come only from bind after every view is found.
   */
  private TemplateCustomContentListingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout templateCustomContentListingItemContainer,
      @NonNull TextView templateCustomContentListingItemDesc,
      @NonNull TextView templateCustomContentListingItemTitle,
      @NonNull IconImageView templateCustomContentListingLogo) {
    this.rootView = rootView;
    this.templateCustomContentListingItemContainer = templateCustomContentListingItemContainer;
    this.templateCustomContentListingItemDesc = templateCustomContentListingItemDesc;
    this.templateCustomContentListingItemTitle = templateCustomContentListingItemTitle;
    this.templateCustomContentListingLogo = templateCustomContentListingLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateCustomContentListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateCustomContentListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate keeps root as the return value; an attached inflate would return parent
    // instead.
    View root = inflater.inflate(R.layout.template_custom_content_listing_item, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateCustomContentListingItemBinding bind(@NonNull View rootView) {
    // Keeps the id being searched, so after a break it names the first missing child; with desc
    // and title present but no logo, the message names template_custom_content_listing_logo.
    int id;
    missingId: {
      // The cast precedes every lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if all child ids are present.
      RelativeLayout templateCustomContentListingItemContainer = (RelativeLayout) rootView;

      id = R.id.template_custom_content_listing_item_desc;
      TextView templateCustomContentListingItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (templateCustomContentListingItemDesc == null) {
        break missingId;
      }

      id = R.id.template_custom_content_listing_item_title;
      TextView templateCustomContentListingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateCustomContentListingItemTitle == null) {
        break missingId;
      }

      id = R.id.template_custom_content_listing_logo;
      IconImageView templateCustomContentListingLogo = ViewBindings.findChildViewById(rootView, id);
      if (templateCustomContentListingLogo == null) {
        break missingId;
      }

      return new TemplateCustomContentListingItemBinding((RelativeLayout) rootView,
          templateCustomContentListingItemContainer, templateCustomContentListingItemDesc,
          templateCustomContentListingItemTitle, templateCustomContentListingLogo);
    }
    // The exception text carries the resource name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
