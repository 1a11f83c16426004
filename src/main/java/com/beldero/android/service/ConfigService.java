/*
 * Builds the app's runtime configuration by merging a base config JSON with an optional override
 * JSON, and caches the result in memory. ensureFilesStoredLocally copies both files from the
 * packaged assets into local storage. createMergedConfig then reads both local copies and merges
 * the override into the base in place. The merged result is written back as _nmConfigMerged.json,
 * has its display names localized, and is published through the volatile _nmConfig. getConfig
 * loads it lazily under a shared lock and reuses the merged file when it exists. refresh,
 * refreshConfigOnAppUpdate and the over-the-air archive import all rebuild the merged config.
 */
package com.beldero.android.service;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILocalizationHelper;
import com.beldero.android.core.model.Diagnostic.NMParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.configuration.AppStudio.ASAppConfig;
import com.beldero.android.core.model.configuration.AppStudio.ASConfig;
import com.beldero.android.core.model.configuration.AppStudio.ASDeeplinkDefaults;
import com.beldero.android.core.model.configuration.AppStudio.ASLogonEntry;
import com.beldero.android.core.model.configuration.AppStudio.ASNavigationNode;
import com.beldero.android.core.model.configuration.AppStudio.ASSettings;
import com.beldero.android.core.model.configuration.AppStudio.ASSettingsDiagnostics;
import com.beldero.android.core.model.configuration.AppStudio.ASSettingsOptions;
import com.beldero.android.core.model.configuration.AppStudio.ASSettingsSecurity;
import com.beldero.android.core.model.configuration.AppStudio.ASTheme;
import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.ASAppSetting;
import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.ASAppSettingBoolean;
import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.ASAppSettingInteger;
import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.ASAppSettingString;
import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.ASCachedDataRetentionPeriod;
import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.ASSentItemsRetentionPeriod;
import com.beldero.android.core.model.configuration.NM.AppConfig;
import com.beldero.android.core.model.configuration.NM.CachedDataRetentionPeriod;
import com.beldero.android.core.model.configuration.NM.Config;
import com.beldero.android.core.model.configuration.NM.DeeplinkDefaults;
import com.beldero.android.core.model.configuration.NM.LogonEntry;
import com.beldero.android.core.model.configuration.NM.NavigationNode;
import com.beldero.android.core.model.configuration.NM.PushNotifications;
import com.beldero.android.core.model.configuration.NM.SentItemsRetentionPeriod;
import com.beldero.android.core.model.configuration.NM.Settings;
import com.beldero.android.core.model.configuration.NM.SettingsDiagnostics;
import com.beldero.android.core.model.configuration.NM.SettingsOptions;
import com.beldero.android.core.model.configuration.NM.SettingsSecurity;
import com.beldero.android.core.model.configuration.NM.SettingsTypes.AppSetting;
import com.beldero.android.core.model.configuration.NM.SettingsTypes.AppSettingBoolean;
import com.beldero.android.core.model.configuration.NM.SettingsTypes.AppSettingInteger;
import com.beldero.android.core.model.configuration.NM.SettingsTypes.AppSettingString;
import com.beldero.android.core.model.configuration.NM.Theme;
import com.beldero.android.core.model.configuration.NM.ZincSettings;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NMParametersHelper;
import com.beldero.android.helper.NTXLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigService implements IConfigService {
    private static final Logger log = LoggerFactory.getLogger(ConfigService.class);
    /**
     * Static, so every ConfigService instance serializes its loads and rebuilds of _nmConfig on
     * the same monitor.
     */
    private static final Object _nmConfigSyncObject = new Object();
    private Context _context;
    private ILocalStorageHelper _localStorageHelper;
    private IJsonHelper _jsonHelper;
    private ILocalizationHelper _localizationHelper;
    private IDateTimeHelper _dateTimeHelper;
    /**
     * Set to the parsed override config on each successful merge pass, before the merge runs.
     */
    private ASConfig _appStudioConfig;
    /**
     * Volatile so the unlocked fast path in getConfig sees a fully published Config; null means
     * not yet loaded or currently being rebuilt by refresh.
     */
    private volatile Config _nmConfig = null;

    /**
     * Only stores the injected collaborators; no file is read until getConfig or refresh is first
     * called.
     */
    @Inject
    public ConfigService(Context context, ILocalStorageHelper localStorageHelper, IJsonHelper jsonHelper, ILocalizationHelper localizationHelper, IDateTimeHelper dateTimeHelper) {
        _context = context;
        _localStorageHelper = localStorageHelper;
        _jsonHelper = jsonHelper;
        _localizationHelper = localizationHelper;
        _dateTimeHelper = dateTimeHelper;
    }

    /**
     * Rebuilds the merged config under the lock; assetsUpdated is passed on to decide whether the
     * packaged files overwrite the local copies.
     */
    @Override
    public void refresh(boolean assetsUpdated) {
        synchronized (_nmConfigSyncObject) {
            // Clearing the cache first makes concurrent getConfig callers miss the fast path and
            // block on the lock, so they receive the rebuilt config rather than the old one.
            _nmConfig = null;
            Config mergedConfig = createMergedConfig(assetsUpdated);
            // Localizing before assignment means readers never observe a Config with unlocalized
            // display names.
            _localizationHelper.localizeConfigDisplayNames(mergedConfig);
            _nmConfig = mergedConfig;
        }
    }

    /**
     * Detects that a newer app package ships different config files by comparing the versions in
     * the packaged assets against the loaded config. For example, loaded configVersion 5 and
     * packaged 6 forces refresh(true), which recopies both assets over the local files, and
     * returns true.
     */
    @Override
    public boolean refreshConfigOnAppUpdate() {
        // Both readers return 0 when the asset cannot be read or is empty, so a read failure
        // against a loaded nonzero version also triggers a refresh.
        long currentVerNM = fetchPackageNmConfigVersion();
        long currentVerAS = fetchPackageAppStudioConfigVersion();

        // getConfig loads the config first if nothing is cached yet.
        Config currentConfig = getConfig();

        if (currentConfig.configVersion != currentVerNM || currentConfig.appStudioConfigVersion != currentVerAS) {
            refresh(true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses double-checked locking: an unlocked read of the volatile field, then a locked recheck
     * before loading.
     */
    @Override
    public Config getConfig() {
        if (_nmConfig != null) {
            return _nmConfig;
        }

    synchronized(_nmConfigSyncObject) {
        // Rechecked inside the lock because another thread may have finished loading while this
        // one waited.
        if (_nmConfig == null) {
            final String nmConfigMergedFilePath = getLocalFilePath("config", "_nmConfigMerged.json");

            // A saved merged file is reused as-is, so a cold start skips copying and merging.
            // Without one, a full merge runs with assetsUpdated false, which keeps any existing
            // local copies.
            boolean fileExist = _localStorageHelper.exists(_localStorageHelper.getFullLocalPath(nmConfigMergedFilePath));

            Config config;
            if (!fileExist)
            {
                config = createMergedConfig(false);
            }
            else
            {
                config = readNmConfigMergedFile();
            }
            // The merged file is saved before localization, so display names are localized again
            // on every load.
            _localizationHelper.localizeConfigDisplayNames(config);
            _nmConfig = config;
        }

        return _nmConfig;
    }
    }

    /**
     * When the custom server config asset is packaged, copies it to internal storage and imports
     * it through the same path as an over-the-air archive. That path ends in refresh(false).
     */
    @Override
    public void handleCustomServerConfigs() {
        if (isCustomO365ServerConfigExists()) {
            String assetPath = String.format("%s/%s", "config", "o365ServerConfig.nintexmobileconfig");
            Uri inputUri = _localStorageHelper.copyAssetFileToInternalStorage(assetPath);

            handleOTAConfigs(inputUri, "file");
        }
    }

    /**
     * Lists the assets' config folder and looks for an exact file-name match. A null listing or an
     * IOException yields false.
     */
    @Override
    public boolean isCustomO365ServerConfigExists() {
        String [] list;
        AssetManager assetManager = _context.getAssets();

        try {
            list = assetManager.list("config");
            if (list != null) {
                return Arrays.asList(list).contains("o365ServerConfig.nintexmobileconfig");
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }

        return false;
    }


    //region Over The Air Apis
    @Override
    public void handleOTAConfigs(Uri inputUri, String scheme) {
        // Stages the incoming archive under /temp/, extracts it there, and copies the extracted
        // files into the local config folder. It then rebuilds the merged config from those local
        // files.
        try {
            // Clearing /temp/ first keeps files left over from an earlier import from being copied
            // into config along with the new ones.
            if (_localStorageHelper.existsLocal("/temp/")) {
                _localStorageHelper.deleteLocalFolder("/temp/");
            }
            File archiveFile = _localStorageHelper.createLocalFileAsync("/temp/", "config.zip");

            // A content scheme is read through the ContentResolver and a file scheme by its path.
            // Both comparisons ignore case, so "FILE" also matches.
            if (StringExtensions.equalsIgnoreCase(scheme,"content"))
            {
                _localStorageHelper.copyFileUsingContentResolver(inputUri,archiveFile.getPath());
            }
            else if (StringExtensions.equalsIgnoreCase(scheme,"file"))
            {
                String sourceFile = inputUri.getPath();

                _localStorageHelper.copyFile(sourceFile, archiveFile);
            }

            // The archive is extracted in place under /temp/, next to config.zip.
            _localStorageHelper.unpackZip(archiveFile, "/temp/", false);

            // The zip is deleted before the directory copy so the archive itself is not copied
            // into the config folder.
            _localStorageHelper.deleteLocalFileAsync("/temp/" + "config.zip");

            _localStorageHelper.copyDirectoryLocal("/temp/", "config");

            _localStorageHelper.deleteLocalFileAsync("/temp/");

            // refresh(false) keeps the just-imported local files, because ensureFilesStoredLocally
            // only recopies assets when they are missing. The merged file is still rebuilt from
            // them.
            refresh(false);
        } catch (IOException e) {
            // On an IOException the refresh is skipped, so the cached config stays as it was.
            e.printStackTrace();
        }
    }
    //endregion

    @Override
    public boolean isCorporateBrandingBuild() {
        // mergeAppStudioConfigIntoNmConfig copies the override file's version into
        // appStudioConfigVersion, so a nonzero value marks a merged override.
        return getConfig().appStudioConfigVersion != 0;
    }

    @Override
    public boolean isValidCorporateBrandingBuild() {
        // Reads _nmConfig directly, so getConfig or refresh must have loaded it first. Only Trial
        // and Demo subscriptions with an expiry date can be invalid. For example, an expiry of
        // tomorrow gives true and one of yesterday gives false; every other case returns true.
        if ((_nmConfig.appConfig.subscriptionType == Enums.AppSubscriptionType.Trial || _nmConfig.appConfig.subscriptionType == Enums.AppSubscriptionType.Demo)) {
            if (_nmConfig.appConfig.appLicenseExpiry != null) {
                return _nmConfig.appConfig.appLicenseExpiry.after(_dateTimeHelper.getCurrentDate());
            }
        }
        return true;
    }

    @Override
    public boolean isProductionBuild() {
        // Also reads _nmConfig directly and needs a loaded config.
        return _nmConfig.appConfig.subscriptionType == Enums.AppSubscriptionType.Production;
    }

    @Override
    public int getDefaultSentItemsRetentionPeriod() {
        // Returns the length of the first period flagged isDefault. For example, [60 (not
        // default), 1440 (default)] gives 1440. No config, a null or empty list, or no default
        // flag gives 0.
        if (_nmConfig != null && _nmConfig.settings.options.sentItemsRetentionPeriods != null && _nmConfig.settings.options.sentItemsRetentionPeriods.size() > 0) {
            for (SentItemsRetentionPeriod retentionPeriod : _nmConfig.settings.options.sentItemsRetentionPeriods) {
                if (retentionPeriod.isDefault) {
                    return retentionPeriod.lengthInMinutes;
                }
            }
        }
        return 0;
    }

    @Override
    public int getDefaultCachedDataRetentionPeriod() {
        // Same selection rule as the sent-items lookup, applied to the cached-data periods.
        if (_nmConfig != null && _nmConfig.settings.options.cachedDataRetentionPeriods != null && _nmConfig.settings.options.cachedDataRetentionPeriods.size() > 0) {
            for (CachedDataRetentionPeriod retentionPeriod : _nmConfig.settings.options.cachedDataRetentionPeriods) {
                if (retentionPeriod.isDefault) {
                    return retentionPeriod.lengthInMinutes;
                }
            }
        }
        return 0;
    }

    @Override
    public String getNmConfigJson() {
        // Returns the raw text of the local base copy, /config/_nmConfig.json, before any merge.
        String fullPath = _localStorageHelper.generateOfflineFullPath(getLocalFilePath("config", "_nmConfig.json"));
        return _localStorageHelper.readFromFile(fullPath);
    }

    @Override
    public String getAppStudioConfigJson() {
        // Returns the raw text of the local override copy, which may differ from the packaged
        // asset after an import.
        String fullPath = _localStorageHelper.generateOfflineFullPath(getLocalFilePath("config", "_appStudioConfig.json"));
        return _localStorageHelper.readFromFile(fullPath);
    }

    @Override
    public String getMergedConfigJson() {
        // Returns the last persisted merge, which has not been localized.
        String fullPath = _localStorageHelper.generateOfflineFullPath(getLocalFilePath("config", "_nmConfigMerged.json"));
        return _localStorageHelper.readFromFile(fullPath);
    }

    /**
     * Reads the packaged asset rather than the local copy, so the version reflects what the
     * installed package ships. Lines are joined with '\n' and the whole document is deserialized
     * only to take configVersion.
     */
    private long fetchPackageNmConfigVersion() {
        final String configFilePath = getBundleFilePath("config", "_nmConfig.json");
        String line;
        StringBuilder sb = new StringBuilder();

        AssetManager assetManager = _context.getAssets();
        long retValue = 0;

        // try-with-resources closes the reader and the asset stream even when reading fails.
        try (InputStream inputStream = assetManager.open(configFilePath);
             BufferedReader r = new BufferedReader(new InputStreamReader(inputStream))) {
            while ((line = r.readLine()) != null) {
                sb.append(line)
                        .append('\n');
            }
            String data = sb.toString();
            // Empty asset text leaves retValue at 0 instead of attempting to deserialize.
            if (!StringExtensions.isNullOrEmpty(data)) {
                Config nmConfig =  _jsonHelper.deserializeObjectNoCase(data, Config.class);

                retValue = nmConfig.configVersion;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        return retValue;
    }

    /**
     * Same read as fetchPackageNmConfigVersion, but for the packaged override file and its
     * configVersion.
     */
    private long fetchPackageAppStudioConfigVersion() {
        final String configFilePath = getBundleFilePath("config", "_appStudioConfig.json");
        String line;
        StringBuilder sb = new StringBuilder();

        AssetManager assetManager = _context.getAssets();
        long retValue = 0;

        try (InputStream inputStream = assetManager.open(configFilePath);
             BufferedReader r = new BufferedReader(new InputStreamReader(inputStream))) {
            while ((line = r.readLine()) != null) {
                sb.append(line)
                        .append('\n');
            }
            String data = sb.toString();
            if (!StringExtensions.isNullOrEmpty(data)) {
                ASConfig asConfig =  _jsonHelper.deserializeObjectNoCase(data, ASConfig.class);

                retValue = asConfig.configVersion;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        return retValue;
    }

    /**
     * The order is required: local copies must exist before they are read, and the base must be
     * read before the override is merged into it in place. Persisting happens last, so the saved
     * file holds the merged but unlocalized config.
     */
    private Config createMergedConfig(boolean assetsUpdated) {
        Config nmConfig = null;
        try {
            ensureFilesStoredLocally(assetsUpdated);

            // readJsonFile returns null when deserialization throws.
            nmConfig = readNmConfigFile();
            ASConfig appStudioConfig = readAppStudioConfigFile();
            // Stored before the merge, so it holds the parsed override even if the merge or the
            // save then fails.
            _appStudioConfig = appStudioConfig;
            mergeAppStudioConfigIntoNmConfig(nmConfig, appStudioConfig);
            saveMergedNMConfig(nmConfig);
            return nmConfig;
        } catch (IOException e) {
            // Catches IOException from ensureFilesStoredLocally or from saving the merged file.
            log.error(NTXLog.format(Enums.LoggingTag.App, "createMergedConfig"), e);
        }

        // Reached only after an IOException. If the base was already read, it is returned as it
        // stands, possibly merged but unsaved. If the failure came before the read, the last saved
        // merged file is used.
        return nmConfig != null ? nmConfig : readNmConfigMergedFile();
    }

    private Config readNmConfigMergedFile() {
        return  this.readJsonFile("config", "_nmConfigMerged.json", Config.class);
    }

    private Config readNmConfigFile() {
        return  this.readJsonFile("config", "_nmConfig.json", Config.class);
    }

    private ASConfig readAppStudioConfigFile() {
        return this.readJsonFile("config", "_appStudioConfig.json", ASConfig.class);
    }

    private void saveMergedNMConfig(Config nmConfig) throws IOException {
        this.writeJsonFile("config", "_nmConfigMerged.json", nmConfig, Config.class);
    }

    /**
     * Builds /config/<name>, resolves it through generateOfflineFullPath and deserializes
     * case-insensitively. Any deserialization exception is printed and null is returned.
     */
    private <T> T readJsonFile(String assetFolder, String assetFileName, Class<T> modelClass ) {
         String path = getLocalFilePath(assetFolder, assetFileName);
        String fullPath = _localStorageHelper.generateOfflineFullPath(path);
        String serializedModel = _localStorageHelper.readFromFile(fullPath);

        T model = null;
        try {
            model = _jsonHelper.deserializeObjectNoCase(serializedModel, modelClass);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }

    /**
     * getLocalFilePath with an empty name yields the folder path "/config/", and writeFile
     * receives the file name separately.
     */
    private <T> void writeJsonFile(String assetFolder, String assetFileName, T modelToSerialize, Class<T> modelClass) throws IOException {
        String serializedModel = _jsonHelper.serializeObjectNoCase(modelToSerialize, modelClass );
        String runningstorePath = getLocalFilePath(assetFolder, "");

        _localStorageHelper.writeFile(runningstorePath, assetFileName, serializedModel);
    }

    /**
     * Builds an asset-relative path such as "config/_nmConfig.json", with no leading separator,
     * for AssetManager.open.
     */
    private String getBundleFilePath(String assetFolder, String configFileName) {
        return String.format("%s%s%s", assetFolder, File.separator, configFileName);

    }

    /**
     * Builds a local-storage path with a leading separator, such as "/config/_nmConfig.json". An
     * empty file name gives "/config/".
     */
    private String getLocalFilePath(String assetFolder, String configFileName) {
        return String.format("%s%s%s%s",
                File.separator,
                assetFolder,
                File.separator,
                configFileName);

    }

    /**
     * Handles the two files independently. Each is copied from the packaged assets when forced by
     * assetsUpdated or when its local copy is missing, so an existing local copy, such as one from
     * an import, survives an unforced load.
     */
    private void ensureFilesStoredLocally(boolean assetsUpdated) throws IOException {
        {
            final String assetFilePath = getBundleFilePath("config", "_nmConfig.json");
            final String localFilePath = getLocalFilePath("config", "_nmConfig.json");

            if (assetsUpdated || !_localStorageHelper.exists(_localStorageHelper.getFullLocalPath(localFilePath))) {
                _localStorageHelper.copyFileFromInstalledBundleToLocalFolder(_context, assetFilePath, localFilePath);
            }
        }

        {
            final String assetFilePath = getBundleFilePath("config", "_appStudioConfig.json");
            final String localFilePath = getLocalFilePath("config", "_appStudioConfig.json");

            if (assetsUpdated || !_localStorageHelper.exists(_localStorageHelper.getFullLocalPath(localFilePath))) {
                _localStorageHelper.copyFileFromInstalledBundleToLocalFolder(_context, assetFilePath, localFilePath);
            }
        }
    }

    /**
     * Mutates nmConfig in place. A scalar override wins whenever it is non-null. Nested sections
     * are skipped when the override section is null. Most lists are replaced wholesale only when
     * the override list is non-empty. A null override config leaves the base untouched.
     */
    public void mergeAppStudioConfigIntoNmConfig(Config nmConfig, ASConfig appStudioConfig) {
        //Verify that appStudioConfig is not null. If it is, there is no merge to be done.
        if (appStudioConfig == null) return;
        //Update the appStudioConfigVersion if it exists
        if (appStudioConfig.configVersion != null) {
            // The version is copied only when the override declares one, which is what
            // isCorporateBrandingBuild later checks.
            nmConfig.appStudioConfigVersion = appStudioConfig.configVersion;
        }
        overrideAppConfig(nmConfig.appConfig, appStudioConfig.appConfig);
        overrideDeepLinkDefaults(nmConfig.deeplinkDefaults, appStudioConfig.deeplinkDefaults);

        // The boolean result saying whether the accounts were replaced is ignored here.
        overrideLogonAccounts(nmConfig.logonAccounts, appStudioConfig.logonAccounts);
        overrideNavigation(nmConfig.navigation, appStudioConfig.navigation);
        overrideNavigationSetting(nmConfig.navigationSetting, appStudioConfig.navigationSetting);
        overrideSettings(nmConfig.settings, appStudioConfig.settings);
        overrideTheme(nmConfig.theme, appStudioConfig.theme);

        overrideZincSettings(nmConfig.zincSettings, appStudioConfig.zincSettings);

        overridePushNotifications(nmConfig.pushNotifications, appStudioConfig.pushNotifications);
    }

    /**
     * Both sides share the PushNotifications type, and each field takes the override value when it
     * is non-null.
     */
    private void overridePushNotifications(PushNotifications pushNotifications, PushNotifications asPushNotifications) {
        if (asPushNotifications == null) return;
        pushNotifications.registrationUrl = overrideString(pushNotifications.registrationUrl, asPushNotifications.registrationUrl);
        pushNotifications.testPushUrl = overrideString(pushNotifications.testPushUrl, asPushNotifications.testPushUrl);
        pushNotifications.sharepointRegisterAccountType = overrideBoolean(pushNotifications.sharepointRegisterAccountType, asPushNotifications.sharepointRegisterAccountType);
        pushNotifications.sharepointRegisterUser = overrideBoolean(pushNotifications.sharepointRegisterUser, asPushNotifications.sharepointRegisterUser);
        pushNotifications.office365RegisterAccountType = overrideBoolean(pushNotifications.office365RegisterAccountType, asPushNotifications.office365RegisterAccountType);
        pushNotifications.office365RegisterUser = overrideBoolean(pushNotifications.office365RegisterUser, asPushNotifications.office365RegisterUser);
        pushNotifications.NWCRegisterAccountType = overrideBoolean(pushNotifications.NWCRegisterAccountType, asPushNotifications.NWCRegisterAccountType);
        pushNotifications.NWCRegisterUser = overrideBoolean(pushNotifications.NWCRegisterUser, asPushNotifications.NWCRegisterUser);
        pushNotifications.microsoftRegisterAccountType = overrideBoolean(pushNotifications.microsoftRegisterAccountType, asPushNotifications.microsoftRegisterAccountType);
        pushNotifications.microsoftRegisterUser = overrideBoolean(pushNotifications.microsoftRegisterUser, asPushNotifications.microsoftRegisterUser);
        pushNotifications.partialSyncExpirationInMinutes = overrideInt(pushNotifications.partialSyncExpirationInMinutes, asPushNotifications.partialSyncExpirationInMinutes);
        pushNotifications.enabled = overrideBoolean(pushNotifications.enabled, asPushNotifications.enabled);
    }

    private void overrideAppConfig(AppConfig nmAppConfig, ASAppConfig  asAppConfig) {
        if (asAppConfig == null) return;
        nmAppConfig.appStudioAccountId = overrideString(nmAppConfig.appStudioAccountId, asAppConfig.appStudioAccountId);
        nmAppConfig.appStudioApplicationId = overrideString(nmAppConfig.appStudioApplicationId, asAppConfig.appStudioApplicationId);
        // Assigned directly rather than through overrideEnum, since a non-null override simply
        // replaces the base value.
        nmAppConfig.subscriptionType = asAppConfig.subscriptionType != null ?  (asAppConfig.subscriptionType) : nmAppConfig.subscriptionType;
        nmAppConfig.appLicenseExpiry = overrideDate(nmAppConfig.appLicenseExpiry, asAppConfig.appLicenseExpiry);
        nmAppConfig.isLightTheme = overrideBoolean(nmAppConfig.isLightTheme, asAppConfig.isLightTheme);
        nmAppConfig.allowMultipleUsers = overrideBoolean(nmAppConfig.allowMultipleUsers, asAppConfig.allowMultipleUsers);
        nmAppConfig.showOnboarding = overrideBoolean(nmAppConfig.showOnboarding, asAppConfig.showOnboarding);
        nmAppConfig.showWhatsNew = overrideBoolean(nmAppConfig.showWhatsNew, asAppConfig.showWhatsNew);
        nmAppConfig.appUrlScheme = overrideString(nmAppConfig.appUrlScheme, asAppConfig.appUrlScheme);
        nmAppConfig.appPrivacyLink = overrideString(nmAppConfig.appPrivacyLink, asAppConfig.appPrivacyLink);
        nmAppConfig.appHelpLink = overrideString(nmAppConfig.appHelpLink, asAppConfig.appHelpLink);
        // Unlike the logon and navigation lists, this list and the two selection lists below
        // replace the base by reference whenever non-null, even when empty.
        nmAppConfig.submitRetryDelays = asAppConfig.submitRetryDelays != null ?  (asAppConfig.submitRetryDelays) : nmAppConfig.submitRetryDelays;
        nmAppConfig.formSelectionMode = overrideEnum(nmAppConfig.formSelectionMode, asAppConfig.formSelectionMode, Enums.SelectionMode.class);
        nmAppConfig.taskSelectionMode = overrideEnum(nmAppConfig.taskSelectionMode, asAppConfig.taskSelectionMode, Enums.SelectionMode.class);
        nmAppConfig.formSelectionList = asAppConfig.formSelectionList != null ?  (asAppConfig.formSelectionList) : nmAppConfig.formSelectionList;
        nmAppConfig.taskSelectionList = asAppConfig.taskSelectionList != null ?  (asAppConfig.taskSelectionList) : nmAppConfig.taskSelectionList;
        nmAppConfig.updatedDate = overrideDate(nmAppConfig.updatedDate, asAppConfig.updatedDate);

        // A non-null override entry is converted into a new LogonEntry through overrideLogonEntry,
        // otherwise the base entry is kept.
        nmAppConfig.autoSignIn = asAppConfig.autoSignIn != null ? overrideLogonEntry(asAppConfig.autoSignIn) : nmAppConfig.autoSignIn;
        nmAppConfig.autoSignInUsername = overrideString(nmAppConfig.autoSignInUsername, asAppConfig.autoSignInUsername);
        nmAppConfig.autoSignInPassword = overrideString(nmAppConfig.autoSignInPassword, asAppConfig.autoSignInPassword);
    }


    private void overrideDeepLinkDefaults(DeeplinkDefaults nmDeeplinkDefaults, ASDeeplinkDefaults asDeeplinkDefaults) {
        if (asDeeplinkDefaults == null) return;
        nmDeeplinkDefaults.errorTitle = overrideString(nmDeeplinkDefaults.errorTitle, asDeeplinkDefaults.errorTitle);
        nmDeeplinkDefaults.errorDescription = overrideString(nmDeeplinkDefaults.errorDescription, asDeeplinkDefaults.errorDescription);
        nmDeeplinkDefaults.loadingTitle = overrideString(nmDeeplinkDefaults.loadingTitle, asDeeplinkDefaults.loadingTitle);
        nmDeeplinkDefaults.loadingDescription = overrideString(nmDeeplinkDefaults.loadingDescription, asDeeplinkDefaults.loadingDescription);
        nmDeeplinkDefaults.successTitle = overrideString(nmDeeplinkDefaults.successTitle, asDeeplinkDefaults.successTitle);
        nmDeeplinkDefaults.successDescription = overrideString(nmDeeplinkDefaults.successDescription, asDeeplinkDefaults.successDescription);
        nmDeeplinkDefaults.returnUrl = overrideString(nmDeeplinkDefaults.returnUrl, asDeeplinkDefaults.returnUrl);
        nmDeeplinkDefaults.autoSubmit = overrideBoolean(nmDeeplinkDefaults.autoSubmit, asDeeplinkDefaults.autoSubmit);
    }

    /**
     * A null or empty override list keeps the base accounts. Otherwise the base list is cleared
     * and refilled in the override's order, one new LogonEntry per override entry.
     */
    private boolean overrideLogonAccounts(List<LogonEntry> nmLogonEntries, List<ASLogonEntry> asLogonEntries) {
        if (asLogonEntries == null || asLogonEntries.size() == 0) return false;
        nmLogonEntries.clear();
        for (ASLogonEntry asLogon : asLogonEntries) {
            nmLogonEntries.add(overrideLogonEntry(asLogon));
        }

        return true;
    }

    /**
     * Each result starts from a fresh LogonEntry, so no value from the base entries survives;
     * fields the override leaves null keep only LogonEntry's own defaults. A null input returns
     * null.
     */
    private LogonEntry overrideLogonEntry(ASLogonEntry asLogonEntry) {
        LogonEntry nmLogonEntry = null;
        if (asLogonEntry != null) {
            nmLogonEntry = new LogonEntry();
            nmLogonEntry.accountType = overrideEnum(nmLogonEntry.accountType, asLogonEntry.accountType, Enums.LaunchDataAuthType.class);
            nmLogonEntry.accountName = overrideString(nmLogonEntry.accountName, asLogonEntry.accountName);
            nmLogonEntry.url = overrideString(nmLogonEntry.url, asLogonEntry.url);
            nmLogonEntry.domain = overrideString(nmLogonEntry.domain, asLogonEntry.domain);
            nmLogonEntry.webServiceUrl = overrideString(nmLogonEntry.webServiceUrl, asLogonEntry.webServiceUrl);
            nmLogonEntry.order = overrideInt(nmLogonEntry.order, asLogonEntry.order);
            nmLogonEntry.supportsTasks = overrideBoolean(nmLogonEntry.supportsTasks, asLogonEntry.supportsTasks);
            nmLogonEntry.supportsForms = overrideBoolean(nmLogonEntry.supportsForms, asLogonEntry.supportsForms);
            // The override's settings map is shared by reference, not copied.
            nmLogonEntry.settings = asLogonEntry.settings != null ? asLogonEntry.settings : nmLogonEntry.settings;
        }
        return nmLogonEntry;
    }

    /**
     * Rebuilds the tree recursively. A non-empty override list replaces the base list with new
     * nodes, and each node's subnodes go through the same rule. For example, an override of two
     * top nodes with one child each yields exactly two top nodes with one child each. Children of
     * a node whose override subnodes are empty stay as NavigationNode's defaults.
     */
    private void overrideNavigation(List<NavigationNode> nmNavNodes, List<ASNavigationNode> asNavNodes) {
        if (asNavNodes == null || asNavNodes.size() <= 0) return;
        nmNavNodes.clear();
        for (ASNavigationNode asNavigationNode : asNavNodes) {
            NavigationNode nmNavNode = new NavigationNode();
            nmNavNode.nodeId = overrideInt(nmNavNode.nodeId, asNavigationNode.nodeId);
            nmNavNode.name = overrideString(nmNavNode.name, asNavigationNode.name);
            nmNavNode.nodeType = overrideEnum(nmNavNode.nodeType, asNavigationNode.nodeType, Enums.NavigationNodeType.class);
            nmNavNode.customContentType = overrideEnum(nmNavNode.customContentType, asNavigationNode.customContentType, Enums.CustomContentType.class );
            nmNavNode.visible = overrideBoolean(nmNavNode.visible, asNavigationNode.visible);
            nmNavNode.order = overrideInt(nmNavNode.order, asNavigationNode.order);
            nmNavNode.autoCategories = overrideBoolean(nmNavNode.autoCategories, asNavigationNode.autoCategories);
            nmNavNode.refreshOnLaunch = overrideBoolean(nmNavNode.refreshOnLaunch, asNavigationNode.refreshOnLaunch);
            nmNavNode.deeplinkPath = overrideString(nmNavNode.deeplinkPath, asNavigationNode.deeplinkPath);
            nmNavNode.icon = overrideString(nmNavNode.icon, asNavigationNode.icon);
            nmNavNode.data = overrideString(nmNavNode.data, asNavigationNode.data);
            overrideNavigation(nmNavNode.subnodes, asNavigationNode.subnodes);

            nmNavNodes.add(nmNavNode);
        }
    }

    /**
     * Merges a single node in place instead of replacing it. Icon and subnodes are not touched.
     */
    private void overrideNavigationSetting(NavigationNode nmNavigationNode, ASNavigationNode asNavigationNode) {
        if (asNavigationNode == null ) return;
        nmNavigationNode.nodeId = overrideInt(nmNavigationNode.nodeId, asNavigationNode.nodeId);
        nmNavigationNode.name = overrideString(nmNavigationNode.name, asNavigationNode.name);
        nmNavigationNode.nodeType = overrideEnum(nmNavigationNode.nodeType, asNavigationNode.nodeType, Enums.NavigationNodeType.class);
        nmNavigationNode.customContentType = overrideEnum(nmNavigationNode.customContentType, asNavigationNode.customContentType, Enums.CustomContentType.class );
        nmNavigationNode.visible = overrideBoolean(nmNavigationNode.visible, asNavigationNode.visible);
        nmNavigationNode.order = overrideInt(nmNavigationNode.order, asNavigationNode.order);
        nmNavigationNode.autoCategories = overrideBoolean(nmNavigationNode.autoCategories, asNavigationNode.autoCategories);
        nmNavigationNode.refreshOnLaunch = overrideBoolean(nmNavigationNode.refreshOnLaunch, asNavigationNode.refreshOnLaunch);
        nmNavigationNode.deeplinkPath = overrideString(nmNavigationNode.deeplinkPath, asNavigationNode.deeplinkPath);
        nmNavigationNode.data = overrideString(nmNavigationNode.data, asNavigationNode.data);
    }

    /**
     * Each of the six colours is merged channel by channel: r, g and b as integers and a as a
     * float. With a non-null override theme, every colour object on both sides must be non-null.
     */
    private void overrideTheme(Theme nmTheme, ASTheme asTheme) {
        if (asTheme == null) return;
        nmTheme.background.r = overrideInt(nmTheme.background.r, asTheme.background.r);
        nmTheme.background.g = overrideInt(nmTheme.background.g, asTheme.background.g);
        nmTheme.background.b = overrideInt(nmTheme.background.b, asTheme.background.b);
        nmTheme.background.a = overrideFloat(nmTheme.background.a, asTheme.background.a);
        nmTheme.textForeground.r = overrideInt(nmTheme.textForeground.r, asTheme.textForeground.r);
        nmTheme.textForeground.g = overrideInt(nmTheme.textForeground.g, asTheme.textForeground.g);
        nmTheme.textForeground.b = overrideInt(nmTheme.textForeground.b, asTheme.textForeground.b);
        nmTheme.textForeground.a = overrideFloat(nmTheme.textForeground.a, asTheme.textForeground.a);
        nmTheme.highlight.r = overrideInt(nmTheme.highlight.r, asTheme.highlight.r);
        nmTheme.highlight.g = overrideInt(nmTheme.highlight.g, asTheme.highlight.g);
        nmTheme.highlight.b = overrideInt(nmTheme.highlight.b, asTheme.highlight.b);
        nmTheme.highlight.a = overrideFloat(nmTheme.highlight.a, asTheme.highlight.a);
        nmTheme.fieldBackground.r = overrideInt(nmTheme.fieldBackground.r, asTheme.fieldBackground.r);
        nmTheme.fieldBackground.g = overrideInt(nmTheme.fieldBackground.g, asTheme.fieldBackground.g);
        nmTheme.fieldBackground.b = overrideInt(nmTheme.fieldBackground.b, asTheme.fieldBackground.b);
        nmTheme.fieldBackground.a = overrideFloat(nmTheme.fieldBackground.a, asTheme.fieldBackground.a);
        nmTheme.fieldForeground.r = overrideInt(nmTheme.fieldForeground.r, asTheme.fieldForeground.r);
        nmTheme.fieldForeground.g = overrideInt(nmTheme.fieldForeground.g, asTheme.fieldForeground.g);
        nmTheme.fieldForeground.b = overrideInt(nmTheme.fieldForeground.b, asTheme.fieldForeground.b);
        nmTheme.fieldForeground.a = overrideFloat(nmTheme.fieldForeground.a, asTheme.fieldForeground.a);
        nmTheme.errorBackground.r = overrideInt(nmTheme.errorBackground.r, asTheme.errorBackground.r);
        nmTheme.errorBackground.g = overrideInt(nmTheme.errorBackground.g, asTheme.errorBackground.g);
        nmTheme.errorBackground.b = overrideInt(nmTheme.errorBackground.b, asTheme.errorBackground.b);
        nmTheme.errorBackground.a = overrideFloat(nmTheme.errorBackground.a, asTheme.errorBackground.a);
        nmTheme.errorForeground.r = overrideInt(nmTheme.errorForeground.r, asTheme.errorForeground.r);
        nmTheme.errorForeground.g = overrideInt(nmTheme.errorForeground.g, asTheme.errorForeground.g);
        nmTheme.errorForeground.b = overrideInt(nmTheme.errorForeground.b, asTheme.errorForeground.b);
        nmTheme.errorForeground.a = overrideFloat(nmTheme.errorForeground.a, asTheme.errorForeground.a);
    }

    /**
     * Both sides use the same ZincSettings type.
     */
    private void overrideZincSettings(ZincSettings nmZincSettings, ZincSettings asZincSettings) {
        if (asZincSettings == null) return;

        nmZincSettings.attach_fileChunkSize = overrideInt(nmZincSettings.attach_fileChunkSize, asZincSettings.attach_fileChunkSize);
        nmZincSettings.attach_fileChunkConcurrency = overrideInt(nmZincSettings.attach_fileChunkConcurrency, asZincSettings.attach_fileChunkConcurrency);

        nmZincSettings.attach_allowDragDrop = overrideBoolean(nmZincSettings.attach_allowDragDrop, asZincSettings.attach_allowDragDrop);
    }

    /**
     * Each of the three sub-sections is merged separately and skipped when its override part is
     * null.
     */
    private void overrideSettings(Settings nmSettings, ASSettings asSettings) {
        if (asSettings == null) return;
        overrideSettingsOptions(nmSettings.options, asSettings.options);
        overrideSettingsSecurity(nmSettings.security, asSettings.security);
        overrideSettingsDiagnostics(nmSettings.diagnostics, asSettings.diagnostics);
    }

    /**
     * Each setting helper merges defaultValue plus enabled and visible, and returns early when the
     * override setting is null.
     */
    private void overrideSettingsOptions(SettingsOptions nmSettingsOptions, ASSettingsOptions asSettingsOptions) {
        if (asSettingsOptions == null) return;
        overrideSettingBoolean(nmSettingsOptions.useCellularData, asSettingsOptions.useCellularData);
        overrideSettingInteger(nmSettingsOptions.fetchDataIntervalInMinutes, asSettingsOptions.fetchTasksIntervalInMinutes);
        overrideSettingInteger(nmSettingsOptions.fetchDataIntervalInMinutes, asSettingsOptions.fetchFormsIntervalInMinutes);
        overrideSettingBoolean(nmSettingsOptions.attachmentResized, asSettingsOptions.attachmentResized);
        overrideSettingBoolean(nmSettingsOptions.savePhotosToGallery, asSettingsOptions.savePhotosToGallery);
        overrideSettingBoolean(nmSettingsOptions.showAccountColors, asSettingsOptions.showAccountColors);
        overrideSentItemsRetentionPeriods(nmSettingsOptions.sentItemsRetentionPeriods, asSettingsOptions.sentItemsRetentionPeriods);
        overrideCachedItemsRetentionPeriods(nmSettingsOptions.cachedDataRetentionPeriods, asSettingsOptions.cachedDataRetentionPeriods);
    }

    /**
     * A non-empty override list replaces the base list. Each item's order, length, default flag
     * and display string are copied verbatim, including null values, and the override order is
     * preserved.
     */
    private void overrideSentItemsRetentionPeriods(List<SentItemsRetentionPeriod> nmSentItemsRetentionPeriods, List<ASSentItemsRetentionPeriod> asSentItemsRetentionPeriods) {
        if (asSentItemsRetentionPeriods == null || asSentItemsRetentionPeriods.size() <= 0) return;
        nmSentItemsRetentionPeriods.clear();
        for (ASSentItemsRetentionPeriod temp : asSentItemsRetentionPeriods) {
            SentItemsRetentionPeriod periodItem = new SentItemsRetentionPeriod();
            periodItem.order = temp.order;
            periodItem.lengthInMinutes = temp.lengthInMinutes;
            periodItem.isDefault = temp.isDefault;
            periodItem.displayString = temp.displayString;

            nmSentItemsRetentionPeriods.add(periodItem);
        }
    }

    /**
     * Same replacement rule as the sent-items periods, applied to the cached-data periods.
     */
    private void overrideCachedItemsRetentionPeriods(List<CachedDataRetentionPeriod> nmCachedDataRetentionPeriods, List<ASCachedDataRetentionPeriod> asCachedItemRetentionPeriods) {
        if (asCachedItemRetentionPeriods == null || asCachedItemRetentionPeriods.size() <= 0) return;
        nmCachedDataRetentionPeriods.clear();
        for (ASCachedDataRetentionPeriod temp : asCachedItemRetentionPeriods) {
            CachedDataRetentionPeriod periodItem = new CachedDataRetentionPeriod();
            periodItem.order = temp.order;
            periodItem.lengthInMinutes = temp.lengthInMinutes;
            periodItem.isDefault = temp.isDefault;
            periodItem.displayString = temp.displayString;

            nmCachedDataRetentionPeriods.add(periodItem);
        }
    }

    private void overrideSettingsSecurity(SettingsSecurity nmSettingsSecurity, ASSettingsSecurity asSettingsSecurity) {
        if (asSettingsSecurity == null) return;
        overrideSettingBoolean(nmSettingsSecurity.pinLock, asSettingsSecurity.pinLock);
        overrideSettingBoolean(nmSettingsSecurity.fingerprintLock, asSettingsSecurity.fingerprintLock);
    }

    private void overrideSettingsDiagnostics(SettingsDiagnostics nmSettingsDiagnostics, ASSettingsDiagnostics asSettingsDiagnostics) {
        // Only enabled and visible of appDebug are merged; its defaultValue is left as in the
        // base.
        if (asSettingsDiagnostics == null || asSettingsDiagnostics.appDebug == null) return;
        overrideSetting(nmSettingsDiagnostics.appDebug, asSettingsDiagnostics.appDebug);
    }

    /**
     * A null override or an override with the same constant name keeps the base value. Otherwise
     * the constant is looked up by name in enumClass, and a name that does not resolve is printed
     * and falls back to the base value.
     */
    private <T extends Enum<T>> T overrideEnum(T nmEnum, T asEnum, Class<T> enumClass) {
        T returnedEnum = nmEnum;

        if (asEnum == null) {
            returnedEnum = nmEnum;
        } else if (nmEnum.name().equals(asEnum.name())) {
            returnedEnum = nmEnum;
        } else {
            try {
                returnedEnum = Enum.valueOf(enumClass, asEnum.name());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                returnedEnum = nmEnum;
            }
        }
        return returnedEnum;
    }

    /**
     * Merges defaultValue first, then the shared enabled and visible flags through
     * overrideSetting.
     */
    private void overrideSettingBoolean(AppSettingBoolean pinLock, ASAppSettingBoolean asAppSettingBoolean) {
        if (asAppSettingBoolean == null) return;
        pinLock.defaultValue = overrideBoolean(pinLock.defaultValue, asAppSettingBoolean.defaultValue);
        overrideSetting(pinLock, asAppSettingBoolean);
    }

    /**
     * Integer variant of the same rule: defaultValue first, then enabled and visible.
     */
    private void overrideSettingInteger(AppSettingInteger integerSetting, ASAppSettingInteger asAppSettingInteger) {
        if (asAppSettingInteger == null) return;
        integerSetting.defaultValue = overrideInt(integerSetting.defaultValue, asAppSettingInteger.defaultValue);

        overrideSetting(integerSetting, asAppSettingInteger);
    }

    private void overrideSettingString(AppSettingString pinLock, ASAppSettingString asAppSettingString) {
        if (asAppSettingString == null) return;
        pinLock.defaultValue = overrideString(pinLock.defaultValue, asAppSettingString.defaultValue);
        overrideSetting(pinLock, asAppSettingString);
    }

    /**
     * Callers must pass a non-null asAppSetting; each caller checks for null before calling.
     */
    private void overrideSetting(AppSetting appSetting, ASAppSetting asAppSetting) {
        appSetting.enabled = overrideBoolean(appSetting.enabled, asAppSetting.enabled);
        appSetting.visible = overrideBoolean(appSetting.visible, asAppSetting.visible);
    }



    @Override
    public LogonEntry getO365ConfigAccount() {
        // Takes the first logon account of type Office365.
        LogonEntry o365ConfigEntry = null;
        for (LogonEntry entry : getConfig().logonAccounts) {
            if (entry.accountType == Enums.LaunchDataAuthType.Office365) {
                o365ConfigEntry = entry;
                break;
            }
        }

        // Empty or missing settings are filled with three defaults directly on the cached entry,
        // so later calls and other readers of the config see them too.
        if (o365ConfigEntry.settings == null || o365ConfigEntry.settings.size() == 0) {
            o365ConfigEntry.settings = new HashMap<>();
            o365ConfigEntry.settings.put("logonUrl", "Login?url=");
            o365ConfigEntry.settings.put("logonCompleteToken", "LoginResponse?");
            o365ConfigEntry.settings.put("webService", "");
        }

        return o365ConfigEntry;
    }

    @Override
    public LogonEntry getSPFxConfigAccount() {
        System.out.println("HEYYYYY");

        // Takes the first logon account of type SPFx, then applies the same in-place
        // default-filling rule with its own three values.
        LogonEntry spFxConfigEntry = null;
        for (LogonEntry entry : getConfig().logonAccounts) {
            if (entry.accountType == Enums.LaunchDataAuthType.SPFx) {
                spFxConfigEntry = entry;
                break;
            }
        }

        if (spFxConfigEntry.settings == null || spFxConfigEntry.settings.size() == 0) {
            spFxConfigEntry.settings = new HashMap<>();
            spFxConfigEntry.settings.put("logonUrl", "aad/login?url=");
            spFxConfigEntry.settings.put("logonCompleteToken", "login/response");
            spFxConfigEntry.settings.put("webService", "");
        }

        return spFxConfigEntry;
    }

    @Override
    public NMParameters getNMParameters() {
        // Delegated to NMParametersHelper with the application context; nothing is cached here.
        return NMParametersHelper.Companion.getParameters(_context);
    }

    //region Overrides
    private Boolean overrideBoolean(Boolean nmValue, Boolean asValue) {
        // Rule shared by the five override helpers: a non-null override always wins, even false, 0
        // or an empty string. Only null keeps the base. For example, base true with override false
        // gives false, and base true with override null gives true.
        if (asValue == null) {
            return nmValue;
        }
        else {
            return asValue;
        }
    }

    private Date overrideDate(Date nmValue, Date asValue) {
        if (asValue == null) {
            return nmValue;
        }
        else {
            return asValue;
        }
    }

    private Float overrideFloat(Float nmValue, Float asValue) {
        if (asValue == null) {
            return nmValue;
        }
        else {
            return asValue;
        }
    }

    private Integer overrideInt(Integer nmValue, Integer asValue) {
        // Boxed Integer, so an override of 0 still replaces the base; only an absent value keeps
        // it.
        if (asValue == null) {
            return nmValue;
        }
        else {
            return asValue;
        }
    }

    private String overrideString(String nmValue, String asValue) {
        if (asValue == null) {
            return nmValue;
        }
        else {
            return asValue;
        }
    }

    //endregion


}
