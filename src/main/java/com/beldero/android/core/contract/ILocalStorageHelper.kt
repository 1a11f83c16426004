/*
 * Declares the local storage contract: file and folder operations, offline path builders keyed by
 * profile, account and instance ids, and attachment and signature file naming. It also covers
 * image resizing, EXIF writing, plain and encrypted shared preferences, saved credentials and
 * cookies per profile and account, and file type checks. Most path getters return nullable
 * strings, so callers check for null. Members marked @Throws declare IOException, or Exception for
 * readBundleFile, to Java callers only; Kotlin does not enforce catching.
 */
package com.beldero.android.core.contract

import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.FileArchiveEntry
import com.beldero.android.core.model.User
import com.beldero.android.core.model.cachingmodel.CachedFormInstance
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.apache.http.HttpEntity

interface ILocalStorageHelper {
    /**
     * The result is non-null, unlike the nullable path getters and generateOfflinePath builders
     * below.
     */
    fun getFullLocalPath(fileOrFolderName: String): String
    fun existsLocal(path: String): Boolean
    fun deleteLocalFolder(name: String)
    /**
     * Returns a Boolean, as deleteLocalFolderAsync does, while deleteFileAsync and
     * deleteExternalFileByPathAsync return nothing.
     */
    fun deleteLocalFileAsync(filePath: String): Boolean
    fun deleteExternalFolder(folderName: String?)
    fun deleteExternalFileByPathAsync(filePath: String?)
    fun createLocalFolder(name: String)
    /**
     * This overload adds the copied-marker flag, which unpackZip also takes; the shorter overload
     * omits it.
     */
    fun copyDirectoryLocal(sourcePath: String, destinationPath: String, addCopiedMarker: Boolean): Boolean
    fun copyDirectoryLocal(sourcePath: String, destinationPath: String): Boolean
    fun deleteLocalFolderOnlyIfEmpty(path: String, checkOnlyForFolders: Boolean)
    fun getFolderNamesForLocalPath(path: String?): List<String>
    /**
     * Path and pattern are both nullable, but the result is a non-null list.
     */
    fun getFilesForLocalPath(path: String?, patteren: String?): List<String>
    fun isLocalPathEmpty(path: String): Boolean
    /**
     * Returns a Long, so totals beyond Int range fit.
     */
    fun getAllocatedSizeOfDirectoryAtPath(directoryPath: String?): Long
    fun getRootFolderPath(): String?
    fun getLaunchFilePathForMediaGallery(): String?
    fun getLaunchFilePathForSlideShow(): String?
    fun getApplicationFolderPath(): String?
    fun getFullPathDiagnosticsFolder(): String?
    fun getFullPathDiagnosticsZipFile(): String?
    fun getFullPathDiagnosticsLogsFolder(): String?
    fun getPathForProfile(profileId: Int): String?
    fun getPathForAccount(profileId: Int, accountId: Int): String?
    fun replaceRelativeFilePathsWithFileNames(source: String?): String
    /**
     * All generateOfflinePath builders return nullable strings, and most take a nullable template
     * or resource id.
     */
    fun generateOfflineFullPath(relativeFilePath: String?): String?
    fun generateOfflinePathProfile(template: String?, profileId: Int): String?
    fun generateOfflinePathAccount(profileId: Int, accountId: Int): String?
    fun generateOfflinePathDatabase(template: String?, databaseFileName: String?): String?
    fun generateOfflinePathItemDefinition(profileId: Int, accountId: Int): String?
    fun generateOfflinePathCachedImage(profileId: Int, accountId: Int, resourceId: String?): String?
    fun generateOfflinePathResource(profileId: Int, accountId: Int, resourceId: String?): String?
    fun generateOfflinePathFormsAttachment(formsattachmentpathtemplate: String?, profileId: Int, accountId: Int, instanceId: Int): String?
    fun generateOfflinePathTasksLinkedAttachment(template: String?, profileId: Int, accountId: Int, itemInstanceId: Int): String?
    fun generateOfflinePathTasksAttachment(tasksattachmentpathtemplate: String?, profileId: Int, accountId: Int, instanceId: Int): String?
    fun getAttachmentPath(attachPathTemplate: String?, filename: String?, profileId: Int, accountId: Int, instanceId: Int): String?
    fun getAttachmentTempPathFromFinalPath(attachmentFinalPath: String): String
    fun deleteFileAsync(filePath: String)
    fun deleteLocalFolderAsync(folderName: String): Boolean
    /**
     * Typed Any?, so callers get no typed result and must cast or ignore it.
     */
    fun createLocalFolderAsync(folderName: String): Any?
    @Throws(IOException::class)
    fun createLocalFileAsync(filename: String): File?
    @Throws(IOException::class)
    fun createLocalFileAsync(foldername: String?, filename: String?): File?
    @Throws(IOException::class)
    fun openFileStream(path: String): FileOutputStream?
    @Throws(IOException::class)
    fun unpackZip(source: File, outputFolder: String, addCopiedMarker: Boolean)
    /**
     * There are two copyFile overloads: one takes a destination path string, the other a File.
     * Both declare IOException.
     */
    @Throws(IOException::class)
    fun copyFile(source: String?, destinationAsRelativeFilePath: String?)
    @Throws(IOException::class)
    fun copyFile(sourcePath: String?, destinationFile: File?)
    /**
     * The writeFile overloads differ: this one returns nothing and declares IOException. The byte
     * array one returns a String and declares nothing. The HttpEntity one returns a String,
     * declares IOException and takes a zipped flag.
     */
    @Throws(IOException::class)
    fun writeFile(folderName: String?, filename: String?, contents: String)
    fun writeFile(filePath: String?, byteArray: ByteArray?): String
    @Throws(IOException::class)
    fun writeFile(fullPath: String, entity: HttpEntity, isZipped: Boolean): String
    /**
     * Returns a non-null String, so callers get no null to test for.
     */
    fun readFromFile(path: String): String
    fun stripSignaturePathsFromCopyDraftJson(draftJson: String?): String
    fun copyAssetFileToInternalStorage(fileName: String?): Uri?
    fun moveFile(sourcePath: String, destinationPath: String): Boolean
    fun moveLocal(source: String, destination: String): Boolean
    fun saveLastVisitedTab(node: Int)
    fun getLastVisitedTab(): Int
    /**
     * The four-argument overload adds an alwaysResize flag. Both take a nullable source path and
     * return a Boolean.
     */
    fun resizeImage(sourcePath: String?, maxAllowedSize: Int, keepExif: Boolean): Boolean
    fun resizeImage(sourcePath: String?, maxAllowedSize: Int, keepExif: Boolean, alwaysResize: Boolean): Boolean
    fun writeDateExifToFile(filePath: String, timeStamp: Long)
    /**
     * There are two overloads: one takes a source and target path, the other explicit latitude,
     * longitude, timestamp, nullable provider and altitude for one file.
     */
    fun writeGpsExifToFile(sourcePath: String, targetPath: String)
    fun writeGpsExifToFile(filePath: String, latitude: Double, longitude: Double, timeStamp: Long, provider: String?, altitude: Double)
    @Throws(IOException::class)
    fun copyFileUsingContentResolver(source: Uri?, destinationAsRelativeFilePath: String?)
    fun getExternalIntentSharingFolder(context: Context): String
    fun getBelderoUserId(): String?
    fun saveBelderoUserId(id: String)
    /**
     * These capitalized preference accessors pair a setter and getter per type by name. The
     * Boolean, Int and String getters are non-null, so any default for a missing name is left to
     * the implementation. GetSharePreferenceExists and RemoveSharePreference take the same name.
     */
    fun SetSharePreferenceBoolValue(name: String, value: Boolean)
    fun GetSharePreferenceBoolValue(name: String): Boolean
    fun SetSharePreferenceIntValue(name: String, value: Int)
    fun GetSharePreferenceIntValue(name: String): Int
    fun GetSharePreferenceStringValue(name: String): String
    fun SetSharePreferenceStringValue(name: String, value: String)
    fun GetSharePreferenceExists(name: String): Boolean
    fun RemoveSharePreference(name: String)

    /**
     * Credentials are keyed by profile id and account id together; GetUserNamePassword returns a
     * nullable User.
     */
    fun SaveUserNamePassword(username: String, password: String, profileId: Int, accountId: Int)
    fun GetUserNamePassword(profileId: Int, accountId: Int): User?

    fun SaveOldEncryptedUserNamePassword(username: String, password: String, profileId: Int, accountId: Int)
    fun GetOldEncryptedUserNamePassword(profileId: Int, accountId: Int): User?

    fun DeleteUserNamePassword(profileId: Int, accountId: Int)
    /**
     * Cookies use the same profile and account key pair; the stored value and the result are
     * nullable.
     */
    fun saveCookies(profileId: Int, accountId: Int, cookie: String?)
    fun getCookies(profileId: Int, accountId: Int): String?
    fun deleteCookies(profileId: Int, accountId: Int)
    fun getFileNameFromFilePath(path: String): String
    fun getFileExtension(filename: String?): String
    fun getFileName(filename: String): String
    /**
     * The saved configuration comes back as a map with star-projected values, so callers must
     * check each value's type.
     */
    fun saveRemoteConfigurationFromAppRestrictions(restrictionsBundle: Bundle)
    fun getSavedRemoteConfiguration(): Map<String, *>
    /**
     * The overloads take a nullable path or a Uri, and both return a non-null Enums.FileType, as
     * getFileTypeByExtension does.
     */
    fun getFileType(filePath: String?): Enums.FileType
    fun getFileType(uri: Uri): Enums.FileType
    fun getMineType(filePath: String?): String
    fun getFileTypeByExtension(fileExtension: String?): Enums.FileType
    fun cleanExternalIntentShareFolder(context: Context?)
    fun replaceAbsolutePathsWithRuntimeRelativePaths(source: String?, pattern: String?): String
    fun upgradeSharedPreferencesFromV391ToV400(_configService: IConfigService?)
    fun upgradeProfileSecureStoreValuesFromV391ToV400(userName: String, authenticationToken: String, profileId: Int, _configService: IConfigService?)
    fun getFileSize(filePath: String): Long
    fun getFreeDiskspace(): Long
    fun getTotalDiskspace(): Long
    fun humanReadableByteCount(bytes: Long, si: Boolean): String?
    @Throws(Exception::class)
    fun readBundleFile(context: Context, bundleFilepath: String): String?
    fun doesBundleFileExist(context: Context, bundleFilepath: String): Boolean?
    @Throws(IOException::class)
    fun copyFileFromInstalledBundleToLocalFolder(context: Context, bundleFilepath: String, localPath: String): Boolean
    fun stripSignaturePrefixes(source: String?): String
    fun getFileSizeMBRange(fileSizeMB: Double, rangeSize: Double): String
    /**
     * The encrypted getter accepts a nullable file name and the plain one does not; both return
     * non-null SharedPreferences.
     */
    fun getEncryptedSharedPref(prefFileName: String?): SharedPreferences
    fun getSharedPref(prefFileName: String): SharedPreferences
    /**
     * fileExists and exists both take a nullable path and return a Boolean.
     */
    fun fileExists(migratedInstanceAttachmentPath: String?): Boolean
    fun exists(path: String?): Boolean
    /**
     * Takes append and close flags with nullable path and data, and returns a Boolean.
     */
    fun writeDataToFileAtPath(path: String?, data: ByteArray?, append: Boolean, close: Boolean): Boolean
    fun isExcel(fileExtension: String?): Boolean
    fun isWord(fileExtension: String?): Boolean
    fun isImage(fileExtension: String?): Boolean
    fun isPdf(fileExtension: String?): Boolean
    fun isPowerPoint(fileExtension: String?): Boolean
    fun isVideo(fileExtension: String?): Boolean
    /**
     * Takes the security helper and database storage helper as inputs for moving secure preference
     * values into encrypted preferences.
     */
    fun migrateSecurePrefToEncryptedPref(_securityHelper: ISecurityHelper, databaseStorageHelper: IDatabaseStorageHelper)
    fun copyAppiumDataFile(context: Context, fileName: String, localPath: String): Boolean
    /**
     * The flag chooses whether returned entries are local paths.
     */
    fun listFiles(folderPath: String, returnLocalPaths: Boolean): List<String>
    fun createSignaturePrefixedFileName(fileName: String): String
    /**
     * Takes path strings and returns File objects.
     */
    fun removeDuplicateSignatureFilesForSubmission(directoryListing: List<String>): List<File>
    @Throws(IOException::class)
    fun createFileInPath(filePath: String?)
    /**
     * The result is nullable, so callers must handle null.
     */
    fun makeRelativePath(absolutePath: String): String?
    // returns the zipped file path
    @Throws(IOException::class)
    fun createZipArchiveAsync(archiveFolderName: String?, archiveFileName: String, filesToArchive: List<FileArchiveEntry>, formSchema: CachedFormInstance?): String
}
