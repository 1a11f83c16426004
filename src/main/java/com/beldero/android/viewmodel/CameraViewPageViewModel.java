/*
 * Handles photos taken on a camera page. Each capture is written under the attachment control's
 * instance folder, rotated to match the device rotation and camera facing, stamped with date or
 * GPS EXIF data, and wrapped in a FileItem that starts out selected. retrieveParameters must run
 * first, because it sets the control model, item type and base folder that saving, scanning,
 * cleanup and attaching all read. Captured items collect in _mediaCaptured, while selection
 * changes keep _selectedItems and the attach-enabled flag in step. performAttach then moves each
 * selected file into the instance folder, resizes it, adds an attachment to the control model and
 * raises at most one value change.
 */
package com.beldero.android.viewmodel;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.view.Surface;

import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.ICheckableImageViewListener;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.AttachmentItem;
import com.beldero.android.core.model.AttachmentNavigationParameters;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.core.model.GenericNavigationParam;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.core.type.Ref;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.code.AndroidApiHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements the checkable image listener so that selector and thumbnail taps from the
 * captured-image strip come straight into this view model.
 */
public class CameraViewPageViewModel extends ViewModelBase implements ICheckableImageViewListener {

    /**
     * Read by saveMediaToStorage on every write to pick the EXIF branch; when null, the current
     * time is written as the photo date.
     */
    public Location LastKnownLocation;
    /**
     * True only while performAttach runs its loop, and cleared again once it finishes.
     */
    public boolean IsAttachInProgress;
    protected String _sourceImagePath;
    /**
     * When true and a location is known, saveMediaToStorage writes full GPS EXIF data instead of
     * just the date, but only while no edited image is set.
     */
    public boolean UnableToSetLocationParameters;
    private IAttachmentHelper _attachmentHelper;
    private ILocalStorageHelper _localStorageHelper;
    private IResourceResolver _resourceResolver;
    private IProfileRepository _profileRepository;
    private IAnalyticsHelper _analyticsHelper;
    private Enums.DbItemType _itemType;
    private AttachmentControlModel _associatedControlModel;
    /**
     * Every FileItem built from a capture or an orphan scan, in the order it was created;
     * onThumbnailClick and getFileItemIndex index into this list.
     */
    private List<FileItem> _mediaCaptured;
    /**
     * Items whose selector is checked, maintained by onPreviewImageViewChecked; its emptiness
     * drives both the attach command and canNavigateBack.
     */
    private List<FileItem> _selectedItems;
    /**
     * Instance folder path set by retrieveParameters; the "/Camera" subfolder under it is what
     * gets scanned for orphans and deleted on cleanup.
     */
    private String _basePath;
    /**
     * The Ref fields are changed only through setRefProperty with a property name, so that bound
     * views see the new value.
     */
    private Ref<Integer> _currentIndex;
    private Ref<Boolean> _isAttachCommandEnabled;
    private Ref<String> _progressMessage;
    private Ref<FileItem> _editedImage;

    /**
     * Starts with no captures or selections, index 0, attach disabled, an empty progress message
     * and no edited image.
     */
    @Inject
    public CameraViewPageViewModel(final INavigationService navigationService, final IAttachmentHelper attachmentHelper,
                                   final ILocalStorageHelper localStorageHelper, final IResourceResolver resourceResolver,
                                   final IProfileRepository profileRepository, final IAnalyticsHelper analyticsHelper) {
        super(navigationService);

        this.navigationService = navigationService;
        _attachmentHelper = attachmentHelper;
        _localStorageHelper = localStorageHelper;
        _resourceResolver = resourceResolver;
        _profileRepository = profileRepository;
        _analyticsHelper = analyticsHelper;
        _mediaCaptured = new ArrayList<>();
        _selectedItems = new ArrayList<>();
        _currentIndex = new Ref<>(0);
        _isAttachCommandEnabled = new Ref<>(false);
        _progressMessage = new Ref<>(StringExtensions.empty());
        _editedImage = new Ref<>();

    }

    public boolean getIsAttachCommandEnabled() {
        return _isAttachCommandEnabled.get();
    }

    public int getCurrentIndex() {
        return _currentIndex.get();
    }

    public String getProgressMessage() {
        return _progressMessage.get();
    }

    public void setIsAttachCommandEnabled(final boolean isAttachCommandEnabled) {
        setRefProperty(_isAttachCommandEnabled, isAttachCommandEnabled, "isAttachCommandEnabled");
    }

    public void setCurrentIndex(final int currentIndex) {
        setRefProperty(_currentIndex, currentIndex, "currentIndex");
    }

    public void setProgressMessage(final String progressMessage) {
        setRefProperty(_progressMessage, progressMessage, "progressMessage");
    }

    public void setEditedImage(final FileItem fileItem) {
        setRefProperty(_editedImage, fileItem, "editedImage");
    }

    public FileItem getEditedImage() {
        return _editedImage.get();
    }

    public void setSourceImagePath(final String sourceImagePath) {
        _sourceImagePath = sourceImagePath;
    }

    /**
     * Does nothing when no item is selected.
     */
    public void performAttach() {
        if (_selectedItems.isEmpty()) {
            return;
        }
        IsAttachInProgress = true;
        boolean wasAttachmentAdded = false;
        int totalAttachmentsCount = _selectedItems.size();
        for (int i = 0; i < totalAttachmentsCount; i++) {
            final FileItem attachFileItem = _selectedItems.get(i);
            // The total counts every entry in _selectedItems, so the progress arguments are the
            // item's 1-based position and that total; for the second of three items the resource
            // pattern is formatted with 2 and 3.
            if (attachFileItem.isSelected()) {
                final String messageFormat = _resourceResolver.getGalleryViewAttachingProgressMessage();
                final String message = MessageFormat.format(messageFormat, i + 1, totalAttachmentsCount);
                setProgressMessage(message);
                // The gallery copy happens before the move, while the file is still at its capture
                // path, and only for unedited images when the profile asks for it.
                if (_profileRepository.get().savePhotosToGallery && !attachFileItem.Edited) {
                    copyFileToMediaLibrary(attachFileItem.Path);
                }
                // Every later step works on the path returned by the move, not on the original
                // capture path.
                String attachmentFullPath = _attachmentHelper.moveAttachmentToInstanceFolder(attachFileItem.Path,
                                _itemType,
                                _associatedControlModel.profileId,
                                _associatedControlModel.accountId,
                                _associatedControlModel.instanceId);
                _attachmentHelper.resizeFileBaseOnAccountSettings(attachmentFullPath);
                AttachmentItem attachmentItem = _attachmentHelper.createAttachmentItem(attachmentFullPath, _associatedControlModel);
                _associatedControlModel.files.add(attachmentItem);
                wasAttachmentAdded = true;
            }
        }

        // Listeners are told once, after the whole batch, and only when at least one attachment
        // was added.
        if (wasAttachmentAdded) {
            _associatedControlModel.triggerValueChange();
        }

        // The flag and the progress text are reset, but _selectedItems keeps its contents.
        IsAttachInProgress = false;
        setProgressMessage(StringExtensions.empty());
    }

    /**
     * Back navigation is allowed only while nothing is selected.
     */
    public boolean canNavigateBack() {
        if (_selectedItems.isEmpty()) {
            return true;
        }

        return false;
    }

    /**
     * Input that is null or carries another kind of control model is ignored, and all fields keep
     * their previous values.
     */
    public void retrieveParameters(final GenericNavigationParam navigationParams) {
        if (navigationParams != null && navigationParams.controlModel != null
                && navigationParams.controlModel instanceof AttachmentControlModel) {
            _associatedControlModel = (AttachmentControlModel) navigationParams.controlModel;
            // Task controls map to the Task item type and all others to Form; this type, together
            // with the profile, account and instance ids, chooses the instance folder.
            _itemType = _associatedControlModel.isOfTypeTask ? Enums.DbItemType.Task : Enums.DbItemType.Form;
            _basePath = _attachmentHelper.generateInstanceFolderPath(_itemType,
                    _associatedControlModel.profileId,
                    _associatedControlModel.accountId,
                    _associatedControlModel.instanceId);
        }
    }

    /**
     * Scans current control's camera folder on the local storage for any orphaned files
     * which might be left during camera operation.
     *
     * @param thumbnailMaxDimensionSize Max allowed dimension size of the thumbnail.
     * @return List of {@link FileItem} which represents all located files.
     */
    public List<FileItem> scanForOrphanedFiles(final int thumbnailMaxDimensionSize) {
        final String pathToScan = _basePath + "/Camera";
        final List<String> fileNamesLocated = _localStorageHelper.listFiles(pathToScan, false);
        final List<FileItem> result = new ArrayList<>();

        for (final String filePath : fileNamesLocated) {
            final Bitmap thumbnail = _attachmentHelper.generateThumbnail(filePath, thumbnailMaxDimensionSize);
            // Each file goes through generateFileItemFromCapturedPicture, so orphans come back as
            // selected captures appended to _mediaCaptured, and the attach command is enabled.
            result.add(generateFileItemFromCapturedPicture(filePath, thumbnail, false));
        }

        return result;
    }


    /**
     * Deletes the same "/Camera" folder that scanForOrphanedFiles reads; the call returns without
     * waiting for the deletion.
     */
    public void performCleanup() {
        _localStorageHelper.deleteLocalFolderAsync(_basePath + "/Camera");
    }


    /**
     * Saves the raw capture, rotates both the full image and the thumbnail to an upright position,
     * rewrites the file as JPEG and returns a selected FileItem. The thumbnail passed in is kept
     * only when the helper cannot decode one from the bytes.
     */
    public FileItem performPostProcessingOnPictureTaken(final byte[] imageData,
                                                        Bitmap thumbnailBitmap,
                                                        final int thumbnailMaxDimensionSize,
                                                        final boolean edited,
                                                        final int cameraOrientation,
                                                        final int cameraFacing)
            throws FileNotFoundException, IOException {


        // A null path makes saveMediaToStorage create a new file path and write the first date or
        // GPS EXIF data.
        String filePath = saveMediaToStorage(imageData, null);

        // Opened on the first saved file; its orientation tag is set below and written only after
        // the rewrite.
        ExifInterface exif = new ExifInterface(filePath);

        final Bitmap potentialThumbnail = _attachmentHelper.generateThumbnail(imageData, thumbnailMaxDimensionSize);
        if (potentialThumbnail != null) {
            thumbnailBitmap = potentialThumbnail;
        }

        Bitmap bitmap = _attachmentHelper.generateBitmap(imageData);

        // Front camera: ROTATION_90, 180 and 270 rotate the pixels by 90, 180 and 270 degrees, and
        // ROTATION_0 leaves them as they are. Every listed rotation marks the orientation as
        // normal because the pixels are already upright; other facing values change nothing.
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            if (cameraOrientation == Surface.ROTATION_0) {
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_NORMAL);
            } else if (cameraOrientation == Surface.ROTATION_90) {
                thumbnailBitmap = rotateBitmap(thumbnailBitmap, 90);
                bitmap = rotateBitmap(bitmap, 90);
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_NORMAL);
            } else if (cameraOrientation == Surface.ROTATION_180) {
                thumbnailBitmap = rotateBitmap(thumbnailBitmap, 180);
                bitmap = rotateBitmap(bitmap, 180);
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_NORMAL);
            } else if (cameraOrientation == Surface.ROTATION_270) {
                thumbnailBitmap = rotateBitmap(thumbnailBitmap, 270);
                bitmap = rotateBitmap(bitmap, 270);
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_NORMAL);
            }
        } else if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            if (cameraOrientation == Surface.ROTATION_0) {
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_NORMAL);
            } else if (cameraOrientation == Surface.ROTATION_90) {
                thumbnailBitmap = rotateBitmap(thumbnailBitmap, 270);
                bitmap = rotateBitmap(bitmap, 270);
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_NORMAL);
            } else if (cameraOrientation == Surface.ROTATION_180) {
                thumbnailBitmap = rotateBitmap(thumbnailBitmap, 180);
                bitmap = rotateBitmap(bitmap, 180);
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_NORMAL);
            } else if (cameraOrientation == Surface.ROTATION_270) {
                thumbnailBitmap = rotateBitmap(thumbnailBitmap, 90);
                bitmap = rotateBitmap(bitmap, 90);
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + ExifInterface.ORIENTATION_NORMAL);
            }
        }

        byte[] pictureInBytes = bitmapToByteArray(bitmap);
        // Overwrites the same path with the rotated JPEG and writes the date or GPS EXIF data
        // again, because Bitmap.compress writes no EXIF data.
        saveMediaToStorage(pictureInBytes, filePath);
        // Runs last so that the orientation tag ends up in the file that now holds the rotated
        // pixels.
        exif.saveAttributes();
        return generateFileItemFromCapturedPicture(filePath, thumbnailBitmap, edited);
    }

    /**
     * Encodes as JPEG at quality 100, the highest setting.
     */
    public byte[] bitmapToByteArray(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        return stream.toByteArray();
    }

    /**
     * Returns a new bitmap. A 90 or 270 degree turn swaps the dimensions, so a 4000x3000 image
     * becomes 3000x4000.
     */
    private Bitmap rotateBitmap(Bitmap bitmap, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * Builds a thumbnail only as a test: a null result means the bytes could not be decoded into
     * an image.
     */
    public boolean checkIfBitmapIsValid(final byte[] imageData, final int thumbnailMaxDimensionSize) {
        final Bitmap thumbnail = _attachmentHelper.generateThumbnail(imageData, thumbnailMaxDimensionSize);

        return thumbnail != null;
    }

	@Override
    public void onSelectorClick(final int position, final FileItem item) {
        onPreviewImageViewChecked(item);
    }

	@Override
	public void onActionButtonClick(int position, FileItem item) {

	}

	@Override
    public void onThumbnailClick(final int position, final FileItem item) {
        AttachmentNavigationParameters params = new AttachmentNavigationParameters();
        final List<FileItem> list = reverseCollection(_mediaCaptured);
        // The cast holds because reverseCollection always returns an ArrayList.
        params.fileItems = (ArrayList<FileItem>) list;
        params.index = _mediaCaptured.size() - 1 - position;
        params.attachmentBrowserMode = Enums.AttachmentBrowserMode.Camera;
        params.sourceViewModel = this;
		params.controlModel = _associatedControlModel;

        navigationService.navigateTo("AttachmentBrowserViewPage", navigationService.storeNavigationParams(params));
    }

    /**
     * Builds a new list so that _mediaCaptured keeps its order; an empty input gives an empty
     * list.
     */
    private List<FileItem> reverseCollection(final List<FileItem> listToReverse) {
        final int listSize = listToReverse.size();
        final List<FileItem> result = new ArrayList<>(listSize);
        for (int i = listSize - 1; i >= 0; i--) {
            result.add(listToReverse.get(i));
        }

        return result;
    }

    /**
     * Decodes the whole image from the item's path; BitmapFactory returns null when the file
     * cannot be decoded.
     */
    public Bitmap generatePreview(final FileItem attachment, int width, int height) {
        String imagePath = attachment.Path;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
        return bitmap;
    }

    /**
     * Returns -1 for null or for an item that is not in _mediaCaptured; the lookup uses equals.
     */
    public int getFileItemIndex(final FileItem item) {
        if (item == null) {
            return -1;
        }

        return _mediaCaptured.indexOf(item);
    }

    public void logCameraPageView() {
        _analyticsHelper.logScreenView("Camera");
    }

    /**
     * Reads the selected state the item already holds, adding or removing it, then enables attach
     * whenever at least one item remains.
     */
    protected void onPreviewImageViewChecked(final FileItem fileItem) {
        if (fileItem.isSelected()) {
            _selectedItems.add(fileItem);
        } else {
            _selectedItems.remove(fileItem);
        }

        setIsAttachCommandEnabled(!_selectedItems.isEmpty());
    }


    /**
     * Copies specified source file to the user's public gallery library.
     *
     * @param sourceFilePath Full path to the file being copied to public gallery library.
     */
    private void copyFileToMediaLibrary(final String sourceFilePath) {
        _attachmentHelper.copyFileFromSourcePathToMediaLibrary(sourceFilePath);
    }

    /**
     * Writes the bytes either to the given path or, when path is null, to a newly generated camera
     * path under the application folder, then stamps EXIF data on that file and returns the path
     * used.
     */
    private String saveMediaToStorage(byte[] data, String path) throws FileNotFoundException, IOException {
        String baseDestinationPathForNewImage = _attachmentHelper.generateLocalFilePathForNewImageForCamera(_itemType,
                _associatedControlModel.profileId,
                _associatedControlModel.accountId,
                _associatedControlModel.instanceId);
        // The helper's path is relative, so the application folder is put in front of it. This
        // happens on every call, even when a path was passed in.
        baseDestinationPathForNewImage = _localStorageHelper.getApplicationFolderPath() + baseDestinationPathForNewImage;
        if (path == null) {
            path = baseDestinationPathForNewImage;
        }

        _localStorageHelper.writeFile(path, data);
        // Three cases. Without a location, the current time is written as the date. With a
        // location and the flag set, GPS data is written, but only while no edited image is set.
        // Otherwise the location's time is written as the date, and any failure is swallowed.
        if (LastKnownLocation == null) {
            //Location is null, set current date
            final long timestampUtc = System.currentTimeMillis();
            _localStorageHelper.writeDateExifToFile(path, timestampUtc);

        } else if (UnableToSetLocationParameters) {

            if (_editedImage.get() == null) {
                final double latitude = LastKnownLocation.getLatitude();
                final double longitude = LastKnownLocation.getLongitude();
                final long timestampUtc = LastKnownLocation.getTime();
                // The provider name is upper-cased, or left null when there is none; a missing
                // altitude is written as 0.
                final String locationSource = LastKnownLocation.getProvider() != null ?
                        LastKnownLocation.getProvider().toUpperCase() : null;
                final double altitude = LastKnownLocation.hasAltitude() ? LastKnownLocation.getAltitude() : 0;
                _localStorageHelper.writeGpsExifToFile(path,
                        latitude, longitude, timestampUtc,
                        locationSource,
                        altitude);
            }
        } else {
            try {
                long timestampUtc = LastKnownLocation.getTime();
                _localStorageHelper.writeDateExifToFile(path, timestampUtc);
            } catch (Exception ignore) {
                //fail silently
            }
        }
        return path;
    }

    /**
     * Builds a selected image FileItem, appends it to _mediaCaptured and registers the selection,
     * so every caller also enables the attach command.
     */
    private FileItem generateFileItemFromCapturedPicture(final String filePath, final Bitmap thumbnail, final boolean edited) {
        final FileItem result = new FileItem();
        result.ItemType = Enums.FileType.Image;
        result.setIsSelected(true);
        result.Path = filePath;
        result.Size = _localStorageHelper.getFileSize(filePath);
        result.DisplayName = _localStorageHelper.getFileNameFromFilePath(filePath);

        // On Android Q and later the item also gets a file Uri, which is then used to rotate the
        // thumbnail; older versions rotate it by file path.
        if (AndroidApiHelper.isAndroidQAndAboveDevice()) {
            result.uri = Uri.fromFile(new File(filePath));
            result.setThumbnail(_attachmentHelper.rotateItemThumbnail(thumbnail, result.uri));
        } else {
            result.setThumbnail(_attachmentHelper.rotateItemThumbnail(thumbnail, filePath));
        }
        result.Edited = edited;
        _mediaCaptured.add(result);

        onPreviewImageViewChecked(result);

        return result;
    }

}
