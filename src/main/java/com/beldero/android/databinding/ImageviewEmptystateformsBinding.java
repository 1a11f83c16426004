/*
 * Gives typed access to the imageview_emptystateforms layout, a FrameLayout containing one
 * ImageView with id fragment_emptystate_noforms_icon. inflate inflates the layout without
 * attaching it through the inflater, optionally adds it to the parent, and then calls bind. bind
 * returns a binding that holds the root and icon, or throws when the icon id is not found.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

public final class ImageviewEmptystateformsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentEmptystateNoformsIcon;

  private ImageviewEmptystateformsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentEmptystateNoformsIcon) {
    this.rootView = rootView;
    this.fragmentEmptystateNoformsIcon = fragmentEmptystateNoformsIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageviewEmptystateformsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, nothing is attached and the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageviewEmptystateformsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.imageview_emptystateforms, parent, false);
    // When attaching, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageviewEmptystateformsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_emptystate_noforms_icon;
      ImageView fragmentEmptystateNoformsIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateNoformsIcon == null) {
        break missingId;
      }

      // This is reached only when the icon was found; the root itself must be a FrameLayout or the
      // cast throws.
      return new ImageviewEmptystateformsBinding((FrameLayout) rootView,
          fragmentEmptystateNoformsIcon);
    }
    // This line is reached only through the break, so the name comes from the id whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
