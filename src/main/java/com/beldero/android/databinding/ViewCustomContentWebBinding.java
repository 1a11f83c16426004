/*
 * Wraps a layout whose FrameLayout root also serves as the viewCustomContentWebContent field. bind
 * only null-checks and casts the root, so with no child ids there is no missing-view error path,
 * and the inflate overloads simply pass their result to it.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldero.android.R;

public final class ViewCustomContentWebBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewCustomContentWebContent;

  private ViewCustomContentWebBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewCustomContentWebContent) {
    this.rootView = rootView;
    this.viewCustomContentWebContent = viewCustomContentWebContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomContentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomContentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attaching happens below.
    View root = inflater.inflate(R.layout.view_custom_content_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomContentWebBinding bind(@NonNull View rootView) {
    // Needed because a cast of null succeeds and would leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as rootView; throws ClassCastException if the layout's root is not a
    // FrameLayout.
    FrameLayout viewCustomContentWebContent = (FrameLayout) rootView;

    return new ViewCustomContentWebBinding((FrameLayout) rootView, viewCustomContentWebContent);
  }
}
