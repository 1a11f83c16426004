/*
 * Manages attachment files for forms and tasks. It copies picked or captured files into
 * per-instance offline folders under names that don't collide, builds AttachmentItem and FileItem
 * models, and renders thumbnails rotated to match EXIF. Before launching a picker or camera, a
 * caller stores the target control model and, for a capture, the new file through the two setters.
 * handleExternalIntentResultForAttachmentControl then reads that shared state, copies the file
 * with copyFile, may resize it, and appends an item to the model. Target paths are built by
 * generateInstanceFolderPath, then generateLocalFilePathForExistingAttachment, then
 * generateNewUniqueFileName.
 */
package com.beldero.android.ui.code;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAttachmentHelper;
import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.model.AttachmentItem;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileItem;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AttachmentHelper implements IAttachmentHelper {
    private static final Logger log = LoggerFactory.getLogger(AttachmentHelper.class);

    private Context _context;
    private ILocalStorageHelper _localStorageHelper;
    private IResourceResolver _resourceResolver;
    private IDateTimeHelper _dateTimeHelper;
    private IProfileRepository _profileRepository;

    private IUIHelper _uiHelper;
    /**
     * The capture target set by setNewItemFile for request codes 1 and 2; it is cleared only after
     * a capture result has been attached.
     */
    private File _newFile;
    /**
     * The control model that receives new attachments; it must be set before
     * handleExternalIntentResultForAttachmentControl runs, because every successful branch
     * dereferences it.
     */
    private AttachmentControlModel _controlModel;

    @Inject
    public AttachmentHelper(Context context, ILocalStorageHelper localStorageHelper, IResourceResolver resourceResolver,
                            IDateTimeHelper datetimeHelper, IUIHelper uiHelper, IProfileRepository profileRepository) {
        _context = context;
        _localStorageHelper = localStorageHelper;
        _resourceResolver = resourceResolver;
        _dateTimeHelper = datetimeHelper;
        _uiHelper = uiHelper;
        _profileRepository = profileRepository;
    }

    @Override
    public void setNewItemFile(File newFile) {
        _newFile = newFile;
    }

    @Override
    public void setNewItemControlModel(AttachmentControlModel controlModel) {
        _controlModel = controlModel;
    }

    @Override
    public FileItem convertAttachmentItemToFileItem(AttachmentItem attachmentItem) {
        FileItem fileItem = new FileItem();
        fileItem.AttachmentItem = attachmentItem;
        fileItem.Path = attachmentItem.path;
        fileItem.ItemType = _localStorageHelper.getFileType(fileItem.Path);
        //Set size. A zero size falls back to the size of the local file.
        fileItem.Size = attachmentItem.size;
        if (attachmentItem.size == 0) {
            fileItem.Size = _localStorageHelper.getFileSize(fileItem.Path);
        }
        fileItem.DisplayName = attachmentItem.fileName;
        return fileItem;
    }

    /**
     * Promotes the state only from NotStarted to Completed, and only when the file is present
     * locally; any other state stays as it is.
     */
    @Override
    public void resolveAttachmentItemDownloadState(AttachmentItem attachmentItem) {
        if(_localStorageHelper.exists(attachmentItem.path)) {
            if(attachmentItem.getDownloadState() == Enums.AttachmentItemDownloadState.NotStarted)
                attachmentItem.setDownloadState(Enums.AttachmentItemDownloadState.Completed);
        }
    }

    /**
     * Returns the first row's DATA value, or null when the provider gives no cursor or no
     * row, or the query throws. The cursor is closed on every path.
     */
    @Override
    public String convertMediaStoreImageLocationToFilePath(Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };

        Cursor cursor = null;
        try {
            cursor = _context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) return null;
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            String imagePath = null;
            if (cursor.moveToFirst()) {
                imagePath = cursor.getString(column_index);
            }
            return imagePath;
        } catch (Exception ex) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public File copyFile(String sourcePath, String destinationPath) {
        try {
            _localStorageHelper.copyFile(sourcePath, destinationPath);
            return new File(_localStorageHelper.generateOfflineFullPath(destinationPath));
        } catch (FileNotFoundException e) {
            log.error(NTXLog.format(Enums.LoggingTag.Attachment, "copyFile"), e);
        } catch (IOException e) {
            log.error(NTXLog.format(Enums.LoggingTag.Attachment, "copyFile"), e);
        }
        return null;
    }

    public File copyFileUsingContentResolver(Uri sourceUri, String destinationPath) {
        try {
            _localStorageHelper.copyFileUsingContentResolver(sourceUri, destinationPath);
            return new File(_localStorageHelper.generateOfflineFullPath(destinationPath));
        } catch (FileNotFoundException e) {
            log.error(NTXLog.format(Enums.LoggingTag.Attachment, "copyFileUsingContentResolver"), e);
        } catch (IOException e) {
            log.error(NTXLog.format(Enums.LoggingTag.Attachment, "copyFileUsingContentResolver"), e);
        }
        return null;
    }

    /**
     * Resolves the source in stages. If the URI path is a real file, it is copied directly.
     * Otherwise, before Android Q, the MediaStore DATA column is tried. If that gives no path, the
     * provider's display name is read and the bytes are streamed through the ContentResolver.
     * Returns null when nothing can be resolved or the copy fails.
     */
    @Override
    public File copyFile(Uri sourceUri, AttachmentControlModel attachmentModel) {
        String sourcePath = sourceUri.getPath();
        if (!new File(sourcePath).exists()) {
            // On Q and above the DATA column lookup is skipped, so content URIs always go through
            // the stream copy.
            if (AndroidApiHelper.isAndroidQAndAboveDevice()) {
                sourcePath = null;
            } else {
                sourcePath = convertMediaStoreImageLocationToFilePath(sourceUri);
            }
            if (sourcePath == null) {
                Cursor cursor = null;
                try {
                    cursor = _context.getContentResolver().query(sourceUri, null, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        String fileName = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                        // The target name comes from the provider's DISPLAY_NAME, because a
                        // content URI's last segment need not be a file name.
                        String fileTargetPath = generateLocalFilePathForExistingAttachment(attachmentModel.isOfTypeTask ? Enums.DbItemType.Task : Enums.DbItemType.Form, attachmentModel.profileId, attachmentModel.accountId, attachmentModel.instanceId, fileName);
                        return copyFileUsingContentResolver(sourceUri, fileTargetPath);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return null;
            } else {
                // Rebuilding the URI from the resolved path makes the last path segment below the
                // real file name.
                sourceUri = Uri.fromFile(new File(sourcePath));
            }
        }
        // Task models go to the Tasks folder and every other model goes to Forms; the name is made
        // unique within that folder.
        String fileTargetPath = generateLocalFilePathForExistingAttachment(attachmentModel.isOfTypeTask ? Enums.DbItemType.Task : Enums.DbItemType.Form, attachmentModel.profileId, attachmentModel.accountId, attachmentModel.instanceId, sourceUri.getLastPathSegment());
        return copyFile(sourcePath, fileTargetPath);
    }

    @Override
    public Uri createFileContentProviderUri(String path) {
        return Uri.parse(String.format(Locale.ENGLISH, "%s%s", "content://com.beldero.android", path));
    }

    /**
     * Only builds DCIM/Camera/<name of itemPath>; no folder is created and no file is touched.
     */
    @Override
    public File getDCIMCameraStorageFileForExistingFile(String itemPath) {
        File cameraFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath(), "Camera");
        File file = new File(itemPath);
        return new File(cameraFile, file.getName());
    }

    /**
     * Keeps the existing file's name inside the media library folder, which is created if it is
     * missing.
     */
    public File createNewBelderoMediaLibraryImageForExistingFile(String existingFileLoc) {
        File mediaLibraryPath = createBelderoMediaLibrary();
        File file = new File(existingFileLoc);
        return new File(mediaLibraryPath, file.getName());
    }

    @Override
    public File createNewBelderoMediaLibraryVideo() {
        File mediaLibraryPath = createBelderoMediaLibrary();
        // The name is the resource format filled with a timestamp, then the local-only postfix,
        // then ".mp4", giving <formatted name><postfix>.mp4.
        String fileName = String.format(Locale.ENGLISH, "%s%s", String.format(Locale.ENGLISH, _resourceResolver.getAttachmentNewVideoFileNameFormat(), _dateTimeHelper.getDateTimeStamp()), getLocalOnlyFilenamePostfix());
        return new File(mediaLibraryPath, String.format(Locale.ENGLISH, "%s.mp4", fileName));
    }

    @Override
    public File createBelderoMediaLibrary() {
        // The library folder sits under the public Pictures directory, and its name comes from
        // resources.
        File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), _resourceResolver.getMediaLibraryName());
        if (!path.exists()) path.mkdirs();
        return path;
    }

    @Override
    public void deleteAttachment(String fullPath) {
        _localStorageHelper.deleteFileAsync(fullPath);
    }

    @Override
    public AttachmentItem createAttachmentItem(String location, AttachmentControlModel model) {
        File fileObj = new File(location);
        return createAttachmentItem(fileObj, model);
    }

    @Override
    public AttachmentItem createAttachmentItem(File fileObj, AttachmentControlModel model) {
        AttachmentItem item = new AttachmentItem();
        item.baseFormId = model.formId;
        item.accountId = model.accountId;
        item.profileId = model.profileId;
        item.setFileName(fileObj.getName());
        item.isReadOnly = false;
        item.setDownloadState(Enums.AttachmentItemDownloadState.Completed);
        item.path = fileObj.getAbsolutePath();
        item.setSize(fileObj.length());

        return item;
    }

    @Override
    public String generateImageFileNameWithNoExtension() {
        return String.format(Locale.ENGLISH, _resourceResolver.getAttachmentNewImageFileNameFormat(), _dateTimeHelper.getDateTimeStamp());
    }

    @Override
    public String generateLocalFilePathForNewImageForCamera(Enums.DbItemType itemType, int profileId, int accountId, int itemId) {
        // The millisecond timestamp lowers the chance of two quick captures sharing a name; the
        // postfix marks photos that are not kept in the gallery.
        String filename = String.format(Locale.ENGLISH, "%s%s.jpg", String.format(Locale.ENGLISH, _resourceResolver.getAttachmentNewImageFileNameFormat(), _dateTimeHelper.getDateTimeStampWithMillisecond()), getLocalOnlyFilenamePostfix());
        // Camera captures get their own Camera subfolder under the instance folder.
        String queuePathFormat = String.format(Locale.ENGLISH, "%s/Camera", generateInstanceFolderPath(itemType, profileId, accountId, itemId));
        _localStorageHelper.createLocalFolderAsync(String.format(Locale.ENGLISH, "/%s", queuePathFormat));
        return generateNewUniqueFileName(queuePathFormat, filename);
    }

    @Override
    public String generateInstanceFolderPath(Enums.DbItemType itemType, int profileId, int accountId, int itemId) {
        // Only Form selects the Forms layout; any other item type uses Tasks. The three ids are
        // handed to the storage helper along with the format.
        String pathFormat = itemType == Enums.DbItemType.Form ? "Data/%d/%d/Forms/%d" : "Data/%d/%d/Tasks/%d";
        return _localStorageHelper.generateOfflinePathFormsAttachment(pathFormat, profileId, accountId, itemId);
    }

    @Override
    public Bitmap getAttachmentThumbnail(AttachmentItem item, int sizeDp) {
        // Converts dp to pixels, so 48 dp at density 2.0 gives 96 px.
        int size = (int) (sizeDp * _context.getResources().getDisplayMetrics().density);
        Bitmap thumbnail = null;
        Enums.FileType fileType = _localStorageHelper.getFileType(item.path);
        if (fileType == Enums.FileType.Image) {
            thumbnail = generateThumbnail(item.path, size);
        } else if (fileType == Enums.FileType.Video) {
            // A video gets a MINI_KIND frame that is then cropped and scaled to a size-by-size
            // square; a null frame stays null.
            Bitmap b = ThumbnailUtils.createVideoThumbnail(createFileContentProviderUri(item.path).getPath(), MediaStore.Images.Thumbnails.MINI_KIND);
            if (b != null) {
                thumbnail = ThumbnailUtils.extractThumbnail(b, size, size);
            } else {
                thumbnail = b;
            }
        }
        // Types other than image and video reach this with null, and the rotation call returns
        // null unchanged.
        return rotateItemThumbnail(thumbnail, item.path);
    }

	@Override
    public Bitmap getFilePreview(String path, int reqWidth, int reqHeight) {
        Bitmap preview = null;
        Enums.FileType fileType = _localStorageHelper.getFileType(path);

        // files of unknown type with the image name prefix are treated as images
        if (fileType == Enums.FileType.Unknown && path.contains("Img_")) {
            fileType = Enums.FileType.Image;
        }

        // Videos return the MINI_KIND frame without scaling to reqWidth and reqHeight; only images
        // are sampled down.
        if (fileType == Enums.FileType.Image) {
            preview = generateThumbnail(path, reqWidth, reqHeight);
        } else if (fileType == Enums.FileType.Video) {
            preview = ThumbnailUtils.createVideoThumbnail(createFileContentProviderUri(path).getPath(),
                    MediaStore.Images.Thumbnails.MINI_KIND);
        }
        return rotateItemThumbnail(preview, path);
    }

    @Override
    public Bitmap generateThumbnail(byte[] decodedByte, int reqSize) {
        // Two-pass decode: the bounds pass fills outWidth and outHeight without allocating pixels,
        // those pick a power-of-two sample size, and the second pass decodes at that size in
        // RGB_565, which uses 2 bytes per pixel instead of 4.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length, options);

        options.inSampleSize = calculateInSampleSize(options, reqSize, reqSize);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.length, options);
    }

    @Override
    public Bitmap generateBitmap(byte[] data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);

        // Decodes at full resolution, since no sample size is set; only the RGB_565 config reduces
        // memory.
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }

    @Override
    public Bitmap generateThumbnail(String path, int reqSize) {
        return generateThumbnail(path, reqSize, reqSize);
    }

	@Override
    public Bitmap generateThumbnail(Object fileUri, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        boolean isUri = fileUri instanceof Uri;
        if (isUri) {
            BitmapHelper.INSTANCE.getBitmapFromFileUri(_context, (Uri) fileUri);
        } else
            BitmapHelper.INSTANCE.getBitmapFromFilePath((String) fileUri, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        if (isUri) {
            return BitmapHelper.INSTANCE.getBitmapFromFileUri(_context, (Uri) fileUri);
        } else {
            return BitmapHelper.INSTANCE.getBitmapFromFilePath((String) fileUri, options);
        }
    }

    @Override
    public Bitmap rotateItemThumbnail(Bitmap thumbnail, int angle) {
        if (thumbnail == null || angle == 0) {
            return thumbnail;
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(angle);

        // Returns a new bitmap rotated about the origin with filtering; for a null input or a zero
        // angle the same instance is returned.
        return Bitmap.createBitmap(thumbnail, 0, 0, thumbnail.getWidth(), thumbnail.getHeight(), matrix, true);
    }

    @Override
    public Bitmap rotateItemThumbnail(Bitmap thumbnail, Object filePath) {
        // Maps the EXIF orientation to 90, 180 or 270 degrees. Flip and transpose orientations,
        // and a missing tag, give 0, which leaves the bitmap as it is. If EXIF can't be read, the
        // bitmap is returned unrotated.
        if (thumbnail == null) {
            return thumbnail;
        }

        try {
            ExifInterface exifInterface;
            if (filePath instanceof Uri) {
                // A content Uri has no file path, so EXIF is read from a stream that
                // try-with-resources closes.
                try (InputStream is = _context.getContentResolver().openInputStream((Uri) filePath)) {
                    exifInterface = new ExifInterface(is);
                }
            } else {
                exifInterface = new ExifInterface((String) filePath);
            }
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int angle = 0;
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
            return rotateItemThumbnail(thumbnail, angle);
        } catch (IOException e) {
            return thumbnail;
        }
    }

    @Override
    public String generateLocalFilePathForExistingAttachment(Enums.DbItemType itemType, int profileId, int accountId, int itemId, String fileName) {
        String queuePathFormat = generateInstanceFolderPath(itemType, profileId, accountId, itemId);
        // The folder path is created with a leading slash, which matches the "/folder/name" form
        // that generateNewUniqueFileName returns.
        _localStorageHelper.createLocalFolderAsync(String.format(Locale.ENGLISH, "/%s", queuePathFormat));
        return generateNewUniqueFileName(queuePathFormat, fileName);
    }

    /**
     * Returns a path relative to the offline root, such as "/folder/name". If the cleaned name is
     * taken, the copy-of suffix is tried with counters 1 to 100. For example, when "photo.jpg"
     * exists, the candidates are "photo" + suffix(1) + ".jpg", and so on. If all 100 exist, the
     * name becomes "FILE_" + timestamp + extension, and that name is not checked.
     */
    public String generateNewUniqueFileName(String targetFolder, String desiredFileName) {
        String fileName = StringExtensions.makeSafeFileName(desiredFileName);
        String baseName = _localStorageHelper.getFileName(fileName);
        String fileExtension = _localStorageHelper.getFileExtension(fileName); // includes the period

        String newPathAndFile = String.format(Locale.ENGLISH, "/%s/%s", targetFolder, fileName);
        File requestedFile = new File(_localStorageHelper.generateOfflineFullPath(newPathAndFile));
        if (!requestedFile.exists()) return newPathAndFile;

        int counter = 1;
        boolean doneLooking = false;
        // The counter is bumped even on the pass that finds a free name, but the loop ends on
        // doneLooking, so the chosen name keeps the counter it was built with.
        while (!doneLooking && counter <= 100) {
            fileName = String.format(Locale.ENGLISH, "%s%s%s", baseName, String.format(Locale.ENGLISH, _resourceResolver.getAttachmentCopyOfFormat(), counter), fileExtension);
            newPathAndFile = String.format(Locale.ENGLISH, "/%s/%s", targetFolder, fileName);
            requestedFile = new File(_localStorageHelper.generateOfflineFullPath(newPathAndFile));
            if (!requestedFile.exists()) {
                doneLooking = true;
            }
            counter++;
        }
        if (!doneLooking) {
            fileName = "FILE_" + _dateTimeHelper.getDateTimeStamp() + fileExtension;
            newPathAndFile = String.format(Locale.ENGLISH, "/%s/%s", targetFolder, fileName);
        }
        return newPathAndFile;
    }

    /**
     * Takes the extension from the file URI, falling back to the text after the last dot; the
     * result is lowercased, and unknown extensions give the null that MimeTypeMap returns.
     */
    public String getMineType(String filePath) {
        Uri cnsFile = Uri.fromFile(new File(filePath));
        String extension = MimeTypeMap.getFileExtensionFromUrl(cnsFile.toString());
        if (StringExtensions.isNullOrWhiteSpace(extension)) {
            if (filePath.lastIndexOf(".") > -1) {
                extension = filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length());
            }
        }
        extension = extension.toLowerCase();
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    @Override
    public boolean copyFileFromSourcePathToMediaLibrary(String from) {
        try {
            File newFile = createNewBelderoMediaLibraryImageForExistingFile(from);
            _localStorageHelper.copyFile(from, newFile);
            // The media scan makes the copy show up in gallery apps; the callback only logs.
            // Returns false on an IOException from the copy.
            MediaScannerConnection.scanFile(_context, new String[]{newFile.getAbsolutePath()}, null,
                    (newScan, uri) -> log.debug(NTXLog.format(Enums.LoggingTag.Attachment, "Path Scanned: " + newScan)));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public String moveAttachmentToInstanceFolder(String sourceFileName, Enums.DbItemType entityType, int profileId, int accountId, int itemId) {
        File sourceFile = new File(sourceFileName);
        String targetFileName = generateLocalFilePathForExistingAttachment(entityType, profileId, accountId, itemId, sourceFile.getName());
        // Prefixes the application folder unless the relative path already contains it, so the
        // move gets an absolute target. Returns that target, or null if the move fails.
        targetFileName = targetFileName.contains(_localStorageHelper.getApplicationFolderPath()) ? targetFileName : _localStorageHelper.getApplicationFolderPath() + targetFileName;
        if (_localStorageHelper.moveFile(sourceFileName, targetFileName)) {
            return targetFileName;
        }
        return null;
    }

    @Override
    public void resizeFileBaseOnAccountSettings(String path) {
        // Resizes in place only when the profile enables attachment resizing.
        if (_profileRepository.get().attachmentResized) {
            File file = new File(path);
            _localStorageHelper.resizeImage(file.getPath(), Constants.General.AttachmentMaxAllowedSize, true);
        }
    }

    @Override
    public void handleExternalIntentResultForAttachmentControl(int requestCode, int resultCode, Intent data) {
        // Code 0 is a picked file read from the Intent data; codes 1 and 2 use the capture file
        // stored in _newFile. Other codes, and results that are not RESULT_OK, are ignored.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = data.getData();
                File attachmentFile = copyFile(resultUri, _controlModel);
                if (attachmentFile == null) {
                    _uiHelper.showNonBlockingMessage(_context.getString(R.string.AttachmentAppNotSupported));
                    return;
                }

                // Resizing happens before the item is created, so the item's size reflects the
                // resized file.
                if (_profileRepository.get().attachmentResized) {
                    //resize attachments if settings are set
                    _localStorageHelper.resizeImage(attachmentFile.getPath(), Constants.General.AttachmentMaxAllowedSize, true);
                }

                AttachmentItem attachmentItem = createAttachmentItem(attachmentFile, _controlModel);
                _controlModel.files.add(attachmentItem);
                _controlModel.triggerValueChange();
            }
        } else if (requestCode == 1 || requestCode == 2) {
            if (resultCode == Activity.RESULT_OK && _newFile != null && _newFile.exists()) {
                File attachmentFile = copyFile(Uri.fromFile(_newFile), _controlModel);
                if (attachmentFile == null) {
                    _uiHelper.showNonBlockingMessage(_context.getString(R.string.AttachmentAppNotSupported));
                    return;
                }
                // When the profile does not keep photos in the gallery, the original capture is
                // removed from the MediaStore; otherwise it is scanned so the gallery lists it.
                if (!_profileRepository.get().savePhotosToGallery) {
                    deleteFileFromMediaStore(_newFile);
                } else {
                    String[] file = {_newFile.toString()};
                    MediaScannerConnection.scanFile(_context, file, null, null);
                }

                if (_profileRepository.get().attachmentResized) {
                    //resize attachments if settings are set
                    _localStorageHelper.resizeImage(attachmentFile.getPath(), Constants.General.AttachmentMaxAllowedSize, true);
                }

                AttachmentItem attachmentItem = createAttachmentItem(attachmentFile, _controlModel);
                _controlModel.files.add(attachmentItem);
                _controlModel.triggerValueChange();
                // Clearing the capture file stops a repeated result from attaching the same
                // capture twice.
                _newFile = null;
            }
        }
    }

    @Override
    public void deleteFileFromMediaStore(File file) {
        // Delete from media store
        ContentResolver contentResolver = _context.getContentResolver();

        // Rows are matched on the DATA column. The canonical path is tried first; if it can't be
        // resolved, the absolute path is used.
        String canonicalPath;
        try {
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }

        final Uri uri = MediaStore.Files.getContentUri("external");
        final int result = contentResolver.delete(uri,
                MediaStore.Files.FileColumns.DATA + "=?", new String[]{canonicalPath});

        // If nothing matched, the delete is retried once with the absolute path, but only when it
        // differs from the canonical one, for example through a symbolic link.
        if (result == 0) {
            final String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                contentResolver.delete(uri,
                        MediaStore.Files.FileColumns.DATA + "=?", new String[]{absolutePath});
            }
        }
    }

    @Override
    public String getLocalOnlyFilenamePostfix() {
        String postfix = StringExtensions.empty();
        if (!_profileRepository.get().savePhotosToGallery) {
            // "_LO" marks files that are kept only locally, because the profile does not save
            // photos to the gallery.
            postfix = "_LO";
        }
        return postfix;
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions above the request. For a
     * 4000x3000 image and a 200x200 request, the halves are 2000x1500. The loop goes 1 to 2 to 4
     * to 8, then stops at 8 because 1500/8 = 187 is not above 200. That gives a 500x375 decode.
     */
    private static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images that already fit in either dimension keep a sample size of 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
