/*
 * Binds a template_choice_listing_item row: a RelativeLayout root holding a CheckBox and a title
 * TextView. The inflate overloads create the row and hand its root to bind. bind finds the two
 * children by id and throws, naming the first that is missing.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class TemplateChoiceListingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox templateChoiceListingItemCheckbox;

  @NonNull
  public final TextView templateChoiceListingItemTitle;

  /**
   * Private, so every instance has passed bind's lookups.
   */
  private TemplateChoiceListingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox templateChoiceListingItemCheckbox,
      @NonNull TextView templateChoiceListingItemTitle) {
    this.rootView = rootView;
    this.templateChoiceListingItemCheckbox = templateChoiceListingItemCheckbox;
    this.templateChoiceListingItemTitle = templateChoiceListingItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateChoiceListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root has no parent and no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateChoiceListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment would return parent, which bind cannot use, so attachment is done
    // by hand below.
    View root = inflater.inflate(R.layout.template_choice_listing_item, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateChoiceListingItemBinding bind(@NonNull View rootView) {
    // After a break, id holds the failed lookup; if the CheckBox exists but the title does not,
    // the message names template_choice_listing_item_title.
    int id;
    missingId: {
      id = R.id.template_choice_listing_item_checkbox;
      CheckBox templateChoiceListingItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (templateChoiceListingItemCheckbox == null) {
        break missingId;
      }

      id = R.id.template_choice_listing_item_title;
      TextView templateChoiceListingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateChoiceListingItemTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after both children
      // have been found.
      return new TemplateChoiceListingItemBinding((RelativeLayout) rootView,
          templateChoiceListingItemCheckbox, templateChoiceListingItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
