/*
 * Binds the fragment_drafts_listing layout: a RelativeLayout root holding two RelativeLayout
 * panels, a RecyclerView and two empty-state text views. bind resolves five children by id, while
 * the container field is filled from the root view itself rather than by lookup. Both inflate
 * overloads end in bind, and the private constructor means every binding comes out of bind with
 * all six fields set.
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

public final class FragmentDraftsListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RelativeLayout, so the view with this id in the layout must be a RelativeLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout LinearLayoutDraftsListingGotData;

  @NonNull
  public final RelativeLayout LinearLayoutDraftsListingGotNoData;

  /**
   * Holds the same object that getRoot returns, so anything done through this field also applies
   * to the root.
   */
  @NonNull
  public final RelativeLayout fragmentDraftsListingContainer;

  @NonNull
  public final RecyclerView fragmentDraftsListingListView;

  @NonNull
  public final TextView fragmentEmptystateNodraftsSubtitle;

  @NonNull
  public final TextView fragmentEmptystateNodraftsTitle;

  private FragmentDraftsListingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout LinearLayoutDraftsListingGotData,
      @NonNull RelativeLayout LinearLayoutDraftsListingGotNoData,
      @NonNull RelativeLayout fragmentDraftsListingContainer,
      @NonNull RecyclerView fragmentDraftsListingListView,
      @NonNull TextView fragmentEmptystateNodraftsSubtitle,
      @NonNull TextView fragmentEmptystateNodraftsTitle) {
    this.rootView = rootView;
    this.LinearLayoutDraftsListingGotData = LinearLayoutDraftsListingGotData;
    this.LinearLayoutDraftsListingGotNoData = LinearLayoutDraftsListingGotNoData;
    this.fragmentDraftsListingContainer = fragmentDraftsListingContainer;
    this.fragmentDraftsListingListView = fragmentDraftsListingListView;
    this.fragmentEmptystateNodraftsSubtitle = fragmentEmptystateNodraftsSubtitle;
    this.fragmentEmptystateNodraftsTitle = fragmentEmptystateNodraftsTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDraftsListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDraftsListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drafts_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDraftsListingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with the container skipped; if the RecyclerView is missing, both
    // panels were found, id holds R.id.fragment_drafts_listing_list_view, and the two text views
    // are never searched.
    missingId: {
      id = R.id.LinearLayout_DraftsListingGotData;
      RelativeLayout LinearLayoutDraftsListingGotData = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutDraftsListingGotData == null) {
        break missingId;
      }

      id = R.id.LinearLayout_DraftsListingGotNoData;
      RelativeLayout LinearLayoutDraftsListingGotNoData = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutDraftsListingGotNoData == null) {
        break missingId;
      }

      // The container is the root layout itself
      RelativeLayout fragmentDraftsListingContainer = (RelativeLayout) rootView;

      // The container above has no id step: findChildViewById searches only beneath the root, so
      // the root could not be returned by a lookup, and its value comes from the cast instead,
      // which cannot be null.
      id = R.id.fragment_drafts_listing_list_view;
      RecyclerView fragmentDraftsListingListView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDraftsListingListView == null) {
        break missingId;
      }

      id = R.id.fragment_emptystate_nodrafts_subtitle;
      TextView fragmentEmptystateNodraftsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateNodraftsSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_emptystate_nodrafts_title;
      TextView fragmentEmptystateNodraftsTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateNodraftsTitle == null) {
        break missingId;
      }

      // The first argument and the container argument are the same root view, cast twice to
      // RelativeLayout.
      return new FragmentDraftsListingBinding((RelativeLayout) rootView,
          LinearLayoutDraftsListingGotData, LinearLayoutDraftsListingGotNoData,
          fragmentDraftsListingContainer, fragmentDraftsListingListView,
          fragmentEmptystateNodraftsSubtitle, fragmentEmptystateNodraftsTitle);
    }
    // id still holds the failed lookup, which is never the container, since the container is not
    // found by id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
