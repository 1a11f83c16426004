/*
 * Inflates the forms section header layout or wraps a view already inflated from it, and holds the
 * section's container and title view. inflate builds the view without attaching it, optionally
 * adds it to the parent, and then calls bind. bind uses the root itself as the container and looks
 * up only the title, throwing a NullPointerException naming the title's resource entry if it is
 * missing.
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

public final class TemplateFormsListingSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind sets it by casting the root rather than by a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout templateFormsListingItemGroupContainer;

  @NonNull
  public final TextView templateFormsListingItemGroupTitle;

  private TemplateFormsListingSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout templateFormsListingItemGroupContainer,
      @NonNull TextView templateFormsListingItemGroupTitle) {
    this.rootView = rootView;
    this.templateFormsListingItemGroupContainer = templateFormsListingItemGroupContainer;
    this.templateFormsListingItemGroupTitle = templateFormsListingItemGroupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateFormsListingSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateFormsListingSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below and not by the inflater, so root is always the section view that
    // bind expects.
    View root = inflater.inflate(R.layout.template_forms_listing_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateFormsListingSectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The container needs no lookup, so this step cannot break out of the block; a root that is
      // not a RelativeLayout throws ClassCastException here.
      RelativeLayout templateFormsListingItemGroupContainer = (RelativeLayout) rootView;

      // id is set before the only break, so it always holds a value when the code after the block
      // reads it.
      id = R.id.template_forms_listing_item_group_title;
      TextView templateFormsListingItemGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateFormsListingItemGroupTitle == null) {
        break missingId;
      }

      return new TemplateFormsListingSectionBinding((RelativeLayout) rootView,
          templateFormsListingItemGroupContainer, templateFormsListingItemGroupTitle);
    }
    // Only the title can be missing, so the message always names that entry, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
