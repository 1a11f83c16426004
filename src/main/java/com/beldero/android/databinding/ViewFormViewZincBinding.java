/*
 * Wraps the view_form_view_zinc layout, holding typed references to its RelativeLayout root, an
 * overlay View and a ProgressBar. Both inflate overloads inflate without attaching, optionally add
 * the root to the parent, and then call bind. bind looks up the two children by ID and stops at
 * the first one that is missing. The root is also exposed as viewFormViewZincRelativeLayout, so
 * that field and getRoot return the same object.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

/**
 * A view binding for "res/layout/view_form_view_zinc.xml" layout file.
 * A view binding provides direct references to all the views with an ID in this layout.
 * @see ViewBinding
 */
public final class ViewFormViewZincBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View viewFormViewDisabledOverlayView;

  @NonNull
  public final ProgressBar viewFormViewProgressBar;

  /**
   * Holds the same object as rootView; bind takes it from the root rather than from a child
   * lookup, so it can never be reported as missing.
   */
  @NonNull
  public final RelativeLayout viewFormViewZincRelativeLayout;

  private ViewFormViewZincBinding(@NonNull RelativeLayout rootView,
      @NonNull View viewFormViewDisabledOverlayView, @NonNull ProgressBar viewFormViewProgressBar,
      @NonNull RelativeLayout viewFormViewZincRelativeLayout) {
    this.rootView = rootView;
    this.viewFormViewDisabledOverlayView = viewFormViewDisabledOverlayView;
    this.viewFormViewProgressBar = viewFormViewProgressBar;
    this.viewFormViewZincRelativeLayout = viewFormViewZincRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormViewZincBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormViewZincBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null or addView fails.
    View root = inflater.inflate(R.layout.view_form_view_zinc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormViewZincBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the ID it searched for, which
    // names the missing view in the exception.
    missingId: {
      id = R.id.view_form_view_disabled_overlay_view;
      View viewFormViewDisabledOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (viewFormViewDisabledOverlayView == null) {
        break missingId;
      }

      id = R.id.view_form_view_progress_bar;
      ProgressBar viewFormViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewFormViewProgressBar == null) {
        break missingId;
      }

      // The root carries this ID itself, so no search is needed; it is cast here and passed twice
      // to the constructor.
      RelativeLayout viewFormViewZincRelativeLayout = (RelativeLayout) rootView;

      return new ViewFormViewZincBinding((RelativeLayout) rootView,
          viewFormViewDisabledOverlayView, viewFormViewProgressBar, viewFormViewZincRelativeLayout);
    }
    // getResourceName turns the failed ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
