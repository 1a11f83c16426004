/*
 * Turns form definitions into cached draft instances, rebuilds form items from cached instances,
 * and copies a draft's attachment folder to a new instance. When it saves a draft for an Office365
 * account on a Cobalt-schema form, it first fills two date placeholders, then stores the instance
 * and writes its new id back onto the item. To rebuild an item it reads the item json from the
 * database store, or the instance's own json if none is stored, and then copies the instance's
 * fields over it. Copying rewrites attachment paths in the target's draft json before it copies
 * files and drops signature attachments.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISchemaZincService;
import com.beldero.android.core.contract.IXmlFormDomParser;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.ControlJson;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FormDefinitionUF;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.extension.DateExtensions;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SchemaZincService extends SchemaService implements ISchemaZincService {

    private static final Logger log = LoggerFactory.getLogger(SchemaZincService.class);
    /**
     * Database store used only to look up cached item json in getInstanceAsItem. The constructor
     * fills it from its last parameter, apart from the storage helper that goes to the base class.
     */
    protected IDatabaseStorageHelper _databaseStorageHelper;

    @Inject
    public SchemaZincService(
            IControlDeserializationHelper controlDeserialization,
            IDatabaseStorageHelper storageHelper,
            IJsonHelper jsonHelper,
            ILocalStorageHelper localStorageHelper,
            IPeoplePickerHelper peoplePickerHelper,
            IProfileRepository profileRepository,
            IXmlFormDomParser domParser,
            IDatabaseStorageHelper databaseStorageHelper) {

        super(controlDeserialization,
                jsonHelper,
                localStorageHelper,
                peoplePickerHelper,
                profileRepository,
                storageHelper,
                domParser);

        this._databaseStorageHelper = databaseStorageHelper;
    }

    @Override
    public String getSerializedControls(List<? extends BaseControlModel> controls, boolean saveForm, BaseForm form) {
        return "InstanceServiceZinc.getSerializedControls hasn't been implemented yet";
    }

    /**
     * Deserializes the form definition to read the server time zone offset, then replaces every
     * literal occurrence of the two date placeholders. The definition and its belderoMobile section
     * must be present.
     */
    private String replaceContextVariables(String formXml) {

        FormDefinitionUF definition = (FormDefinitionUF) _jsonHelper.deserializeObjectNoCase(formXml, FormDefinitionUF.class);
        int timeZone = definition.belderoMobile.server_time_zone_offset_in_minutes;

        // The date placeholder gets a day start worked out from the server offset in minutes, and
        // the now placeholder gets the current time passed through toUtcDate.
        String currentDate = DateExtensions.getLocalStartDateAfterServerTimeZoneApplied(timeZone);
        String currentDateNow = DateExtensions.toUtcDate(new Date());

        return formXml
                .replace("__nm_ntx_form_current_date_date", currentDate)
                .replace("__nm_ntx_form_current_date_now", currentDateNow);
    }

    /**
     * Saves a new cached instance from the item's definition with an empty json body and writes
     * its id to item.instanceId. Any exception, a null account included, is logged under the tasks
     * or forms tag and swallowed, so the caller gets no signal and the item keeps its earlier
     * instanceId and form XML.
     */
    @Override
    public void saveItemDraftFromDefinition(BaseForm item, Account account, boolean saveForm, boolean isOffline, List<ControlJson> oldControls) {

        try {

            String formXml = item.getFormXml();

            // Only this account and schema pair gets placeholder substitution; other items are
            // stored with their form XML unchanged.
            if (account.authenticationType == Enums.AuthenticationType.Office365 &&
                    item.schema == Enums.FormSchema.Cobalt)
                formXml = replaceContextVariables(formXml);

            String json = StringExtensions.empty();

            CachedFormInstance cachedFormInstance = _storageHelper.saveItemInstance(account.accountId, item.id, item.name, item.description, item.getIcons(), formXml, json, account.profileId, item.getItemType(), 0, item.schema, item.definitionId, saveForm);
            item.instanceId = cachedFormInstance.id;

            item.setFormXml(formXml);
            item.setInsertRefContentData(null);

        } catch (Exception ex) {
            log.error(NTXLog.format(item.isTask() ? Enums.LoggingTag.TasksListing : Enums.LoggingTag.FormsListing, "saveItemDraftFromDefinition"), ex);
        }
    }

    @Override
    public String getDraftJson(BaseForm item) {
        return item.zincDraftJson;
    }

    /**
     * Returns null for a missing instance or one with empty json, and does so before the account
     * is read. Otherwise it deserializes the item from the database json, or from the instance
     * json, then copies identity and draft fields from the instance.
     */
    @Override
    public BaseForm getInstanceAsItem(CachedFormInstance instance, Account account, Constants.ItemPostJsonDeserialization itemPostDeserialization) {

        if (instance == null || (StringExtensions.isNullOrEmpty(instance.json))) {
            return null;
        }
        HttpRequestResult result = this._databaseStorageHelper.getItemJson(account.accountId, instance.formId, instance.type, account.profileId);
        String json = result != null ? result.responseString : null;
        // Fall back to the instance's own json when no cached item json exists
        if (json == null)
            json = instance.json;
        // Stored on the service itself, so it stays set after this call and is shared by later
        // calls on the same service.
        this._itemType = instance.type;

        BaseForm item = getObjectFromString(json);

        item.name = instance.name;
        item.instanceId = instance.id;
        item.accountId = instance.accountId;
        // The hook runs after name, instanceId and accountId are set, but before the draft json,
        // description, form XML, schema, error message and id are copied over. For those fields it
        // sees the deserialized values.
        if (itemPostDeserialization != null) {
            itemPostDeserialization.execute(item);
        }
        item.zincDraftJson = instance.draftJson;
        item.description = instance.description;
        // Form XML always comes from the instance json, even when the item itself was built from
        // the database json.
        item.setFormXml(instance.json);
        item.instanceId = instance.id;
        item.schema = instance.schema;
        item.setErrorMessage(instance.errorMessage);

        // Id and name are taken from the instance last, so they override anything the hook set for
        // them.
        item.id = instance.formId;
        item.name = instance.name;
        return item;
    }

    /**
     * Returns targetInstanceId when the copy succeeds or when the source has no attachment folder,
     * and 0 when copying the folder fails. The target's draft json is rewritten and saved first in
     * every case.
     */
    @Override
    public int copyInstanceAttachments(int sourceInstanceId, int targetInstanceId, int accountId, int profileId) {

        // Both paths use the same pattern, with profile, account and instance id filling its three
        // %d slots in that order, so only the last segment differs.
        String sourceDirectory = this._localStorageHelper.generateOfflinePathFormsAttachment("Data/%d/%d/Forms/%d", profileId, accountId, sourceInstanceId);
        String targetDirectory = this._localStorageHelper.generateOfflinePathFormsAttachment("Data/%d/%d/Forms/%d", profileId, accountId, targetInstanceId);

        CachedFormInstance dupInstance = this._storageHelper.getInstance(targetInstanceId);

        String json = dupInstance.draftJson;

        // replaceAll reads the source path as a regular expression and the target as a replacement
        // string, in which $ and backslash are special; the format call passes the source path
        // through unchanged.
        String nJson = json.replaceAll(String.format("%s", sourceDirectory), targetDirectory);
        this._storageHelper.saveDraft(nJson, targetInstanceId, new Date());

        if (!this._localStorageHelper.existsLocal(sourceDirectory)) {

            return targetInstanceId;
        }
        if (!this._localStorageHelper.copyDirectoryLocal(sourceDirectory, targetDirectory)) {
            return 0;
        }

        // Signature attachments are not carried over to the copy
        final String attachmentSignaturePrefix = "NMSig";
        // Lists only the target's attachments folder with the NMSig*.* pattern, so the source
        // instance keeps its signature files.
        List<String> fileList = this._localStorageHelper.getFilesForLocalPath(String.format("%s/%s/", targetDirectory, "attachments"), attachmentSignaturePrefix + "*.*");
        for (String file : fileList) {

            this._localStorageHelper.deleteFileAsync(String.format("%s/%s/%s", targetDirectory, "attachments", file));
        }

        return targetInstanceId;
    }
}
