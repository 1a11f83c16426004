/*
 * Submits a cached form and its attachments to the Cobalt service in three stages. It fetches an
 * attachments token with a GET request, uploads each attachment named in the draft JSON using that
 * token, and then sends the rewritten form JSON through the inherited submitCoreFormJson. The
 * token links the stages: getAttachmentUploadUrl and setupFormSubmissionHeaders override
 * base-class hooks so that the token appears in the upload URL and in an X-Attachment-Location
 * request header. Failures are written into the shared RepositoryResponse, and a null or false
 * return makes sendItemToServerWithAttachments stop before the next stage.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IErrorMessageHelper;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISubmitSchemaCobaltService;
import com.beldero.android.core.contract.IWebServiceUrlHelper;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.helper.NTXLog;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Handles submitting schemas and their attachments to Cobalt.
 */
public class SubmitSchemaCobaltService extends SubmitSchemaZincService implements ISubmitSchemaCobaltService {
    private static final Logger log = LoggerFactory.getLogger(SubmitSchemaCobaltService.class);
    /**
     * This helper is used only to deserialize the token response in
     * extractAttachmentTokenFromResponseJson.
     */
    private IJsonHelper _jsonHelper;

    @Inject
    public SubmitSchemaCobaltService(
            final IHttpServiceHelper httpServiceHelper,
            final IErrorMessageHelper errorMessageHelper,
            final IWebServiceUrlHelper webServiceUrlHelper,
            final ILocalStorageHelper localStorageHelper,
            final IAnalyticsHelper analyticsHelper,
            final IJsonHelper jsonHelper,
            final IResourceResolver resourceResolver,
            final INotificationService notificationService,
            final IDatabaseStorageHelper databaseStorageHelper) {
        // Every collaborator except the JSON helper goes to the base constructor. The
        // _httpServiceHelper, _webServiceUrlHelper, _localStorageHelper and _resourcesResolver
        // fields used below are inherited.
        super(httpServiceHelper, errorMessageHelper, webServiceUrlHelper,
                localStorageHelper, analyticsHelper, resourceResolver,
                notificationService, databaseStorageHelper);
        this._jsonHelper = jsonHelper;
    }

    @Override
    public boolean sendItemToServerWithAttachments(BaseForm singleSchema, CachedFormInstance cachedFormInstance,
                                                   Account accountSetting, RepositoryResponse<BaseForm> response,
                                                   List<String> attachmentSystemFileNameList, String correlationId) {
        // Returns true only when a token was obtained, every referenced attachment uploaded, and
        // submitCoreFormJson returned without throwing. The outcome of the core submission itself
        // is not inspected here.
        try {
            String attachmentsToken = getAttachmentsToken(accountSetting, response);
            if (attachmentsToken == null) {
                setResponseError(response, 0, _resourcesResolver.getErrorSubmittingAttachments(), null);
                return false;
            }

            // The start time is taken before attachments upload, so the time handed to
            // submitCoreFormJson spans both the uploads and the form post.
            Date startSubmissionTime = new Date();
            // The draft JSON is turned into a String once. That String both decides which
            // attachments to upload and serves as the base of the JSON that is sent.
            String updatedJson = submitAttachmentsWithToken(cachedFormInstance, accountSetting, response, attachmentSystemFileNameList, attachmentsToken, new String(cachedFormInstance.draftJson), correlationId);
            if (updatedJson == null) {
                setResponseError(response, 0, _resourcesResolver.getErrorSubmittingAttachments(), null);
                return false;
            }

            // The count passed here is the full list size, not the number of attachments found in
            // the JSON and uploaded. For a list of three where the JSON names one, 3 is passed.
            submitCoreFormJson(singleSchema, cachedFormInstance, accountSetting, response,
                               attachmentsToken, updatedJson, correlationId, startSubmissionTime, attachmentSystemFileNameList.size());

        } catch (Exception e) {
            // Any exception lands here, including one caused by a null response body or a null
            // deserialized object. statusCode is reset to 0, so an HTTP status recorded earlier by
            // getAttachmentsToken does not stay on the response.
            log.error(NTXLog.format(Enums.LoggingTag.WebService, "sendItemToServerWithAttachments failed"), e);
            response.statusCode = 0;
            setResponseError(response, 0, _resourcesResolver.getErrorSubmittingAttachments(), null);
            return false;
        }
        return true;
    }

    @Override
    protected String getAttachmentUploadUrl(CachedFormInstance cachedFormInstance, Account accountSetting, String attachmentsToken){
        // The token selects the upload location, and the form instance's type is passed along with
        // it.
        return _webServiceUrlHelper.getUploadFileUrlCobalt(attachmentsToken, cachedFormInstance.type, accountSetting);
    }

    @Override
    protected HashMap<String, String> setupFormSubmissionHeaders(String attachmentsToken, String correlationId){
        HashMap<String, String> extraHeaders = new HashMap<String, String>();

        // The attachment header is left out when there is no token. The correlation header is
        // always added, even with a null id, since HashMap accepts null values.
        if (attachmentsToken != null) {
            extraHeaders.put("X-Attachment-Location", attachmentsToken);
        }

        extraHeaders.put("X-NTX-Correlation-ID", correlationId);
        return extraHeaders;
    }

    /**
     * Tries to submit attachments (all, if any) for a given item.
     * Returns null if unsuccessful, and the cleaned-up JSON if successful.
     */
    private String submitAttachmentsWithToken(CachedFormInstance cachedFormInstance, Account accountSetting,
                                              RepositoryResponse<BaseForm> response, List<String> attachmentNameStorageList,
                                              String attachmentsToken, String json, String correlationId) {

        // Only stored names that occur as substrings of the JSON are uploaded. With a list of
        // sig_a.png and photo.jpg and a JSON mentioning just photo.jpg, one upload happens. The
        // match runs before the rewriting below, so names are compared with the JSON as stored.
        // The first failed upload returns null at once, and earlier uploads have already been
        // sent.
        for (String attachmentNameStorage : attachmentNameStorageList) {
            if (json.contains(attachmentNameStorage)) {
                String success = submitAttachmentWithToken(cachedFormInstance, accountSetting, response,
                        attachmentsToken, attachmentNameStorage, correlationId);
                if (success == null) {
                    return null;
                }
            }
        }

        // remove signature prefixes from attachment names
        json = _localStorageHelper.stripSignaturePrefixes(json);

        // replace all relative file paths with just the file name
        json = _localStorageHelper.replaceRelativeFilePathsWithFileNames(json);

        return json;
    }

    //#region Methods for getting Attachments Token

    /**
     * Retrieves the attachments token in preparation for submitting attachments with submitting form data
     * @param accountSetting account we're sending the request to
     * @return the attachments token, or null if the request failed
     */
    private String getAttachmentsToken(Account accountSetting, RepositoryResponse<BaseForm> response) {
        HttpGetRequest httpGetRequest = new HttpGetRequest();
        httpGetRequest.accountSetting = accountSetting;
        httpGetRequest.contentType = Enums.HtmlRequestContentType.Json;
        // The token request carries no body. Its timeout reuses the attachment timeout.
        httpGetRequest.serviceUrl = _webServiceUrlHelper.getCobaltAttachmentTokenUrl(accountSetting);
        httpGetRequest.timeout = attachmentSubmissionTimeout();

        log.trace(NTXLog.format(Enums.LoggingTag.WebService, String.format("getAttachmentsToken: url = %s", httpGetRequest.serviceUrl)));

        HttpRequestResult httpRequestResult = _httpServiceHelper.get(httpGetRequest);

        // The HTTP status is copied to the response before the check, so callers see it on success
        // as well as on failure.
        response.statusCode = httpRequestResult.statusCode;

        if (!_httpServiceHelper.statusOk(httpRequestResult.statusCode)) {
            log.error(NTXLog.format(Enums.LoggingTag.WebService, String.format("getAttachmentsToken unsuccessful: status = %s, responseString = %s", httpRequestResult.statusCode, httpRequestResult.responseString)));

            setResponseError(response, httpRequestResult.statusCode, httpRequestResult.responseString, httpRequestResult.exception);
            return null;
        }

        // A successful status does not guarantee a token. If the body yields no Id, null is
        // returned, and the caller reports an attachment error.
        String token = extractAttachmentTokenFromResponseJson(httpRequestResult.responseString);
        log.trace(NTXLog.format(Enums.LoggingTag.WebService, "getAttachmentsToken successful"));
        return token;
    }

    /**
     * Extracts the Attachments Token from the given json
     * @param json to extract the token from
     * @return an attachment token
     */
    private String extractAttachmentTokenFromResponseJson(String json) {
        // The body is trimmed before parsing. A null body, or a null deserialized object, makes
        // this line throw, and the caller's catch turns that into a submission error.
        AttachmentResponse response = _jsonHelper.deserializeObject(json.trim(), AttachmentResponse.class);
        return response.Id;
    }

    @Override
    protected int attachmentSubmissionTimeout(){
        // Both timeouts return the same value. getAttachmentsToken uses this one for the token
        // request.
        return 90000;
    }

    @Override
    protected int dataSubmissionTimeout(){
        return 90000;
    }

    /**
     * A Simple entity that represents the deserializing values from the Attachment Response
     */
    public class AttachmentResponse{
        /**
         * Id is the only property read from the token response, and it becomes the attachments
         * token.
         */
        public String Id;
    }

    //#endregion
}
