/*
 * Shares the state and steps that custom content pages need: the parsed navigation node, the
 * current item, a progress flag and the services used to fetch and load content. onNavigatedTo
 * sends a logged-out user to sign-in. displayItem, once the user is logged in, optionally loads
 * content for a location before setting the current item. loadContent picks a default item when
 * none is set and forces a fresh load when that item's file is absent from local storage.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.core.model.configuration.NM.NavigationNode;
import com.beldero.android.core.model.customContent.CustomContentItem;
import com.beldero.android.core.model.customContent.CustomContentNavigationNodeData;
import com.beldero.android.core.model.customContent.CustomContentSlot;
import com.beldero.android.core.type.Ref;
import com.beldero.android.extension.StringExtensions;

public class CustomContentViewModelBase extends ViewModelBase {
    protected ICustomContentService _customContentService;
    protected IJsonHelper _jsonHelper;
    /**
     * Current item; loadContent may fill it with the first item of the node's slot while it is
     * still null.
     */
    public CustomContentItem customContentItem;
    /**
     * Set by the caller before the data methods run; each subclass reads the node's data string as
     * JSON.
     */
    public NavigationNode selectedNavigationNode;
    private ILocalStorageHelper _localStorageHelper;
    public IResourceResolver resourceResolver;
    public String jsonString;
    protected IProfileRepository _profileRepository;
    private IWhatsNewService _whatsNewService;

    /**
     * Progress flag wrapped in a Ref. It starts false and is set to true only while loadContent
     * runs.
     */
    public Ref<Boolean> isProgressVisible;

    public CustomContentViewModelBase(
            INavigationService navigationService,
            IJsonHelper jsonHelper,
            ICustomContentService customContentService,
            IProfileRepository profileRepository,
            IResourceResolver resourceResolver,
            IWhatsNewService whatsNewService,
            ILocalStorageHelper localStorageHelper) {

        super(navigationService);
        this._customContentService = customContentService;
        this._jsonHelper = jsonHelper;
        this._profileRepository = profileRepository;
        this.resourceResolver = resourceResolver;
        this.isProgressVisible = new Ref<>(false);
        _whatsNewService = whatsNewService;
        this._localStorageHelper = localStorageHelper;
    }

    public void onNavigatedTo() {
        if (!_profileRepository.isLoggedIn()) {
            navigationService.navigateTo("SignInEmail", null, true);
        }
    }

    public void displayItem(CustomContentItem selectedPoint, String location) {
        if (!_profileRepository.isLoggedIn()) {
            return;
        }
        if (!StringExtensions.isNullOrEmpty(location)) {
            // The selected item is set only when the load succeeds; on failure, any item that
            // loadContent picked from the slot stays in place.
            if (loadContent(location)) {
                customContentItem = selectedPoint;
            }
        } else {
            // With no location nothing is loaded, and the item is set directly.
            customContentItem = selectedPoint;
        }
    }

    protected boolean loadContent(String location) {
        boolean success;
        setIsProgressVisible(true);
        // The default item comes from the node's own slot, which may differ from the location
        // passed in for loading.
        if (customContentItem == null && selectedNavigationNode != null && selectedNavigationNode.data != null) {
            CustomContentNavigationNodeData customContentNode = _jsonHelper.deserializeObjectNoCase(selectedNavigationNode.data, CustomContentNavigationNodeData.class);
            if (customContentNode != null && customContentNode.customContentLocation != null) {
                CustomContentSlot data = _customContentService.getCustomContentMetadata(customContentNode.customContentLocation);
                if (data != null && data.items != null && data.items.size() > 0) {
                    customContentItem = data.items.get(0);
                }
            }
        }
        // Force a reload when the item's file is missing locally
        if (customContentItem != null && !StringExtensions.isNullOrEmpty(customContentItem.absolutePath)
                && !_localStorageHelper.exists(customContentItem.absolutePath)) {
            success = _customContentService.loadCustomContent(location, true);
        } else {
            success = _customContentService.loadCustomContent(location, false);
        }
        // The flag is cleared only after the load returns, so it stays set for the whole call.
        setIsProgressVisible(false);
        return success;
    }

    public void openWhatsNewHandler() {
        _whatsNewService.openWhatsNewHandler();
    }
}
