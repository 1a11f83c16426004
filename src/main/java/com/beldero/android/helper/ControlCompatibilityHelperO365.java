package com.beldero.android.helper;

import com.beldero.android.core.contract.IControlCompatibilityHelperO365;
import com.beldero.android.core.model.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ControlCompatibilityHelperO365 implements IControlCompatibilityHelperO365 {

    private Map<String, List<UUID>> _compatibleControl;
    private final ControlCompatibilityHelperTools _controlCompatibilityTools = new ControlCompatibilityHelperTools();

    public ControlCompatibilityHelperO365() {
        initializeWhiteLists();
    }

    /**
     * Check if a control is in the white list in this version of the API.
     *
     * @param controlTypeUniqueId The unique id of the control type.
     * @param apiVersion          The client API version.
     * @return True if the client api version support the control.
     */
    @Override
    public boolean isControlSupportedInVersion(UUID controlTypeUniqueId, String apiVersion) {

        // Each helper owns its tools object, so the sorted-key cache inside it only ever sees this
        // helper's map.
        return _controlCompatibilityTools.isControlSupportedInVersion(controlTypeUniqueId, apiVersion, _compatibleControl);
    }

    /**
     * Initialize compatible controls in api v2.
     */
    private void initializeCompatibleControlsInApiVersion200000() {

        ArrayList<UUID> compatible = new ArrayList<>(Arrays.asList(
                Constants.KnownControlTypes.Label,
                Constants.KnownControlTypes.SingleLineTextBox,
                Constants.KnownControlTypes.MultiLineTextBox,
                Constants.KnownControlTypes.DateTime,
                Constants.KnownControlTypes.Choice,
                Constants.KnownControlTypes.GeoLocationPicker,
                Constants.KnownControlTypes.Image,
                Constants.KnownControlTypes.HyperLinkColumn,
                Constants.KnownControlTypes.Html,
                Constants.KnownControlTypes.Line,
                Constants.KnownControlTypes.Panel,
                Constants.KnownControlTypes.Boolean,
                Constants.KnownControlTypes.Button,
                Constants.KnownControlTypes.UnsupportedControl,
                Constants.KnownControlTypes.RepeatingSection,
                Constants.KnownControlTypes.SharePointAttachment,
                Constants.KnownControlTypes.CalculationControl,
                Constants.KnownControlTypes.ListItem,
                Constants.KnownControlTypes.Frame,
                Constants.KnownControlTypes.PeoplePicker,
                Constants.KnownControlTypes.ListLookup
        ));
        // The key must parse as a version, because the lookup sorts and compares keys as versions,
        // not as strings.
        _compatibleControl.put("200.0.0.0", compatible);
    }

    /**
     * Regrouping all white list initliazer.
     * This is called by the constructor.
     */
    private void initializeWhiteLists() {
        // This runs once, from the constructor, and nothing in this class changes the map
        // afterward.
        _compatibleControl = new HashMap<>();
        initializeCompatibleControlsInApiVersion200000();
    }
}
