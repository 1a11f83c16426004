/*
 * Provides the shared base for schema services: it holds the helpers and the item type,
 * deserializes item JSON, and copies instances and their attachment folders.
 * set_instanceRepositoryAndService must run before any path that uses _instanceRepository, because
 * the constructor leaves it null. copyInstanceAsDraft copies the stored instance, strips signature
 * paths from the copied draft, then calls copyInstanceAttachments, whose result becomes the return
 * value. Subclasses supply control serialization.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISchemaService;
import com.beldero.android.core.contract.IXmlFormDomParser;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.Task;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.extension.StringExtensions;

import java.util.Date;
import java.util.List;

public abstract class SchemaService implements ISchemaService {

    /**
     * Chooses the class that getObjectFromString deserializes into; set here or by subclasses and
     * shared across later calls.
     */
    protected Enums.DbItemType _itemType;
    protected IInstanceRepository _instanceRepository;
    protected IControlDeserializationHelper _controlHelper;
    protected IJsonHelper _jsonHelper;
    protected ILocalStorageHelper _localStorageHelper;
    protected IPeoplePickerHelper _peoplePickerHelper;
    protected IProfileRepository _profileRepository;
    protected IDatabaseStorageHelper _storageHelper;
    protected IXmlFormDomParser _domParser;

    public SchemaService(IControlDeserializationHelper controlDeserializationHelper,
                         IJsonHelper jsonHelper,
                         ILocalStorageHelper localStorageHelper,
                         IPeoplePickerHelper peoplePickerHelper,
                         IProfileRepository profileRepository,
                         IDatabaseStorageHelper databaseStorageHelper,
                         IXmlFormDomParser domParser) {
        _controlHelper = controlDeserializationHelper;
        _jsonHelper = jsonHelper;
        _localStorageHelper = localStorageHelper;
        _peoplePickerHelper = peoplePickerHelper;
        _profileRepository = profileRepository;
        _storageHelper = databaseStorageHelper;
        _domParser = domParser;

        // Left null on purpose; only set_instanceRepositoryAndService assigns it.
        _instanceRepository = null;
    }

    @Override
    public void set_instanceRepositoryAndService(IInstanceRepository instanceRepository, Enums.DbItemType dbItemType) {
        _instanceRepository = instanceRepository;
        _itemType = dbItemType;
    }

    @Override
    public int copyInstanceAsDraft(CachedFormInstance sourceInstance) {
        // A returned id of 0 means the copy produced no instance.
        int newInstanceId = _storageHelper.copyInstance(sourceInstance, Enums.DbItemState.Draft, new Date(), true);

        // On 0 no draft cleanup or attachment copy is attempted.
        if (newInstanceId == 0) {
            return newInstanceId;
        }

        CachedFormInstance newInstance = _storageHelper.getInstance(newInstanceId);

        if (newInstance != null) {
            String draft = newInstance.draftJson;

            if (draft != null) {
                // The stripped draft is saved only when it differs from the copied one.
                String strippedDraft = _localStorageHelper.stripSignaturePathsFromCopyDraftJson(draft);

                // Compares references, not content: a save happens only when the helper returns a
                // different String object.
                if (strippedDraft != draft) {
                    newInstance.draftJson = strippedDraft;
                    _instanceRepository.saveDraft(newInstance);
                }
            }
        }

        // Returns the new id, or 0 if the attachment copy fails, even though the instance row
        // already exists.
        return copyInstanceAttachments(sourceInstance.id, newInstanceId, sourceInstance.accountId, sourceInstance.profileId);
    }

    protected BaseForm getObjectFromString(String jsonString) {
        BaseForm result = null;

        // Null or empty JSON gives null before _itemType is consulted.
        if (StringExtensions.isNullOrEmpty(jsonString)) {
            return null;
        }

        // Any _itemType other than Form or Task, including an unset null, leaves the result null.
        if (_itemType == Enums.DbItemType.Form) {
            result = (BaseForm) _jsonHelper.deserializeObject(jsonString, Form.class);
        } else if (_itemType == Enums.DbItemType.Task) {
            result = (BaseForm) _jsonHelper.deserializeObject(jsonString, Task.class);
        }

        return result;
    }

    @Override
    public int copyInstanceAttachments(int sourceInstanceId, int newInstanceId, int accountId, int profileId) {
        // The three %d slots are filled by profile id, account id and instance id, passed in that
        // order to the helper.
        String attachmentPathFormat = "Data/%d/%d/Forms/%d";

        String oldInstancePath
                = _localStorageHelper.generateOfflinePathFormsAttachment(attachmentPathFormat, profileId, accountId, sourceInstanceId);

        String newInstanceAttachPath
                = _localStorageHelper.generateOfflinePathFormsAttachment(attachmentPathFormat, profileId, accountId, newInstanceId);

        // A source with no attachment folder counts as success and returns the new id.
        if (!_localStorageHelper.existsLocal(oldInstancePath)) {
            return newInstanceId;
        }

        boolean isSuccessful = _localStorageHelper.copyDirectoryLocal(oldInstancePath, newInstanceAttachPath);

        // Example: copying instance 5 to 9 returns 9 if the folder copy succeeds and 0 if it
        // fails.
        return isSuccessful ? newInstanceId : 0;
    }

    @Override
    public void saveSubmittedStartDate(int instanceId, Date submittedStartDate) {
        // Delegates the write to the storage helper; no local state changes.
        _storageHelper.updateInstanceSubmittedStartDate(instanceId, submittedStartDate);
    }

    @Override
    public abstract String getSerializedControls(List<? extends BaseControlModel> controlsFromJson, boolean shouldDeleteFile, BaseForm formToPost);
}
