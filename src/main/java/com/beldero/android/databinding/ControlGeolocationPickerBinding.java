/*
 * Binds the control_geolocation_picker layout, exposing its LinearLayout root and eight
 * descendants: three ImageButtons, a TextView, two LinearLayouts, a RelativeLayout and an
 * InlineValidationSummary. Each inflate overload turns the layout into a view tree and hands the
 * root to bind, which looks up all eight ids one after another under that root. Only when every
 * lookup succeeds is the private constructor called, so a constructed binding never holds a null
 * field. The first failed lookup ends the search and raises a NullPointerException that names that
 * id, so later gaps stay unreported until the first one is resolved.
 */
package com.beldero.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
 * View for the geolocation picker.
 */
public final class ControlGeolocationPickerBinding implements ViewBinding {
    /**
     * The inflated root, returned by getRoot; unlike the other fields it is not looked up by id.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LinearLayout found by id under the root; the lookup succeeds only if the view with this id
     * is a LinearLayout, otherwise the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout controlGeolocationPickerActionButtonContainer;

    @NonNull
    public final LinearLayout controlGeolocationPickerBorder;

    /**
     * Typed as RelativeLayout, so the layout must declare this id on a RelativeLayout or a
     * subclass of it.
     */
    @NonNull
    public final RelativeLayout controlGeolocationPickerContainerView;

    /**
     * Three ImageButton fields are bound, each to its own id, and bind checks them in the order
     * current_location, delete_location, open.
     */
    @NonNull
    public final ImageButton controlGeolocationPickerCurrentLocation;

    /**
     * A TextView, so any TextView subclass declared with this id also satisfies the lookup.
     */
    @NonNull
    public final TextView controlGeolocationPickerCurrentLocationText;

    @NonNull
    public final ImageButton controlGeolocationPickerDeleteLocation;

    /**
     * A view of the project's own InlineValidationSummary type, resolved like the platform widgets
     * through findChildViewById.
     */
    @NonNull
    public final InlineValidationSummary controlGeolocationPickerInlineValidationSummary;

    @NonNull
    public final ImageButton controlGeolocationPickerOpen;

    /**
     * Takes the root plus every bound view in declaration order; only bind calls it, after all
     * eight null checks have passed.
     */
    private ControlGeolocationPickerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout controlGeolocationPickerActionButtonContainer,
            @NonNull LinearLayout controlGeolocationPickerBorder,
            @NonNull RelativeLayout controlGeolocationPickerContainerView,
            @NonNull ImageButton controlGeolocationPickerCurrentLocation,
            @NonNull TextView controlGeolocationPickerCurrentLocationText,
            @NonNull ImageButton controlGeolocationPickerDeleteLocation,
            @NonNull InlineValidationSummary controlGeolocationPickerInlineValidationSummary,
            @NonNull ImageButton controlGeolocationPickerOpen) {
        this.rootView = rootView;
        this.controlGeolocationPickerActionButtonContainer = controlGeolocationPickerActionButtonContainer;
        this.controlGeolocationPickerBorder = controlGeolocationPickerBorder;
        this.controlGeolocationPickerContainerView = controlGeolocationPickerContainerView;
        this.controlGeolocationPickerCurrentLocation = controlGeolocationPickerCurrentLocation;
        this.controlGeolocationPickerCurrentLocationText = controlGeolocationPickerCurrentLocationText;
        this.controlGeolocationPickerDeleteLocation = controlGeolocationPickerDeleteLocation;
        this.controlGeolocationPickerInlineValidationSummary = controlGeolocationPickerInlineValidationSummary;
        this.controlGeolocationPickerOpen = controlGeolocationPickerOpen;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlGeolocationPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root without layout params from a container until
        // it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlGeolocationPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching even when a parent is given, so a caller who passes
        // attachToParent true must also pass a non-null parent for addView.
        View root = inflater.inflate(R.layout.control_geolocation_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Any view missing from the inflated layout makes bind throw here, so an inflate call
        // never returns a partial binding.
        return bind(root);
    }

    @NonNull
    public static ControlGeolocationPickerBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the failure message can name the missing view.
        int id;
        // Labelled block: any break skips the constructor call and falls through to the throw
        // below with id set to the lookup that failed.
        missingId: {
            // The action button container is checked first, so it is the one reported if several
            // ids are missing.
            id = R.id.control_geolocation_picker_action_button_container;
            LinearLayout controlGeolocationPickerActionButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (controlGeolocationPickerActionButtonContainer == null) {
                break missingId;
            }

            id = R.id.control_geolocation_picker_border;
            LinearLayout controlGeolocationPickerBorder = ViewBindings.findChildViewById(rootView, id);
            if (controlGeolocationPickerBorder == null) {
                break missingId;
            }

            // Searched among the root's children and their descendants; the root itself is never
            // matched, even if it carries this id.
            id = R.id.control_geolocation_picker_container_view;
            RelativeLayout controlGeolocationPickerContainerView = ViewBindings.findChildViewById(rootView, id);
            if (controlGeolocationPickerContainerView == null) {
                break missingId;
            }

            id = R.id.control_geolocation_picker_current_location;
            ImageButton controlGeolocationPickerCurrentLocation = ViewBindings.findChildViewById(rootView, id);
            if (controlGeolocationPickerCurrentLocation == null) {
                break missingId;
            }

            // If both current_location_text and open are absent, only current_location_text
            // appears in the message, because the block exits on the first null.
            id = R.id.control_geolocation_picker_current_location_text;
            TextView controlGeolocationPickerCurrentLocationText = ViewBindings.findChildViewById(rootView, id);
            if (controlGeolocationPickerCurrentLocationText == null) {
                break missingId;
            }

            id = R.id.control_geolocation_picker_delete_location;
            ImageButton controlGeolocationPickerDeleteLocation = ViewBindings.findChildViewById(rootView, id);
            if (controlGeolocationPickerDeleteLocation == null) {
                break missingId;
            }

            id = R.id.control_geolocation_picker_inline_validation_summary;
            InlineValidationSummary controlGeolocationPickerInlineValidationSummary = ViewBindings.findChildViewById(rootView, id);
            if (controlGeolocationPickerInlineValidationSummary == null) {
                break missingId;
            }

            // The last lookup; passing it means all eight views exist with the expected types.
            id = R.id.control_geolocation_picker_open;
            ImageButton controlGeolocationPickerOpen = ViewBindings.findChildViewById(rootView, id);
            if (controlGeolocationPickerOpen == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; any other root type throws ClassCastException only
            // at this point, after every lookup has already succeeded.
            return new ControlGeolocationPickerBinding((LinearLayout) rootView,
                    controlGeolocationPickerActionButtonContainer, controlGeolocationPickerBorder,
                    controlGeolocationPickerContainerView, controlGeolocationPickerCurrentLocation,
                    controlGeolocationPickerCurrentLocationText, controlGeolocationPickerDeleteLocation,
                    controlGeolocationPickerInlineValidationSummary, controlGeolocationPickerOpen);
        }
        // Turns the recorded id into its full package:type/entry name, e.g. one ending in
        // id/control_geolocation_picker_open when only that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
