/*
 * Submits a cached form or task instance to the server, uploading its attachments first when the
 * instance's attachment folder has any files. sendItemToServer lists that folder and either posts
 * the draft JSON directly or hands off to sendItemToServerWithAttachments. For forms, a paused
 * workflow is created first to get an instance token, attachments go through the async upload
 * endpoint, and the session id it returns is carried into the final post. Tasks upload through the
 * inherited token-based call instead. Each uploaded file's local path in the JSON is replaced with
 * the server's filename before submitCoreFormJson posts it, and all outcomes are recorded on the
 * shared RepositoryResponse.
 */
package com.beldero.android.service;

import android.util.Pair;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISubmitSchemaNwcService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.httpclientmodel.HttpPostRequest;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Contains logic for submitting data to the server
 */
public class SubmitSchemaNwcService extends SubmitSchemaZincService implements ISubmitSchemaNwcService {

    /**
     * Class-level logger shared by every method here; messages are wrapped by NTXLog.format with
     * the web service tag.
     */
    private static final Logger log = LoggerFactory.getLogger(SubmitSchemaNwcService.class);

    /**
     * Used only by submitCoreFormJson, to fill in a missing APIM base URL on an NWC account before
     * the submit URL is built.
     */
    protected IAccountSettingRepository _accountSettingRepository;

    /**
     * Every dependency except the account setting repository is passed to the base class, which
     * owns the shared helpers used below.
     */
    @Inject
    public SubmitSchemaNwcService(
            IHttpServiceHelper httpServiceHelper,
            IErrorMessageHelper errorMessageHelper,
            IWebServiceUrlHelper webServiceUrlHelper,
            ILocalStorageHelper localStorageHelper,
            IAnalyticsHelper analyticsHelper,
            IResourceResolver resourceResolver,
            INotificationService notificationService,
            IDatabaseStorageHelper databaseStorageHelper,
            IAccountSettingRepository accountSettingRepository) {

        super(httpServiceHelper, errorMessageHelper, webServiceUrlHelper,
                localStorageHelper, analyticsHelper, resourceResolver, notificationService, databaseStorageHelper);

        _accountSettingRepository = accountSettingRepository;
    }

    // region support methods

    @Override
    protected boolean sendItemToServerWithAttachments(BaseForm baseForm, CachedFormInstance cachedFormInstance, Account account, RepositoryResponse<BaseForm> response, List<String> attachmentPaths, String correlationId) {

        // Any exception raised below, including an IOException while reading an attachment or an
        // error while parsing an upload response, is caught at the end and reported as a generic
        // attachment error with a false result.
        try {

            // This working copy of the draft JSON is rewritten as each uploaded attachment's local
            // path is swapped for the server filename.
            String formJson = new String(cachedFormInstance.draftJson);
            // Taken before the workflow and upload calls, so the SubmissionTime analytics metric
            // covers the attachment uploads as well as the final post.
            Date submissionStartTime = new Date();

            // forms get an instance token from a paused workflow, used for both data and attachment submissions
            String instanceToken = null;
            // Only forms create a paused workflow; tasks keep a null token, so their headers never
            // carry X-Instance-Token.
            if (cachedFormInstance.type == Enums.DbItemType.Form) {
                instanceToken = createPausedWorkflow(cachedFormInstance, account, response, correlationId);
                // Null means the workflow call failed; createPausedWorkflow has already recorded
                // the server error, and setResponseError is called again here with the generic
                // attachment message.
                if (instanceToken == null) {
                    setResponseError(response, 0, _resourcesResolver.getErrorSubmittingAttachments(), null);
                    return false;
                }
            }

            // submit attachments
            String updatedFormJson;
            String sessionId = null;
            // Tasks upload one file at a time through the inherited submitAttachmentWithToken;
            // every other type uses the async endpoint, which also yields a session id.
            if (cachedFormInstance.type == Enums.DbItemType.Task) {
                updatedFormJson = submitAttachmentsToToken(cachedFormInstance, account, response, attachmentPaths, instanceToken, formJson, correlationId);
            } else {
                Pair<String, String> formJsonSessionIdPair = submitAsyncAttachmentsToToken(cachedFormInstance, account, attachmentPaths, formJson, correlationId, response);
                updatedFormJson = formJsonSessionIdPair.first;
                sessionId = formJsonSessionIdPair.second;
            }
            // Either upload path returns null JSON as soon as one referenced attachment fails to
            // upload, and the submission stops before the form data is posted.
            if (updatedFormJson == null) {
                setResponseError(response, 0, _resourcesResolver.getErrorSubmittingAttachments(), null);
                return false;
            }

            // submit core form json
            submitCoreFormJson(cachedFormInstance, account, response, instanceToken, updatedFormJson, correlationId, submissionStartTime, attachmentPaths.size(), sessionId);
            // The result of submitCoreFormJson is not checked here; its status code and any error
            // are already recorded on response.
            return true;

        } catch (Exception e) {
            log.error(NTXLog.format(Enums.LoggingTag.WebService, "sendItemToServerWithAttachments unsuccessful"), e);
            // The status code is reset to 0 so it does not keep the value from whichever HTTP call
            // ran last.
            response.statusCode = 0;
            setResponseError(response, 0, _resourcesResolver.getErrorSubmittingAttachments(), null);
        }
        return false;
    }

    @Override
    public void sendItemToServer(BaseForm baseForm, CachedFormInstance cachedFormInstance, Account account, RepositoryResponse<BaseForm> response) {

        // The folder depends on the item type; profileId, accountId and the instance id are passed
        // in that order to fill the three %d placeholders.
        String path = cachedFormInstance.type == Enums.DbItemType.Task
                ? _localStorageHelper.getAttachmentPath("/Data/%d/%d/Tasks/%d/attachments", StringExtensions.empty(), account.profileId, account.accountId, cachedFormInstance.id)
                : _localStorageHelper.getAttachmentPath("/Data/%d/%d/Forms/%d/attachments", StringExtensions.empty(), account.profileId, account.accountId, cachedFormInstance.id);

        List<String> attachmentPaths = _localStorageHelper.listFiles(path, true);

        // One correlation id is shared by the workflow call, every attachment upload and the final
        // post of this submission, so they can be linked on the server.
        String correlationId = UUID.randomUUID().toString();
        // With no files the JSON is posted unchanged, with no instance token, no session id and an
        // attachment count of 0.
        if (attachmentPaths.isEmpty()) {
            submitCoreFormJson(cachedFormInstance, account, response, null, cachedFormInstance.draftJson, correlationId, new Date(), 0, null);
        } else {
            sendItemToServerWithAttachments(baseForm, cachedFormInstance, account, response, attachmentPaths, correlationId);
        }
    }

    @Override
    protected HashMap<String, String> setupSubmitAttachmentHeaders(String attachmentFilename, String instanceToken, String correlationId) {
        // Starts from the base class headers and adds the instance token only when one exists; the
        // async upload path passes null, so it never sends one.
        HashMap<String, String> headerValues = super.setupSubmitAttachmentHeaders(attachmentFilename, instanceToken, correlationId);
        if (instanceToken != null) {
            headerValues.put("X-Instance-Token", instanceToken);
        }
        return headerValues;
    }

    @Override
    protected String getAttachmentUploadUrl(CachedFormInstance cachedFormInstance, Account account, String fullAttachmentPath) {
        // The URL depends only on the form id, item type and account; the attachment path argument
        // is not used.
        return _webServiceUrlHelper.getUploadFileUrlZinc(cachedFormInstance.formId,cachedFormInstance.type, account);
    }

    protected String getAsyncAttachmentUploadUrl(CachedFormInstance cachedFormInstance, Account account) {
        // Upload URL for the async attachment API, used by submitAsyncAttachmentWithToken for
        // forms.
        return _webServiceUrlHelper.getNwcAsyncFormsUploadFileUrl(account, cachedFormInstance.formId, cachedFormInstance.type);
    }

    @Override
    protected HashMap<String, String> setupFormSubmissionHeaders(String instanceToken, String correlationId) {
        // Builds a new map rather than extending the base class headers; the correlation id is
        // always present and the token only when it is non-null.
        HashMap<String, String> requestFields = new HashMap<>();
        if (instanceToken != null) {
            requestFields.put("X-Instance-Token", instanceToken);
        }
        requestFields.put("X-NTX-Correlation-ID", correlationId);
        return requestFields;
    }

    /**
     * Posts the final JSON and returns true only on a status that statusOk accepts. On success the
     * instance is marked as sent; on failure the error is recorded on response. Submission
     * analytics are logged in both cases.
     */
    protected boolean submitCoreFormJson(CachedFormInstance cachedFormInstance, Account accountSetting, RepositoryResponse<BaseForm> response, String instanceToken, String updatedFormJson, String correlationId, Date submissionStartTime, int attachmentCount, String sessionId) {
        // If the account does not have the base url we need to get it
        if (accountSetting.authenticationType == Enums.AuthenticationType.NWC && accountSetting.APIMBaseUrl == null) {
            // The repository is expected to set APIMBaseUrl on the same account object, so the
            // field is checked again right after the call.
            _accountSettingRepository.getApimBaseUrlForNwcAccount(accountSetting);
            if (accountSetting.APIMBaseUrl == null) {
                setResponseError(response, 0, "Error getting base url", null);
                return false;
            }
        }

        // Throws IllegalArgumentException for types other than Form or Task. On the no-attachment
        // path that exception reaches the caller of sendItemToServer; the attachment path catches
        // it.
        String webServiceUrl = getSubmitUrl(cachedFormInstance, accountSetting);

        HttpPostRequest addItemRequest = new HttpPostRequest();
        addItemRequest.serviceUrl = webServiceUrl;
        addItemRequest.contentType = Enums.HtmlRequestContentType.Json;
        addItemRequest.accountSetting = accountSetting;
        addItemRequest.timeout = dataSubmissionTimeout();

        addItemRequest.customHttpHeaders = setupFormSubmissionHeaders(instanceToken, correlationId);

        // A session id exists only when form attachments went through the async upload, and the
        // header ties this post to that upload session.
        if (!StringExtensions.isNullOrEmpty(sessionId)) {
            // Add the session ID to the header to use the async upload api
            addItemRequest.customHttpHeaders.put("ntx-upload-session-id", sessionId);
        }

        // Identify the client to the server
        addItemRequest.customHttpHeaders.put("ntx-client", "beldero-mobile");

        // Lets a caller pass null, so logSubmissionAnalytics always gets a start time to subtract
        // from.
        if (submissionStartTime == null) {
            submissionStartTime = new Date();
        }

        HttpRequestResult requestResult = _httpServiceHelper.post(addItemRequest, updatedFormJson);
        // The status code is copied before it is checked, so callers see it on both success and
        // failure.
        response.statusCode = requestResult.statusCode;

        if (!_httpServiceHelper.statusOk(requestResult.statusCode)) {
            if (requestResult.statusCode == 401) {
                // A 401 also posts an authorization notification, and the error is still recorded
                // below.
                _notificationService.post("AccountNotification_AuthorizationError");
            }
            setResponseError(response, requestResult.statusCode, requestResult.responseString, requestResult.exception);
            logSubmissionAnalytics(cachedFormInstance, accountSetting, submissionStartTime, attachmentCount, false);
            return false;
        }

        // Marking happens only after an accepted status, so an instance whose post failed is never
        // marked as sent here.
        markInstanceAsSent(cachedFormInstance, accountSetting);

        logSubmissionAnalytics(cachedFormInstance, accountSetting, submissionStartTime, attachmentCount, true);
        return true;
    }

    /**
     * Chooses the submit URL by item type: forms use the async form submission URL and tasks the
     * task URL, both built from formId and schema.
     */
    private String getSubmitUrl(CachedFormInstance cachedFormInstance, Account account) {
        if (cachedFormInstance.type == Enums.DbItemType.Form) {
            return _webServiceUrlHelper.getNwcAsyncFormSubmissionUrl(account, cachedFormInstance.formId, cachedFormInstance.schema, true);
        } else if (cachedFormInstance.type == Enums.DbItemType.Task) {
            return _webServiceUrlHelper.getTaskUrl(cachedFormInstance.formId, cachedFormInstance.schema, account, true);
        }
        throw new IllegalArgumentException("SubmitItem: item must be either a Task or Form");
    }

    /**
     * Posts an empty JSON body to the paused-workflow URL and returns the trimmed response body as
     * the instance token. It returns null after recording the server error when the status is not
     * accepted.
     */
    private String createPausedWorkflow(CachedFormInstance cachedFormInstance, Account accountSetting, RepositoryResponse<BaseForm> response, String correlationId) {

        HttpPostRequest request = new HttpPostRequest();
        request.accountSetting = accountSetting;
        request.contentType = Enums.HtmlRequestContentType.Json;
        request.serviceUrl = _webServiceUrlHelper.getPausedWorkflowUrlNWC(cachedFormInstance.formId, accountSetting);
        request.timeout = dataSubmissionTimeout();
        request.customHttpHeaders = new HashMap<>();
        request.customHttpHeaders.put("X-NTX-Correlation-ID", correlationId);

        log.trace(NTXLog.format(Enums.LoggingTag.WebService, String.format("createPausedWorkflow: url = %s", request.serviceUrl)));
        String content = StringExtensions.empty();

        String instanceToken = null;
        HttpRequestResult requestResult = _httpServiceHelper.post(request, content);
        response.statusCode = requestResult.statusCode;
        if (_httpServiceHelper.statusOk(requestResult.statusCode)) {
            // Trimmed because the token is later sent as a header value, where surrounding
            // whitespace or a trailing newline would be kept.
            instanceToken = requestResult.responseString.trim();
            log.trace(NTXLog.format(Enums.LoggingTag.WebService, String.format("createPausedWorkflow successful: token = %s", instanceToken)));
        } else {
            log.error(NTXLog.format(Enums.LoggingTag.WebService, String.format("createPausedWorkflow unsuccessful: status = %s, responseString = %s", requestResult.statusCode, requestResult.responseString)));
            setResponseError(response, requestResult.statusCode, requestResult.responseString, requestResult.exception);
        }
        return instanceToken;
    }

    /**
     * Uploads only the attachments whose path appears in the form JSON and substitutes each
     * returned filename. For example, with files a and b and JSON that mentions only b, one upload
     * is made and only b's path is rewritten. It returns null on the first failed upload; earlier
     * uploads are not rolled back.
     */
    private String submitAttachmentsToToken(CachedFormInstance cachedFormInstance, Account accountSetting, RepositoryResponse<BaseForm> response, List<String> attachmentPaths, String instanceToken, String formJson, String correlationId) {

        // replace file path with the server generated token
        for (String fullAttachmentPath : attachmentPaths) {

            if (!formJson.contains(fullAttachmentPath)) {
                // don't submit if form doesn't use the attachment
                continue;
            }

            String tokenFilename = submitAttachmentWithToken(cachedFormInstance, accountSetting, response, instanceToken, fullAttachmentPath, correlationId);
            if (tokenFilename == null) {
                return null;
            }
            // carry forward changes.
            formJson = updateDraftJsonAttachmentFilename(formJson, fullAttachmentPath, tokenFilename);
        }
        return formJson;
    }

    /**
     * Returns (null, null) when an upload fails. If no attachment is referenced it returns the
     * JSON unchanged with a null session id, so the final post carries no session header. The
     * caller checks only the first element for null.
     */
    private Pair<String, String> submitAsyncAttachmentsToToken(CachedFormInstance cachedFormInstance, Account account, List<String> attachmentPaths, String formJson, String correlationId, RepositoryResponse<BaseForm> response) throws IOException {

        String sessionId = null;
        for (String attachmentPath : attachmentPaths) {

            if (!formJson.contains(attachmentPath)) {
                // don't submit if form doesn't use the attachment
                continue;
            }

            // The first upload passes a null session id; later uploads reuse the id taken from the
            // first response, so every file joins the same upload session.
            JsonObject uploadResponse = submitAsyncAttachmentWithToken(cachedFormInstance, account, response, sessionId, attachmentPath, correlationId);
            if (uploadResponse != null) {
                // The "file" field holds the server-side filename that replaces the local path in
                // the JSON.
                String tokenFilename = uploadResponse.get("file").getAsString();
                if (StringExtensions.isNullOrEmpty(sessionId)) {
                    // If there is no session Id set when first uploading then get the session id
                    Gson gson = new Gson();
                    String link = ((JsonObject) uploadResponse.get("urls")).get("startUrl").getAsString();
                    // Takes the text after "sessionId=" in startUrl, so ".../start?sessionId=abc"
                    // gives "abc". A link without that marker throws, and
                    // sendItemToServerWithAttachments catches it and reports an attachment error.
                    sessionId = link.split("sessionId=")[1];
                }
                formJson = updateDraftJsonAttachmentFilename(formJson, attachmentPath, tokenFilename);
            } else {
                return Pair.create(null, null);
            }

        }
        return Pair.create(formJson, sessionId);
    }

    /**
     * Reads the whole file into memory and posts it as a multipart body with a File-Name text part
     * and a File binary part. It returns the parsed JSON response, or null after recording the
     * error and failure analytics.
     */
    private JsonObject submitAsyncAttachmentWithToken(CachedFormInstance cachedFormInstance, Account accountSetting, RepositoryResponse<BaseForm> response, String sessionId, String attachmentPath, String correlationId) throws IOException {

        String fullAttachmentPath = _localStorageHelper.getFullLocalPath(attachmentPath);
        String attachmentFilename = new File(attachmentPath).getName();
        // Signature prefixes are stripped only from the name sent to the server; the local file is
        // still read through the unstripped path.
        attachmentFilename = _localStorageHelper.stripSignaturePrefixes(attachmentFilename);

        // Transform the file to a byte array for passing in to the multipart HTTP request
        File file = new File(fullAttachmentPath);
        // The whole file is held in memory. A read failure throws IOException, which propagates up
        // to the catch in sendItemToServerWithAttachments.
        byte[] bytes = FileUtils.readFileToByteArray(file);

        // build the body of the multipart request body
        String boundary = UUID.randomUUID().toString();
        MultipartEntityBuilder builder = MultipartEntityBuilder.create();
        builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
        builder.addTextBody("File-Name", attachmentFilename, ContentType.TEXT_PLAIN);
        builder.addBinaryBody("File", bytes, ContentType.DEFAULT_BINARY, attachmentFilename);
        builder.setBoundary(boundary);

        HttpPostRequest request = new HttpPostRequest();
        request.serviceUrl = getAsyncAttachmentUploadUrl(cachedFormInstance, accountSetting);
        request.accountSetting = accountSetting;
        request.entity = builder.build();
        request.timeout = attachmentSubmissionTimeout();
        // A null token is passed, so async uploads are identified by the session id header rather
        // than X-Instance-Token.
        request.customHttpHeaders = setupSubmitAttachmentHeaders(attachmentFilename, null, correlationId);

        // Set the content type of the request with the generated boundary
        request.customHttpHeaders.put("Content-Type", String.format("multipart/form-data; boundary=%s", boundary));
        // The tenancy header is added only when the account has a sourceId.
        if (!StringExtensions.isNullOrEmpty(accountSetting.sourceId)){
            request.customHttpHeaders.put("ntx-tenancy", accountSetting.sourceId);
        }
        if (!StringExtensions.isNullOrEmpty(sessionId)) {
            request.customHttpHeaders.put("ntx-upload-session-id", sessionId);
        }
        Date fileSubmissionStart = new Date();
        log.trace(NTXLog.format(Enums.LoggingTag.WebService, String.format("submitAttachmentWithToken: url = %s, fullAttachmentPath = %s", request.serviceUrl, fullAttachmentPath)));

        HttpRequestResult requestResult = _httpServiceHelper.postAsStream(request);
        // Recorded before the check so the last upload's status is visible on response whether it
        // succeeded or not.
        response.statusCode = requestResult.statusCode;

        if (_httpServiceHelper.statusOk(requestResult.statusCode)) {
            logAttachmentUploadAnalytics(cachedFormInstance, accountSetting, fileSubmissionStart, fullAttachmentPath, true);
            // Parses the response body into the object whose "file" and "urls.startUrl" fields
            // submitAsyncAttachmentsToToken reads.
            JsonObject json = new Gson().fromJson(requestResult.responseString, JsonObject.class);
            log.trace(NTXLog.format(Enums.LoggingTag.WebService, String.format("submitAttachmentWithToken successful: json = %s", json)));
            return json;
        } else {
            log.error(NTXLog.format(Enums.LoggingTag.WebService, String.format("submitAttachmentWithToken unsuccessful: statusCode = %s, responseString = %s", requestResult.statusCode, requestResult.responseString)));
            setResponseError(response, requestResult.statusCode, requestResult.responseString, requestResult.exception);
            logAttachmentUploadAnalytics(cachedFormInstance, accountSetting, fileSubmissionStart, fullAttachmentPath, false);
            return null;
        }
    }

    /**
     * Loads the stored form definition, whose FormXml field holds JSON text, and reads
     * formDefinition.submissionConfig.useAsyncSubmit from it. Returns false when the stored
     * definition is empty, does not parse to an object, or has no submissionConfig.
     */
    private Boolean getAsyncSubmitFlagFromDefinition(CachedFormInstance form, Account account) {
        Boolean useAsyncSubmit = false;
        Gson gson = new Gson();
        String formDefJson = _databaseStorageHelper.loadFormDefinitionJsonFromFile(form.definitionId, account.profileId, account.accountId);

        if (!StringExtensions.isNullOrEmpty(formDefJson)) {
            JsonObject jsonObject = gson.fromJson(formDefJson, JsonObject.class);
            if (jsonObject != null) {
                // toString prints the string element as a quoted, escaped JSON literal. Unescaping
                // turns "{\"a\":1}" with outer quotes into {"a":1} with outer quotes, and the next
                // step strips those quotes so the text parses as an object.
                String formXml = StringEscapeUtils.unescapeJson(jsonObject.get("FormXml").toString());
                if (formXml.startsWith("\"") && formXml.endsWith("\"")) {
                    formXml = formXml.substring(1, formXml.length() - 1);
                }
                jsonObject = gson.fromJson(formXml, JsonObject.class);
                if (jsonObject != null) {
                    jsonObject = (JsonObject) jsonObject.get("formDefinition");
                    jsonObject = (JsonObject) jsonObject.get("submissionConfig");
                    if (jsonObject != null) {
                        useAsyncSubmit = jsonObject.get("useAsyncSubmit").getAsBoolean();

                    }
                }
            }
        }
        return useAsyncSubmit;
    }

    @Override
    protected int attachmentSubmissionTimeout() {
        // Overrides the base class value; used as the timeout for each async attachment upload.
        return 180000;
    }

    @Override
    protected int dataSubmissionTimeout() {
        // Overrides the base class value; used for both the paused-workflow call and the final
        // data post.
        return 180000;
    }

    // endregion
}
