/*
 * Binds the fragment_custom_content_listing layout: a RelativeLayout root holding two
 * LinearLayouts, a ListView, and an icon with title and subtitle text views. Callers get an
 * instance from inflate or bind; inflate adds the view to a parent only when asked, then defers to
 * bind. bind resolves the six children in declaration order and throws as soon as one is absent,
 * so a returned binding never holds a null field.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class FragmentCustomContentListingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind requires this view and the no-data view together, so a layout that keeps only one of them
   * fails to bind.
   */
  @NonNull
  public final LinearLayout LinearLayoutCustomContentListingGotData;

  @NonNull
  public final LinearLayout LinearLayoutCustomContentListingGotNoData;

  @NonNull
  public final ListView fragmentCustomContentListingListView;

  @NonNull
  public final ImageView fragmentEmptystateNocustomcontentIcon;

  @NonNull
  public final TextView fragmentEmptystateNocustomcontentSubtitle;

  @NonNull
  public final TextView fragmentEmptystateNocustomcontentTitle;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * lookup has succeeded.
   */
  private FragmentCustomContentListingBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LinearLayoutCustomContentListingGotData,
      @NonNull LinearLayout LinearLayoutCustomContentListingGotNoData,
      @NonNull ListView fragmentCustomContentListingListView,
      @NonNull ImageView fragmentEmptystateNocustomcontentIcon,
      @NonNull TextView fragmentEmptystateNocustomcontentSubtitle,
      @NonNull TextView fragmentEmptystateNocustomcontentTitle) {
    this.rootView = rootView;
    this.LinearLayoutCustomContentListingGotData = LinearLayoutCustomContentListingGotData;
    this.LinearLayoutCustomContentListingGotNoData = LinearLayoutCustomContentListingGotNoData;
    this.fragmentCustomContentListingListView = fragmentCustomContentListingListView;
    this.fragmentEmptystateNocustomcontentIcon = fragmentEmptystateNocustomcontentIcon;
    this.fragmentEmptystateNocustomcontentSubtitle = fragmentEmptystateNocustomcontentSubtitle;
    this.fragmentEmptystateNocustomcontentTitle = fragmentEmptystateNocustomcontentTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomContentListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomContentListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_content_listing, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomContentListingBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order and stop at the first miss; if the ListView is absent,
    // both LinearLayouts have been found, id holds R.id.fragment_custom_content_listing_list_view,
    // and the icon and text views are never searched.
    missingId: {
      id = R.id.LinearLayout_CustomContentListingGotData;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when nothing matches.
      LinearLayout LinearLayoutCustomContentListingGotData = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutCustomContentListingGotData == null) {
        break missingId;
      }

      id = R.id.LinearLayout_CustomContentListingGotNoData;
      LinearLayout LinearLayoutCustomContentListingGotNoData = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutCustomContentListingGotNoData == null) {
        break missingId;
      }

      id = R.id.fragment_custom_content_listing_list_view;
      ListView fragmentCustomContentListingListView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCustomContentListingListView == null) {
        break missingId;
      }

      id = R.id.fragment_emptystate_nocustomcontent_icon;
      ImageView fragmentEmptystateNocustomcontentIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateNocustomcontentIcon == null) {
        break missingId;
      }

      id = R.id.fragment_emptystate_nocustomcontent_subtitle;
      TextView fragmentEmptystateNocustomcontentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateNocustomcontentSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_emptystate_nocustomcontent_title;
      TextView fragmentEmptystateNocustomcontentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateNocustomcontentTitle == null) {
        break missingId;
      }

      // The cast ties bind to a RelativeLayout root; any other root type throws
      // ClassCastException.
      return new FragmentCustomContentListingBinding((RelativeLayout) rootView,
          LinearLayoutCustomContentListingGotData, LinearLayoutCustomContentListingGotNoData,
          fragmentCustomContentListingListView, fragmentEmptystateNocustomcontentIcon,
          fragmentEmptystateNocustomcontentSubtitle, fragmentEmptystateNocustomcontentTitle);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message ends with
    // something like id/fragment_custom_content_listing_list_view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
