package com.beldero.android.ui.code;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ISecurityHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.FileArchiveEntry;
import com.beldero.android.core.model.User;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.type.Ref;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;
import com.beldero.android.ui.BelderoApp;

import it.sephiroth.android.library.exif2.ExifInterface;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.GeneralSecurityException;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.filefilter.WildcardFileFilter;
import org.apache.http.HttpEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocalStorageHelper
    implements ILocalStorageHelper
{
    private static final Logger log = LoggerFactory.getLogger(LocalStorageHelper.class);
    /**
     * Both the plain old-format store and the encrypted store are opened with this file name.
     */
    private static final String SecureStoreFileName = "com.beldero.android.app.securestore";
    private static final String SharedPreferencesFileName = "com.beldero.android.app.preferences";

    /**
     * Keys combine profile and account id: profile 3 with account 7 gives "3.7.Token". The Token
     * entry holds the saved password or token.
     */
    private static final String SecureStoreTokenFormatter = "%d.%d.Token";
    private static final String SecureStoreUsernameFormatter = "%d.%d.Username";
    private static final String SecureStoreCookieFormatter = "%d.%d.Cookie";
    private static final String SecureStoreUniqueId = "UniqueId";

    private MasterKey masterKey;
    private Context _context;

    /**
     * Initializes a new instance of the {@link LocalStorageHelper} class.
     *
     * @param baseContext The base context for this application.
     */
    @Inject
    public LocalStorageHelper(Context baseContext)
    {
        // masterKey stays null when there is no context, under unit tests, or when keystore setup
        // fails. getEncryptedSharedPref then returns null.
        _context = baseContext;
        if (_context != null) {
            try {
                if (!UnitTestHelper.INSTANCE.isUnitTestRunning()) {
                    // Enabling a master key with the AES256-GCM key scheme to encrypt the key.
                    masterKey = new MasterKey.Builder(
                            _context, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
                            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                            .build();
                }
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gets the encrypted shared preference with the specified preference file name. If the
     * preference file does not exist, it will be created.
     *
     * @param preferencesName The shared preference file name.
     * @return The encrypted shared preference for the specified preference file name, or null.
     */
    @Override
    public SharedPreferences getEncryptedSharedPref(String preferencesName) {

        // Returns null when there is no master key or the encrypted file cannot be opened.
        if (masterKey == null) {
            return null;
        } else {
            SharedPreferences sharedPreferences = null;
            // create the EncryptedSharedPreferences with the masterKey (AES256-GCM key scheme)
            // generated in the constructor.
            try {
                sharedPreferences = EncryptedSharedPreferences.create(
                        _context,
                        preferencesName,
                        masterKey,
                        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return sharedPreferences;
        }
    }

    /**
     * Gets the shared preference with the specified preference file name. If the preference
     * file does not exist, it will be created.
     *
     * @param preferencesName The shared preference file name.
     * @return The shared preference for the specified preference file name.
     */
    @Override
    public SharedPreferences getSharedPref(String preferencesName) {

        // Uses the application context rather than _context, so plain preferences work even when
        // the constructor got null.
        Context appcontext = BelderoApp.getAppContext();
        return appcontext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    /**
     * Cleans the external intent share folder.
     *
     * @param applicationContext The application context.
     */
    @Override
    public void cleanExternalIntentShareFolder(Context applicationContext)
    {
        String externalIntentSharingFolder = getExternalIntentSharingFolder(applicationContext);
        deleteExternalFolder(externalIntentSharingFolder);
    }

    /**
     * Creates a sub folder within the root folder.
     *
     * @param localPath The sub folder to create.
     * @see ILocalStorageHelper#createLocalFolder(String)
     */
    @Override
    public void createLocalFolder(String localPath)
    {
        // "%s/%s" adds the separator, so localPath is relative and needs no leading "/".
        File file = new File(String.format(Locale.ENGLISH, "%s/%s", getRootFolderPath(), localPath));

        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Creates a compressed archive of specified {@link FileArchiveEntry files}.
     *
     * @param submitPath             The path to the folder where the files to archive reside.
     * @param archiveName            The name of the archive that the files should be compressed into.
     * @param archiveEntries         The collection of files to compress.
     * @param cachedFormInstance     The cached form instance the files belong to.
     * @return The full path of the archive or null if it fails.
     * @throws IOException         if an error occurs writing the file.
     */
    @Override
    public String createZipArchiveAsync(
            String submitPath,
            String archiveName,
            List<FileArchiveEntry> archiveEntries,
            CachedFormInstance cachedFormInstance)
            throws IOException
    {
        // submitPath is appended to the files folder without a separator, so it must start with
        // "/".
        String fullPath = _context.getFilesDir() + submitPath + File.separator + archiveName;

        FileOutputStream outputStream = null;
        ZipOutputStream zipOutputStream = null;
        FileInputStream inputStream = null;
        BufferedInputStream bufferedInputStream = null;

        try {
            // The archive is created or truncated here, and its parent folder must already exist.
            outputStream = new FileOutputStream(fullPath);
            zipOutputStream = new ZipOutputStream(new BufferedOutputStream(outputStream));

            final int BUFFER = 2048;
            byte data[] = new byte[BUFFER];

            for (int i = 0; i < archiveEntries.size(); i++) {
                String entry = archiveEntries.get(i).getFileName();

                String fullEntryPath = generateOfflineFullPath(submitPath + File.separator + entry);

                String archiveEntryName = entry;
                // For Cobalt forms, every file except formdata.json is read from the item's
                // attachments folder instead of submitPath. It is stored in the archive under its
                // name with signature prefixes removed.
                if (cachedFormInstance.schema == Enums.FormSchema.Cobalt &&
                        !entry.equals("formdata.json")) {
                    // Remove the signature prefix from the file name for Cobalt designs
                    if (cachedFormInstance.type == Enums.DbItemType.Task) {
                        // Task and form items keep attachments in separate trees. The format takes
                        // profile, account and item id in that order, so 3, 7 and 12 give
                        // "/Data/3/7/Tasks/12/attachments/<entry>".
                        fullEntryPath =
                                generateOfflineFullPath(
                                        getAttachmentPath(
                                                "/Data/%d/%d/Tasks/%d/attachments",
                                                entry,
                                                cachedFormInstance.profileId,
                                                cachedFormInstance.accountId,
                                                cachedFormInstance.id));
                    } else {
                        fullEntryPath =
                                generateOfflineFullPath(
                                        getAttachmentPath(
                                                "/Data/%d/%d/Forms/%d/attachments",
                                                entry,
                                                cachedFormInstance.profileId,
                                                cachedFormInstance.accountId,
                                                cachedFormInstance.id));
                    }

                    // Two entries that strip to the same name make putNextEntry throw, and the
                    // method then returns null.
                    archiveEntryName = stripSignaturePrefixes(entry);
                }

                inputStream = new FileInputStream(fullEntryPath);

                bufferedInputStream = new BufferedInputStream(inputStream, BUFFER);
                ZipEntry zipEntry = new ZipEntry(archiveEntryName);
                zipOutputStream.putNextEntry(zipEntry);
                int count;
                while ((count = bufferedInputStream.read(data, 0, BUFFER)) != -1) {
                    zipOutputStream.write(data, 0, count);
                }
                // Each entry's streams are closed inside the loop. The finally block closes the
                // last ones a second time.
                bufferedInputStream.close();
            }

        } catch (Exception e) {
            log.error(NTXLog.format(Enums.LoggingTag.LocalStorage, "createZipArchiveAsync"), e);
            return null;
        } finally {
            // The zip stream is closed first because its close writes the central directory and
            // flushes the buffer into outputStream. Closing outputStream first would leave an
            // incomplete archive.
            if (zipOutputStream != null) {
                zipOutputStream.close();
            }

            if (outputStream != null) {
                outputStream.close();
            }

            if (inputStream != null) {
                inputStream.close();
            }

            if (bufferedInputStream != null) {
                bufferedInputStream.close();
            }
        }

        return fullPath;
    }

    /**
     * Deletes a file from the specified path location.
     *
     * @param filePath The file to delete.
     * @see ILocalStorageHelper#deleteExternalFileByPathAsync(String)
     */
    @Override
    public void deleteExternalFileByPathAsync(String filePath)
    {
        new File(filePath).delete();
    }

    /**
     * Deletes the folder at the specified path.
     *
     * @param localPath The folder to delete.
     * @see ILocalStorageHelper#deleteExternalFolder(String)
     */
    @Override
    public void deleteExternalFolder(String localPath)
    {
        File file = new File(localPath);

        try {
            if (file.isDirectory()) {
                FileUtils.deleteDirectory(file);
            } else {
                file.delete();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Deletes the folder at the specified path.
     *
     * @param localFullPath The folder path to delete, relative to the root folder.
     * @see ILocalStorageHelper#deleteLocalFolder(String)
     */
    @Override
    public void deleteLocalFolder(String localFullPath)
    {
        File file = new File(String.format(Locale.ENGLISH, "%s/%s", getRootFolderPath(), localFullPath));

        try {
            if (file.isDirectory()) {
                FileUtils.deleteDirectory(file);
            } else {
                file.delete();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Deletes a folder at the specified path.
     *
     * @param localFullPath The folder to delete.
     * @return True if the folder was successfully deleted otherwise false.
     * @see ILocalStorageHelper#deleteLocalFolderAsync(String)
     */
    @Override
    public boolean deleteLocalFolderAsync(String localFullPath)
    {
        File file = null;

        String deleteLocalPath;

        // A path that contains the files folder, compared ignoring case, is used as is. Anything
        // else is taken as relative to it.
        if (!localFullPath.toLowerCase().contains(_context.getFilesDir().toString().toLowerCase())) {
            deleteLocalPath = _context.getFilesDir() + "/" + localFullPath;
        } else {
            deleteLocalPath = localFullPath;
        }

        try {
            file = new File(deleteLocalPath);

            if (file.isDirectory()) {
                FileUtils.deleteDirectory(file);
            } else {
                file.delete();
            }

            // true means no exception occurred, not that anything was removed. A missing path also
            // returns true.
            return true;
        } catch (Exception ex) {

        }

        return false;
    }

    /**
     * Deletes a folder at the specified path.
     *
     * @param localFullPath The folder or folders to delete.
     * @param folders       The indication the deletion is required only if the specified location
     *                      contain only folders.
     */
    @Override
    public void deleteLocalFolderOnlyIfEmpty(String localFullPath, boolean folders)
    {
        if (!existsLocal(localFullPath)) {
            return;
        }

        // With folders set to true, only subfolders count, so a folder holding only files is
        // deleted along with them.
        if ((folders && getFolderNamesForLocalPath(localFullPath).size() == 0) ||
                (!folders && isLocalPathEmpty(localFullPath))) {
            deleteLocalFolder(localFullPath);
        }
    }

    /**
     * Indicates if an path exists under root folder.
     *
     * @param localPath The path to check exists.
     * @return True if exists otherwise false.
     */
    @Override
    public boolean existsLocal(String localPath)
    {
        return new File(String.format(Locale.ENGLISH, "%s/%s", getRootFolderPath(), localPath)).exists();
    }

    /**
     * Generates an offline path for a Forms attachment.
     *
     * @param path               The path of the form attachment.
     * @param uniqueProfileId    The unique profile identifier.
     * @param uniqueAccountId    The unique account identifier.
     * @param uniqueDatabaseItem The unique database item identifier.
     * @return The offline path for the attachment.
     */
    @Override
    public String generateOfflinePathFormsAttachment(
            String path,
            int uniqueProfileId,
            int uniqueAccountId,
            int uniqueDatabaseItem)
    {
        // path is a format string taking profile, account and item id in that order.
        // "/Data/%d/%d/Forms/%d/attachments" with 3, 7 and 12 gives
        // "/Data/3/7/Forms/12/attachments".
        return String.format(
                Locale.ENGLISH,
                path,
                uniqueProfileId,
                uniqueAccountId,
                uniqueDatabaseItem);
    }

    /**
     * Generates an offline path for a Task attachment.
     *
     * @param path               The path of the task attachment.
     * @param uniqueProfileId    The unique profile identifier.
     * @param uniqueAccountId    The unique account identifier.
     * @param uniqueDatabaseItem The unique database item identifier.
     * @return The offline path for the attachment.
     */
    @Override
    public String generateOfflinePathTasksAttachment(
            String path,
            int uniqueProfileId,
            int uniqueAccountId,
            int uniqueDatabaseItem)
    {
        return String.format(
                Locale.ENGLISH,
                path,
                uniqueProfileId,
                uniqueAccountId,
                uniqueDatabaseItem);
    }

    /**
     * Gets the file extension for a file.
     *
     * @param fileName filename with extension
     * @return The file extension.
     */
    @Override
    public String getFileExtension(String fileName)
    {
        // Works on the whole string. "a.tar.gz" gives ".gz" with the dot, and a dot in a folder
        // name, as in "a.b/c", gives ".b/c". No dot gives "".
        if (fileName.lastIndexOf(".") > -1) {
            return fileName.substring(fileName.lastIndexOf("."));
        } else {
            return StringExtensions.empty();
        }
    }

    /**
     * Gets the file name for a file.
     *
     * @param fileName filename with extension
     * @return The file name.
     */
    @Override
    public String getFileName(String fileName)
    {
        // Removes only the last extension: "a.tar.gz" gives "a.tar".
        if (fileName.lastIndexOf(".") > -1) {
            return fileName.substring(0, fileName.lastIndexOf("."));
        } else {
            return fileName;
        }
    }

    /**
     * Gets the file name from a file path
     *
     * @param filePath full file path
     * @return The file name.
     */
    @Override
    public String getFileNameFromFilePath(String filePath)
    {
        // A trailing "/" gives an empty name.
        if (filePath.lastIndexOf("/") > -1) {
            return filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        } else {
            return filePath;
        }
    }

    /**
     * Gets the type of the file based on the extension.
     *
     * @param fileName filename with extension
     * @return The file type.
     */
    @Override
    public Enums.FileType getFileType(String fileName)
    {
        // getFileExtension keeps the dot. It is removed here because the is* checks expect bare
        // extensions, as getFileTypeByExtension does.
        String fileExtension = getFileExtension(fileName);

        if (fileExtension.startsWith(".")) {
            fileExtension = fileExtension.substring(1);
        }

        if (isExcel(fileExtension)) {
            return Enums.FileType.Excel;
        }

        if (isImage(fileExtension)) {
            return Enums.FileType.Image;
        }

        if (isPdf(fileExtension)) {
            return Enums.FileType.Pdf;
        }

        if (isPowerPoint(fileExtension)) {
            return Enums.FileType.PowerPoint;
        }

        if (isVideo(fileExtension)) {
            return Enums.FileType.Video;
        }

        if (isWord(fileExtension)) {
            return Enums.FileType.Word;
        }

        return Enums.FileType.Unknown;
    }

    /**
     * Gets the type of the file based on the it's extension.
     *
     * @param fileExtension The file extension.
     * @return The file type.
     */
    @Override
    public Enums.FileType getFileTypeByExtension(String fileExtension)
    {
        if (isExcel(fileExtension)) {
            return Enums.FileType.Excel;
        }

        if (isImage(fileExtension)) {
            return Enums.FileType.Image;
        }

        if (isPdf(fileExtension)) {
            return Enums.FileType.Pdf;
        }

        if (isPowerPoint(fileExtension)) {
            return Enums.FileType.PowerPoint;
        }

        if (isVideo(fileExtension)) {
            return Enums.FileType.Video;
        }

        if (isWord(fileExtension)) {
            return Enums.FileType.Word;
        }

        return Enums.FileType.Unknown;
    }

    /**
     * Gets the type of the file based on the URI for a file.
     *
     * @param fileUri URI for a file. The file must exist.
     * @return The file type.
     */
    @Override
    public Enums.FileType getFileType(Uri fileUri)
    {
        ContentResolver contentResolver = _context.getContentResolver();
        String fileExtension = contentResolver.getType(fileUri);

        try {
            // Only the MIME subtype is matched: "application/pdf" gives "pdf" and Pdf, but
            // "application/msword" gives "msword" and Unknown.
            if (fileExtension.contains("/")) {
                int separatorIndex = fileExtension.indexOf("/");
                fileExtension = fileExtension.substring(separatorIndex + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isExcel(fileExtension)) {
            return Enums.FileType.Excel;
        }

        if (isImage(fileExtension)) {
            return Enums.FileType.Image;
        }

        if (isPdf(fileExtension)) {
            return Enums.FileType.Pdf;
        }

        if (isPowerPoint(fileExtension)) {
            return Enums.FileType.PowerPoint;
        }

        if (isVideo(fileExtension)) {
            return Enums.FileType.Video;
        }

        if (isWord(fileExtension)) {
            return Enums.FileType.Word;
        }

        return Enums.FileType.Unknown;
    }

    /**
     * Gets the filenames of a files with the specified extensions within the local folder path.
     *
     * @param path      The path to the folder containing the files.
     * @param extension The file extension to filter by.
     * @return A list containing the name of the files with the specified extension.
     * @see ILocalStorageHelper#getFilesForLocalPath(String, String)
     */
    @Override
    public List<String> getFilesForLocalPath(String path, String extension)
    {
        File file = new File(String.format(Locale.ENGLISH, "%s/%s", getRootFolderPath(), path));

        if (exists(file.getAbsolutePath())) {
            // The filter is a wildcard such as "*.json" matched against names only. The returned
            // list is fixed-size.
            String[] files = file.list(new WildcardFileFilter(extension));

            return Arrays.asList(files);
        }

        return new ArrayList<>();
    }

    /**
     * Gets the full path for the diagnostic folder.
     *
     * @return The full path is the fullpath of the folder.
     */
    @Override
    public String getFullPathDiagnosticsFolder()
    {
        return String.format(Locale.ENGLISH, "%s/%s", getRootFolderPath(), "diagnostics");
    }

    /**
     * Gets the full path for the diagnostic logs folder.
     *
     * @return The full path is the full path of the folder.
     */
    @Override
    public String getFullPathDiagnosticsLogsFolder()
    {
        return String.format(Locale.ENGLISH, "%s/%s/logs", getRootFolderPath(), "diagnostics");
    }

    /**
     * Gets the full path for the diagnostic ZIP file.
     *
     * @return The full path is the full path of the folder.
     */
    @Override
    public String getFullPathDiagnosticsZipFile()
    {
        return String.format(Locale.ENGLISH,"%s/%s", getRootFolderPath(), "Diagnostics.zip");
    }

    /**
     * Gets the launch file path used for the webview to render the slideshow attachment.
     *
     * @return The path as a string.
     */
    @Override
    public String getLaunchFilePathForSlideShow()
    {
        return String.format(Locale.ENGLISH, "%s/%s", getRootFolderPath(), "content/slideshow/index.html");
    }

    /**
     * Gets the launch file path used for the webview to render the media gallery attachment.
     *
     * @return The path as a string.
     */
    @Override
    public String getLaunchFilePathForMediaGallery()
    {
        return String.format(
                Locale.ENGLISH,
                "%s/%s",
                getRootFolderPath(),
                "content/shared/libraries/framework7/dist/index.html");
    }

    /**
     * Gets the sub folder names within the local folder path. This ignores files within the folder.
     *
     * @param path The path to the folder containing the folders.
     * @return A list containing the name of the folders within the local folder path.
     * @see ILocalStorageHelper#getFilesForLocalPath(String, String)
     */
    @Override
    public List<String> getFolderNamesForLocalPath(String path)
    {
        File file = new File(String.format(Locale.ENGLISH, "%s/%s", getRootFolderPath(), path));
        String[] folders = file.list(
                new FilenameFilter()
                {
                    @Override
                    public boolean accept(File directory, String fileName)
                    {
                        return new File(directory, fileName).isDirectory();
                    }
                });
        // A path that is not a readable directory gives an empty list. The result is mutable.
        if (folders != null) {
            return new ArrayList<String>(Arrays.asList(folders));
        }

        return new ArrayList<>();
    }

    /**
     * Gets an integer from the shared preferences.
     *
     * @param key The key to lookup the value
     * @return The integer.
     */
    @Override
    public int GetSharePreferenceIntValue(String key)
    {
        SharedPreferences sharedPreferences = getSharedPref(SharedPreferencesFileName);
        return sharedPreferences.getInt(key, 0);
    }

    /**
     * Gets a boolean from the shared preferences.
     *
     * @param key The key to lookup the value
     * @return The boolean.
     */
    @Override
    public boolean GetSharePreferenceBoolValue(String key)
    {
        SharedPreferences sharedPreferences = getSharedPref(SharedPreferencesFileName);
        return sharedPreferences.getBoolean(key, false);
    }

    /**
     * Gets a string from the shared preferences.
     *
     * @param key The key to lookup the value
     * @return The string.
     */
    @Override
    public String GetSharePreferenceStringValue(String key)
    {
        SharedPreferences sharedPreferences = getSharedPref(SharedPreferencesFileName);
        return sharedPreferences.getString(key, null);
    }

    /**
     * Indicates if a shared preference for the specified key exists.
     *
     * @param key The key to check exists.
     * @return True if it exists otherwise false.
     */
    @Override
    public boolean GetSharePreferenceExists(String key)
    {
        SharedPreferences sharedPreferences = getSharedPref(SharedPreferencesFileName);
        return sharedPreferences.contains(key);
    }

    /**
     * Gets the minetype that is compatible with the type of file for a file at the specified path.
     *
     * @param path Path to the file.
     * @return The minetype or null.
     */
    @Override
    public String getMineType(String path)
    {
        // getFileExtensionFromUrl returns "" for names it cannot parse, so the text after the last
        // dot is used instead. The result is null for extensions the map does not know.
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());

        if (StringExtensions.isNullOrWhiteSpace(extension) && path.lastIndexOf(".") > -1) {
            extension = path.substring(path.lastIndexOf(".") + 1, path.length());
        }

        MimeTypeMap webServiceMimeTypeMap = MimeTypeMap.getSingleton();
        return webServiceMimeTypeMap.getMimeTypeFromExtension(extension.toLowerCase());
    }

    /**
     * Gets a path for an account.
     *
     * @param uniqueProfileId The unique profile identifier.
     * @param uniqueAccountId The unique account identifier.
     * @return An account path as a string.
     */
    @Override
    public String getPathForAccount(int uniqueProfileId, int uniqueAccountId)
    {
        // Gives the same result as generateOfflinePathAccount.
        return String.format(Locale.ENGLISH, "Data/%d/%d", uniqueProfileId, uniqueAccountId);
    }

    /**
     * Gets a path for a profile.
     *
     * @param uniqueProfileId The unique profile identifier.
     * @return An profile path as a string.
     */
    @Override
    public String getPathForProfile(int uniqueProfileId)
    {
        return String.format(Locale.ENGLISH, "Data/%d", uniqueProfileId);
    }

    /**
     * Gets the app specific internal files folder path.
     *
     * @return The path of the root folder.
     */
    @Override
    public String getRootFolderPath()
    {
        return _context.getFilesDir().getAbsolutePath();
    }

    /**
     * Indicates if an folder path under root folder is empty.
     *
     * @param localPath The path to the folder under root folder to check is empty.
     * @return True if empty otherwise false.
     */
    @Override
    public boolean isLocalPathEmpty(String localPath)
    {
        // The path must be an existing directory, since list returns null otherwise.
        return new File(String.format(Locale.ENGLISH, "%s/%s", getRootFolderPath(), localPath)).list().length == 0;
    }

    /**
     * Gets a list of files for the specified path ordered by date time. Latest file first.
     *
     * @param path        The folder containing the files to list. Path can either be full of relative from the applications root folder.
     * @param makeRelative Indicates that the path should be made relative.
     * @return A list of full paths of the files in the specified directory.
     */
    @Override
    public List<String> listFiles(String path, boolean makeRelative)
    {
        List<String> paths = new ArrayList<>();
        String filePath;
        String basePath = _context.getFilesDir().getPath();
        String finalPath;

        if (!path.toLowerCase().contains(_context.getFilesDir().toString().toLowerCase())) {
            finalPath = MessageFormat.format("{0}/{1}", basePath, path);
        } else {
            finalPath = path;
        }

        File file = new File(finalPath);
        if (file.isDirectory()) {
            // Reverse sort file by most recent first
            File list[] = file.listFiles();
            Arrays.sort(
                    list,
                    new Comparator<File>()
                    {
                        @Override
                        public int compare(File f1, File f2)
                        {
                            return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
                        }
                    });

            for (File aList : list) {
                filePath = aList.getPath();

                // replace removes every occurrence of the base path, leaving paths that start with
                // "/", such as "/Data/3".
                if (makeRelative) {
                    // remove the app folder portion
                    filePath = filePath.replace(basePath, StringExtensions.empty());
                }
                paths.add(filePath);
            }
        }

        return paths;
    }

    /**
     * Deletes the encrypted username and password used to get the access token for an account.
     *
     * @param uniqueProfileId The unique profile identifier.
     * @param uniqueAccountId The unique account identifier.
     */
    @Override
    public void DeleteUserNamePassword(int uniqueProfileId, int uniqueAccountId)
    {
        SharedPreferences encryptedSharedPreferences =
                getEncryptedSharedPref(SecureStoreFileName);
        if (encryptedSharedPreferences == null) {
            return;
        }
        SharedPreferences.Editor editor = encryptedSharedPreferences.edit();
        editor.remove((String.format(Locale.ENGLISH, SecureStoreTokenFormatter, uniqueProfileId, uniqueAccountId)));
        editor.remove((String.format(Locale.ENGLISH, SecureStoreUsernameFormatter, uniqueProfileId, uniqueAccountId)));
        editor.apply();
    }

    /**
     * Gets the encrypted username and password for an account using non-crypto shared preference
     * @param uniqueProfileId The unique profile identifier.
     * @param uniqueAccountId The unique account identifier.
     * @return The user object. The user object will have the stored username and password set or null.
     *
     * @deprecated Replaced by {@link #GetUserNamePassword(int, int)}
     */
    @Override
    @Deprecated
    public User GetOldEncryptedUserNamePassword(int uniqueProfileId, int uniqueAccountId)
    {
        SharedPreferences secureSharedPreferences = getSharedPref(SecureStoreFileName);
        User userAcc = new User();
        userAcc.setPassword(secureSharedPreferences.getString((String.format(Locale.ENGLISH, SecureStoreTokenFormatter, uniqueProfileId, uniqueAccountId)), null));
        userAcc.setUsername(secureSharedPreferences.getString((String.format(Locale.ENGLISH, SecureStoreUsernameFormatter, uniqueProfileId, uniqueAccountId)), null));
        return userAcc;
    }

    /**
     * Gets the encrypted username and password for an account.
     * @param uniqueProfileId The unique profile identifier.
     * @param uniqueAccountId The unique account identifier.
     * @return The user object. The user object will have the decrypted username and password set or null.
     */
    @Override
    public User GetUserNamePassword(int uniqueProfileId, int uniqueAccountId)
    {
        SharedPreferences secureSharedPreferences = getEncryptedSharedPref(SecureStoreFileName);
        User userAcc = new User();
        if (secureSharedPreferences == null) {
            return userAcc;
        }
        String accessTokenKey = String.format(Locale.ENGLISH, SecureStoreTokenFormatter, uniqueProfileId, uniqueAccountId);
        String userNameKey = String.format(Locale.ENGLISH, SecureStoreUsernameFormatter, uniqueProfileId, uniqueAccountId);
        userAcc.setPassword(secureSharedPreferences.getString(accessTokenKey, null));
        userAcc.setUsername(secureSharedPreferences.getString(userNameKey, null));
        return userAcc;
    }

    /**
     * Gets a relative path to the root folder.
     *
     * @param path The full path to relative to the root folder.
     * @return The full path.
     */
    @Override
    public String makeRelativePath(String path)
    {
        // Cuts the files folder's length off the front without checking the prefix. A path no
        // longer than that is returned unchanged. Example: "<files>/Data/3" becomes "/Data/3".
        String appFolder = getApplicationFolderPath();
        if (path.length() > appFolder.length()) {
            path = path.substring(appFolder.length(), path.length());
        }

        return path;
    }

    /**
     * Moves a file or directory from one to path under root folder to another position under root folder.
     *
     * @param sourcePath The path under root folder to move the file or directory.
     * @param targetPath Path under root folder where the file or directory should exist.
     * @return If the move was successful, the method returns true. If the move failed, it returns false.
     */
    @Override
    public boolean moveLocal(String sourcePath, String targetPath)
    {
        // renameTo reports failure by returning false, not by throwing. The target's parent must
        // already exist.
        return new File(String.format(Locale.ENGLISH, "%s/%s", getRootFolderPath(), sourcePath))
                .renameTo(new File(String.format(
                        Locale.ENGLISH,
                        "%s/%s",
                        getRootFolderPath(),
                        targetPath)));
    }

    /**
     * Saves the encrypted username and password for an account using encrypted shared preferences
     * @param userName username to save
     * @param token password to save
     * @param uniqueProfileId The unique profile identifier.
     * @param uniqueAccountId The unique account identifier.
     */
    @Override
    public void SaveUserNamePassword(String userName, String token, int uniqueProfileId, int uniqueAccountId)
    {
        SharedPreferences encryptedSharedPreferences;
        encryptedSharedPreferences = getEncryptedSharedPref(SecureStoreFileName);

        if (encryptedSharedPreferences != null) {
            SharedPreferences.Editor editor = encryptedSharedPreferences.edit();
            String accessTokenKey = String.format(Locale.ENGLISH, SecureStoreTokenFormatter, uniqueProfileId, uniqueAccountId);
            String userNameKey = String.format(Locale.ENGLISH, SecureStoreUsernameFormatter, uniqueProfileId, uniqueAccountId);
            editor.putString(accessTokenKey, token);
            editor.putString(userNameKey, userName);
            // apply returns before the write reaches disk. Without an encrypted store this method
            // does nothing.
            editor.apply();
        }
    }

    /**
     * Saves the encrypted username and password for an account using non-crypto shared preference
     * @param userName username to save
     * @param token password to save
     * @param uniqueProfileId The unique profile identifier.
     * @param uniqueAccountId The unique account identifier.
     */
    @Override
    public void SaveOldEncryptedUserNamePassword(String userName, String token, int uniqueProfileId, int uniqueAccountId)
    {
        SharedPreferences secureSharedPreferences;
        secureSharedPreferences = getSharedPref(SecureStoreFileName);

        if (secureSharedPreferences != null) {
            SharedPreferences.Editor editor = secureSharedPreferences.edit();
            editor.putString((String.format(Locale.ENGLISH, SecureStoreTokenFormatter, uniqueProfileId, uniqueAccountId)), token);
            editor.putString((String.format(Locale.ENGLISH, SecureStoreUsernameFormatter, uniqueProfileId, uniqueAccountId)), userName);
            editor.apply();
        }
    }

    /**
     * Sets a boolean value for the specified key to the shared preferences..
     *
     * @param key   The key to use when saving the value.
     * @param value The value to save.
     */
    @Override
    public void SetSharePreferenceBoolValue(String key, boolean value)
    {
        SharedPreferences sharedPreferences = getSharedPref(SharedPreferencesFileName);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        // commit writes synchronously, so the value is on disk when this returns. The secure-store
        // writers use apply, which does not wait.
        editor.commit();
    }

    /**
     * Sets a int value for the specified key to the shared preferences.
     *
     * @param key   The key to use when saving the value.
     * @param value The value to save.
     */
    @Override
    public void SetSharePreferenceIntValue(String key, int value)
    {
        SharedPreferences sharedPreferences = getSharedPref(SharedPreferencesFileName);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Sets a String value for the specified key to the shared preferences.
     *
     * @param key   The key to use when saving the value.
     * @param value The value to save.
     */
    @Override
    public void SetSharePreferenceStringValue(String key, String value)
    {
        SharedPreferences sharedPreferences = getSharedPref(SharedPreferencesFileName);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Removes a shared preference for the specified key.
     *
     * @param key   The key of the value to remove.
     */
    @Override
    public void RemoveSharePreference(String key)
    {
        SharedPreferences sharedPreferences = getSharedPref(SharedPreferencesFileName);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(key);
        editor.commit();
    }

    /**
     * Performs an upgrade of the shared preferences values from v3.9.1 to v4.0.0
     *
     * @param config The Android app configuration.
     */
    @Override
    public void upgradeSharedPreferencesFromV391ToV400(IConfigService config)
    {
        SharedPreferences secureSharedPreferences = getSharedPref("com.beldero.android.BELDERO_APP_PREFERENCE");
        // 0 is the default when no profile was logged in. In that case only the ids are copied and
        // no credentials are moved.
        int oldCurrentLoggedInProfile = secureSharedPreferences.getInt("CurrentLoggedInProfile", 0);
        int oldLastLoggedInProfile = secureSharedPreferences.getInt("LastLoggedInProfile", 0);

        String sharedPreferencesFileName;

        if (config.isCorporateBrandingBuild()) {
            // The new file name depends on whether this is a branded build.
            sharedPreferencesFileName = "com.beldero.android.app.preferences." + config.getConfig().appConfig.appStudioApplicationId;
        } else {
            sharedPreferencesFileName = "com.beldero.android.app.preferences.default";
        }

        SharedPreferences newSharedPreferencesPreferences = getSharedPref(sharedPreferencesFileName);
        SharedPreferences.Editor sharedPreferencesEditor = newSharedPreferencesPreferences.edit();
        sharedPreferencesEditor.putInt("CurrentLoggedInProfile", oldCurrentLoggedInProfile);
        sharedPreferencesEditor.putInt("LastLoggedInProfile", oldLastLoggedInProfile);
        sharedPreferencesEditor.commit();

        //Store the user secure settings for the current profile.
        if (oldCurrentLoggedInProfile == 0) {
            return;
        }

        //Store the secure settings for the access tokens.
        String sharedPreferencesFileNameOld;

        if (config.isCorporateBrandingBuild()) {
            sharedPreferencesFileNameOld = "com.beldero.android." + config.getConfig().appConfig.appStudioApplicationId;
        } else {
            sharedPreferencesFileNameOld = "com.beldero.android.BELDERO_APP_ACCOUNT_SEC";
        }

        String sharedSecurePreferencesFileName;

        if (config.isCorporateBrandingBuild()) {
            sharedSecurePreferencesFileName = "com.beldero.android.app.securestore." + config.getConfig().appConfig.appStudioApplicationId;
        } else {
            sharedSecurePreferencesFileName = "com.beldero.android.app.securestore.default";
        }

        SharedPreferences oldSecureSharedPreferences = getSharedPref(sharedPreferencesFileNameOld);
        SharedPreferences newSecureSharedPreferences = getSharedPref(sharedSecurePreferencesFileName);
        SharedPreferences.Editor editor = newSecureSharedPreferences.edit();
        String userToken = oldSecureSharedPreferences.getString("Token", null);
        String userName = oldSecureSharedPreferences.getString("UserName", null);
        // The new keys carry only the profile id, as in "3.Token", unlike the "%d.%d.Token" keys
        // of the current store. Values are copied as stored, without decryption.
        editor.putString(String.format(Locale.ENGLISH, "%d.Token", oldCurrentLoggedInProfile), userToken);
        editor.putString(String.format(Locale.ENGLISH, "%d.UserName", oldCurrentLoggedInProfile), userName);
        editor.commit();
    }

    /**
     * Saves the secure settings during the upgrade from v3.9.1 to v4.0.0
     *
     * @param oldUserName     The old username.
     * @param oldUserPassword The old password
     * @param profileId       The id of the profile.
     * @param config          The Android app configuration.
     */
    @Override
    public void upgradeProfileSecureStoreValuesFromV391ToV400(String oldUserName, String oldUserPassword, int profileId, IConfigService config)
    {
        String sharedPreferencesFileName;

        if (config.isCorporateBrandingBuild()) {
            sharedPreferencesFileName = "com.beldero.android.app.securestore." + config.getConfig().appConfig.appStudioApplicationId;
        } else {
            sharedPreferencesFileName = "com.beldero.android.app.securestore.default";
        }

        SharedPreferences sharedPreferencesSecureStoreProfileSpecific = getSharedPref(sharedPreferencesFileName);
        SharedPreferences.Editor editor = sharedPreferencesSecureStoreProfileSpecific.edit();
        // Uses the same single-id key form as the preference upgrade above.
        editor.putString(String.format(Locale.ENGLISH, "%d.Token", profileId), oldUserPassword);
        editor.putString(String.format(Locale.ENGLISH, "%d.UserName", profileId), oldUserName);
        editor.commit();
    }

    /**
     * Writes a specified content to a local file.
     *
     * @param localPath The path to where the file will be written to.
     * @param fileName  The name of the file.
     * @param content   The file content.
     * @throws IOException if an error occurs writing the file.
     */
    @Override
    public void writeFile(String localPath, String fileName, String content)
        throws IOException
    {
        // getLocalFile creates the file if needed, and FileWriter then truncates it.
        File file = getLocalFile(localPath, fileName);

        try (FileWriter fileWriter = new FileWriter(file)) {
            fileWriter.write(content);
            fileWriter.flush();
        }
    }

    /**
     * Copies an existing file @param sourceFilePath in to a new file @param destFilePath.
     * Overwrites the file if it already exists.
     *
     * @param sourceFilePath Full path to the existing file.
     * @param destFilePath    Full path to the new file.
     * @throws IOException if an error occurs writing the file.
     */
    @Override
    public void copyFile(String sourceFilePath, String destFilePath) throws IOException
    {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            // first check, if full path or relative path
            String fullFilePath = destFilePath;
            // A destination that contains the files folder is used as is; otherwise it is resolved
            // under it. The source is always used as given.
            if (!destFilePath.contains(getApplicationFolderPath())) {
                fullFilePath = generateOfflineFullPath(destFilePath);
            }
            // The destination is opened and truncated before the source, so a missing source still
            // leaves an empty destination.
            outputStream = new FileOutputStream(fullFilePath);

            inputStream = new FileInputStream(sourceFilePath);
            int read = 0;
            byte[] bytes = new byte[1024];

            while ((read = inputStream.read(bytes, 0, 1024)) > -1) {
                outputStream.write(bytes, 0, read);
            }

            outputStream.flush();
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }

            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * Copies the contents of an existing file which is referenced using the @param sourceFileUri into a new file @param destFilePath.
     * Overwrites the file if it already exists.
     *
     * @param sourceFileUri Uri of the existing file.
     * @param destFilePath    Full path to the new file.
     * @throws IOException if an error occurs writing the file.
     */
    @Override
    public void copyFileUsingContentResolver(Uri sourceFileUri, String destFilePath) throws IOException
    {
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try
        {
            // resolve the full path of the destination
            String fullFilePath = generateOfflineFullPath(destFilePath);
            outputStream = new FileOutputStream(fullFilePath);

            ContentResolver contentResolver = _context.getContentResolver();
            inputStream = contentResolver.openInputStream(sourceFileUri);

            int read = 0;
            byte[] bytes = new byte[1024];

            while ((read = inputStream.read(bytes, 0, 1024)) > -1) {
                outputStream.write(bytes, 0, read);
            }

            outputStream.flush();

        } finally
        {
            if (outputStream != null) {
                outputStream.close();
            }

            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * Copies an existing file @param sourceFilePath in to a new file @param destFile.
     * Overwrites the file if it already exists. Copy failures are ignored.
     *
     * @param sourceFilePath Full path to the existing file.
     * @param destFile Full path to the new file.
     * @throws IOException if an error occurs closing the file.
     */
    @Override
    public void copyFile(String sourceFilePath, File destFile) throws IOException
    {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;

        // Open and copy errors are swallowed; only failures while closing reach the caller.
        try {
            outputStream = new FileOutputStream(destFile);
            inputStream = new FileInputStream(sourceFilePath);
            int read = 0;
            byte[] bytes = new byte[1024];

            while ((read = inputStream.read(bytes, 0, 1024)) > -1) {
                outputStream.write(bytes, 0, read);
            }

            outputStream.flush();
        } catch (Exception cEx) {
            // failures while copying are ignored
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }

            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    /**
     * Creates a new folder.
     *
     * @param path The path of the location where the folder should be created.
     * @return The file or file where the file was created.
     */
    @Override
    public File createLocalFolderAsync(String path)
    {
        File newFolder = null;

        // path is appended without a separator, so it must start with "/".
        newFolder = new File(_context.getFilesDir().getAbsolutePath() + path);

        if (!newFolder.exists()) {
            newFolder.mkdirs();
        }

        return newFolder;
    }

    /**
     * Creates a new file.
     *
     * @param fileName The name of the file.
     * @return The file or file where the file was created.
     * @throws IOException if an error occurs creating the file.
     */
    @Override
    public File createLocalFileAsync(String fileName) throws IOException
    {
        return getLocalFile("", fileName);
    }

    /**
     * Creates a new file at the specified path.
     * @param localPath The path of the location where the folder should be created.
     * @param fileName The name of the file.
     * @return The file or file where the file was created.
     * @throws IOException if an error occurs creating the file.
     */
    @Override
    public File createLocalFileAsync(String localPath, String fileName) throws IOException
    {
        return getLocalFile(localPath, fileName);
    }

    /**
     * Deletes a file from the specified path location.
     *
     * @param filePath The file to delete.
     * @see ILocalStorageHelper#deleteFileAsync(String)
     */
    @Override
    public void deleteFileAsync(String filePath)
    {
        // Both file deletes delegate to the folder delete, so passing a directory removes the
        // whole tree.
        deleteLocalFolderAsync(filePath);
    }

    /**
     * Deletes a file from the specified path location.
     *
     * @param filePath The file to delete.
     * @see ILocalStorageHelper#deleteLocalFileAsync(String)
     */
    @Override
    public boolean deleteLocalFileAsync(String filePath)
    {
        return deleteLocalFolderAsync(filePath);
    }

    /**
     * Indicates if a file exists.
     *
     * @param fullFilePath The file path to check.
     * @return True if the file exists at the specified path otherwise false.
     */
    @Override
    public boolean exists(String fullFilePath)
    {
        return new File(fullFilePath).exists();
    }

    /**
     * Generates a full path.
     *
     * @param path The file path.
     * @return The full path.
     */
    @Override
    public String generateOfflineFullPath(String path)
    {
        return getFullLocalPath(path);
    }

    /**
     * Generates an database offline path .
     *
     * @param path         The path of the form attachment.
     * @param uniqueItemId The unique identifier to add to the path.
     * @return The offline path for the attachment.
     */
    @Override
    public String generateOfflinePathDatabase(String path, String uniqueItemId)
    {
        return String.format(Locale.ENGLISH, path, uniqueItemId);
    }

    /**
     * Generates a profile offline path.
     *
     * @param path            The path of the profile.
     * @param uniqueProfileId The unique profile identifier.
     * @return The offline path for the profile.
     */
    @Override
    public String generateOfflinePathProfile(String path, int uniqueProfileId)
    {
        return String.format(Locale.ENGLISH, path, uniqueProfileId);
    }

    /**
     * Generates a item definition offline path.
     *
     * @param uniqueProfileId The unique profile identifier.
     * @param uniqueAccountId The unique account identifier.
     * @return The offline path for the account.
     */
    @Override
    public String generateOfflinePathItemDefinition(int uniqueProfileId, int uniqueAccountId)
    {
        // Unlike the other path generators, this path starts with "/".
        return String.format(
                Locale.ENGLISH,
                "/Data/%d/%d/Definitions",
                uniqueProfileId,
                uniqueAccountId);
    }

    /**
     * Generates an general offline path for the specified resource type.
     *
     * @param uniqueProfileId The unique profile identifier.
     * @param uniqueAccountId The unique account identifier.
     * @param resourceTypeDir The path of the profile.
     * @return The offline path for the resource.
     */
    @Override
    public String generateOfflinePathResource(int uniqueProfileId, int uniqueAccountId, String resourceTypeDir)
    {
        return String.format(
                Locale.ENGLISH,
                "Data/%d/%d/Resources/%s",
                uniqueProfileId,
                uniqueAccountId,
                resourceTypeDir);
    }

    /**
     * Generates an account offline path.
     *
     * @param uniqueProfileId The unique profile identifier.
     * @param uniqueAccountId The unique account identifier.
     * @return The offline path for the account.
     */
    @Override
    public String generateOfflinePathAccount(int uniqueProfileId, int uniqueAccountId)
    {
        return String.format(Locale.ENGLISH, "Data/%d/%d", uniqueProfileId, uniqueAccountId);
    }

    /**
     * Generates an cached image offline path.
     *
     * @param uniqueProfileId The unique profile identifier.
     * @param uniqueAccountId The unique account identifier.
     * @param uniqueImageId   The unique image identifier.
     * @return The offline path for the cached image.
     */
    @Override
    public String generateOfflinePathCachedImage(int uniqueProfileId, int uniqueAccountId, String uniqueImageId)
    {
        return String.format(Locale.ENGLISH, "Data/%d/%d/Resources/%s", uniqueProfileId, uniqueAccountId, uniqueImageId);
    }

    /**
     * Generates an task linked attachment offline path.
     *
     * @param taskLinkedAttachmentPath The attachment path
     * @param uniqueProfileId          The unique profile identifier.
     * @param uniqueAccountId          The unique account identifier.
     * @param uniqueTaskAttachmentId   The unique identifier for the task.
     * @return The offline path for the cached image.
     */
    @Override
    public String generateOfflinePathTasksLinkedAttachment(
            String taskLinkedAttachmentPath,
            int uniqueProfileId,
            int uniqueAccountId,
            int uniqueTaskAttachmentId)
    {
        return String.format(
                Locale.ENGLISH,
                taskLinkedAttachmentPath,
                uniqueProfileId,
                uniqueAccountId,
                uniqueTaskAttachmentId);
    }

    /**
     * Gets the application folder path.
     *
     * @return The application folder path.
     */
    @Override
    public String getApplicationFolderPath()
    {
        return _context.getFilesDir().getAbsolutePath();
    }

    /**
     * Gets the file size of a file.
     *
     * @param fullFilePath The file path to check.
     * @return The size of the file in bytes.
     */
    @Override
    public long getFileSize(String fullFilePath)
    {
        // getLocalFile creates a missing file, so asking for the size of a missing file creates it
        // empty and returns 0. A path with no "/" returns 0.
        long size = 0;

        try {
            int separatorIndex = fullFilePath.lastIndexOf('/');

            if (separatorIndex < 0) {
                return 0;
            }

            String path = fullFilePath.substring(0, separatorIndex);
            String fileName = fullFilePath.substring(separatorIndex + 1, fullFilePath.length());
            size = getLocalFile(path, fileName).length();

        } catch (IOException e) {
            log.error(NTXLog.format(Enums.LoggingTag.LocalStorage, "getFileSize"), e);
        }

        return size;
    }

    /**
     * Copies a folder to the target path and optionally marks the copied sub folders as zip copied.
     *
     * @param sourceDirectoryLocalPath The folder to copy.
     * @param targetDirectoryLocalPath The folder to copy to.
     * @param zipCopied                Indicates if the copied files are from a zip file
     * @return True if the folder was successfully copied otherwise false.
     * @see ILocalStorageHelper#copyDirectoryLocal(String, String)
     */
    @Override
    public boolean copyDirectoryLocal(String sourceDirectoryLocalPath, String targetDirectoryLocalPath, boolean zipCopied)
    {
        // When zipCopied is set, each immediate subfolder of the target gets an empty
        // "__#zipCopied" file. If a marker cannot be created, the result is false even though the
        // copy itself succeeded.
        boolean result = copyDirectoryLocal(sourceDirectoryLocalPath, targetDirectoryLocalPath);

        //add '__#zipCopied' to zip folders
        if (zipCopied && result) {
            String finalSourceDirectoryLocalPath;

            if (!targetDirectoryLocalPath.contains(getApplicationFolderPath())) {
                finalSourceDirectoryLocalPath = String.format(
                        Locale.ENGLISH,
                        "%s/%s",
                        getRootFolderPath(),
                        targetDirectoryLocalPath);
            } else {
                finalSourceDirectoryLocalPath = targetDirectoryLocalPath;
            }

            // This is the target folder.
            File sourceDirectoryFile = new File(finalSourceDirectoryLocalPath);

            if (sourceDirectoryFile.isDirectory()) {
                for (File tmpFile : sourceDirectoryFile.listFiles()) {
                    if (tmpFile.isDirectory()) {
                        try {
                            createLocalFileAsync(tmpFile.getPath(), "__#zipCopied");
                        } catch (IOException ioEx) {
                            ioEx.printStackTrace();
                            result = false;
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Copies a folder to the target path.
     *
     * @param sourceDirectoryLocalPath The folder to copy.
     * @param targetDirectoryLocalPath The folder to copy to.
     * @return True if the folder was successfully copied otherwise false.
     * @see ILocalStorageHelper#copyDirectoryLocal(String, String)
     */
    @Override
    public boolean copyDirectoryLocal(String sourceDirectoryLocalPath, String targetDirectoryLocalPath)
    {
        // first check, if full path or relative path
        String finalSourcePath = sourceDirectoryLocalPath;
        // Each path is resolved under the root folder unless it already contains it.
        if (!sourceDirectoryLocalPath.contains(getApplicationFolderPath())) {
            finalSourcePath = String.format(Locale.ENGLISH, "%s/%s", getRootFolderPath(), sourceDirectoryLocalPath);
        }
        String finalTargetPath = targetDirectoryLocalPath;
        if (!targetDirectoryLocalPath.contains(getApplicationFolderPath())) {
            finalTargetPath = String.format(Locale.ENGLISH, "%s/%s", getRootFolderPath(), targetDirectoryLocalPath);
        }

        File source = new File(finalSourcePath);
        File destination = new File(finalTargetPath);

        try {
            if (source.isDirectory()) {
                if (!destination.exists()) {
                    destination.mkdirs();
                }
                // Files are merged into an existing destination. The method returns false when the
                // source is not a directory or the copy throws.
                FileUtils.copyDirectory(source, destination);
                return true;
            }
        } catch (IOException ex) {

        }

        return false;
    }

    /**
     * Copies the appium archived data file to the local folder. The file is first decompressed and then copied with all folder and file structure in tact.
     *
     * @param context The context used to access the assets.
     * @param sourceFilePath path of the source file that resides inside the assets/appium folder.
     * @param targetLocalPath path of the local folder where the file will be copied to.
     *
     * @return boolean to specify copy done successfully.
     */
    @Override
    public boolean copyAppiumDataFile(Context context, String sourceFilePath, String targetLocalPath) {
        // The asset is unpacked into targetLocalPath as given, with "appium/" removed from entry
        // paths, and no marker is written. A missing asset or a rejected entry gives false.
        AssetManager assets = context.getAssets();
        InputStream inputStream = null;
        boolean sourceExists = false;

        try {
            inputStream = assets.open(sourceFilePath);

            this.unpackZip(inputStream, targetLocalPath, null, false);
            sourceExists = true;

        } catch (IOException e)
        {
            Log.e("tag", "Failed to copy appium asset file: " + sourceFilePath, e);
            sourceExists = false;
        }

        finally {
            // Close the InputStream if it was initialized.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // Handle or ignore the exception
                }
            }
        }

        return sourceExists;
    }

    /**
     * Indicates if the file extension maps to a Excel file type.
     *
     * @param extension The extension of the file.
     * @return True if the extension is for a Excel file otherwise false.
     */
    @Override
    public boolean isExcel(String extension)
    {
        return StringExtensions.equalsIgnoreCase("xls", extension) ||
                StringExtensions.equalsIgnoreCase("xlsx", extension);
    }

    /**
     * Indicates if the file extension maps to a Image file type.
     *
     * @param extension The extension of the file.
     * @return True if the extension is for a Image file otherwise false.
     */
    @Override
    public boolean isImage(String extension)
    {
        return StringExtensions.equalsIgnoreCase("jpg", extension) ||
                StringExtensions.equalsIgnoreCase("jpeg", extension) ||
                StringExtensions.equalsIgnoreCase("gif", extension) ||
                StringExtensions.equalsIgnoreCase("bmp", extension) ||
                StringExtensions.equalsIgnoreCase("tif", extension) ||
                StringExtensions.equalsIgnoreCase("tiff", extension) ||
                StringExtensions.equalsIgnoreCase("png", extension);
    }

    /**
     * Indicates if the file extension maps to a PDF file type.
     *
     * @param extension The extension of the file.
     * @return True if the extension is for a PDF file otherwise false.
     */
    @Override
    public boolean isPdf(String extension)
    {
        return StringExtensions.equalsIgnoreCase("pdf", extension);
    }

    /**
     * Indicates if the file extension maps to a PowerPoint file type.
     *
     * @param extension The extension of the file.
     * @return True if the extension is for a PowerPoint file otherwise false.
     */
    @Override
    public boolean isPowerPoint(String extension)
    {
        return StringExtensions.equalsIgnoreCase("ppt", extension) ||
                StringExtensions.equalsIgnoreCase("pptx", extension);
    }

    /**
     * Indicates if the file extension maps to a Video file type.
     *
     * @param extension The extension of the file.
     * @return True if the extension is for a Video file otherwise false.
     */
    @Override
    public boolean isVideo(String extension)
    {
        // Audio extensions such as mp3, wav, wma and m4a are also classed as Video.
        return StringExtensions.equalsIgnoreCase("avi", extension) ||
                StringExtensions.equalsIgnoreCase("mp3", extension) ||
                StringExtensions.equalsIgnoreCase("mov", extension) ||
                StringExtensions.equalsIgnoreCase("wav", extension) ||
                StringExtensions.equalsIgnoreCase("wma", extension) ||
                StringExtensions.equalsIgnoreCase("m4a", extension) ||
                StringExtensions.equalsIgnoreCase("mpg", extension) ||
                StringExtensions.equalsIgnoreCase("wmv", extension) ||
                StringExtensions.equalsIgnoreCase("m4v", extension) ||
                StringExtensions.equalsIgnoreCase("3gp", extension) ||
                StringExtensions.equalsIgnoreCase("3g2", extension) ||
                StringExtensions.equalsIgnoreCase("m2v", extension) ||
                StringExtensions.equalsIgnoreCase("mp4", extension);
    }

    /**
     * Indicates if the file extension maps to a Word file type.
     *
     * @param extension The extension of the file.
     * @return True if the extension is for a Word file otherwise false.
     */
    @Override
    public boolean isWord(String extension)
    {
        return StringExtensions.equalsIgnoreCase("doc", extension) ||
                StringExtensions.equalsIgnoreCase("docx", extension);
    }

    /**
     * Open a stream for the file file in the local folder path.
     *
     * @param internalStorageFilePath The path to where the file should be written to.
     * @return The file stream to be used to write the file.
     * @throws IOException if an error occurs writing the file.
     */
    @Override
    public FileOutputStream openFileStream(String internalStorageFilePath)
        throws IOException
    {
        // The file is created if missing, and the returned stream truncates it.
        File file = getLocalFile("", internalStorageFilePath);
        return new FileOutputStream(file);
    }

    /**
     * Reads the specified content in to a string from local file.
     *
     * @param fullFilePath The file path to read.
     * @return The file contents as a string.
     */
    @Override
    public String readFromFile(String fullFilePath)
    {

        if (!exists(fullFilePath)) {
            return null;
        }

        File file = new File(fullFilePath);

        // Lines are joined without separators, so line breaks are dropped. A missing or unreadable
        // file gives null.
        try (FileReader fileReader = new FileReader(file);
             BufferedReader bufferedReader = new BufferedReader(fileReader)) {
            StringBuilder stringBuilder = new StringBuilder();
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }

            return stringBuilder.toString();
        } catch (FileNotFoundException fe) {
            log.error(NTXLog.format(Enums.LoggingTag.LocalStorage, "readFromFile"), fe);
            return null;
        } catch (IOException e) {
            log.error(NTXLog.format(Enums.LoggingTag.LocalStorage, "readFromFile"), e);
            return null;
        }
    }

    /**
     * Adds resizes an image retaining the exif data if specified.
     *
     * @param imageFullFilePath The file path to the image to resize.
     * @param desiredPixelSize  The image maximum size.
     * @param keepExifData      Flag indicating if the exif data on images should be retained.
     * @return True indicates the image was successfully resized otherwise false.
     */
    @Override
    public boolean resizeImage(String imageFullFilePath, int desiredPixelSize, boolean keepExifData)
    {
        return resizeImage(imageFullFilePath, desiredPixelSize, keepExifData, false);
    }

    /**
     * Adds resizes an  image retaining the exif data if specified.
     * The image maximum size.
     * @param imageFullFilePath The file path to the image to resize.
     * @param desiredPixelSize  The image maximum size.
     * @param keepExifData      Flag indicating if the exif data on images should be retained.
     * @param forceResize      Forces resizing of the image.
     * @return True indicates the image was successfully resized otherwise false.
     */
    @Override
    public boolean resizeImage(String imageFullFilePath, int desiredPixelSize, boolean keepExifData, boolean forceResize)
    {
        // The steps run in a fixed order. First the bounds and MIME type are read without decoding
        // pixels, then the EXIF is read before the file is overwritten. Next a power-of-two
        // subsample is decoded and scaled to the exact target, the result is saved over the
        // original, and the saved EXIF is written back. Bitmap.compress writes no EXIF, so reading
        // it after saving would find nothing.
        ExifInterface exifInterface = null;
        Ref<String> mimeType = new Ref<>();
        ImageDimensions actualImageDimensions = getImageDimensionsAndMimeType(imageFullFilePath, mimeType);

        // A null MIME type means the header could not be read. Both that case and GIFs report
        // success without touching the file.
        if (mimeType.get() == null || mimeType.get().equalsIgnoreCase("image/gif"))  {
            // never resize GIF files or files of unknown type
            return true;
        }

        // Example: 800x600 with desiredPixelSize 1000 is left as is and returns true.
        if (actualImageDimensions.maxDimension() <= desiredPixelSize)  {
            // don't resize if image size is already good
            return true;
        }

        ImageDimensions targetImageDimensions = calculateTargetDimensions(actualImageDimensions, desiredPixelSize);

        if (keepExifData) {
            exifInterface = getExif(imageFullFilePath);
        }

        String fileExtension = getFileExtension(imageFullFilePath);

        if (fileExtension.startsWith(".")) {
            fileExtension = fileExtension.substring(1);
        }

        // This check runs after the MIME check, so a decodable image with a non-image extension
        // returns false unless forceResize is set.
        if (!forceResize && !isImage(fileExtension)) {
            // prevent resizing of unsupported file types
            return false;
        }

        // Subsampling first keeps the decoded bitmap near the target size. A 4000-pixel image with
        // target 1000 decodes at 1000 pixels, not 4000.
        Bitmap bitmap = loadReducedBitmap(
                imageFullFilePath,
                desiredPixelSize,
                actualImageDimensions.maxDimension());
        if (bitmap == null) {
            return false;
        }

        // Resize the bitmap only after you're done querying for image size
        bitmap = rescaleBitmap(targetImageDimensions, bitmap);

        if (!saveImage(imageFullFilePath, bitmap, mimeType)) {
            return false;
        }

        // writeExif rewrites the file just saved, so it must follow saveImage.
        if (keepExifData) {
            if (!saveExifToFile(exifInterface, imageFullFilePath)) {
                return false;
            }
        }

        return true;
    }

    private Bitmap rescaleBitmap(ImageDimensions target, Bitmap bitmap)
    {
        return Bitmap.createScaledBitmap(bitmap, target.Width, target.Height, true);
    }

    /**
     * Returns an empty interface when the read fails, so callers always get an object.
     */
    private ExifInterface getExif(String imageFullFilePath)
    {
        ExifInterface exifInterface = new ExifInterface();

        try {
            exifInterface.readExif(imageFullFilePath, ExifInterface.Options.OPTION_ALL);
        } catch (IOException e) {
            log.error(NTXLog.format(Enums.LoggingTag.LocalStorage, "getExif"), e);
        }

        return exifInterface;
    }

    /**
     * Only JPEG MIME types are written as JPEG. Every other decodable type, such as PNG or BMP, is
     * written as PNG bytes at the same path and extension. The quality value 50 matters only for
     * JPEG, because PNG output is lossless.
     */
    private boolean saveImage(String filePath, Bitmap bitmap, Ref<String> inOutMimeType)
    {
        boolean saveResult = false;

        try {
            FileOutputStream fileOutputStream = new FileOutputStream(filePath);

            Bitmap.CompressFormat compressFormat;

            if (inOutMimeType.get().equalsIgnoreCase("image/jpeg")
                    || inOutMimeType.get().equalsIgnoreCase("image/jpg")) {
                compressFormat = Bitmap.CompressFormat.JPEG;
            } else {
                compressFormat = Bitmap.CompressFormat.PNG;
            }

            saveResult = bitmap.compress(compressFormat, 50, fileOutputStream);
            fileOutputStream.flush();

            fileOutputStream.close();
        } catch (FileNotFoundException e) {
            log.error(NTXLog.format(Enums.LoggingTag.LocalStorage, "saveImage"), e);
        } catch (IOException e) {
            log.error(NTXLog.format(Enums.LoggingTag.LocalStorage, "saveImage"), e);
        }

        return saveResult;
    }

    /**
     * Scales both sides by one ratio so the longer side equals desiredPixelSize, and the int casts
     * truncate. Example: 4000x3000 with 1000 gives a ratio of 4.0 and 1000x750. 1500x1001 with
     * 1000 gives 1000x667.
     */
    private ImageDimensions calculateTargetDimensions(ImageDimensions actual, int desiredPixelSize)
    {
        double ratioX;

        if (actual.Width > desiredPixelSize || actual.Height > desiredPixelSize) {
            ratioX = (double) actual.maxDimension() / desiredPixelSize;
        } else {
            ratioX = 1;
        }

        ImageDimensions target = new ImageDimensions();
        target.Width = (int) (actual.Width / ratioX);
        target.Height = (int) (actual.Height / ratioX);

        return target;
    }

    private Bitmap loadReducedBitmap(
            String imageFullFilePath,
            int desiredPixelSize,
            int actualImageMaxDimension)
    {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = false;

        Bitmap bitmap;
        int sampleSize;
        sampleSize = calculateInSampleSize(
                actualImageMaxDimension,
                desiredPixelSize);
        bitmapOptions.inSampleSize = sampleSize;
        bitmap = BitmapFactory.decodeFile(imageFullFilePath, bitmapOptions);

        return bitmap;
    }

    /**
     * inJustDecodeBounds makes decodeFile fill only the size and MIME fields and return no bitmap.
     * For a file it cannot read, outMimeType stays null and both sizes are -1.
     */
    public ImageDimensions getImageDimensionsAndMimeType(
            String imageFullFilePath,
            Ref<String> outMimeType)
    {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();

        bitmapOptions.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(imageFullFilePath, bitmapOptions);

        ImageDimensions dimensions = new ImageDimensions();
        dimensions.Height = bitmapOptions.outHeight;
        dimensions.Width = bitmapOptions.outWidth;

        outMimeType.set(bitmapOptions.outMimeType);

        return dimensions;
    }

    /**
     * Writes a byte array to a local file location.
     *
     * @param fileFullPath The file to write the data to.
     * @param data         The data to write to the file.
     * @return The file location the file was written to.
     */
    @Override
    public String writeFile(String fileFullPath, byte[] data)
    {
        // The path must contain "/". Missing parent folders are created, and any IO failure gives
        // null.
        String folderName = fileFullPath.substring(0, fileFullPath.lastIndexOf('/'));
        File folder = new File(folderName);

        if (!folder.exists()) {
            folder.mkdirs();
        }

        File file = new File(fileFullPath);

        try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
            fileOutputStream.write(data);
            fileOutputStream.flush();

            return file.getAbsolutePath();

        } catch (FileNotFoundException e) {
            log.error(NTXLog.format(Enums.LoggingTag.LocalStorage, "writeFile"), e);
        } catch (IOException e) {
            log.error(NTXLog.format(Enums.LoggingTag.LocalStorage, "writeFile"), e);
        }

        return null;
    }

    /**
     * Writes the contents of a HttpEntity to a local file location.
     *
     * @param fileFullPath          The file to write the data to.
     * @param httpEntity            The HTTP entity to write to the file.
     * @param decompressGzipContent The indication the content should be decompressed.
     * @return The file location the file was written to.
     * @throws IOException if an error occurs writing the file.
     */
    @Override
    public String writeFile(String fileFullPath, HttpEntity httpEntity, boolean decompressGzipContent)
        throws IOException
    {
        String folderName = fileFullPath.substring(0, fileFullPath.lastIndexOf('/'));
        File folder = new File(folderName);

        if (!folder.exists()) {
            folder.mkdirs();
        }

        File file = new File(fileFullPath);
        FileOutputStream fileOutputStream = null;

        try {
            fileOutputStream = new FileOutputStream(file);

            // The entity content is read once, either through a gzip decoder or written out
            // directly.
            if (decompressGzipContent) {
                try (InputStream contentStream = httpEntity.getContent();
                     InputStream gzipInputStream = new GZIPInputStream(contentStream)) {
                    copyStream(gzipInputStream, fileOutputStream);
                }
            } else {
                httpEntity.writeTo(fileOutputStream);
            }

            fileOutputStream.flush();

        } finally {
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }

        return file.getAbsolutePath();
    }

    /**
     * Gets the full path of the specified local file.
     *
     * @param filePath The path and file name.
     * @return The absolute path to the file.
     */
    @Override
    public String getFullLocalPath(String filePath)
    {
        // Paths under /storage/ (in any case) or already under the files folder pass through
        // unchanged. Anything else is treated as relative to the files folder: "Data/3/7" becomes
        // "<files>/Data/3/7".
        if (!filePath.toLowerCase().startsWith("/storage/") &&
                !filePath.startsWith(_context.getFilesDir().getAbsolutePath())) {
            if (!filePath.startsWith("/")) {
                filePath = "/" + filePath;
            }

            filePath = _context.getFilesDir().getAbsolutePath() + filePath;
        }

        return filePath;
    }

    /**
     * Returns null if either argument is null. localPath is appended without a separator, so a
     * relative one must start with "/" or be empty. Missing folders are created and an empty file
     * is made if none exists; an existing file is left as is.
     */
    private File getLocalFile(String localPath, String fileName)
            throws IOException
    {
        if (localPath == null || fileName == null) {
            return null;
        }

        String usePath;

        if (!localPath.toLowerCase().startsWith("/storage/") &&
                !localPath.startsWith(_context.getFilesDir().getAbsolutePath())) {
            usePath = _context.getFilesDir().getAbsolutePath() + localPath;
        } else {
            usePath = localPath;
        }

        File folder = new File(usePath);
        folder.mkdirs();

        File file = new File(folder, fileName);

        if (!file.exists()) {
            file.createNewFile();
        }

        return file;
    }

    private void copyStream(InputStream inputStream, FileOutputStream fileOutputStream)
            throws IOException
    {
        byte[] buffer = new byte[1024];
        int numReadBytes;

        while ((numReadBytes = inputStream.read(buffer)) != -1) {
            fileOutputStream.write(buffer, 0, numReadBytes);
        }
    }

    /**
     * Returns the largest power of two not above actualSize / reqSize, which is the form
     * inSampleSize takes. The division is done on ints before it becomes a double. Examples: 4000
     * over 1000 gives 4; 3000 over 1000 gives 3, then 2; 1999 over 1000 gives 1.
     */
    private int calculateInSampleSize(int actualSize, int reqSize)
    {
        int inSampleSize = 1;

        if (actualSize > reqSize) {
            double difference = (actualSize / reqSize);
            inSampleSize = (int) Math.pow(2, Math.floor(Math.log(difference) / Math.log(2)));
        }

        return inSampleSize;
    }

    /**
     * Saves the Exif data to a file.
     *
     * @param exifInterface The exif data.
     * @param fileName      The target filename.
     * @return True if the exif data was save, otherwise false.
     */
    private boolean saveExifToFile(ExifInterface exifInterface, String fileName)
    {
        // A file with no EXIF tags counts as success, since there is nothing to restore.
        if (exifInterface.getAllTags() == null) {
            return true;
        }

        try {
            exifInterface.writeExif(fileName);
            return true;
        } catch (Exception e) {
            log.error(NTXLog.format(Enums.LoggingTag.LocalStorage, "saveExifToFile"), e);
            return false;
        }
    }

    /**
     * moves an existing file at @param oldPath to a new location at @param newPath.
     *
     * @param oldPath Full path to the existing file.
     * @param newPath    Full path to the new file.
     */
    @Override
    public boolean moveFile(String oldPath, String newPath)
    {
        oldPath = getFullLocalPath(oldPath);
        newPath = getFullLocalPath(newPath);

        File oldFile = new File(oldPath);
        File newFile = new File(newPath);

        // Parent folders are created first because renameTo does not create them.
        newFile.getParentFile().mkdirs();
        return oldFile.renameTo(newFile);
    }

    /**
     * Updates the GPS values on the specified file.
     *
     * @param fullFilePath       The full path of the file to write the GPS data to.
     * @param latitude           The latitude value.
     * @param longitude          The longitude value.
     * @param timestamp          The timestamp as a long in milliseconds.
     * @param locationProvider   The provider name.
     * @param lastKnownAltitude  The altitude value.
     */
    @Override
    public void writeGpsExifToFile(
            String fullFilePath,
            double latitude,
            double longitude,
            long timestamp,
            String locationProvider,
            double lastKnownAltitude)
    {
        // Existing tags are read first, so the GPS tags are added to them rather than replacing
        // them. Write errors are only printed.
        ExifInterface exifInterface = getExif(fullFilePath);
        exifInterface.addGpsTags(latitude, longitude);
        exifInterface.addGpsDateTimeStampTag(timestamp);
        if (!StringExtensions.isNullOrEmpty(locationProvider)) {
            exifInterface.setTagValue(ExifInterface.TAG_GPS_PROCESSING_METHOD, locationProvider);
        }

        exifInterface.setTagValue(ExifInterface.TAG_GPS_ALTITUDE, lastKnownAltitude);

        try {
            exifInterface.writeExif(fullFilePath);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Updates the GPS date and time stamp on the specified file.
     *
     * @param fileName The file path to write the GPS data to.
     * @param timestamp The timestamp as a long in milliseconds.
     */
    @Override
    public void writeDateExifToFile(String fileName, long timestamp)
    {
        ExifInterface exifInterface = getExif(fileName);
        exifInterface.addGpsDateTimeStampTag(timestamp);

        try {
            exifInterface.writeExif(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null if the file cannot be read.
     */
    public android.media.ExifInterface getMediaExif(String fileName) {
        android.media.ExifInterface exif = null;

        try {
            exif = new android.media.ExifInterface(fileName);
        } catch (IOException e) {
            log.error(NTXLog.format(Enums.LoggingTag.LocalStorage, "getMediaExif"), e);
        }

        return exif;
    }

    /**
     * Adds gps exif data from a source file to a target file using the stock android media
     * exif interface.
     *
     * @param filePathExifSave The filepath for the file that exif data will be saved from.
     * @param filePathExifApply The filepath for the file that exif data will be applied to.
     *
     */
    @Override
    public void writeGpsExifToFile(String filePathExifSave, String filePathExifApply)
    {
            // If the source cannot be read, nothing is copied.
            android.media.ExifInterface exifInterface = null;
            try {
                exifInterface = new android.media.ExifInterface(filePathExifSave);
            } catch (IOException e) {
                e.printStackTrace();
            }

            writeGpsExifToFileWork(exifInterface, filePathExifApply);
    }

    /**
     * Returns a Boolean indicating if the specified asset exists within the bundle.
     *
     * @param ctx The context used to access the assets.
     * @param bundlePath File path of the bundle file/asset.
     * @return true if the assets exists otherwise false.
     */
    @Override
    public Boolean doesBundleFileExist(Context ctx, String bundlePath) {

        AssetManager assets = ctx.getAssets();
        InputStream inputStream = null;

        try {

            inputStream = assets.open(bundlePath);
            // An asset of zero length counts as missing.
            return (inputStream.available() > 0);
        } catch (IOException e) {
            return false;
        }
        finally
        {
            // Close the InputStream if it was initialized.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // Handle or ignore the exception
                }
            }
        }
    }

    /**
     * Returns the contents of the specified file as a string.
     *
     * @param ctx The context used to access the assets.
     * @param bundleFilePath File path of the bundle file/asset.
     * @return The contents of the file.
     */
    @Override
    public String readBundleFile(Context ctx, String bundleFilePath) throws Exception
    {

        AssetManager assets = ctx.getAssets();
        InputStream inputStream = null;

        try {
            inputStream = assets.open(bundleFilePath);
            return convertStreamToString(inputStream);
        } catch (IOException e) {
            Log.e("tag", "Failed to read bundle file: " + bundleFilePath, e);
            throw e;
        }
        finally
        {
            // Close the InputStream if it was initialized.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // Handle or ignore the exception
                }
            }
        }
    }

    private String convertStreamToString(InputStream is) throws Exception {

        // Every line, the last one included, is followed by "\n".
        try(BufferedReader reader = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder sb = new StringBuilder();
            String line;

            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }

            return sb.toString();
        }
    }

    /**
     * Copies a file that exists in the installed app bundle as an asset to the specified internal storage folder.
     *
     * @param ctx                             The context used to access the assets.
     * @param sourcePath                      The relative path to the installed asset that should be copied to internal device storage.
     *                                          i.e. Designer/Designer.zip
     *                                         or
     *                                          Engine/Mvvm/js/mvvm.js
     * @param path                            The path to the file in the internal storage location.
     *
     * @throws IOException if an error occurs creating the file.
     * @return True if the asset was successfully copied to the target path.
     */
    @Override
    public boolean copyFileFromInstalledBundleToLocalFolder(Context ctx, String sourcePath, String path) throws IOException {

        AssetManager assets = ctx.getAssets();
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;

        // A ".zip" asset is unpacked into path, replacing any folder already there. Any other
        // asset is copied to path as a single file.
        boolean isZip = sourcePath.endsWith(".zip");

        try {
            // Work out target path on the device.
            String targetFullPath = getFullLocalPath(path);
            File targetFile = null;

            if (isZip) {
                // Overwrite the target folder if it exists
                if (exists(targetFullPath)) {
                    deleteLocalFolderAsync(targetFullPath);
                }

                // Ensure the directory exists on the device for the file
                targetFile = new File(targetFullPath);
                targetFile.mkdirs();
            } else {
                // Ensure the directory exists on the device for the file
                targetFile = new File(targetFullPath);
                targetFile.getParentFile().mkdirs();

                // Create the file on device.
                targetFile.createNewFile();
            }

            // Open the bundled asset file.
            inputStream = assets.open(sourcePath);

            if (isZip) {

                // Stop copy if the target is empty.
                long targetFileSize = targetFile.length();

                if (targetFileSize == 0) {
                    return true;
                }

                // path is passed on as the marker base, so it must end with "/" for the marker to
                // land inside the unpacked folder.
                this.unpackZip(inputStream, targetFullPath, path, true);

            } else {
                // Copy contents of asset stream to file on device.
                fileOutputStream = new FileOutputStream(targetFile);
                copyFile(inputStream, fileOutputStream);
            }

            return true;

        } catch (IOException e) {
            Log.e("tag", "Failed to copy asset file: " + sourcePath, e);
        }
        finally
        {
            // Close the InputStream if it was initialized.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // Handle or ignore the exception
                }
            }

            // Close the FileOutputStream if it was initialized.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    // Handle or ignore the exception
                }
            }
        }
        // Every IOException in the copy is logged and yields false.
        return false;
    }

    private void copyFile(InputStream inputStream, FileOutputStream fileOutputStream)
            throws IOException
    {
        byte[] buffer = new byte[1024];
        int numReadBytes;

        while ((numReadBytes = inputStream.read(buffer)) != -1) {
            fileOutputStream.write(buffer, 0, numReadBytes);
        }
    }

    /**
     * Unpacks the contents of a zip file into the specified target location.
     *
     * @param zipFile        The zip file to unpack.
     * @param updateFilePath The location in the root folder to unpack the contents of the zip to.
     * @param makeDirsZipCopied  Indicates if directories should marked as zip copied.
     */
    @Override
    public void unpackZip(File zipFile, String updateFilePath, boolean makeDirsZipCopied) throws IOException
    {
        InputStream zipFileInputStream = new FileInputStream(zipFile);
        unpackZip(zipFileInputStream, getFullLocalPath(updateFilePath), updateFilePath, makeDirsZipCopied);
        zipFileInputStream.close();
    }

    /**
     * Unpacks the contents of a zip file into the specified target location.
     *
     * @param inputStream The stream to unpack.
     * @param outputPath The full path to unpack the contents of the zip to.
     * @param updateFilePath The root file path that contains the zip package that should be updated.
     * @param makeDirsZipCopied Indicates if directories should marked as zip copied.
     */
    private void unpackZip(InputStream inputStream, String outputPath, String updateFilePath, boolean makeDirsZipCopied)
            throws IOException {
        // Closing the zip stream also closes the caller's inputStream, so it is closed when this
        // method returns.
        try (ZipInputStream zipInputStream = new ZipInputStream(inputStream)) {
            ZipEntry entry;

            while ((entry = zipInputStream.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    File directory = resolveZipEntryFile(outputPath, entry.getName());
                    directory.mkdirs();
                } else {
                    try (FileOutputStream fileOutputStream =
                        new FileOutputStream(resolveZipEntryFile(outputPath, entry.getName()))) {
                        // Read and write the file here
                        byte[] buffer = new byte[1024];
                        int numReadBytes;

                        // Reading stops at the end of the current entry. closeEntry then positions
                        // the stream for the next getNextEntry.
                        while ((numReadBytes = zipInputStream.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, numReadBytes);
                        }

                        zipInputStream.closeEntry();
                    }
                }
            }
        }

        // The marker name is appended to updateFilePath with no separator, so updateFilePath must
        // end with "/" for the marker to sit inside the unpacked folder. Example: "Designer/"
        // gives "Designer/__#zipCopied" under the root folder.
        if (makeDirsZipCopied) {
            createLocalFileAsync(String.format(
                Locale.ENGLISH,
                "%s%s",
                updateFilePath,
                "__#zipCopied"));
        }
    }

    /**
     * Maps a zip entry to a file under outputPath. It throws IOException when the canonical result
     * lies outside the target folder, so an entry such as "../x" aborts the whole unpack. Any
     * "appium/" segment is dropped from both the entry path and the base.
     */
    private File resolveZipEntryFile(String outputPath, String entryName) throws IOException
    {
        File target = new File((outputPath + entryName).replace("appium/", ""));
        File base = new File(outputPath.replace("appium/", ""));

        // Entry names are appended to outputPath with no separator. When outputPath lacks a
        // trailing "/", files land beside it rather than inside it, so the parent folder becomes
        // the base for the check. Example: outputPath "/f/Designer" and entry "a.js" give
        // "/f/Designera.js", which is checked against "/f".
        if (!outputPath.endsWith("/")) {
            base = base.getParentFile() != null ? base.getParentFile() : new File("");
        }

        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();

        // Adding the separator keeps a base of "/f/Design" from accepting "/f/Designer2/x".
        if (!targetPath.equals(basePath) && !targetPath.startsWith(basePath + File.separator)) {
            throw new IOException("Zip entry is outside of the target folder: " + entryName);
        }

        return target;
    }

    /**
     * Copies only the GPS tags the source has and leaves the target's other tags alone. Returns
     * true when there is no source, and false when the target cannot be read or saved.
     */
    private boolean writeGpsExifToFileWork(
        android.media.ExifInterface exifInterfaceFrom, String filePathExifApply)
    {
        if (exifInterfaceFrom == null) {
            return true;
        }

        android.media.ExifInterface exifInterfaceApply;

        try {
            exifInterfaceApply = new android.media.ExifInterface(filePathExifApply);
        } catch (IOException e) {
            return false;
        }

        if (exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_LATITUDE) != null) {
            exifInterfaceApply.setAttribute(
                android.media.ExifInterface.TAG_GPS_LATITUDE,
                exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_LATITUDE));
        }
        if (exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_LATITUDE_REF) != null) {
            exifInterfaceApply.setAttribute(
                android.media.ExifInterface.TAG_GPS_LATITUDE_REF,
                exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_LATITUDE_REF));
        }
        if (exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_LONGITUDE) != null) {
            exifInterfaceApply.setAttribute(
                android.media.ExifInterface.TAG_GPS_LONGITUDE,
                exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_LONGITUDE));
        }
        if (exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_LONGITUDE_REF) != null) {
            exifInterfaceApply.setAttribute(
                android.media.ExifInterface.TAG_GPS_LONGITUDE_REF,
                exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_LONGITUDE_REF));
        }
        if (exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_DATESTAMP) != null) {
            exifInterfaceApply.setAttribute(
                android.media.ExifInterface.TAG_GPS_DATESTAMP,
                exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_DATESTAMP));
        }
        if (exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_ALTITUDE) != null) {
            exifInterfaceApply.setAttribute(
                android.media.ExifInterface.TAG_GPS_ALTITUDE,
                exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_ALTITUDE));
        }
        if (exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_ALTITUDE_REF) != null) {
            exifInterfaceApply.setAttribute(
                android.media.ExifInterface.TAG_GPS_ALTITUDE_REF,
                exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_ALTITUDE_REF));
        }
        if (exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_PROCESSING_METHOD) != null) {
            exifInterfaceApply.setAttribute(
                android.media.ExifInterface.TAG_GPS_PROCESSING_METHOD, exifInterfaceFrom.getAttribute(
                    android.media.ExifInterface.TAG_GPS_PROCESSING_METHOD));
        }
        if (exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_TIMESTAMP) != null) {
            exifInterfaceApply.setAttribute(
                android.media.ExifInterface.TAG_GPS_TIMESTAMP,
                exifInterfaceFrom.getAttribute(android.media.ExifInterface.TAG_GPS_TIMESTAMP));
        }

        try {
            exifInterfaceApply.saveAttributes();
        } catch (IOException e) {
            return false;
        }

        return true;
    }

    /**
     * Gets the amount of user available disk space.
     *
     * @return The available disk space.
     */
   @Override
    public long getFreeDiskspace()
    {
        // Counts only the blocks available to the app on the data partition.
        StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    /**
     * Gets the total amount of disk space.
     *
     * @return The totaldisk space.
     */
    @Override
    public long getTotalDiskspace()
    {
        StatFs stat = new StatFs(Environment.getDataDirectory().getAbsolutePath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    /**
     * Calculate the total file size of a path.
     *
     * @param path The path to the folder.
     * @return The total size. This is the sum of the size of all the files in the folder and its sub folders.
     */
    @Override
    public long getAllocatedSizeOfDirectoryAtPath(String path)
    {
        // Sums file lengths recursively. The path must be a directory, because listFiles returns
        // null for a plain file. A missing path gives 0.
        File folder = new File(path);
        long size = 0;

        if (folder.exists()) {
            File[] files = folder.listFiles();
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    size += getAllocatedSizeOfDirectoryAtPath(files[i].getAbsolutePath());
                } else {
                    size += files[i].length();
                }
            }
        }

        return size;
    }

    /**
     * Converts a length of bytes fto a human readabe string.
     *
     * @param bytes The number of bytes to convert in to a human readable string.
     * @param si The indication whether the size suffix should given in metric or memory size readable format
     * @return The size as a human readable string.
     */
    @Override
    public String humanReadableByteCount(long bytes, boolean si)
    {
        // Example: 1536 with si false gives exponent 1, prefix "Ki" and "1.5 KiB"; with si true it
        // gives "1.5 kB". Exponents 1 to 6 index the prefix string, which covers the whole long
        // range. Values below the unit, negatives included, print as plain bytes.
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.ENGLISH, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Creates a file at the specified path on internal storage
     *
     * @param internalStorageFileRelativePath The path to the file.
     *
     * @throws IOException if an error occurs creating the file.
     */
    @Override
    public void createFileInPath(String internalStorageFileRelativePath) throws IOException {
        // The relative path is appended without a separator, so it must start with "/".
        String destinationPath = getRootFolderPath() + internalStorageFileRelativePath;
        File destinationFile = new File(destinationPath);

        if (!destinationFile.exists()) {
            destinationFile.getParentFile().mkdirs();
            // Create the file
            destinationFile.createNewFile();
        }
    }

    /**
     * Writes a byte array to a internal storage folder
     *
     * @param relativePath The path to the file.
     * @param byteset The contents of the file.
     * @param shouldAppend Option to append to end of the file.
     * @param close Option to close the file.
     * @return the result of the operation.
     */
    @Override
    public boolean writeDataToFileAtPath(String relativePath, byte[] byteset, boolean shouldAppend, boolean close) {
        // relativePath is appended without a separator, so it must start with "/". shouldAppend
        // false truncates the file.
        String destinationPath = getRootFolderPath() + relativePath;
        File destinationFile = new File(destinationPath);

        FileOutputStream output = null;

        try {
            output = new FileOutputStream(destinationFile, shouldAppend);
            output.write(byteset);
            if(close) {
                output.close();
            }

            return true;
        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException io) {
            return false;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    // Handle or ignore the exception
                }
            }
        }
    }

    /**
     * Constructs the attachment path.
     *
     * @param path               The path of the attachment.
     * @param originalFileName   The file name of the original file.
     * @param uniqueProfileId    The unique profile identifier.
     * @param uniqueAccountId    The unique account identifier.
     * @param uniqueDatabaseItem The unique item identifier in the database.
     * @return The path to where the file would be stored.
     */
    @Override
    public String getAttachmentPath(String path, String originalFileName, int uniqueProfileId, int uniqueAccountId, int uniqueDatabaseItem)
    {
        // Example: "/Data/%d/%d/Forms/%d/attachments", "a.png", 3, 7 and 12 give
        // "/Data/3/7/Forms/12/attachments/a.png". Task paths format the same way.
        String finalPath = generateOfflinePathFormsAttachment(path, uniqueProfileId, uniqueAccountId, uniqueDatabaseItem);
        finalPath = String.format("%s/%s", finalPath, originalFileName);

        return finalPath;
    }

    /**
     * Gets the path to the external storage folder.
     *
     * @param context The android application context.
     * @return The path as a string.
     */
    @Override
    public String getExternalIntentSharingFolder(Context context) {
        return context.getExternalFilesDir(null).getPath();
    }

    /**
     * Gets the temporary attachment path from the final path.
     *
     * @param finalPath The final path to the attachment.
     * @return The file path.
     */
    @Override
    public String getAttachmentTempPathFromFinalPath(String finalPath)
    {
        // Replaces every "/attachments/" segment: ".../12/attachments/a.png" becomes
        // ".../12/temp/a.png".
        return finalPath.replace("/attachments/", "/temp/");
    }

    /**
     * Replaces relative file system paths in the text with the file names.
     *
     * @param inputString               The text that may contain the relative path to the file system.
     * @return The formatted string.
     */
    @Override
    public String replaceRelativeFilePathsWithFileNames(String inputString)
    {
        // Pattern to match file system paths in text
        String filePathPattern = "((?:../){3}[^\"]+)";

        // Compile the pattern
        Pattern pattern = Pattern.compile(filePathPattern);
        // The dots are regex wildcards, so any three two-character segments each followed by "/"
        // start a match, and the match runs to the next double quote. Each match is replaced by
        // its last path segment: "../../../Data/3/7/x.png" becomes "x.png". String.replace swaps
        // every copy of that text.
        Matcher matcher = pattern.matcher(inputString);

        // Iterate through matches and process each one
        while (matcher.find()) {
            // Get the matched file path
            String matchedFilePath = matcher.group(0);

            if (matchedFilePath != null) {
                Uri myUri = Uri.fromFile(new File(matchedFilePath));
                if (myUri != null) {
                    String imageName = myUri.getLastPathSegment();
                    if (imageName != null) {
                        // Replace the file path with the file name in the original string
                        inputString = inputString.replace(matchedFilePath, imageName);
                    }
                }
            }
        }

        return inputString;
    }

    /**
     * Replaces absolute file system paths in the text with runtime relative paths.
     *
     * @param inputString               The text that may contain the absolute path to the file system.
     * @param path The pattern matching the absolute paths.
     * @return The formatted string.
     */
    @Override
    public String replaceAbsolutePathsWithRuntimeRelativePaths(String inputString, String path)
    {
        // Compile the pattern
        Pattern pattern = Pattern.compile(path);
        Matcher matcher = pattern.matcher(inputString);

        // Iterate through matches and process each one
        while (matcher.find()) {
            // Get the matched file path
            String absolutePath = matcher.group(0);
            // Rewrites each absolute match as a path relative to three folders up; 12 is the
            // length of "/files/Data/". Example: "/data/user/0/app/files/Data/3/7/a.png" becomes
            // "../../../Data/3/7/a.png". The pattern passed in should only match paths containing
            // "/files/Data/".
            String dataPath = "../../../Data/";
            int startIndex = absolutePath.indexOf("/files/Data/");
            String dataPathWithLocalPath = absolutePath.substring(startIndex + 12);
            dataPathWithLocalPath = dataPath + dataPathWithLocalPath;

            // Replace the file path with the relative path in the original string
            inputString = inputString.replace(absolutePath, dataPathWithLocalPath);
        }

        return inputString;
    }

    /**
     * Removes the signature prefixes from a file name.
     *
     * @param fileName               The file name to strip the prefixes from.
     * @return The file name without signature prefixes.
     */
    @Override
    public String stripSignaturePrefixes(String fileName)
    {
        // Matches "NMSig__", then 17 digits, then "_", which is the prefix
        // createSignaturePrefixedFileName builds. Every occurrence is removed. Example:
        // "NMSig__12345678901234567_sig.png" becomes "sig.png".
        String replacePattern = "(NMSig__(\\d{17})_)";
        return fileName.replaceAll(replacePattern, StringExtensions.empty());
    }

    /**
     * Prefixes a file name with a signature prefix containing the current time.
     *
     * @param fileName The file name to prefix.
     * @return The prefixed file name.
     */
    @Override
    public String createSignaturePrefixedFileName(String fileName)
    {
        // The pattern yields 17 digits (4+2+2+2+2+2+3), the count the signature regexes in this
        // class expect. Changing its length breaks both prefix stripping and duplicate detection.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.ENGLISH);
        Date date = new Date();
        return String.format(
                Locale.ENGLISH,
                "%s%s",
                String.format(Locale.ENGLISH,"NMSig__%s_", dateFormatter.format(date)),
                fileName);
    }

    /**
     * Strips the relative signature file paths from the form data json representing the copy draft.
     *
     * @param input               copy draft json
     * @return The formatted json.
     */
    @Override
    public String stripSignaturePathsFromCopyDraftJson(String input)
    {
        // Removes a whole relative path that begins with three "../"-style segments and contains a
        // signature prefix, up to the next quote. The surrounding quotes are left in place.
        // Example: "\"../../../Data/3/7/Forms/12/attachments/NMSig__12345678901234567_s.png\""
        // becomes "\"\"".
        String pattern = "(?:../){3}[^\"]+?(?:NMSig__\\d{17}_).+?[^\"]+";
        return input.replaceAll(pattern, StringExtensions.empty());
    }

    /**
     * Retrieves the number of bytes range from the specified number of bytes for user to see.
     *
     * @param bytes                   The file size that needs closest to range.
     * @param numberOfMegabyteStep    The step and range of the logic partitioning.
     * @return The file size that is within range.
     */
   @Override
    public String getFileSizeMBRange(double bytes, double numberOfMegabyteStep)
    {
        // Rounds up to whole steps, with at least one step. bytes and the step must be in the same
        // unit, because the text always says MB. Example: 2.5 with step 1 gives "2.00MB - 3.00MB",
        // and 0 gives "0.00MB - 1.00MB". The default locale sets the decimal separator.
        final int estimatedMbRange = Math.max(1, (int) Math.ceil(bytes / numberOfMegabyteStep));
        final double fromMbRange = Math.max(0, (estimatedMbRange - 1) * numberOfMegabyteStep);
        final double toMbRange = Math.max(0, estimatedMbRange * numberOfMegabyteStep);

        return String.format("%.2fMB - %.2fMB", fromMbRange, toMbRange);
    }

    /**
     * saves the configuration returned by the Android device's remote configuration management software.
     * @param remoteConfiguration The remote configuration returned by the Android device's remote configuration software.
     */
    @Override
    public void saveRemoteConfigurationFromAppRestrictions(Bundle remoteConfiguration)
    {

        // At commit, clear is applied before the puts regardless of call order, so keys no longer
        // in the bundle are dropped. Only String, Integer and Boolean values are stored; other
        // bundle types are skipped.
        SharedPreferences preferences = _context.getSharedPreferences("remoteConfigSharedPrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();

        // A null bundle leaves the store empty.
        if (remoteConfiguration != null) {
            for (String key : remoteConfiguration.keySet()) {
                Object propertyValue = remoteConfiguration.get(key);
                if (propertyValue == null) continue;

                if (propertyValue instanceof String)
                    editor.putString(key, (String) propertyValue);
                else if (propertyValue instanceof java.lang.Integer)
                    editor.putInt(key, (java.lang.Integer) propertyValue);
                else if (propertyValue instanceof java.lang.Boolean)
                    editor.putBoolean(key, (java.lang.Boolean) propertyValue);
            }
        }

        editor.commit();
    }

    /**
     * retrieves the configuration returned by the Android device's remote configuration management software.
     * @return remote configuration returned by the Android device's remote configuration software.
     */
    @Override
    public Map<String, ?> getSavedRemoteConfiguration()
    {
        SharedPreferences preferences = _context.getSharedPreferences(
            "remoteConfigSharedPrefs",
            Context.MODE_PRIVATE);

        return preferences.getAll();
    }

    /**
     * migrates username and password from secure shared preferences to encrypted shared preferences
     * @param securityHelper instance of {@link ISecurityHelper}
     * @param databaseStorageHelper instance of {@link IDatabaseStorageHelper}
     */
    @Override
    public void migrateSecurePrefToEncryptedPref(ISecurityHelper securityHelper, IDatabaseStorageHelper databaseStorageHelper) {
        // Order matters here. Every account is decrypted first, and the old entries of decrypted
        // accounts are removed only if at least one succeeded. The decrypted values are then saved
        // through the encrypted store. Accounts that failed to decrypt are not re-saved and keep
        // their old entries.
        ArrayList<String[]> allAccounts = new ArrayList<>();
        // The cast requires getAllProfiles to return an ArrayList.
        ArrayList<Profile> allProfiles = (ArrayList<Profile>) databaseStorageHelper.getAllProfiles();

        if (allProfiles.size() > 0) {
            for (Profile profile : allProfiles) {
                if (StringExtensions.isNullOrEmpty(profile.email)) {
                    continue;
                }
                for (Account account : databaseStorageHelper.getAccountsWithProfileId(profile.profileId)) {
                    User nonEncryptedUser = GetOldEncryptedUserNamePassword(account.profileId, account.accountId);
                    // Slot 0 holds the profile id, 1 the account id, 2 the user name and 3 the
                    // password, as read back when saving below.
                    String[] combination = new String[4];
                    combination[0] = String.valueOf(account.profileId);
                    combination[1] = String.valueOf(account.accountId);
                    try {
                        String appInstallationId = databaseStorageHelper.getValueFromAppSettings("AppInstallationId");
                        String schemaId = databaseStorageHelper.getValueFromAppSettings("SchemaId");
                        // The key is the profile id, installation id, account id and a fixed
                        // suffix joined as text. The IV is the account id, schema id and profile
                        // id joined the same way.
                        String key = account.profileId + appInstallationId + account.accountId + "com.beldero.android";
                        String iv = account.accountId + schemaId + account.profileId;
                        String userName = securityHelper.Decrypt(nonEncryptedUser.getUsername(), key, iv);
                        String password = securityHelper.Decrypt(nonEncryptedUser.getPassword(), key, iv);
                        combination[2] = userName;
                        combination[3] = password;
                        allAccounts.add(combination);
                    }catch (Exception e){
                        //ignore failed decryption
                    }
                }
            }

            // Only remove old entries and migrate when at least one account was decrypted
            if (!allAccounts.isEmpty()) {
                SharedPreferences securePref = getSharedPref(SecureStoreFileName);
                SharedPreferences.Editor editor = securePref.edit();
                //remove migrated unencrypted entries
                for (String[] userNamePass : allAccounts) {
                    int oldProfileId = Integer.parseInt(userNamePass[0]);
                    int oldAccountId = Integer.parseInt(userNamePass[1]);
                    editor.remove(String.format(Locale.ENGLISH, SecureStoreTokenFormatter, oldProfileId, oldAccountId));
                    editor.remove(String.format(Locale.ENGLISH, SecureStoreUsernameFormatter, oldProfileId, oldAccountId));
                }
                editor.apply();

                for (String[] userNamePass : allAccounts) {
                    SaveUserNamePassword(userNamePass[2], userNamePass[3], Integer.parseInt(userNamePass[0]), Integer.parseInt(userNamePass[1]));
                }
            }
        }
    }

    /**
     * Remove duplicated signature file attachments from form data signature file attachments list,
     * so multiple files for the same signature are not submitted.
     *
     * @param paths List of signature file full paths.
     * @return The cleaned list of signature file paths.
     */
    @Override
    public List<File> removeDuplicateSignatureFilesForSubmission(List<String> paths) {
        // Keeps the first path seen for each text after the signature prefix and drops later paths
        // with the same text. Paths with no prefix are always kept. Folders are not compared, so
        // ".../a/NMSig__<digits>_s.png" and ".../b/NMSig__<other digits>_s.png" count as
        // duplicates.
        List<String> processedFiles = new ArrayList<>();
        List<File> files = new ArrayList<>();

        for (String path : paths) {
            // The leading (.*) is greedy, so when a path has several prefixes, group 4 is the text
            // after the last one. The whole-path pattern matches at most once per path.
            Pattern pattern = Pattern.compile("(.*)(NMSig__(\\d{17})_)(.*)");
            Matcher matcher = pattern.matcher(path);
            boolean potentialDuplicate = false;

            while (matcher.find()) {
                potentialDuplicate = true;
                // Get the file name without the signature prefix
                String fullPath = matcher.group(4);

                if (!processedFiles.contains(fullPath)) {
                    processedFiles.add(fullPath);
                    files.add(new File(path));
                }
            }

            if (!potentialDuplicate) {
                files.add(new File(path));
            }
        }

        return files;
    }

    @Override
    public String getBelderoUserId() {
        SharedPreferences sharedPreferences = getEncryptedSharedPref(SecureStoreFileName);
        if (sharedPreferences == null) {
            return null;
        }
        return sharedPreferences.getString(SecureStoreUniqueId, null);
    }

    @Override
    public void saveBelderoUserId(String userId) {
        SharedPreferences encryptedSharedPreferences = getEncryptedSharedPref(SecureStoreFileName);

        if (encryptedSharedPreferences != null) {
            SharedPreferences.Editor editor = encryptedSharedPreferences.edit();
            editor.putString(SecureStoreUniqueId, userId);
            editor.apply();
        }
    }

    @Override
    public void saveLastVisitedTab(int tabId) {
        SharedPreferences encryptedSharedPreferences = getEncryptedSharedPref(SecureStoreFileName);

        if (encryptedSharedPreferences != null) {
            SharedPreferences.Editor editor = encryptedSharedPreferences.edit();
            editor.putInt("CurrentSelectedNavigationTab", tabId);
            editor.apply();
        }
    }

    @Override
    public int getLastVisitedTab() {
        SharedPreferences encryptedSharedPreferences = getEncryptedSharedPref(SecureStoreFileName);

        // Returns 0 when the tab was never saved or the encrypted store is unavailable.
        if (encryptedSharedPreferences != null) {
            return encryptedSharedPreferences.getInt("CurrentSelectedNavigationTab", 0);
        }
        return 0;
    }

    @Override
    public void saveCookies(int profileId, int accountId, String cookie) {
        SharedPreferences encryptedSharedPreferences = getEncryptedSharedPref(SecureStoreFileName);

        if (encryptedSharedPreferences != null) {
            SharedPreferences.Editor editor = encryptedSharedPreferences.edit();

            // The cookie key follows the credential key form: profile 3 with account 7 gives
            // "3.7.Cookie".
            String accessTokenKey =
                    String.format(Locale.ENGLISH, SecureStoreCookieFormatter, profileId, accountId);

            editor.putString(accessTokenKey, cookie);
            editor.apply();
        }
    }

    @Override
    public String getCookies(int profileId, int accountId) {
        SharedPreferences encryptedSharedPreferences = getEncryptedSharedPref(SecureStoreFileName);
        if (encryptedSharedPreferences == null) {
            return null;
        }

        String accessTokenKey =
                String.format(Locale.ENGLISH, SecureStoreCookieFormatter, profileId, accountId);
        return encryptedSharedPreferences.getString(accessTokenKey, null);
    }

    @Override
    public void deleteCookies(int profileId, int accountId) {
        SharedPreferences encryptedSharedPreferences = getEncryptedSharedPref(SecureStoreFileName);
        if (encryptedSharedPreferences == null) {
            return;
        }

        SharedPreferences.Editor editor = encryptedSharedPreferences.edit();
        String accessTokenKey =
                String.format(Locale.ENGLISH, SecureStoreCookieFormatter, profileId, accountId);
        editor.remove(accessTokenKey);
        editor.apply();
    }

    @Override
    public boolean fileExists(String localPath) {
        // Performs the same check as existsLocal.
        File file = new File(String.format(Locale.ENGLISH, "%s/%s", getRootFolderPath(), localPath));
        if (!file.exists()) {
            return false;
        }
        return true;
    }

    @Override
    public Uri copyAssetFileToInternalStorage(String assetFileName) {
        // The copy is placed directly under the files folder with the asset's name, so a name that
        // includes folders needs those folders to exist. Returns null on failure.
        AssetManager assetManager = _context.getAssets();
        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            // Open an input stream to read the file from assets
            inputStream = assetManager.open(assetFileName);

            // Create a new file in the app's internal storage
            File file = new File(_context.getFilesDir(), assetFileName);

            // Open an output stream to write to the file
            outputStream = new FileOutputStream(file);

            // Read from the input stream and write to the output stream
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, bytesRead);
            }

            // Clean up
            outputStream.close();
            inputStream.close();

            // Return the Uri of the copied file
            return Uri.fromFile(file);

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    // Handle or ignore the exception
                }
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    // Handle or ignore the exception
                }
            }
        }
    }

    /**
     * Inner, non-static class, so each instance holds a reference to its LocalStorageHelper.
     */
    public class ImageDimensions
    {
        public int Width;
        public int Height;

        public int maxDimension()
        {
            return Math.max(Width, Height);
        }
    }
}
