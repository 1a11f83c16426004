/*
 * Binds a layout whose RelativeLayout root holds one FrameLayout used as a fragment container. The
 * inflate overloads build the root and hand it to bind. bind finds the container by ID and casts
 * the root, and if the container is absent it throws a NullPointerException naming the missing ID.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class ViewTestAuthenticateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout viewTestAuthenticateFragmentContainer;

  private ViewTestAuthenticateBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout viewTestAuthenticateFragmentContainer) {
    this.rootView = rootView;
    this.viewTestAuthenticateFragmentContainer = viewTestAuthenticateFragmentContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTestAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTestAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false gives the root layout params from
    // that parent. addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_test_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTestAuthenticateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.view_test_authenticate_fragment_container;
      FrameLayout viewTestAuthenticateFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewTestAuthenticateFragmentContainer == null) {
        break missingId;
      }

      // The cast assumes the root passed in is a RelativeLayout; any other root type fails here
      // with a ClassCastException.
      return new ViewTestAuthenticateBinding((RelativeLayout) rootView,
          viewTestAuthenticateFragmentContainer);
    }
    // Reached only through the break, with id still holding the ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
