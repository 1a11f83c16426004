/*
 * Wraps the view_main layout, giving typed access to its CoordinatorLayout root and a material
 * TabLayout child. The root also serves as mainContent, so getRoot and mainContent return the same
 * object. Both inflate overloads end in bind, which casts the root and then looks up the tabs by
 * ID, throwing with the resource name if they are missing.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.beldero.android.R;

/**
 * A view binding for "res/layout/view_main.xml" layout file.
 * A view binding provides direct references to all the views with an ID in this layout.
 * @see ViewBinding
 */
public final class ViewMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView; it is never searched for, so it cannot be reported missing.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout mainTabs;

  private ViewMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout mainContent, @NonNull TabLayout mainTabs) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.mainTabs = mainTabs;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is handled below by addView so bind always gets the layout's own root; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.view_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException
      // before id is set.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.main_tabs;
      TabLayout mainTabs = ViewBindings.findChildViewById(rootView, id);
      if (mainTabs == null) {
        break missingId;
      }

      return new ViewMainBinding((CoordinatorLayout) rootView, mainContent, mainTabs);
    }
    // The only way here is a missing TabLayout, so id always holds R.id.main_tabs at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
