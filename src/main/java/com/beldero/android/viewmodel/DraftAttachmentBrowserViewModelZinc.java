/*
 * Variant of the draft attachment browser that takes the account, the instance id and the item
 * type straight from the navigation parameters. It uses them, instead of the control model's ids,
 * to build the folder that edited images are copied into. The edit flow and everything else is
 * inherited.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IGeoLocationHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.AttachmentNavigationParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;

import javax.inject.Inject;

public class DraftAttachmentBrowserViewModelZinc extends DraftAttachmentBrowserViewModel {

    private Account _account;

    private int _instanceId;

    private Enums.DbItemType _itemType;

    @Inject
    public DraftAttachmentBrowserViewModelZinc(IAttachmentHelper attachmentHelper, ILocalStorageHelper localStorageHelper, INavigationService navigationService, IResourceResolver resourceResolver, IUIHelper uiHelper, IProfileRepository profileRepository, IAnalyticsHelper analyticsHelper, IGeoLocationHelper geolocationHelper) {
        super(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, profileRepository, analyticsHelper, geolocationHelper);
    }

    @Override
    public void onNavigatedTo(AttachmentNavigationParameters parameters) {
        // The base class runs first, so the list, control model and index are in place. The values
        // stored next are read only when an edited item is processed, so editing has to come after
        // navigation.
        super.onNavigatedTo(parameters);
        _account = parameters.account;
        _instanceId = parameters.instanceId;
        _itemType = parameters.itemType;
    }

    @Override
    protected String getDestinationRelativeFilePath(String relativeFileName) {
        // Combines the account's profileId and accountId with the stored instance id and item
        // type.
        return AttachmentHelper.generateLocalFilePathForExistingAttachment(_itemType, _account.profileId, _account.accountId, _instanceId, relativeFileName);
    }
}
