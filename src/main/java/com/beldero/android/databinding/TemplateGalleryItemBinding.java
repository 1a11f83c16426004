/*
 * Inflates the gallery item layout or wraps a view already inflated from it, whose root is itself
 * a CheckableImageView. bind has no children to look up; it casts the root and stores it both as
 * rootView and as the single public field.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldero.android.R;
import com.beldero.android.ui.control.CheckableImageView;

public final class TemplateGalleryItemBinding implements ViewBinding {
  @NonNull
  private final CheckableImageView rootView;

  /**
   * Same object as rootView, since bind fills both fields with the one cast root.
   */
  @NonNull
  public final CheckableImageView templateGalleryItemCheckableImageView;

  private TemplateGalleryItemBinding(@NonNull CheckableImageView rootView,
      @NonNull CheckableImageView templateGalleryItemCheckableImageView) {
    this.rootView = rootView;
    this.templateGalleryItemCheckableImageView = templateGalleryItemCheckableImageView;
  }

  @Override
  @NonNull
  public CheckableImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateGalleryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.template_gallery_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateGalleryItemBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id report, so a null root is rejected here with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckableImageView throws ClassCastException here.
    CheckableImageView templateGalleryItemCheckableImageView = (CheckableImageView) rootView;

    return new TemplateGalleryItemBinding((CheckableImageView) rootView,
        templateGalleryItemCheckableImageView);
  }
}
