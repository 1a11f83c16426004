/*
 * Wraps a layout whose root is itself the title text view, so bind searches no children and simply
 * casts the root. Both inflate methods pass the inflated view to bind, and getRoot and the title
 * field return the same object.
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

public final class TemplateSentitemRetentionperiodItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView templateSentitemRetentionperiodTitle;

  private TemplateSentitemRetentionperiodItemBinding(@NonNull TextView rootView,
      @NonNull TextView templateSentitemRetentionperiodTitle) {
    this.rootView = rootView;
    this.templateSentitemRetentionperiodTitle = templateSentitemRetentionperiodTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateSentitemRetentionperiodItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateSentitemRetentionperiodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the text view itself, which bind requires as its root, while layout
    // params still come from parent.
    View root = inflater.inflate(R.layout.template_sentitem_retentionperiod_item, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateSentitemRetentionperiodItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and produce a binding that holds
    // null, so the failure is raised here, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root that is not a TextView throws ClassCastException here.
    TextView templateSentitemRetentionperiodTitle = (TextView) rootView;

    return new TemplateSentitemRetentionperiodItemBinding((TextView) rootView,
        templateSentitemRetentionperiodTitle);
  }
}
