/*
 * Wraps a layout made of a single CustomViewPager, which is both the root returned by getRoot and
 * the listingViewpager field. Inflation hands the new view to bind, which only checks for null and
 * casts, so no child lookup can fail.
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

public final class FragmentListingPagerBinding implements ViewBinding {

    @NonNull
    private final CustomViewPager rootView;

    @NonNull
    public final CustomViewPager listingViewpager;

    private FragmentListingPagerBinding(@NonNull CustomViewPager rootView,
            @NonNull CustomViewPager listingViewpager) {
        this.rootView = rootView;
        this.listingViewpager = listingViewpager;
    }

    @Override
    @NonNull
    public CustomViewPager getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentListingPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentListingPagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets its layout parameters be built while leaving
        // attachment to addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_listing_pager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentListingPagerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not a CustomViewPager.
        CustomViewPager listingViewpager = (CustomViewPager) rootView;

        return new FragmentListingPagerBinding((CustomViewPager) rootView, listingViewpager);
    }
}
