/*
 * Wraps the view_repeating_section_item layout, holding typed references to its ScrollView root
 * and one FrameLayout child. Both inflate overloads inflate without attaching, add the root to the
 * parent only when asked, and then call bind. bind looks up the FrameLayout by ID and throws,
 * naming the resource, if it is absent; otherwise it casts the root and builds the binding. The
 * two fields are final and set once.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

/**
 * A view binding for "res/layout/view_repeating_section_item.xml" layout file.
 * A view binding provides direct references to all the views with an ID in this layout.
 * @see ViewBinding
 */
public final class ViewRepeatingSectionItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Checked at bind time, so a binding never exists without this frame.
   */
  @NonNull
  public final FrameLayout viewRepeatingSectionItemLrc;

  private ViewRepeatingSectionItemBinding(@NonNull ScrollView rootView,
      @NonNull FrameLayout viewRepeatingSectionItemLrc) {
    this.rootView = rootView;
    this.viewRepeatingSectionItemLrc = viewRepeatingSectionItemLrc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRepeatingSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned detached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRepeatingSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails in addView rather than in bind.
    View root = inflater.inflate(R.layout.view_repeating_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRepeatingSectionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup; id is assigned before the search so the exception below can name it.
      id = R.id.view_repeating_section_item_lrc;
      FrameLayout viewRepeatingSectionItemLrc = ViewBindings.findChildViewById(rootView, id);
      if (viewRepeatingSectionItemLrc == null) {
        break missingId;
      }

      // The root must be a ScrollView; any other type throws ClassCastException here, after the
      // child was found.
      return new ViewRepeatingSectionItemBinding((ScrollView) rootView,
          viewRepeatingSectionItemLrc);
    }
    // Reached only when the FrameLayout is missing, so the message always names
    // view_repeating_section_item_lrc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
