/*
 * Gives typed access to a control_frame layout whose RelativeLayout root holds a WebView, an
 * InlineValidationSummary and a plain View, all found by id. The inflate overloads create the tree
 * and delegate to bind, which checks the children in a fixed order and either builds the instance
 * or throws with the resource name of the first missing id. The background canvas field and
 * getRoot return the same root object.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.InlineValidationSummary;

/**
 * View binding for the control_frame layout.
 */
public final class ControlFrameBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The same RelativeLayout as rootView; bind fills it by casting the root, not by searching for
     * it.
     */
    @NonNull
    public final RelativeLayout controlFrameBackgroundCanvas;

    @NonNull
    public final InlineValidationSummary controlFrameInlineValidationSummary;

    /**
     * Declared only as View, so callers must cast before using anything beyond the base View
     * methods.
     */
    @NonNull
    public final View controlFrameValidationBorder;

    @NonNull
    public final WebView controlFrameWebview;

    private ControlFrameBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout controlFrameBackgroundCanvas,
            @NonNull InlineValidationSummary controlFrameInlineValidationSummary,
            @NonNull View controlFrameValidationBorder, @NonNull WebView controlFrameWebview) {
        this.rootView = rootView;
        this.controlFrameBackgroundCanvas = controlFrameBackgroundCanvas;
        this.controlFrameInlineValidationSummary = controlFrameInlineValidationSummary;
        this.controlFrameValidationBorder = controlFrameValidationBorder;
        this.controlFrameWebview = controlFrameWebview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlFrameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params; attaching is done
        // separately, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.control_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlFrameBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        missingId: {
            // A cast rather than a lookup, because findChildViewById never matches the root
            // itself; a root that is not a RelativeLayout throws ClassCastException before any id
            // is checked.
            RelativeLayout controlFrameBackgroundCanvas = (RelativeLayout) rootView;

            id = R.id.control_frame_inline_validation_summary;
            // The generic return type is inferred from the variable, so a view with this id but of
            // another class throws ClassCastException here instead of reaching the missing-view
            // path.
            InlineValidationSummary controlFrameInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
            if (controlFrameInlineValidationSummary == null) {
                break missingId;
            }

            id = R.id.control_frame_validation_border;
            View controlFrameValidationBorder = ViewBindings.findChildViewById(rootView, id);
            if (controlFrameValidationBorder == null) {
                break missingId;
            }

            // Checked last, so when both the border and the webview are missing, only the border
            // id is reported.
            id = R.id.control_frame_webview;
            WebView controlFrameWebview = ViewBindings.findChildViewById(rootView, id);
            if (controlFrameWebview == null) {
                break missingId;
            }

            return new ControlFrameBinding((RelativeLayout) rootView, controlFrameBackgroundCanvas,
                    controlFrameInlineValidationSummary, controlFrameValidationBorder,
                    controlFrameWebview);
        }
        // id still holds the id whose lookup returned null, so getResourceName yields its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
