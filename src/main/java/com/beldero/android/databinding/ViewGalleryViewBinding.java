/*
 * Wraps the view_gallery_view layout, giving typed access to its RelativeLayout root and four
 * children: an overlay View, a GridView, a ProgressBar and a TextView for a progress message. Both
 * inflate overloads inflate without attaching, add the root to the parent only on request, and
 * then hand it to bind. bind finds each child by ID in a fixed order and throws on the first that
 * is absent. Fields are assigned once in the private constructor and are final.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

/**
 * A view binding for "res/layout/view_gallery_view.xml" layout file.
 * A view binding provides direct references to all the views with an ID in this layout.
 * @see ViewBinding
 */
public final class ViewGalleryViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View viewGalleryViewDisabledOverlayView;

  @NonNull
  public final GridView viewGalleryViewGridView;

  @NonNull
  public final ProgressBar viewGalleryViewProgressBar;

  /**
   * Checked as a TextView at bind time; a view with this ID of another type makes the typed
   * assignment fail with ClassCastException.
   */
  @NonNull
  public final TextView viewGalleryViewProgressMessage;

  private ViewGalleryViewBinding(@NonNull RelativeLayout rootView,
      @NonNull View viewGalleryViewDisabledOverlayView, @NonNull GridView viewGalleryViewGridView,
      @NonNull ProgressBar viewGalleryViewProgressBar,
      @NonNull TextView viewGalleryViewProgressMessage) {
    this.rootView = rootView;
    this.viewGalleryViewDisabledOverlayView = viewGalleryViewDisabledOverlayView;
    this.viewGalleryViewGridView = viewGalleryViewGridView;
    this.viewGalleryViewProgressBar = viewGalleryViewProgressBar;
    this.viewGalleryViewProgressMessage = viewGalleryViewProgressMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when asked, so bind always receives the layout's
    // own root; a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.view_gallery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGalleryViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order overlay, grid, progress bar, message; if several are missing, only
    // the first in this order is reported.
    missingId: {
      id = R.id.view_gallery_view_disabled_overlay_view;
      View viewGalleryViewDisabledOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (viewGalleryViewDisabledOverlayView == null) {
        break missingId;
      }

      id = R.id.view_gallery_view_grid_view;
      GridView viewGalleryViewGridView = ViewBindings.findChildViewById(rootView, id);
      if (viewGalleryViewGridView == null) {
        break missingId;
      }

      id = R.id.view_gallery_view_progress_bar;
      ProgressBar viewGalleryViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewGalleryViewProgressBar == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all four children were found.
      id = R.id.view_gallery_view_progress_message;
      TextView viewGalleryViewProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewGalleryViewProgressMessage == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException is thrown before
      // construction.
      return new ViewGalleryViewBinding((RelativeLayout) rootView,
          viewGalleryViewDisabledOverlayView, viewGalleryViewGridView, viewGalleryViewProgressBar,
          viewGalleryViewProgressMessage);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into readable text
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
