package com.beldero.android.repository;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentRepository;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.AttachmentItem;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.core.model.Task;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.httpclientmodel.HttpGetRequest;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.helper.NTXLog;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Repository implementation for fetching task attachment data.
 */
public class AttachmentRepository implements IAttachmentRepository {

    private static final Logger log = LoggerFactory.getLogger(AttachmentRepository.class);

    private IAccountSettingRepository _accountSettingRepository;

    private IHttpServiceHelper _httpServiceHelper;

    private ILocalStorageHelper _localStorageHelper;

    private IQueueHelper _queueHelper;

    private INetworkHelper _networkHelper;

    private IAnalyticsHelper _analyticsHelper;

    private IResourceResolver _resourceResolver;

    private IProfileRepository _profileRepository;

    /**
     * Creates an instance of the AttachmentRepository class.
     */
    @Inject
    public AttachmentRepository(IAccountSettingRepository accountSettingRepository,
                                IHttpServiceHelper httpServiceHelper,
                                ILocalStorageHelper localStorageHelper,
                                IQueueHelper queueHelper,
                                INetworkHelper networkHelper,
                                IAnalyticsHelper analyticsHelper,
                                IResourceResolver resourceResolver,
                                IProfileRepository profileRepository) {
        _accountSettingRepository = accountSettingRepository;
        _httpServiceHelper = httpServiceHelper;
        _localStorageHelper = localStorageHelper;
        _queueHelper = queueHelper;
        _networkHelper = networkHelper;
        _analyticsHelper = analyticsHelper;
        _resourceResolver = resourceResolver;
        _profileRepository = profileRepository;
    }

    // region IAttachmentRepository

    /**
     * Gets a value indicating whether require active profile.
     */
    @Override
    public boolean requireActiveProfile() {
        return true;
    }

    /**
     * Gets a value indicating whether message to indicate that the provider is presently running.
     */
    @Override
    public String getExecutionInProgressMessage() {
        return _resourceResolver.getTaskAttachmentAutoDownloadMessage();
    }

    /**
     * Gets a value indicating whether message to indicate that the execution was completed with an unresolved error.
     */
    @Override
    public String getExecutionErrorMessage() {
        return _resourceResolver.getTaskAttachmentErrorMessage();
    }

    /**
     * Indicates whether the current provider can execute.
     *
     * @return a value indicating whether this provider can execute based on the configuration.
     */
    @Override
    public boolean canExecuteRequest() {
        return isValidSettingAndNetworkType()
                && _profileRepository.isLoggedIn();
    }

    /**
     * Method that executes the request that was enqueued from the provider.
     * The result of this operation will determine whether this queue item will be
     * removed from the queue or kept in the queue based on its return value.
     *
     * @param request the @QueueRequest instance.
     * @return true if the queue item was successfully executed; otherwise, false.
     */
    @Override
    public boolean executeRequest(QueueRequest request) {
        // Returning true marks the item done, so the queue drops it. A request with profileId 0 is
        // dropped without downloading.
        if (request.profileId == 0) {
            return true;
        }

        Account account = _accountSettingRepository.get(request.accountId);

        // The account for this request no longer exists, so the request is dropped.
        if (account == null) {
            return true;
        }

        // If the file has been downloaded for a task, ignore this call.
        if (_localStorageHelper.exists(request.destinationPath)) {
            return true;
        }

        // The download goes to a temporary path and is moved into place only after success, so a
        // file at destinationPath means a finished download. Example: "docs/a.pdf" downloads to
        // "docs/a.pdf.qtmp".
        String tempFilePath = request.destinationPath + ".qtmp";

        HttpRequestResult httpRequestResult = downloadAttachment(
                account,
                request.sourceUrl,
                tempFilePath,
                4 * 60 * 60 * 1000);

        // A false result keeps the request in the queue. The temporary file is not moved.
        boolean succeeded = isValid(httpRequestResult);

        // Only a 200 status without an exception counts as success.
        if (succeeded) {
            // The file is moved to its final path before the download is logged.
            persistAsync(request, httpRequestResult);
            logAttachmentDownload(request.resourceName, request.size, account);
        }

        return succeeded;
    }

    /**
     * Nothing to do after execution.
     */
    @Override
    public void executionComplete(final QueueRequest request, boolean result) {
    }

    /**
     * Adds task attachments to the attachment queue.
     *
     * @param task    Task to add attachments from.
     * @param account Account entity.
     */
    @Override
    public void addTaskAttachments(Task task, Account account) {
        // A null task is rejected. A task with null attachments enqueues nothing.
        if (task == null) {
            throw new IllegalArgumentException("task");
        }
        if (task.attachments == null) {
            return;
        }

        for (AttachmentItem attachmentItem : task.attachments) {
            task.getInstanceIds();
            String taskIdString = task.id;

            // One queue request is created per attachment.
            QueueRequest request = createQueueRequestForAttachment(attachmentItem, account, task);
            _queueHelper.enqueue(request);
        }
    }

    /**
     * Downloads the attachment directly to its path and updates its download state.
     *
     * @param attachmentItem the attachment to get.
     * @param account        account setting of the current user.
     */
    @Override
    public void getAttachment(AttachmentItem attachmentItem, Account account) {
        // Unlike the queued path, this writes straight to the item's own path with no temporary
        // file.
        HttpRequestResult response = downloadAttachment(account,
                attachmentItem.url,
                attachmentItem.path,
                4 * 60 * 60 * 1000);

        boolean succeeded = isValid(response);

        if (succeeded) {
            attachmentItem.setDownloadState(Enums.AttachmentItemDownloadState.Completed);
            logAttachmentDownload(attachmentItem.fileName, attachmentItem.getSize(), account);
        } else {
            // 404 maps to NotFound. A null response, an exception or any other status maps to
            // UnableToDownload.
            if (response != null && response.statusCode == 404) {
                attachmentItem.setDownloadState(Enums.AttachmentItemDownloadState.NotFound);
            } else {
                attachmentItem.setDownloadState(Enums.AttachmentItemDownloadState.UnableToDownload);
            }
        }
    }

    // endregion

    public boolean isValidSettingAndNetworkType() {
        Enums.NetworkConnectivityType networkType = _networkHelper.getConnectedNetworkType();
        Enums.TaskAttachmentsAutoDownloadOption autoDownloadOption = _profileRepository.get().autoDownloadOption;

        if (!_profileRepository.isLoggedIn()) {
            return false;
        }

        // Manual mode or no network returns false. WifiOnly on mobile data returns false. Always
        // on mobile data also requires isOnline. Every other combination returns true, for example
        // WifiOnly on Wi-Fi.
        if (autoDownloadOption == Enums.TaskAttachmentsAutoDownloadOption.Manual
                || networkType == Enums.NetworkConnectivityType.None) {
            return false;
        } else if (autoDownloadOption == Enums.TaskAttachmentsAutoDownloadOption.WifiOnly
                && networkType == Enums.NetworkConnectivityType.MobileData) {
            return false;
        } else if (autoDownloadOption == Enums.TaskAttachmentsAutoDownloadOption.Always
                && networkType == Enums.NetworkConnectivityType.MobileData
                && !_networkHelper.isOnline()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only status 200 with no exception counts as success. A 204 or 206 counts as failure.
     */
    public boolean isValid(HttpRequestResult response) {
        return response != null && response.statusCode == 200 && response.exception == null;
    }

    public void persistAsync(QueueRequest request, HttpRequestResult response) {
        replaceTempFileWithPermanentPath(request);
    }

    private HttpRequestResult downloadAttachment(final Account account,
                                                 final String serviceUrl,
                                                 final String responseSavePath,
                                                 final int timeout) {

        // Returns null when the request throws. Callers treat null as failure through isValid.
        HttpRequestResult result = null;

        try {
            HttpGetRequest request = new HttpGetRequest();
            request.accountSetting = account;
            request.serviceUrl = serviceUrl;
            request.responseSavePath = responseSavePath;

            result = _httpServiceHelper.getAsStream(request);
            result.statusCode = result.statusCode;
        } catch (Exception ex) {
            if (result != null) {
                result.exception = ex;
                log.error(NTXLog.format(Enums.LoggingTag.Attachment, "downloadAttachment"), ex);
            }
        }
        return result;
    }

    private void logAttachmentDownload(String resourceName, long size, Account account) {
        _analyticsHelper.logDownloadAttachmentEvent(resourceName, size, account);
    }

    private void replaceTempFileWithPermanentPath(QueueRequest request) {
        // If the destination already exists, the move is skipped and the temporary file stays
        // where it is.
        if (!_localStorageHelper.exists(request.destinationPath)) {
            _localStorageHelper.moveFile(request.destinationPath + ".qtmp", request.destinationPath);
        }
    }

    /**
     * Maps an attachment, account and task to a queue request at Background priority. profileId
     * comes from the account, and executeRequest drops requests whose profileId is 0.
     */
    private QueueRequest createQueueRequestForAttachment(AttachmentItem item, Account account, Task task) {
        QueueRequest request = new QueueRequest();
        request.instanceId = task.getInstanceIds();

        request.formId = item.baseFormId;

        request.profileId = account.profileId;
        request.accountId = account.accountId;

        request.resourceId = item.id;
        request.destinationPath = item.path;
        request.sourceUrl = item.url;

        request.serviceType = Enums.QueueServiceType.TaskAttachments;
        request.priority = Enums.QueuePriority.Background;

        request.resourceName = item.fileName;
        request.size = item.size;
        return request;
    }
}
