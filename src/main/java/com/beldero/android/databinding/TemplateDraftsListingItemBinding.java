/*
 * Inflates the drafts list-row layout or wraps a view already inflated from it, and holds typed
 * references to the row's child views so callers can skip repeated id lookups. Both inflate
 * overloads end in bind. bind checks that every required child exists, casts the root to
 * LinearLayout and hands all views to the private constructor. The resulting object is immutable,
 * and getRoot gives back the top view for adding to a list or container. If any required child is
 * absent, bind throws a NullPointerException whose message names that child's resource entry.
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

public final class TemplateDraftsListingItemBinding implements ViewBinding {
  /**
   * Top view of the row, kept as a LinearLayout because bind casts the passed root to that type;
   * getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView templateDraftListingItemLastModifiedLabel;

  @NonNull
  public final View templateDraftsListingItemColorBar;

  @NonNull
  public final IconImageView templateDraftsListingItemIcon;

  @NonNull
  public final TextView templateDraftsListingItemLastModified;

  @NonNull
  public final TextView templateDraftsListingItemTitle;

  /**
   * Not a separate child: bind fills this by casting the root, so it is the same object as
   * rootView, and changes made through either reference affect the same view.
   */
  @NonNull
  public final LinearLayout templateSentListingItem;

  @NonNull
  public final LinearLayout viewTaskListingAttribute;

  /**
   * Private, so bind is the only way to get an instance; every field is therefore non-null and
   * fixed from construction on.
   */
  private TemplateDraftsListingItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView templateDraftListingItemLastModifiedLabel,
      @NonNull View templateDraftsListingItemColorBar,
      @NonNull IconImageView templateDraftsListingItemIcon,
      @NonNull TextView templateDraftsListingItemLastModified,
      @NonNull TextView templateDraftsListingItemTitle,
      @NonNull LinearLayout templateSentListingItem,
      @NonNull LinearLayout viewTaskListingAttribute) {
    this.rootView = rootView;
    this.templateDraftListingItemLastModifiedLabel = templateDraftListingItemLastModifiedLabel;
    this.templateDraftsListingItemColorBar = templateDraftsListingItemColorBar;
    this.templateDraftsListingItemIcon = templateDraftsListingItemIcon;
    this.templateDraftsListingItemLastModified = templateDraftsListingItemLastModified;
    this.templateDraftsListingItemTitle = templateDraftsListingItemTitle;
    this.templateSentListingItem = templateSentListingItem;
    this.viewTaskListingAttribute = viewTaskListingAttribute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateDraftsListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's own root layout attributes have nothing to resolve against
    // and the new row is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateDraftsListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters can be built for it, but attachment is
    // always false here; with true, LayoutInflater would return the parent instead of the new row,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.template_drafts_listing_item, parent, false);
    if (attachToParent) {
      // Attaching needs a real parent; attachToParent true with a null parent throws a
      // NullPointerException on this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateDraftsListingItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the first child that
    // was not found, and the code after the block reports that id.
    missingId: {
      id = R.id.template_draft_listing_item_last_modified_label;
      TextView templateDraftListingItemLastModifiedLabel = ViewBindings.findChildViewById(rootView, id);
      if (templateDraftListingItemLastModifiedLabel == null) {
        break missingId;
      }

      id = R.id.template_drafts_listing_item_color_bar;
      View templateDraftsListingItemColorBar = ViewBindings.findChildViewById(rootView, id);
      if (templateDraftsListingItemColorBar == null) {
        break missingId;
      }

      id = R.id.template_drafts_listing_item_icon;
      IconImageView templateDraftsListingItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateDraftsListingItemIcon == null) {
        break missingId;
      }

      id = R.id.template_drafts_listing_item_last_modified;
      TextView templateDraftsListingItemLastModified = ViewBindings.findChildViewById(rootView, id);
      if (templateDraftsListingItemLastModified == null) {
        break missingId;
      }

      id = R.id.template_drafts_listing_item_title;
      TextView templateDraftsListingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateDraftsListingItemTitle == null) {
        break missingId;
      }

      // The row itself, taken by cast and not by lookup, so id is left unchanged here; a root that
      // is not a LinearLayout throws ClassCastException, which the missing-view report below does
      // not handle.
      LinearLayout templateSentListingItem = (LinearLayout) rootView;

      id = R.id.view_task_listing_attribute;
      LinearLayout viewTaskListingAttribute = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskListingAttribute == null) {
        break missingId;
      }

      return new TemplateDraftsListingItemBinding((LinearLayout) rootView,
          templateDraftListingItemLastModifiedLabel, templateDraftsListingItemColorBar,
          templateDraftsListingItemIcon, templateDraftsListingItemLastModified,
          templateDraftsListingItemTitle, templateSentListingItem, viewTaskListingAttribute);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // is readable, for example one ending in template_drafts_listing_item_title when the title is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
