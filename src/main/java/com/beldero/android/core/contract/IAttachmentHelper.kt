package com.beldero.android.core.contract

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri

import com.beldero.android.core.model.AttachmentItem
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.FileItem
import com.beldero.android.core.model.control.AttachmentControlModel

import java.io.File

/**
 * Attachment file helper interface using to access general file services including generating file names, moving files, generating Uri
 * for FileProvider to enable external apps (camera, image editing,...) to work and a suite of methods to support the varied needs of Attachment control
 */
interface IAttachmentHelper {
    /*********************************************************************
     *           CUSTOM FILE ACTIVITY
     *********************************************************************/
    /**
     * Handle the result from custom camera file activity to support custom image processing (image size, format)
     *
     * @param requestCode the request code used to launch the camera activity
     * @param resultCode the result code that indicate we got a success or failure from the camera activity
     * @param intent the intent returned by the camera activity
     */
    fun handleExternalIntentResultForAttachmentControl(requestCode: Int, resultCode: Int, intent: Intent?)

    /**
     * Set the attachment control model that represent the attachment control we are creating new item for
     *
     * @param controlModel the Attachment control model
     */
    fun setNewItemControlModel(controlModel: AttachmentControlModel)

    /**
     * Set the newly created item file instance
     *
     * @param value new item file instance
     */
    fun setNewItemFile(value: File)

    /*********************************************************************
     *           PHOTO LIBRARY STORAGE
     *******************************************************************/

    /**
     * Generate the file path for the newly captured image
     * @return String local file path of the new image
     */
    fun generateLocalFilePathForNewImageForCamera(itemType: Enums.DbItemType, profileId: Int, accountId: Int, instanceId: Int): String
    /**
     * Takes the same item type, profile, account and instance keys as the camera path, plus the
     * attachment's file name.
     */
    fun generateLocalFilePathForExistingAttachment(itemType: Enums.DbItemType, profileId: Int, accountId: Int, instanceId: Int, fileName: String): String

    /**
     * The name carries no extension, so the caller must append one before using it as a file path.
     */
    fun generateImageFileNameWithNoExtension(): String

    /**
     * Folder for one item instance. Takes the same four keys as the two path generators above.
     */
    fun generateInstanceFolderPath(itemType: Enums.DbItemType, profileId: Int, accountId: Int, instanceId: Int): String
    /**
     * Generate an actual mobile picture directory to store the photos for the external camera apps to use
     *
     * @return a File object for the location that Attachment can use to store the photo that is captured using external camera
     */
    fun createBelderoMediaLibrary(): File

    /**
     * Create a new beldero media library file for video files
     *
     * @return the file that is created for video
     */
    fun createNewBelderoMediaLibraryVideo(): File

    /**
     * Create a file Uri that can be used as output parameter in external camera intent, the Uri is based on the Android FileProvider.
     *
     * @param filePath path of the local image file that the camera output will be written to
     * @return Uri for the camera image path
     */
    fun createFileContentProviderUri(filePath: String): Uri

    /**
     * Operation for making a resized copy for local gallery photos
     *
     * @param galleryImagePath Path of the gallery photo we need to create local resized copy for
     * @param controlModel     the control that the type operation is for its settings
     * @return File object for the new image after it's been copied to the new location
     */
    fun copyFile(galleryImagePath: Uri, controlModel: AttachmentControlModel): File

    /**
     * Convert MediaStore format image location to standard file location
     *
     * @param imageAddressInMediaStoreUrlFormat Address of the image in MediaStore format
     * @return File path for the image file
     */
    fun convertMediaStoreImageLocationToFilePath(imageAddressInMediaStoreUrlFormat: Uri): String?

    /**
     * Generate bitmap for the given image data
     *
     * @param compressedImageContent image data
     * @return Bitmap
     */
    fun generateBitmap(compressedImageContent: ByteArray): Bitmap

    /**
     * Generate an attachment item using the given parameters, with 2 OP function Overloading
     * The main difference is that one of them takes a file and the other takes the absolute photo path
     * @param actualPhotoPath Path of the physical photo that goes with the attachment item
     * @param controlModel Settings of the attachment control for which the new attachment item will be generated
     *
     * @return Class ref for AttachmentItem
     */
    fun createAttachmentItem(actualPhotoPath: String, controlModel: AttachmentControlModel): AttachmentItem?

    /**
     * Generate an attachment item using the given parameters, with 2 OP function Overloading
     * The main difference is that one of them takes a file and the other takes the absolute photo path
     * @param photoFile File for the photo that will be saved as attachment
     * @param controlModel Settings of the attachment control for which the new attachment item will be generated
     *
     * @return Class ref for AttachmentItem
     */
    fun createAttachmentItem(photoFile: File, controlModel: AttachmentControlModel): AttachmentItem?

    /**
     * Adjust thumbnail item orientation
     *
     * @param selectedImageThumbnail Image object for the thumbnail
     * @param sourcePath             Source of the photo
     * @return
     */
    fun rotateItemThumbnail(selectedImageThumbnail: Bitmap, sourcePath: Any): Bitmap

    /**
     * Adjust thumbnail item orientation
     *
     * @param selectedImageThumbnail Image object for the thumbnail
     * @param imageOrientation       Photo orientation
     * @return
     */
    fun rotateItemThumbnail(selectedImageThumbnail: Bitmap, imageOrientation: Int): Bitmap

    /*
     * Delete photo from file system
     *
     * @param photoFile File object for local photo
     */
    fun deleteFileFromMediaStore(photoFile: File?)

    /**
     * Get local only filename suffix
     *
     * @return Suffix for appending to a photo file name
     */
    fun getLocalOnlyFilenamePostfix(): String

    /**
     * Get DCIM camera storage directory
     *
     * @param photoFilePath File path
     * @return File object for the folder
     */
    fun getDCIMCameraStorageFileForExistingFile(photoFilePath: String): File

    /**
     * Convert attachment item to file item so it can be used to browse through photo attachment item (Event trigger function)
     *
     * @param attachmentItem Attachment item
     * @return FileItem ref
     */
    fun convertAttachmentItemToFileItem(attachmentItem: AttachmentItem): FileItem

    /**
     * Delete a local attachment file
     *
     * @param filePath Local attachment file path
     */
    fun deleteAttachment(filePath: String)

    /**
     * Resize a local image file based on account settings
     *
     * @param newImagePath    Local image file path
     */
    fun resizeFileBaseOnAccountSettings(newImagePath: String)

    /**
     * Resolve the download state of an attachment item
     */
    fun resolveAttachmentItemDownloadState(attachmentItem: AttachmentItem)

    /**
     * Move a file
     *
     * @param imagePathSource        Source image file
     * @param itemType               Type of item
     * @param profileId              Profile ID
     * @param accountId              Account ID
     * @param instanceItemId         Item ID
     * @return Target location in string format
     */
    fun moveAttachmentToInstanceFolder(imagePathSource: String, itemType: Enums.DbItemType, profileId: Int, accountId: Int, instanceItemId: Int): String?

    /*********************************************************************
     *           Gallery integration
     *********************************************************************/

    /**
     *
     * @param sourcePath Source path
     * @return True if the file was copied to the media library
     */
    fun copyFileFromSourcePathToMediaLibrary(sourcePath: String): Boolean

    /**
     * Get a properly sized thumbnail of the current Attachment item
     * @param filePath File path
     * @param width Thumbnail width
     * @param height Thumbnail height
     */

    fun generateThumbnail(filePath: Any, width: Int, height: Int): Bitmap?

    fun generateThumbnail(path: String, thumbnailPixelSize: Int): Bitmap?
    fun generateThumbnail(data: ByteArray, thumbnailPixelSize: Int): Bitmap?
    fun getFilePreview(photoFilePath: String, width: Int, height: Int): Bitmap?

    /**
     * Copy a file to a new location
     *
     * @param originalPhotoPath Source file path
     * @param newPhotoPath Destination relative file path
     * @return File object for the copied file
     */
    fun copyFile(originalPhotoPath: String, newPhotoPath: String): File

    /**
     * Takes only the control width. Unlike generateThumbnail, there is no separate height
     * argument.
     */
    fun getAttachmentThumbnail(attachmentItem: AttachmentItem, controlWidth: Int): Bitmap?
}
