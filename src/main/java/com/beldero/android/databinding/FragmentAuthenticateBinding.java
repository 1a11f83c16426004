/*
 * Binds the fragment_authenticate layout, whose root RelativeLayout is the only bound view. bind
 * casts the root once and stores it as both rootView and fragmentAuthenticateContainer. Callers
 * therefore reach the same container through getRoot or the public field.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldero.android.R;

public final class FragmentAuthenticateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout fragmentAuthenticateContainer;

  private FragmentAuthenticateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentAuthenticateContainer) {
    this.rootView = rootView;
    this.fragmentAuthenticateContainer = fragmentAuthenticateContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthenticateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthenticateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from the parent here. The optional attach is done below and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_authenticate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAuthenticateBinding bind(@NonNull View rootView) {
    // Needed because the cast below would accept null and leave both fields null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast fails with ClassCastException unless the root element is a RelativeLayout.
    RelativeLayout fragmentAuthenticateContainer = (RelativeLayout) rootView;

    return new FragmentAuthenticateBinding((RelativeLayout) rootView,
        fragmentAuthenticateContainer);
  }
}
