/*
 * Gives typed access to a spinner list row, which has one title text view under a RelativeLayout
 * root. inflate builds the row from its layout and passes it to bind, which finds the title by id
 * and wraps it with the root. bind throws if the title is missing, and the RelativeLayout cast
 * fails for a root of any other class.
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

public final class TemplateSpinnerListingItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView templateSpinnerListingItemTitle;

  private TemplateSpinnerListingItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView templateSpinnerListingItemTitle) {
    this.rootView = rootView;
    this.templateSpinnerListingItemTitle = templateSpinnerListingItemTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSpinnerListingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSpinnerListingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row itself, and the layout params still come from
    // parent.
    View root = inflater.inflate(R.layout.template_spinner_listing_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSpinnerListingItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This is the only lookup, so any missing-view exception from bind names this title id.
      id = R.id.template_spinner_listing_item_title;
      TextView templateSpinnerListingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateSpinnerListingItemTitle == null) {
        break missingId;
      }

      // The root is cast only after the title is found, so a missing title is reported first even
      // if the root is of another class.
      return new TemplateSpinnerListingItemBinding((RelativeLayout) rootView,
          templateSpinnerListingItemTitle);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
