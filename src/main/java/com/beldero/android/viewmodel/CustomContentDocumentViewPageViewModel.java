/*
 * Shows one custom content document for the selected navigation node and reports it to listeners
 * under "PropertyCustomContent". getData does nothing unless the profile is logged in and a node
 * is selected. It reads the node's JSON data to find the content location, and once loadContent
 * succeeds it takes the first metadata item as the displayed document. displayItem raises the same
 * event after the base class has handled the item.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.core.model.customContent.CustomContentItem;
import com.beldero.android.core.model.customContent.CustomContentNavigationNodeData;

import javax.inject.Inject;

public class CustomContentDocumentViewPageViewModel extends CustomContentViewModelBase {


    /**
     * A second, public reference to the same local storage helper that is also handed to the base
     * class.
     */
    public ILocalStorageHelper localStorageHelper;

    @Inject
    public CustomContentDocumentViewPageViewModel(final INavigationService navigationService,
                                                  final IJsonHelper jsonHelper,
                                                  final ILocalStorageHelper localStorageHelper,
                                                  final ICustomContentService customContentService,
                                                  final IProfileRepository profileRepository,
                                                  final IResourceResolver resourceResolver,
                                                  final IWhatsNewService whatsNewService) {
        // The base constructor takes local storage last, unlike this constructor.
        super(navigationService, jsonHelper, customContentService, profileRepository, resourceResolver, whatsNewService, localStorageHelper);
        this.localStorageHelper = localStorageHelper;
    }

    public void getData() {

        if (!_profileRepository.isLoggedIn()) {
            return;
        }
        if (this.selectedNavigationNode != null) {
            // Node data is read with case-insensitive property matching into the navigation node
            // data type.
            CustomContentNavigationNodeData data = (CustomContentNavigationNodeData) _jsonHelper.deserializeObjectNoCase(
                    this.selectedNavigationNode.data,
                    CustomContentNavigationNodeData.class);

            // The metadata is fetched only after loadContent succeeds for that location, and only
            // its first item is used.
            if (loadContent(data.customContentLocation)) {
                this.customContentItem = _customContentService.getCustomContentMetadata(
                        data.customContentLocation).items.get(0);

                // The old value is passed as null, so the event always reports the document as
                // newly set.
                super.raisePropertyChangeEvents("PropertyCustomContent", null, this.customContentItem);
            }
        }
    }

    @Override
    public void displayItem(CustomContentItem item, String displayName) {
        super.displayItem(item, displayName);
        if (this.customContentItem != null ) {
            super.raisePropertyChangeEvents("PropertyCustomContent", null, this.customContentItem);
        }
    }

}
