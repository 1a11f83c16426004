/*
 * Gives typed access to the people picker listing header: inflate builds the view tree from its
 * layout and passes it to bind, which finds the one text view by id and wraps it together with the
 * root. If the layout has no view with that id, bind throws, and if the root is not a
 * LinearLayout, the cast in bind fails.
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

public final class TemplatePeoplePickerListingHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out by getRoot so callers can place the whole header in a
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtHeader;

  private TemplatePeoplePickerListingHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplatePeoplePickerListingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplatePeoplePickerListingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view, so the inflated view itself comes back rather than parent.
    View root = inflater.inflate(R.layout.template_people_picker_listing_header, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true; the one-argument
      // overload always passes false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplatePeoplePickerListingHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      return new TemplatePeoplePickerListingHeaderBinding((LinearLayout) rootView, txtHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
