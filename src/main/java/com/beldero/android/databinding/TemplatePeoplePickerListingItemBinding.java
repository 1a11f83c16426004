/*
 * Gives typed access to a people picker list row, which holds a checkbox and a title text view
 * under a RelativeLayout root. Both inflate methods build the row from its layout and then call
 * bind, and bind can also be called on a row that is already inflated. bind checks the two ids in
 * a fixed order and throws on the first one it cannot find; a root of any other class fails the
 * RelativeLayout cast.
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

public final class TemplatePeoplePickerListingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox templatePeoplePickerListingItemCheckbox;

  @NonNull
  public final TextView templatePeoplePickerListingItemTitle;

  private TemplatePeoplePickerListingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox templatePeoplePickerListingItemCheckbox,
      @NonNull TextView templatePeoplePickerListingItemTitle) {
    this.rootView = rootView;
    this.templatePeoplePickerListingItemCheckbox = templatePeoplePickerListingItemCheckbox;
    this.templatePeoplePickerListingItemTitle = templatePeoplePickerListingItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePeoplePickerListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePeoplePickerListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still takes layout params from parent but returns the row
    // itself, which bind needs as its root.
    View root = inflater.inflate(R.layout.template_people_picker_listing_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePeoplePickerListingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checkbox is looked up before the title, so when both are missing the exception names
      // the checkbox id and the title is never searched.
      id = R.id.template_people_picker_listing_item_checkbox;
      CheckBox templatePeoplePickerListingItemCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (templatePeoplePickerListingItemCheckbox == null) {
        break missingId;
      }

      id = R.id.template_people_picker_listing_item_title;
      TextView templatePeoplePickerListingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (templatePeoplePickerListingItemTitle == null) {
        break missingId;
      }

      // The cast runs only after both lookups succeed, so a layout missing a child fails with the
      // missing-id message even if its root is not a RelativeLayout.
      return new TemplatePeoplePickerListingItemBinding((RelativeLayout) rootView,
          templatePeoplePickerListingItemCheckbox, templatePeoplePickerListingItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
