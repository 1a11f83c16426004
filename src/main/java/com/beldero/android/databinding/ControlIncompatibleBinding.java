/*
 * Binds the control_incompatible layout, giving typed access to a RelativeLayout root that holds a
 * TextView and an ImageView found by id. The inflate overloads produce the root and pass it to
 * bind, which checks both ids in order and either builds the instance or throws naming the first
 * missing one. The field named controlImageBackgroundCanvas refers to the root itself, not to a
 * child.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;

/**
 * View binding for the control_incompatible layout.
 */
public final class ControlIncompatibleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Same object as rootView, filled by casting the root rather than by an id lookup.
     */
    @NonNull
    public final RelativeLayout controlImageBackgroundCanvas;

    @NonNull
    public final TextView controlIncompatibleTextview;

    /**
     * An ImageView bound from the incompatibleerror id; the field keeps that id's name as written.
     */
    @NonNull
    public final ImageView incompatibleerror;

    private ControlIncompatibleBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout controlImageBackgroundCanvas,
            @NonNull TextView controlIncompatibleTextview,
            @NonNull ImageView incompatibleerror) {
        this.rootView = rootView;
        this.controlImageBackgroundCanvas = controlImageBackgroundCanvas;
        this.controlIncompatibleTextview = controlIncompatibleTextview;
        this.incompatibleerror = incompatibleerror;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlIncompatibleBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlIncompatibleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached; attachToParent true requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.control_incompatible, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlIncompatibleBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId: {
            // A cast, because findChildViewById never returns the root; a root of another type
            // throws ClassCastException before either lookup.
            RelativeLayout controlImageBackgroundCanvas = (RelativeLayout) rootView;

            // Checked before incompatibleerror, so if both are missing, only this id is reported.
            id = R.id.control_incompatible_textview;
            TextView controlIncompatibleTextview = ViewBindings.findChildViewById(rootView, id);
            if (controlIncompatibleTextview == null) {
                break missingId;
            }

            id = R.id.incompatibleerror;
            ImageView incompatibleerror = ViewBindings.findChildViewById(rootView, id);
            if (incompatibleerror == null) {
                break missingId;
            }

            // Reached only when both lookups returned non-null views.
            return new ControlIncompatibleBinding((RelativeLayout) rootView,
                    controlImageBackgroundCanvas, controlIncompatibleTextview, incompatibleerror);
        }
        // Converts the failed id into its package:type/entry name for the message; it ends in
        // id/incompatibleerror when only the ImageView is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
