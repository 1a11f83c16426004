/*
 * Signs the user out, and can also delete the stored profile. It reads the current profile first,
 * logs an analytics event for the chosen path, clears push-notification registration and syncs
 * that change, logs the profile out, resets application counts, and finally drops the cached
 * profile and account settings.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IDiagnosticsHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IPushNotificationHelper;
import com.beldero.android.core.contract.ISignoutHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Profile;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SignoutHelper implements ISignoutHelper {
    private static final Logger log = LoggerFactory.getLogger(SignoutHelper.class);

    private IAccountSettingRepository _accountSettingRepository;
    private IApplicationMaster _applicationMaster;
    private IAnalyticsHelper _analyticsHelper;
    private IProfileRepository _profileRepository;
    private IPushNotificationHelper _pushNotificationHelper;
    private IDiagnosticsHelper _diagnosticsHelper;

    @Inject
    public SignoutHelper(IAccountSettingRepository accountSettingRepository,
                         IApplicationMaster applicationMaster,
                         IAnalyticsHelper analyticsHelper,
                         IProfileRepository profileRepository,
                         IPushNotificationHelper pushNotificationHelper,
                         IDiagnosticsHelper diagnosticsHelper){
        _accountSettingRepository = accountSettingRepository;
        _applicationMaster = applicationMaster;
        _analyticsHelper = analyticsHelper;
        _profileRepository = profileRepository;
        _pushNotificationHelper = pushNotificationHelper;
        _diagnosticsHelper = diagnosticsHelper;
    }


    @Override
    public void signoutUser(boolean deleteProfile){
        _diagnosticsHelper.turnOffAppDebugMode();

        // The profile is read before any deletion, so its profileId is still available for the
        // logout step further down.
        Profile profile = _profileRepository.get();

        // Only one analytics event is logged: a delete-profile event when the profile is removed,
        // otherwise a sign-out event carrying the account settings.
        if(deleteProfile) {
            _analyticsHelper.logDeleteProfileEvent();
            _profileRepository.deleteWithProfileId(profile.profileId);
        }else{
            _analyticsHelper.logSignOutEvent(_accountSettingRepository.get());
        }

        // Registration details are blanked before the full sync, so the push service receives the
        // cleared state.
        _accountSettingRepository.blankAllPushRegistrationDetails();

        _pushNotificationHelper.syncDeviceToPushNotificationService(Enums.PushNotificationSyncType.Full);

        clearSettingCached(profile.profileId);

        // The caches are cleared last because the earlier steps still read the profile and account
        // repositories.
        _applicationMaster.resetAllCounts();
        // Release profile and settings from cache.
        _profileRepository.clearCachedProfile();
        _accountSettingRepository.clearCachedAccountSettings();

        log.info("signoutUser");

    }

    private void clearSettingCached(int profileId){
      _profileRepository.logoutWithProfileId(profileId);
    }
}
