/*
 * Binds the control_image layout, giving typed access to a RelativeLayout root and three views
 * found under it: an ImageView, an InlineValidationSummary and a plain View. The inflate overloads
 * inflate the layout and delegate to bind, which checks the three ids in order and either builds
 * the instance or throws naming the first missing id. The background canvas field and getRoot
 * return the same root object.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.InlineValidationSummary;

/**
 * View binding for the control_image layout.
 */
public final class ControlImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same object as rootView; bind takes it by casting the root, since lookups never match
     * the root itself.
     */
    @NonNull
    public final RelativeLayout controlImageBackgroundCanvas;

    @NonNull
    public final ImageView controlImageImageView;

    @NonNull
    public final InlineValidationSummary controlImageInlineValidationSummary;

    /**
     * Typed only as View, so any view type declared with this id passes the lookup.
     */
    @NonNull
    public final View controlImageValidationBorder;

    private ControlImageBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout controlImageBackgroundCanvas,
            @NonNull ImageView controlImageImageView,
            @NonNull InlineValidationSummary controlImageInlineValidationSummary,
            @NonNull View controlImageValidationBorder) {
        this.rootView = rootView;
        this.controlImageBackgroundCanvas = controlImageBackgroundCanvas;
        this.controlImageImageView = controlImageImageView;
        this.controlImageInlineValidationSummary = controlImageInlineValidationSummary;
        this.controlImageValidationBorder = controlImageValidationBorder;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; a non-null parent here only supplies layout params, and
        // attaching below requires it.
        View root = inflater.inflate(R.layout.control_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlImageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId: {
            // Casting before any lookup means a root that is not a RelativeLayout throws
            // ClassCastException before any id is checked.
            RelativeLayout controlImageBackgroundCanvas = (RelativeLayout) rootView;

            // Checked first, so if the image view and the border are both missing, only the image
            // view id is reported.
            id = R.id.control_image_imageView;
            ImageView controlImageImageView = ViewBindings.findChildViewById(rootView, id);
            if (controlImageImageView == null) {
                break missingId;
            }

            id = R.id.control_image_inline_validation_summary;
            InlineValidationSummary controlImageInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
            if (controlImageInlineValidationSummary == null) {
                break missingId;
            }

            id = R.id.control_image_validation_border;
            // Any view class satisfies this lookup, since the result is only assigned to a View.
            View controlImageValidationBorder = ViewBindings.findChildViewById(rootView, id);
            if (controlImageValidationBorder == null) {
                break missingId;
            }

            return new ControlImageBinding((RelativeLayout) rootView, controlImageBackgroundCanvas,
                    controlImageImageView, controlImageInlineValidationSummary,
                    controlImageValidationBorder);
        }
        // id still holds the lookup that returned null, so the message names that view's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
