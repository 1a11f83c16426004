/*
 * Wraps the view_geolocation_picker_map layout, which has no child views with IDs, so the binding
 * holds only its RelativeLayout root. Both inflate overloads inflate without attaching, optionally
 * add the root to the parent, and pass it to bind. bind only checks for null and casts the root.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldero.android.R;

/**
 * A view binding for "res/layout/view_geolocation_picker_map.xml" layout file.
 * A view binding provides direct references to all the views with an ID in this layout.
 * @see ViewBinding
 */
public final class ViewGeolocationPickerMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewGeolocationPickerMapBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGeolocationPickerMapBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGeolocationPickerMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_geolocation_picker_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGeolocationPickerMapBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the one missing-view case, reported under the
    // name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws ClassCastException here.
    return new ViewGeolocationPickerMapBinding((RelativeLayout) rootView);
  }
}
