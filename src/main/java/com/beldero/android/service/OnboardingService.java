/*
 * Keeps no state of its own. It passes all six dependencies up to SlideShowService, then uses the
 * inherited custom content service and the inherited slide processing step to produce the
 * slideshow string.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILocalizationHelper;
import com.beldero.android.core.contract.IOnboardingService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.model.SlideShow;

import java.util.List;

import javax.inject.Inject;

/**
 * A service which builds the onboarding slideshow JSON from the onboarding metadata
 * provided by the custom content service.
 */
public class OnboardingService extends SlideShowService implements IOnboardingService {

    @Inject
    public OnboardingService(ILocalStorageHelper localStorageHelper,
                             IProfileRepository profileRepository,
                             ICustomContentService customContentService,
                             ILocalizationHelper localizationHelper,
                             IAccountSettingRepository accountSettingRepository,
                             IJsonHelper jsonHelper) {
        // The superclass keeps these dependencies. This class later uses the custom content
        // service it inherited from there.
        super(localStorageHelper, profileRepository, customContentService, localizationHelper, accountSettingRepository, jsonHelper);
    }

    @Override
    public String getSlideJson() {
        List<SlideShow> pages = _customContentService.getOnboardingMetadata();
        // Missing metadata means no slideshow: null is returned without running the processing
        // step, so callers must handle a null string. An empty list still goes on to processing.
        if (pages == null) return null;
        return getSlideJsonProcessing(pages);
    }

    @Override
    public String getLaunchFilePath() {
        // Adds nothing to the inherited result.
        return super.getLaunchFilePath();
    }
}
