package com.beldero.android.service;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IPeoplePickerHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISubmitSchemaClassicService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileArchiveEntry;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.Task;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.RepeatingSectionControlModel;
import com.beldero.android.core.model.exceptions.PeoplePickerResolvingException;
import com.beldero.android.core.model.httpclientmodel.HttpPostRequest;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionItem;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.http.entity.FileEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A service used for any operations pertaining to submit using the Classic schema.
 */
public class SubmitSchemaClassicService extends SubmitSchemaService implements ISubmitSchemaClassicService {
    private static final Logger log = LoggerFactory.getLogger(SubmitSchemaClassicService.class);

    /**
     * Error message helper
     */
    protected IErrorMessageHelper _errorMessageHelper;

    /**
     * Http service helper
     */
    protected IHttpServiceHelper _httpServiceHelper;


    /**
     * Form service
     */
    protected IFormService _formService;

    /**
     * Local storage helper
     */
    protected ILocalStorageHelper _localStorageHelper;

    /**
     * People picker helper
     */
    protected IPeoplePickerHelper _peoplePickerHelper;

    /**
     * Resource resolver
     */
    protected IResourceResolver _resourceResolver;

    /**
     * Web service URL helper
     */
    protected IWebServiceUrlHelper _webServiceUrlHelper;
    /**
     * Used by markInstanceAsSent to persist the Submitted state.
     */
    protected IDatabaseStorageHelper _databaseStorageHelper;

    /**
     * Submit schema classic service constructor
     *
     * @param errorMessageHelper     Error message helper
     * @param httpServiceHelper      Http service helper
     * @param formService            Form service
     * @param localStorageHelper     Local storage helper
     * @param peoplePickerHelper     People picker helper
     * @param resourceResolver       Resource resolver
     * @param webServiceUrlHelper    Web service helper
     * @param analyticsHelper        Analytics helper
     * @param notificationService    notification service
     * @param databaseStorageHelper  Database storage helper
     */
    @Inject
    public SubmitSchemaClassicService(IErrorMessageHelper errorMessageHelper,
                                      IHttpServiceHelper httpServiceHelper,
                                      IFormService formService,
                                      ILocalStorageHelper localStorageHelper,
                                      IPeoplePickerHelper peoplePickerHelper,
                                      IResourceResolver resourceResolver,
                                      IWebServiceUrlHelper webServiceUrlHelper,
                                      IAnalyticsHelper analyticsHelper,
                                      INotificationService notificationService,
                                      IDatabaseStorageHelper databaseStorageHelper){
        _errorMessageHelper = errorMessageHelper;
        _httpServiceHelper = httpServiceHelper;
        _formService = formService;
        _localStorageHelper = localStorageHelper;
        _peoplePickerHelper = peoplePickerHelper;
        _resourceResolver = resourceResolver;
        _webServiceUrlHelper = webServiceUrlHelper;
        // These two fields are not declared in this class; they come from SubmitSchemaService.
        _analyticsHelper = analyticsHelper;
        _notificationService = notificationService;
        _databaseStorageHelper = databaseStorageHelper;
    }

    /**
     * Validates the form or task instance. In this case it does People Picker specific validation.
     *
     * @param item            The form or task item to submit
     * @param instance        The current instance of the form or task entity
     * @param accountSetting  The current account
     */
    @Override
    public boolean validate(BaseForm item, CachedFormInstance instance, Account accountSetting) {

        return peoplePickerValidation(item, instance, accountSetting);
    }

    /**
     * Sends the form or task instance to the server
     *
     * @param item            The form or task item to submit
     * @param instance        The current instance of the form or task entity
     * @param accountSetting  The current account
     * @param response        The response repository object
     */
    @Override
    public void sendItemToServer(BaseForm item, CachedFormInstance instance, Account accountSetting, RepositoryResponse<BaseForm> response) {

        // Create a zip file with form data and attachments
        String path = createInstancePackage(item, instance, accountSetting);
        if (path == null) {
            response.exception = new IOException("Could not create the submission package");
            return;
        }
        // Takes the text after the last '/', e.g. "/a/b/SubmissionPackage.zip" gives
        // "SubmissionPackage.zip". cleanUpUnusedFilesForSentItem relies on this name to find
        // formdata.json.
        String fileName = path.substring(path.lastIndexOf("/") + 1);

        // The zip is posted as the raw request body.
        FileEntity entity = new FileEntity(new File(path), "binary/octet-stream");

        HttpPostRequest request = new HttpPostRequest();
        request.accountSetting = accountSetting;
        request.entity = entity;
        // Office365 accounts get the Zip content type. Every other authentication type gets
        // OctetStream.
        if (accountSetting.authenticationType == Enums.AuthenticationType.Office365) {
            request.contentType = Enums.HtmlRequestContentType.Zip;
        }
        else {
            request.contentType = Enums.HtmlRequestContentType.OctetStream;
        }
        request.fileName = fileName;
        request.serviceUrl = getSubmitUrl(item, instance, accountSetting);
        // 4 * 60 * 60 * 1000 = 14,400,000 ms, i.e. four hours, which fits in an int.
        request.timeout = 4 * 60 * 60 * 1000;
        // Captured before the post, so the analytics record when the attempt started.
        Date attemptDate = new Date();
        // Counts the files listed at the package path minus one, floored at zero. For example, 3
        // files give 2, and 0 files give 0 rather than -1. It is computed before the post and
        // before any cleanup.
        int failedAttempts = Math.max(0,_localStorageHelper.listFiles(path, false).size() - 1);
        HttpRequestResult httpRequestResult = _httpServiceHelper.postAsStream(request);

        // Copied before the success check, so the caller sees the status code on both paths.
        response.statusCode = httpRequestResult.statusCode;

        if (!_httpServiceHelper.statusOk(httpRequestResult.statusCode)) {

            // A 401 also posts an account notification, on top of filling the error fields below.
            if (httpRequestResult.statusCode == 401) { //Unauthorized
                _notificationService.post("AccountNotification_AuthorizationError");
            }
            response.exception = httpRequestResult.exception;

            String friendlyMessage = _errorMessageHelper
                    .getFriendlyErrorMessage(httpRequestResult.statusCode,
                            httpRequestResult.responseString,
                            Enums.DbItemType.All,
                            response.exception);

            // If a friendly error message could not be resolved then use the original message as default.
            response.errorMessage = StringExtensions.isNullOrEmpty(friendlyMessage) ? response.errorMessage : friendlyMessage;

            // The failure path returns without marking the instance sent or deleting its files, so
            // the package stays on disk.
            logSubmissionAnalytics(instance, accountSetting, attemptDate, failedAttempts, false);
            return;
        }

        // Order on success: persist the Submitted state, log analytics, then delete the package
        // and formdata.json.
        markInstanceAsSent(instance, accountSetting);
        logSubmissionAnalytics(instance, accountSetting, attemptDate, failedAttempts, true);

        // Cleanup unused files for a sent item
        cleanUpUnusedFilesForSentItem(path, fileName);
    }

    /**
     * Gets a submission URL using either the Form or Task Web Helper
     *
     * @param item      The form or task entity
     * @param instance  Currently open form instance
     * @param account   The current account
     * @return          The URL to be used when submitting
     */
    private String getSubmitUrl(BaseForm item, CachedFormInstance instance, Account account) {

        String serviceUrl;

        // Task is checked before Form. Any other BaseForm subtype throws IllegalArgumentException.
        if (item instanceof Task)
            serviceUrl = _webServiceUrlHelper
                    .getTaskUrl(instance.formId, instance.schema, account, true);

        else if (item instanceof Form)
            serviceUrl = _webServiceUrlHelper.getFormUrl
                    (instance.formId, instance.schema, account, true);

        else
            throw new IllegalArgumentException("SubmitItem: item must be either a Task or Form");

        return serviceUrl;
    }

    /**
     * Resolves user entries by checking validation constraints before submitting an item to the server.
     *
     * @param item            The form or task entity
     * @param instance        Currently open form instance
     * @param accountSetting  The current account
     * @return                True if valid. False otherwise.
     */
    private boolean peoplePickerValidation(BaseForm item, CachedFormInstance instance, Account accountSetting) {

        RepositoryResponse response = _peoplePickerHelper
                .resolveEntities(instance, accountSetting);

        if (response.exception != null) {
            // An unresolved people picker entry stores the resource message. Any other exception
            // stores the response's own error message. Either way the instance error is recorded
            // and validation fails.
            if (response.exception instanceof PeoplePickerResolvingException){
                _formService.setInstanceError(instance.id, _resourceResolver.getErrorMessagePeoplePickerUnResolvedMessage(), accountSetting.profileId);
            } else {
                _formService.setInstanceError(instance.id, response.errorMessage, accountSetting.profileId);
            }
            return false;
        }

        return true;
    }


    /**
     * Generates a JSON string and Attachments based on the Form/Task Instance and packs them into a zip archive
     *
     * @param item            The form or task entity
     * @param instance        Currently open form instance
     * @param accountSetting  The current account
     * @return                Path to the created zip package, or null on failure
     */
    private String createInstancePackage(BaseForm item, CachedFormInstance instance, Account accountSetting) {

        // Stays null if an IOException occurs, because the exception is logged and not rethrown.
        String pathToZipFile = null;

        try {
            // Get path for item pass down
            String passDownPath = "/Data/%d/%d/Forms/%d";

            if (instance.type == Enums.DbItemType.Task)
                passDownPath = "/Data/%d/%d/Tasks/%d";

            // Path to folder with attachments + formdata.json
            String basePath = _localStorageHelper.generateOfflinePathFormsAttachment(passDownPath, instance.profileId, instance.accountId, instance.id);
            String formData = instance.draftJson;

            // Only Corporate or CorporateFba accounts with the Cobalt schema rewrite the form
            // data. File paths are replaced first, then signature prefixes are stripped.
            if ((accountSetting.authenticationType == Enums.AuthenticationType.Corporate || accountSetting.authenticationType == Enums.AuthenticationType.CorporateFba) && instance.schema == Enums.FormSchema.Cobalt)
            {
                formData = _localStorageHelper.replaceRelativeFilePathsWithFileNames(formData);
                formData = _localStorageHelper.stripSignaturePrefixes(formData);
            }


            // Creates formdata.json file
            _localStorageHelper.writeFile(basePath, "formdata.json", formData);

            List<FileArchiveEntry> entries = new ArrayList<>();

            // Classic takes attachment names from the control models, and Cobalt from the
            // attachments folder. Any other schema adds no attachments, only formdata.json.
            if (instance.schema == Enums.FormSchema.Classic)
                entries.addAll(getAttachmentFileArchiveEntriesFromAttachmentModels(item));
            else if (instance.schema == Enums.FormSchema.Cobalt)
                entries.addAll(getAttachmentFileArchiveEntriesFromAttachmentFolder(basePath));

            // One file entry for the formdata json
            FileArchiveEntry formDataFileEntry = new FileArchiveEntry();
            formDataFileEntry.setFileName("formdata.json");
            // Form data uses Fastest compression, while attachments are stored with NoCompression.
            formDataFileEntry.setCompressionLevel(Enums.BelderoCompressionLevel.Fastest);
            entries.add(formDataFileEntry);

            // Returns zip
            pathToZipFile = _localStorageHelper.createZipArchiveAsync(basePath, "SubmissionPackage.zip", entries, instance);

        } catch (IOException ioException) {

            log.error(NTXLog.format(Enums.LoggingTag.SubmitItem, "createInstancePackage"), ioException);
        }

        return pathToZipFile;
    }


    /**
     * Parses the Attachment Folder and returns all Files as instances of <see cref="FileArchiveEntry"/>
     *
     * @param basePath  The base path to attachment container folder
     * @return          A list of file archive entries for an item
     */
    private List<FileArchiveEntry> getAttachmentFileArchiveEntriesFromAttachmentFolder(String basePath) {

        // Attachments for Cobalt items live in an "attachments" folder under basePath.
        String attachmentFolder = _localStorageHelper.generateOfflineFullPath(String.format("%s/attachments", basePath));
        List<FileArchiveEntry> fileEntries = new ArrayList<>();
        List<String> filePaths = _localStorageHelper.listFiles(attachmentFolder, true);

        // Directory exists
        if (filePaths != null) {
            // Iterate all attachments
            for (File filePath : _localStorageHelper.removeDuplicateSignatureFilesForSubmission(filePaths)) {
                FileArchiveEntry fileEntry = new FileArchiveEntry();
                // Only the bare file name is kept; the folder part of the path is dropped.
                fileEntry.setFileName(filePath.getName());
                fileEntry.setCompressionLevel(Enums.BelderoCompressionLevel.NoCompression);
                fileEntries.add(fileEntry);
            }
        }
        return fileEntries;
    }

    /**
     * Parses the Form/Task instance Attachments and returns all Files as instances of <see cref="FileArchiveEntry"/>
     *
     * @param item  The form or task entity
     * @return      A list of file archive entries for an item
     */
    private List<FileArchiveEntry> getAttachmentFileArchiveEntriesFromAttachmentModels(BaseForm item) {

        return getAttachmentEntries(item.getFormControls());
    }

    /**
     * Walks the controls recursively and descends into each repeating section item's own form. A
     * file name found in several places yields one entry per occurrence.
     */
    private List<FileArchiveEntry> getAttachmentEntries(List<BaseControlModel> formControls){
        // Parse all form control models
        List<FileArchiveEntry> fileEntries = new ArrayList<>();
        int controlModelListSize = formControls.size();

        for (int i=0; i < controlModelListSize; ++i) {

            BaseControlModel controlModel = formControls.get(i);

            if (controlModel instanceof AttachmentControlModel) {

                // Cast to strong typed control model
                AttachmentControlModel strongTypedControlModel = ((AttachmentControlModel)controlModel);

                // Iterate file list
                int filesListSize = strongTypedControlModel.files.size();

                for (int j=0; j < filesListSize; ++j) {
                    FileArchiveEntry fileEntry = new FileArchiveEntry();
                    fileEntry.setFileName(strongTypedControlModel.files.get(j).getFileName());
                    fileEntry.setCompressionLevel(Enums.BelderoCompressionLevel.NoCompression);
                    fileEntries.add(fileEntry);
                }
            } else if(controlModel instanceof RepeatingSectionControlModel){
                for (RepeatingSectionItem item : ((RepeatingSectionControlModel) controlModel).getItems()) {
                    fileEntries.addAll(getAttachmentEntries(item.getForm().getFormControls()));
                }
            }
        }

        return fileEntries;
    }

    /**
     * Called on a successful submission of an form or task entity to server
     *
     * @param pathToPackageFile Path to the submitted package file
     * @param packageFileName   Name of the package file
     */
    private void cleanUpUnusedFilesForSentItem(String pathToPackageFile, String packageFileName) {

        // Clean up files from zip and json
        _localStorageHelper.deleteFileAsync(pathToPackageFile);

        // Expects formdata.json beside the package, e.g. "/x/SubmissionPackage.zip" becomes
        // "/x/formdata.json". replace swaps every occurrence of the package name in the path.
        String pathToJsonFile = pathToPackageFile.replace(packageFileName, "formdata.json");
        _localStorageHelper.deleteFileAsync(pathToJsonFile);
    }

    /**
     * Update the state of the item to Sent
     *
     * @param instance          Currently open form instance
     * @param accountSetting    The current account
     */
    @Override
    public void markInstanceAsSent(CachedFormInstance instance, Account accountSetting) {
        // Sets the date on the in-memory instance first, so the same value is both kept and
        // written to the database along with the Submitted state.
        instance.submittedDate = new Date();
        _databaseStorageHelper.changeInstanceState(instance.id, instance.submittedDate, false, instance.isDeleted, instance.errorMessage, Enums.DbItemState.Submitted );
    }

}
