package com.beldero.android.helper;

import com.beldero.android.core.contract.IControlCompatibilityHelperOnPrem;
import com.beldero.android.core.model.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ControlCompatibilityHelperOnPrem implements IControlCompatibilityHelperOnPrem {

    private Map<String, List<UUID>> _compatibleControl;
    private String _currentMaxVersionSupported;
    private final ControlCompatibilityHelperTools _controlCompatibilityTools = new ControlCompatibilityHelperTools();

    public ControlCompatibilityHelperOnPrem() {
        initializeWhiteLists();
    }

    /**
     * Getter and setter
     */
    public String getCurrentMaxVersionSupported() {
        return _currentMaxVersionSupported;
    }

    public void setCurrentMaxVersionSupported(String currentMaxVersionSupported) {
        _currentMaxVersionSupported = currentMaxVersionSupported;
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
        return _controlCompatibilityTools.isControlSupportedInVersion(controlTypeUniqueId, apiVersion, _compatibleControl);
    }

    /**
     * Initialize compatible controls in api v2.1.0.0 (default).
     */
    private void initializeCompatibleControlsInDefaultApiVersion() {
        // Arrays.asList gives a fixed-size list. Later versions copy it into an ArrayList before
        // adding, so this base list is never modified.
        List<UUID> compatible = Arrays.asList(
                Constants.KnownControlTypes.Label,
                Constants.KnownControlTypes.SingleLineTextBox,
                Constants.KnownControlTypes.MultiLineTextBox,
                Constants.KnownControlTypes.DateTime,
                Constants.KnownControlTypes.Choice,
                Constants.KnownControlTypes.HyperLinkColumn,
                Constants.KnownControlTypes.Image,
                Constants.KnownControlTypes.Html,
                Constants.KnownControlTypes.Line,
                Constants.KnownControlTypes.Panel,
                Constants.KnownControlTypes.Boolean,
                Constants.KnownControlTypes.Button,
                Constants.KnownControlTypes.UnsupportedControl,
                Constants.KnownControlTypes.SharePointAttachment,
                Constants.KnownControlTypes.ListItem,
                Constants.KnownControlTypes.Frame
        );
        _compatibleControl.put("2.1.0.0", compatible);
    }

    /**
     * Initialize compatible controls in api v2.2.
     */
    private void initializeCompatibleControlsInApiVersion2200() {
        List<UUID> compatible = new ArrayList<>(_compatibleControl.get("2.1.0.0"));
        compatible.add(Constants.KnownControlTypes.PeoplePicker);
        compatible.add(Constants.KnownControlTypes.GeoLocationPicker);
        _compatibleControl.put("2.2.0.0", compatible);
    }

    /**
     * Initialize compatible controls in api v2.2.1.0
     */
    private void initializeCompatibleControlsInApiVersion2210() {
        List<UUID> compatible = new ArrayList<>(_compatibleControl.get("2.2.0.0"));
        compatible.add(Constants.KnownControlTypes.RepeatingSection);
        _compatibleControl.put("2.2.1.0", compatible);
    }

    /**
     * Initialize compatible controls in api v2.3.0.0
     */
    private void initializeCompatibleControlsInApiVersion2300() {
        List<UUID> compatible = new ArrayList<>(_compatibleControl.get("2.2.1.0"));
        compatible.add(Constants.KnownControlTypes.CalculationControl);
        _compatibleControl.put("2.3.0.0", compatible);
    }

    /**
     * Initilize compatible controls in api v2.3.2.0
     */
    private void InitializeCompatibleControlsInApiVersion2320() {
        ArrayList<UUID> compatible = new ArrayList<>(_compatibleControl.get("2.3.0.0"));
        _compatibleControl.put("2.3.2.0", compatible);
    }

    /**
     * Initilize compatible controls in api v2.6.0.0
     */
    private void InitializeCompatibleControlsInApiVersion2600() {
        List<UUID> compatible = new ArrayList<>(_compatibleControl.get("2.3.2.0"));
        compatible.add(Constants.KnownControlTypes.ListLookup);
        _compatibleControl.put("2.6.0.0", compatible);
    }

    /**
     * Regrouping all white list initliazer.
     * This is called by the constructor.
     */
    private void initializeWhiteLists() {
        // Order matters: each initializer reads the key written by the one before it.
        _compatibleControl = new HashMap<>();
        initializeCompatibleControlsInDefaultApiVersion();
        initializeCompatibleControlsInApiVersion2200();
        initializeCompatibleControlsInApiVersion2210();
        initializeCompatibleControlsInApiVersion2300();
        InitializeCompatibleControlsInApiVersion2320();
        InitializeCompatibleControlsInApiVersion2600();

        // This value is only stored and exposed through the getter and setter; the lookup never
        // reads it.
        _currentMaxVersionSupported = "2.6.0.0";
    }
}
