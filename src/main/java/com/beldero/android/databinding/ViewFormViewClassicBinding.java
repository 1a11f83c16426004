/*
 * Wraps the view_form_view_classic layout in an object with typed references to its RelativeLayout
 * root and three child views: a content FrameLayout, an overlay View and a ProgressBar. Both
 * inflate overloads end in bind, which can also be called on a root inflated elsewhere. bind looks
 * up each child by ID in a fixed order and throws on the first one it cannot find. The fields are
 * set once by the private constructor and never change.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

/**
 * A view binding for "res/layout/view_form_view_classic.xml" layout file.
 * A view binding provides direct references to all the views with an ID in this layout.
 * @see ViewBinding
 */
public final class ViewFormViewClassicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout viewFormViewContentFrame;

  @NonNull
  public final View viewFormViewDisabledOverlayView;

  @NonNull
  public final ProgressBar viewFormViewProgressBar;

  private ViewFormViewClassicBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout viewFormViewContentFrame,
      @NonNull View viewFormViewDisabledOverlayView, @NonNull ProgressBar viewFormViewProgressBar) {
    this.rootView = rootView;
    this.viewFormViewContentFrame = viewFormViewContentFrame;
    this.viewFormViewDisabledOverlayView = viewFormViewDisabledOverlayView;
    this.viewFormViewProgressBar = viewFormViewProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormViewClassicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root is inflated with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormViewClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false, then adding the root by hand, keeps bind working on the
    // layout's own root rather than on the parent that inflate would return if it attached. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_form_view_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormViewClassicBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID being
    // searched, so the code after the block reports exactly the first missing view.
    missingId: {
      id = R.id.view_form_view_content_frame;
      FrameLayout viewFormViewContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewFormViewContentFrame == null) {
        break missingId;
      }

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

      // The cast requires the layout's top view to be a RelativeLayout; any other root type throws
      // ClassCastException rather than the missing-ID error.
      return new ViewFormViewClassicBinding((RelativeLayout) rootView, viewFormViewContentFrame,
          viewFormViewDisabledOverlayView, viewFormViewProgressBar);
    }
    // For example, a missing overlay leaves id at R.id.view_form_view_disabled_overlay_view, and
    // getResourceName turns it into the full package:type/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
