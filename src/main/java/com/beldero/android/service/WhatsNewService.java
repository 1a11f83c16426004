/*
 * Decides whether the What's New slide show should be shown and opens it. openWhatsNewHandler
 * checks the config flag and asks gotNewVersion whether the installed content version is newer
 * than the one the profile last viewed. It then fetches the slide JSON, navigates to the
 * "SlideShow" screen and records the version as viewed. The installed version is cached in
 * _installedWhatsNewLatestVersion, loaded lazily by gotNewVersion or directly by
 * retrieveWhatsNewVersion and enableWhatsNew. updateProfileForWhatsNewRan writes that cached
 * value, so it must be loaded first.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAppiumHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILocalizationHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.core.model.ContentVersion;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.core.model.SlideShow;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.extension.StringExtensions;

import java.util.List;

import javax.inject.Inject;

public class WhatsNewService extends SlideShowService implements IWhatsNewService {

    /**
     * -1 means both "not loaded yet" and "no version in the content", so when the content has no
     * version, gotNewVersion reloads it on every call.
     */
    int _installedWhatsNewLatestVersion = -1; //it represents installed latest version, Try and minimize access to content storage
    private IConfigService _configService;
    private INavigationService _navigationService;
    private IAppiumHelper _appiumHelper;

    @Inject
    public WhatsNewService(ILocalStorageHelper localStorageHelper, IProfileRepository profileRepository, ICustomContentService customContentService, ILocalizationHelper localizationHelper, IAccountSettingRepository accountSettingRepository, IJsonHelper jsonHelper, IConfigService configService, INavigationService navigationService, IAppiumHelper appiumHelper) {
        super(localStorageHelper, profileRepository, customContentService, localizationHelper, accountSettingRepository, jsonHelper);
        this._configService = configService;
        this._navigationService = navigationService;
        this._appiumHelper = appiumHelper;
    }

    @Override
    public String getSlideJson() {
        // A null list yields null, which openWhatsNewHandler treats as nothing to show; a non-null
        // list goes to the base class's processing.
        List<SlideShow> slideShowList = _customContentService.getWhatsNewMetadata();

        if (slideShowList == null) {
            return null;
        }

        return getSlideJsonProcessing(slideShowList);
    }

    @Override
    public void updateProfileForWhatsNewRan() {
        Profile profile = _profileRepository.get();
        // Stores whatever value is cached; if no version has been loaded yet, this stores -1.
        profile.whatsNewVersionLastViewed = _installedWhatsNewLatestVersion;
        _profileRepository.save(profile);
    }

    @Override
    public boolean gotNewVersion() {
        // When isAppStateAppiumBuild is true, no new version is ever reported and the profile is
        // not read.
        if (_appiumHelper.isAppStateAppiumBuild()) {
            return false;
        }

        Profile profile = _profileRepository.get();

        // A profile whose id is 0 is never offered the slide show.
        if (profile.profileId == 0) {
            return false;
        }

        if (_installedWhatsNewLatestVersion == -1) {
            retrieveWhatsNewVersion();
        }

        if (_configService.isCorporateBrandingBuild()) {
            // Corporate branding builds skip What's New version 5
            if (_installedWhatsNewLatestVersion == 5) {
                return false;
            }
        }

        // E.g. last viewed 3 and installed 4 gives true; once 4 is recorded as viewed, both are 4
        // and it gives false. With installed -1, only a stored value below -1 could give true.
        return profile.whatsNewVersionLastViewed < _installedWhatsNewLatestVersion;
    }

    @Override
    public void retrieveWhatsNewVersion() {
        ContentVersion version = _customContentService.getWhatsNewVersion();
        if (version == null) {
            this._installedWhatsNewLatestVersion = -1;
        } else {
            this._installedWhatsNewLatestVersion = version.Version;
        }
    }

    @Override
    public void enableWhatsNew() {
        // Always reloads the version rather than trusting the cache, then marks it viewed, so
        // gotNewVersion returns false until content with a higher version is installed.
        retrieveWhatsNewVersion();
        // Mark the installed version as already viewed
        Profile profile = _profileRepository.get();
        if (profile != null) {
            profile.whatsNewVersionLastViewed = _installedWhatsNewLatestVersion;
            _profileRepository.save(profile);
        }
    }

    @Override
    public void openWhatsNewHandler() {
        // Check that the config allows whats new and that there is a new version
        if (_configService.getConfig().appConfig.showWhatsNew) {
            if (gotNewVersion()) {
                if (!StringExtensions.isNullOrEmpty(getSlideJson())) {
                    GenericNavigationParam params = new GenericNavigationParam();
                    // The service itself is the navigation parameter; storeNavigationParams
                    // returns the string that navigateTo passes to the slide show screen.
                    params.value = this;

                    String navigationResponse = _navigationService.storeNavigationParams(params);
                    _navigationService.navigateTo("SlideShow", navigationResponse);
                }

                // The profile is updated whenever a new version exists, even with no slide JSON to
                // show, so the same version is not offered again.
                updateProfileForWhatsNewRan();
            }
        }
    }
}
