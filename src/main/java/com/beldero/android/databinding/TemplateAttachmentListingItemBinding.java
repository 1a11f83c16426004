/*
 * Exposes the views of one template_attachment_listing_item row under a LinearLayout root: a
 * delete CheckBox, TextViews for the filename and size, and a thumbnail ImageView. inflate creates
 * the row, detached or added to a parent, and always passes the new root to bind. bind searches
 * for the four children in declaration order (delete, filename, size, thumbnail) and stops at the
 * first one missing. It then throws an exception carrying that view's resource name. The root
 * itself is only available through getRoot.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class TemplateAttachmentListingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox templateAttachmentListingItemDelete;

  @NonNull
  public final TextView templateAttachmentListingItemFilename;

  @NonNull
  public final TextView templateAttachmentListingItemSize;

  @NonNull
  public final ImageView templateAttachmentListingItemThumbnail;

  /**
   * Private, so a binding exists only after bind has verified all four children.
   */
  private TemplateAttachmentListingItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox templateAttachmentListingItemDelete,
      @NonNull TextView templateAttachmentListingItemFilename,
      @NonNull TextView templateAttachmentListingItemSize,
      @NonNull ImageView templateAttachmentListingItemThumbnail) {
    this.rootView = rootView;
    this.templateAttachmentListingItemDelete = templateAttachmentListingItemDelete;
    this.templateAttachmentListingItemFilename = templateAttachmentListingItemFilename;
    this.templateAttachmentListingItemSize = templateAttachmentListingItemSize;
    this.templateAttachmentListingItemThumbnail = templateAttachmentListingItemThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateAttachmentListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so its root has no container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateAttachmentListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the root receive matching layout params while keeping root,
    // not parent, as the returned view.
    View root = inflater.inflate(R.layout.template_attachment_listing_item, parent, false);
    // attachToParent true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateAttachmentListingItemBinding bind(@NonNull View rootView) {
    // Tracks the id being searched; after a break it names the first absent child. For example, if
    // the CheckBox and filename exist but the size text does not, the message names
    // template_attachment_listing_item_size.
    int id;
    missingId: {
      id = R.id.template_attachment_listing_item_delete;
      CheckBox templateAttachmentListingItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (templateAttachmentListingItemDelete == null) {
        break missingId;
      }

      id = R.id.template_attachment_listing_item_filename;
      TextView templateAttachmentListingItemFilename = ViewBindings.findChildViewById(rootView, id);
      if (templateAttachmentListingItemFilename == null) {
        break missingId;
      }

      id = R.id.template_attachment_listing_item_size;
      TextView templateAttachmentListingItemSize = ViewBindings.findChildViewById(rootView, id);
      if (templateAttachmentListingItemSize == null) {
        break missingId;
      }

      id = R.id.template_attachment_listing_item_thumbnail;
      ImageView templateAttachmentListingItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (templateAttachmentListingItemThumbnail == null) {
        break missingId;
      }

      // Cast last, after every lookup, so a missing id is reported before a root that is not a
      // LinearLayout raises ClassCastException.
      return new TemplateAttachmentListingItemBinding((LinearLayout) rootView,
          templateAttachmentListingItemDelete, templateAttachmentListingItemFilename,
          templateAttachmentListingItemSize, templateAttachmentListingItemThumbnail);
    }
    // The message ends with the name that getResourceName returns for the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
