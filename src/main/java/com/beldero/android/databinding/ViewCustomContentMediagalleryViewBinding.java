/*
 * Binds a layout with a single FrameLayout root, which is both what getRoot returns and the
 * viewCustomContentMediagalleryViewContent field. Both inflate overloads pass the inflated root to
 * bind, which checks it for null and casts it, with no child lookups that could fail.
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

public final class ViewCustomContentMediagalleryViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout viewCustomContentMediagalleryViewContent;

  private ViewCustomContentMediagalleryViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout viewCustomContentMediagalleryViewContent) {
    this.rootView = rootView;
    this.viewCustomContentMediagalleryViewContent = viewCustomContentMediagalleryViewContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomContentMediagalleryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomContentMediagalleryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_content_mediagallery_view, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomContentMediagalleryViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root from turning into two
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id is searched because the root is the content view; a root that is not a FrameLayout
    // throws ClassCastException.
    FrameLayout viewCustomContentMediagalleryViewContent = (FrameLayout) rootView;

    return new ViewCustomContentMediagalleryViewBinding((FrameLayout) rootView,
        viewCustomContentMediagalleryViewContent);
  }
}
