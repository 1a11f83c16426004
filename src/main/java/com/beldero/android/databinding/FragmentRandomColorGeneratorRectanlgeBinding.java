/*
 * Wraps a layout that has no bound children, so the binding carries only its root view. Because
 * the root is kept as a plain View, bind accepts a root of any type without a cast, and its null
 * check is its only way to fail.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldero.android.R;

public final class FragmentRandomColorGeneratorRectanlgeBinding implements ViewBinding {

    private FragmentRandomColorGeneratorRectanlgeBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    private final View rootView;

    @NonNull
    public static FragmentRandomColorGeneratorRectanlgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRandomColorGeneratorRectanlgeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null because addView is called on it
        // after inflation.
        View root = inflater.inflate(R.layout.fragment_random_color_generator_rectanlge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRandomColorGeneratorRectanlgeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            // Gives a named NullPointerException for a null root, since no cast or lookup would
            // otherwise run.
            throw new NullPointerException("rootView");
        }

        // Needs no child lookups, so any non-null view yields a binding.
        return new FragmentRandomColorGeneratorRectanlgeBinding(rootView);
    }
}
