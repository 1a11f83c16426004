/*
 * Binds the view_settings_localstorage layout, whose root is a ScrollView, to typed final fields
 * so callers can reach its views without their own lookups. Either inflate overload turns the
 * layout into a view tree and passes its root to bind. bind checks eight required child views by
 * id in a fixed order. If all are found, bind calls the private constructor, which only stores the
 * references; if one is absent, bind throws and names that id. Because the constructor is private,
 * instances come only from bind, directly or through inflate.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class ViewSettingsLocalstorageBinding implements ViewBinding {
  /**
   * Same object as ScrollViewPageContainer, since bind passes the one cast rootView for both
   * parameters.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Not looked up by id: it is rootView itself, so it needs no null check and cannot be absent.
   */
  @NonNull
  public final ScrollView ScrollViewPageContainer;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout viewSettingsLocalstorageCacheddataretentionperiodGroup;

  @NonNull
  public final TextView viewSettingsLocalstorageCacheddataretentionperiodSelected;

  @NonNull
  public final LinearLayout viewSettingsLocalstorageDeleteGroup;

  @NonNull
  public final ProgressBar viewSettingsLocalstorageProgressbar;

  @NonNull
  public final LinearLayout viewSettingsLocalstorageSentitemretentionperiodGroup;

  @NonNull
  public final TextView viewSettingsLocalstorageSentitemretentionperiodSelected;

  @NonNull
  public final TextView viewSettingsOptionsAutorefreshintervalText;

  private ViewSettingsLocalstorageBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView ScrollViewPageContainer, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout viewSettingsLocalstorageCacheddataretentionperiodGroup,
      @NonNull TextView viewSettingsLocalstorageCacheddataretentionperiodSelected,
      @NonNull LinearLayout viewSettingsLocalstorageDeleteGroup,
      @NonNull ProgressBar viewSettingsLocalstorageProgressbar,
      @NonNull LinearLayout viewSettingsLocalstorageSentitemretentionperiodGroup,
      @NonNull TextView viewSettingsLocalstorageSentitemretentionperiodSelected,
      @NonNull TextView viewSettingsOptionsAutorefreshintervalText) {
    this.rootView = rootView;
    this.ScrollViewPageContainer = ScrollViewPageContainer;
    this.linearLayout1 = linearLayout1;
    this.viewSettingsLocalstorageCacheddataretentionperiodGroup = viewSettingsLocalstorageCacheddataretentionperiodGroup;
    this.viewSettingsLocalstorageCacheddataretentionperiodSelected = viewSettingsLocalstorageCacheddataretentionperiodSelected;
    this.viewSettingsLocalstorageDeleteGroup = viewSettingsLocalstorageDeleteGroup;
    this.viewSettingsLocalstorageProgressbar = viewSettingsLocalstorageProgressbar;
    this.viewSettingsLocalstorageSentitemretentionperiodGroup = viewSettingsLocalstorageSentitemretentionperiodGroup;
    this.viewSettingsLocalstorageSentitemretentionperiodSelected = viewSettingsLocalstorageSentitemretentionperiodSelected;
    this.viewSettingsOptionsAutorefreshintervalText = viewSettingsOptionsAutorefreshintervalText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSettingsLocalstorageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout parameters from a container,
    // and the caller must add getRoot() to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSettingsLocalstorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false, so LayoutInflater can build layout parameters from the
    // parent while still returning the layout's own root; with true it would return the parent
    // instead, and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.view_settings_localstorage, parent, false);
    // Attaching is done here instead; attachToParent true with a null parent makes addView throw
    // NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSettingsLocalstorageBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the first view not found.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ScrollView, before any id is checked.
      ScrollView ScrollViewPageContainer = (ScrollView) rootView;

      // Lookup order decides what is reported: if both linearLayout1 and the delete group are
      // absent, bind stops here and the message names linearLayout1.
      id = R.id.linearLayout1;
      // findChildViewById returns null when no view under rootView has this id; the result is cast
      // to the declared type, so a view of another class under this id throws ClassCastException
      // instead.
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.view_settings_localstorage_cacheddataretentionperiod_group;
      LinearLayout viewSettingsLocalstorageCacheddataretentionperiodGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsLocalstorageCacheddataretentionperiodGroup == null) {
        break missingId;
      }

      id = R.id.view_settings_localstorage_cacheddataretentionperiod_selected;
      TextView viewSettingsLocalstorageCacheddataretentionperiodSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsLocalstorageCacheddataretentionperiodSelected == null) {
        break missingId;
      }

      id = R.id.view_settings_localstorage_delete_group;
      LinearLayout viewSettingsLocalstorageDeleteGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsLocalstorageDeleteGroup == null) {
        break missingId;
      }

      id = R.id.view_settings_localstorage_progressbar;
      ProgressBar viewSettingsLocalstorageProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsLocalstorageProgressbar == null) {
        break missingId;
      }

      id = R.id.view_settings_localstorage_sentitemretentionperiod_group;
      LinearLayout viewSettingsLocalstorageSentitemretentionperiodGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsLocalstorageSentitemretentionperiodGroup == null) {
        break missingId;
      }

      id = R.id.view_settings_localstorage_sentitemretentionperiod_selected;
      TextView viewSettingsLocalstorageSentitemretentionperiodSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsLocalstorageSentitemretentionperiodSelected == null) {
        break missingId;
      }

      id = R.id.view_settings_options_autorefreshinterval_text;
      TextView viewSettingsOptionsAutorefreshintervalText = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingsOptionsAutorefreshintervalText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new ViewSettingsLocalstorageBinding((ScrollView) rootView, ScrollViewPageContainer,
          linearLayout1, viewSettingsLocalstorageCacheddataretentionperiodGroup,
          viewSettingsLocalstorageCacheddataretentionperiodSelected,
          viewSettingsLocalstorageDeleteGroup, viewSettingsLocalstorageProgressbar,
          viewSettingsLocalstorageSentitemretentionperiodGroup,
          viewSettingsLocalstorageSentitemretentionperiodSelected,
          viewSettingsOptionsAutorefreshintervalText);
    }
    // Reached only through a break, so id is the failed lookup; for example, an absent progress
    // bar leaves id as R.id.view_settings_localstorage_progressbar, and getResourceName turns it
    // into a package:type/entry name ending in id/view_settings_localstorage_progressbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
