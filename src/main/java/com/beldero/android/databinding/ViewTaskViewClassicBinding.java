/*
 * Binds the classic task view layout, a RelativeLayout root with four required children, to an
 * object holding typed references to them. Inflating and binding follow one path: an inflate
 * overload loads the layout and calls bind. Bind finds each id in turn and throws with the
 * resource name of the first one missing.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class ViewTaskViewClassicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout viewTaskViewContainer;

  @NonNull
  public final FrameLayout viewTaskViewContentFrame;

  /**
   * Held as a plain View, so only View methods are available through this field without a cast.
   */
  @NonNull
  public final View viewTaskViewDisabledOverlayView;

  @NonNull
  public final ProgressBar viewTaskViewProgressBar;

  /**
   * Parameters follow the same order as the lookups and the constructor call in bind.
   */
  private ViewTaskViewClassicBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout viewTaskViewContainer,
      @NonNull FrameLayout viewTaskViewContentFrame,
      @NonNull View viewTaskViewDisabledOverlayView,
      @NonNull ProgressBar viewTaskViewProgressBar) {
    this.rootView = rootView;
    this.viewTaskViewContainer = viewTaskViewContainer;
    this.viewTaskViewContentFrame = viewTaskViewContentFrame;
    this.viewTaskViewDisabledOverlayView = viewTaskViewDisabledOverlayView;
    this.viewTaskViewProgressBar = viewTaskViewProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskViewClassicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskViewClassicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached from inflate, so bind receives the layout's root; attaching,
    // when asked for, is done by the addView after it.
    View root = inflater.inflate(R.layout.view_task_view_classic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskViewClassicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first; a break then carries that id to the message built after the
      // block.
      id = R.id.view_task_view_container;
      LinearLayout viewTaskViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskViewContainer == null) {
        break missingId;
      }

      id = R.id.view_task_view_content_frame;
      FrameLayout viewTaskViewContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskViewContentFrame == null) {
        break missingId;
      }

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

      // Reached once all four children are found; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new ViewTaskViewClassicBinding((RelativeLayout) rootView, viewTaskViewContainer,
          viewTaskViewContentFrame, viewTaskViewDisabledOverlayView, viewTaskViewProgressBar);
    }
    // Resolves the failing id to a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
