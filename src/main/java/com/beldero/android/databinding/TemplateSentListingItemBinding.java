/*
 * Gives typed access to a sent-items list row under a LinearLayout root: a color bar, an icon, a
 * title, last-modified text with its label, and an attribute container. inflate builds the row
 * from its layout and passes it to bind, which finds six children by id in a fixed order and wraps
 * them with the root, or throws naming the first one missing. The root also appears as a public
 * field, so callers can use it through getRoot or through that field.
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
import com.beldero.android.ui.code.IconImageView;

public final class TemplateSentListingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final LinearLayout templateSentListingItem;

  /**
   * Declared as a plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View templateSentListingItemColorBar;

  /**
   * findChildViewById returns whatever type the variable declares, so a view with this id that is
   * not an IconImageView fails with ClassCastException in bind rather than with the missing-view
   * message.
   */
  @NonNull
  public final IconImageView templateSentListingItemIcon;

  @NonNull
  public final TextView templateSentListingItemLastModified;

  @NonNull
  public final TextView templateSentListingItemLastModifiedLabel;

  @NonNull
  public final TextView templateSentListingItemTitle;

  @NonNull
  public final LinearLayout viewTaskListingAttribute;

  private TemplateSentListingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout templateSentListingItem,
      @NonNull View templateSentListingItemColorBar,
      @NonNull IconImageView templateSentListingItemIcon,
      @NonNull TextView templateSentListingItemLastModified,
      @NonNull TextView templateSentListingItemLastModifiedLabel,
      @NonNull TextView templateSentListingItemTitle,
      @NonNull LinearLayout viewTaskListingAttribute) {
    this.rootView = rootView;
    this.templateSentListingItem = templateSentListingItem;
    this.templateSentListingItemColorBar = templateSentListingItemColorBar;
    this.templateSentListingItemIcon = templateSentListingItemIcon;
    this.templateSentListingItemLastModified = templateSentListingItemLastModified;
    this.templateSentListingItemLastModifiedLabel = templateSentListingItemLastModifiedLabel;
    this.templateSentListingItemTitle = templateSentListingItemTitle;
    this.viewTaskListingAttribute = viewTaskListingAttribute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSentListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSentListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the row as the returned view, and the layout params are still built from
    // parent.
    View root = inflater.inflate(R.layout.template_sent_listing_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSentListingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before any child is searched, so a root that is not a LinearLayout fails
      // with ClassCastException even when every child is present.
      LinearLayout templateSentListingItem = (LinearLayout) rootView;

      // The lookups run in the order color bar, icon, last modified, label, title, attribute
      // container. For example, if the first three are found and the label is missing, id holds
      // the label id when the block is left, and the title and the container are never searched.
      id = R.id.template_sent_listing_item_color_bar;
      View templateSentListingItemColorBar = ViewBindings.findChildViewById(rootView, id);
      if (templateSentListingItemColorBar == null) {
        break missingId;
      }

      id = R.id.template_sent_listing_item_icon;
      IconImageView templateSentListingItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateSentListingItemIcon == null) {
        break missingId;
      }

      id = R.id.template_sent_listing_item_last_modified;
      TextView templateSentListingItemLastModified = ViewBindings.findChildViewById(rootView, id);
      if (templateSentListingItemLastModified == null) {
        break missingId;
      }

      id = R.id.template_sent_listing_item_last_modified_label;
      TextView templateSentListingItemLastModifiedLabel = ViewBindings.findChildViewById(rootView, id);
      if (templateSentListingItemLastModifiedLabel == null) {
        break missingId;
      }

      id = R.id.template_sent_listing_item_title;
      TextView templateSentListingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateSentListingItemTitle == null) {
        break missingId;
      }

      id = R.id.view_task_listing_attribute;
      LinearLayout viewTaskListingAttribute = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskListingAttribute == null) {
        break missingId;
      }

      return new TemplateSentListingItemBinding((LinearLayout) rootView, templateSentListingItem,
          templateSentListingItemColorBar, templateSentListingItemIcon,
          templateSentListingItemLastModified, templateSentListingItemLastModifiedLabel,
          templateSentListingItemTitle, viewTaskListingAttribute);
    }
    // The id still held in id is the first one that failed, and getResourceName turns it into a
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
