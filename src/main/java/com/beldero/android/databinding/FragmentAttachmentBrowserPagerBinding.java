/*
 * Binds the fragment_attachment_browser_pager layout, whose root is a CustomViewPager. No id
 * lookup takes place: bind casts the root and stores the same object in both rootView and
 * viewAttachmentBrowserPager.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldero.android.R;
import com.beldero.android.ui.control.CustomViewPager;

public final class FragmentAttachmentBrowserPagerBinding implements ViewBinding {
  @NonNull
  private final CustomViewPager rootView;

  @NonNull
  public final CustomViewPager viewAttachmentBrowserPager;

  private FragmentAttachmentBrowserPagerBinding(@NonNull CustomViewPager rootView,
      @NonNull CustomViewPager viewAttachmentBrowserPager) {
    this.rootView = rootView;
    this.viewAttachmentBrowserPager = viewAttachmentBrowserPager;
  }

  @Override
  @NonNull
  public CustomViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttachmentBrowserPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the pager detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttachmentBrowserPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; if attachToParent is true, it must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_attachment_browser_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttachmentBrowserPagerBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so this check keeps a null root from producing a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a CustomViewPager.
    CustomViewPager viewAttachmentBrowserPager = (CustomViewPager) rootView;

    return new FragmentAttachmentBrowserPagerBinding((CustomViewPager) rootView,
        viewAttachmentBrowserPager);
  }
}
