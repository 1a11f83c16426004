package com.beldero.android.ui.code;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.beldero.android.core.contract.IColorHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ISecurityHelper;
import com.beldero.android.core.model.CachedDefinitionEntry;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Task;
import com.beldero.android.core.model.User;
import com.beldero.android.core.model.cachingmodel.CachedFormDefinition;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.core.model.queue.QueueDataForItemDefinition;
import com.beldero.android.core.type.NTXInteger;
import com.beldero.android.extension.DateExtensions;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.ui.BelderoApp;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;

public class DatabaseStorageHelperExtensionsUpgrade {

    static private DatabaseStorageHelperExtensionsUpgradeEntryPoint databaseStorageHelperExtensionsUpgradeEntryPoint;

    /**
     * Converts the authentication type and identity from the v4.0.3 account to the v4.1.0 equivalent.
     * @param authenticationTypeV403    The authentication type in v4.0.3 schema.
     * @param authenticationIdentity    The authentication identity associated with the v4.0.3 schema.
     * @return The authentication type in v4.1.0 schema.
     */
    public static int convertSchemaV403AuthenticationTypeToV410(int authenticationTypeV403, String authenticationIdentity)
    {
        // Identity is NTX LIVE -> Microsoft
        if (authenticationTypeV403 == 1)
        {
            return 1;
        }

        // Identity is O365 -> Office 365
        if (authenticationTypeV403 == 2)
        {
            return 2;
        }

        // Identity is Corporate and user name is null or empty -> Anonymous
        if (authenticationTypeV403 == 0 && StringExtensions.isNullOrWhiteSpace(authenticationIdentity))
        {
            return 0;
        }

        // Identity is Corporate and user name is not null or empty -> Corporate
        return 3;
    }

    /**
     * Update the <code>TABLE_NAME</code> that uses a 2 part foreign key (ProfileId & SourceId) to reference the specified Profile.
     * @param database The database object
     * @param tableName The name of the table to update
     * @param oldProfileId The current ProfielId
     * @param newProfileId The new ProfileId
     * @param newAccountId The new AccountId
     * @param sourceOrFilterId The current SourceId or FilterId
     * @return Returns true if successful, otherwise false.
     */
    public static boolean convertSchemaV403ProfileAndSourceForeignKeyToV410(SQLiteDatabase database, String tableName, int oldProfileId, int newProfileId, int newAccountId, String sourceOrFilterId)
    {
        boolean result = false;

        // Both keys must match. A row of the old profile with a different SourceId is left for
        // that source's own call.
        String whereClause = "ProfileId = ? AND SourceId = ?";

        ContentValues newRowValues = new ContentValues();
        newRowValues.put("ProfileId", newProfileId); // Set the new ProfileId
        newRowValues.put("AccountId", newAccountId); // Set the new AccountId
        // Clearing SourceId stops a later update for another source of the same old profile from
        // matching these rows again.
        newRowValues.put("SourceId", StringExtensions.empty()); // Clear the SourceId

        String[] whereArgs = new String[] { Integer.toString(oldProfileId), sourceOrFilterId };

        try
        {
            // An update that matches no rows still counts as success. Only an SQLException gives
            // false.
            database.update(tableName, newRowValues, whereClause, whereArgs);
            result = true;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Update the <code>TABLE_NAME</code> that uses a 1 part foreign key (ProfileId) to reference the specified Profile.
     * @param database The database object
     * @param tableName The name of the table to update
     * @param oldProfileId The current ProfielId
     * @param newProfileId The new ProfileId
     * @param newAccountId The new AccountId
     * @return Returns true if successful, otherwise false.
     */
    public static boolean convertSchemaV403ProfileForeignKeyToV410(SQLiteDatabase database, String tableName, int oldProfileId, int newProfileId, int newAccountId)
    {
        boolean result = false;

        String whereClause = "ProfileId = ?";

        ContentValues newRowValues = new ContentValues();
        newRowValues.put("ProfileId", newProfileId);
        newRowValues.put("AccountId", newAccountId);

        String[] whereArgs = new String[] { Integer.toString(oldProfileId) };

        try
        {
            database.update(tableName, newRowValues, whereClause, whereArgs);
            result = true;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Converts the settings of a Profile row to a Map that can be saved with an account in the Account table.
     * @param useAllPhotosInCameraRoll  If true, the user has stated that all photos shall be saved in the gallery
     * @param originalAttachmentResize  If true, the user has stated that original attachment resize is on
     * @param autoRefreshInMinutes      Sets the lookup time entry option to "always" or a given time entry option
     * @param allowDownloadFromCellular If true, the user has stated that they want to allow downloading of attachments using data over cellular
     * @param autoDownloadAttachments   Indicates, if a user wants to download the attachments automatically.
     * @return A Map object that contains key/value pairs representing the settings
     */
    public static Map<String,Object> convertV403ProfileSettingsToDictionary(boolean useAllPhotosInCameraRoll, boolean originalAttachmentResize, int autoRefreshInMinutes, boolean allowDownloadFromCellular, int autoDownloadAttachments)
    {
        Map<String,Object> result = new HashMap<String,Object>();

        // The ".V403." prefix keeps these keys apart from any other keys stored in the account's
        // Data JSON.
        result.put(".V403.SavePhotosToGallery", useAllPhotosInCameraRoll);
        result.put(".V403.AttachmentResized", originalAttachmentResize);
        result.put(".V403.AutoRefreshTasksInMinutes", autoRefreshInMinutes);
        result.put(".V403.UseMeteredNetworks", allowDownloadFromCellular);
        result.put(".V403.TaskAttachmentsAutoDownload", autoDownloadAttachments);

        return result;
    }

    /**
     * Gets all the SourceId where the ProfileId is the specified value.
     * @param database The database object
     * @param profileId Gets only the sources for the specified profile
     * @return A List<Map<String,Object>> where the keys are Id, SourceId, Name, Version
     */
    public static List<Map<String,Object>> getSourceForSchemaV403(SQLiteDatabase database, int profileId)
    {
        List<Map<String,Object>> result = new ArrayList<Map<String,Object>>();

        // profileId is an int, so formatting it into the SQL cannot change the statement.
        String query = String.format(Locale.ENGLISH, "SELECT Id, SourceId, Name, NFVersion FROM DbCachedSource WHERE ProfileId = %d", profileId);
        Cursor cursor = null;
        try
        {
            cursor = database.rawQuery(query, null);
            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    Map<String,Object> source = new HashMap<>();
                    source.put("Id", cursor.getInt(0));
                    source.put("SourceId", cursor.getString(1));
                    source.put("Name", cursor.getString(2));
                    // The stored key is "Version", read from the NFVersion column. Callers must
                    // use "Version".
                    source.put("Version", cursor.getString(3));
                    result.add(source);
                }
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Get a list of colors of all existing accounts matching the sourceIds
     * @param database The database handle
     * @param existingV403SourceRows List of existing sources
     * @return The list of colors currently associated with a specific 4.0.3 profile with BelderoLive authentication type
     */
    public static List<String> getExistingColorsForV403ProfileWithBelderoLiveAuthenticationType(SQLiteDatabase database, List<Map<String, Object>> existingV403SourceRows)
    {
        List<String> result = new ArrayList<>();
        List<String> sourceIdSQL = new ArrayList<String>();

        for (Map<String,Object> sourceRow : existingV403SourceRows)
        {
            // Source ids are inlined into the IN list as quoted literals, so quotes inside them
            // must be escaped.
            String sourceId = StringExtensions.escapeSqlCharacters((String)sourceRow.get("SourceId"));
            sourceIdSQL.add(String.format(Locale.ENGLISH,"'%s'", sourceId));
        }

        String query = String.format(Locale.ENGLISH, "SELECT Color FROM DbAccount WHERE SourceId IN (%s)",
                StringUtils.join(sourceIdSQL, ","));

        Cursor cursor = null;

        try
        {
            cursor = database.rawQuery(query, null);
            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    result.add(cursor.getString(0));
                }
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Creates a single account based on a profile in schema v4.0.3.
     * @param context The application context.
     * @param database A reference to the database used by the local storage
     * @param newProfileId The profile Id in the new structure
     * @param url The Url
     * @param username The username to use in Corporate or Office365 authentication
     * @param etag The etag from the filters service
     * @param authenticationTypeV403 The authentication type in schema v4.0.3
     * @param authenticationIdentity The user email address in Corporate, Office365 or BelderoLive authentication
     * @param brandingFiltersLastUpdated The branding filters last updated
     * @param sourceId The sourceId to use
     * @param serviceVersion The service version to set
     * @param O365Url The Office 365 URL
     * @param O365UserId The Office 365 user id
     * @param settings A key/value pair object representing the new settings
     * @param accountIndex The account index to allow for a unique nick name to be assigned to the account
     * @param existingV403Sources The full list of existing V403 sources for the profile being upgraded
     * @return Returns the id of the new account, otherwise 0
     */
    public static int createSchemaV410AccountBasedOnSchemaV403Profile(Context context, SQLiteDatabase database, int newProfileId, String url, String username, String etag, int authenticationTypeV403, String authenticationIdentity, Date brandingFiltersLastUpdated, String sourceId, String serviceVersion, String O365Url, String O365UserId, Map<String,Object> settings, int accountIndex, List<Map<String, Object>> existingV403Sources) {
        int result = 0;

        // The static field is overwritten on every call. It is resolved from the application
        // context, not the context passed in.
        databaseStorageHelperExtensionsUpgradeEntryPoint = EntryPointAccessors.fromApplication(context.getApplicationContext(),
                DatabaseStorageHelperExtensionsUpgradeEntryPoint.class);
        IColorHelper colorHelper = databaseStorageHelperExtensionsUpgradeEntryPoint.colorHelper();
        IJsonHelper jsonHelper = databaseStorageHelperExtensionsUpgradeEntryPoint.jsonHelper();

        // Map the authentication types to the new values
        int authenticationType = convertSchemaV403AuthenticationTypeToV410(authenticationTypeV403, authenticationIdentity);

        // Get the display name
        String displayName = generateDefaultDisplayNameForAccount(authenticationType, accountIndex);

        // Pick a color not already used by the existing accounts
        String color = colorHelper.getColorExcept(getExistingColorsForV403ProfileWithBelderoLiveAuthenticationType(database, existingV403Sources));

        String displayUrl = null;

        // If the profile is Office 365 use the O365 email
        if (authenticationType == 2)
        {
            username = O365UserId;
            displayUrl = O365Url;
        }

        ContentValues values = new ContentValues();
        values.put("ProfileId", newProfileId);
        values.put("Url", url);
        values.put("DisplayUrl", displayUrl);
        values.put("UserName", username);
        values.put("Etag", etag);
        values.put("AuthenticationType", authenticationType);
        values.put("AuthenticationIdentity", authenticationIdentity);
        values.put("DisplayName", displayName);
        values.put("Color", color);
        values.put("CorporateBrandingFiltersLastUpdated", DateExtensions.toString(brandingFiltersLastUpdated));
        values.put("Enabled", true);
        values.put("SourceId", sourceId);
        values.put("ServiceVersion", serviceVersion);
        // The settings map is stored as JSON in the Data column. It holds the ".V403."-prefixed
        // keys, or null when the profile was created as a row.
        values.put("Data", jsonHelper.serializeObject(settings, new TypeToken<Map<String, Object>>(){}.getType()));

        try
        {
            // The row id is a long narrowed to int. On SQLException the result stays 0, which
            // callers receive as the account id.
            result = (int)database.insertOrThrow("DbAccount", null, values);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Generates a default display name for an account.
     * @param authenticationType The authentication type used by the account.
     * @param accountIndex The account index to allow for a unique nick name to be assigned to the account
     * @return The default display name
     */
    public static String generateDefaultDisplayNameForAccount(int authenticationType, int accountIndex)
    {

        String baseName;

        // Types 0 and 3 both fall to the base name "Corporate".
        if (authenticationType == 1)
        {
            baseName = "Microsoft";
        }
        else if (authenticationType == 2)
        {
            baseName = "Office 365";
        }
        else
        {
            baseName = "Corporate";
        }

        // If there are existing accounts - make the name unique
        int nextIndex = accountIndex;
        // Index 0 returns the base name only. Index n returns the base name with n + 1, so index 1
        // gives "Microsoft 2".
        if (nextIndex > 0)
        {
            return String.format(Locale.ENGLISH, "%s %d", baseName, (nextIndex + 1));
        }
        else
        {
            return baseName;
        }
    }

    /**
     * Creates a record in the DbProfile table.
     * @param database A reference to the database used by the local storage
     * @param email The email address assigned to the profile.
     * @param pinHashed The hashed pin to use to access the profile.
     * @param attemptsRemaining The number of pin entry attempts remaining before logout due to invalid pin.
     * @param telemetryOptOut If the user has opted out of telemetry
     * @param useAllPhotosInCameraRoll If the user wishes to save all photos to the gallery
     * @param originalAttachmentResize If the user has selected original attachment sizes for download
     * @param autoRefreshInterval The auto refresh interval setting for the profile
     * @param allowDownloadFromCellular If the user wishes to allow downloads from cellular networks
     * @param lastTasksSync The last task sync time
     * @param autoDownloadAttachments If the user wishes to auto download attachments for tasks
     * @return Returns the id of the new table record, otherwise 0
     */
    public static int createSchemaV410Profile(SQLiteDatabase database, String email, String pinHashed, int attemptsRemaining, boolean telemetryOptOut, boolean useAllPhotosInCameraRoll, boolean originalAttachmentResize, int autoRefreshInterval,boolean allowDownloadFromCellular, Date lastTasksSync, int autoDownloadAttachments) {
        int result = 0;
        ContentValues values = new ContentValues();
        values.put("Email", email);
        values.put("PinHashed", pinHashed);
        values.put("NumberOfAttemptsRemaining", attemptsRemaining);
        values.put("TelemetryOptOut", telemetryOptOut);
        values.put("SavePhotosToGallery", useAllPhotosInCameraRoll);
        values.put("AttachmentResized", originalAttachmentResize);
        values.put("AutoRefreshTasksInMinutes", autoRefreshInterval);
        values.put("UseMeteredNetworks", allowDownloadFromCellular);
        // TasksLastViewed takes the formatted last sync date passed in.
        values.put("TasksLastViewed", DateExtensions.toString(lastTasksSync));
        values.put("TaskAttachmentsAutoDownload", autoDownloadAttachments);

        try {
            // Returns the new row id as int, or 0 when the insert throws.
            result = (int) database.insertOrThrow("DbProfile", null, values);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Updates a legacy file system folder to the new structure.
     * @param database A reference to the database used by the local storage
     * @param localStorageHelper An implementation of ILocalStorageHelper
     * @param tableName The table containing the items to move
     * @param dbItemType The item type
     * @param oldDirectoryPath The old directory path
     * @param newDirectoryPath The new directory path
     * @param newProfileId The new profile Id
     * @param newAccountId The new account Id
     * @return Returns true
     */
    public static boolean moveFileSystemV403ItemInstancesToV410 (SQLiteDatabase database, ILocalStorageHelper localStorageHelper, String tableName, int dbItemType,
                                                                 String oldDirectoryPath, String newDirectoryPath, int newProfileId, int newAccountId)
    {
        // Only folder names that parse as integers are treated as item ids. Other folders stay at
        // the old path and are cleaned up, or not, by the caller's delete-if-empty steps.
        List<String> directories = localStorageHelper.getFolderNamesForLocalPath(oldDirectoryPath);

        // Get a list of all integer id formatted objects in the SQL syntax of ('xxx', 'yyy', 'zzz')
        List<String> directoryIds = new ArrayList<String>();

        for (String directory : directories)
        {
            NTXInteger id = new NTXInteger();
            if (NTXInteger.Companion.tryParse(directory, id))
            {
                // The ids are inlined into the IN list, so they are quoted and escaped like string
                // literals.
                directoryIds.add(String.format(Locale.ENGLISH,"'%s'",StringExtensions.escapeSqlCharacters(directory)));
            }
        }

        // If no items are to be kept - simply delete the folder
        if (directoryIds.size() == 0)
        {
            localStorageHelper.deleteLocalFolder(oldDirectoryPath);
        }

        // Create the path
        localStorageHelper.createLocalFolder(newDirectoryPath);

        // Matching the profile & account and the dbItem Id to the legacy folder structure
        String query = String.format(Locale.ENGLISH, "SELECT Id FROM %s WHERE ProfileId = %s AND AccountId = %s AND Type = %s AND Id IN (%s)",
                tableName, Integer.toString(newProfileId), Integer.toString(newAccountId), Integer.toString(dbItemType), StringUtils.join(directoryIds, ","));

        Cursor cursor = null;

        try
        {
            cursor = database.rawQuery(query, null);
            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    localStorageHelper.moveLocal(String.format(Locale.ENGLISH,"%s/%d", oldDirectoryPath, (long)cursor.getInt(0)),
                                                 String.format(Locale.ENGLISH,"%s/%d", newDirectoryPath, (long)cursor.getInt(0)));
                }
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }

        // Always returns true, whatever happened to the folders or the query.
        return true;
    }

    /**
     * Moves files from the v4.0.3 era Forms, Tasks, Resources and Definitions for a single account to the v4.1.0 structure.
     * @param database A reference to the database used by the local storage
     * @param localStorageHelper An implementation of ILocalStorageHelper
     * @param oldProfileId The old Profile Id
     * @param newProfileId The new Profile Id
     * @param newAccountId The new Account Id
     * @param onlySourceId The SourceId of the only source for this account.
     * @param folderAlreadyMoved True to indicate the folder has already been moved as multiple sources exist.
     * @return Returns true
     */
    public static boolean moveFileSystemV403ProfileWithMultipleSourceToV410Account(SQLiteDatabase database, ILocalStorageHelper localStorageHelper, int oldProfileId, int newProfileId, int newAccountId, String onlySourceId, boolean folderAlreadyMoved)
    {
        String oldProfileDirectory = String.format(Locale.ENGLISH,"Data/%d",oldProfileId);
        String oldProfileDirectoryRenamed = String.format(Locale.ENGLISH,"Data/v403.%d",oldProfileId);

        // If no old profile folder exists - or the renamed folder is missing once it was already moved - there is nothing to move
        if (!(folderAlreadyMoved == false && localStorageHelper.existsLocal(oldProfileDirectory)) && !(folderAlreadyMoved == true && localStorageHelper.existsLocal(oldProfileDirectoryRenamed)))
        {
            return true;
        }

        // Rename the old profile directory
        if (localStorageHelper.existsLocal(oldProfileDirectory) && !localStorageHelper.existsLocal(oldProfileDirectoryRenamed))
        {
            localStorageHelper.moveLocal(oldProfileDirectory, oldProfileDirectoryRenamed);
        }

        // Create a new folder structure
        localStorageHelper.createLocalFolder(String.format(Locale.ENGLISH,"Data/%d", newProfileId));
        localStorageHelper.createLocalFolder(String.format(Locale.ENGLISH,"Data/%d/%d",newProfileId, newAccountId));

        {
            // Migrate forms - if any exist
            String oldFormPath = String.format(Locale.ENGLISH,"%s/Forms", oldProfileDirectoryRenamed);
            // Forms and Tasks share the DbCachedFormInstance table and are told apart by the Type
            // value passed (1 or 2).
            String newFormPath = String.format(Locale.ENGLISH,"Data/%d/%d/Forms", newProfileId, newAccountId);
            moveFileSystemV403ItemInstancesToV410(database, localStorageHelper, "DbCachedFormInstance", 1, oldFormPath, newFormPath, newProfileId, newAccountId);
        }

        {
            // Migrate tasks - if any exist
            String oldTaskPath = String.format(Locale.ENGLISH,"%s/Tasks",oldProfileDirectoryRenamed);
            String newTaskPath = String.format(Locale.ENGLISH,"Data/%d/%d/Tasks",newProfileId, newAccountId);
            moveFileSystemV403ItemInstancesToV410(database, localStorageHelper, "DbCachedFormInstance", 2, oldTaskPath, newTaskPath, newProfileId, newAccountId);
        }

        // Migrate resources - if any exist
        String oldResourcePath = String.format(Locale.ENGLISH,"%s/Resources/%s", oldProfileDirectoryRenamed, onlySourceId);
        String newResourcePath = String.format(Locale.ENGLISH,"Data/%d/%d/Resources",newProfileId, newAccountId);
        if (localStorageHelper.existsLocal(oldResourcePath))
        {
            localStorageHelper.moveLocal(oldResourcePath, newResourcePath);
            deleteAllCachedImages(localStorageHelper, newResourcePath);
        }

        // Move Definitions
        String oldDefintionsPath = String.format(Locale.ENGLISH,"%s/%s/Definitions", oldProfileDirectoryRenamed, onlySourceId);
        String newDefinitionsPath = String.format(Locale.ENGLISH,"Data/%d/%d/Definitions",newProfileId, newAccountId);
        if (localStorageHelper.existsLocal(oldDefintionsPath))
        {
            localStorageHelper.moveLocal(oldDefintionsPath, newDefinitionsPath);
        }

        // Clean up old folders (if empty!)
        localStorageHelper.deleteLocalFolderOnlyIfEmpty(String.format(Locale.ENGLISH,"%s/Forms", oldProfileDirectoryRenamed), true);
        localStorageHelper.deleteLocalFolderOnlyIfEmpty(String.format(Locale.ENGLISH,"%s/Tasks", oldProfileDirectoryRenamed), true);

        // Clean up old Resources folder
        localStorageHelper.deleteLocalFolderOnlyIfEmpty(String.format(Locale.ENGLISH,"%s/Resources", oldProfileDirectoryRenamed), true);

        // Clean up old Definitions source folder
        localStorageHelper.deleteLocalFolderOnlyIfEmpty(String.format(Locale.ENGLISH,"%s/%s", oldProfileDirectoryRenamed, onlySourceId), true);

        // Clean up old profile folder
        localStorageHelper.deleteLocalFolderOnlyIfEmpty(oldProfileDirectoryRenamed, true);

        return true;
    }

    /**
     * Deletes all cached image files (Img_*) in the resource directory.
     * @param localStorageHelper An implementation of ILocalStorageHelper
     * @param resourceDirectory The Resources folder to search
     */
    public static void deleteAllCachedImages(ILocalStorageHelper localStorageHelper, String resourceDirectory)
    {
        // Get a list of all files
        List<String> fileList = localStorageHelper.getFilesForLocalPath(resourceDirectory, "Img_*");

        // Delete each cached image
        for (String file : fileList)
        {
            String path = String.format(Locale.ENGLISH, "%s/%s", resourceDirectory, file);
            localStorageHelper.deleteLocalFolder(path);
        }
    }

    /**
     * Moves files from the v4.0.3 era Forms, Tasks, Resources and Definitions for a single account to the v4.1.0 structure.
     * @param localStorageHelper An implementation of ILocalStorageHelper
     * @param oldProfileId The old Profile Id
     * @param newProfileId The new Profile Id
     * @param newAccountId The new Account Id
     * @param onlySourceId The SourceId of the only source for this account.
     * @return Returns true
     */
    public static boolean moveFileSystemV403ProfileWithSingleSourceToV410Account(ILocalStorageHelper localStorageHelper, int oldProfileId, int newProfileId, int newAccountId, String onlySourceId)
    {
        // Renames the Data/ID folder to ensure we do not process the same profile twice...
        String oldProfileDirectory = String.format(Locale.ENGLISH,"Data/%d",oldProfileId);
        String oldProfileDirectoryRenamed = String.format(Locale.ENGLISH,"Data/v403.%d",oldProfileId);

        // If no old profile folder exists - skip this step
        if (!localStorageHelper.existsLocal(oldProfileDirectory))
        {
            return true;
        }

        // Rename the old profile directory
        localStorageHelper.moveLocal(oldProfileDirectory, oldProfileDirectoryRenamed);

        // New profile folder
        String newProfileDirectory = String.format(Locale.ENGLISH,"Data/%d",newProfileId);

        // New account folder
        String newAccountDirectory = String.format(Locale.ENGLISH,"Data/%d/%d",newProfileId, newAccountId);

        // Create the new profile folder
        localStorageHelper.createLocalFolder(newProfileDirectory);

        // Move the renamed folder to the new account location
        localStorageHelper.moveLocal(oldProfileDirectoryRenamed, newAccountDirectory);

        // Migrate resources - if any exist
        String oldResourceDirectory = String.format(Locale.ENGLISH,"%s/Resources", newAccountDirectory);
        String existingResourceSourcePath = String.format(Locale.ENGLISH,"%s/Resources/%s", newAccountDirectory, onlySourceId);

        if (localStorageHelper.existsLocal(oldResourceDirectory))
        {
            // Delete the resources folder if there are no resources for the sourceid
            if (localStorageHelper.existsLocal(existingResourceSourcePath))
            {
                // Create a temporary folder
                String tmpResourceDirectory = String.format(Locale.ENGLISH,"%s/tmp_Resources",newAccountDirectory);
                String newResourceSourcePath = String.format(Locale.ENGLISH,"%s/%s",tmpResourceDirectory, onlySourceId);

                // Move the Resources folder to the temporary folder
                localStorageHelper.moveLocal(oldResourceDirectory, tmpResourceDirectory);

                // Move the source Id folder to the Resources folder
                localStorageHelper.moveLocal(newResourceSourcePath, oldResourceDirectory);

                // Clean up temporary folder
                localStorageHelper.deleteLocalFolder(tmpResourceDirectory);
                deleteAllCachedImages(localStorageHelper, oldResourceDirectory);
            }
            else
            {
                // No subfolder exists for this source, so the whole Resources folder is removed.
                localStorageHelper.deleteLocalFolder(oldResourceDirectory);
            }
        }

        // Move Definitions (could be null for a given source)
        String oldDefintionsPath = String.format(Locale.ENGLISH,"%s/%s/Definitions", newAccountDirectory, onlySourceId);
        String newDefinitionsPath = String.format(Locale.ENGLISH,"%s/Definitions",newAccountDirectory);

        // If the definitions path exists - move it
        if (localStorageHelper.existsLocal(oldDefintionsPath))
        {
            localStorageHelper.moveLocal(oldDefintionsPath, newDefinitionsPath);

            // Clean up old sourceIds folder
            String sourceIdPath = String.format(Locale.ENGLISH,"%s/%s", newAccountDirectory, onlySourceId);
            localStorageHelper.deleteLocalFolder(sourceIdPath);
        }

        // Clean up old sourceId folder
        String sourceIdPath = String.format(Locale.ENGLISH,"%s/%s",newAccountDirectory, onlySourceId);
        // This runs even when no Definitions folder existed, so the leftover source folder is
        // always removed.
        localStorageHelper.deleteLocalFolder(sourceIdPath);

        return true;
    }

    /**
     * Renames SQL tables between schema updates
     * @param database A reference to the database used by the local storage
     * @param tableName The name of the table
     * @param tempTableName The temporary name of the table
     * @return Returns true if successful, otherwise false.
     */
    public static boolean renameTable(SQLiteDatabase database, String tableName, String tempTableName)
    {
        // Table names cannot be bound as SQL parameters, so they are formatted into the statement.
        // Callers must pass plain identifiers.
        String query = String.format(Locale.ENGLISH, "ALTER TABLE %s RENAME TO %s", tableName, tempTableName);

        try
        {
            database.execSQL(query);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes rows of data in a SQL table
     * @param database A reference to the database used by the local storage
     * @param tableName The name of the table
     * @return Returns true if successful, otherwise false.
     */
    public static boolean deleteRows(SQLiteDatabase database, String tableName)
    {
        try
        {
            // Passing a null where clause deletes every row. Unlike the other helpers, any
            // Exception gives false here.
            database.delete(tableName, null, null);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes rows of data in a SQL table where profile and source id match
     * @param database A reference to the database used by the local storage
     * @param tableName The name of the table
     * @param profileId the matching profile id
     * @param sourceId the matching source id
     * @return Returns true if successful, otherwise false.
     */
    public static boolean deleteRowsByProfileAndSourceIdForeignKey(SQLiteDatabase database, String tableName, int profileId, String sourceId)
    {
        String whereClause = "ProfileId = ? AND SourceId = ?";
        String[] whereArgs = new String[] { Integer.toString(profileId), sourceId };

        try
        {
            database.delete(tableName, whereClause, whereArgs);
            return true;
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes rows of data in a SQL table
     * @param database A reference to the database used by the local storage
     * @param tableName The name of the table
     * @param profileId The profileId to use to delete
     * @return Returns true if successful, otherwise false.
     */
    public static boolean deleteRowsByProfileKey(SQLiteDatabase database, String tableName, int profileId) {
        // Matches the Id column. For DbProfile_Temp that is the old profile id.
        String whereClause = "Id = ?";

        String[] whereArgs = new String[]{Integer.toString(profileId)};

        try {
            database.delete(tableName, whereClause, whereArgs);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes a SQL table
     * @param database A reference to the database used by the local storage
     * @param tableName The name of the table
     * @return Returns true if successful, otherwise false.
     */
    public static boolean deleteTable(SQLiteDatabase database, String tableName)
    {
        // There is no IF EXISTS, so dropping a missing table gives false.
        String query = String.format(Locale.ENGLISH, "DROP TABLE %s", tableName);

        try
        {
            database.execSQL(query);
            return true;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Deletes all V403 credentials from the secure store for the specified profile.
     * @param oldProfileId The profile identifier for the account using V403 schema profile.
     * @return Returns true
     */
    public static boolean deleteSecureStoreV403Credentials(int oldProfileId)
    {
        // Mode 0 is MODE_PRIVATE. This is the single merged secure store written by
        // upgradeV403SecureStoreFromMultipleFilesToSingleFile.
        SharedPreferences prefs = BelderoApp.getAppContext().getSharedPreferences("com.beldero.android.app.securestore", 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(String.format(Locale.ENGLISH,"%d.Token", oldProfileId));
        editor.remove(String.format(Locale.ENGLISH,"%d.UserName", oldProfileId));
        // commit is synchronous, so the keys are gone before this method returns.
        editor.commit();
        return true;
    }

    /**
     * Copies V403 credentials from the old secure store keys to the new ones.
     * @param oldProfileId The profile identifier for the account using V403 schema profile.
     * @param newProfileId The profile identifier for the new account.
     * @param newAccountId The account identifier for the new account.
     * @return Returns true
     */
    public static boolean copySecureStoreV403CredentialsToV410(int oldProfileId, int newProfileId, int newAccountId)
    {
        String keyTokenOld = String.format(Locale.ENGLISH,"%d.Token", oldProfileId);
        String keyUserNameOld = String.format(Locale.ENGLISH,"%d.UserName", oldProfileId);
        // New keys add the account id. For example, old "5.Token" is copied to "12.30.Token" for
        // new profile 12 and account 30.
        String keyTokenNew = String.format(Locale.ENGLISH,"%d.%d.Token", newProfileId, newAccountId);
        String keyUserNameNew = String.format(Locale.ENGLISH,"%d.%d.UserName", newProfileId, newAccountId);

        SharedPreferences securePrefs = BelderoApp.getAppContext().getSharedPreferences("com.beldero.android.app.securestore", 0);
        SharedPreferences.Editor securePrefsEditor = securePrefs.edit();

        // Credentials
        String token = securePrefs.getString(keyTokenOld, null);
        String userName = securePrefs.getString(keyUserNameOld, null);

        // Add credentials to new settings
        securePrefsEditor.putString(keyTokenNew, token);
        securePrefsEditor.putString(keyUserNameNew, userName);

        securePrefsEditor.commit();
        return true;
    }

    /**
     * Moves the form definition JSON stored in the DbCachedFormDefinition table to files.
     * @param database A reference to the database used by the local storage
     * @param localStorageHelper An implementation of ILocalStorageHelper
     */
    public static void upgradeDatabaseSchemaV401ToV402(SQLiteDatabase database, ILocalStorageHelper localStorageHelper)
    {
        String[] columns = new String[]{"Id", "Json", "ProfileId", "SourceId"};

        // A null database means there is nothing to migrate.
        if (database == null)
        {
            return;
        }

        Cursor cursor = null;

        try
        {
            cursor = database.query("DbCachedFormDefinition", columns, null, null, null, null, null);
            if (cursor.getCount() > 0)
            {
                ContentValues newRowValues = new ContentValues();
                newRowValues.putNull("Json");

                while (cursor.moveToNext())
                {
                    try
                    {
                        int definitionId = cursor.getInt(0);
                        String json = cursor.getString(1);
                        int profileId = cursor.getInt(2);
                        String sourceId = cursor.getString(3);

                        String fileName = String.format(Locale.ENGLISH, "%d", definitionId);
                        // Files go under /Data/<profileId>/<sourceId>/Definitions/<definitionId>,
                        // using the pre-account layout.
                        String directoryPath = String.format(Locale.ENGLISH, "/Data/%d/%s/Definitions", profileId, sourceId);
                        String filePath = String.format(Locale.ENGLISH, "%s/%s", directoryPath, fileName);

                        // Write the JSON to the definition file
                        if (json != null)
                        {
                            // Any existing file is removed before the JSON is written to the same
                            // path.
                            localStorageHelper.deleteFileAsync(filePath);
                            localStorageHelper.writeFile(directoryPath, fileName, json);
                        }

                        // Clear the JSON column
                        database.update("DbCachedFormDefinition", newRowValues, "Id = ?", new String[]{Integer.toString(definitionId)});
                    }
                    catch (Exception e){}
                }

                // Remove the definitions whose JSON could not be cleared
                try
                {
                    // A row whose write or update threw still holds its JSON, so it is deleted
                    // here. SQLite column names are case-insensitive, so JSON is the Json column.
                    database.delete("DbCachedFormDefinition", "JSON IS NOT NULL", null);
                }
                catch (Exception e){}
            }
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
    }

    /**
     * Upgrades the v4.0.3 profiles and sources to v4.1.0 profiles and accounts, including the file system and the stored credentials.
     * @param context The application context.
     * @param databaseStorageHelper The database storage helper
     * @param database A reference to the database used by the local storage
     * @param localStorageHelper An implementation of ILocalStorageHelper
     * @param configService The current config settings
     */
    public static void upgradeDatabaseSchemaV403ToV410(Context context, IDatabaseStorageHelper databaseStorageHelper, SQLiteDatabase database, ILocalStorageHelper localStorageHelper, IConfigService configService)
    {
        // Add the AccountId column to all tables referencing a profile
        databaseStorageHelper.createNewTableColumn(database, "DBCachedFormDefinition", "AccountId", "INTEGER", "NOT NULL DEFAULT 0");
        databaseStorageHelper.createNewTableColumn(database, "DbCachedFormInstance", "AccountId", "INTEGER", "NOT NULL DEFAULT 0");
        databaseStorageHelper.createNewTableColumn(database, "DbCachedListLookupList", "AccountId", "INTEGER", "NOT NULL DEFAULT 0");
        databaseStorageHelper.createNewTableColumn(database, "DbCachedPeople", "AccountId", "INTEGER", "NOT NULL DEFAULT 0");
        databaseStorageHelper.createNewTableColumn(database, "DbCachedImage", "AccountId", "INTEGER", "NOT NULL DEFAULT 0");
        databaseStorageHelper.createNewTableColumn(database, "DbQueue", "AccountId", "INTEGER", "NOT NULL DEFAULT 0");
        databaseStorageHelper.createNewTableColumn(database, "DbCachedListLookupFormReference", "AccountId", "INTEGER", "NOT NULL DEFAULT 0");

        // Keep the old profiles in a temporary table while the new tables are created
        renameTable(database, "DbProfile", "DbProfile_Temp");

        try
        {
            database.execSQL("CREATE TABLE IF NOT EXISTS DbProfile (Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Email VARCHAR COLLATE NOCASE, PinHashed VARCHAR, NumberOfAttemptsRemaining INTEGER, TelemetryOptOut BOOL NOT NULL DEFAULT 0, SavePhotosToGallery BOOL NOT NULL DEFAULT 1, AttachmentResized BOOL NOT NULL DEFAULT 1, AutoRefreshTasksInMinutes INTEGER, UseMeteredNetworks BOOL NOT NULL DEFAULT 1, TasksLastViewed DATETIME, TaskAttachmentsAutoDownload INTEGER NOT NULL DEFAULT 0)");
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        try
        {
            database.execSQL("CREATE TABLE IF NOT EXISTS DbAccount (Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ProfileId INTEGER NOT NULL, Url VARCHAR NOT NULL COLLATE NOCASE, DisplayUrl VARCHAR COLLATE NOCASE, UserName VARCHAR COLLATE NOCASE, AuthenticationIdentity VARCHAR COLLATE NOCASE, ServiceVersion VARCHAR, AuthenticationType INTEGER, SourceId VARCHAR, Enabled BOOL NOT NULL DEFAULT 1, CorporateBrandingFiltersLastUpdated DATETIME, DisplayName VARCHAR, Color VARCHAR, Etag VARCHAR COLLATE NOCASE, Data VARCHAR COLLATE NOCASE, ErrorMessage VARCHAR COLLATE NOCASE)");
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        try
        {
            database.execSQL("CREATE TABLE IF NOT EXISTS DbAccount (Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, ProfileId INTEGER NOT NULL, Url VARCHAR NOT NULL COLLATE NOCASE, DisplayUrl VARCHAR COLLATE NOCASE, UserName VARCHAR COLLATE NOCASE, AuthenticationIdentity VARCHAR COLLATE NOCASE, ServiceVersion VARCHAR, AuthenticationType INTEGER, SourceId VARCHAR, Enabled BOOL NOT NULL DEFAULT 1, CorporateBrandingFiltersLastUpdated DATETIME, DisplayName VARCHAR, Color VARCHAR, Etag VARCHAR COLLATE NOCASE, Data VARCHAR COLLATE NOCASE, ErrorMessage VARCHAR COLLATE NOCASE)");
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        try
        {
            // Cached people are dropped before migration, so the later DbCachedPeople foreign-key
            // rewrites match no rows.
            database.execSQL("delete from DbCachedPeople");
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }

        if (!UnitTestHelper.INSTANCE.isUnitTestRunning())
        {
            // The preference files must be merged before CurrentLoggedInProfile is read below.
            // Otherwise the logged-in profile would read as 0. Unit tests skip the merge and read
            // whatever the single file already holds.
            upgradeV403SecureStoreFromMultipleFilesToSingleFile(configService);
            upgradeV403SharedPreferencesFromMultipleFilesToSingleFile(configService);
        }

        SharedPreferences sharedPreferences = context.getSharedPreferences("com.beldero.android.app.preferences", 0);
        int currentLoggedInProfileId = sharedPreferences.getInt("CurrentLoggedInProfile", 0);

        Cursor cursor = null;

        try
        {
            // Ascending order gives the new profiles and accounts ids in the same order as the old
            // profiles.
            cursor = database.rawQuery("SELECT Id, Email, PinHashed, NumberOfAttemptsRemaining, IsTelemetryOptOut, SavePhotosToGallery, AttachmentResized, AutoRefreshTasksInMinutes, UseMeteredNetworks, TasksLastViewed, TaskAttachmentsAutoDownload, Url, UserName, AuthenticationType, BelderoLiveIdentity, ETag, FiltersLastUpdated, O365Url, O365UserId FROM DBProfile_Temp ORDER BY Id ASC",
                    null);

            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    int oldProfileId = cursor.getInt(0);
                    String email = cursor.getString(1);
                    String pinHashed = cursor.getString(2);
                    int attemptsRemaining = cursor.getInt(3);
                    boolean telemetryOptOut = cursor.getInt(4) > 0;
                    boolean savePhotosToGallery = cursor.getInt(5) > 0;
                    boolean attachmentResized = cursor.getInt(6) > 0;
                    int autoRefreshInMinutes = cursor.getInt(7);
                    boolean useMeteredNetworks = cursor.getInt(8) > 0;
                    Date tasksLastViewed = DateExtensions.tryParseDate(cursor.getString(9));
                    int taskAttachmentsAutoDownload = cursor.getInt(10);

                    int newProfileId;
                    Map<String, Object> settings;

                    // A profile without a pin that is not logged in gets no new profile - its settings are kept with the accounts
                    if (oldProfileId != currentLoggedInProfileId && StringExtensions.isNullOrEmpty(pinHashed))
                    {
                        settings = convertV403ProfileSettingsToDictionary(savePhotosToGallery, attachmentResized, autoRefreshInMinutes, useMeteredNetworks, taskAttachmentsAutoDownload);
                        newProfileId = 0;
                    }
                    else
                    {
                        newProfileId = createSchemaV410Profile(database, email, pinHashed, attemptsRemaining, telemetryOptOut, savePhotosToGallery, attachmentResized, autoRefreshInMinutes, useMeteredNetworks, tasksLastViewed, taskAttachmentsAutoDownload);

                        // Keep the session on the new profile
                        if (oldProfileId == currentLoggedInProfileId)
                        {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putInt("CurrentLoggedInProfile", newProfileId);
                            editor.commit();
                        }
                        // Accounts of a profile that does exist get no settings map, because the
                        // settings live in the new DbProfile row.
                        settings = null;
                    }

                    String url = cursor.getString(11);
                    String userName = cursor.getString(12);
                    int authenticationTypeV403 = cursor.getInt(13);
                    String authenticationIdentity = cursor.getString(14);
                    String etag = cursor.getString(15);
                    Date filtersLastUpdated = DateExtensions.tryParseDate(cursor.getString(16));
                    String o365Url = cursor.getString(17);
                    String o365UserId = cursor.getString(18);
                    int authenticationType = convertSchemaV403AuthenticationTypeToV410(authenticationTypeV403, authenticationIdentity);

                    List<Map<String, Object>> sources = getSourceForSchemaV403(database, oldProfileId);

                    // A profile without sources still gets a single account
                    if (sources.size() == 0)
                    {
                        Map<String, Object> emptySource = new HashMap<>();
                        emptySource.put("Id", 0);
                        emptySource.put("SourceId", StringExtensions.empty());
                        emptySource.put("Name", StringExtensions.empty());
                        emptySource.put("Version", "Unknown");
                        sources.add(emptySource);
                    }

                    boolean folderAlreadyMoved = false;
                    // This index is zero-based and gives unique names. The first account is named
                    // plainly, the second gets " 2", the third " 3".
                    int accountIndex = 0;

                    // Create an account for each source
                    for (Map<String, Object> source : sources)
                    {
                        String sourceId = (String) source.get("SourceId");
                        // Only authentication type 1 keeps the source id on the account. Every
                        // other type stores an empty SourceId. Because of this, the color lookup
                        // in createSchemaV410AccountBasedOnSchemaV403Profile can only see accounts
                        // of type 1.
                        String accountSourceId = authenticationType == 1 ? sourceId : StringExtensions.empty();
                        String serviceVersion = (String) source.get("Version");

                        int newAccountId = createSchemaV410AccountBasedOnSchemaV403Profile(context, database, newProfileId, url, userName, etag, authenticationTypeV403, authenticationIdentity, filtersLastUpdated, accountSourceId, serviceVersion, o365Url, o365UserId, settings, accountIndex, sources);

                        // Credentials are copied for every account of the old profile, so each
                        // account starts with the same token and user name.
                        copySecureStoreV403CredentialsToV410(oldProfileId, newProfileId, newAccountId);

                        // The placeholder added above for a profile without sources has Id 0. It
                        // still gets an account and copied credentials, but no foreign-key
                        // rewrite, no file move and no DbCachedSource delete. There is no source
                        // row to match, and no data belongs to it.
                        if (((Integer) source.get("Id")).intValue() == 0)
                        {
                            continue;
                        }

                        // Point the cached items of the source to the new account
                        convertSchemaV403ProfileAndSourceForeignKeyToV410(database, "DbCachedFormDefinition", oldProfileId, newProfileId, newAccountId, sourceId);
                        convertSchemaV403ProfileAndSourceForeignKeyToV410(database, "DbCachedFormInstance", oldProfileId, newProfileId, newAccountId, sourceId);
                        convertSchemaV403ProfileAndSourceForeignKeyToV410(database, "DbCachedListLookupList", oldProfileId, newProfileId, newAccountId, sourceId);
                        convertSchemaV403ProfileAndSourceForeignKeyToV410(database, "DbCachedPeople", oldProfileId, newProfileId, newAccountId, sourceId);
                        convertSchemaV403ProfileAndSourceForeignKeyToV410(database, "DbQueue", oldProfileId, newProfileId, newAccountId, sourceId);
                        // These tables have no SourceId, so every row of the old profile matches
                        // on the first source. After that the rows carry newProfileId and no
                        // longer match oldProfileId, unless both ids are equal. So the first
                        // source's account receives them all.
                        convertSchemaV403ProfileForeignKeyToV410(database, "DbCachedImage", oldProfileId, newProfileId, newAccountId);
                        convertSchemaV403ProfileForeignKeyToV410(database, "DbCachedListLookupFormReference", oldProfileId, newProfileId, newAccountId);

                        // With one source, the whole old profile folder becomes the account
                        // folder. With several sources, each source takes only its own items out
                        // of a shared renamed folder.
                        if (sources.size() != 1)
                        {
                            moveFileSystemV403ProfileWithMultipleSourceToV410Account(database, localStorageHelper, oldProfileId, newProfileId, newAccountId, sourceId, folderAlreadyMoved);
                        }
                        else
                        {
                            moveFileSystemV403ProfileWithSingleSourceToV410Account(localStorageHelper, oldProfileId, newProfileId, newAccountId, sourceId);
                        }

                        deleteRowsByProfileAndSourceIdForeignKey(database, "DbCachedSource", oldProfileId, sourceId);
                        accountIndex++;
                        // After the first source the old folder has been renamed to
                        // Data/v403.<id>. Later sources must look for the renamed folder, not the
                        // original.
                        folderAlreadyMoved = true;
                    }

                    // DbProfile_Temp keys its rows by Id, which is the old profile id.
                    deleteRowsByProfileKey(database, "DbProfile_Temp", oldProfileId);
                    // The old credential keys are removed only after every account of this profile
                    // has copied them.
                    deleteSecureStoreV403Credentials(oldProfileId);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }

        // Remove the remaining v4.0.3 data
        deleteRows(database, "DbCachedImage");
        // Dropping these tables removes any rows the loop did not reach, including profiles
        // skipped by an exception.
        deleteTable(database, "DbCachedSource");
        deleteTable(database, "DbProfile_Temp");
    }

    /**
     * Upgrades the secure store from multiple encrypted shared preferences files to a single shared preferences file
     * @param configService The current config settings
     * @return Returns true
     */
    public static boolean upgradeV403SecureStoreFromMultipleFilesToSingleFile(IConfigService configService)
    {
        SharedPreferences oldSharedPrefs;

        // Branded builds read a store file named after the app id. All other builds, and all unit
        // tests, read the default file.
        if (configService.isCorporateBrandingBuild() &&
                !UnitTestHelper.INSTANCE.isUnitTestRunning())
            oldSharedPrefs = BelderoApp.getAppContext().getSharedPreferences("com.beldero.android.app.securestore." + configService.getConfig().appConfig.appStudioApplicationId, Context.MODE_PRIVATE);
        else
            oldSharedPrefs = BelderoApp.getAppContext().getSharedPreferences("com.beldero.android.app.securestore.default", Context.MODE_PRIVATE);

        SharedPreferences newSharedPrefs = BelderoApp.getAppContext().getSharedPreferences("com.beldero.android.app.securestore", 0);

        SharedPreferences.Editor newSharedPreferencesEditor = newSharedPrefs.edit();

        for(Map.Entry<String,?> entry : oldSharedPrefs.getAll().entrySet())
        {
            // Every value is written back as its string form, so a non-string preference becomes a
            // string in the merged store.
            newSharedPreferencesEditor.putString(entry.getKey(), entry.getValue().toString());
        }

        // Register the changes
        newSharedPreferencesEditor.commit();

        return true;
    }

    /**
     * Upgrades the shared preferences from multiple files to a single shared preferences file
     * @param configService The current config settings
     * @return Returns true
     */
    public static boolean upgradeV403SharedPreferencesFromMultipleFilesToSingleFile(IConfigService configService)
    {
        SharedPreferences oldSharedPrefs;

        if (configService.isCorporateBrandingBuild() &&
                !UnitTestHelper.INSTANCE.isUnitTestRunning()) {
            oldSharedPrefs = BelderoApp.getAppContext().getSharedPreferences("com.beldero.android.app.preferences." + configService.getConfig().appConfig.appStudioApplicationId, Context.MODE_PRIVATE);
        }else
            oldSharedPrefs = BelderoApp.getAppContext().getSharedPreferences("com.beldero.android.app.preferences.default", Context.MODE_PRIVATE);

        SharedPreferences newSharedPrefs = BelderoApp.getAppContext().getSharedPreferences("com.beldero.android.app.preferences", 0);

        SharedPreferences.Editor newSharedPreferencesEditor = newSharedPrefs.edit();

        // Copy the session identifier
        newSharedPreferencesEditor.putInt("CurrentLoggedInProfile", oldSharedPrefs.getInt("CurrentLoggedInProfile", 0));

        // Copy last logged in id as it may be the last session before the upgrade
        newSharedPreferencesEditor.putInt("LastLoggedInProfile", oldSharedPrefs.getInt("LastLoggedInProfile", 0));

        // Register the changes
        newSharedPreferencesEditor.commit();

        return true;
    }

    /**
     * Deletes all the downloaded resource (image) files needed for display of forms in portrait and landscape orientations
     * @param databaseStorageHelper The SQL helper
     * @param localStorageHelper The Local helper
     */
    public static void upgradeRenameDownloadedImageFiles(SQLiteDatabase databaseStorageHelper, ILocalStorageHelper localStorageHelper)
    {
        Cursor cursor = null;
        try
        {
            cursor = databaseStorageHelper.rawQuery("SELECT FilePath FROM DbCachedImage",
                    null);
            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    String filePath = cursor.getString(0);

                    // Delete the file async...
                    localStorageHelper.deleteLocalFileAsync(filePath);
                }
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }

        // Clear the cached image table
        databaseStorageHelper.execSQL("Delete from DbCachedImage");
    }

    /**
     * Deletes cached form definitions and submitted form instances of Beldero Workflow Cloud (NWC) accounts.
     * @param databaseStorageHelper The SQL helper.
     */
    public static void updateNWCAcountsToZinc(SQLiteDatabase databaseStorageHelper)
    {
        // Query all NWC accounts
        String[] columns = new String[]{"Id"};

        if (databaseStorageHelper == null)
        {
            return;
        }

        Cursor cursor = null;

        try
        {
            // The account is compared by the NWC enum's stored value.
            cursor = databaseStorageHelper.query("DbAccount", columns, "AuthenticationType = ?", new String[]{Integer.toString(Enums.AuthenticationType.NWC.getValue())}, null, null, null);
            if (cursor.getCount() > 0)
            {
                ContentValues newRowValues = new ContentValues();

                while (cursor.moveToNext())
                {
                    int accountId = cursor.getInt(0);

                    String accountIdAsString = Integer.toString(accountId);

                    String typeAsString = Integer.toString(Enums.DbItemType.Form.getValue());

                    // Delete all cached form definitions
                    try
                    {
                        // Only form-type definitions are deleted. Task definitions of the same
                        // account are kept.
                        databaseStorageHelper.delete("DbCachedFormDefinition", "AccountId = ? AND Type = ?", new String[]{accountIdAsString, typeAsString});
                    }
                    catch (Exception e){}

                    try
                    {
                        // For all submitted forms - clear them
                        databaseStorageHelper.delete("DbCachedFormInstance", "AccountId = ? AND Type = ? AND State = ?", new String[]{accountIdAsString, typeAsString, Integer.toString(Enums.DbItemState.Submitted.getValue())});
                    }
                    catch (Exception e){}
                }
            }
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
    }

    /*
     * Clears the user name of all accounts in the DBAccount table that belong to a profile.
     * @param databaseStorageHelper The SQL helper.
     * @param localStorageHelper The local helper.
     */
    public static void upgradeDatabaseFileAttributesAndMoveCredentialsToKeychain(SQLiteDatabase databaseStorageHelper, ILocalStorageHelper localStorageHelper)
    {
        // Remove the user name for accounts with a ProfileId other than zero
        databaseStorageHelper.execSQL("UPDATE DBAccount SET Username='' WHERE ProfileId != 0");
    }

    /**
     * Populate outcomes collection for all already cached Task definitions on the device.
     *
     * @param database SQLite database instance
     * @param databaseStorageHelper Storage helper utility object
     * @param formHelper Helper for accessing form and task data
     * @param jsonHelper Helper for Json deserialization
     */
    public static void upgradeOutcomesJsonForTasks(SQLiteDatabase database, IDatabaseStorageHelper databaseStorageHelper, IFormHelper formHelper, IJsonHelper jsonHelper) {
        Cursor accountDetailsCursor = null;

        try {
            accountDetailsCursor = database.rawQuery(
                    "SELECT Id, ProfileId, AuthenticationType FROM DbAccount", null);

            if (accountDetailsCursor.getCount() > 0) {

                while (accountDetailsCursor.moveToNext()) {
                    // Fetch all details for given account
                    int accountId = accountDetailsCursor.getInt(0);
                    int profileId = accountDetailsCursor.getInt(1);
                    int authenticationType = accountDetailsCursor.getInt(2);

                    // Get all task definitions of given account
                    List<CachedFormDefinition> taskDefinitions = databaseStorageHelper.outcomesOfTaskDefinitions(profileId, accountId);
                    for (CachedFormDefinition taskDefinition : taskDefinitions) {
                        // If no outcomes found in JSON, try to deserialize task instance and obtain outcomes from there
                        if (taskDefinition.getOutcomes() == null) {
                            HttpRequestResult taskItemRequestResult = databaseStorageHelper.getItemJson(accountId, taskDefinition.getFormId(), Enums.DbItemType.Task, profileId);

                            if (taskItemRequestResult != null) {
                                String taskInstanceJson = taskItemRequestResult.responseString;

                                if (!StringExtensions.isNullOrWhiteSpace(taskInstanceJson)) {
                                    Task taskInstance = (Task) jsonHelper.deserializeObject(taskInstanceJson, Task.class);
                                    // The stored AuthenticationType is used as the enum ordinal,
                                    // so the stored number must equal the constant's position.
                                    Enums.AuthenticationType type = Enums.AuthenticationType.values()[authenticationType];
                                    String outcomesInJson = formHelper.getOutcomesJsonFromFormXml(taskInstance.getFormXml(), taskInstance.id, type);
                                    // The update matches by FormId alone, so every definition row
                                    // with this FormId gets these outcomes.
                                    upgradeOutcomesJsonOfTaskWithId(database, taskDefinition.getFormId(), outcomesInJson);
                                }
                            }
                        }
                    }
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (accountDetailsCursor != null && !accountDetailsCursor.isClosed()) {
                accountDetailsCursor.close();
            }
        }
    }

    /**
     * Add new application installation identifier and schema identifier to database and use them for re-encrypting the stored user credentials.
     * The profile id, account id, product salt and the new identifiers are combined into the encryption inputs.
     *
     * @param database SQLite database instance
     * @param databaseStorageHelper Storage helper utility object
     * @param securityHelper Helper for encrypting and decrypting credentials
     * @param productSalt Additional input combined with the new application installation identifier
     */
    public static void addApplicationInstallationIdentifierAndUpgradeAccounts(SQLiteDatabase database, ILocalStorageHelper databaseStorageHelper, ISecurityHelper securityHelper, String productSalt) {
        String newAppInstallationIdentifier = UUID.randomUUID().toString();
        ContentValues values = new ContentValues();
        values.put("Name", "AppInstallationId");
        values.put("Value", newAppInstallationIdentifier);
        // insert returns -1 on failure instead of throwing. The accounts are re-encrypted with
        // these identifiers either way.
        database.insert("DBAppSettings", null, values);

        String schemaId = UUID.randomUUID().toString();
        ContentValues values1 = new ContentValues();
        values1.put("Name", "SchemaId");
        values1.put("Value", schemaId);
        // Both identifiers are needed to rebuild the encryption inputs later, so their
        // DBAppSettings rows must persist.
        database.insert("DBAppSettings", null, values1);

        Cursor accountDetailsCursor = null;

        try {
            accountDetailsCursor = database.rawQuery(
                    "SELECT Id, ProfileId FROM DbAccount", null);

            if (accountDetailsCursor.getCount() > 0) {
                while (accountDetailsCursor.moveToNext()) {
                    int accountId = accountDetailsCursor.getInt(0);
                    int profileId = accountDetailsCursor.getInt(1);

                    User credentials = databaseStorageHelper.GetOldEncryptedUserNamePassword(profileId, accountId);

                    StringBuilder userName = new StringBuilder();
                    // The first input concatenates profileId, the installation id, accountId and
                    // the salt. For profile 3 and account 7 it is "3", the UUID, "7" and the salt,
                    // with no separators.
                    userName.append(profileId);
                    userName.append(newAppInstallationIdentifier);
                    userName.append(accountId);
                    userName.append(productSalt);

                    StringBuilder password = new StringBuilder();
                    // The second input reverses the id order around the schema id. For the same
                    // account it is "7", the schema UUID and "3".
                    password.append(accountId);
                    password.append(schemaId);
                    password.append(profileId);
                    databaseStorageHelper.SaveOldEncryptedUserNamePassword(
                            securityHelper.Encrypt(credentials.getUsername(), userName.toString(), password.toString()),
                            securityHelper.Encrypt(credentials.getPassword(), userName.toString(), password.toString()),
                            profileId,
                            accountId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (accountDetailsCursor != null && !accountDetailsCursor.isClosed()) {
                accountDetailsCursor.close();
            }
        }
    }

    /**
     * Upgrade outcomes JSON for task with given ID in SQL database.
     *
     * @param database SQLite database instance
     * @param formId ID of the form
     * @param outcomesJson Outcomes JSON for given task
     */
    private static void upgradeOutcomesJsonOfTaskWithId(SQLiteDatabase database, String formId, String outcomesJson)
    {
        ContentValues newRowValues = new ContentValues();
        newRowValues.put("Outcomes", outcomesJson);

        database.update("DbCachedFormDefinition", newRowValues, "FormId = ?", new String[]{formId});
    }

    /**
     * For every NWC account this removes task definitions, task instances and queued rows with
     * ServiceType 4. It then clears the tasks timestamp. Each step has its own try, so one failure
     * does not skip the others.
     */
    public static void deleteNwcTasks(SQLiteDatabase databaseStorageHelper)
    {
        // Query all NWC accounts
        String[] columns = new String[]{"Id"};

        if (databaseStorageHelper == null)
        {
            return;
        }

        Cursor cursor = null;

        try
        {
            cursor = databaseStorageHelper.query("DbAccount", columns, "AuthenticationType = ?", new String[]{Integer.toString(Enums.AuthenticationType.NWC.getValue())}, null, null, null);
            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    int accountId = cursor.getInt(0);
                    String accountIdAsString = Integer.toString(accountId);

                    String typeAsString = Integer.toString(Enums.DbItemType.Task.getValue());

                    try
                    {
                        // delete tasks definitions
                        databaseStorageHelper.delete("DbCachedFormDefinition", "AccountId = ? AND Type = ?", new String[]{accountIdAsString, typeAsString});
                    }
                    catch (Exception e){}

                    // delete tasks saved locally
                    try
                    {
                        // delete tasks intances
                        databaseStorageHelper.delete("DbCachedFormInstance", "AccountId = ? AND Type = ?", new String[]{accountIdAsString, typeAsString});
                    }
                    catch (Exception e){}

                    // delete tasks from Queue
                    try
                    {
                        // delete all pending tasks from queue
                        databaseStorageHelper.delete("DbQueue", "AccountId = ? and ServiceType = 4", new String[]{accountIdAsString});
                    }
                    catch (Exception e){}

                    // force tasks refresh
                    try
                    {
                        // update tasks last refresh date, we reset time tracking; we force a refresh
                        ContentValues newRowValues = new ContentValues();
                        // A null LastUpdatedTasks drops the last refresh time, forcing the next
                        // refresh.
                        newRowValues.putNull("LastUpdatedTasks");
                        databaseStorageHelper.update("DbAccount", newRowValues, "Id = ?", new String[]{Integer.toString(accountId)});
                    }
                    catch (Exception e){}
                }
            }
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
    }

    /**
     * Updates the DBAccount with the new form or task modified date supporting multiple schemas
     * @param database A reference to the database used by the local storage
     * @param profileId The profile Id
     * @param accountId The account Id
     * @param dbItemType The item type. NOTE: Submitted forms are not supported
     * @param lastUpdatedUtcInSchemeFormRuntime The last modified date supporting multiple schemes in JSON format
     */
    private static void updateAccountLastModifiedDate(SQLiteDatabase database, int profileId, int accountId, int dbItemType, String lastUpdatedUtcInSchemeFormRuntime)
    {
        // Only the Form and Task types map to a column.
        String columnName = null;
        if (dbItemType == Enums.DbItemType.Form.getValue())
        {
            columnName = "LastUpdatedForms";
        }
        else if (dbItemType == Enums.DbItemType.Task.getValue())
        {
            columnName = "LastUpdatedTasks";
        }

        ContentValues newRowValues = new ContentValues();
        newRowValues.put(columnName, lastUpdatedUtcInSchemeFormRuntime);

        String whereClause = "ProfileId = ? AND Id = ?";

        String[] whereArgs = new String[] { Integer.toString(profileId), Integer.toString(accountId)};

        try
        {
            database.update("DbAccount", newRowValues, whereClause, whereArgs);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Populates the metadata of all cached form definitions from their stored definition JSON
     * @param database A reference to the database used by the local storage
     * @param databaseStorageHelper The SQL helper.
     * @param jsonHelper The JSON helper
     */
    public static void upgradeFormDefinitionsToPopulateMetadata(SQLiteDatabase database, IDatabaseStorageHelper databaseStorageHelper, IJsonHelper jsonHelper)
    {
        Cursor cursor = null;

        try
        {
            cursor = database.rawQuery("SELECT Id, ProfileId, AccountId FROM DbCachedFormDefinition", null);

            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    int formId = cursor.getInt(0);
                    int profileId = cursor.getInt(1);
                    int accountId = cursor.getInt(2);

                    // Rows with Id 0 are skipped, and so are rows whose definition file is missing
                    // or empty.
                    if (formId != 0)
                    {
                        String formDefinitionJson = databaseStorageHelper.loadFormDefinitionJsonFromFile(formId, profileId, accountId);

                        if (StringExtensions.isNullOrEmpty(formDefinitionJson))
                        {
                            continue;
                        }

                        populateFormDefinitionMetadataFromFormDefinitionJson(database, formId, formDefinitionJson, jsonHelper);
                    }
                }
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
    }

    /**
     * Updates the DBCachedFormDefinition for the Category, Name, Description, Initiator, Workflow, Priority, Icon, Due, Created from the CachedDefinitionEntry deserialized from the specified formDefinitionJson
     * @param database A reference to the database used by the local storage
     * @param formId The formId to update
     * @param formDefinitionJson The DBCacheFormDefinition JSON data
     * @param jsonHelper The JSON helper
     */
    private static void populateFormDefinitionMetadataFromFormDefinitionJson(SQLiteDatabase database, int formId, String formDefinitionJson, IJsonHelper jsonHelper)
    {
        // Every listed column is overwritten with the value from the JSON, including nulls.
        CachedDefinitionEntry definition = (CachedDefinitionEntry) jsonHelper.deserializeObject(formDefinitionJson, CachedDefinitionEntry.class);

        ContentValues newRowValues = new ContentValues();
        newRowValues.put("Category", definition.Category);
        newRowValues.put("Name", definition.Name);
        newRowValues.put("Description", definition.Description);
        newRowValues.put("Initiator", definition.Initiator);
        newRowValues.put("Workflow", definition.Workflow);
        newRowValues.put("Due", DateExtensions.toString(definition.Due));
        newRowValues.put("Created", DateExtensions.toString(definition.Created));
        newRowValues.put("Priority", definition.Priority);
        newRowValues.put("Icon", definition.Icon);

        String whereClause = "Id = ?";

        String[] whereArgs = new String[] { Integer.toString(formId) };

        try
        {
            database.update("DbCachedFormDefinition", newRowValues, whereClause, whereArgs);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Queries all rows of DBCachedFormDefinition and updates the Schema using the AccountId
     * @param database A reference to the database used by the local storage
     * @param databaseStorageHelper The SQL helper.
     */
    public static void upgradeFormDefinitionsToPopulateSchema(SQLiteDatabase database, IDatabaseStorageHelper databaseStorageHelper)
    {
        // Query all definitions for migration
        String[] columns = new String[]{"Id", "AccountId"};

        Cursor cursor = null;

        try
        {
            cursor = database.query("DbCachedFormDefinition", columns, null, null, null, null, null);
            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    int formId = cursor.getInt(0);
                    int accountId = cursor.getInt(1);

                    // Rows with Id 0 keep their current Schema.
                    if (formId != 0)
                    {
                        populateFormDefinitionSchemaFromFormDefinitionAccount(database, formId, accountId);
                    }
                }
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
    }

    /**
     * Updates the DBCachedFormDefinition Schema depending on the AuthenticationType from Account
     * @param database A reference to the database used by the local storage
     * @param formId The formId to update
     * @param accountId The account Id
     */
    private static void populateFormDefinitionSchemaFromFormDefinitionAccount(SQLiteDatabase database, int formId, int accountId)
    {
        // Identify the schema
        Enums.FormSchema schema = getFormSchemaFromAccountId(database, accountId);

        // Update the DBFormDefinition Schema
        ContentValues newRowValues = new ContentValues();
        newRowValues.put("Schema", schema.getValue());

        String whereClause = "Id = ?";

        String[] whereArgs = new String[] { Integer.toString(formId) };

        try
        {
            database.update("DbCachedFormDefinition", newRowValues, whereClause, whereArgs);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returns Nwc only for NWC accounts. Every other type, and an account id with no row, gives
     * Classic.
     */
    private static Enums.FormSchema getFormSchemaFromAccountId(SQLiteDatabase database, int accountId) {
        String query = String.format(Locale.ENGLISH, "SELECT AuthenticationType FROM DbAccount where Id=%d",
                accountId);

        // This default stands when no account row exists, so the form is treated as Classic.
        Enums.AuthenticationType authenticationType = Enums.AuthenticationType.Corporate;
        Cursor cursor = null;
        try {
            cursor = database.rawQuery(query, null);

            if (cursor.getCount() > 0)
            {
                if (cursor.moveToNext())
                {
                    int authenticationTypeInt = cursor.getInt(0);
                    // The stored integer is read as the enum ordinal.
                    authenticationType = Enums.AuthenticationType.values()[authenticationTypeInt];
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        Enums.FormSchema schema = Enums.FormSchema.Classic;
        switch (authenticationType) {
            case BelderoLive: // Should never occur
            case Corporate:
            case CorporateFba:
            case Office365:
                schema = Enums.FormSchema.Classic;
                break;
            case NWC:
                schema = Enums.FormSchema.Nwc;
                break;
        }
        return schema;   
    }

    /**
     * Queries all rows of DBCachedFormInstance and updates the Schema using the AccountId
     * @param database A reference to the database used by the local storage
     * @param databaseStorageHelper The SQL helper.
     */
    public static void upgradeFormInstancesToPopulateSchema(SQLiteDatabase database, IDatabaseStorageHelper databaseStorageHelper)
    {
        // Query all instances for migration
        String[] columns = new String[]{"Id", "AccountId"};

        Cursor cursor = null;

        try
        {
            cursor = database.query("DbCachedFormInstance", columns, null, null, null, null, null);
            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    int id = cursor.getInt(0);
                    int accountId = cursor.getInt(1);

                    populateFormInstanceSchemaFromFormDefinitionJson(database, id, accountId);
                }
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
    }

    /**
     * Updates the DBCachedFormInstance Schema using the DBAccount authentication type
     * @param database A reference to the database used by the local storage
     * @param instanceId The instance Id
     * @param accountId The account Id
     */
    private static void populateFormInstanceSchemaFromFormDefinitionJson(SQLiteDatabase database, int instanceId, int accountId)
    {
        //Identify schema
        Enums.FormSchema schema = getFormSchemaFromAccountId(database, accountId);

        // Update the DBCacychedFormInstance Schema
        ContentValues newRowValues = new ContentValues();
        newRowValues.put("Schema", schema.getValue());

        String whereClause = "Id = ?";

        String[] whereArgs = new String[] { Integer.toString(instanceId) };

        try
        {
            database.update("DbCachedFormInstance", newRowValues, whereClause, whereArgs);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Queries DbQueue for any forms or task rows and upgrades the Data column using Schema using AccountId
     * @param database A reference to the database used by the local storage
     * @param databaseStorageHelper The SQL helper.
     * @param jsonHelper The JSON helper
     */
    public static void upgradeQueueEntriesToPopulateSchema(SQLiteDatabase database, IDatabaseStorageHelper databaseStorageHelper, IJsonHelper jsonHelper)
    {
        // Query all definitions for migration
        String[] columns = new String[]{"Id", "AccountId"};

        // Only queue rows whose ServiceType is 4 or 5 are rewritten.
        String[] serviceTypeColumns = new String[]{"4", "5"};

        String formOrTaskSelection = "ServiceType = ? OR ServiceType = ?";

        Cursor cursor = null;

        try
        {
            cursor = database.query("DbQueue", columns, formOrTaskSelection, serviceTypeColumns, null, null, null);
            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    int queueId = cursor.getInt(0);
                    int accountId = cursor.getInt(1);

                    populateQueueEntrySchemaFromAccount(database, queueId, accountId, jsonHelper);

                }
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
    }

    /**
     * Updates the DBQueue Data for the Schema using the DBAccount authentication type
     * @param database A reference to the database used by the local storage
     * @param queueId The queue Id
     * @param accountId The account Id
     * @param jsonHelper The JSON helper
     */
    private static void populateQueueEntrySchemaFromAccount(SQLiteDatabase database, int queueId, int accountId, IJsonHelper jsonHelper)
    {
        //Identify schema
        Enums.FormSchema schema = getFormSchemaFromAccountId(database, accountId);

        // Generate the JSON to be manually stored
        String dataForQueue = jsonHelper.serializeObject(new QueueDataForItemDefinition(schema,false,null), QueueDataForItemDefinition.class);

        ContentValues newRowValues = new ContentValues();
        newRowValues.put("Data", dataForQueue);

        String whereClause = "Id = ?";

        String[] whereArgs = new String[] { Integer.toString(queueId) };

        try
        {
            database.update("DbQueue", newRowValues, whereClause, whereArgs);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Queries DBAccount for all Office 365 accounts and transforms the url, last updated dates and service version of each account
     * @param database A reference to the database used by the local storage
     */
    public static void upgradeO365AccountsToSupportUF(SQLiteDatabase database)
    {
        String[] columns = { "Id",
                             "AuthenticationType",
                             "LastUpdatedForms",
                             "LastUpdatedTasks",
                             "url" };

        Cursor cursor = null;

        try
        {
            cursor = database.query("DbAccount", columns, null, null, null, null, null);

            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    int accountId = cursor.getInt(0);
                    int authenticationType = cursor.getInt(1);
                    String lastUpdatedForms = cursor.getString(2);
                    String lastUpdatedTasks = cursor.getString(3);
                    String url = cursor.getString(4);

                    // Only Office365 accounts are touched, matched through the enum ordinal.
                    if (Enums.AuthenticationType.values()[authenticationType] == Enums.AuthenticationType.Office365)
                    {
                        // The same timestamp is stored under both keys and then Base64 encoded
                        // without line breaks. For example, T becomes {"Classic":"T","Zinc":"T"}.
                        // A null timestamp becomes the text null inside the JSON.
                        lastUpdatedForms = String.format(Locale.ENGLISH,
                                "{\"%s\":\"%s\",\"%s\":\"%s\"}",
                                "Classic", lastUpdatedForms, "Zinc", lastUpdatedForms);

                        lastUpdatedForms = Base64.encodeToString(lastUpdatedForms.getBytes(),Base64.NO_WRAP);

                        lastUpdatedTasks = String.format(Locale.ENGLISH,
                                "{\"%s\":\"%s\",\"%s\":\"%s\"}",
                                "Classic", lastUpdatedTasks, "Zinc", lastUpdatedTasks);

                        lastUpdatedTasks = Base64.encodeToString(lastUpdatedTasks.getBytes(),Base64.NO_WRAP);

                        // Updated deprecated o365 urls to new UF services addresses.
                        url = url.replace("//aus-des-fol.o365-forms.example/", "//aus-srv-ufo.o365-forms.example/api/v2/"); //AUS PROD
                        url = url.replace("//jae-des-fol.o365-forms.example/", "//jae-srv-ufo.o365-forms.example/api/v2/"); //JPN PROD
                        url = url.replace("//neu-des-fol.o365-forms.example/", "//neu-srv-ufo.o365-forms.example/api/v2/"); //NEU PROD
                        url = url.replace("//formso365.forms-vendor.example/", "//wus-srv-ufo.o365-forms.example/api/v2/"); //WUS PROD
                        url = url.replace("//jae-des-fol.forms-beta.example/", "//jae-srv-ufo.forms-beta.example/api/v2/"); //JPN BETA
                        url = url.replace("//formso365.forms-beta.example/", "//wus-srv-ufo.forms-beta.example/api/v2/"); //WUS BETA

                        // UF Staging servers
                        url = url.replace( "//tstfol01csvjae01.forms-test.example/", "//jae-srv-ufo-01.o365-forms-test.example/api/v2/" ); // JPN UFO 1
                        url = url.replace( "//tstfol01csvwus01.forms-test.example/", "//wus-srv-ufo-01.o365-forms-test.example/api/v2/" ); // WUS UFO 1
                        url = url.replace( "//tstfol02csvjae01.forms-test.example/", "//jae-srv-ufo-02.o365-forms-test.example/api/v2/" );; // JPN UFO 2
                        url = url.replace( "//tstfol02csvwus01.forms-test.example/", "//wus-srv-ufo-02.o365-forms-test.example/api/v2/" );; // WUS UFO 2
                        url = url.replace( "//tstfol03csvjae01.forms-test.example/", "//jae-srv-ufo-03.o365-forms-test.example/api/v2/" );; // JPN UFO 3
                        url = url.replace( "//tstfol03csvwus01.forms-test.example/", "//wus-srv-ufo-03.o365-forms-test.example/api/v2/" );; // WUS UFO 3
                        url = url.replace( "//tstfol04csvjae01.forms-test.example/", "//jae-srv-ufo-04.o365-forms-test.example/api/v2/" );; // JPN UFO 4
                        url = url.replace( "//tstfol04csvwus01.forms-test.example/", "//wus-srv-ufo-04.o365-forms-test.example/api/v2/" );; // WUS UFO 4
                        url = url.replace( "//tstfol05csvjae01.forms-test.example/", "//jae-srv-ufo-05.o365-forms-test.example/api/v2/" );; // JPN UFO 5
                        url = url.replace( "//tstfol05csvwus01.forms-test.example/", "//wus-srv-ufo-05.o365-forms-test.example/api/v2/" );; // WUS UFO 5

                        ContentValues newRowValues = new ContentValues();

                        newRowValues.put("LastUpdatedForms", lastUpdatedForms);
                        newRowValues.put("LastUpdatedTasks", lastUpdatedTasks);
                        newRowValues.put("Url", url);

                        // The service version is set to the same fixed value for every Office365
                        // account.
                        newRowValues.put("ServiceVersion", "200.0.0.0");

                        String whereClause = "Id = ?";

                        String[] whereArgs = new String[]{Integer.toString(accountId)};

                        database.update("DbAccount", newRowValues, whereClause, whereArgs);
                    }
                }
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
    }

    /**
     * Creates the web data cache table. There is no IF NOT EXISTS, and the exception is rethrown,
     * so running this twice fails the caller.
     */
    public static void upgradeForWebDataCache(SQLiteDatabase database)
    {
        String query =
                "CREATE TABLE DbCachedWebData ("
                        + "Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
                        + "ProfileId INTEGER NOT NULL, "
                        + "AccountId INTEGER NOT NULL, "
                        + "RequestType INTEGER NOT NULL, "
                        + "Url VARCHAR collate nocase NOT NULL, "
                        + "Response VARCHAR collate nocase, "
                        + "Updated DATETIME NOT NULL, "
                        + "HitCount INTEGER, "
                        + "LastHit DATETIME"
                + ");";

        try
        {
            database.execSQL(query);
        }
        catch (SQLException e)
        {
            e.printStackTrace();
            throw e;
        }
    }

    /**
     * Copies the task attachment folder from Forms folder to Tasks folder.
     * @param databaseStorageHelper The SQL helper.
     * @param localStorageHelper The Local helper.
     */
    public static void upgradeCopyZincTaskAttachmentsFromFormsToTasksFolder(SQLiteDatabase databaseStorageHelper, ILocalStorageHelper localStorageHelper)
    {
        // Query all Zinc task instances
        String[] columns = new String[]{"Id",
                "ProfileId",
                "AccountId"};

        // Only task instances with the Nwc or Cobalt schema have attachments copied.
        String formInstanceSelection = "Type = ? AND (Schema = ? OR Schema = ?)";

        String[] formInstanceArgs = new String[]{Integer.toString(Enums.DbItemType.Task.getValue()),
                Integer.toString(Enums.FormSchema.Nwc.getValue()),
                Integer.toString(Enums.FormSchema.Cobalt.getValue())
        };

        Cursor cursor = null;

        try
        {
            cursor = databaseStorageHelper.query("DbCachedFormInstance", columns, formInstanceSelection, formInstanceArgs, null, null, null, null);

            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    int instanceId = cursor.getInt(0);
                    int profileId = cursor.getInt(1);
                    int accountId = cursor.getInt(2);

                    copyTaskAttachmentsFromFormsToTasksFolder(instanceId, profileId, accountId, localStorageHelper);
                }
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
    }

    /**
     * Copies the task attachment folder from Forms folder to Tasks folder.
     * @param instanceId The task instance id.
     * @param profileId The profile id.
     * @param accountId The account id.
     * @param localStorageHelper The Local helper.
     */
    private static void copyTaskAttachmentsFromFormsToTasksFolder(int instanceId, int profileId, int accountId, ILocalStorageHelper localStorageHelper)
    {
        // Copy attachment folders for task instances to new location
        String attachmentFolderPathToCopy = localStorageHelper.getAttachmentPath("/Data/%d/%d/Forms/%d/attachments", StringExtensions.empty(), profileId, accountId, instanceId);

        if (localStorageHelper.existsLocal(attachmentFolderPathToCopy))
        {
            // existsLocal takes the relative path, while FileUtils needs an absolute one, so the
            // storage root is prepended.
            String sourceAttachmentPath = String.format(Locale.ENGLISH, "%s/%s", localStorageHelper.getRootFolderPath(), attachmentFolderPathToCopy);
            String newAttachmentFolderPath = localStorageHelper.getAttachmentPath("/Data/%d/%d/Tasks/%d/attachments", StringExtensions.empty(), profileId, accountId, instanceId);
            String destinationAttachmentPath = String.format(Locale.ENGLISH, "%s/%s", localStorageHelper.getRootFolderPath(), newAttachmentFolderPath);
            try {
                // This copies rather than moves, so the Forms copy remains. A failed copy is
                // ignored.
                FileUtils.copyDirectory(new File(sourceAttachmentPath), new File(destinationAttachmentPath));
            } catch (Exception e) {

            }
        }
    }

    /**
     * Replaces absolute file paths in the draft JSON of NWC and Cobalt form instances with runtime relative paths,
     * so the database can be moved to another device and files load properly.
     *
     * @param databaseStorageHelper The SQL helper.
     * @param datababaseHelper The database storage helper.
     * @param localStorageHelper The Local helper.
     */
    public static void replaceAbsoluteFilePathsInZincDraftJsonWithRuntimeRelativePaths(SQLiteDatabase databaseStorageHelper, IDatabaseStorageHelper datababaseHelper, ILocalStorageHelper localStorageHelper)
    {
        // Query all Zinc task instances
        String[] columns = new String[]{"Id",
                "DraftJson"};

        // Draft, outbox and submitted instances of both schemas are rewritten. Other states keep
        // their stored paths.
        String formInstanceSelection = "(State = ? OR State = ? OR State = ?) AND (Schema = ? OR Schema = ?)";

        String[] formInstanceArgs = new String[]{Integer.toString(Enums.DbItemState.Draft.getValue()),
                Integer.toString(Enums.DbItemState.Outbox.getValue()),
                Integer.toString(Enums.DbItemState.Submitted.getValue()),
                Integer.toString(Enums.FormSchema.Nwc.getValue()),  //NWC
                Integer.toString(Enums.FormSchema.Cobalt.getValue())
        };

        Cursor cursor = null;

        try
        {
            cursor = databaseStorageHelper.query("DbCachedFormInstance", columns, formInstanceSelection, formInstanceArgs, null, null, null, null);

            if (cursor.getCount() > 0)
            {
                while (cursor.moveToNext())
                {
                    int instanceId = cursor.getInt(0);
                    // Get draftJson responce
                    String draftJsonStr = cursor.getString(1);

                    // Replace absolute paths with relative paths in draftJson
                    updateRootPathsInDraftJson(draftJsonStr, instanceId, databaseStorageHelper, localStorageHelper);
                }
            }
        }
        catch (SQLException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }
    }

    /**
     * Updates the field columns for task or form attachments
     *
     * @param draftJsonStr Single Form instance attachment JSON to update
     * @param instanceId ID of this instance of the form object
     * @param databaseStorageHelper The SQLite database helper
     * @param localStorageHelper The Local helper.
     */
    public static void updateRootPathsInDraftJson(String draftJsonStr, int instanceId, SQLiteDatabase databaseStorageHelper, ILocalStorageHelper localStorageHelper) {
        // Escaped slashes are unescaped first, so the attachments check and the path pattern see
        // plain slashes.
        String escapedStr = draftJsonStr.replace("\\/", "/");

        JsonObject jsonObjectStr;
        // JSON without an attachments path is left untouched, and its LastUpdated does not change.
        if (escapedStr.contains("/attachments/")) {
            jsonObjectStr = new JsonParser().parse(escapedStr).getAsJsonObject();
            // The JSON is re-serialized pretty printed, one field per line, before the path
            // pattern is applied.
            String drafJsonString = new GsonBuilder().setPrettyPrinting().create().toJson(jsonObjectStr);

            // Replace absolute file paths with runtime root paths
            String runtimePathsJsonString = localStorageHelper.replaceAbsolutePathsWithRuntimeRelativePaths(drafJsonString, "\\/.*\\.[\\w:]+");
            // A null result leaves the row unchanged.
            if (runtimePathsJsonString != null) {
                // Update row with jsonString
                ContentValues newValues = new ContentValues();
                newValues.put("DraftJson", runtimePathsJsonString);
                // LastUpdated is set to now for every rewritten instance.
                newValues.put("LastUpdated", DateExtensions.toString(new Date()));

                if (databaseStorageHelper != null) {
                    databaseStorageHelper.update("DbCachedFormInstance",
                            newValues,
                            "Id = ?",
                            new String[]{Integer.toString(instanceId)});
                }
            }
        }
    }

    public static void upgradeNWCAccountNameForAccounts(SQLiteDatabase databaseStorageHelper) {
        // LIKE in SQLite ignores ASCII case but REPLACE does not. A name that matches only in a
        // different case passes the WHERE clause yet stays unchanged.
        String query = "UPDATE DbAccount SET DisplayName = REPLACE(DisplayName, 'Beldero Workflow Cloud Account', 'Beldero Automation Cloud') WHERE DisplayName LIKE '%Beldero Workflow Cloud Account%'";
        databaseStorageHelper.execSQL(query);
    }

    /** Upgrades AutoRefreshTasks value for all profile to Default(-1) if value is previous default(15) mins.
     * @param databaseStorageHelper The database to update
     */
    public static void upgradeProfileAutoRefreshTasksToDefaultOption(SQLiteDatabase databaseStorageHelper) {
        // Only the exact old value 15 is changed to -1. Any other interval a user chose is kept.
        databaseStorageHelper.execSQL(String.format(Locale.ENGLISH, "UPDATE DbProfile set AutoRefreshTasksInMinutes=%s WHERE AutoRefreshTasksInMinutes=%d", Integer.valueOf(-1), Integer.valueOf(15)));
    }

    /**
     * Hilt entry point used to get the color and JSON helpers from the application graph inside
     * static code.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface DatabaseStorageHelperExtensionsUpgradeEntryPoint {
        IColorHelper colorHelper();
        IJsonHelper jsonHelper();
    }
}
