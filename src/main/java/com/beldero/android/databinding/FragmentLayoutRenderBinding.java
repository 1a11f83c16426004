/*
 * Wraps a layout whose only bound view is its RelativeLayout root, reachable both through getRoot
 * and through the lrfContainer field. Both inflate methods end in bind, which performs no child
 * lookups and so cannot fail on a missing id.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.beldero.android.R;

public final class FragmentLayoutRenderBinding implements ViewBinding {

    private FragmentLayoutRenderBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout lrfContainer) {
        this.rootView = rootView;
        this.lrfContainer = lrfContainer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    private final RelativeLayout rootView;

    public final RelativeLayout lrfContainer;

    public static FragmentLayoutRenderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentLayoutRenderBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_layout_render, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLayoutRenderBinding bind(View rootView) {
        if (rootView == null) {
            // Fails with a named NullPointerException before the cast is reached.
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails this cast with ClassCastException; lrfContainer and
        // rootView end up as the same object.
        RelativeLayout lrfContainer = (RelativeLayout) rootView;

        return new FragmentLayoutRenderBinding((RelativeLayout) rootView, lrfContainer);
    }
}
