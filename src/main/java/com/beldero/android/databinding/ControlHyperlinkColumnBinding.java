/*
 * Binds the control_hyperlink_column layout, exposing a LinearLayout root and thirteen views found
 * by id: containers, two EditTexts each with a background and a border layout, label TextViews, a
 * disabled-state TextView and an InlineValidationSummary. The inflate overloads create the tree
 * and pass the root to bind, which checks each id in a fixed order. The first missing id aborts
 * the search and raises a NullPointerException that names it, so a binding exists only when every
 * view is present. Callers read the public final fields directly and use getRoot to place the
 * tree.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldero.android.R;
import com.beldero.android.ui.control.InlineValidationSummary;

/**
 * View binding for the control_hyperlink_column layout.
 */
public final class ControlHyperlinkColumnBinding implements ViewBinding {
    /**
     * The inflated root, exposed through getRoot; bind casts it instead of looking it up, and no
     * public field duplicates it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout found under the root by the control_hyperlink_column_border id.
     */
    @NonNull
    public final LinearLayout controlHyperlinkColumnBorder;

    @NonNull
    public final InlineValidationSummary controlHyperlinkColumnInlineValidationSummary;

    /**
     * The only RelativeLayout field; bind requires this id to be declared on a RelativeLayout or a
     * subclass.
     */
    @NonNull
    public final RelativeLayout controlHyperlinkContainerView;

    /**
     * A LinearLayout distinct from the border; both are found by separate ids, and neither is the
     * root.
     */
    @NonNull
    public final LinearLayout controlHyperlinkEnabledView;

    /**
     * A TextView bound from disabled_url_view_hyperlink_column, a different id from either
     * EditText.
     */
    @NonNull
    public final TextView disabledUrlViewHyperlinkColumn;

    /**
     * The name EditText; the next two fields are separate LinearLayouts found by their own
     * _background and _border ids.
     */
    @NonNull
    public final EditText enabledEditHyperlinkColumnName;

    @NonNull
    public final LinearLayout enabledEditHyperlinkColumnNameBackground;

    @NonNull
    public final LinearLayout enabledEditHyperlinkColumnNameBorder;

    /**
     * The url EditText, paired like the name field with its own background and border layouts.
     */
    @NonNull
    public final EditText enabledEditHyperlinkColumnUrl;

    @NonNull
    public final LinearLayout enabledEditHyperlinkColumnUrlBackground;

    @NonNull
    public final LinearLayout enabledEditHyperlinkColumnUrlBorder;

    /**
     * Two label TextViews, one for the name and one for the url, bound from separate ids.
     */
    @NonNull
    public final TextView hyperlinkColumnNameLabel;

    @NonNull
    public final TextView hyperlinkColumnUrlLabel;

    /**
     * Private, so only bind builds instances, after checking all thirteen lookups for null.
     */
    private ControlHyperlinkColumnBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout controlHyperlinkColumnBorder,
            @NonNull InlineValidationSummary controlHyperlinkColumnInlineValidationSummary,
            @NonNull RelativeLayout controlHyperlinkContainerView,
            @NonNull LinearLayout controlHyperlinkEnabledView,
            @NonNull TextView disabledUrlViewHyperlinkColumn,
            @NonNull EditText enabledEditHyperlinkColumnName,
            @NonNull LinearLayout enabledEditHyperlinkColumnNameBackground,
            @NonNull LinearLayout enabledEditHyperlinkColumnNameBorder,
            @NonNull EditText enabledEditHyperlinkColumnUrl,
            @NonNull LinearLayout enabledEditHyperlinkColumnUrlBackground,
            @NonNull LinearLayout enabledEditHyperlinkColumnUrlBorder,
            @NonNull TextView hyperlinkColumnNameLabel, @NonNull TextView hyperlinkColumnUrlLabel) {
        this.rootView = rootView;
        this.controlHyperlinkColumnBorder = controlHyperlinkColumnBorder;
        this.controlHyperlinkColumnInlineValidationSummary = controlHyperlinkColumnInlineValidationSummary;
        this.controlHyperlinkContainerView = controlHyperlinkContainerView;
        this.controlHyperlinkEnabledView = controlHyperlinkEnabledView;
        this.disabledUrlViewHyperlinkColumn = disabledUrlViewHyperlinkColumn;
        this.enabledEditHyperlinkColumnName = enabledEditHyperlinkColumnName;
        this.enabledEditHyperlinkColumnNameBackground = enabledEditHyperlinkColumnNameBackground;
        this.enabledEditHyperlinkColumnNameBorder = enabledEditHyperlinkColumnNameBorder;
        this.enabledEditHyperlinkColumnUrl = enabledEditHyperlinkColumnUrl;
        this.enabledEditHyperlinkColumnUrlBackground = enabledEditHyperlinkColumnUrlBackground;
        this.enabledEditHyperlinkColumnUrlBorder = enabledEditHyperlinkColumnUrlBorder;
        this.hyperlinkColumnNameLabel = hyperlinkColumnNameLabel;
        this.hyperlinkColumnUrlLabel = hyperlinkColumnUrlLabel;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlHyperlinkColumnBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root has no container layout params until it is attached
        // elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlHyperlinkColumnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies only layout params here; attaching is done below and requires
        // that parent to be non-null.
        View root = inflater.inflate(R.layout.control_hyperlink_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind either returns a complete binding or throws, so this method never returns a partly
        // bound one.
        return bind(root);
    }

    @NonNull
    public static ControlHyperlinkColumnBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Any break leaves this block with id holding the id just looked up, which the code after
        // the block turns into the error message.
        missingId: {
            // findChildViewById searches the root's children and their subtrees but never the root
            // itself.
            id = R.id.control_hyperlink_column_border;
            LinearLayout controlHyperlinkColumnBorder = ViewBindings.findChildViewById(rootView, id);
            if (controlHyperlinkColumnBorder == null) {
                break missingId;
            }

            // A view with this id whose class is not InlineValidationSummary makes this assignment
            // throw ClassCastException instead of reaching the missing-view path.
            id = R.id.control_hyperlink_column_inline_validation_summary;
            InlineValidationSummary controlHyperlinkColumnInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
            if (controlHyperlinkColumnInlineValidationSummary == null) {
                break missingId;
            }

            id = R.id.control_hyperlink_container_view;
            RelativeLayout controlHyperlinkContainerView = ViewBindings.findChildViewById(rootView, id);
            if (controlHyperlinkContainerView == null) {
                break missingId;
            }

            id = R.id.control_hyperlink_enabled_view;
            LinearLayout controlHyperlinkEnabledView = ViewBindings.findChildViewById(rootView, id);
            if (controlHyperlinkEnabledView == null) {
                break missingId;
            }

            // Checked before either EditText, so if both this view and the name field are missing,
            // only this id is reported.
            id = R.id.disabled_url_view_hyperlink_column;
            TextView disabledUrlViewHyperlinkColumn = ViewBindings.findChildViewById(rootView, id);
            if (disabledUrlViewHyperlinkColumn == null) {
                break missingId;
            }

            // The name EditText must exist before its background and border are looked up; a
            // missing name stops the search before them.
            id = R.id.enabled_edit_hyperlink_column_name;
            EditText enabledEditHyperlinkColumnName = ViewBindings.findChildViewById(rootView, id);
            if (enabledEditHyperlinkColumnName == null) {
                break missingId;
            }

            id = R.id.enabled_edit_hyperlink_column_name_background;
            LinearLayout enabledEditHyperlinkColumnNameBackground = ViewBindings.findChildViewById(rootView, id);
            if (enabledEditHyperlinkColumnNameBackground == null) {
                break missingId;
            }

            id = R.id.enabled_edit_hyperlink_column_name_border;
            LinearLayout enabledEditHyperlinkColumnNameBorder = ViewBindings.findChildViewById(rootView, id);
            if (enabledEditHyperlinkColumnNameBorder == null) {
                break missingId;
            }

            // The url group is checked after the name group, so a missing url field is reported
            // only when every name view is present.
            id = R.id.enabled_edit_hyperlink_column_url;
            EditText enabledEditHyperlinkColumnUrl = ViewBindings.findChildViewById(rootView, id);
            if (enabledEditHyperlinkColumnUrl == null) {
                break missingId;
            }

            id = R.id.enabled_edit_hyperlink_column_url_background;
            LinearLayout enabledEditHyperlinkColumnUrlBackground = ViewBindings.findChildViewById(rootView, id);
            if (enabledEditHyperlinkColumnUrlBackground == null) {
                break missingId;
            }

            id = R.id.enabled_edit_hyperlink_column_url_border;
            LinearLayout enabledEditHyperlinkColumnUrlBorder = ViewBindings.findChildViewById(rootView, id);
            if (enabledEditHyperlinkColumnUrlBorder == null) {
                break missingId;
            }

            // The labels come last; reaching this point means all eleven earlier views were found.
            id = R.id.hyperlink_column_name_label;
            TextView hyperlinkColumnNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (hyperlinkColumnNameLabel == null) {
                break missingId;
            }

            // Thirteenth and final lookup; passing it leads straight to the constructor.
            id = R.id.hyperlink_column_url_label;
            TextView hyperlinkColumnUrlLabel = ViewBindings.findChildViewById(rootView, id);
            if (hyperlinkColumnUrlLabel == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; a root of another type throws ClassCastException
            // here, after all lookups have succeeded.
            return new ControlHyperlinkColumnBinding((LinearLayout) rootView,
                    controlHyperlinkColumnBorder, controlHyperlinkColumnInlineValidationSummary,
                    controlHyperlinkContainerView, controlHyperlinkEnabledView,
                    disabledUrlViewHyperlinkColumn, enabledEditHyperlinkColumnName,
                    enabledEditHyperlinkColumnNameBackground, enabledEditHyperlinkColumnNameBorder,
                    enabledEditHyperlinkColumnUrl, enabledEditHyperlinkColumnUrlBackground,
                    enabledEditHyperlinkColumnUrlBorder, hyperlinkColumnNameLabel,
                    hyperlinkColumnUrlLabel);
        }
        // Yields the full package:type/entry name of the failed id; for example, one ending in
        // id/hyperlink_column_url_label when only that label is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
