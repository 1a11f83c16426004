/*
 * Provides the corporate-authentication variant of the Zinc manager by passing every collaborator,
 * plus Enums.AuthenticationType.Corporate, to ZincManagerBase, and then answers feature-support
 * questions. Asynchronous draft-data retrieval is reported as supported only when zincVersion is
 * 5.0 or newer. Read-only mode in the sent box and attachment viewing are always reported as
 * supported. shouldAlwaysReloadEngine comes from the constructor and stays mutable afterwards.
 */
package com.beldero.android.ui.services

import com.beldero.android.core.contract.IAccountSettingRepository
import com.beldero.android.core.contract.IAnalyticsHelper
import com.beldero.android.core.contract.IConfigService
import com.beldero.android.core.contract.IConstantHelper
import com.beldero.android.core.contract.ICustomContentService
import com.beldero.android.core.contract.IHttpServiceHelper
import com.beldero.android.core.contract.IJsonHelper
import com.beldero.android.core.contract.ILocalStorageHelper
import com.beldero.android.core.contract.INotificationService
import com.beldero.android.core.contract.IProfileRepository
import com.beldero.android.core.contract.IQueueHelper
import com.beldero.android.core.contract.IUIHelper
import com.beldero.android.core.contract.IWebServiceUrlHelper
import com.beldero.android.core.contract.IZincManagerOnPrem
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.Version
import com.beldero.android.core.type.NTXVersion

/**
 * The interface property shouldAlwaysReloadEngine is given at construction and can be reassigned
 * later through the var.
 */
class ZincManagerOnPrem(
    localStorageHelper: ILocalStorageHelper,
    customContentService: ICustomContentService,
    httpServiceHelper: IHttpServiceHelper,
    queueHelper: IQueueHelper,
    accountSettingRepository: IAccountSettingRepository,
    uiHelper: IUIHelper,
    constantHelper: IConstantHelper,
    webServiceUrlHelper: IWebServiceUrlHelper,
    jsonHelper: IJsonHelper,
    configService: IConfigService,
    notificationService: INotificationService,
    profileRepository: IProfileRepository,
    analyticsHelper: IAnalyticsHelper,
    override var shouldAlwaysReloadEngine: Boolean
) :
    ZincManagerBase(
        localStorageHelper,
        customContentService,
        httpServiceHelper,
        queueHelper,
        accountSettingRepository,
        uiHelper,
        constantHelper,
        webServiceUrlHelper,
        jsonHelper,
        configService,
        notificationService,
        profileRepository,
        Enums.AuthenticationType.Corporate,
        analyticsHelper
    ), IZincManagerOnPrem {

    /**
     * zincVersion must be non-null when this is called, or the !! throws. The version and the
     * literal "5.0" are both parsed into NTXVersion and compared through their string forms. A
     * result of 0 (equal) or 1 (newer) returns true, so "5.0" or "5.2" passes and any other result
     * returns false.
     */
    override fun supportAsyncGetDraftData(): Boolean {
        val formVersion = NTXVersion()
        // The Boolean that tryParse returns is not checked, so the comparison uses whatever value
        // formVersion holds afterwards.
        NTXVersion.tryParse(zincVersion!!, formVersion)
        val version5 = NTXVersion()
        NTXVersion.tryParse("5.0", version5)
        val result = Version.versionCompare(formVersion.get().toString(), version5.get().toString())
        return result == 0 || result == 1
    }

    override fun supportReadOnlyModeInSentBox(): Boolean = true
    override fun supportViewAttachment(): Boolean = true
}
