/*
 * Counts, loads, saves and deletes stored form and task instances through the database storage
 * helper, turns a form's controls into draft JSON, and removes an instance's offline folder
 * through the local storage helper. Saving a draft runs in two steps. saveDraft(int, BaseForm,
 * int) serializes the form, which can first delete attachments marked for removal, and writes only
 * when the JSON differs from the stored draft. saveDraft(CachedFormInstance) then stamps the
 * current time. getItemType returns All here and decides both the type saveItemInstance records
 * and the notification updateUiCounter posts, so a subclass that overrides it changes both.
 */
package com.beldero.android.repository;

import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IControlsSerializeHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.contract.IXmlFormDomParser;
import com.beldero.android.core.model.AttachmentItem;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.ItemIdResponse;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.SyncResult;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.core.model.control.BaseControlModel;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.NotImplementedException;

/**
 * The injected constructor sets every field once. The protected fields are open to subclasses,
 * while the attachment helper and the profile repository are used only by methods in this class.
 */
public class InstanceRepository implements IInstanceRepository {
	protected IDatabaseStorageHelper _storageHelper;
	protected IControlsSerializeHelper _serializeHelper;
	protected IWebServiceUrlHelper _webServiceUrlHelper;
	protected ILocalStorageHelper _localStorageHelper;
	protected IResourceResolver _resourceResolver;
	protected IXmlFormDomParser _domParser;
	protected IListLookupRepository _listLookupRepository;
	private IAttachmentHelper _attachmentHelper;
	private IProfileRepository _profileRepository;
	protected IConfigService _configService;
	protected INotificationService _notificationService;

	@Inject
	public InstanceRepository(IDatabaseStorageHelper storageHelper,
							  IControlsSerializeHelper serializeHelper,
							  IWebServiceUrlHelper webServiceUrlHelper,
							  ILocalStorageHelper localStorageHelper,
							  IResourceResolver resourceResolver,
							  IXmlFormDomParser domParser,
							  IListLookupRepository listLookupRepository,
							  IAttachmentHelper attachmentHelper,
							  IProfileRepository profileRepository,
							  IConfigService configService,
							  INotificationService notificationService
	) {
		_storageHelper = storageHelper;
		_serializeHelper = serializeHelper;
		_webServiceUrlHelper = webServiceUrlHelper;
		_localStorageHelper = localStorageHelper;
		_resourceResolver = resourceResolver;
		_domParser = domParser;
		_listLookupRepository = listLookupRepository;
		_attachmentHelper = attachmentHelper;
		_profileRepository = profileRepository;
		_configService = configService;
		_notificationService = notificationService;
	}

	@Override
	public Enums.DbItemType getItemType() {
		return Enums.DbItemType.All;
	}

	protected IListLookupRepository getListLookupRepository() {
		return _listLookupRepository;
	}

	@Override
	public void deleteInstance(CachedFormInstance cachedInstance, boolean isDraft, boolean removeDraftInstanceFolder) {
		if (cachedInstance == null)
			return;

		boolean instancedWasDeleted = _storageHelper.deleteDraft(cachedInstance, isDraft);

		if (!isDraft && !instancedWasDeleted)
			return;

		if (removeDraftInstanceFolder) {
			int instanceId = cachedInstance.id;
			int profileId = cachedInstance.profileId;
			int accountId = cachedInstance.accountId;
			Enums.DbItemType type = cachedInstance.type;

			deleteDraftInstanceFolder(profileId, accountId, instanceId, type);
		}
	}

	@Override
	public void deleteInstance(int instanceId) {
		CachedFormInstance instance = _storageHelper.getInstance(instanceId);
		deleteInstance(instance, false, true);
	}

	@Override
	public int getDraftCount(int profileId) {
		return _storageHelper.getDraftCount(profileId);
	}

	@Override
	public int getSentCount(int profileId) {
		// Counts every submitted instance for the profile, not only those with attachments, by
		// taking the size of the full list.
		return _storageHelper.getSubmittedInstances(profileId, false).size();
	}


	@Override
	public CachedFormInstance getInstance(int instanceId) {
		return _storageHelper.getInstance(instanceId);
	}

	@Override
	public CachedFormInstance getInstance(int instanceId, String definitionId, int profileId) {
		return _storageHelper.getInstance(instanceId, definitionId, profileId);
	}

	@Override
	public int getOutboxCount(int profileId) {
		return _storageHelper.getOutboxCount(profileId);
	}

	@Override
	public String serializeBaseObject(BaseForm object) {
		return null;
	}

	@Override
	public String getSerializedControls(List<? extends BaseControlModel> controls, boolean removeAttachmentFromDisk, BaseForm baseForm) {
		List<BaseControlModel> formControls = baseForm.getFormControls();

		if (removeAttachmentFromDisk) {
			for (BaseControlModel model : formControls) {
				if (model instanceof AttachmentControlModel) {
					AttachmentControlModel attachmentModel = (AttachmentControlModel) model;
					if (attachmentModel != null && attachmentModel.files.size() > 0 && attachmentModel.filesToBeDeleted.size() > 0) {
						for (AttachmentItem attachmentItem : attachmentModel.filesToBeDeleted) {
							attachmentModel.files.remove(attachmentItem);
							_attachmentHelper.deleteAttachment(attachmentItem.path);

						}
					}
				}
			}
		}

		return _serializeHelper.serializeControls(formControls, baseForm);
	}

	@Override
	public void saveDraft(int instanceId, BaseForm baseForm, int pageForInstance) {
		// An id of 0 means there is no saved instance and nothing is written; the same happens
		// when no instance is found for the id.
		if (instanceId == 0) {
			return;
		}

		CachedFormInstance instance = getInstance(instanceId);
		if (instance == null) {
			return;
		}

		// Passing true deletes the marked attachment files before the comparison below, even when
		// the draft then proves unchanged.
		String json = getSerializedControls(baseForm.getFormControls(), true, baseForm);

		if (instance == null && json == null)
			return;

		if (instance.draftJson.equals(json))
			// Draft has not changed, no need to save
			return;

		// Only a changed draft reaches storage, which avoids a needless write and a new saved
		// time.
		instance.draftJson = json;
		saveDraft(instance);
	}

	@Override
	public CachedFormInstance saveItemInstance(Account account, BaseForm form, String instanceName, String instanceDescription, int variancesCount, boolean isDraft) {
		// The item type comes from getItemType, so this class records All while a subclass that
		// overrides it records its own type. The account supplies both the account id and the
		// profile id.
		CachedFormInstance instance = _storageHelper.saveItemInstance(
			account.accountId,
			form.id,
			form.name,
			form.description,
			form.getIcons(),
			instanceName,
			instanceDescription,
			account.profileId,
			getItemType(),
			variancesCount,
			form.schema,
			form.definitionId,
			isDraft);
		return instance;
	}

	@Override
	public void saveDraft(CachedFormInstance instance) {
		Date now = new Date();
		_storageHelper.saveDraft(instance.draftJson, instance.id, now);
	}

	@Override
	public void saveDraftName(CachedFormInstance instance) {
		Date now = new Date();
		_storageHelper.saveDraftName(instance.name, instance.id, now);
	}

	@Override
	public boolean setInstanceEditing(int instanceId, boolean isEditing) {
		return _storageHelper.setInstanceEditing(instanceId, isEditing);
	}

	@Override
	public void setInstanceAsDeleted(int instanceId) {
		_storageHelper.setInstanceAsDeleted(instanceId);
	}

	@Override
	public List<CachedFormInstance> getSubmittedInstances(int profileId, boolean onlyWithAttachments) {
		return _storageHelper.getSubmittedInstances(profileId, onlyWithAttachments);
	}

	@Override
	public void purgeSentItems() {
		// Purges only the current profile's submitted instances that have attachments. Each one
		// loses its offline folder. Form records are then deleted, Task records only when
		// definitionRemovedByServer is set, and records of any other type stay. deleteInstance
		// gets removeDraftInstanceFolder false because the folder was already removed on the line
		// before.
		for (CachedFormInstance submittedInstance : getSubmittedInstances(_profileRepository.get().profileId, true)) {
			deleteDraftInstanceFolder(submittedInstance.profileId, submittedInstance.accountId, submittedInstance.id, submittedInstance.type);

			if (submittedInstance.type == Enums.DbItemType.Form) {
				deleteInstance(submittedInstance, false, false);
			} else if (submittedInstance.type == Enums.DbItemType.Task
				&& submittedInstance.definitionRemovedByServer) {
				deleteInstance(submittedInstance, false, false);
			}
		}
	}

	protected void deleteDraftInstanceFolder(int profileId, int accountId, int instanceId, Enums.DbItemType type) {
		// Form instances use the Forms path pattern, and every other type, All included, uses the
		// Tasks pattern. The three placeholders receive the profile, account and instance ids in
		// that order.
		String folder = type == Enums.DbItemType.Form
			? _localStorageHelper.generateOfflinePathFormsAttachment("Data/%d/%d/Forms/%d", profileId, accountId, instanceId)
			: _localStorageHelper.generateOfflinePathTasksAttachment("Data/%d/%d/Tasks/%d", profileId, accountId, instanceId);

		_localStorageHelper.deleteLocalFolderAsync(folder);
	}


	@Override
	public void deleteItemDefinition(int profileId, int accountId, Enums.DbItemType dbItemType, String definitionId) {
		throw new NotImplementedException("deleteItemDefinition is in BaseItemsRepo, not InstanceRepo");
	}

	@Override
	public void updateUiCounter() {
		// Because the base getItemType returns All, this posts the form list notification; only
		// the Task type selects the task one.
		String notificationToFire = getItemType() == Enums.DbItemType.Task
			? "TaskDefinitionNotification_ListChanged"
			: "FormDefinitionNotification_ListChanged";
		_notificationService.post(notificationToFire);
	}

	protected boolean isStatusOK(int status) {
		// Accepts the inclusive 2xx range: 200 and 299 pass, while 199 and 300 fail.
		return status >= 200 && status <= 299;
	}

	@Override
	public RepositoryResponse<ItemIdResponse> refreshItems(boolean fullSync, boolean fallbackToSlowMode, boolean deltaEnabled) {
		return null;
	}

	@Override
	public SyncResult syncItems(Account account, List<ItemIdResponse> itemIds, String deltaToken, boolean fullSync, Enums.DbItemType dbItemType) {
		return null;
	}
}
