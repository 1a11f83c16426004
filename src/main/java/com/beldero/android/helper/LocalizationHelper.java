/*
 * Resolves display text for the app configuration. Tokens are strings starting with an underscore.
 * buildCustomResourceStringDictionary fills a map from such tokens to strings obtained from the
 * injected IResourceResolver, and getStringByKey replaces a token with its mapped string while
 * returning any other text unchanged. localizeConfigDisplayNames walks a Config in place, filling
 * empty logon account names and retention period labels from the resolver and passing navigation
 * names through getStringByKey. The dictionary starts empty, so the build method must run before
 * tokens get translated.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.ILocalizationHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.configuration.NM.CachedDataRetentionPeriod;
import com.beldero.android.core.model.configuration.NM.Config;
import com.beldero.android.core.model.configuration.NM.LogonEntry;
import com.beldero.android.core.model.configuration.NM.NavigationNode;
import com.beldero.android.core.model.configuration.NM.SentItemsRetentionPeriod;
import com.beldero.android.extension.StringExtensions;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * A class to return the localized content.
 */
public class LocalizationHelper implements ILocalizationHelper {

    private IResourceResolver _resourceResolver;
    /**
     * Starts empty and is filled only by buildCustomResourceStringDictionary; until then every
     * token lookup misses and returns the token itself.
     */
    private Map<String, String> _customResourceStringDictionary;

    /**
     * Initializes a new instance of the LocalizationHelper class.
     */
    @Inject
    public LocalizationHelper(IResourceResolver resourceResolver) {
        this._resourceResolver = resourceResolver;
        _customResourceStringDictionary = new HashMap<>();
    }

    /**
     * Gets the localized content.
     *
     * @param key The key.
     * @return The localized content for the specified key.
     */
    @Override
    public String getStringByKey(String key) {
        // Null or empty keys give the empty string rather than null. For example, Tasks comes back
        // as is, _Tasks becomes the resolver's tasks menu title once the dictionary is built, and
        // an unmapped token such as _Unknown comes back unchanged.
        if (StringExtensions.isNullOrEmpty(key)) {
            return StringExtensions.empty();
        }

        if (!isToken(key)) {
            return key;
        }

        try {
            String resource = _customResourceStringDictionary.get(key);
            // A token whose stored value is null is treated like an unmapped token, because the
            // map lookup cannot tell the two apart.
            if (resource != null) {
                return resource;
            }
        } catch (Exception ex) {
        }

        // If the token was not found, the key is returned as the value.
        return key;
    }

    /**
     * Localizes logon account names, navigation node names,
     * navigation item names and any tokens for the entire configuration.
     *
     * @param config The configuration to localize.
     */
    @Override
    public void localizeConfigDisplayNames(Config config) {
        // Only a null config is guarded. config.settings.options and config.navigation are
        // dereferenced directly, so they must be non-null. The navigation-setting name follows the
        // same token rule as the node names.
        if (config == null) {
            return;
        }

        localizeLogonAccounts(config.logonAccounts);

        localizeSentItemsRetainPeriodsDisplayStrings(config.settings.options.sentItemsRetentionPeriods);

        localizeCachedDataRetainPeriodsDisplayStrings(config.settings.options.cachedDataRetentionPeriods);

        localizeNavigationNodes(config.navigation);

        config.navigationSetting.name = getStringByKey(config.navigationSetting.name);
    }

    // Fills in missing logon account names with localized defaults.
    // Unknown account types get `???`.
    private void localizeLogonAccounts(List<LogonEntry> accounts) {
        if (accounts == null) {
            return;
        }

        // Names already set in the configuration are kept; only null or empty names are filled.
        for (LogonEntry account : accounts) {
            if (!StringExtensions.isNullOrEmpty(account.accountName)) {
                // Found name from configuration
                continue;
            }

            // A null type is handled before the switch, because switching on a null enum throws
            // NullPointerException.
            if (account.accountType == null) {
                account.accountName = "???";
                continue;
            }

            // Each listed account type gets its own resolver string; any other type value falls to
            // the ??? placeholder.
            switch (account.accountType) {
                case SharePoint:
                    account.accountName = _resourceResolver.getSignInAddAccountCorporate();
                    break;
                case Office365:
                    account.accountName = _resourceResolver.getSignInAddAccountOffice365();
                    break;
                case NWC:
                    account.accountName = _resourceResolver.getSignInAddAccountNWC();
                    break;
                case Microsoft:
                    account.accountName = _resourceResolver.getSignInAddAccountMicrosoftAccount();
                    break;
                case SPFx:
                    account.accountName = _resourceResolver.getSignInAddAccountSPFX();
                    break;
                default:
                    account.accountName = "???";
                    break;
            }
        }
    }

    // Fills in missing display strings of the sent items retention periods.
    private void localizeSentItemsRetainPeriodsDisplayStrings(List<SentItemsRetentionPeriod> sentItemsRetentionPeriods) {
        if (sentItemsRetentionPeriods == null) {
            return;
        }

        for (SentItemsRetentionPeriod account : sentItemsRetentionPeriods) {
            if (!StringExtensions.isNullOrEmpty(account.displayString)) {
                // Found name from configuration
                continue;
            }

            // -1 minutes means no limit and is checked before the day count, so it never turns
            // into a negative number of days.
            if (account.lengthInMinutes == -1) {
                account.displayString = _resourceResolver.getInfinite();
                continue;
            }

            // 1440 is the number of minutes in a day. For example, 10080 minutes gives 7 and the
            // label 7 plus the resolver's plural day word, 1440 gives 1 with the singular word,
            // and 0 minutes gives 0, which shows the never string.
            int days = Math.round(account.lengthInMinutes / 1440);

            if (days == 0) {
                account.displayString = _resourceResolver.getNever();
                continue;
            }

            if (days == 1) {
                account.displayString = days + " " + _resourceResolver.getDay();
            } else {
                account.displayString = days + " " + _resourceResolver.getDays();
            }
        }
    }

    // Fills in missing display strings of the cached data retention periods.
    private void localizeCachedDataRetainPeriodsDisplayStrings(List<CachedDataRetentionPeriod> cachedDataRetentionPeriod) {
        if (cachedDataRetentionPeriod == null) {
            return;
        }

        for (CachedDataRetentionPeriod cachedDataPeriod : cachedDataRetentionPeriod) {
            if (!StringExtensions.isNullOrEmpty(cachedDataPeriod.displayString)) {
                // Found name from configuration
                continue;
            }

            // Same rules as the sent items periods: -1 shows the infinite string, zero days shows
            // the never string, and anything else shows the day count with a singular or plural
            // word.
            if (cachedDataPeriod.lengthInMinutes == -1) {
                cachedDataPeriod.displayString = _resourceResolver.getInfinite();
                continue;
            }

            int days = Math.round(cachedDataPeriod.lengthInMinutes / 1440);

            if (days == 0) {
                cachedDataPeriod.displayString = _resourceResolver.getNever();
                continue;
            }

            if (days == 1) {
                cachedDataPeriod.displayString = days + " " + _resourceResolver.getDay();
            } else {
                cachedDataPeriod.displayString = days + " " + _resourceResolver.getDays();
            }
        }
    }

    // Localizes a navigation node's name.
    private void localizeNavigationNodes(List<NavigationNode> navigationNodes) {
        // Rewrite Navigation Nodes tokens
        for (NavigationNode navigationNode : navigationNodes) {
            // Each node name is replaced in place, and names without a leading underscore stay as
            // they are. The list is iterated without a null check, so it must not be null.
            navigationNode.name = (getStringByKey(navigationNode.name));
        }
    }

    /**
     * Builds and caches the custom resource string dictionary for optimal use in getStringByKey.
     */
    @Override
    public void buildCustomResourceStringDictionary() {
        // Keys are the underscore tokens that configuration text may contain. Values are read from
        // the resolver at call time, so calling this again overwrites each entry with a freshly
        // resolved string.
        _customResourceStringDictionary.put("_Skip", _resourceResolver.getStringByKey("OnBoardingSkip"));
        _customResourceStringDictionary.put("_OkGotIt", _resourceResolver.getStringByKey("OnBoardingOkGotIt"));
        _customResourceStringDictionary.put("_AddAnotherAccount", _resourceResolver.getStringByKey("OnBoardingAddAnotherAccount"));
        _customResourceStringDictionary.put("_OnboardingSlide1Title", _resourceResolver.getStringByKey("OnboardingSlide1Title"));
        _customResourceStringDictionary.put("_OnboardingSlide1Description", _resourceResolver.getStringByKey("OnboardingSlide1Description"));
        _customResourceStringDictionary.put("_OnboardingSlide2Title", _resourceResolver.getStringByKey("OnboardingSlide2Title"));
        _customResourceStringDictionary.put("_OnboardingSlide2Description", _resourceResolver.getStringByKey("OnboardingSlide2Description"));
        _customResourceStringDictionary.put("_OnboardingSlide3Title", _resourceResolver.getStringByKey("OnboardingSlide3Title"));
        _customResourceStringDictionary.put("_OnboardingSlide3Description", _resourceResolver.getStringByKey("OnboardingSlide3Description"));
        _customResourceStringDictionary.put("_OnboardingSlide4Title", _resourceResolver.getStringByKey("OnboardingSlide4Title"));
        _customResourceStringDictionary.put("_OnboardingSlide4Description", _resourceResolver.getStringByKey("OnboardingSlide4Description"));
        _customResourceStringDictionary.put("_WhatsNewSlide1Title", _resourceResolver.getStringByKey("WhatsNewSlide1Title"));
        _customResourceStringDictionary.put("_WhatsNewSlide1Description", _resourceResolver.getStringByKey("WhatsNewSlide1Description"));
        // These entries use dedicated resolver getters rather than a lookup by resource key.
        _customResourceStringDictionary.put("_Tasks", _resourceResolver.getTasksMenuTitle());
        _customResourceStringDictionary.put("_Forms", _resourceResolver.getStringForFormsMenuTitle());
        _customResourceStringDictionary.put("_Drafts", _resourceResolver.getDraftsPageTitle());
        _customResourceStringDictionary.put("_Outbox", _resourceResolver.getOutboxPageTitle());
        _customResourceStringDictionary.put("_Sent", _resourceResolver.getStringForSentMenuTitle());
        _customResourceStringDictionary.put("_Settings", _resourceResolver.getSettingsPageTitle());
        _customResourceStringDictionary.put("_CopyrightMessage", _resourceResolver.getStringByKey("settings_about_us_beldero_year_footer"));
    }

    private boolean isToken(String condition) {
        // The key must be non-null here; getStringByKey rules out null and empty keys before
        // calling this.
        return condition.startsWith("_");
    }

}
