/*
 * Routes form-instance work to one of two schema services, picked per call either from a form's
 * own schema field or from the schema the schema helper reports for a stored draft or instance id.
 * A schema the helper calls Zinc goes to the Zinc service, Classic goes to the classic service,
 * and any other value gives no service, so callers return null, 0 or do nothing. Draft and name
 * saves load the cached record from the repository, change one field and hand it back. State and
 * error flags go straight to the database storage helper. The class is abstract and sets its
 * collaborators once, in protected fields that subclasses use.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.IInstanceService;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ISchemaClassicService;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.contract.ISchemaService;
import com.beldero.android.core.contract.ISchemaZincService;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.ControlJson;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.configuration.AppStudio.SettingsTypes.Selection;
import com.beldero.android.core.model.control.BaseControlModel;

import java.util.Date;
import java.util.List;

public abstract class InstanceService implements IInstanceService {
    protected IConfigService _configService;
    protected IInstanceRepository _instanceRepository;
    protected ILocalStorageHelper _localStorageHelper;
    protected ISchemaClassicService _schemaClassicService;
    protected ISchemaZincService _schemaZincService;
    protected IDatabaseStorageHelper _storageHelper;
    protected ISchemaHelper _schemaHelper;

    /**
     * Each dependency is stored as given with no null check, so a null argument only fails when a
     * method first uses that field.
     */
    public InstanceService(
        final IConfigService configService,
        final IInstanceRepository instanceRepository,
        final ILocalStorageHelper localStorageHelper,
        final ISchemaClassicService schemaClassicService,
        final ISchemaZincService schemaZincService,
        final IDatabaseStorageHelper storageHelper,
        final ISchemaHelper schemaHelper) {

        _configService = configService;
        _instanceRepository = instanceRepository;
        _localStorageHelper = localStorageHelper;
        _schemaClassicService = schemaClassicService;
        _schemaZincService = schemaZincService;
        _storageHelper = storageHelper;
        _schemaHelper = schemaHelper;
    }

    @Override
    public String getSerializedControls(List<? extends BaseControlModel> formControls, boolean deserialization, BaseForm instanceAsItem) {
        // The schema is read from the passed form itself, so the form must be non-null. A form
        // whose schema is neither Zinc nor Classic yields null instead of a string.
        final ISchemaService schemaToUse = getSchemaService(instanceAsItem);

        if (schemaToUse == null) {
            return null;
        }

        return schemaToUse.getSerializedControls(formControls, deserialization, instanceAsItem);
    }

    @Override
    public void deleteItemDefinition(int itemId, int appId, Enums.DbItemType itemType, String callBackLocationIdentifier) {
        _instanceRepository.deleteItemDefinition(itemId, appId, itemType, callBackLocationIdentifier);
    }

    @Override
    public BaseForm getInstanceAsItem(int instanceId, Account accountToUse) {
        // Delegates with no post-deserialization action, then writes the requested id onto the
        // returned form so callers always see it. A null result from an unknown schema is passed
        // through unchanged.
        BaseForm result = getInstanceAsItem(instanceId, accountToUse, null);

        if (result != null) {
            result.instanceId = instanceId;
        }

        return result;
    }

    @Override
    public ISchemaService getSchemaService(BaseForm formToSerialize) {
        return getSchemaServiceByForm(formToSerialize);
    }

    @Override
    public void saveDraft(int draftId, BaseForm jsonObjectForItem, int externalId, String serializedObject) {
        // A zero draft id or a null form means there is nothing to save. A draft id with no cached
        // record also ends quietly, without writing.
        if (draftId == 0 || jsonObjectForItem == null) {
            return;
        }

        final CachedFormInstance instance = _instanceRepository.getInstance(draftId);

        if (instance == null) {
            return;
        }

        // A caller-supplied serialized string is stored as it is. Only when it is null is the
        // draft JSON built by the form's schema service, and an unknown schema then abandons the
        // save before anything is written.
        if (serializedObject == null) {
            final ISchemaService schemaToUse = getSchemaService(jsonObjectForItem);

            if (schemaToUse == null) {
                return;
            }

            serializedObject = schemaToUse.getDraftJson(jsonObjectForItem);
        }

        // Only draftJson is changed on the loaded record before it goes back to the repository.
        instance.draftJson = serializedObject;
        _instanceRepository.saveDraft(instance);
    }

    @Override
    public void saveDraftName(int instanceId, String instanceName) {
        if (instanceId == 0) {
            return;
        }

        final CachedFormInstance instance = _instanceRepository.getInstance(instanceId);

        if (instance == null) {
            return;
        }

        // The write happens only on a real change. Stored 'A' and new 'A' return with no write.
        // Stored null and new 'A' sets 'A' and saves. Stored 'A' and new null also counts as a
        // change, so the null is saved.
        if (instance.name == null || !instance.name.equals(instanceName)) {
            instance.name = instanceName;
        }
        else {
            return;
        }

        _instanceRepository.saveDraftName(instance);
    }

    @Override
    public void setInstanceError(int draftOrInstanceId, String serverUrl, int error) {
        // Error and state changes bypass the repository and the schema services. The boolean from
        // setInstanceState is whatever the storage helper returns.
        _storageHelper.setInstanceError(draftOrInstanceId, serverUrl, error);
    }

    @Override
    public boolean setInstanceState(int instanceId, Enums.DbItemState formState, int localVersion, boolean wipeDraftJson) {
        return _storageHelper.setInstanceState(instanceId, formState, localVersion, wipeDraftJson);
    }

    @Override
    public void deleteDraftInstanceFolder(int accountId, int appDefId, int draftId, Enums.DbItemType itemType) {
        String relativeDraftFolder;

        // Forms use the Forms attachment pattern and every other item type uses the Tasks pattern.
        // In both cases account, app definition and draft ids are passed in that order to fill it.
        if (itemType == Enums.DbItemType.Form) {
            relativeDraftFolder = _localStorageHelper.generateOfflinePathFormsAttachment("Data/%d/%d/Forms/%d", accountId, appDefId, draftId);
        }
        else
        {
            relativeDraftFolder = _localStorageHelper.generateOfflinePathTasksAttachment("Data/%d/%d/Tasks/%d", accountId, appDefId, draftId);
        }

        _localStorageHelper.deleteLocalFolderAsync(relativeDraftFolder);
    }

    /**
     * The schema is looked up from the stored record for instance.id, not from the passed object.
     * An unknown schema copies nothing and returns 0, the value of a failed copy.
     */
    @Override
    public int copyInstanceAsDraft(CachedFormInstance instance) {
        final ISchemaService schemaToUse = getSchemaServiceByInstanceId(instance.id);

        if (schemaToUse == null) {
            return 0;
        }

        return schemaToUse.copyInstanceAsDraft(instance);
    }

    protected BaseForm getInstanceAsItem (int instanceId, Account accountToUse, final Constants.ItemPostJsonDeserialization postJsonDeserializationAction) {
        // The record is fetched before the schema lookup and passed to the schema service as
        // returned, null included.
        CachedFormInstance draft = _instanceRepository.getInstance(instanceId);
        // The schema comes from the helper's lookup by id, not from the record just loaded.
        final ISchemaService schemaToUse = getSchemaServiceByInstanceId(instanceId);

        if (schemaToUse == null) {
            return null;
        }

        return schemaToUse.getInstanceAsItem(draft, accountToUse, postJsonDeserializationAction);

    }

    protected ISchemaService getSchemaServiceByForm(BaseForm formToSerialize) {
        // The Zinc test is left to the helper, while Classic is an exact enum comparison. Every
        // other value falls through to null.
        if (_schemaHelper.isZincSchema(formToSerialize.schema)) {
            return _schemaZincService;
        } else if (formToSerialize.schema == Enums.FormSchema.Classic) {
            return _schemaClassicService;
        }

        return null;
    }

    /**
     * Makes the same choice as getSchemaServiceByForm, but the helper looks the schema up from an
     * id that may belong to a draft or an instance.
     */
    protected ISchemaService getSchemaServiceByInstanceId(int draftOrInstanceId) {

        final Enums.FormSchema schema = _schemaHelper.getSchemaForInstanceId(draftOrInstanceId);

        if (_schemaHelper.isZincSchema(schema)) {
            return _schemaZincService;
        } else if (schema == Enums.FormSchema.Classic) {
            return _schemaClassicService;
        }
        return null;
    }

    /**
     * Returns true when the item should be removed. In Include mode an item is kept only if a
     * FormId selection matches its id, ignoring case. In any other mode it is removed only when
     * such a selection matches. Example with a FormId 'abc' in the list: item 'ABC' gives false in
     * Include and true otherwise, and item 'xyz' gives true in Include and false otherwise. An
     * empty list removes everything in Include mode and nothing otherwise.
     */
    public boolean shouldItemBeFiltered(String itemId, List<Selection> filterList, Enums.SelectionMode filterMode) {

        boolean shouldItemBeFiltered;

        for (Selection selection : filterList) {
            if (selection.FilterType == Enums.SelectionType.FormId && itemId.equalsIgnoreCase(selection.Id)) {
                shouldItemBeFiltered = false;
                // Comparing the Include test against false turns 'listed' into 'kept' for Include
                // and into 'removed' for other modes.
                return (filterMode == Enums.SelectionMode.Include) == shouldItemBeFiltered;
            }
        }

        shouldItemBeFiltered = true;

        return (filterMode == Enums.SelectionMode.Include) == shouldItemBeFiltered;
    }

    @Override
    public void saveItemDraftFromDefinition(final BaseForm item, Account currentAccount, boolean launchedFromNotification, boolean overwriteDraft, final List<ControlJson> parsedControls) {
        // A null item, or one whose schema has no service, is skipped silently.
        if (item == null) {
            return;
        }

        final ISchemaService schemaToUse = getSchemaService(item);

        if (schemaToUse != null) {
            schemaToUse.saveItemDraftFromDefinition(item, currentAccount, launchedFromNotification, overwriteDraft, parsedControls);
        }
    }

    @Override
    public void saveSubmittedStartDate(int instanceId) {
        final ISchemaService schemaToUse = getSchemaServiceByInstanceId(instanceId);

        if (schemaToUse != null) {
            // The start date is the device's current time at this call. Nothing is recorded when
            // the schema for the id is unknown.
            schemaToUse.saveSubmittedStartDate(instanceId, new Date());
        }
    }
}
