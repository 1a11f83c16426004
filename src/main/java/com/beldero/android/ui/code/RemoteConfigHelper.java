/*
 * Applies managed app restrictions to the app's settings. A receiver registered in the constructor
 * calls processRemoteConfiguration when restriction broadcasts arrive. That method reads the
 * restrictions Bundle, has the local storage helper save it, then reloads the saved map and
 * applies the keys it recognises. Each value must pass a type check, and numeric values must match
 * a fixed list, before the database helper writes it to every profile and the cached profile is
 * cleared. Single-key queries read only the saved map, so they reflect the last processed
 * configuration; a local RemoteConfigUpdate broadcast announces each pass.
 */
package com.beldero.android.ui.code;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionsManager;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IRemoteConfigHelper;
import com.beldero.android.core.model.Enums;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Concrete implementation of the IRemoteConfigHelper interface
 */

@Singleton
public class RemoteConfigHelper implements IRemoteConfigHelper {
    /**
     * Null when the context returns no restrictions service; getApplicationRestrictions checks for
     * this before use.
     */
    private RestrictionsManager myRestrictionsMgr;
    private Context context;
    private ILocalStorageHelper localStorageHelper;
    private IDatabaseStorageHelper databaseStorageHelper;
    private IProfileRepository profileRepository;
    private IAnalyticsHelper analyticsHelper;
    private IAccountSettingRepository accountSettingRepository;
    /**
     * Kept so that finalize can unregister the same receiver instance that the constructor
     * registered.
     */
    private BroadcastReceiver restrictionsReceiver;
    /**
     * Holds the Bundle from the most recent read so the save step can pass it on; it may be null
     * when no restrictions manager exists.
     */
    private Bundle appRestrictions;

    /**
     * Registration happens here, so creating the helper is enough to start listening and there is
     * no separate start call.
     */
    @Inject
    public RemoteConfigHelper(Context context, ILocalStorageHelper localStorageHelper, IDatabaseStorageHelper databaseStorageHelper, IProfileRepository profileRepository, IAnalyticsHelper analyticsHelper, IAccountSettingRepository accountSettingRepository) {
        myRestrictionsMgr = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        this.context = context;
        this.localStorageHelper = localStorageHelper;
        this.databaseStorageHelper = databaseStorageHelper;
        this.profileRepository = profileRepository;
        this.analyticsHelper = analyticsHelper;
        this.accountSettingRepository = accountSettingRepository;

        // Set up the receiver for remote configuration
        IntentFilter restrictionsFilter =
                new IntentFilter();
        // Both actions lead to the same full reread, so either a request for entries or a change
        // notice reprocesses the whole configuration.
        restrictionsFilter.addAction(Intent.ACTION_GET_RESTRICTION_ENTRIES);
        restrictionsFilter.addAction(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED);

        restrictionsReceiver =
                new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        onRemoteConfigReceived();
                    }
                };

        this.context.registerReceiver(restrictionsReceiver, restrictionsFilter);
    }

    @Override
    protected void finalize() throws Throwable {
        // Uses the stored receiver reference, because unregistering needs the same instance that
        // was registered.
        this.context.unregisterReceiver(restrictionsReceiver);
        super.finalize();
    }

    private void onRemoteConfigReceived() {
        // Process the configuration restrictions sent.
        processRemoteConfiguration();
    }

    /**
     * Get the app restrictions
     *
     * @return the application restrictions, or null if no restrictions manager is available
     */
    @Override
    public Bundle getApplicationRestrictions() {
        if (myRestrictionsMgr == null) {
            return null;
        }
        return myRestrictionsMgr.getApplicationRestrictions();
    }

    @Override
    public void processRemoteConfiguration() {
        // Order matters: the update step reads the saved map rather than appRestrictions, so
        // saving must come first, and subscribers hear only after settings are written.
        appRestrictions = getApplicationRestrictions();
        saveRemoteConfigurationToSharedPreferences();
        updateSettingsFromRemoteConfiguration();
        notifySubscribers();
    }

    private void saveRemoteConfigurationToSharedPreferences() {
        localStorageHelper.saveRemoteConfigurationFromAppRestrictions(appRestrictions);
    }

    private void updateSettingsFromRemoteConfiguration() {
        // Reads back the values just saved, so the types seen below are whatever the storage
        // helper keeps.
        Map<String, ?> configuration = localStorageHelper.getSavedRemoteConfiguration();

        // if there is no profile, do not update the settings
        if (configuration == null || profileRepository.get() == null) {
            // The configuration has already been saved at this point; only logging and applying
            // settings are skipped when no profile exists.
            return;
        }

        // An empty map skips the analytics event, and the key checks below then find nothing to
        // apply.
        if (!configuration.isEmpty()) {
            // log the managed configuration as an analytics event
            analyticsHelper.logMdmEvent(accountSettingRepository.get(), getFilteredConfigurationWithKnownKeys(configuration));
        }

        // A value of the wrong type, for example the String "30" instead of Integer 30, is ignored
        // without any error.
        if (configuration.containsKey(stringForRemoteConfigKey(Enums.RemoteConfigKey.FetchDataIntervalInMinutes))) {
            Object fetchTimeIntervalFromRemoteConfig = configuration.get(stringForRemoteConfigKey(Enums.RemoteConfigKey.FetchDataIntervalInMinutes));
            if (fetchTimeIntervalFromRemoteConfig instanceof Integer) {
                updateFetchDataIntervalSetting((Integer) fetchTimeIntervalFromRemoteConfig);
            }
        }

        // The same fetch-interval value also sets the forms refresh interval, checked against the
        // same allowed options.
        if (configuration.containsKey(stringForRemoteConfigKey(Enums.RemoteConfigKey.FetchDataIntervalInMinutes))) {
            Object fetchTimeIntervalFromRemoteConfig = configuration.get(stringForRemoteConfigKey(Enums.RemoteConfigKey.FetchDataIntervalInMinutes));
            if (fetchTimeIntervalFromRemoteConfig instanceof Integer) {
                updateFormsFetchDataIntervalSetting((Integer) fetchTimeIntervalFromRemoteConfig);
            }
        }

        // Only a Boolean is applied; any other type leaves the setting untouched.
        if (configuration.containsKey(stringForRemoteConfigKey(Enums.RemoteConfigKey.AttachmentResized))) {
            Object attachmentResizedFromRemoteConfig = configuration.get(stringForRemoteConfigKey(Enums.RemoteConfigKey.AttachmentResized));
            if (attachmentResizedFromRemoteConfig instanceof Boolean)
                updateAttachmentResizeSetting((Boolean) attachmentResizedFromRemoteConfig);
        }

        if (configuration.containsKey(stringForRemoteConfigKey(Enums.RemoteConfigKey.SavePhotosToGallery))) {
            Object savePhotosToGalleryFromRemoteConfig = configuration.get(stringForRemoteConfigKey(Enums.RemoteConfigKey.SavePhotosToGallery));
            if (savePhotosToGalleryFromRemoteConfig instanceof Boolean)
                updateSavePhotosToGallerySetting((Boolean) savePhotosToGalleryFromRemoteConfig);
        }

        // Applied only when the value is an Integer that matches one of the allowed periods in
        // updateSentItemsRetentionPeriodSetting.
        if (configuration.containsKey(stringForRemoteConfigKey(Enums.RemoteConfigKey.SentItemsRetentionPeriod))) {
            Object retentionPeriod = configuration.get(stringForRemoteConfigKey(Enums.RemoteConfigKey.SentItemsRetentionPeriod));
            if (retentionPeriod instanceof Integer) {
                updateSentItemsRetentionPeriodSetting((Integer) retentionPeriod);
            }
        }

    }

    /**
     * Copies the input and keeps only the five known key names, so analytics receives recognised
     * settings only; the caller's map is not changed and null keys are kept. For example,
     * {fetchDataIntervalInMinutes=15, foo=1} becomes {fetchDataIntervalInMinutes=15}.
     */
    @Override
    public Map<String, Object> getFilteredConfigurationWithKnownKeys(Map<String, ?> configuration) {
        Map<String, Object> filteredResult = new HashMap<>(configuration);
        Iterator<Map.Entry<String, Object>> iterator = filteredResult.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            String key = entry.getKey();
            if (key != null) {
                switch (key) {
                    case "fetchDataIntervalInMinutes":
                    case "savePhotosToGallery":
                    case "sentItemsRetentionPeriod":
                    case "attachmentResized":
                    case "canCopySentItems":
                        break;

                    default:
                        // Removing through the iterator lets entries be dropped while the copy is
                        // being walked without a ConcurrentModificationException.
                        iterator.remove();
                        break;
                }
            }
        }
        return filteredResult;
    }

    /**
     * The intent carries no extras, so listeners reread values through valueForRemoteConfigKey or
     * isRemoteConfigKeyManaged.
     */
    private void notifySubscribers() {
        Intent intent =
                new Intent("RemoteConfigUpdate");

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Accepts only 0, 15, 30 or 60; a value of 45, for example, returns without any write.
     */
    private void updateFetchDataIntervalSetting(int newTimeSpan) {
        int[] fetchDataIntervalOptionsInMinutes = {
                0, 15, 30, 60
        };

        if (!ArrayUtils.contains(fetchDataIntervalOptionsInMinutes, newTimeSpan)) {
            return;
        }

        databaseStorageHelper.updateAutoRefreshTasksInMinutesForAllProfiles(newTimeSpan);
        // Clearing the cache makes later profile reads pick up the value just written to the
        // database.
        profileRepository.clearCachedProfile();
    }

    private void updateFormsFetchDataIntervalSetting(int newTimeSpan) {
        int[] fetchDataIntervalOptionsInMinutes = {
                0, 15, 30, 60
        };

        if (!ArrayUtils.contains(fetchDataIntervalOptionsInMinutes, newTimeSpan)) {
            return;
        }

        databaseStorageHelper.updateAutoRefreshFormsInMinutesForAllProfiles(newTimeSpan);
        profileRepository.clearCachedProfile();
    }

    /**
     * Booleans get no range check, so each call writes to all profiles and clears the cached
     * profile.
     */
    private void updateAttachmentResizeSetting(boolean canResizeAttachments) {
        databaseStorageHelper.updateResizeAttachmentsSettingForAllProfiles(canResizeAttachments);
        profileRepository.clearCachedProfile();
    }

    private void updateSavePhotosToGallerySetting(boolean savePhotosToGallery) {
        databaseStorageHelper.updateSavePhotosToGallerySettingForAllProfiles(savePhotosToGallery);
        profileRepository.clearCachedProfile();
    }

    /**
     * Allowed values are 0, 1440 (24*60), 10080, 20160, 43200, 129600 and -1; a value of 60, for
     * example, is rejected and nothing is written.
     */
    private void updateSentItemsRetentionPeriodSetting(int retentionPeriodInMinutes) {
        int[] retentionPeriods = {
                0, 24 * 60, 7 * 24 * 60, 14 * 24 * 60, 30 * 24 * 60, 90 * 24 * 60, -1
        };

        if (!ArrayUtils.contains(retentionPeriods, retentionPeriodInMinutes)) {
            return;
        }

        databaseStorageHelper.updateSentItemsRetentionPeriodSettingForAllProfiles(retentionPeriodInMinutes);
        profileRepository.clearCachedProfile();
    }

    /**
     * Returns true only when the saved map holds a non-null value for the key, so a key that is
     * present but mapped to null counts as unmanaged.
     */
    @Override
    public boolean isRemoteConfigKeyManaged(Enums.RemoteConfigKey key) {
        String remoteConfigKey = stringForRemoteConfigKey(key);

        Map<String, ?> configuration = localStorageHelper.getSavedRemoteConfiguration();
        Object managedPolicy = configuration == null ? null : configuration.get(remoteConfigKey);

        return (managedPolicy != null);
    }

    /**
     * Returns the raw saved value without any type or range check; it is null when nothing is
     * saved or the key is absent.
     */
    @Override
    public Object valueForRemoteConfigKey(Enums.RemoteConfigKey key) {
        String remoteConfigKey = stringForRemoteConfigKey(key);

        Map<String, ?> configuration = localStorageHelper.getSavedRemoteConfiguration();
        Object value = configuration == null ? null : configuration.get(remoteConfigKey);

        return value;
    }

    /**
     * These strings must match the cases in getFilteredConfigurationWithKnownKeys. A constant not
     * listed gives null, and a null key throws NullPointerException at the switch.
     */
    private String stringForRemoteConfigKey(Enums.RemoteConfigKey key) {
        switch (key) {
            case FetchDataIntervalInMinutes:
                return "fetchDataIntervalInMinutes";
            case SentItemsRetentionPeriod:
                return "sentItemsRetentionPeriod";
            case SavePhotosToGallery:
                return "savePhotosToGallery";
            case CanCopySentItems:
                return "canCopySentItems";
            case AttachmentResized:
                return "attachmentResized";
        }
        return null;
    }
}
