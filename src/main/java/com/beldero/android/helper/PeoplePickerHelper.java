/*
 * Restores and persists the people selected in a form's people picker controls, and follows
 * repeating sections recursively. Loading splits a control's saved string value on semicolons and
 * turns each part into a CachedPeople. Most parts are looked up through the injected repository,
 * but entries marked NONRESOLVED: are built locally. Saving stamps each selected person with the
 * active account's accountId and profileId and stores it through the same repository. The
 * repository is the only state the helper holds.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IPeoplePickerRepository;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.cachingmodel.CachedPeople;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.PeoplePickerControlModel;
import com.beldero.android.core.model.control.RepeatingSectionControlModel;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionItem;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

// region PeoplePickerHelper

/**
 * Helper class for managing the people picker control functionality.
 * <p/>
 * Controls provide helper methods for assisting with updating,
 * recursively loading, navigating the form collection model.
 */
public class PeoplePickerHelper implements IPeoplePickerHelper {
    // region IPeoplePickerHelper Members

    private IPeoplePickerRepository _peoplePickerRepository;

    // region Constructors

    @Inject
    public PeoplePickerHelper(IPeoplePickerRepository peoplePickerRepository) {
        // The repository is used for lookups, saves and entity resolution and is not null-checked,
        // so every method that reaches it needs a non-null instance.
        _peoplePickerRepository = peoplePickerRepository;
    }

    // endregion

    @Override
    public <T> void populateSavedValuesForPeoplePickerControls(T formObject) {

        // The type parameter is unconstrained, and the cast throws ClassCastException unless
        // formObject is a BaseForm.
        BaseForm form = (BaseForm) formObject;
        populateSavedValuesForControls(form);
    }

    /**
     * Save default values for all people picker controls
     *
     * @param formObject Form with people picker controls
     */
    @Override
    public <T> void savePeoplePickerDefaultValues(T formObject, Account activeAccount) {

        // A control is collected only when its type id equals PeoplePicker and it is also a
        // PeoplePickerControlModel. controlTypeUniqueId is dereferenced, so it must be non-null on
        // every control.
        List<PeoplePickerControlModel> peoplePickerControls = new ArrayList<>();

        BaseForm form = (BaseForm) formObject;
        for (BaseControlModel control : form.getFormControls()) {
            if (control.controlTypeUniqueId.equals(Constants.KnownControlTypes.PeoplePicker)) {

                if (control instanceof PeoplePickerControlModel) {
                    peoplePickerControls.add((PeoplePickerControlModel) control);
                }

            }
        }

        if (peoplePickerControls.size() > 0) {
            for (PeoplePickerControlModel control : peoplePickerControls) {
                // activeAccount is dereferenced for every selected person, so it must be non-null
                // whenever any person is selected. Each person object is changed in place before
                // it is saved.
                for (CachedPeople person : control.getSelectedPeople()) {
                    // Associate the accountID and profileID with the CachedPeople for future reference.
                    // Avoid a database lookup later.
                    person.accountId = activeAccount.accountId;
                    person.profileId = activeAccount.profileId;

                    _peoplePickerRepository.savePerson(person);
                }
            }
        }

        // Need to iterate any repeating section controls as well to update the inner controls collection.

        List<RepeatingSectionControlModel> repeatingSectionControls = new ArrayList<>();

        // A second pass over the same control list picks out repeating sections, so nested pickers
        // are saved after the top-level ones.
        for (BaseControlModel control : form.getFormControls()) {
            if (control.controlTypeUniqueId.equals(Constants.KnownControlTypes.RepeatingSection)) {
                if (control instanceof RepeatingSectionControlModel) {
                    repeatingSectionControls.add((RepeatingSectionControlModel) control);
                }
            }
        }

        if (repeatingSectionControls.size() > 0) {
            for (RepeatingSectionControlModel repeatingSectionControl : repeatingSectionControls) {

                if (repeatingSectionControl != null && repeatingSectionControl.getItems() != null) {
                    // Iterate the section items and update the people picker collection values
                    for (RepeatingSectionItem repeatingSectionItem : repeatingSectionControl.getItems()) {

                        // The recursion runs this whole method on each item's form with the same
                        // account, so sections nested inside items are handled at any depth.
                        savePeoplePickerDefaultValues(repeatingSectionItem.getForm(), activeAccount);

                    }
                }
            }
        }
    }

    @Override
    public RepositoryResponse<CachedPeople> resolveEntities(CachedFormInstance cachedFormInstance, Account activeAccount) {

        // Passes straight through; the response and any failure handling come from the repository.
        return _peoplePickerRepository.resolveEntities(cachedFormInstance, activeAccount);
    }

    @Override
    public boolean isNonResolved(String value) {
        boolean retVal = false;

        // The marker is matched anywhere in the string, not only as a prefix, and value must be
        // non-null.
        if (value.contains("NONRESOLVED:")) {
            retVal = true;
        }

        return retVal;
    }

    /**
     * Unlike saving, this matches controls by class alone and handles pickers and repeating
     * sections in a single pass over the list.
     */
    private void populateSavedValuesForControls(BaseForm form) {

        for (BaseControlModel control : form.getFormControls()) {
            if (control instanceof PeoplePickerControlModel) {

                // A null or empty value leaves the control's current selection as it is; only a
                // non-empty value clears and rebuilds it.
                if (control.getValue() == null) {
                    continue;
                }

                String people = control.getValue().toString();

                if (!StringExtensions.isNullOrEmpty(people)) {

                    PeoplePickerControlModel peoplePickerControl = (PeoplePickerControlModel) control;
                    // Clearing first keeps a reload of the same form from duplicating people.
                    peoplePickerControl.getSelectedPeople().clear();

                    if (people.contains(";")) {
                        // The value is part of a ; delimited list.
                        String[] values = people.split(";");
                        for (String value : values) {
                            if (!StringExtensions.isNullOrEmpty(value)) {

                                CachedPeople person = constructPersonModel(value);

                                // When the lookup returns null, that entry is dropped without
                                // notice.
                                if (person != null) {
                                    peoplePickerControl.getSelectedPeople().add(person);
                                }
                            }
                        }
                    } else {
                        if (!StringExtensions.isNullOrEmpty(people)) {
                            CachedPeople person = constructPersonModel(people);

                            if (person != null) {
                                peoplePickerControl.getSelectedPeople().add(person);
                            }
                        }
                    }

                    // Force the people picker view text to reflect the added selected people.
                    peoplePickerControl.updateSelectedPeople();
                }

            } else if (control instanceof RepeatingSectionControlModel) {

                RepeatingSectionControlModel repeatingSectionControl = (RepeatingSectionControlModel) control;

                if (repeatingSectionControl.getItems() != null) {

                    for (RepeatingSectionItem repeatingSectionItem : repeatingSectionControl.getItems()) {
                        // Items are loaded recursively in the same way, so pickers inside nested
                        // sections are restored too.
                        populateSavedValuesForControls(repeatingSectionItem.getForm());
                    }
                }
            }
        }
    }

    private CachedPeople constructPersonModel(String value) {

        CachedPeople retVal;
        // Entries without the NONRESOLVED: marker go to the repository after ATTEMPTED: is
        // stripped, so "ATTEMPTED:x" is looked up as "x".
        if (value.indexOf("NONRESOLVED:") == -1) {

            String normalizedValue = value.replace("ATTEMPTED:", StringExtensions.empty());
            retVal = _peoplePickerRepository.getPerson(normalizedValue);

        } else {
            // Unresolved entries never reach the repository. A local CachedPeople is built whose
            // display name drops both markers while value keeps the raw text, so
            // "ATTEMPTED:NONRESOLVED:Guest" is shown as "Guest".
            retVal = new CachedPeople();
            String friendlyName = value.replace("NONRESOLVED:", StringExtensions.empty());
            friendlyName = friendlyName.replace("ATTEMPTED:", StringExtensions.empty());

            retVal.displayName = friendlyName;
            retVal.value = value;
        }

        // The flags are read from the stored value, not from the input. For the local case,
        // "NONRESOLVED:ATTEMPTED:Guest" sets both unresolved and attemptedResolve to true.
        // "NONRESOLVED:Guest" sets attemptedResolve to false and leaves unresolved as it was.
        if (retVal != null && retVal.value != null) {
            boolean isNonResolved = retVal.value.contains("NONRESOLVED:");
            boolean isAttempted = retVal.value.contains("ATTEMPTED:");

            if (isNonResolved && isAttempted) {
                retVal.unresolved = true;
            }
            retVal.attemptedResolve = isAttempted;
        }

        return retVal;
    }

    // endregion
}
// endregion
