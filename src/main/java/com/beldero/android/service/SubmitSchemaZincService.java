/*
 * Submits a cached form or task to the server, uploading any local attachments first, and records
 * analytics for each attachment upload and for the form post. sendItemToServer finds the
 * instance's attachment directory, creates one correlation ID, and then either posts the draft
 * JSON straight away through submitCoreFormJson or hands the file list to the subclass's
 * sendItemToServerWithAttachments. Subclasses supply the attachment upload URL and the form
 * submission headers. They are expected to combine submitAttachmentWithToken,
 * updateDraftJsonAttachmentFilename and submitCoreFormJson. HTTP failures are written into the
 * shared RepositoryResponse, and success marks the instance as Submitted in the database.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.Task;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.httpclientmodel.HttpPostRequest;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.http.entity.FileEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SubmitSchemaZincService extends SubmitSchemaService {
    private static final Logger log = LoggerFactory.getLogger(SubmitSchemaZincService.class);
    protected IErrorMessageHelper _errorMessageHelper;
    protected IHttpServiceHelper _httpServiceHelper;
    protected IWebServiceUrlHelper _webServiceUrlHelper;
    protected ILocalStorageHelper _localStorageHelper;
    protected IResourceResolver _resourcesResolver;
    protected IDatabaseStorageHelper _databaseStorageHelper;

    /**
     * Only stores the collaborators. _analyticsHelper and _notificationService are assigned here
     * but declared in the superclass.
     */
    public SubmitSchemaZincService(
            IHttpServiceHelper httpServiceHelper,
            IErrorMessageHelper errorMessageHelper,
            IWebServiceUrlHelper webServiceUrlHelper,
            ILocalStorageHelper localStorageHelper,
            IAnalyticsHelper analyticsHelper,
            IResourceResolver resourceResolver,
            INotificationService notificationService,
            IDatabaseStorageHelper databaseStorageHelper) {
        _errorMessageHelper = errorMessageHelper;
        _httpServiceHelper = httpServiceHelper;

        _webServiceUrlHelper = webServiceUrlHelper;
        _localStorageHelper = localStorageHelper;

        _analyticsHelper = analyticsHelper;
        _resourcesResolver = resourceResolver;
        _notificationService = notificationService;

        _databaseStorageHelper = databaseStorageHelper;
    }

    /**
     * Called by sendItemToServer only when the attachment directory has at least one file. It
     * receives that file list and the correlation ID for the whole submission. Its boolean result
     * is not read by sendItemToServer.
     */
    protected abstract boolean sendItemToServerWithAttachments(BaseForm item,
                                                               CachedFormInstance itemInstance,
                                                               Account accountSetting,
                                                               RepositoryResponse<BaseForm> responseItem,
                                                               List<String> attachmentUuidFiles,
                                                               String correlationId);

    /**
     * Accepts every item without checking anything.
     */
    @Override
    public boolean validate(BaseForm item, CachedFormInstance itemInstance, Account accountSetting) {
        return true;
    }

    /**
     * At its call site the first argument is the stripped attachment file name, so X-File-Name
     * carries that name. Only the first and third arguments end up in the headers.
     */
    protected HashMap<String, String> setupSubmitAttachmentHeaders(String token, String attachmentPath, String correlationId){
        HashMap<String, String> customHeaders = new HashMap<String, String>();
        customHeaders.put("X-File-Name", token);
        customHeaders.put("X-NTX-Correlation-ID", correlationId);
        return customHeaders;
    }

    /**
     * Implemented by subclasses. sendItemToServer passes a null itemUuid when there are no
     * attachments, so implementations must accept null.
     */
    protected abstract HashMap<String, String> setupFormSubmissionHeaders(String itemUuid, String correlationId);

    @Override
    public void sendItemToServer(
            BaseForm item,
            CachedFormInstance itemInstance, Account accountSetting,
            RepositoryResponse<BaseForm> responseItem) {
        // Ensure any linked attachments are also uploaded before submitting
        String attachmentBasePath;

        // Tasks and forms keep their attachments under separate directory trees, keyed by profile,
        // account and instance id.
        if (itemInstance.type == Enums.DbItemType.Task) {
            attachmentBasePath = _localStorageHelper.getAttachmentPath("/Data/%d/%d/Tasks/%d/attachments", StringExtensions.empty(),
                    accountSetting.profileId, accountSetting.accountId, itemInstance.id);
        } else {
            attachmentBasePath = _localStorageHelper.getAttachmentPath("/Data/%d/%d/Forms/%d/attachments", StringExtensions.empty(),
                    accountSetting.profileId, accountSetting.accountId, itemInstance.id);
        }


        // Check for the presence of attachments
        List<String> filesInDirectory = _localStorageHelper.listFiles(attachmentBasePath, true);

        // One ID is generated per submission and passed down both paths, so every attachment
        // upload and the final form post share the same correlation header.
        String correlationId = UUID.randomUUID().toString();

        // With no attachments the draft JSON is posted unchanged, with the file count set to 0 and
        // timing starting now. The boolean result is discarded here.
        if (filesInDirectory.isEmpty()) {
            // There are no attachments to upload, so submit the form immediately
            submitCoreFormJson(item, itemInstance, accountSetting, responseItem, null, itemInstance.draftJson, correlationId, new Date(), 0);
        } else {
            sendItemToServerWithAttachments(item, itemInstance, accountSetting, responseItem, filesInDirectory, correlationId);
        }
    }


    /**
     * Uploads one file as an octet stream and returns the server's response body, trimmed, as the
     * file token. It returns null on a non-OK status. The response status code is copied into
     * responseItem in both cases, and analytics are logged in both cases.
     */
    protected String submitAttachmentWithToken(CachedFormInstance itemInstance, Account accountSetting,
                                               RepositoryResponse<BaseForm> responseItem, String attachmentToken, String attachmentPath, String correlationId) {
        String fullAttachmentPath = _localStorageHelper.getFullLocalPath(attachmentPath);
        FileEntity fileEntity = new FileEntity(new File(fullAttachmentPath), "binary/octet-stream");

        String fileName = new File(attachmentPath).getName();
        // Signature prefixes are stripped so the server receives the plain file name in
        // X-File-Name.
        fileName = _localStorageHelper.stripSignaturePrefixes(fileName);

        HttpPostRequest httpPostRequest = new HttpPostRequest();
        httpPostRequest.accountSetting = accountSetting;
        httpPostRequest.contentType = Enums.HtmlRequestContentType.OctetStream;
        httpPostRequest.entity = fileEntity;
        httpPostRequest.serviceUrl = getAttachmentUploadUrl(itemInstance, accountSetting, attachmentToken);
        httpPostRequest.timeout = attachmentSubmissionTimeout();
        httpPostRequest.customHttpHeaders = setupSubmitAttachmentHeaders(fileName, attachmentToken, correlationId);

        Date start = new Date();

        log.trace(NTXLog.format(Enums.LoggingTag.WebService, String.format("submitAttachmentWithToken: url = %s, fullAttachmentPath = %s", httpPostRequest.serviceUrl, fullAttachmentPath)));
        HttpRequestResult httpRequestResult = _httpServiceHelper.postAsStream(httpPostRequest);

        responseItem.statusCode = httpRequestResult.statusCode;
        if (!_httpServiceHelper.statusOk(httpRequestResult.statusCode)) {
            log.error(NTXLog.format(Enums.LoggingTag.WebService, String.format("submitAttachmentWithToken unsuccessful: statusCode = %s, responseString = %s", httpRequestResult.statusCode, httpRequestResult.responseString)));
            setResponseError(responseItem, httpRequestResult.statusCode, httpRequestResult.responseString, httpRequestResult.exception);
            logAttachmentUploadAnalytics(itemInstance, accountSetting, start, fullAttachmentPath, false);
            return null;
        }

        // Analytics use the full local path so the file size can be read.
        logAttachmentUploadAnalytics(itemInstance, accountSetting, start, fullAttachmentPath, true);

        String zincFileToken = httpRequestResult.responseString.trim();

        log.trace(NTXLog.format(Enums.LoggingTag.WebService, String.format("submitAttachmentWithToken successful: zincFileToken = %s", zincFileToken)));
        return zincFileToken;
    }

    /**
     * Posts draftJson to the task or form URL. On success it marks the instance as sent before
     * logging analytics. startedDate lets a caller start the timer before its attachment uploads,
     * so the logged time covers the whole submission. A null startedDate starts the timer now.
     * getSubmitUrl throws IllegalArgumentException if item is neither a Task nor a Form.
     */
    protected boolean submitCoreFormJson(BaseForm item,
                                         CachedFormInstance itemInstance,
                                         Account accountSetting,
                                         RepositoryResponse<BaseForm> responseItem,
                                         String itemUuid,
                                         String draftJson,
                                         String correlationId,
                                         Date startedDate,
                                         int fileCount) {
        // Now submit the form json to the server
        final HttpPostRequest httpPostRequest = new HttpPostRequest();
        httpPostRequest.accountSetting = accountSetting;
        httpPostRequest.contentType = Enums.HtmlRequestContentType.Json;
        httpPostRequest.serviceUrl = getSubmitUrl(item, itemInstance, accountSetting);
        httpPostRequest.timeout = dataSubmissionTimeout();
        httpPostRequest.customHttpHeaders = setupFormSubmissionHeaders(itemUuid, correlationId);

        Date start = startedDate != null ? startedDate : new Date();

        HttpRequestResult httpRequestResult = _httpServiceHelper.post(httpPostRequest, draftJson);
        responseItem.statusCode = httpRequestResult.statusCode;
        if (!_httpServiceHelper.statusOk(httpRequestResult.statusCode)) {
            // A 401 response also raises an account authorization notification, on top of the
            // normal error handling below.
            if(httpRequestResult.statusCode == HttpsURLConnection.HTTP_UNAUTHORIZED)
                _notificationService.post("AccountNotification_AuthorizationError");
            setResponseError(responseItem, httpRequestResult.statusCode, httpRequestResult.responseString, httpRequestResult.exception);
            logSubmissionAnalytics(itemInstance, accountSetting, start, fileCount, false);
            return false;
        }

        markInstanceAsSent(itemInstance, accountSetting);
        logSubmissionAnalytics(itemInstance, accountSetting, start, fileCount, true);

        return true;
    }

    /**
     * Stores the exception and a friendly message built from status, body and exception. If the
     * helper returns null or empty, any message already on responseItem is kept.
     */
    protected void setResponseError(RepositoryResponse<BaseForm> responseItem, int statusCode, String responseString, Exception exception) {
        responseItem.exception = exception;

        String errorMessage = _errorMessageHelper.getFriendlyErrorMessage(statusCode, responseString, Enums.DbItemType.All, responseItem.exception);
        responseItem.errorMessage = StringExtensions.isNullOrEmpty(errorMessage) ? responseItem.errorMessage : errorMessage;
    }

    private String getSubmitUrl(BaseForm item, CachedFormInstance itemInstance, Account accountSetting) {
        String url;
        // Task is tested first, so an item that matches it always gets the task URL.
        if (item instanceof Task) {
            url = _webServiceUrlHelper.getTaskUrl(itemInstance.formId, item.schema, accountSetting, true);
        } else if (item instanceof Form) {
            url = _webServiceUrlHelper.getFormUrl(itemInstance.formId, item.schema, accountSetting, true);
        } else {
            throw new IllegalArgumentException("SubmitItem: item must be either a Task or Form");
        }
        return url;
    }

    protected abstract String getAttachmentUploadUrl(CachedFormInstance itemInstance, Account accountSetting, String attachmentToken);

    /**
     * Elapsed time is truncated to whole seconds: 2500 ms gives 2.
     */
    public void logAttachmentUploadAnalytics(final CachedFormInstance itemInstance, final Account accountSetting, final Date start, final String path, final boolean successful){
        Date now = new Date();
        int elapsedInSeconds = (int)((now.getTime() - start.getTime()) / 1000);

        // The type is the text after the last period anywhere in the path, lower-cased. For
        // example, ".../photo.JPG" gives "jpg", and a path with no period gives "unknown".
        int lastPeriod = path.lastIndexOf(".");
        String fileType = lastPeriod > -1 ? path.substring(lastPeriod + 1, path.length()) : "unknown";
        fileType = fileType.toLowerCase();

        double fileSize = _localStorageHelper.getFileSize(path);

        // calculate the file size as MB
        fileSize /= 1024d;
        fileSize /= 1024d;

        String range = _localStorageHelper.getFileSizeMBRange(fileSize, .25);

        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("Success", successful ? "success" : "fail");
        properties.put("SubmissionTime", elapsedInSeconds);
        properties.put("AttachmentType", fileType);
        properties.put("AttachmentSize", range);
        _analyticsHelper.logAttachmentUploadedToServerEvent(accountSetting, itemInstance.type, properties);
    }

    /**
     * Replaces references to a local attachment in the draft JSON with the JSON-escaped filename,
     * usually the server token.
     */
    protected String updateDraftJsonAttachmentFilename(String draftJson, String attachmentPath, String filename) {
        filename = StringEscapeUtils.escapeJson(filename);
        String aloneAttachmentPath = attachmentPath.startsWith("/") ? attachmentPath.substring(1) : attachmentPath;
        // For "/Data/1/2/Forms/3/attachments/a.jpg" this builds
        // "../../../Data/1/2/Forms/3/attachments/a.jpg".
        String relativeAttachmentPath = String.format(Locale.ENGLISH, "%s%s", "../../../", aloneAttachmentPath);

        // The relative form must be replaced first. The absolute path is a substring of it, so
        // replacing the absolute path first would leave a stray "../../.." in front of the
        // filename.
        return draftJson
                .replace(relativeAttachmentPath, filename)
                .replace(attachmentPath, filename);
    }

    @Override
    public void markInstanceAsSent(CachedFormInstance itemInstance, Account accountSetting) {
        // The same timestamp is set on the in-memory instance and persisted with the Submitted
        // state, so both stay in step.
        itemInstance.submittedDate = new Date();
        _databaseStorageHelper.changeInstanceState(
                itemInstance.id,
                itemInstance.submittedDate,
                false,
                itemInstance.isDeleted, itemInstance.errorMessage,
                Enums.DbItemState.Submitted);
    }

    /**
     * Subclasses can override either timeout. Both currently return the same value, which is
     * placed on the HttpPostRequest.
     */
    protected int attachmentSubmissionTimeout(){
        return 90000;
    }

    protected int dataSubmissionTimeout(){
        return 90000;
    }
}
