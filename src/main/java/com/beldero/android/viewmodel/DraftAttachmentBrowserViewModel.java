/*
 * Backs the attachment browser for the files of a draft form or task. onNavigatedTo loads the file
 * list, the control model and the start index, and onActiveItemChanged keeps _index and the page
 * title in step as the user pages. When an image is edited, processEditedItem copies it into the
 * draft's attachment folder under a postfixed name, may also copy it to the gallery, resizes it,
 * and then puts the new item into both the browser list and the control model's file list at
 * _index. Previews are cached on each FileItem and are rebuilt only when missing or recycled.
 */
package com.beldero.android.viewmodel;

import android.graphics.Bitmap;
import android.net.Uri;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IGeoLocationHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.AttachmentItem;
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

public class DraftAttachmentBrowserViewModel extends BaseAttachmentBrowserViewModel {

    private static final Logger log = LoggerFactory.getLogger(DraftAttachmentBrowserViewModel.class);
    private IGeoLocationHelper geoLocationHelper;

    private IProfileRepository _profileRepository;

    /**
     * Holds the draft's attachment state from the navigation parameters. Its ids pick the
     * destination folder, and its files list is updated after an edit.
     */
    private AttachmentControlModel _attachmentControlModel;

    /**
     * Position of the page being shown in SourceItems. processEditedItem replaces the item at this
     * position.
     */
    private int _index;

    GalleryViewPageViewModel _sourceViewModel;

    @Inject
    public DraftAttachmentBrowserViewModel(IAttachmentHelper attachmentHelper, ILocalStorageHelper localStorageHelper, INavigationService navigationService, IResourceResolver resourceResolver, IUIHelper uiHelper, IProfileRepository profileRepository, IAnalyticsHelper analyticsHelper, IGeoLocationHelper geoLocationHelper) {
        super(attachmentHelper, localStorageHelper, navigationService, resourceResolver, uiHelper, analyticsHelper);
        _profileRepository = profileRepository;
        this.geoLocationHelper = geoLocationHelper;
        // The action command is enabled and given the draft remove title. The page title stays
        // empty until onNavigatedTo sets it through onActiveItemChanged.
        this.setIsActionCommandEnabled(true);
        this.setActionCommandTitle(ResourceResolver.getAttachmentBrowserDraftRemoveButtonTitle());
        this.setPageTitle("");
    }

    @Override
    public Bitmap generatePreview(final FileItem item, final int reqWidth, final int reqHeight) {
        // The preview is cached on the item, so paging back reuses the same bitmap. A recycled
        // bitmap can no longer be drawn, so it is rebuilt just like a missing one.
        if(item.getPreview() == null ||(item.getPreview() != null && item.getPreview().isRecycled())) {
            item.setPreview(AttachmentHelper.getFilePreview(item.Path, reqHeight, reqWidth));
        }
        return item.getPreview();
    }

    @Override
    public boolean getIsSelectorVisible() {
        return false;
    }

    @Override
    public void onActionClick(int index, FileItem model) {
    }

    @Override
    public boolean getIsActionCommandRequired() {
        return true;
    }

    @Override
    public void onNavigatedTo(AttachmentNavigationParameters parameters) {
        super.onNavigatedTo(parameters);
        // SourceItems must be assigned before onActiveItemChanged runs, because the title reads
        // SourceItems.size().
        SourceItems = parameters.fileItems;
        _attachmentControlModel = (AttachmentControlModel) parameters.controlModel;
        this.onActiveItemChanged(parameters.index, StringExtensions.empty());
        this._index = parameters.index;
    }

    /**
     * Builds the destination from the control model's profile, account and instance ids, choosing
     * Task when isOfTypeTask is set and Form otherwise. The Zinc subclass overrides this method.
     */
    protected String getDestinationRelativeFilePath(String relativeFileName) {
        return AttachmentHelper.generateLocalFilePathForExistingAttachment(_attachmentControlModel.isOfTypeTask ? Enums.DbItemType.Task : Enums.DbItemType.Form, _attachmentControlModel.profileId, _attachmentControlModel.accountId, _attachmentControlModel.instanceId, relativeFileName);
    }

    @Override
    public void processEditedItem(Uri sourceMediaItemUri, String canvasContentAsJson) {

        try {

            final String sourceMediaItemFilename = sourceMediaItemUri.toString();
            String fileName = LocalStorageHelper.getFileNameFromFilePath(sourceMediaItemFilename);
            String postFix = this.getAttachmentHelper().getLocalOnlyFilenamePostfix();


            // Extract the extension from the filename
            String extension = getLocalStorageHelper().getFileExtension(fileName);

            // Insert postfix before, keeping original extension
            String fullFileName = fileName.replace(extension, postFix + extension);

            // Example: for a.jpg and a postfix _p, the extension .jpg becomes _p.jpg, so the name
            // is a_p.jpg. That name is used both for the copy and for the item's DisplayName.
            String destinationRelativeFilePath = getDestinationRelativeFilePath(fullFileName);

            File sourceMediaItemFile = new File(sourceMediaItemFilename);


            // Coordinates are written into the edited image before the copy, so the copy and the
            // gallery copy both carry them. A photo without GPS tags passes none.
            if (canvasContentAsJson != null) {
                geoLocationHelper.addGeolocationCoordinatesToAnnotatedImage(LocalStorageHelper.getFullLocalPath(sourceMediaItemFilename),
                        geoLocationHelper.convert(canvasContentAsJson));
            }


            // copyFile may return null. In that case Size and DisplayName are left as they were,
            // and using the copy below fails, so the item is not replaced.
            File copiedFile = AttachmentHelper.copyFile(sourceMediaItemFilename, destinationRelativeFilePath);

            // Only the profile's savePhotosToGallery setting decides whether the edited source
            // also goes to the media library.
            if (_profileRepository.get().savePhotosToGallery) {
                this.copyFileToMediaLibrary(sourceMediaItemFilename);
            }

            this.addEditedImageToAttachmentBrowser(sourceMediaItemFile.getAbsolutePath(), _sourceViewModel, Enums.AttachmentBrowserMode.Draft, _index);

            if(copiedFile != null) {
                FileItem fileItem = SourceItems.get(_index);
                fileItem.Size = copiedFile.length();
                fileItem.DisplayName = fullFileName;
            }
            // The copy and the recorded Size were taken before these resizes, so the copy in the
            // draft folder, which the attachment item built next comes from and the submit sends,
            // is resized too.
            AttachmentHelper.resizeFileBaseOnAccountSettings(sourceMediaItemFile.getPath());
            AttachmentHelper.resizeFileBaseOnAccountSettings(copiedFile.getPath());

            // A new AttachmentItem is built from the resized copy and the control model, then
            // converted, so that the browser list and the control model hold matching items.
            AttachmentItem attachmentItem = AttachmentHelper.createAttachmentItem(copiedFile, _attachmentControlModel);
            FileItem fileItem = AttachmentHelper.convertAttachmentItemToFileItem(attachmentItem);

            SourceItems.set(_index, fileItem);
            //AttachmentControlModel files are stored in  descending order
            int reverseIndex = _attachmentControlModel.files.size() - 1 - _index;
            // Position _index in SourceItems maps to size - 1 - _index here. For example, with
            // five files and _index 1, entry 3 is replaced.
            _attachmentControlModel.files.set(reverseIndex, attachmentItem);
            // Called after the list is updated, so the change it signals already includes the new
            // attachment.
            _attachmentControlModel.triggerValueChange();

        } catch (Exception ex) {
            // Any exception ends the edit at that point and is only logged with the source URI.
            // Nothing is rethrown, and the steps that finished before the failure stay in effect.
            log.error(NTXLog.format(Enums.LoggingTag.Attachment, MessageFormat.format("Unable to copy the edited file from the gallery to the instance folder at path {0}.", sourceMediaItemUri.toString())), ex);
        }
    }

    protected void copyFileToMediaLibrary(String sourcePath) {
        this.getAttachmentHelper().copyFileFromSourcePathToMediaLibrary(sourcePath);
    }

    @Override
    public boolean canOpenItem(FileItem model) {
        // An item opens only when its attachment's download has completed and the attachment
        // reports itself valid.
        return model.AttachmentItem.getDownloadState() == Enums.AttachmentItemDownloadState.Completed && model.AttachmentItem.isValid();
    }

    @Override
    public void onActiveItemChanged(int index, String id) {
        _index = index;
        // The title format gets a one-based position and the list size. For example, index 0 in a
        // list of four passes 1 and 4.
        setPageTitle(MessageFormat.format(ResourceResolver.getAttachmentBrowserPageTitleWithIndex(), index + 1, SourceItems.size()));
    }

    public AttachmentControlModel getAttachmentControlModel() { return _attachmentControlModel; }
}
