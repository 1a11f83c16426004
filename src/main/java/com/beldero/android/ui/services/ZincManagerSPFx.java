/*
 * Specialises ZincManagerBase for SPFx authentication: the injected constructor forwards its
 * thirteen collaborators plus Enums.AuthenticationType.SPFx to the base. Read-only sent-box mode
 * and asynchronous draft loading are enabled only when the stored Zinc version compares at or
 * above 5.0. Attachment viewing is reported as always supported. The inherited engine reload flag
 * is read and written directly.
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
import com.beldero.android.core.contract.IZincManagerSPFx;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Version;
import com.beldero.android.core.type.NTXVersion;

import javax.inject.Inject;

public class ZincManagerSPFx extends ZincManagerBase implements IZincManagerSPFx {

	@Inject
	public ZincManagerSPFx(ILocalStorageHelper localStorageHelper, ICustomContentService customContentService,
						   IHttpServiceHelper httpServiceHelper, IQueueHelper queueHelper,
						   IAccountSettingRepository accountSettingRepository, IUIHelper uiHelper, IConstantHelper constantHelper,
						   IWebServiceUrlHelper webServiceUrlHelper, IJsonHelper jsonHelper, IConfigService configService,
						   INotificationService notificationService, IProfileRepository profileRepository, IAnalyticsHelper analyticsHelper) {

		// The SPFx authentication type passed here is the only thing that sets this constructor
		// apart from one that takes the same dependency list with a different type.
		super(localStorageHelper, customContentService, httpServiceHelper, queueHelper, accountSettingRepository, uiHelper, constantHelper,
				webServiceUrlHelper, jsonHelper, configService, notificationService, profileRepository, Enums.AuthenticationType.SPFx, analyticsHelper);
	}

	@Override
	public boolean supportReadOnlyModeInSentBox() {
		NTXVersion zincVersion = new NTXVersion();
		NTXVersion.Companion.tryParse(this.getZincVersion(), zincVersion);

		NTXVersion backwardCompatibleVersion = new NTXVersion();
		NTXVersion.Companion.tryParse("5.0", backwardCompatibleVersion);
		// The Zinc version string is fetched from the base through getZincVersion on every call,
		// so a version change there alters this answer without recreating the manager.
		int versionCompare = Version.Companion.versionCompare(zincVersion.get().toString(), backwardCompatibleVersion.get().toString());

		// 0 and 1 are the only results that return true; -1 or any other value turns the feature
		// off.
		if (versionCompare == 0 || versionCompare == 1) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean supportAsyncGetDraftData() {
		NTXVersion zincVersion = new NTXVersion();
		NTXVersion.Companion.tryParse(this.getZincVersion(), zincVersion);

		NTXVersion backwardCompatibleVersion = new NTXVersion();
		NTXVersion.Companion.tryParse("5.0", backwardCompatibleVersion);
		int versionCompare = Version.Companion.versionCompare(zincVersion.get().toString(), backwardCompatibleVersion.get().toString());

		if (versionCompare == 0 || versionCompare == 1) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean getShouldAlwaysReloadEngine(){
		return shouldAlwaysReloadEngine;
	}
	@Override
	public void setShouldAlwaysReloadEngine(boolean shouldAlwaysReloadEngine){
		this.shouldAlwaysReloadEngine = shouldAlwaysReloadEngine;
	}

	@Override
	public boolean supportViewAttachment() {
		return true;
	}

}
