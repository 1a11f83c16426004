/*
 * Drives the attachment browser opened from the camera page. On navigation it takes the camera
 * page's view model, the item list and the attachment control from the parameters, and titles the
 * page with the active position. Going back hands the current index to the camera page, and
 * selector clicks are forwarded there so both selections match. An edited image that comes back as
 * a URI is copied into the instance folder, inserted first in the list through the base class,
 * then sized and resized, with the original file deleted unless the profile keeps photos in the
 * gallery.
 */
package com.beldero.android.viewmodel;

import android.graphics.Bitmap;
import android.net.Uri;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.AttachmentNavigationParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.io.File;
import java.text.MessageFormat;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * View Model for browsing the photographs taken with the camera
 */
public class CameraAttachmentBrowserViewModel extends BaseAttachmentBrowserViewModel {
    private static final Logger log = LoggerFactory.getLogger(CameraAttachmentBrowserViewModel.class);

    private IProfileRepository _profileRepository;
    private AttachmentControlModel _attachmentControlModel;

    //the source ViewModel for the Attachment Browser. We use this to pass changes back to the camera page from this view model
    CameraViewPageViewModel _sourceViewModel;

    @Inject
    public CameraAttachmentBrowserViewModel(IAttachmentHelper attachmentHelper,
                                            ILocalStorageHelper localStorageHelper,
                                            INavigationService navigationService,
                                            IResourceResolver resourceResolver, IUIHelper uiHelper,
                                            IProfileRepository profileRepository, IAnalyticsHelper analyticsHelper) {
        super(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, analyticsHelper);

        _profileRepository = profileRepository;
        // The page starts with the plain camera title; onNavigatedTo replaces it with one that
        // shows the position.
        setPageTitle(this.ResourceResolver.getAttachmentBrowserCameraPageTitle());
    }

    /**
     * Generates the preview of the image. does not make any UI thread calls.
     */
    @Override
    public Bitmap generatePreview(FileItem fileItem, int containerWidth, int margin) {
        // A preview is built only when none is cached on the item or the cached bitmap was
        // recycled, then stored on the item for later calls.
        if (fileItem.getPreview() == null || (fileItem.getPreview() != null && fileItem.getPreview().isRecycled())) {
            fileItem.setPreview(generateBitmapForPreview(fileItem, containerWidth, margin));
        }
        return fileItem.getPreview();
    }

    @Override
    public void navigateBack() {
        //set the current index to navigate back to at the camera page

        _sourceViewModel.setCurrentIndex(getCurrentIndex());
        super.navigateBack();
    }

    public void onActiveItemChanged(int index, final String fileName) {

        // The index is shown from 1, so index 2 in a list of 5 items fills the title pattern with
        // 3 and 5.
        final String format = MessageFormat.format(this.ResourceResolver.getAttachmentBrowserCameraPageTitleWithIndex(), index + 1, this.SourceItems.size());
        setPageTitle(format);
    }

    @Override
    public void onNavigatedTo(AttachmentNavigationParameters parameters) {
        super.onNavigatedTo(parameters);
        _sourceViewModel = (CameraViewPageViewModel) parameters.sourceViewModel;
        // The list is assigned before onActiveItemChanged runs, since the title reads its size.
        SourceItems = parameters.fileItems;
        _attachmentControlModel = (AttachmentControlModel) parameters.controlModel;
        onActiveItemChanged(parameters.index, StringExtensions.empty());
    }

    @Override
    public void processEditedItem(Uri uri, String fileName){
        try {
            String uriPath = uri.toString();
            String originalImageName = LocalStorageHelper.getFileNameFromFilePath(uriPath);
            // The target path in the instance folder depends on whether the control belongs to a
            // task or a form, and keeps the original file name.
            String localPath = AttachmentHelper.generateLocalFilePathForExistingAttachment(_attachmentControlModel.isOfTypeTask ? Enums.DbItemType.Task : Enums.DbItemType.Form,
                    _attachmentControlModel.profileId, _attachmentControlModel.accountId,
                    _attachmentControlModel.instanceId, originalImageName);
            File dstFile = AttachmentHelper.copyFile(uriPath, localPath);

            //send edited attachment to attachment browser to be saved
            addEditedImageToAttachmentBrowser(dstFile.getPath(), _sourceViewModel, Enums.AttachmentBrowserMode.Camera, 0);
            if (!_profileRepository.get().savePhotosToGallery) {
                LocalStorageHelper.deleteExternalFileByPathAsync(uriPath);
            }

            //update photo size in list of gallery items
            if (dstFile != null) {
                // The item at index 0 is the one just inserted, so its size is set from the copied
                // file.
                FileItem editedFileItem = SourceItems.get(0);
                editedFileItem.Size = dstFile.length();
                SourceItems.set(0, editedFileItem);
            }
            AttachmentHelper.resizeFileBaseOnAccountSettings(dstFile.getPath());
        } catch (Exception ex) {
            // Any failure in copying, deleting or resizing is logged with the URI and not
            // rethrown, so the list may already hold the new item.
            log.error(NTXLog.format(Enums.LoggingTag.Attachment, MessageFormat.format("Unable to copy the edited file from the gallery to the instance folder at path {0}.", uri.toString())), ex);
        }
    }

    @Override
    public void onActionClick(int index, FileItem fileItem) {
    }

    @Override
    public void onSelectorClick(int index, FileItem fileItem) {
        //call select on the source view model. this ensures that selections for both view models remain in sync
        _sourceViewModel.onSelectorClick(index, fileItem);
    }

    @Override
    public boolean getIsActionCommandRequired() {
        return true;
    }

    public AttachmentControlModel getAttachmentControlModel() {
        return _attachmentControlModel;
    }
}
