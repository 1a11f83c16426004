/*
 * Backs a page that shows or edits a single row of a repeating section.
 * retrieveNavigationParamAndInitializeDataContext must run first: it stores the navigation
 * parameters, loads the account, and either adopts the existing row or builds a new one from the
 * control's template. save writes a new row into the control model's item list only at that point,
 * while delete removes the existing row and tops the list back up to the control's minimum row
 * count. All later methods read params and item set during that initialisation.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IRepeatingSectionHelper;
import com.beldero.android.core.contract.IResourcesRepository;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.control.RepeatingSectionControlModel;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionItem;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionNavigationParam;

import javax.inject.Inject;

public class RepeatingSectionItemViewPageViewModel extends ViewModelBase {
    /**
     * The row shown on the page. It is either params.currentItem or a template-built row that is
     * not yet part of the control model.
     */
    private RepeatingSectionItem item;
    /**
     * Null until initialisation, so save and delete must not run before it.
     */
    private RepeatingSectionNavigationParam params;
    private IRepeatingSectionHelper repeatingSectionHelper;
    private IResourcesRepository resourcesRepository;
    private IListLookupRepository listLookupRepository;
    private IAccountSettingRepository accountSettingRepository;
    private IProfileRepository profileRepository;
    /**
     * current account
     */
    private Account account;

    @Inject
    public RepeatingSectionItemViewPageViewModel(INavigationService navigationService, IRepeatingSectionHelper repeatingSectionHelper,
                                                 IResourcesRepository resourcesRepository, IListLookupRepository listLookupRepository,
                                                 IAccountSettingRepository accountSettingRepository, IProfileRepository profileRepository) {
        super(navigationService);
        this.repeatingSectionHelper = repeatingSectionHelper;
        this.resourcesRepository = resourcesRepository;
        this.listLookupRepository = listLookupRepository;
        this.accountSettingRepository = accountSettingRepository;
        this.profileRepository = profileRepository;
    }

    /**
     * A null params.currentItem is treated as "create a new row"; otherwise the existing row is
     * edited in place.
     */
    public void retrieveNavigationParamAndInitializeDataContext(RepeatingSectionNavigationParam params) {
        this.params = params;

        final int accountId = params.controlModel.accountId;
        // The account is looked up here and reused later by the lookup-list load and by
        // cacheImageUrls.
        account = accountSettingRepository.get(accountId);

        if (this.params.currentItem != null) {
            setItem(this.params.currentItem);
            getItem().getForm().getTitle();

        } else {

            Profile profile = profileRepository.get();
            // The new row comes from the control model's template with the current profile. It is
            // not added to the control's items until save runs.
            setItem(repeatingSectionHelper.createNewItemRowFromTemplate(this.params.controlModel, null, profile));
            getItem().getForm().getTitle();

            // Runtime functions run only for a fresh row, with isNewRow passed through. The lookup
            // lists for its form are then loaded for the account.
            item.runtimeFunctionHelper.executeAll(item.getForm(), params.isNewRow);
            listLookupRepository.getLookupListsForForm(item.getForm(), account, false, false, true);

        }
    }

    public RepeatingSectionItem getItem() {
        return item;
    }

    /**
     * Returns null before initialisation instead of failing on the missing params.
     */
    public RepeatingSectionControlModel getAssociatedControlModel() {

        if (params == null) {
            return null;
        }

        return params.controlModel;
    }

    /**
     * Notifies listeners of both the item and its form. The form change is always reported with
     * null as the old value, never the previous item's form.
     */
    public void setItem(RepeatingSectionItem item) {
        RepeatingSectionItem oldItem = this.item;
        this.item = item;

        raiseModelPropertyChange("item", oldItem, item);

        raiseModelPropertyChange("form", null, item != null ? item.getForm() : null);
    }


    /**
     * Leaving the page by the back key commits the row through save.
     */
    public void onBackKeyPress() {
        save();
    }

    /**
     * Does nothing when no item exists. Otherwise params must be set, which initialisation
     * guarantees.
     */
    public void save() {
        if (item == null)
            return;

        // New row: it is appended to the control's items, the list is set as the control value,
        // and a value change is triggered. Because nothing checks for the item already being
        // present, each further save call appends it again.
        if (params.currentItem == null) {

            //add item to repeating section
            params.controlModel.getItems().add(item);
            params.controlModel.getItems().indexOf(item);
            params.controlModel.setValue(params.controlModel.getItems());

            item.formValidator.validateForm();
            params.controlModel.triggerValueChange();
        } else {
            // An existing row is already in the list and was edited in place, so only its form is
            // validated here.
            params.controlModel.getItems().indexOf(params.currentItem);

            //existing item.
            params.currentItem.formValidator.validateForm();
        }

    }

    /**
     * Removes the row only when it is currently in the control's items, so a page opened for a new
     * row changes nothing in the list. Runtime functions of the shown item are deregistered either
     * way.
     */
    public void delete() {
        if (params.controlModel.getItems().contains(params.currentItem)) {
            repeatingSectionHelper.deleteRowFromRepeatingSection(params.controlModel, params.currentItem);
            // Refill runs before setValue, so the value change already carries any added empty
            // row.
            renderMinRows();
            params.controlModel.setValue(params.controlModel.getItems());
            params.controlModel.triggerValueChange();
        }

        if (item != null) {
            //deregister Runtime
            item.runtimeFunctionHelper.deregisterRuntimeFunction(item.getForm());
        }

    }

    /**
     * Appends at most one empty template row per call. For example, with minRows 3 and one item
     * left, one row is added and the list holds 2 items.
     */
    private void renderMinRows() {
        // A minRows of zero or less skips this entirely.
        if (params.controlModel.minRows > 0 && params.controlModel.getItems().size() < params.controlModel.minRows) {
            Profile profile = profileRepository.get();
            RepeatingSectionItem newItemRoRenderAsEmpty = repeatingSectionHelper.createNewItemRowFromTemplate(params.controlModel, null, profile);
            params.controlModel.getItems().add(newItemRoRenderAsEmpty);
        }
    }

    /**
     * Downloads the images of the current form for the stored account; without an item or a form
     * it does nothing.
     */
    public void cacheImageUrls() {
        if (item != null && item.getForm() != null){
            resourcesRepository.downloadImages(
                    item.getForm(),
                    account
            );
        }
    }
}
