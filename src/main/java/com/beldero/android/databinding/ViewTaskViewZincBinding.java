/*
 * Binds a layout with a RelativeLayout root that holds a disabled overlay view and a progress bar,
 * and exposes each of them as a final field. Both inflate overloads end in bind, and a root that
 * is already inflated can be passed to bind directly. bind looks up each required child by ID and
 * throws if one is absent, so a returned binding has every field set.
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

public final class ViewTaskViewZincBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View viewTaskViewDisabledOverlayView;

  @NonNull
  public final ProgressBar viewTaskViewProgressBar;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root instead of
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout viewTaskViewZincRelativeLayout;

  private ViewTaskViewZincBinding(@NonNull RelativeLayout rootView,
      @NonNull View viewTaskViewDisabledOverlayView, @NonNull ProgressBar viewTaskViewProgressBar,
      @NonNull RelativeLayout viewTaskViewZincRelativeLayout) {
    this.rootView = rootView;
    this.viewTaskViewDisabledOverlayView = viewTaskViewDisabledOverlayView;
    this.viewTaskViewProgressBar = viewTaskViewProgressBar;
    this.viewTaskViewZincRelativeLayout = viewTaskViewZincRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskViewZincBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskViewZincBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching stays
    // false and is done by addView below only when asked, so the root is never attached twice.
    View root = inflater.inflate(R.layout.view_task_view_zinc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskViewZincBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before it searches. When a child is missing, the break leaves id naming
    // that child for the error message after the block.
    missingId: {
      id = R.id.view_task_view_disabled_overlay_view;
      View viewTaskViewDisabledOverlayView = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskViewDisabledOverlayView == null) {
        break missingId;
      }

      id = R.id.view_task_view_progress_bar;
      ProgressBar viewTaskViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskViewProgressBar == null) {
        break missingId;
      }

      RelativeLayout viewTaskViewZincRelativeLayout = (RelativeLayout) rootView;

      return new ViewTaskViewZincBinding((RelativeLayout) rootView,
          viewTaskViewDisabledOverlayView, viewTaskViewProgressBar, viewTaskViewZincRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
