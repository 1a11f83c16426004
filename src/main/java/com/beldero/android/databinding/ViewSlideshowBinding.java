/*
 * Wraps the slideshow layout, a LinearLayout root holding one required CustomWebView, and gives
 * callers a typed reference to that web view. Both inflate overloads end in bind, which throws
 * with the resource name if the web view's id is absent.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.CustomWebView;

public final class ViewSlideshowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; bind builds no binding without it.
   */
  @NonNull
  public final CustomWebView viewSlideshowWebview;

  private ViewSlideshowBinding(@NonNull LinearLayout rootView,
      @NonNull CustomWebView viewSlideshowWebview) {
    this.rootView = rootView;
    this.viewSlideshowWebview = viewSlideshowWebview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSlideshowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSlideshowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root, not the parent, comes back for bind;
    // attaching happens through addView.
    View root = inflater.inflate(R.layout.view_slideshow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSlideshowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_slideshow_webview;
      CustomWebView viewSlideshowWebview = ViewBindings.findChildViewById(rootView, id);
      if (viewSlideshowWebview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the view passed to bind is not a
      // LinearLayout.
      return new ViewSlideshowBinding((LinearLayout) rootView, viewSlideshowWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
