/*
 * Inflates the outbox list-row layout or wraps a view already inflated from it, and holds typed
 * references to the row's colour bar, two icons, four text views and attribute container. Each
 * inflate overload ends in bind, which takes the row container directly from the root and looks up
 * every other child by id. The private constructor then stores all ten references in final fields,
 * and getRoot returns the top view. If any looked-up child is absent, bind throws a
 * NullPointerException naming that child's resource entry, and no holder is created.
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

public final class TemplateOutboxListingItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView: bind sets it by casting the root, not by searching for
   * a child.
   */
  @NonNull
  public final LinearLayout templateOutboxListingItem;

  @NonNull
  public final View templateOutboxListingItemColorBar;

  /**
   * The error icon and the plain icon are separate IconImageView children with separate ids; both
   * must exist, so a row layout without the error icon cannot be bound.
   */
  @NonNull
  public final IconImageView templateOutboxListingItemErrorIcon;

  @NonNull
  public final IconImageView templateOutboxListingItemIcon;

  @NonNull
  public final TextView templateOutboxListingItemLastModified;

  @NonNull
  public final TextView templateOutboxListingItemLastModifiedLabel;

  @NonNull
  public final TextView templateOutboxListingItemStatus;

  @NonNull
  public final TextView templateOutboxListingItemTitle;

  @NonNull
  public final LinearLayout viewTaskListingAttribute;

  /**
   * Only bind reaches this constructor, after all eight lookups have succeeded, so each field is
   * non-null once built.
   */
  private TemplateOutboxListingItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout templateOutboxListingItem,
      @NonNull View templateOutboxListingItemColorBar,
      @NonNull IconImageView templateOutboxListingItemErrorIcon,
      @NonNull IconImageView templateOutboxListingItemIcon,
      @NonNull TextView templateOutboxListingItemLastModified,
      @NonNull TextView templateOutboxListingItemLastModifiedLabel,
      @NonNull TextView templateOutboxListingItemStatus,
      @NonNull TextView templateOutboxListingItemTitle,
      @NonNull LinearLayout viewTaskListingAttribute) {
    this.rootView = rootView;
    this.templateOutboxListingItem = templateOutboxListingItem;
    this.templateOutboxListingItemColorBar = templateOutboxListingItemColorBar;
    this.templateOutboxListingItemErrorIcon = templateOutboxListingItemErrorIcon;
    this.templateOutboxListingItemIcon = templateOutboxListingItemIcon;
    this.templateOutboxListingItemLastModified = templateOutboxListingItemLastModified;
    this.templateOutboxListingItemLastModifiedLabel = templateOutboxListingItemLastModifiedLabel;
    this.templateOutboxListingItemStatus = templateOutboxListingItemStatus;
    this.templateOutboxListingItemTitle = templateOutboxListingItemTitle;
    this.viewTaskListingAttribute = viewTaskListingAttribute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateOutboxListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is not attached and its root layout attributes have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateOutboxListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false to the inflater, so it returns the new row rather than the parent; attaching,
    // when asked for, happens just below.
    View root = inflater.inflate(R.layout.template_outbox_listing_item, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateOutboxListingItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing child in lookup
    // order, from the colour bar through to the attribute container.
    missingId: {
      // The first step is a cast of the root, not a lookup, so it never breaks; a root of another
      // type throws ClassCastException before any id is set.
      LinearLayout templateOutboxListingItem = (LinearLayout) rootView;

      id = R.id.template_outbox_listing_item_color_bar;
      View templateOutboxListingItemColorBar = ViewBindings.findChildViewById(rootView, id);
      if (templateOutboxListingItemColorBar == null) {
        break missingId;
      }

      id = R.id.template_outbox_listing_item_error_icon;
      IconImageView templateOutboxListingItemErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateOutboxListingItemErrorIcon == null) {
        break missingId;
      }

      id = R.id.template_outbox_listing_item_icon;
      IconImageView templateOutboxListingItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateOutboxListingItemIcon == null) {
        break missingId;
      }

      id = R.id.template_outbox_listing_item_last_modified;
      TextView templateOutboxListingItemLastModified = ViewBindings.findChildViewById(rootView, id);
      if (templateOutboxListingItemLastModified == null) {
        break missingId;
      }

      // The label is looked up after the timestamp text, so if both are missing the message names
      // the timestamp, not the label.
      id = R.id.template_outbox_listing_item_last_modified_label;
      TextView templateOutboxListingItemLastModifiedLabel = ViewBindings.findChildViewById(rootView, id);
      if (templateOutboxListingItemLastModifiedLabel == null) {
        break missingId;
      }

      id = R.id.template_outbox_listing_item_status;
      TextView templateOutboxListingItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (templateOutboxListingItemStatus == null) {
        break missingId;
      }

      id = R.id.template_outbox_listing_item_title;
      TextView templateOutboxListingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateOutboxListingItemTitle == null) {
        break missingId;
      }

      id = R.id.view_task_listing_attribute;
      LinearLayout viewTaskListingAttribute = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskListingAttribute == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the root is cast once more for
      // rootView, which gives the same object passed as templateOutboxListingItem.
      return new TemplateOutboxListingItemBinding((LinearLayout) rootView,
          templateOutboxListingItem, templateOutboxListingItemColorBar,
          templateOutboxListingItemErrorIcon, templateOutboxListingItemIcon,
          templateOutboxListingItemLastModified, templateOutboxListingItemLastModifiedLabel,
          templateOutboxListingItemStatus, templateOutboxListingItemTitle, viewTaskListingAttribute);
    }
    // Every break comes after an id assignment, so id is always set here; getResourceName turns it
    // into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
