package com.beldero.android.helper;

import com.beldero.android.core.type.NTXVersion;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Lookup shared by the compatibility helpers. It picks the newest white list whose version is not
 * above the client version.
 */
public class ControlCompatibilityHelperTools {

    private Map<String, ArrayList<String>> _sortedCompatibleControlKeysPerVersion = null;

    /**
     * Tool contructor.
     */
    public ControlCompatibilityHelperTools() {
        _sortedCompatibleControlKeysPerVersion = new HashMap<>();
    }

    /**
     * Check if a control is in the closest white list that is not newer than the given API version.
     *
     * @param controlTypeUniqueId The unique id of the control type.
     * @param apiVersion          The client API version.
     * @param compatibleControls  White lists keyed by version.
     * @return True if the client api version support the control.
     */
    public boolean isControlSupportedInVersion(UUID controlTypeUniqueId, String apiVersion, Map<String, List<UUID>> compatibleControls) {
        if ("00000000-0000-0000-0000-000000000000".equals(controlTypeUniqueId.toString())) {
            throw new NullPointerException("controlTypeUniqueId");
        }
        // A blank or unparsable version is reported as NullPointerException, not
        // IllegalArgumentException, so callers must catch that type.
        if (StringExtensions.isNullOrWhiteSpace(apiVersion)) {
            throw new NullPointerException("apiVersion");
        }

        NTXVersion apiVersionParsed = new NTXVersion();
        if (!NTXVersion.Companion.tryParse(apiVersion, apiVersionParsed)) {
            throw new NullPointerException("can't parse apiVersion " + apiVersion);
        }
        // Get white list version to check (Sorted from min ver to max ver)
        ArrayList<String> compatibleControlKeys = getSortedCompatibleControlKeys(apiVersion, compatibleControls.keySet());

        // Retrieve the closest whitelist to check.
        List<UUID> whitelistToCheck = null;
        NTXVersion whiteListVersionParseToCompare = new NTXVersion();
        for (int i = compatibleControlKeys.size() - 1; i >= 0; i--) {
            String versionWhiteList = compatibleControlKeys.get(i);
            if (NTXVersion.Companion.tryParse(versionWhiteList, whiteListVersionParseToCompare)) {
                if (whiteListVersionParseToCompare.get().compareTo(apiVersionParsed.get()) <= 0) {
                    whitelistToCheck = compatibleControls.get(versionWhiteList);
                    break;
                }
            }
        }

        if (whitelistToCheck == null) {
            throw new IllegalArgumentException("No supported version found for apiVersion " + apiVersion);
        }

        if (whitelistToCheck.contains(controlTypeUniqueId)) {
            return true;
        }
        return false;
    }

    /**
     * Get list of key(sorted from min ver to max ver) from compatibleControls.  This map is also cached.
     *
     * @param apiVersion               The client API version, used as cache key.
     * @param compatibleControlsKeySet The white list versions.
     * @return The versions sorted ascending.
     */
    ArrayList<String> getSortedCompatibleControlKeys(String apiVersion, Collection<String> compatibleControlsKeySet) {
        // The cache is keyed only by apiVersion, not by the key set. It relies on one tools
        // instance serving one unchanging map.
        if (!_sortedCompatibleControlKeysPerVersion.containsKey(apiVersion)) {
            ArrayList<String> versionsList = new ArrayList<>(compatibleControlsKeySet);
            Collections.sort(versionsList, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    NTXVersion o1Parsed = new NTXVersion();
                    NTXVersion o2Parsed = new NTXVersion();
                    if (NTXVersion.Companion.tryParse(o1, o1Parsed) && NTXVersion.Companion.tryParse(o2, o2Parsed)) {
                        return o1Parsed.get().compareTo(o2Parsed.get());
                    }
                    // An unparsable key compares equal to every other key, so its place after
                    // sorting does not follow version order.
                    return 0;
                }
            });
            _sortedCompatibleControlKeysPerVersion.put(apiVersion, versionsList);
        }
        return _sortedCompatibleControlKeysPerVersion.get(apiVersion);
    }
}
