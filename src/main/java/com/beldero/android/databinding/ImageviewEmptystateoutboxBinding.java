/*
 * Binds the imageview_emptystateoutbox layout, a FrameLayout root with one ImageView with id
 * fragment_emptystate_nooutbox_icon. Both inflate overloads end in bind. bind does a single id
 * lookup and then either wraps the root and icon in a new binding or throws an exception naming
 * the missing id.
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

public final class ImageviewEmptystateoutboxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentEmptystateNooutboxIcon;

  private ImageviewEmptystateoutboxBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentEmptystateNooutboxIcon) {
    this.rootView = rootView;
    this.fragmentEmptystateNooutboxIcon = fragmentEmptystateNooutboxIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageviewEmptystateoutboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageviewEmptystateoutboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout's own root, which bind requires;
    // the parent is used only for layout params.
    View root = inflater.inflate(R.layout.imageview_emptystateoutbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageviewEmptystateoutboxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because id is set before the lookup, the failure path below reports exactly this icon id.
      id = R.id.fragment_emptystate_nooutbox_icon;
      ImageView fragmentEmptystateNooutboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEmptystateNooutboxIcon == null) {
        break missingId;
      }

      // Both references are stored once and never change, so the binding reflects the tree at bind
      // time.
      return new ImageviewEmptystateoutboxBinding((FrameLayout) rootView,
          fragmentEmptystateNooutboxIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on the field: no binding exists without its icon.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
