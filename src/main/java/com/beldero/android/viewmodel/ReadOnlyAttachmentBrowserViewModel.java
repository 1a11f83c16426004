/*
 * Shows a read-only set of attachments, downloads each one on demand and tracks download progress
 * through the app's request queue. onNavigatedTo registers the view model as a queue listener and
 * loads the items it was given, while navigateBack unregisters it, so the two must stay paired.
 * Tapping a thumbnail starts DownloadAttachmentAsyncTask, which fetches the file through the
 * attachment repository and updates the item's state, heading and thumbnail. onActionClick deletes
 * the local copy and then re-taps the item. Queue callbacks update the visible item's state only
 * when a request matches its url, account and form.
 */
package com.beldero.android.viewmodel;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IAttachmentRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IQueueListener;
import com.beldero.android.core.contract.IQueueRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.model.AttachmentItem;
import com.beldero.android.core.model.AttachmentNavigationParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.text.MessageFormat;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReadOnlyAttachmentBrowserViewModel extends BaseAttachmentBrowserViewModel implements IQueueListener {
    private static final Logger log = LoggerFactory.getLogger(ReadOnlyAttachmentBrowserViewModel.class);

    private IViewModelHelper _viewModelHelper;
    private IAccountSettingRepository _accountRepository;
    private IAttachmentRepository _attachmentRepository;
    private IQueueRepository _queueRepository;
    /**
     * Loaded by the first download that needs it and then reused for every later download in this
     * view model.
     */
    private Account _account;

    @Inject
    public ReadOnlyAttachmentBrowserViewModel(
            IAttachmentHelper attachmentHelper,
            ILocalStorageHelper localStorageHelper,
            INavigationService navigationService,
            IResourceResolver resourceResolver,
            IUIHelper uiHelper,
            IViewModelHelper viewModelHelper,
            IAttachmentRepository attachmentRepository,
            IQueueRepository queueRepository,
            IAnalyticsHelper analyticsHelper,
            IAccountSettingRepository accountRepository) {
        super(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, analyticsHelper);
        _accountRepository = accountRepository;
        _viewModelHelper = viewModelHelper;
        _attachmentRepository = attachmentRepository;
        _queueRepository = queueRepository;

        // The title starts empty until onActiveItemChanged sets one for the selected item.
        setPageTitle("");
    }

    @Override
    public Bitmap generatePreview(FileItem item, int width, int height) {
        // A recycled Bitmap can no longer be drawn, so a missing or recycled preview is rebuilt at
        // the requested size and cached on the item.
        if (item.getPreview() == null ||
                (item.getPreview() != null && item.getPreview().isRecycled())) {
            item.setPreview(generateBitmapForPreview(item, width, height));
        }
        return item.getPreview();
    }

    @Override
    public void navigateBack() {
        // Stops queue callbacks before the base class leaves the page.
        removeListener();
        super.navigateBack();
    }

    @Override
    public void onNavigatedTo(AttachmentNavigationParameters parameters) {
        super.onNavigatedTo(parameters);
        setupListener();

        // The list from the navigation parameters replaces the current items, and parameters.index
        // picks the first item shown; an empty prefix selects the localized title format.
        SourceItems = parameters.fileItems;

        onActiveItemChanged(parameters.index, StringExtensions.empty());
    }

    @Override
    public void processEditedItem(Uri photoUri, String destinationUri) {
        // Appends the edited photo as a new, selected image item, with its size and display name
        // read from the URI string.
        FileItem fileItem = new FileItem();
        fileItem.ItemType = Enums.FileType.Image;
        fileItem.setIsSelected(true);
        fileItem.Path = photoUri.toString();
        fileItem.Size = LocalStorageHelper.getFileSize(photoUri.toString());
        fileItem.DisplayName = LocalStorageHelper.getFileNameFromFilePath(photoUri.toString());
        SourceItems.add(fileItem);
    }

    /**
     * Left empty because the selector is never visible (getIsSelectorVisible returns false).
     */
    @Override
    public void onSelectorClick(int index, FileItem fileItem) {
    }

    @Override
    public void onThumbnailClick(int index, FileItem fileItem) {
        // Items without an attachment or a path are ignored, and an item already downloading is
        // left alone to avoid a second task. Only NotStarted or UnableToDownload start a download;
        // any other state, such as Completed or NotFound, does nothing.
        AttachmentItem attachmentItem = fileItem != null ? fileItem.AttachmentItem : null;
        if (attachmentItem != null && !StringExtensions.isNullOrEmpty(attachmentItem.path)) {
            if (attachmentItem.getDownloadState() == Enums.AttachmentItemDownloadState.InProgress) {
                return;
            }

            if (attachmentItem.getDownloadState() == Enums.AttachmentItemDownloadState.NotStarted ||
                    attachmentItem.getDownloadState() == Enums.AttachmentItemDownloadState.UnableToDownload) {
                new DownloadAttachmentAsyncTask().execute(attachmentItem);
            }
        }
    }

    @Override
    public boolean canOpenItem(FileItem sourceItem) {
        // Only attachments whose download has completed can be opened.
        return sourceItem.AttachmentItem != null && sourceItem.AttachmentItem.getDownloadState() == Enums.AttachmentItemDownloadState.Completed;
    }

    @Override
    public void onActiveItemChanged(int index, String titlePrefix) {
        // An empty list returns early; otherwise index must be a valid position in the list.
        if (getSourceItems().size() == 0) return;

        FileItem fileItem = (FileItem) getSourceItems().get(index);
        if (fileItem != null && fileItem.AttachmentItem != null && fileItem.AttachmentItem.FileItem != null) {
            if (fileItem.SourceType == Enums.FileSourceType.Image) {
                setPageTitle(ResourceResolver.getAttachmentBrowserPageTitleForImageControl());
            } else {
                // With three items at index 1, an empty prefix formats the localized title with 2
                // and 3, while the prefix "Photo" gives "Photo 2 of 3". A single item uses its
                // display name, and image-sourced items always use the fixed image title.
                if (SourceItems.size() > 1) {
                    if (StringExtensions.isNullOrEmpty(titlePrefix)) {
                        setPageTitle(MessageFormat.format(ResourceResolver.getAttachmentBrowserPageTitleWithIndex(), index + 1, SourceItems.size()));
                    } else {
                        setPageTitle(MessageFormat.format("{0} {1} of {2}", titlePrefix, index + 1, SourceItems.size()));
                    }
                } else {
                    setPageTitle(fileItem.DisplayName);
                }
            }

            // Items whose download has not started show the tap-to-download hint as their heading.
            if (fileItem.AttachmentItem.getDownloadState() == Enums.AttachmentItemDownloadState.NotStarted) {
                fileItem.AttachmentItem.FileItem.setHeading(ResourceResolver.getAttachmentMessageTapToDownload());
            }
        }
    }

    @Override
    public void onActionClick(final int index, final FileItem fileItem) {
        // Deleting the local file and resetting the state to NotStarted is what lets
        // onThumbnailClick start a new download.
        getAttachmentHelper().deleteAttachment(fileItem.AttachmentItem.path);
        fileItem.AttachmentItem.setDownloadState(Enums.AttachmentItemDownloadState.NotStarted);

        // Restart the download on the UI thread
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @Override
            public void run() {
                onThumbnailClick(index, fileItem);
            }
        };
        // Posting rather than calling directly runs the re-tap on a later pass of the main loop,
        // after this method returns.
        mainHandler.post(myRunnable);
    }

    /*
  * Attach & deattach to queue listener
  * */

    private void setupListener() {
        _queueRepository.addListenerForQueueRequests(this);
    }

    private void removeListener() {
        _queueRepository.removeListenerForQueueRequests(this);
    }

    @Override
    public void onRequestStarted(QueueRequest queueRequest) {
        // The three queue callbacks map request start, completion and failure onto InProgress,
        // Completed and UnableToDownload.
        setCurrentAttachmentStateIfUpdated(queueRequest, Enums.AttachmentItemDownloadState.InProgress);
    }

    @Override
    public void onRequestCompleted(QueueRequest queueRequest) {
        setCurrentAttachmentStateIfUpdated(queueRequest, Enums.AttachmentItemDownloadState.Completed);
    }

    @Override
    public void onRequestFailed(QueueRequest queueRequest) {
        setCurrentAttachmentStateIfUpdated(queueRequest, Enums.AttachmentItemDownloadState.UnableToDownload);
    }

    @Override
    public boolean getIsActionCommandRequired() {
        return true;
    }

    @Override
    public boolean getIsSelectorVisible() {
        return false;
    }

    private void setCurrentAttachmentStateIfUpdated(QueueRequest queueRequest, Enums.AttachmentItemDownloadState downloadState) {
        // Only the item at the current index is checked, so queue events for any other item are
        // ignored.
        FileItem fileItem = (FileItem) getSourceItems().get(getCurrentIndex());
        // Ensure that we are updating the current attachment
        if (isCurrentAttachmentBeingProcessed(queueRequest, fileItem)) {
            fileItem.AttachmentItem.setDownloadState(downloadState);
        }
    }

    public boolean isCurrentAttachmentBeingProcessed(QueueRequest queueRequest, FileItem fileItem) {
        // The url and form id are compared without regard to case, and the account id is compared
        // with ==; all three must match for the request to count as the current attachment's.
        return fileItem.AttachmentItem.url.equalsIgnoreCase(queueRequest.sourceUrl) &&
                fileItem.AttachmentItem.accountId == queueRequest.accountId &&
                fileItem.AttachmentItem.baseFormId.equalsIgnoreCase(queueRequest.formId);
    }

    /*
    * Download Attachment Async task
    * */
    class DownloadAttachmentAsyncTask extends AsyncTask<AttachmentItem, Void, Void> {
        /**
         * Runs the download off the main thread and reports its outcome only by changing the
         * attachment item; the task returns nothing.
         */
        @Override
        protected Void doInBackground(AttachmentItem... params) {
            // Only the first argument is used.
            AttachmentItem item = params[0];
            try {
                // When no network is available the helper is asked to notify, and the task returns
                // without changing the item's state.
                if (_viewModelHelper.notifyIfNetworkIsNotAvailable()) {
                    return null;
                } else if (item == null) {
                    return null;
                }

                if (_account == null) {
                    _account = _accountRepository.get(item.accountId);
                }

                // Update the display
                item.setDownloadState(Enums.AttachmentItemDownloadState.InProgress);
                item.FileItem.setHeading(ResourceResolver.getAttachmentMessageDownloading());

                // The repository call is expected to leave the final download state on the item,
                // which the checks below read.
                _attachmentRepository.getAttachment(item, _account);

                // NotFound and UnableToDownload show the same unable-to-download heading.
                if (item.getDownloadState() == Enums.AttachmentItemDownloadState.NotFound ||
                        item.getDownloadState() == Enums.AttachmentItemDownloadState.UnableToDownload) {
                    item.FileItem.setHeading(ResourceResolver.getAttachmentMessageUnableToDownload());
                } else if (item.getDownloadState() == Enums.AttachmentItemDownloadState.Completed) {
                    item.setDownloadState(Enums.AttachmentItemDownloadState.Completed);
                    item.FileItem.setHeading(StringExtensions.empty());
                    // On success the heading is cleared and the thumbnail is rebuilt in Overview
                    // mode.
                    item.FileItem.setThumbnail(AttachmentHelper.getAttachmentThumbnail(item, Enums.CheckableImageMode.Overview.getValue()));
                }
            } catch (Exception e) {
                // Any exception marks the item UnableToDownload, which onThumbnailClick accepts as
                // retryable on the next tap.
                item.setDownloadState(Enums.AttachmentItemDownloadState.UnableToDownload);
                log.error(NTXLog.format(Enums.LoggingTag.Attachment, "DownloadAttachmentAsyncTask"), e);
            }
            return null;
        }
    }
}
