/*
 * Handles classic-schema form and task items: building them from cached instances, serializing
 * their controls, and saving new drafts from a definition. getInstanceAsItem deserializes an
 * instance's JSON through the base class, then fills controls from the saved draft values and
 * decodes properties. saveItemDraftFromDefinition writes an instance row, optionally fills and
 * serializes the form, writes a second row with the JSON, and then stores the serialized controls
 * as a draft. Both rely on base-class state: _itemType picks the deserialization class, and
 * _instanceRepository must be set through set_instanceRepositoryAndService before saving drafts.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IControlsSerializeHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISchemaClassicService;
import com.beldero.android.core.contract.IXmlFormDomParser;
import com.beldero.android.core.model.AttachmentItem;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.ControlJson;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SchemaClassicService extends SchemaService implements ISchemaClassicService {

    private static final Logger log = LoggerFactory.getLogger(SchemaClassicService.class);

    /**
     * Helpers used only by this subclass; the base class holds the shared ones.
     */
    private IAttachmentHelper _attachmentHelper;
    private IFormHelper _formHelper;
    private IControlsSerializeHelper _serializeHelper;

    /**
     * Hands the shared helpers to SchemaService; after construction _instanceRepository is still
     * null until set_instanceRepositoryAndService is called.
     */
    @Inject
    public SchemaClassicService(IAttachmentHelper attachmentHelper,
                                IControlDeserializationHelper controlDeserializationHelper,
                                IControlsSerializeHelper serializeHelper,
                                IDatabaseStorageHelper databaseStorageHelper,
                                IFormHelper formHelper,
                                IJsonHelper jsonHelper,
                                ILocalStorageHelper localStorageHelper,
                                IPeoplePickerHelper peoplePickerHelper,
                                IProfileRepository profileRepository,
                                IXmlFormDomParser domParser) {
        super(controlDeserializationHelper, jsonHelper, localStorageHelper, peoplePickerHelper, profileRepository, databaseStorageHelper, domParser);
        _attachmentHelper = attachmentHelper;
        _formHelper = formHelper;
        _serializeHelper = serializeHelper;
    }

    @Override
    public String getSerializedControls(List<? extends BaseControlModel> controlsFromJson, boolean shouldDeleteFile, BaseForm formToPost) {

        // The controls that get serialized always come from formToPost, so the deletion pass below
        // acts on the same objects that end up in the output.
        List<BaseControlModel> controlsFromDefinition = formToPost.getFormControls();

        // Only when deletion is requested are attachments pruned; getDraftJson passes true, while
        // saveItemDraftFromDefinition passes false.
        if (shouldDeleteFile) {
            for (BaseControlModel control : controlsFromDefinition) {
                if (control instanceof AttachmentControlModel) {
                    AttachmentControlModel attachmentControl = (AttachmentControlModel) control;

                    if (attachmentControl != null) {
                        // A file is removed from the files list and also deleted from storage; a
                        // control with no files skips the pass even if filesToBeDeleted is
                        // non-empty.
                        if (attachmentControl.files.size() > 0) {
                            if (attachmentControl.filesToBeDeleted.size() > 0) {
                                for (AttachmentItem attachment : attachmentControl.filesToBeDeleted) {
                                    // remove the file from the list of attachments
                                    attachmentControl.files.remove(attachment);
                                    // delete the file from the file system
                                    _attachmentHelper.deleteAttachment(attachment.path);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Serialization runs after pruning, so removed attachments are absent from the returned
        // string.
        return _serializeHelper.serializeControls(controlsFromDefinition, formToPost);
    }

    @Override
    public String getDraftJson(BaseForm currentForm) {
        // Draft saving deletes pending attachment files as a side effect.
        return getSerializedControls(currentForm.getFormControls(), true, currentForm);
    }

    @Override
    public BaseForm getInstanceAsItem(CachedFormInstance instance,
                                      final Account currentAccount,
                                      Constants.ItemPostJsonDeserialization postJsonCallback) {
        // Stays null when the instance is null or its JSON is null or empty.
        BaseForm result = null;

        if (instance != null) {
            if (!StringExtensions.isNullOrEmpty(instance.json)) {
                // Writes the shared _itemType, which getObjectFromString reads to choose Form or
                // Task; the value persists for later calls on this service.
                _itemType = instance.type;

                // Identity fields are copied from the cached row over whatever the JSON held.
                result = getObjectFromString(instance.json);
                result.name = instance.name;
                result.instanceId = instance.id;
                result.accountId = instance.accountId;

                // The callback sees the form before saved control values, the profile and
                // people-picker values are applied.
                if (postJsonCallback != null) {
                    postJsonCallback.execute(result);
                }

                // Saved values come from the draft JSON, not from the item JSON parsed above.
                List<ControlJson> savedControlValues = _controlHelper.getSavedValues(instance.draftJson);
                result.instanceId = instance.id;
                result.schema = instance.schema;

                Profile currentProfile = _profileRepository.get();

                // Passes false as the final flag, where saveItemDraftFromDefinition passes true.
                _controlHelper.populateFormModelWithControls(result,
                        currentProfile,
                        currentAccount,
                        savedControlValues,
                        _itemType,
                        false);

                _peoplePickerHelper.populateSavedValuesForPeoplePickerControls(result);

                // HTML decoding runs last, after every control value has been filled in.
                _formHelper.htmlDecodeProperties(result);
                result.setErrorMessage(instance.errorMessage);
            }
        }

        return result;
    }

    @Override
    public void saveItemDraftFromDefinition(BaseForm item,
                                            Account currentAccount,
                                            boolean shouldDelete,
                                            boolean shouldSaveDraftJson,
                                            List<ControlJson> savedValues) {
        try {
            // The same empty default string is passed to both instance saves below.
            String defaultJsonValues = StringExtensions.empty();

            // The first save writes a row with null item JSON and 0 for the instance ids,
            // honouring shouldDelete; its id is stored on the item even when no draft JSON
            // follows.
            CachedFormInstance newInstance = _storageHelper.saveItemInstance(currentAccount.accountId,
                    item.id,
                    item.name,
                    item.description,
                    item.getIcons(),
                    null,
                    defaultJsonValues,
                    currentAccount.profileId,
                    item.getItemType(),
                    0,
                    item.schema,
                    item.definitionId,
                    shouldDelete);
            item.instanceId = newInstance.id;

            // Without this flag only the bare instance row from the first save is written.
            if (shouldSaveDraftJson) {
                // The form XML must be parsed into a DOM before controls can be populated from it.
                item.setFormDom(_domParser.parse(item.getFormXml()));

                Profile currentProfile = _profileRepository.get();

                // populate applicable controls with previous values
                _controlHelper.populateFormModelWithControls(item,
                        currentProfile,
                        currentAccount,
                        savedValues,
                        item.getItemType(),
                        true);

                _peoplePickerHelper.savePeoplePickerDefaultValues(item, currentAccount);
                // Form XML and insert-ref data are cleared before serializeBaseObject, so neither
                // ends up in the stored item JSON.
                item.setFormXml(null);
                item.setInsertRefContentData(null);

                // Requires _instanceRepository to have been set; otherwise this line throws, and
                // the catch below logs the exception.
                String itemJson = _instanceRepository.serializeBaseObject(item);

                // The second save carries the serialized item and the item's instance ids, and
                // always passes false for deletion.
                CachedFormInstance tmpNewInstance = _storageHelper.saveItemInstance(currentAccount.accountId,
                        item.id,
                        item.name,
                        item.description,
                        item.getIcons(),
                        itemJson,
                        defaultJsonValues,
                        currentAccount.profileId,
                        item.getItemType(),
                        item.getInstanceIds(),
                        item.schema,
                        item.definitionId,
                        false);

                // With no control layouts the method returns here, leaving the item JSON saved but
                // no draft.
                if (item.getDefaultFormLayouts().getControlLayoutsValue() == null) {
                    return;
                }

                boolean canDelete = false;
                // Passes false so that no attachment files are removed while a draft is being
                // created.
                String draft = getSerializedControls(item.getFormControls(), canDelete, item);

                // The draft is stored under the id returned by the second save and stamped with
                // the current time.
                _storageHelper.saveDraft(draft, tmpNewInstance.id, new Date());
            }
        } catch (Exception ex) {
            // Failures are only logged, tagged by task or form, so callers get no signal that the
            // save stopped partway.
            log.error(NTXLog.format(item.isTask() ? Enums.LoggingTag.TasksListing : Enums.LoggingTag.FormsListing,
                    "saveItemDraftFromDefinition"), ex);
        }
    }
}
