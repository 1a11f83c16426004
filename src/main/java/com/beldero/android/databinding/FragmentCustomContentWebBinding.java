/*
 * Binds the fragment_custom_content_web layout, exposing its CustomWebView and ProgressBar under a
 * RelativeLayout root. inflate builds the view tree and bind checks that both children are present
 * before creating the binding.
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
import com.beldero.android.ui.control.CustomWebView;

public final class FragmentCustomContentWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomWebView fragmentCustomContentWebCustomWebView;

  @NonNull
  public final ProgressBar fragmentCustomContentWebProgressBar;

  private FragmentCustomContentWebBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomWebView fragmentCustomContentWebCustomWebView,
      @NonNull ProgressBar fragmentCustomContentWebProgressBar) {
    this.rootView = rootView;
    this.fragmentCustomContentWebCustomWebView = fragmentCustomContentWebCustomWebView;
    this.fragmentCustomContentWebProgressBar = fragmentCustomContentWebProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomContentWebBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with no parent and no attachment; the caller adds
    // the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomContentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_content_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomContentWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The web view is looked up first, so if it is missing id stays on its id, the progress bar
      // is never searched, and the thrown message names the web view.
      id = R.id.fragment_custom_content_web_custom_webView;
      CustomWebView fragmentCustomContentWebCustomWebView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCustomContentWebCustomWebView == null) {
        break missingId;
      }

      id = R.id.fragment_custom_content_web_progress_bar;
      ProgressBar fragmentCustomContentWebProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCustomContentWebProgressBar == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views; the root cast requires a
      // RelativeLayout.
      return new FragmentCustomContentWebBinding((RelativeLayout) rootView,
          fragmentCustomContentWebCustomWebView, fragmentCustomContentWebProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
