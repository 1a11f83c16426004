/*
 * Connects the Zinc form renderer of a task page to app services, extending the base task view
 * model. JSON payloads for alerts, statuses, barcodes, attachments, geolocation and people pickers
 * are parsed and serialized through the Zinc view-model helper. Lookup requests are forwarded to
 * the matching service together with the Account resolved from the current form's accountId and
 * the task id. The shared state is the inherited form, taskId and instanceId, plus a Firebase
 * performance trace that is started and stopped as a pair. Most members cast form to Task, so they
 * assume a Task is already loaded.
 */
package com.beldero.android.viewmodel;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAppiumHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IFormLayoutHelper;
import com.beldero.android.core.contract.IFormModelValidator;
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper;
import com.beldero.android.core.contract.IInstanceRepository;
import com.beldero.android.core.contract.IJWTTokenHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILaunchArgsHelper;
import com.beldero.android.core.contract.IListLookupRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IRepositoryResponseValidator;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IResourcesRepository;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.ITaskService;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.contract.IZincDataSourcesService;
import com.beldero.android.core.contract.IZincListLookupService;
import com.beldero.android.core.contract.IZincManagerBase;
import com.beldero.android.core.contract.IZincSqlRequestService;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.core.contract.IZincViewModelHelper;
import com.beldero.android.core.contract.IZincWebRequestService;
import com.beldero.android.core.model.AttachmentItem;
import com.beldero.android.core.model.AttachmentNavigationParameters;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.core.model.NACPeoplePicker.INACPeoplePickerService;
import com.beldero.android.core.model.Task;
import com.beldero.android.core.model.ZincAlert;
import com.beldero.android.core.model.ZincAttachment;
import com.beldero.android.core.model.ZincBarcode;
import com.beldero.android.core.model.ZincFileItem;
import com.beldero.android.core.model.ZincGeolocation;
import com.beldero.android.core.model.ZincPeoplePicker;
import com.beldero.android.core.model.ZincStatus;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.control.PeoplePickerControlModelZinc;
import com.beldero.android.helper.FlavorHelper;
import com.beldero.android.repository.ResourcesRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Keeps base-class loading and submission, and adds the bridge members that the Zinc page calls
 * with string parameters, usually JSON.
 */
public class TaskViewPageViewModelZinc extends TaskViewPageViewModel {

    private IZincViewModelHelper zincViewModelHelper;
    private IAttachmentHelper attachmentHelper;
    private IZincUserProfileLookupService _zincUserProfileLookupService;
    private IZincWebRequestService _zincWebRequestService;
    private IZincDataSourcesService _zincDataSourcesService;
    private INACPeoplePickerService _nacPeoplePickerService;
    private IZincSqlRequestService _zincSqlRequestService;
    /**
     * Set only by startZincFormRenderTimeTrace. It stays null if start was never called or was
     * skipped for the AppStudio or debug flavors, and stop then passes that null to stopTrace.
     */
    private Trace zincFormRenderTrace;
    public IZincManagerBase zincManager;
    private IJWTTokenHelper _jwtTokenHelper;
    private IZincListLookupService zincListLookupService;
    private IAppiumHelper _appiumHelper;

    /**
     * Dependencies the base class needs go to super; the Zinc-specific services and helpers are
     * kept in this class's own fields for the bridge methods.
     */
    @Inject
    public TaskViewPageViewModelZinc(
            ITasksRepository tasksRepository,
            ITaskService taskService,
            IRepositoryResponseValidator taskResponseValidator,
            IFormModelValidator formModelValidator,
            IFormLayoutHelper formLayoutHelper,
            IFormRuntimeFunctionHelper formRuntimeFunctionHelper,
            INavigationService navigationService,
            IUIHelper uiHelper,
            IAccountSettingRepository accountSettingRepository,
            ILocalStorageHelper localStorageHelper,
            IApplicationMaster applicationMaster,
            IViewModelHelper viewModelHelper,
            IAnalyticsHelper analyticsHelper,
            IResourcesRepository resourcesRepository,
            ISubmitService submitService,
            IListLookupRepository listLookupRepository,
            IInstanceRepository instanceRepository,
            IResourceResolver resourceResolver,
            INetworkHelper networkHelper,
            IConfigService configService,
            IProfileRepository profileRepository,
            IZincViewModelHelper zincViewModelHelper,
            ILaunchArgsHelper launchArgsHelper,
            IZincListLookupService zincListLookupService,
            IZincUserProfileLookupService zincUserProfileLookupService,
            IZincWebRequestService zincWebRequestService,
            IZincDataSourcesService zincDataSourcesService,
            INACPeoplePickerService nacPeoplePickerService,
            IZincSqlRequestService zincSqlRequestService,
            IAttachmentHelper attachmentHelper,
            IJWTTokenHelper jwtTokenHelper,
            IAppiumHelper appiumHelper,
            IJsonHelper jsonHelper) {

        super(tasksRepository, taskService, taskResponseValidator, formModelValidator, formLayoutHelper,formRuntimeFunctionHelper, navigationService,
                uiHelper, accountSettingRepository, localStorageHelper, applicationMaster,
                analyticsHelper, resourcesRepository, submitService, listLookupRepository,
                instanceRepository, resourceResolver, networkHelper, configService, profileRepository, launchArgsHelper, jsonHelper);
        this.zincListLookupService = zincListLookupService;
        this.zincViewModelHelper = zincViewModelHelper;
        this.attachmentHelper = attachmentHelper;
        _zincUserProfileLookupService = zincUserProfileLookupService;
        _zincWebRequestService = zincWebRequestService;
        _zincDataSourcesService = zincDataSourcesService;
        _nacPeoplePickerService = nacPeoplePickerService;
        _zincSqlRequestService = zincSqlRequestService;
        _jwtTokenHelper = jwtTokenHelper;
        _appiumHelper = appiumHelper;
    }

    @Override
    public void getTask(boolean checkDataChanged) {
        try {
            // Decodes the user from the JWT held in the account setting's password field and
            // stores it on that same setting object before the base load runs, so the load sees
            // the decoded user.
            getAccountSetting().jwtDecodedUser = _jwtTokenHelper.getUserFromJWT(getAccountSetting().password);
            super.getTask(checkDataChanged);
        } finally {
            // Runs in finally, so the progress indicator is hidden even when JWT decoding or the
            // base load throws.
            setIsProgressVisible(false);
        }
    }

    @Override
    boolean isTaskValid() {
        // Always reports the task as valid, so whatever the base class gates on this check is
        // never blocked for Zinc tasks.
        return true;
    }

    /**
     * Overridden as a no-op, so no discarded-task warning is shown on this page.
     */
    @Override
    public void showDiscardedWarningOnSentTask() {}
  
    public boolean isAppStateAppiumBuild() {
        return _appiumHelper.isAppStateAppiumBuild();
    }

    public boolean isTestE2EBuild () {
        return FlavorHelper.isTestE2E();
    }

    /**
     * Returns null when no form is loaded. Otherwise it looks up the Account by the form's
     * accountId and lets the helper map the URL to a local image path for that account.
     */
    public ResourcesRepository.LocalImagePathReturn getLocalImagePathForUrl(String url) {
        BaseForm form = getForm();
        if(form == null) {
            return null;
        }
        Account account = accountSettingRepository.get(form.accountId);
        return zincViewModelHelper.getLocalImagePathForUrl(url, account);
    }

    public ZincAlert getAlertController(String jsonString) {
        return zincViewModelHelper.parseZincAlert(jsonString);
    }

    public String deleteZincFile(String fileName) {
        return zincViewModelHelper.deleteZincFile(fileName);
    }

    public ZincStatus parseZincStatus(String json) {
        return zincViewModelHelper.parseZincStatus(json);
    }

    /**
     * Passes each chunk on with the form's accountId and the current instanceId. getForm() must
     * not be null here, unlike in getLocalImagePathForUrl, which checks for it. lastChunk tells
     * the helper whether this is the final piece.
     */
    public String didReceiveFileChunk(String fileChunk, boolean lastChunk) {
        BaseForm form = getForm();
        return zincViewModelHelper.didReceiveFileChunk(fileChunk, form.accountId, instanceId, true, lastChunk);
    }

    public ZincBarcode parseZincBarcode(String json){
        return zincViewModelHelper.parseZincBarcode(json);
    }

    public String serializeZincBarcode(ZincBarcode zincBarcode) {
        return zincViewModelHelper.serializeZincBarcode(zincBarcode);
    }

    public ZincAttachment parseZincAttachment(String json){
        return zincViewModelHelper.parseZincAttachment(json);
    }

    public String serializeZincAttachment(ZincAttachment zincAttachment) {
        return zincViewModelHelper.serializeZincAttachment(zincAttachment);
    }

    /**
     * Each fetch method below follows the same pattern: resolve the Account from the Task's
     * accountId, then delegate with the task id and the raw param. A form that is not a Task
     * throws ClassCastException. Argument order differs by service: profile and data-source
     * lookups take param before the id, while web and SQL requests take the id first.
     */
    public String fetchZincUserProfile(String param){
        Account account = accountSettingRepository.get(((Task) form).accountId);
        return _zincUserProfileLookupService.getUserProfile(account, param, ((Task) form).id, true, false);
    }

    public String fetchWebRequestData(String param){
        Account account = accountSettingRepository.get(((Task) form).accountId);
        return _zincWebRequestService.getWebRequest(account, ((Task) form).id, param,  true, false);
    }

    public String fetchDataSource(String param){
        Account account = accountSettingRepository.get(((Task) form).accountId);
        return _zincDataSourcesService.getDataSource(account, param, ((Task) form).id, true, false);
    }

    /**
     * The people-picker service gets a single trailing false flag, unlike the Zinc lookups, which
     * pass true, false.
     */
    public String searchUsersNAC(String param){
        Account account = accountSettingRepository.get(((Task) form).accountId);
        return _nacPeoplePickerService.searchUsers(account, param, ((Task) form).id,false);
    }

    public String resolveUserNAC(String param) {
        Account account = accountSettingRepository.get(((Task) form).accountId);
        return _nacPeoplePickerService.resolveUser(account, param, ((Task) form).id, false);
    }

    public String fetchSqlRequestData(String param){
        Account account = accountSettingRepository.get(((Task) form).accountId);
        return _zincSqlRequestService.getSqlRequest(account, ((Task) form).id, param, true, false);
    }

    public ZincGeolocation parseZincGeolocation(String json){
        return zincViewModelHelper.parseZincGeolocation(json);
    }

    public String serializeZincGeolocation(ZincGeolocation zincGeolocation) {
        return zincViewModelHelper.serializeZincGeolocation(zincGeolocation);
    }

    /**
     * The list lookup takes the id before param and a single true flag.
     */
    public String fetchZincList(String param){
        Account account = accountSettingRepository.get(((Task) form).accountId);
        return zincListLookupService.getFilteredList(account, ((Task) form).id, param, true);
    }

    /**
     * After parsing, itemId and instance are overwritten with this page's taskId and the instance
     * loaded by instanceId, so any values in the JSON are replaced.
     */
    public ZincPeoplePicker parseZincPeoplePicker(String json){
        ZincPeoplePicker peoplePicker = zincViewModelHelper.parseZincPeoplePicker(json);
        peoplePicker.itemId = taskId;
        peoplePicker.instance = _instanceRepository.getInstance(instanceId);
        return peoplePicker;
    }

    public String serializeZincPeoplePicker(ZincPeoplePicker peoplePicker) {
        return zincViewModelHelper.serializeZincPeoplePicker(peoplePicker);
    }

    /**
     * Builds the native picker model from a parsed Zinc picker and marks it as belonging to a
     * task. It reads zincPeoplePicker.instance.id, so the picker should come from
     * parseZincPeoplePicker; if instance is null this throws.
     */
    public PeoplePickerControlModelZinc getPeoplePickerControlModelFromZincPeoplePicker(ZincPeoplePicker zincPeoplePicker) {
        PeoplePickerControlModelZinc peoplePickerControlModel = new PeoplePickerControlModelZinc();
        peoplePickerControlModel.accountId = getAccountSetting().accountId;
        peoplePickerControlModel.formId = taskId;
        peoplePickerControlModel.isOfTypeTask = true;
        peoplePickerControlModel.instanceId = zincPeoplePicker.instance.id;
        peoplePickerControlModel.maximumEntities = zincPeoplePicker.maximumEntities;
        peoplePickerControlModel.multiSelect = zincPeoplePicker.multiSelect;
        peoplePickerControlModel.sharepointGroup = zincPeoplePicker.sharePointGroup;
        peoplePickerControlModel.selectionSet = zincPeoplePicker.selectionSet;

        // requestId and controlId are carried across so the reverse mapping can tie the picker
        // result back to the Zinc request and control.
        peoplePickerControlModel.requestId = zincPeoplePicker.requestId;
        peoplePickerControlModel.controlId = zincPeoplePicker.controlId;

        return peoplePickerControlModel;
    }

    /**
     * Reverse mapping that copies only the selection settings, the ids and the people currently
     * selected in the control. multiSelect, itemId and instance are left at their defaults.
     */
    public ZincPeoplePicker getZincPeoplePickerFromPeoplePickerControlModel(PeoplePickerControlModelZinc peoplePickerControlModel) {
        ZincPeoplePicker result = new ZincPeoplePicker();
        result.maximumEntities = peoplePickerControlModel.maximumEntities;
        result.sharePointGroup = peoplePickerControlModel.sharepointGroup;
        result.selectionSet = peoplePickerControlModel.selectionSet;
        result.selectedPeople = peoplePickerControlModel.getSelectedPeople();
        result.requestId = peoplePickerControlModel.requestId;
        result.controlId = peoplePickerControlModel.controlId;
        return result;
    }

    public String getFileName(String filePath) {
        return localStorageHelper.getFileNameFromFilePath(filePath);
     }

     public long getFileSize(String filePath) {
        return localStorageHelper.getFileSize(filePath);
     }

    /**
     * For each Zinc file item, does a linear search of the task's attachments for one whose id
     * equals fileId, so the cost is items times attachments. Items with no match are left
     * unchanged. For a match, the stored relative path is prefixed with the local root folder. For
     * example, root "/data/root/" and path "t1/a.pdf" give "/data/root/t1/a.pdf", and display
     * name, size and download state are then read from that full path and attachment.
     */
    public void updateFileStatusesForZincAttachment(ZincAttachment zincAttachment) {
        for (ZincFileItem zincFileItem : zincAttachment.fileItems) {
            AttachmentItem attachmentItem = null;
            for (AttachmentItem ai : ((Task) form).attachments) {
                if (ai.id.equals(zincFileItem.fileId)) {
                    attachmentItem = ai;
                    break;
                }
            }
            if (attachmentItem != null) {
                String fullPath = localStorageHelper.getRootFolderPath() + attachmentItem.path;
                zincFileItem.path = fullPath;
                zincFileItem.displayName = getFileName(fullPath);
                zincFileItem.size = getFileSize(fullPath);
                zincFileItem.downloadState = attachmentItem.getDownloadState().getValue();
                // Every matched item is marked "Modified", whatever its previous status.
                zincFileItem.status = "Modified";
            }
        }
    }

    /**
     * Despite its name, hasPaths becomes true as soon as any item has a null, empty or
     * whitespace-only path. The result is true only when the mode is exactly "ReadOnly" and at
     * least one such item exists. For example, ReadOnly with paths ["/a", " "] gives true, while
     * ReadOnly with ["/a"] gives false. A null mode throws.
     */
    public boolean isZincAttachmentReadOnlyDownloadMode(ZincAttachment zincAttachment) {
        boolean isReadOnly = zincAttachment.mode.equals("ReadOnly");
        boolean hasPaths = false;

        for (ZincFileItem zincFileItem : zincAttachment.fileItems) {
            if (StringUtils.trimToEmpty(zincFileItem.path).length() == 0) {
                hasPaths = true;
                break;
            }
        }

        return isReadOnly && hasPaths;
    }

    /**
     * Builds navigation parameters for opening the attachments in the read-only browser, with the
     * control enabled and the Zinc attachment's index preserved.
     */
    public AttachmentNavigationParameters setupZincReadOnlyAttachmentNavParam(Enums.DbItemType itemType, ZincAttachment zincAttachment, Account account, int instanceId) {
        AttachmentNavigationParameters param = new AttachmentNavigationParameters();
        param.authenticationType = account.authenticationType;

        param.account = account;
        param.instanceId = instanceId;
        param.itemType = itemType;
        param.index = zincAttachment.index;
        param.isEnabled = true;
        param.attachmentBrowserMode = Enums.AttachmentBrowserMode.ReadOnly;
        // The raw cast works because mapTaskAttachmentsToFileAttachmentItems builds its result as
        // an ArrayList.
        param.fileItems = (ArrayList) mapTaskAttachmentsToFileAttachmentItems(zincAttachment);
        return param;
    }

    /**
     * Inverts the network helper's result, so true means no connection.
     */
    public Boolean isOffline() {
        return !_networkHelper.isOnline();
    }

    /**
     * Both checks inspect the current form's XML through the helper and need getForm() to be
     * non-null.
     */
    public Boolean containsOnlineOnlyControl() {
        return zincViewModelHelper.formContainsOnlineOnlyControl(getForm().getFormXml());
    }

    public Boolean containsPluginControl() {
        return zincViewModelHelper.formContainsPluginControlInDefinitionJson(getForm().getFormXml());
    }

    /**
     * Unlike updateFileStatusesForZincAttachment, this matches on displayName against the
     * attachment's fileName rather than on ids. It returns an empty list when the task has no
     * attachments. Attachments without a matching Zinc item are skipped, and a null displayName on
     * a Zinc item throws.
     */
    private List<FileItem> mapTaskAttachmentsToFileAttachmentItems(ZincAttachment zincAttachment) {
        List<FileItem> fileItems = new ArrayList<>();

        if (((Task) form).attachments != null && ((Task) form).attachments.size() > 0) {
            for (AttachmentItem attachment : ((Task) form).attachments) {
                ZincFileItem zincFileItem = null;
                for (ZincFileItem zfi : zincAttachment.fileItems) {
                    if (zfi.displayName.equals(attachment.fileName)) {
                        zincFileItem = zfi;
                        break;
                    }
                }
                if (zincFileItem != null) {
                    // The converted item is linked both ways with its AttachmentItem, flagged
                    // read-only and typed as an attachment source. Its download state is resolved
                    // before the thumbnail is requested.
                    FileItem fileItem = attachmentHelper.convertAttachmentItemToFileItem(attachment);
                    fileItem.AttachmentItem.setValid(true);
                    fileItem.AttachmentItem.FileItem = fileItem;
                    fileItem.AttachmentItem.isReadOnly = true;
                    fileItem.SourceType = Enums.FileSourceType.Attachment;
                    attachmentHelper.resolveAttachmentItemDownloadState(fileItem.AttachmentItem);
                    attachment.FileItem.setThumbnail(attachmentHelper.getAttachmentThumbnail(fileItem.AttachmentItem, Enums.CheckableImageMode.Overview.getValue()));
                    fileItem.Path = fileItem.AttachmentItem.path;
                    // Replaces the attachment's FileItem with the new item, so the task's
                    // attachment and the returned list share the same object.
                    attachment.FileItem = fileItem;
                    fileItems.add(fileItem);
                }
            }
        }

        return fileItems;
    }

    /**
     * Creates a fresh Firebase trace only outside the AppStudio and debug flavors, and hands it to
     * analytics tagged as "Task" with the current account setting. Calling it again replaces the
     * stored trace.
     */
    public void startZincFormRenderTimeTrace() {
    	if (!FlavorHelper.isAppStudio() && !FlavorHelper.isDebug()) {
            zincFormRenderTrace = FirebasePerformance.getInstance().newTrace("ZincFormRenderTimeTrace");
            _analyticsHelper.startZincFormRenderTimeTrace(zincFormRenderTrace, getAccountSetting(), "Task");
        }
    }

    /**
     * Stops whatever trace the last start stored, without checking the flavor.
     */
    public void stopZincFormRenderTimeTrace() {
        _analyticsHelper.stopTrace(zincFormRenderTrace);
    }
}
