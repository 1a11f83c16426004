/*
 * Specialises the engine manager for the NWC authentication type and turns three capability checks
 * into version thresholds on the installed engine. Each check parses the local engine version and
 * a fixed threshold into NTXVersion values, compares their string forms with versionCompare, and
 * answers true only for a result of 0 or 1, meaning equal or newer. Because getZincVersion goes
 * through setupZinc on a cache miss, the first capability query may unpack the bundled engine.
 */
package com.beldero.android.ui.services;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IConstantHelper;
import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IZincManagerNWC;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Version;
import com.beldero.android.core.type.NTXVersion;

import javax.inject.Inject;

public class ZincManagerNWC extends ZincManagerBase implements IZincManagerNWC {

    /**
     * Fixes the authentication type to NWC, which decides the account check, local paths, download
     * header and queue service type used by the base class.
     */
    @Inject
    public ZincManagerNWC(ILocalStorageHelper localStorageHelper, ICustomContentService customContentService, IHttpServiceHelper httpServiceHelper,
                          IQueueHelper queueHelper, IAccountSettingRepository accountSettingRepository, IUIHelper uiHelper,
                          IConstantHelper constantHelper, IWebServiceUrlHelper webServiceUrlHelper, IJsonHelper jsonHelper, IConfigService configService,
                          INotificationService notificationService, IProfileRepository profileRepository, IAnalyticsHelper analyticsHelper) {

        super(localStorageHelper, customContentService, httpServiceHelper, queueHelper, accountSettingRepository, uiHelper,
                constantHelper, webServiceUrlHelper, jsonHelper, configService, notificationService,
                profileRepository, Enums.AuthenticationType.NWC , analyticsHelper);
    }

    /**
     * Read-only mode in the sent box needs an installed engine at or above threshold 20; any other
     * compare result, such as a lower version, returns false.
     */
    @Override
    public boolean supportReadOnlyModeInSentBox() {
        final NTXVersion local_version = new NTXVersion();
        NTXVersion.Companion.tryParse(this.getZincVersion(), local_version);

        final NTXVersion compare_version = new NTXVersion();
        NTXVersion.Companion.tryParse("20", compare_version);
        int compareResult = Version.Companion.versionCompare(local_version.get().toString(), compare_version.get().toString());

        return compareResult == 0 || compareResult == 1;
    }

    /**
     * Viewing attachments needs an installed engine at or above threshold 22, checked the same way
     * as the sent-box mode.
     */
    @Override
    public boolean supportViewAttachment() {
        final NTXVersion local_version = new NTXVersion();
        NTXVersion.Companion.tryParse(this.getZincVersion(), local_version);

        final NTXVersion compare_version = new NTXVersion();
        NTXVersion.Companion.tryParse("22", compare_version);
        int compareResult = Version.Companion.versionCompare(local_version.get().toString(), compare_version.get().toString());

        return compareResult == 0 || compareResult == 1;
    }

    /**
     * Asynchronous draft data needs an installed engine at or above threshold 24; the version is
     * read from the memoised value, so after an OTA swap the answer follows the new engine.
     */
    @Override
    public boolean supportAsyncGetDraftData() {
        final NTXVersion local_version = new NTXVersion();
        NTXVersion.Companion.tryParse(this.getZincVersion(), local_version);

        final NTXVersion compare_version = new NTXVersion();
        NTXVersion.Companion.tryParse("24", compare_version);
        int compareResult = Version.Companion.versionCompare(local_version.get().toString(), compare_version.get().toString());

        return compareResult == 0 || compareResult == 1;
    }

    /**
     * Exposes the base class's public reload flag through the interface; setting it makes
     * getZincWebView rebuild the engine on every call that has a context.
     */
    @Override public boolean getShouldAlwaysReloadEngine() { return this.shouldAlwaysReloadEngine; }
    @Override public void setShouldAlwaysReloadEngine(boolean value) { this.shouldAlwaysReloadEngine = value; }
}
