/*
 * Checks a people picker's selected entries and fails validation when any of them is still
 * unresolved. The check runs only while the network helper reports that the device is online. The
 * value passed to validate is not read. The entries come from the control model given at
 * construction, and the failure text comes from the resource resolver.
 */
package com.beldero.android.helper.validator;

import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.validators.IPeoplePickerValidator;
import com.beldero.android.core.contract.validators.IValidationResult;
import com.beldero.android.core.model.ValidationResult;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedPeople;
import com.beldero.android.core.model.control.PeoplePickerControlModel;

public class PeoplePickerValidator implements IPeoplePickerValidator {
    /**
     * The control model whose selected people are read on every validate call. Swapping it changes
     * which selections later checks see.
     */
    PeoplePickerControlModel _model;
    INetworkHelper _networkHelper;
    Account _accountSettings;
    IPeoplePickerHelper _peoplePickerHelper;
    IResourceResolver _resourceResolver;

    public String getErrorMessage() {
        return null;
    }

    public void setErrorMessage(String message) {

    }

    public PeoplePickerValidator(PeoplePickerControlModel model, INetworkHelper networkHelper, Account accountSettings,
                                 IPeoplePickerHelper peoplePickerHelper, IResourceResolver resourceResolver) {
        _model = model;
        _networkHelper = networkHelper;
        _accountSettings = accountSettings;
        _peoplePickerHelper = peoplePickerHelper;
        _resourceResolver = resourceResolver;
    }

    @Override
    public IValidationResult validate(Object value) {
        return this.validate(value, false);
    }

    @Override
    public IValidationResult validate(Object value, boolean changeErrorDisplay) {
        ValidationResult validationResult = new ValidationResult();
        boolean isValid = true;

        // While offline, the loop is skipped and the result stays valid even if entries are
        // unresolved.
        if (this._networkHelper.isOnline()) {
            for (CachedPeople cachedPeople : _model.getSelectedPeople()) {
                // The first unresolved entry is enough to fail, so the loop breaks there. Example:
                // with three entries where the second is unresolved, the third is never checked.
                if (this._peoplePickerHelper.isNonResolved(cachedPeople.value)) {
                    isValid = false;
                    break;
                }
            }
        }

        if (!isValid) {
            // The message is set only on failure, so a valid result carries no message.
            validationResult.setMessage(this._resourceResolver.getPeoplePickerControlInvalidMessage());
        }
        validationResult.setValid(isValid);

        return validationResult;
    }
}
