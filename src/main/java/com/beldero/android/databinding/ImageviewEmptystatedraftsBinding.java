/*
 * Wraps the imageview_emptystatedrafts layout, a FrameLayout root holding one ImageView with id
 * fragment_emptystate_nodrafts_icon. inflate builds the layout and passes the root to bind. bind
 * looks up the icon and either returns a binding that holds both views or throws an exception
 * naming the absent id.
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

public final class ImageviewEmptystatedraftsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView fragmentEmptystateNodraftsIcon;

  private ImageviewEmptystatedraftsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView fragmentEmptystateNodraftsIcon) {
    this.rootView = rootView;
    this.fragmentEmptystateNodraftsIcon = fragmentEmptystateNodraftsIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageviewEmptystatedraftsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageviewEmptystatedraftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent shape the layout params, while
    // inflate still returns this layout's own FrameLayout root.
    View root = inflater.inflate(R.layout.imageview_emptystatedrafts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageviewEmptystatedraftsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragment_emptystate_nodrafts_icon;
      ImageView fragmentEmptystateNodraftsIcon = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with that id exists under the root; id still holds it for the
      // message below.
      if (fragmentEmptystateNodraftsIcon == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; any other root class throws ClassCastException here.
      return new ImageviewEmptystatedraftsBinding((FrameLayout) rootView,
          fragmentEmptystateNodraftsIcon);
    }
    // The name comes from the only id tried, so the message always points at the drafts icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
