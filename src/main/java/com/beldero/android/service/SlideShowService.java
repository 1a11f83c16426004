/*
 * Turns a list of slide show entries into an escaped JSON string filtered by the accounts stored
 * on the device, and exposes the slide show launch path from local storage. getSlideJsonProcessing
 * first derives account type labels through getActiveAccountsCreated. It then sorts the slides by
 * Order, keeps those aimed at "All" or at one of those labels, localizes their text and serializes
 * the result with the JSON helper. The sort and the localization change the passed list and its
 * slide objects in place.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILocalizationHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISlideShowService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.SlideShow;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class SlideShowService implements ISlideShowService {

    /**
     * Local storage helper
     */
    protected ILocalStorageHelper _localStorageHelper;

    /**
     * Profile repository
     */
    protected IProfileRepository _profileRepository;

    /**
     * Custom content service
     */
    protected ICustomContentService _customContentService;
    /**
     * Replaces slide titles and descriptions with localized strings.
     */
    private ILocalizationHelper _localizationHelper;
    /**
     * Source of the stored accounts whose authentication types decide which slides are kept.
     */
    private IAccountSettingRepository _accountSettingRepository;
    /**
     * Serializes and escapes the filtered slides.
     */
    private IJsonHelper _jsonHelper;
    @Inject
    public SlideShowService(ILocalStorageHelper localStorageHelper,
                            IProfileRepository profileRepository,
                            ICustomContentService customContentService,
                            ILocalizationHelper localizationHelper,
                            IAccountSettingRepository accountSettingRepository,
                            IJsonHelper jsonHelper) {
        _localStorageHelper = localStorageHelper;
        _profileRepository = profileRepository;
        _customContentService = customContentService;
        _localizationHelper = localizationHelper;
        _accountSettingRepository = accountSettingRepository;
        _jsonHelper = jsonHelper;
    }

    /**
     * Maps each stored account to a label that is matched against slide targets, giving one entry
     * per account. Corporate and CorporateFba both yield "SharePoint", and any other type adds
     * StringExtensions.empty(). Duplicates are possible: two Corporate accounts give
     * ["SharePoint", "SharePoint"].
     */
    private ArrayList<String> getActiveAccountsCreated(){
        ArrayList<String> activeAccountTypes = new ArrayList<String>();
        List<Account> accountSettings = _accountSettingRepository.get();
        // With no accounts an empty list comes back, which makes getSlideJsonProcessing keep every
        // slide.
        if (accountSettings.size() == 0 ){
            return activeAccountTypes ;
        }
        for(Account account : accountSettings){
            if (account.authenticationType.equals(Enums.AuthenticationType.Corporate))
                activeAccountTypes.add("SharePoint");
            else if (account.authenticationType.equals(Enums.AuthenticationType.BelderoLive))
                activeAccountTypes.add("Microsoft");
            else if (account.authenticationType.equals(Enums.AuthenticationType.Office365))
                activeAccountTypes.add("Office365");
            else if (account.authenticationType.equals(Enums.AuthenticationType.CorporateFba))
                activeAccountTypes.add("SharePoint");
            else if (account.authenticationType.equals(Enums.AuthenticationType.NWC))
                activeAccountTypes.add("NWC");
            else
                activeAccountTypes.add(StringExtensions.empty());
        }
        return activeAccountTypes;
    }
    /**
     * Returns the slide show json content, which is always empty here
     *
     * @return An empty string
     */
    @Override
    public String getSlideJson() {

        return StringExtensions.empty();
    }

    /**
     * Always reports that a new version of the slide show is available
     *
     * @return true
     */
    @Override
    public boolean gotNewVersion() {

        return true;
    }

    /**
     * Gets the slide show launch file path
     *
     * @return The slide show launch file path
     */
    @Override
    public String getLaunchFilePath() {

        return _localStorageHelper.getLaunchFilePathForSlideShow();
    }
    /**
     * Sorts, filters and localizes the slides and serializes them to json
     *
     * @return The escaped slide show json content, or null if no slide applies
     */
    public String getSlideJsonProcessing(List<SlideShow> slides) {
        // An empty label list means the per-account filter below is skipped.
        final List<String> accountTypes = getActiveAccountsCreated();

        //Sort the Slides according to the Order
        Collections.sort(slides, new Comparator<SlideShow>() {
            @Override
            public int compare(SlideShow lhs, SlideShow rhs) {
                return lhs.Order - rhs.Order;
            }
        });
        //Filter the slides according to the account
        List<SlideShow> slidesFilterd = new ArrayList<SlideShow>();
        for(SlideShow slide : slides)
        {
            // A slide aimed at "All" is always kept. Otherwise it is kept when there are no
            // accounts, or when its targets contain any active label; the break stops a slide that
            // matches two accounts from being added twice. Example: labels ["SharePoint",
            // "Office365"] and targets containing "Office365" add the slide once.
            if (slide.TargetAccounts.contains("All"))
                slidesFilterd.add(slide);
            else {
                if (accountTypes.size() > 0) {
                    for (String activeType : accountTypes) {
                        if (slide.TargetAccounts.contains(activeType)) {
                            slidesFilterd.add(slide);
                            break;
                        }
                    }
                } else
                    slidesFilterd.add(slide);
            }
        }

        // Returns null, not an empty JSON array, when nothing passes the filter, so callers must
        // handle null.
        if (slidesFilterd.size() == 0)
            return null;
        else
        {
            // Uses the current Title and Description as lookup keys and overwrites them with the
            // localized text. The passed slides are therefore expected to still hold keys.
            for(SlideShow slide : slidesFilterd){
                slide.Title = _localizationHelper.getStringByKey(slide.Title);
                slide.Description = _localizationHelper.getStringByKey(slide.Description);
            }
            // Only the filtered slides are serialized, and the JSON helper escapes the result
            // before it is returned.
            String jsonSlides = _jsonHelper.serializeCollection(slidesFilterd);
            return _jsonHelper.escapeJsonString(jsonSlides);
        }
    }
}
