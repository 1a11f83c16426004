/*
 * Binds the sent-listing layout to typed fields: two RelativeLayout containers, two TextViews and
 * a RecyclerView. Both inflate methods end in bind, which checks the five views by id in a fixed
 * order. bind builds the binding only if every view is found. Otherwise it throws with the name of
 * the first missing id. The fields are final and set once in the private constructor, so a binding
 * cannot be made with a view absent.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class FragmentSentListingBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after the cast, so it is always a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout LinearLayoutSentListingGotData;

  @NonNull
  public final RelativeLayout LinearLayoutSentListingGotNoData;

  @NonNull
  public final TextView fragmentEmptystateNosentSubtitle;

  @NonNull
  public final TextView fragmentEmptystateNosentTitle;

  @NonNull
  public final RecyclerView fragmentSentListingListView;

  private FragmentSentListingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout LinearLayoutSentListingGotData,
      @NonNull RelativeLayout LinearLayoutSentListingGotNoData,
      @NonNull TextView fragmentEmptystateNosentSubtitle,
      @NonNull TextView fragmentEmptystateNosentTitle,
      @NonNull RecyclerView fragmentSentListingListView) {
    this.rootView = rootView;
    this.LinearLayoutSentListingGotData = LinearLayoutSentListingGotData;
    this.LinearLayoutSentListingGotNoData = LinearLayoutSentListingGotNoData;
    this.fragmentEmptystateNosentSubtitle = fragmentEmptystateNosentSubtitle;
    this.fragmentEmptystateNosentTitle = fragmentEmptystateNosentTitle;
    this.fragmentSentListingListView = fragmentSentListingListView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSentListingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching. The new view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSentListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens separately, so the binding is
    // built the same way either way. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_sent_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSentListingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing view stops the search. If the two
      // containers are found but the subtitle TextView is not, id still holds the subtitle id when
      // the block is left. The remaining two views are then never searched.
      id = R.id.LinearLayout_SentListingGotData;
      RelativeLayout LinearLayoutSentListingGotData = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutSentListingGotData == null) {
        break missingId;
      }

      id = R.id.LinearLayout_SentListingGotNoData;
      RelativeLayout LinearLayoutSentListingGotNoData = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutSentListingGotNoData == null) {
        break missingId;
      }

      id = R.id.fragment_emptystate_nosent_subtitle;
      TextView fragmentEmptystateNosentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateNosentSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_emptystate_nosent_title;
      TextView fragmentEmptystateNosentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateNosentTitle == null) {
        break missingId;
      }

      id = R.id.fragment_sent_listing_list_view;
      RecyclerView fragmentSentListingListView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSentListingListView == null) {
        break missingId;
      }

      // Only reached with all five views non-null, matching the @NonNull fields. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      return new FragmentSentListingBinding((RelativeLayout) rootView,
          LinearLayoutSentListingGotData, LinearLayoutSentListingGotNoData,
          fragmentEmptystateNosentSubtitle, fragmentEmptystateNosentTitle,
          fragmentSentListingListView);
    }
    // The message carries the resource name of the id held at the break, not its number, so the
    // failing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
