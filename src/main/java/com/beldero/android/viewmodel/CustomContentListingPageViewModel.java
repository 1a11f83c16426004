/*
 * Backs a page that lists custom content items: getData reads the selected navigation node's JSON
 * data, fetches the slot metadata it names, and stores the slot's items as both the full list and
 * the visible list. performSearch then narrows the visible list by text. openItem routes a visible
 * item to a viewer page chosen by its content type. getData must run before openItem, because
 * openItem reads the parsed node data and the visible list that getData fills.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.ICustomContentService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.customContent.CustomContentItem;
import com.beldero.android.core.model.customContent.CustomContentNavigationNodeData;
import com.beldero.android.core.model.customContent.CustomContentSlot;
import com.beldero.android.core.model.parameter.CustomContentViewModelParameters;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Custom content listing page view model
 */
public class CustomContentListingPageViewModel extends CustomContentViewModelBase {
    /**
     * Visible list the page binds to; it is null until setItems runs, and after a search it is a
     * new list separate from unfilteredItems.
     */
    private List<CustomContentItem> items;
    /**
     * Full list that searches filter from; after a load it is the same list object as items until
     * the first search replaces items.
     */
    private List<CustomContentItem> unfilteredItems = new ArrayList<>();

    /**
     * Parsed node data set by getData; openItem reads its location and passes it on as the slot.
     */
    public CustomContentNavigationNodeData _customContentNavigationData;

    @Inject
    public CustomContentListingPageViewModel(INavigationService navigationService, IJsonHelper jsonHelper,
            ICustomContentService customContentService, IResourceResolver resourceResolver,
            IProfileRepository profileRepository, IWhatsNewService whatsNewService,
            ILocalStorageHelper localStorageHelper) {
        super(navigationService, jsonHelper, customContentService, profileRepository, resourceResolver, whatsNewService, localStorageHelper);
    }

    public void getData() {
        // Only a listing-type custom content node with a non-negative id is loaded; any other node
        // leaves both lists unchanged.
        if (selectedNavigationNode != null && selectedNavigationNode.nodeId >= 0 &&
                selectedNavigationNode.nodeType == Enums.NavigationNodeType.CustomContent &&
                selectedNavigationNode.customContentType == Enums.CustomContentType.Listing) {
            _customContentNavigationData = _jsonHelper.deserializeObjectNoCase(selectedNavigationNode.data, CustomContentNavigationNodeData.class);
            getCustomContentListing(_customContentNavigationData.customContentLocation);
        }
    }

    public List<CustomContentItem> getItems() {
        return items;
    }

    public void openItem(int position) {
        // position indexes the visible, possibly filtered list, not unfilteredItems.
        CustomContentItem selectedItem = items.get(position);
        CustomContentViewModelParameters parameters = new CustomContentViewModelParameters();
        parameters.selectedCustomContentItem = selectedItem;
        parameters.customContentSlot = _customContentNavigationData.customContentLocation;
        // There is no default branch, so an item type other than these five opens nothing.
        switch (selectedItem.customContentType) {
            case Image:
                navigationService.navigateTo("CustomContentMediaGalleryViewPage", parameters);
                break;
            case Html:
            case Url:
                navigationService.navigateTo("CustomContentWebPage", parameters);
                break;
            case Video:
            case Document:
                navigationService.navigateTo("CustomContentDocumentViewPage", parameters);
                break;
        }
    }

    public void performSearch(String query) {
        List<CustomContentItem> filteredData = new ArrayList<>();
        // A null or empty query restores every item as a fresh copy rather than reusing the
        // unfilteredItems list itself.
        if (StringExtensions.isNullOrEmpty(query)) {
            filteredData.addAll(unfilteredItems);
        } else {
            for (CustomContentItem item : unfilteredItems) {
                // Case-insensitive substring match on name or description; for example, query
                // "MAP" keeps an item named "Site map".
                if (item.displayName.toLowerCase().contains(query.toLowerCase())
                        || item.description.toLowerCase().contains(query.toLowerCase())) {
                    filteredData.add(item);
                }
            }
        }
        setItems(filteredData);
        raisePropertyChangeEvents("PropertyItems", null, items);
    }

    public void setItems(List<CustomContentItem> items) {
        this.items = items;
        raisePropertyChangeEvents("PropertyItems", null, items);
    }

    private void getCustomContentListing(String location) {
        // Reads metadata only, without calling loadCustomContent; a null result keeps the previous
        // lists.
        CustomContentSlot data = _customContentService.getCustomContentMetadata(location);
        if (data != null) {
            unfilteredItems = data.items;
            setItems(unfilteredItems);
        }
    }
}
