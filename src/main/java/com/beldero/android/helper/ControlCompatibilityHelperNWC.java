package com.beldero.android.helper;

import com.beldero.android.core.contract.IControlCompatibilityHelperNWC;
import com.beldero.android.core.model.Constants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ControlCompatibilityHelperNWC implements IControlCompatibilityHelperNWC {

    private static final String ApiVersion1000 = "1.0.0.0";

    private String _currentMaxVersionSupported;
    private final ControlCompatibilityHelperTools _controlCompatibilityTools = new ControlCompatibilityHelperTools();
    private Map<String, List<UUID>> _compatibleControl;

    public ControlCompatibilityHelperNWC() {
        initializeWhiteLists();
    }

    public String getCurrentMaxVersionSupported() {
        return _currentMaxVersionSupported;
    }

    public void setCurrentMaxVersionSupported(String mobileRuntimeLibraryVersion) {
        // Replaces only the stored maximum; the compatibility map keeps its single entry.
        this._currentMaxVersionSupported = mobileRuntimeLibraryVersion;
    }

    @Override
    public boolean isControlSupportedInVersion(UUID controlTypeId, String mobileRuntimeLibraryVersion) {
        return _controlCompatibilityTools.isControlSupportedInVersion(controlTypeId, mobileRuntimeLibraryVersion, _compatibleControl);
    }

    private void initializeCompatibleControlsInApiVersion1000() {

        // Copied into an ArrayList so the stored list can grow, which the fixed-size list from
        // Arrays.asList does not allow.
        List<UUID> controls = new ArrayList<>(Arrays.asList(Constants.KnownControlTypes.Label,
                Constants.KnownControlTypes.SingleLineTextBox,
                Constants.KnownControlTypes.DateTime,
                Constants.KnownControlTypes.Boolean,
                Constants.KnownControlTypes.GeoLocationPicker,
                Constants.KnownControlTypes.MultiLineTextBox,
                Constants.KnownControlTypes.Choice));
        _compatibleControl.put(ApiVersion1000, controls);
    }

    private void initializeWhiteLists() {
        // The map must be created before version entries are added, or the put call would hit a
        // null field.
        _compatibleControl = new HashMap<>();
        initializeCompatibleControlsInApiVersion1000();

        _currentMaxVersionSupported = ApiVersion1000;
    }

}
