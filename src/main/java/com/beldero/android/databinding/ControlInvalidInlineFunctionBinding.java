/*
 * Wraps the control_invalid_inline_function layout, whose root is itself a TextView, so the
 * exposed title field and the root are the same object. Both inflate methods end in bind, which
 * looks nothing up and only casts the given view.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldero.android.R;

public final class ControlInvalidInlineFunctionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView controlInvalidInlineFunctionTitle;

  private ControlInvalidInlineFunctionBinding(@NonNull TextView rootView,
      @NonNull TextView controlInvalidInlineFunctionTitle) {
    this.rootView = rootView;
    this.controlInvalidInlineFunctionTitle = controlInvalidInlineFunctionTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlInvalidInlineFunctionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlInvalidInlineFunctionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_invalid_inline_function, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlInvalidInlineFunctionBinding bind(@NonNull View rootView) {
    // No child lookup exists here, so the only failure checked is a null argument; a root that is
    // not a TextView fails instead with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView controlInvalidInlineFunctionTitle = (TextView) rootView;

    return new ControlInvalidInlineFunctionBinding((TextView) rootView,
        controlInvalidInlineFunctionTitle);
  }
}
