/*
 * Gives typed access to a people picker search row, which holds a progress bar, an image and a
 * name text view under a RelativeLayout root. inflate builds the row from its layout and passes it
 * to bind; bind looks up the three children in a fixed order and either wraps them with the root
 * or throws, naming the first id it could not find. All of the checks happen once, at bind time,
 * so the public fields can be used later without null checks.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class TemplatePeoplePickerSearchItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar templatePeoplePickerSearchItemLoading;

  @NonNull
  public final ImageView templatePeoplePickerSearchItemLogo;

  @NonNull
  public final TextView templatePeoplePickerSearchItemName;

  private TemplatePeoplePickerSearchItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar templatePeoplePickerSearchItemLoading,
      @NonNull ImageView templatePeoplePickerSearchItemLogo,
      @NonNull TextView templatePeoplePickerSearchItemName) {
    this.rootView = rootView;
    this.templatePeoplePickerSearchItemLoading = templatePeoplePickerSearchItemLoading;
    this.templatePeoplePickerSearchItemLogo = templatePeoplePickerSearchItemLogo;
    this.templatePeoplePickerSearchItemName = templatePeoplePickerSearchItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePeoplePickerSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePeoplePickerSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done below so that the row, not
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.template_people_picker_search_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePeoplePickerSearchItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id is reported. For example, if the loading bar is found
      // but the logo is not, id still holds the logo id when the block is left, so the message
      // ends with the logo's resource name and the name view is never searched.
      id = R.id.template_people_picker_search_item_loading;
      ProgressBar templatePeoplePickerSearchItemLoading = ViewBindings.findChildViewById(rootView, id);
      if (templatePeoplePickerSearchItemLoading == null) {
        break missingId;
      }

      id = R.id.template_people_picker_search_item_logo;
      ImageView templatePeoplePickerSearchItemLogo = ViewBindings.findChildViewById(rootView, id);
      if (templatePeoplePickerSearchItemLogo == null) {
        break missingId;
      }

      id = R.id.template_people_picker_search_item_name;
      TextView templatePeoplePickerSearchItemName = ViewBindings.findChildViewById(rootView, id);
      if (templatePeoplePickerSearchItemName == null) {
        break missingId;
      }

      return new TemplatePeoplePickerSearchItemBinding((RelativeLayout) rootView,
          templatePeoplePickerSearchItemLoading, templatePeoplePickerSearchItemLogo,
          templatePeoplePickerSearchItemName);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name, so the
    // message identifies the view from the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
