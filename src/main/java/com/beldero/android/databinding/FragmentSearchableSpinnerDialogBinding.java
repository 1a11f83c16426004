/*
 * Binds the searchable spinner dialog layout to typed fields. Either inflate method loads the
 * layout and passes its root to bind. bind looks up a clear Button, a ListView and a SearchView by
 * id, and builds the binding only when all three are found. Callers then read the public fields
 * and use getRoot() as the view to show.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class FragmentSearchableSpinnerDialogBinding implements ViewBinding {
  /**
   * Always a RelativeLayout, because bind casts the view it is given to that type before storing
   * it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button fragmentSearchableSpinnerDialogButtonClear;

  @NonNull
  public final ListView fragmentSearchableSpinnerDialogListItems;

  @NonNull
  public final SearchView fragmentSearchableSpinnerDialogSearch;

  private FragmentSearchableSpinnerDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button fragmentSearchableSpinnerDialogButtonClear,
      @NonNull ListView fragmentSearchableSpinnerDialogListItems,
      @NonNull SearchView fragmentSearchableSpinnerDialogSearch) {
    this.rootView = rootView;
    this.fragmentSearchableSpinnerDialogButtonClear = fragmentSearchableSpinnerDialogButtonClear;
    this.fragmentSearchableSpinnerDialogListItems = fragmentSearchableSpinnerDialogListItems;
    this.fragmentSearchableSpinnerDialogSearch = fragmentSearchableSpinnerDialogSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchableSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The layout params declared on the root element therefore have no
    // container to be resolved against, and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchableSpinnerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToRoot false, and attaching is done by hand with addView. A
    // non-null parent only supplies layout params here. attachToParent true needs a non-null
    // parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_searchable_spinner_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchableSpinnerDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id of the view that was
      // not found. For example, if the Button is found but the ListView is not, the exception
      // names the listItems resource.
      id = R.id.fragment_searchable_spinner_dialog_Button_Clear;
      Button fragmentSearchableSpinnerDialogButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchableSpinnerDialogButtonClear == null) {
        break missingId;
      }

      id = R.id.fragment_searchable_spinner_dialog_listItems;
      ListView fragmentSearchableSpinnerDialogListItems = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchableSpinnerDialogListItems == null) {
        break missingId;
      }

      id = R.id.fragment_searchable_spinner_dialog_search;
      SearchView fragmentSearchableSpinnerDialogSearch = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSearchableSpinnerDialogSearch == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view. A root that is not a RelativeLayout
      // fails here with a ClassCastException rather than the NullPointerException below.
      return new FragmentSearchableSpinnerDialogBinding((RelativeLayout) rootView,
          fragmentSearchableSpinnerDialogButtonClear, fragmentSearchableSpinnerDialogListItems,
          fragmentSearchableSpinnerDialogSearch);
    }
    // Turns the numeric id into its full resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
