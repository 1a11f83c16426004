/*
 * Holds typed references to the views of the fragment_settings_profile layout, whose root is a
 * ScrollView. Both inflate overloads build that layout and pass its root to bind. bind looks up
 * eight child views by id, stops at the first one it cannot find and throws with that view's name,
 * and otherwise passes all of them to the private constructor. Every field is final and set once,
 * so a binding reflects the view tree as it was when bound. Callers reach the tree through getRoot
 * or the public fields.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

/**
 * The constructor is private, so instances come only from inflate or bind, after bind has checked
 * each child.
 */
public final class FragmentSettingsProfileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * This is the same object as rootView, because bind fills it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final ScrollView ScrollViewPageContainer;

  @NonNull
  public final ListView fragmentSettingsProfileAccountsListview;

  @NonNull
  public final Button fragmentSettingsProfileAddAnotherAccountButton;

  @NonNull
  public final ImageView fragmentSettingsProfileAvatarImageview;

  @NonNull
  public final TextView fragmentSettingsProfileEmailTextview;

  @NonNull
  public final TextView fragmentSettingsProfileHeaderTextview;

  /**
   * It is typed only as View, so callers get no widget-specific methods from this reference.
   */
  @NonNull
  public final View fragmentSettingsProfileLine1View;

  @NonNull
  public final LinearLayout fragmentSettingsProfileLinearLayout;

  @NonNull
  public final ProgressBar fragmentSettingsProfileProgressbar;

  private FragmentSettingsProfileBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView ScrollViewPageContainer,
      @NonNull ListView fragmentSettingsProfileAccountsListview,
      @NonNull Button fragmentSettingsProfileAddAnotherAccountButton,
      @NonNull ImageView fragmentSettingsProfileAvatarImageview,
      @NonNull TextView fragmentSettingsProfileEmailTextview,
      @NonNull TextView fragmentSettingsProfileHeaderTextview,
      @NonNull View fragmentSettingsProfileLine1View,
      @NonNull LinearLayout fragmentSettingsProfileLinearLayout,
      @NonNull ProgressBar fragmentSettingsProfileProgressbar) {
    // Each reference is stored as given; the @NonNull marks hold because bind returns before this
    // call if any lookup came back null.
    this.rootView = rootView;
    this.ScrollViewPageContainer = ScrollViewPageContainer;
    this.fragmentSettingsProfileAccountsListview = fragmentSettingsProfileAccountsListview;
    this.fragmentSettingsProfileAddAnotherAccountButton = fragmentSettingsProfileAddAnotherAccountButton;
    this.fragmentSettingsProfileAvatarImageview = fragmentSettingsProfileAvatarImageview;
    this.fragmentSettingsProfileEmailTextview = fragmentSettingsProfileEmailTextview;
    this.fragmentSettingsProfileHeaderTextview = fragmentSettingsProfileHeaderTextview;
    this.fragmentSettingsProfileLine1View = fragmentSettingsProfileLine1View;
    this.fragmentSettingsProfileLinearLayout = fragmentSettingsProfileLinearLayout;
    this.fragmentSettingsProfileProgressbar = fragmentSettingsProfileProgressbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so no parent is used to build the root's layout params
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // the parent, and the parent only supplies layout params; the addView below does any
    // attaching.
    View root = inflater.inflate(R.layout.fragment_settings_profile, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsProfileBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id of
    // the lookup that failed.
    int id;
    missingId: {
      // The root is cast rather than looked up; a root that is not a ScrollView fails here with
      // ClassCastException before any id is checked.
      ScrollView ScrollViewPageContainer = (ScrollView) rootView;

      // The lookups run in a fixed order and the first null breaks out, so only the earliest
      // missing view is reported even when several are absent.
      id = R.id.fragment_settings_profile_accounts_listview;
      ListView fragmentSettingsProfileAccountsListview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsProfileAccountsListview == null) {
        break missingId;
      }

      id = R.id.fragment_settings_profile_AddAnotherAccount_button;
      Button fragmentSettingsProfileAddAnotherAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsProfileAddAnotherAccountButton == null) {
        break missingId;
      }

      id = R.id.fragment_settings_profile_avatar_imageview;
      ImageView fragmentSettingsProfileAvatarImageview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsProfileAvatarImageview == null) {
        break missingId;
      }

      id = R.id.fragment_settings_profile_email_textview;
      TextView fragmentSettingsProfileEmailTextview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsProfileEmailTextview == null) {
        break missingId;
      }

      id = R.id.fragment_settings_profile_header_textview;
      TextView fragmentSettingsProfileHeaderTextview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsProfileHeaderTextview == null) {
        break missingId;
      }

      id = R.id.fragment_settings_profile_line1_view;
      View fragmentSettingsProfileLine1View = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsProfileLine1View == null) {
        break missingId;
      }

      id = R.id.fragment_settings_profile_linearLayout;
      LinearLayout fragmentSettingsProfileLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsProfileLinearLayout == null) {
        break missingId;
      }

      id = R.id.fragment_settings_profile_progressbar;
      ProgressBar fragmentSettingsProfileProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSettingsProfileProgressbar == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed; rootView is cast again for the
      // root field, so that field and ScrollViewPageContainer hold the same object.
      return new FragmentSettingsProfileBinding((ScrollView) rootView, ScrollViewPageContainer,
          fragmentSettingsProfileAccountsListview, fragmentSettingsProfileAddAnotherAccountButton,
          fragmentSettingsProfileAvatarImageview, fragmentSettingsProfileEmailTextview,
          fragmentSettingsProfileHeaderTextview, fragmentSettingsProfileLine1View,
          fragmentSettingsProfileLinearLayout, fragmentSettingsProfileProgressbar);
    }
    // getResourceName turns the failed int id into its full package:id/entry name, for example one
    // ending in id/fragment_settings_profile_progressbar when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
