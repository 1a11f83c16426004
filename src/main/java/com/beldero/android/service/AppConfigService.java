/*
 * Resolves diagnostic settings keyed by Enums.AppDebug values through three layers: an in-memory
 * map, then a shared-preference entry under the same key, then a default from the loaded app
 * config. Boolean values and their visibility flags share one map, told apart by the
 * "AppConfigVisible" suffix on visibility keys. String values use a second map. Setters always
 * update a map but write to storage only when persist is true, so a non-persisted value lasts only
 * until clearCached or a new instance. Enabled flags skip both layers and are read straight from
 * the config.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.extension.StringExtensions;

import java.util.HashMap;

import javax.inject.Inject;

public class AppConfigService implements IAppConfigService {
    private ILocalStorageHelper _localStorageHelper;
    private IConfigService _configService;
    /**
     * Holds both plain value keys and suffixed visibility keys, and an entry here always wins over
     * storage and config.
     */
    private HashMap<String, Boolean> _cachedDict;
    private HashMap<String, String> _cachedDictString;
    private String _appConfigVisibleSuffix;

    @Inject
    public AppConfigService(ILocalStorageHelper localStorageHelper, IConfigService configService) {
        this._localStorageHelper = localStorageHelper;
        this._configService = configService;
        this._cachedDict = new HashMap<String, Boolean>();
        this._cachedDictString = new HashMap<String, String>();
        // Appended to the enum's toString to form visibility keys, so a visibility flag never
        // overwrites the value stored for the same setting.
        this._appConfigVisibleSuffix = "AppConfigVisible";
    }

    @Override
    public void clearCached() {
        // Only memory is dropped and stored preferences remain, so the next read reloads from
        // storage or falls back to config defaults.
        _cachedDict.clear();
        _cachedDictString.clear();
    }

    /**
     * Removes the value from both the cache and storage so the next read falls back to the config
     * default. The suffixed visibility entry is left in place.
     */
    void removeAppConfigValue(Enums.AppDebug appDebug) {
        String key = appDebug.toString();
        _cachedDict.remove(key);
        _localStorageHelper.RemoveSharePreference(key);
    }

    void removeAppConfigValueString(Enums.AppDebug appDebug) {
        String key = appDebug.toString();
        _cachedDictString.remove(key);
        _localStorageHelper.RemoveSharePreference(key);
    }

    @Override
    public void setAppConfigValue(Enums.AppDebug appDebug, boolean value, boolean persist) {
        String key = appDebug.toString();
        _cachedDict.put(key, value);
        if (persist) {
            _localStorageHelper.SetSharePreferenceBoolValue(key, value);
        }

        // Switching the main debug flag off makes TestPush, Logging and Offline fall back to their
        // config defaults on the next read. This happens whether or not persist is set, and their
        // stored entries are deleted too.
        if (!value && appDebug == Enums.AppDebug.AppDebugMain) {
            removeAppConfigValue(Enums.AppDebug.TestPush);
            removeAppConfigValue(Enums.AppDebug.Logging);
            removeAppConfigValue(Enums.AppDebug.Offline);
        }
    }

    @Override
    public void setAppConfigValueString(Enums.AppDebug appDebug, String value, boolean persist) {
        String key = appDebug.toString();
        _cachedDictString.put(key, value);
        if (persist) {
            _localStorageHelper.SetSharePreferenceStringValue(key, value);
        }
    }

    @Override
    public void setAppConfigValueVisible(Enums.AppDebug appDebug, boolean value, boolean persist) {
        String key = appDebug.toString() + _appConfigVisibleSuffix;
        _cachedDict.put(key, value);
        if (persist) {
            _localStorageHelper.SetSharePreferenceBoolValue(key, value);
        }
    }

    @Override
    public boolean getAppConfigValue(Enums.AppDebug appDebug) {
        String key = appDebug.toString();
        if (_cachedDict.containsKey(key)) {
            return _cachedDict.get(key);
        }

        boolean isValueExists = _localStorageHelper.GetSharePreferenceExists(key);
        boolean result = false;
        // With no stored entry, only these four settings have a config default, and any other
        // value resolves to false.
        if (!isValueExists) {
            if (appDebug == Enums.AppDebug.AppDebugMain) {
                result = _configService.getConfig().settings.diagnostics.appDebug.defaultValue;
            } else if (appDebug == Enums.AppDebug.TestPush) {
                result = _configService.getConfig().settings.diagnostics.testPush.defaultValue;
            } else if (appDebug == Enums.AppDebug.Logging) {
                result = _configService.getConfig().settings.diagnostics.logging.defaultValue;
            } else if (appDebug == Enums.AppDebug.Offline) {
                result = _configService.getConfig().settings.diagnostics.offline.defaultValue;
            }
            // Caches without persisting. For AppDebugMain with a false default, this also runs the
            // reset of the three dependent settings.
            setAppConfigValue(appDebug, result, false);
        } else {
            result = _localStorageHelper.GetSharePreferenceBoolValue(key);
        }
        _cachedDict.put(key, result);
        return result;
    }

    @Override
    public String getAppConfigValueString(Enums.AppDebug appDebug) {
        String key = appDebug.toString();
        if (_cachedDictString.containsKey(key)) {
            return _cachedDictString.get(key);
        }

        String result = StringExtensions.empty();

        // Only BuildBranch has a config default, and any other setting without a stored entry
        // resolves to StringExtensions.empty().
        if (!_localStorageHelper.GetSharePreferenceExists(key)) {
            if (appDebug == Enums.AppDebug.BuildBranch) {
                result = _configService.getConfig().settings.diagnostics.buildBranch.defaultValue;
            }
            // Caches the default without persisting, so storage still has no entry for this key
            // afterwards.
            setAppConfigValueString(appDebug, result, false);
        } else {
            result = _localStorageHelper.GetSharePreferenceStringValue(key);
        }
        _cachedDictString.put(key, result);
        return result;
    }

    @Override
    public boolean getAppConfigVisible(Enums.AppDebug appDebug) {
        String key = appDebug.toString() + _appConfigVisibleSuffix;
        if (_cachedDict.containsKey(key)) {
            return _cachedDict.get(key);
        }
        boolean result = false;
        // Unlike getAppConfigValue, a default visibility is only cached here and never goes
        // through a setter.
        if (!_localStorageHelper.GetSharePreferenceExists(key)) {
            if (appDebug == Enums.AppDebug.AppDebugMain) {
                result = _configService.getConfig().settings.diagnostics.appDebug.visible;
            } else if (appDebug == Enums.AppDebug.BuildBranch) {
                result = _configService.getConfig().settings.diagnostics.buildBranch.visible;
            } else if (appDebug == Enums.AppDebug.TestPush) {
                result = _configService.getConfig().settings.diagnostics.testPush.visible;
            } else if (appDebug == Enums.AppDebug.Logging) {
                result = _configService.getConfig().settings.diagnostics.logging.visible;
            } else if (appDebug == Enums.AppDebug.Offline) {
                result = _configService.getConfig().settings.diagnostics.offline.visible;
            }
        } else {
            result = _localStorageHelper.GetSharePreferenceBoolValue(key);
        }
        _cachedDict.put(key, result);
        return result;
    }

    @Override
    public boolean getAppConfigEnabled(Enums.AppDebug appDebug) {
        // Always read fresh from config, with no cache and no stored override, and false for any
        // value not listed.
        if (appDebug == Enums.AppDebug.AppDebugMain) {
            return _configService.getConfig().settings.diagnostics.appDebug.enabled;
        } else if (appDebug == Enums.AppDebug.BuildBranch) {
            return _configService.getConfig().settings.diagnostics.buildBranch.enabled;
        } else if (appDebug == Enums.AppDebug.TestPush) {
            return _configService.getConfig().settings.diagnostics.testPush.enabled;
        } else if (appDebug == Enums.AppDebug.Logging) {
            return _configService.getConfig().settings.diagnostics.logging.enabled;
        } else if (appDebug == Enums.AppDebug.Offline) {
            return _configService.getConfig().settings.diagnostics.offline.enabled;
        }

        return false;
    }
}
