/*
 * Keeps the app's offline data in one SQLite database opened through SQLiteOpenHelper. The data
 * covers profiles, accounts, cached form and task definitions, form instances (drafts, outbox and
 * submitted), people, images, list lookup lists with their items and form references, a work
 * queue, a web response cache and app settings. Query methods take the database from the helper,
 * filter with bound "?" arguments and copy cursor columns by position onto model objects, so each
 * projection array and its getInt/getString indexes must change together. Definition JSON is
 * written to files through ILocalStorageHelper under the definition row id, while the table row
 * holds only metadata. Both schema creation and version changes call an IUpgradeHelper that Hilt
 * supplies inside onCreate and onUpgrade.
 */
package com.beldero.android.ui.code;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IUpgradeHelper;
import com.beldero.android.core.model.CachedDefinitionEntry;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.ItemIdResponse;
import com.beldero.android.core.model.QueueRequest;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormDefinition;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.cachingmodel.CachedImage;
import com.beldero.android.core.model.cachingmodel.CachedListLookupFormReference;
import com.beldero.android.core.model.cachingmodel.CachedListLookupItem;
import com.beldero.android.core.model.cachingmodel.CachedListLookupList;
import com.beldero.android.core.model.cachingmodel.CachedPeople;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.core.model.webData.WebDataCacheEntry;
import com.beldero.android.extension.DateExtensions;
import com.beldero.android.extension.StringExtensions;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.components.SingletonComponent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class DatabaseStorageHelper
        extends SQLiteOpenHelper
        implements IDatabaseStorageHelper {
    /**
     * This is the database file name given to SQLiteOpenHelper. Changing it makes the helper open
     * or create a different file instead of renaming the existing one, so every stored profile,
     * account and cached row would seem to vanish.
     */
    private static final String APP_DB_NAME = "NM";
    /**
     * SQLiteOpenHelper compares this with the version stored in the database file. A new file goes
     * to onCreate, a lower stored version goes to onUpgrade with the stored value and this one,
     * and a higher stored version reaches the base class's onDowngrade, which throws by default.
     */
    private static final int APP_DB_VERSION = 35;

    /**
     * These are the column names of the DbQueue work queue. The V1 lookup and delete methods match
     * on several of these fields, the V2 methods match on ServiceType plus Signature, and
     * populateQueueRequestFromDbQueue finds each column by name.
     */
    private static final class RowQueueTable {
        private static final String ColId = "Id";
        private static final String ColResourceName = "ResourceName";
        private static final String ColSize = "Size";
        private static final String ColChangeToken = "ChangeToken";
        private static final String ColAccountId = "AccountId";
        private static final String ColFormId = "FormId";
        private static final String ColProfileId = "ProfileId";
        private static final String ColSourceId = "SourceId";
        private static final String ColInstanceId = "InstanceId";
        private static final String ColSourceUrl = "SourceUrl";
        private static final String ColResourceId = "ResourceId";
        private static final String ColDestinationFilePath = "DestinationFilePath";
        private static final String ColServiceType = "ServiceType";
        private static final String ColPriority = "Priority";
        private static final String ColData = "Data";
        private static final String ColSignature = "Signature";
    }

    /**
     * These are the column names of the DbAccount table. The Etag column stores
     * Account.accountIdentifier, so the constant name and the model field name differ. saveAccount
     * and the two account readers must use the same pairing.
     */
    private static final class RowAccountTable {
        private static final String ColId = "Id";
        private static final String ColProfileId = "ProfileId";
        private static final String ColUrl = "Url";
        private static final String ColAuthenticationIdentity = "AuthenticationIdentity";
        private static final String ColServiceVersion = "ServiceVersion";
        private static final String ColAuthenticationType = "AuthenticationType";
        private static final String ColDisplayUrl = "DisplayUrl";
        private static final String ColSourceId = "SourceId";
        private static final String ColEnabled = "Enabled";
        private static final String ColCorporateBrandingFiltersLastUpdated = "CorporateBrandingFiltersLastUpdated";
        private static final String ColDisplayName = "DisplayName";
        private static final String ColColor = "Color";
        private static final String ColEtag = "Etag";
        private static final String ColErrorMessage = "ErrorMessage";
        private static final String ColErrorCode = "ErrorCode";
        private static final String ColData = "Data";
        private static final String ColPushRegistrationId = "PushRegistrationId";
        private static final String ColTenantId = "TenantId";
        private static final String ColLastUpdatedTasks = "LastUpdatedTasks";
        private static final String ColLastUpdatedForms = "LastUpdatedForms";
        private static final String ColIsZincSupported = "IsZincSupported";
        private static final String ColAPIMBaseUrl = "APIMBaseUrl";
        private static final String ColUserName = "UserName";
    }

    /**
     * These are the column names of the DbCachedFormInstance table, which holds drafts, outbox
     * items and submitted items, told apart by State and Type. The ColIcons constant maps to the
     * column "Icon".
     */
    private static final class RowCachedFormInstanceTable {
        private static final String ColId = "Id";
        private static final String ColFormId = "FormId";
        private static final String ColProfileId = "ProfileId";
        private static final String ColSourceId = "SourceId";
        private static final String ColAccountId = "AccountId";
        private static final String ColType = "Type";
        private static final String ColToken = "Token";
        private static final String ColState = "State";
        private static final String ColLastUpdated = "LastUpdated";
        private static final String ColName = "Name";
        private static final String ColDescription = "Description";
        private static final String ColJson = "Json";
        private static final String ColDraftJson = "DraftJson";
        private static final String ColEditing = "Editing";
        private static final String ColSubmitting = "Submitting";
        private static final String ColSubmissionAttempts = "SubmissionAttempts";
        private static final String ColErrorMessage = "ErrorMessage";
        private static final String ColSubmitResult = "SubmitResult";
        private static final String ColIcons = "Icon";
        private static final String ColSubmittedDate = "SubmittedDate";
        private static final String ColDefinitionRemovedByServer = "DefinitionRemovedByServer";
        private static final String ColSchema = "Schema";
        private static final String ColIsDeleted = "IsDeleted";
        private static final String ColSubmittedStartDate = "SubmittedStartDate";

        /**
         * This holds the Id of the DbCachedFormDefinition row that an instance was created from.
         * getItemDefinitionIdFromInstanceTable reads it back when the definition can no longer be
         * found by its own key.
         */
        private static final String ColDefinitionId = "DefinitionId";
    }

    /**
     * These are the column names of DbCachedPeople. savePerson dedupes rows on AccountId,
     * ProfileId and Value, plus PeopleGroup when a group is set.
     */
    private static final class RowCachedPeopleTable {
        private static final String ColId = "Id";
        private static final String ColAccountId = "AccountId";
        private static final String ColProfileId = "ProfileId";
        private static final String ColEmail = "Email";
        private static final String ColDisplayName = "DisplayName";
        private static final String ColTitle = "Title";
        private static final String ColType = "Type";
        private static final String ColValue = "Value";
        private static final String ColPeopleGroup = "PeopleGroup";
        private static final String ColAttemptedResolve = "AttemptedResolve";
        private static final String ColSourceId = "SourceId";
    }

    /**
     * These are the column names of DbCachedFormDefinition. One row is keyed by ProfileId,
     * AccountId, Type and FormId, and its Id also names the file that holds the definition JSON.
     */
    private static final class RowCachedFormDefinitionTable {
        private static final String ColId = "Id";
        private static final String ColFormId = "FormId";
        private static final String ColProfileId = "ProfileId";
        private static final String ColAccountId = "AccountId";
        private static final String ColSourceId = "SourceId";
        private static final String ColType = "Type";
        private static final String ColToken = "Token";
        private static final String ColJson = "Json";
        private static final String ColState = "State";
        private static final String ColCategory = "Category";
        private static final String ColName = "Name";
        private static final String ColDescription = "Description";
        private static final String ColInitiator = "Initiator";
        private static final String ColWorkflow = "Workflow";
        private static final String ColDue = "Due";
        private static final String ColCreated = "Created";
        private static final String ColPriority = "Priority";
        private static final String ColIcon = "Icon";
        private static final String ColOutcomes = "Outcomes";
        private static final String ColSchema = "Schema";
        private static final String ColFavourite = "Favourite";
        /**
         * saveItemDefinition writes the three NWC columns only when the matching ItemIdResponse
         * field is non-null. An update therefore keeps an earlier stored value when the new
         * response leaves that field null.
         */
        private static final String NWCTaskFormId = "NWCTaskFormId";
        private static final String NWCWorkflowId = "NWCWorkflowId";
        private static final String NWCWorkflowPublishedId = "NWCWorkflowPublishedId";
    }

    /**
     * These are the column names of DbCachedImage. Session is the column that the token overload
     * of isImageExists compares against.
     */
    private static final class RowCachedImageTable {
        private static final String ColId = "Id";
        private static final String ColProfileId = "ProfileId";
        private static final String ColAccountId = "AccountId";
        private static final String ColUrl = "Url";
        private static final String ColFilePath = "FilePath";
        private static final String ColSession = "Session";
        private static final String ColSourceId = "SourceId";
    }

    /**
     * These are the column names of DbCachedListLookupList. ListKey, together with profile and
     * account, identifies a list in getListLookupListByKey.
     */
    private static final class RowCachedLookupListTable {
        private static final String ColId = "Id";
        private static final String ColListKey = "ListKey";
        private static final String ColProfileId = "ProfileId";
        private static final String ColAccountId = "AccountId";
        private static final String ColChangeToken = "ChangeToken";
        private static final String ColLastUpdated = "LastUpdated";
        private static final String ColSourceId = "SourceId";
    }

    /**
     * These are the column names of DbCachedListLookupItem. ListId points at a
     * DbCachedListLookupList Id, and ParentListId is the value that getListLookupItems filters on
     * when parent ids are given.
     */
    private static final class RowCachedLookupItemTable {
        private static final String ColId = "Id";
        private static final String ColListId = "ListId";
        private static final String ColListItemId = "ListItemId";
        private static final String ColLabel = "Label";
        private static final String ColParentListId = "ParentListId";
        private static final String ColSourceId = "SourceId";
    }

    /**
     * These are the column names of DbCachedListLookupFormReference. Each row links one FormId to
     * one lookup list Id, scoped by profile and account.
     */
    private static final class RowCachedLookupFormReferenceTable {
        private static final String ColId = "Id";
        private static final String ColProfileId = "ProfileId";
        private static final String ColAccountId = "AccountId";
        private static final String ColFormId = "FormId";
        private static final String ColListId = "ListId";
        private static final String ColSourceId = "SourceId";
    }

    /**
     * These are the column names of DbCachedWebData. An entry is found by profile, account,
     * request type and URL, and also by Signature and FormId when the caller supplies them.
     */
    private static final class RowCachedWebDataTable {
        private static final String ColId = "Id";
        private static final String ColProfileId = "ProfileId";
        private static final String ColAccountId = "AccountId";
        private static final String ColRequestType = "RequestType";
        private static final String ColUrl = "Url";
        private static final String ColResponse = "Response";
        private static final String ColUpdated = "Updated";
        private static final String ColHitCount = "HitCount";
        private static final String ColLastHit = "LastHit";
        private static final String ColChangeToken = "ChangeToken";
        private static final String ColRequest = "Request";
        private static final String ColSignature = "Signature";
        private static final String ColFormId = "FormId";
    }

    /**
     * These are the column names of DbCachedSource. getFormsAPIVersion reads NFVersion from the
     * row whose Account column matches an account id.
     */
    private static final class RowCachedSource {
        private static final String ColId = "Id";
        private static final String ColSourceId = "SourceId";
        private static final String ColName = "Name";
        private static final String ColProfileId = "ProfileId";
        private static final String ColAccount = "Account";
        private static final String ColNFVersion = "NFVersion";
    }

    /**
     * These are the SQLite table names used in every query. The source table name is declared near
     * the end of the class, and it is a compile-time constant, so the place where it is declared
     * does not matter to onCreate.
     */
    private static final String TABLE_DB_PROFILE = "DbProfile";
    private static final String TABLE_DB_ACCOUNT = "DbAccount";
    private static final String TABLE_DB_CACHED_FORM_DEFINITION = "DbCachedFormDefinition";
    private static final String TABLE_DB_CACHED_FORM_INSTANCE = "DbCachedFormInstance";
    private static final String TABLE_DB_CACHED_PEOPLE = "DbCachedPeople";
    private static final String TABLE_DB_CACHED_IMAGE = "DbCachedImage";
    private static final String TABLE_DB_QUEUE = "DbQueue";
    private static final String TABLE_DB_CACHED_LISTLOOKUPLIST = "DbCachedListLookupList";
    private static final String TABLE_DB_CACHED_LISTLOOKUPITEM = "DbCachedListLookupItem";
    private static final String TABLE_DB_CACHED_LISTLOOKUPFORMREFERENCE = "DbCachedListLookupFormReference";
    private static final String TABLE_DB_CACHED_WEB_DATA = "DbCachedWebData";
    private static final String TABLE_DB_APP_SETTINGS = "DbAppSettings";

    /**
     * The context is kept so that onCreate and onUpgrade can reach the application context for the
     * Hilt entry point, because SQLiteOpenHelper passes those callbacks only the database.
     */
    private Context context;
    /**
     * This is the file storage used to write, read and delete definition JSON, and to move secure
     * profile values during the profile upgrade.
     */
    private ILocalStorageHelper localStorageHelper;

    /**
     * The constructor passes a null cursor factory, so the default cursors are used. Hilt supplies
     * both arguments.
     */
    @Inject
    public DatabaseStorageHelper(Context context, ILocalStorageHelper localStorageHelper) {
        super(context, APP_DB_NAME, null, APP_DB_VERSION);
        this.context = context;
        this.localStorageHelper = localStorageHelper;

        // Enlarge the cursor window to 10 MB
        try {
            // The field is read by reflection because CursorWindow does not expose it publicly.
            // Passing null as the target to Field.set works only for a static field, so the new
            // size applies to windows that are created after this point in the process.
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            // The arithmetic is 10 * 1024 * 1024 = 10485760 bytes. If the field is missing or
            // cannot be set, the catch below prints the exception and leaves the platform default
            // in place.
            field.set(null, 10 * 1024 * 1024);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This reassigns every cached row of one account to a profile by rewriting ProfileId in seven
     * tables. DbCachedWebData is not among them. The ContentValues key uses the account table
     * constant, but every one of these tables names the column "ProfileId", so one set of values
     * serves all seven updates.
     */
    @Override
    public void assignAccountToProfile(int profileId, int accountId) {
        SQLiteDatabase db = getReadableDatabase();
        ContentValues vals = new ContentValues();
        vals.put(RowAccountTable.ColProfileId, profileId);
        String[] accountIdValues = new String[]{Integer.toString(accountId)};

        try {
            // The updates run one after another without a transaction. A SQLException part way
            // through leaves the earlier tables already updated, and the catch only prints the
            // exception.
            db.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION, vals, RowCachedFormDefinitionTable.ColAccountId + " = ?", accountIdValues);
            db.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE, vals, RowCachedFormInstanceTable.ColAccountId + " = ?", accountIdValues);
            db.update(DatabaseStorageHelper.TABLE_DB_CACHED_LISTLOOKUPLIST, vals, RowCachedLookupListTable.ColAccountId + " = ?", accountIdValues);
            db.update(DatabaseStorageHelper.TABLE_DB_CACHED_PEOPLE, vals, RowCachedPeopleTable.ColAccountId + " = ?", accountIdValues);
            db.update(DatabaseStorageHelper.TABLE_DB_CACHED_IMAGE, vals, RowCachedImageTable.ColAccountId + " = ?", accountIdValues);
            db.update(DatabaseStorageHelper.TABLE_DB_CACHED_LISTLOOKUPFORMREFERENCE, vals, RowCachedLookupFormReferenceTable.ColAccountId + " = ?", accountIdValues);
            db.update(DatabaseStorageHelper.TABLE_DB_QUEUE, vals, RowQueueTable.ColAccountId + " = ?", accountIdValues);

        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * This deletes only the DbAccount row. Cached forms, instances, people, images, lookup lists
     * and queue entries of that account stay until deleteLocalStorageWithAccountId removes them.
     */
    @Override
    public void deleteAccountWithAccountId(int accountId) {
        getReadableDatabase().delete(DatabaseStorageHelper.TABLE_DB_ACCOUNT, RowAccountTable.ColId + " = ?", new String[]{Integer.toString(accountId)});
    }

    /**
     * This deletes every account row assigned to the profile. Rows with ProfileId 0 are not
     * matched, and the account's cached data is left in place.
     */
    @Override
    public void deleteAccountsWithProfileId(int profileId) {
        getReadableDatabase().delete(DatabaseStorageHelper.TABLE_DB_ACCOUNT, RowAccountTable.ColProfileId + " = ?", new String[]{Integer.toString(profileId)});
    }

    /**
     * This returns every account row whose ProfileId equals the argument, as Account objects. The
     * list is empty when nothing matches, and it is never null.
     */
    @Override
    public List<Account> getAccountsWithProfileId(int profileId) {
        List<Account> retData = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();

        // One entry of this array joins two names with a comma, and the query builder copies it
        // into the SELECT text as it is. The cursor therefore has 22 columns from 21 array
        // entries: IsZincSupported is index 19, APIMBaseUrl is 20 and ErrorCode is 21.
        final String[] columns = {RowAccountTable.ColId,
                RowAccountTable.ColProfileId,
                RowAccountTable.ColUrl,
                RowAccountTable.ColAuthenticationIdentity,
                RowAccountTable.ColServiceVersion,
                RowAccountTable.ColAuthenticationType,
                RowAccountTable.ColDisplayUrl,
                RowAccountTable.ColSourceId,
                RowAccountTable.ColEnabled,
                RowAccountTable.ColCorporateBrandingFiltersLastUpdated,
                RowAccountTable.ColDisplayName,
                RowAccountTable.ColColor,
                RowAccountTable.ColEtag,
                RowAccountTable.ColData,
                RowAccountTable.ColErrorMessage,
                RowAccountTable.ColPushRegistrationId,
                RowAccountTable.ColTenantId,
                RowAccountTable.ColLastUpdatedTasks,
                RowAccountTable.ColLastUpdatedForms,
                RowAccountTable.ColIsZincSupported + ", " + RowAccountTable.ColAPIMBaseUrl,
                RowAccountTable.ColErrorCode};

        Cursor cursor = null;
        try {
            cursor = db.query(DatabaseStorageHelper.TABLE_DB_ACCOUNT,
                    columns,
                    RowAccountTable.ColProfileId + " = ?",
                    new String[]{Integer.toString(profileId)},
                    null,
                    null,
                    null);
            // The getCount check only guards the loop. The moveToNext loop alone would already
            // skip an empty cursor.
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    Account account = new Account();
                    account.accountId = cursor.getInt(0);
                    account.profileId = cursor.getInt(1);
                    account.webServiceUrl = cursor.getString(2);
                    account.authenticationIdentity = cursor.getString(3);
                    account.serviceVersion = cursor.getString(4);
                    // The stored number is used as a position in the enum's values() array. A
                    // stored number outside that array throws ArrayIndexOutOfBoundsException, and
                    // the finally block still closes the cursor.
                    account.authenticationType = Enums.AuthenticationType.values()[cursor.getInt(5)];
                    account.displayUrl = cursor.getString(6);
                    account.sourceId = cursor.getString(7);
                    // Booleans are stored as integers. Any value above 0 reads as true, and 0 or
                    // NULL reads as false.
                    account.enabled = (cursor.getInt(8) > 0);
                    // Dates are stored as text written by DateExtensions.toString and parsed back
                    // here with tryParseDate.
                    account.corporateBrandingFiltersLastUpdated = DateExtensions.tryParseDate(cursor.getString(9));
                    account.displayName = cursor.getString(10);
                    account.color = cursor.getString(11);
                    // The Etag column carries the account identifier, matching the pairing that
                    // saveAccount writes.
                    account.accountIdentifier = cursor.getString(12);
                    account.data = cursor.getString(13);
                    account.errorMessage = cursor.getString(14);
                    account.pushRegistrationId = cursor.getString(15);
                    account.tenantId = cursor.getString(16);
                    account.lastUpdatedTasks = cursor.getString(17);
                    account.lastUpdatedForms = cursor.getString(18);
                    account.isZincSupported = cursor.getInt(19) > 0;
                    account.APIMBaseUrl = cursor.getString(20);
                    account.errorCode = cursor.getString(21);
                    retData.add(account);
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return retData;
    }

    @Override
    public boolean doesAccountExist(int accountId) {
        final String[] columns = {"*"};
        Cursor cursor = null;
        boolean retData = false;
        try {
            cursor = getReadableDatabase().query(DatabaseStorageHelper.TABLE_DB_ACCOUNT,
                    columns,
                    RowAccountTable.ColId + " = ?",
                    new String[]{Integer.toString(accountId)},
                    null,
                    null,
                    null);
            cursor.moveToNext();
            // The answer rests on getCount alone, so the earlier moveToNext does not change it.
            retData = cursor != null && cursor.getCount() > 0;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return retData;
    }

    /**
     * This is an upsert. An account with a non-zero id that still exists is updated in place, and
     * otherwise a new row is inserted. The returned id is the row id in both cases, and after an
     * insert it is also written back into account.accountId.
     */
    @Override
    public int saveAccount(Account account) {
        ContentValues vals = new ContentValues();
        vals.put(RowAccountTable.ColProfileId, account.profileId);
        vals.put(RowAccountTable.ColUrl, account.webServiceUrl);
        vals.put(RowAccountTable.ColAuthenticationIdentity, account.authenticationIdentity);
        vals.put(RowAccountTable.ColServiceVersion, account.serviceVersion);
        // The enum is stored through getValue(), while the readers map the number back through
        // values()[n]. Both sides must agree for each AuthenticationType.
        vals.put(RowAccountTable.ColAuthenticationType, account.authenticationType.getValue());
        vals.put(RowAccountTable.ColDisplayUrl, account.displayUrl);
        vals.put(RowAccountTable.ColSourceId, account.sourceId);
        // ContentValues stores a Boolean as 1 or 0, which the readers turn back into true or false
        // with "> 0".
        vals.put(RowAccountTable.ColEnabled, account.enabled);
        vals.put(RowAccountTable.ColCorporateBrandingFiltersLastUpdated, DateExtensions.toString(account.corporateBrandingFiltersLastUpdated));
        vals.put(RowAccountTable.ColDisplayName, account.displayName);
        // The account identifier goes into the Etag column. getAccount and
        // getAccountsWithProfileId read it from there back into accountIdentifier.
        vals.put(RowAccountTable.ColEtag, account.accountIdentifier);
        vals.put(RowAccountTable.ColColor, account.color);
        vals.put(RowAccountTable.ColErrorCode, account.errorCode);
        vals.put(RowAccountTable.ColErrorMessage, account.errorMessage);
        vals.put(RowAccountTable.ColData, account.data);
        vals.put(RowAccountTable.ColPushRegistrationId, account.pushRegistrationId);
        vals.put(RowAccountTable.ColTenantId, account.tenantId);
        vals.put(RowAccountTable.ColLastUpdatedTasks, account.lastUpdatedTasks);
        vals.put(RowAccountTable.ColLastUpdatedForms, account.lastUpdatedForms);
        vals.put(RowAccountTable.ColIsZincSupported, account.isZincSupported);
        vals.put(RowAccountTable.ColAPIMBaseUrl, account.APIMBaseUrl);
        // UserName is written here and matched by getAccount(url, userName, profileId), but
        // neither account reader selects it back into the model.
        vals.put(RowAccountTable.ColUserName, account.userName);

        // An accountId of 0 means the object was never saved, which skips the existence query. A
        // stale non-zero id whose row is gone also falls through to insert, and the row then gets
        // a new id.
        if (account.accountId != 0 && doesAccountExist(account.accountId)) {
            // The id is concatenated into the WHERE clause. This is safe for an int value, and the
            // update leaves the Id column itself unchanged.
            getWritableDatabase().update(DatabaseStorageHelper.TABLE_DB_ACCOUNT, vals, RowAccountTable.ColId + " = " + account.accountId, null);
        } else {
            // insertOrThrow raises SQLException on a constraint failure instead of returning -1.
            // The id returned by SQLite is cast from long to int.
            int accountId = (int) getWritableDatabase().insertOrThrow(DatabaseStorageHelper.TABLE_DB_ACCOUNT, null, vals);
            if (accountId > 0) {
                account.accountId = accountId;
                return accountId;
            }
        }
        return account.accountId;
    }

    /**
     * This removes every cached definition row of the account, for all types and profiles. The
     * JSON files written by saveItemDefinition are not touched here.
     */
    @Override
    public void deleteItems(int accountId) {
        getWritableDatabase().delete(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION, RowCachedFormDefinitionTable.ColAccountId + " = ?", new String[]{Integer.toString(accountId)});
    }

    /**
     * This counts the Form-type instances in Draft state for one profile. Task instances are
     * excluded. Only Id is selected, because getCount is all that is needed.
     */
    @Override
    public int getDraftCount(int profileId) {
        final String[] columns = {"Id"};
        String[] args = new String[]{Integer.toString(Enums.DbItemType.Form.getValue()),
                Integer.toString(Enums.DbItemState.Draft.getValue()),
                Integer.toString(profileId)};
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(TABLE_DB_CACHED_FORM_INSTANCE,
                    columns,
                    RowCachedFormInstanceTable.ColType + " = ? AND " + RowCachedFormInstanceTable.ColState + " = ?" + " AND " + RowCachedFormInstanceTable.ColProfileId + " = ?",
                    args,
                    null,
                    null,
                    null);
            return cursor.getCount();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * This counts the instances of any Type in Outbox state for one profile, so both forms and
     * tasks are included, unlike in getDraftCount.
     */
    @Override
    public int getOutboxCount(int profileId) {
        final String[] columns = {"Id"};
        String[] args = new String[]{
                Integer.toString(Enums.DbItemState.Outbox.getValue()),
                Integer.toString(profileId)};
        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(TABLE_DB_CACHED_FORM_INSTANCE,
                    columns,
                    RowCachedFormInstanceTable.ColState + " = ?" + " AND " + RowCachedFormInstanceTable.ColProfileId + " = ?",
                    args,
                    null,
                    null,
                    null);
            return cursor.getCount();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * This lists one account's Form-type drafts, newest LastUpdated first. The result is empty
     * when the database is unavailable or nothing matches.
     */
    @Override
    public List<CachedFormInstance> getDrafts(int accountId) {
        List<CachedFormInstance> items = new ArrayList<>();

        final String[] columns = {RowCachedFormInstanceTable.ColId,
                RowCachedFormInstanceTable.ColFormId,
                RowCachedFormInstanceTable.ColType,
                RowCachedFormInstanceTable.ColToken,
                RowCachedFormInstanceTable.ColJson,
                RowCachedFormInstanceTable.ColDraftJson,
                RowCachedFormInstanceTable.ColState,
                RowCachedFormInstanceTable.ColLastUpdated,
                RowCachedFormInstanceTable.ColName,
                RowCachedFormInstanceTable.ColDescription,
                RowCachedFormInstanceTable.ColErrorMessage,
                RowCachedFormInstanceTable.ColSubmitting,
                RowCachedFormInstanceTable.ColEditing,
                RowCachedFormInstanceTable.ColIcons,
                RowCachedFormInstanceTable.ColSubmittedDate,
                RowCachedFormInstanceTable.ColDefinitionRemovedByServer,
                RowCachedFormInstanceTable.ColIsDeleted,
                RowCachedFormInstanceTable.ColSchema,
                RowCachedFormInstanceTable.ColProfileId,
                RowCachedFormInstanceTable.ColSubmittedStartDate};

        // The arguments follow the placeholder order in the selection: Type, State, AccountId.
        String[] args = new String[]{Integer.toString(Enums.DbItemType.Form.getValue()),
                Integer.toString(Enums.DbItemState.Draft.getValue()),
                Integer.toString(accountId)};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {
                cursor = db.query(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE,
                        columns,
                        RowCachedFormInstanceTable.ColType + " = ? AND " + RowCachedFormInstanceTable.ColState + " = ?" + " AND " + RowCachedFormInstanceTable.ColAccountId + " = ?",
                        args,
                        null,
                        null,
                        RowCachedFormInstanceTable.ColLastUpdated + " DESC");
                while (cursor.moveToNext()) {
                    CachedFormInstance item = new CachedFormInstance();
                    item.id = cursor.getInt(0);
                    item.formId = cursor.getString(1);
                    item.type = Enums.DbItemType.fromKey(cursor.getInt(2));
                    item.token = cursor.getString(3);
                    item.json = cursor.getString(4);
                    item.draftJson = cursor.getString(5);
                    item.state = Enums.DbItemState.fromKey(cursor.getInt(6));
                    item.lastUpdated = DateExtensions.tryParseDate(cursor.getString(7));
                    item.name = cursor.getString(8);
                    item.description = cursor.getString(9);
                    item.errorMessage = cursor.getString(10);
                    item.submitting = (cursor.getInt(11) > 0);
                    item.editing = (cursor.getInt(12) > 0);
                    item.setIcon(cursor.getString(13));
                    item.submittedDate = DateExtensions.tryParseDate(cursor.getString(14));
                    item.definitionRemovedByServer = cursor.getInt(15) > 0;
                    item.isDeleted = cursor.getInt(16) > 0;
                    // AccountId is not in the projection, so the parameter supplies it. Every row
                    // matched that account anyway.
                    item.accountId = accountId;
                    item.schema = Enums.FormSchema.fromKey(cursor.getInt(17));
                    item.profileId = cursor.getInt(18);
                    item.submittedStartDate = DateExtensions.tryParseDate(cursor.getString(19));

                    items.add(item);
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return items;
    }

    /**
     * This lists the outbox items of the given type for one account, ordered by SubmittedDate
     * descending. Unlike getDrafts, the account id is read from the row and the type is a
     * parameter.
     */
    @Override
    public List<CachedFormInstance> getOutboxItems(int accountId, Enums.DbItemType type) {
        List<CachedFormInstance> items = new ArrayList<>();

        final String[] columns = {RowCachedFormInstanceTable.ColId,
                RowCachedFormInstanceTable.ColFormId,
                RowCachedFormInstanceTable.ColAccountId,
                RowCachedFormInstanceTable.ColType,
                RowCachedFormInstanceTable.ColToken,
                RowCachedFormInstanceTable.ColJson,
                RowCachedFormInstanceTable.ColDraftJson,
                RowCachedFormInstanceTable.ColState,
                RowCachedFormInstanceTable.ColLastUpdated,
                RowCachedFormInstanceTable.ColName,
                RowCachedFormInstanceTable.ColDescription,
                RowCachedFormInstanceTable.ColErrorMessage,
                RowCachedFormInstanceTable.ColSubmitting,
                RowCachedFormInstanceTable.ColEditing,
                RowCachedFormInstanceTable.ColIcons,
                RowCachedFormInstanceTable.ColSubmittedDate,
                RowCachedFormInstanceTable.ColDefinitionRemovedByServer,
                RowCachedFormInstanceTable.ColIsDeleted,
                RowCachedFormInstanceTable.ColSchema,
                RowCachedFormInstanceTable.ColSubmittedStartDate};

        // Type is bound from the caller's enum, so passing DbItemType.Task gives outbox tasks and
        // passing Form gives outbox forms.
        String[] args = new String[]{Integer.toString(type.getValue()),
                Integer.toString(Enums.DbItemState.Outbox.getValue()),
                Integer.toString(accountId)};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {
                cursor = db.query(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE,
                        columns,
                        RowCachedFormInstanceTable.ColType + " = ? AND " + RowCachedFormInstanceTable.ColState + " = ?" + " AND " + RowCachedFormInstanceTable.ColAccountId + " = ?",
                        args,
                        null,
                        null,
                        RowCachedFormInstanceTable.ColSubmittedDate + " DESC");
                while (cursor.moveToNext()) {
                    CachedFormInstance item = new CachedFormInstance();
                    item.id = cursor.getInt(0);
                    item.formId = cursor.getString(1);
                    item.accountId = cursor.getInt(2);
                    item.type = Enums.DbItemType.fromKey(cursor.getInt(3));
                    item.token = cursor.getString(4);
                    item.json = cursor.getString(5);
                    item.draftJson = cursor.getString(6);
                    item.state = Enums.DbItemState.fromKey(cursor.getInt(7));
                    item.lastUpdated = DateExtensions.tryParseDate(cursor.getString(8));
                    item.name = cursor.getString(9);
                    item.description = cursor.getString(10);
                    item.errorMessage = cursor.getString(11);
                    item.submitting = (cursor.getInt(12) > 0);
                    item.editing = (cursor.getInt(13) > 0);
                    item.setIcon(cursor.getString(14));
                    item.submittedDate = DateExtensions.tryParseDate(cursor.getString(15));
                    item.definitionRemovedByServer = cursor.getInt(16) > 0;
                    item.isDeleted = cursor.getInt(17) > 0;
                    item.schema = Enums.FormSchema.fromKey(cursor.getInt(18));
                    item.submittedStartDate = DateExtensions.tryParseDate(cursor.getString(19));
                    items.add(item);
                }
            } catch (SQLiteException se) {
                se.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return items;
    }


    /**
     * This looks up a single profile by Id through the shared getProfile(selection, args) reader.
     * It returns null when the profile is absent.
     */
    @Override
    public Profile getProfile(int profileId) {
        return getProfile(RowProfileTable.ColId + " = ?", new String[]{Integer.toString(profileId)});
    }

    /**
     * This reads every profile row. Errors from SQLite are printed, and the method returns the
     * profiles mapped so far.
     */
    @Override
    public List<Profile> getAllProfiles() {
        ArrayList<Profile> retData = new ArrayList<>();
        // DismissedSPFxTasksBanner is not among these columns, so the profiles returned here do
        // not carry that flag. getProfile(int) and getProfileByEmail read it.
        final String[] columns = {RowProfileTable.ColId,
                RowProfileTable.ColEmail,
                RowProfileTable.ColPinHashed,
                RowProfileTable.ColNumberOfAttemptsRemaining,
                RowProfileTable.ColIsTelemetryOptOut,
                RowProfileTable.ColSavePhotosToGallery,
                RowProfileTable.ColAttachmentResized,
                RowProfileTable.ColAutoRefreshTasksInMinutes,
                RowProfileTable.ColUseMeteredNetworks,
                RowProfileTable.ColTasksLastViewed,
                RowProfileTable.ColAutoDownloadOption,
                RowProfileTable.ColShowAccountColors,
                RowProfileTable.ColSentItemsRetentionLengthInMinutes,
                RowProfileTable.ColCachedDataRetentionLengthInMinutes,
                RowProfileTable.ColLockOnFingerPrint,
                RowProfileTable.ColLockOnPin,
                RowProfileTable.ColWhatsNewVersionLastViewed,
                RowProfileTable.ColFormsLastViewed,
                RowProfileTable.ColAutoRefreshFormsInMinutes};

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db != null) {
                cursor = db.query(DatabaseStorageHelper.TABLE_DB_PROFILE, columns, null, null, null, null, null);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        Profile profile = new Profile();
                        profile.profileId = cursor.getInt(0);
                        profile.email = cursor.getString(1);
                        profile.pinHashed = cursor.getString(2);
                        profile.numberOfAttemptsRemaining = cursor.getInt(3);
                        profile.isTelemetryOptOut = (cursor.getInt(4) > 0);
                        profile.savePhotosToGallery = (cursor.getInt(5) > 0);
                        profile.attachmentResized = (cursor.getInt(6) > 0);
                        profile.autoRefreshTasksInMinutes = cursor.getInt(7);
                        profile.useMeteredNetworks = (cursor.getInt(8) > 0);
                        profile.tasksLastViewed = DateExtensions.tryParseDate(cursor.getString(9));
                        // The download option is stored as its enum value and mapped back through
                        // fromKey.
                        profile.autoDownloadOption = Enums.TaskAttachmentsAutoDownloadOption.fromKey(cursor.getInt(10));
                        profile.showAccountColors = (cursor.getInt(11) > 0);
                        profile.sentItemsRetentionLengthInMinutes = cursor.getInt(12);
                        profile.cachedDataRetentionLengthInMinutes = cursor.getInt(13);
                        profile.lockOnFingerPrint = cursor.getInt(14) > 0;
                        profile.lockOnPin = cursor.getInt(15) > 0;
                        profile.whatsNewVersionLastViewed = cursor.getInt(16);
                        profile.formsLastViewed = DateExtensions.tryParseDate(cursor.getString(17));
                        profile.autoRefreshFormsInMinutes = cursor.getInt(18);
                        retData.add(profile);
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return retData;
    }

    /**
     * This looks up a profile by its Email column. The collation on this column is not set in the
     * visible onCreate, so whether case matters depends on how the column was added.
     */
    @Override
    public Profile getProfileByEmail(String email) {
        return getProfile(RowProfileTable.ColEmail + " = ?", new String[]{email});
    }

    /**
     * This looks up an account by server URL and user name that either belongs to the profile or
     * has no profile yet (ProfileId 0).
     */
    @Override
    public Account getAccount(String webServerUrl, String userName, int profileId) {
        // For example, url "u", user "n" and profile 3 give "Url = ? AND UserName = ? AND
        // (ProfileId = 0 OR ProfileId = ?)" with args ["u", "n", "3"]. An unassigned account
        // therefore matches for every profile.
        final String selection = RowAccountTable.ColUrl + " = ?" + " AND " + RowAccountTable.ColUserName + " = ?" + " AND (" + RowAccountTable.ColProfileId + " = 0 OR " + RowAccountTable.ColProfileId + " = ?)";
        final String[] args = new String[]{webServerUrl, userName, Integer.toString(profileId)};
        return getAccount(selection, args);
    }

    /**
     * This is the shared single-account reader for the public getAccount overloads. It returns the
     * first row the selection matches (LIMIT 1), or null when nothing matches or SQLite throws.
     */
    private Account getAccount(String selection, String[] args) {
        Account retData = null;

        // Unlike getAccountsWithProfileId, this projection leaves out PushRegistrationId and
        // TenantId. The joined IsZincSupported/APIMBaseUrl entry again expands to two columns, so
        // the cursor has 20 columns and ErrorCode sits at index 19.
        final String[] columns = new String[]{RowAccountTable.ColId,
                RowAccountTable.ColProfileId,
                RowAccountTable.ColUrl,
                RowAccountTable.ColAuthenticationIdentity,
                RowAccountTable.ColServiceVersion,
                RowAccountTable.ColAuthenticationType,
                RowAccountTable.ColDisplayUrl,
                RowAccountTable.ColSourceId,
                RowAccountTable.ColEnabled,
                RowAccountTable.ColCorporateBrandingFiltersLastUpdated,
                RowAccountTable.ColDisplayName,
                RowAccountTable.ColColor,
                RowAccountTable.ColEtag,
                RowAccountTable.ColData,
                RowAccountTable.ColErrorMessage,
                RowAccountTable.ColLastUpdatedTasks,
                RowAccountTable.ColLastUpdatedForms,
                RowAccountTable.ColIsZincSupported + ", " + RowAccountTable.ColAPIMBaseUrl,
                RowAccountTable.ColErrorCode};
        Cursor cursor = null;

        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db != null) {
                cursor = db.query(
                        DatabaseStorageHelper.TABLE_DB_ACCOUNT,
                        columns,
                        selection,
                        args,
                        null,
                        null,
                        null,
                        "1");
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    retData = new Account();
                    retData.accountId = cursor.getInt(0);
                    retData.profileId = cursor.getInt(1);
                    retData.webServiceUrl = cursor.getString(2);
                    retData.authenticationIdentity = cursor.getString(3);
                    retData.serviceVersion = cursor.getString(4);
                    retData.authenticationType = Enums.AuthenticationType.values()[cursor.getInt(5)];
                    retData.displayUrl = cursor.getString(6);
                    retData.sourceId = cursor.getString(7);
                    retData.enabled = (cursor.getInt(8) > 0);
                    retData.corporateBrandingFiltersLastUpdated = DateExtensions.tryParseDate(cursor.getString(9));
                    retData.displayName = cursor.getString(10);
                    retData.color = cursor.getString(11);
                    retData.accountIdentifier = cursor.getString(12);
                    retData.data = cursor.getString(13);
                    retData.errorMessage = cursor.getString(14);
                    retData.lastUpdatedTasks = cursor.getString(15);
                    retData.lastUpdatedForms = cursor.getString(16);
                    retData.isZincSupported = cursor.getInt(17) > 0;
                    retData.APIMBaseUrl = cursor.getString(18);
                    retData.errorCode = cursor.getString(19);
                }
            }
        } catch (SQLiteException se) {
            se.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return retData;
    }

    /**
     * This finds an account by authentication identity and type alone, across all profiles and
     * URLs.
     */
    @Override
    public Account getAccount(String authenticationIdentity, Enums.AuthenticationType authenticationType) {
        final String selection = RowAccountTable.ColAuthenticationIdentity + " = ?  AND " + RowAccountTable.ColAuthenticationType + " = ?";
        final String[] args = new String[]{
                authenticationIdentity,
                Integer.toString(authenticationType.getValue())
        };
        return getAccount(selection, args);
    }

    /**
     * This matches identity and type, either the profile or an unassigned account, and a URL that
     * equals either Url or DisplayUrl. The url argument is therefore bound twice, once for each
     * column.
     */
    @Override
    public Account getAccount(String authenticationIdentity, Enums.AuthenticationType authenticationType, int profileId, String url) {
        final String selection = RowAccountTable.ColAuthenticationIdentity + " = ?  AND " + RowAccountTable.ColAuthenticationType + " = ? AND (" + RowAccountTable.ColProfileId + " = 0 OR " + RowAccountTable.ColProfileId + " = ?)" + " AND (" + RowAccountTable.ColUrl + " = ? OR " + RowAccountTable.ColDisplayUrl + " = ?)";

        final String[] args = new String[]{
                authenticationIdentity,
                Integer.toString(authenticationType.getValue()),
                Integer.toString(profileId),
                url,
                url
        };
        return getAccount(selection, args);
    }

    /**
     * This matches identity, type and SourceId, scoped to the profile or to an unassigned account.
     * authType must not be null because getValue() is called on it.
     */
    @Override
    public Account getAccount(String authId, String sourceId, Enums.AuthenticationType authType, int profileId) {
        final String selection = RowAccountTable.ColAuthenticationIdentity + " = ?  AND " + RowAccountTable.ColAuthenticationType + " = ? AND " + RowAccountTable.ColSourceId + " = ? AND (" + RowAccountTable.ColProfileId + " = 0 OR " + RowAccountTable.ColProfileId + " = ?)";

        final String[] args = new String[]{
                authId,
                Integer.toString(authType.getValue()),
                sourceId,
                Integer.toString(profileId)
        };
        return getAccount(selection, args);
    }

    /**
     * SQLiteOpenHelper calls this once, when the database file has no version yet. It creates four
     * base tables and then hands the new database to the upgrade helper, starting from version 0.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // This statement creates the early DbProfile layout. Columns that saveProfile and
            // getProfile use, such as Email and PinHashed, are not in it, so they must be added
            // later in the same onCreate call.
            db.execSQL("CREATE TABLE " + DatabaseStorageHelper.TABLE_DB_PROFILE + " ("
                    + RowProfileTable.ColId + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL"
                    + ", " + RowProfileTable.ColUrl + " VARCHAR NOT NULL collate nocase"
                    + ", " + RowProfileTable.ColDomain + " VARCHAR collate nocase"
                    + ", " + RowProfileTable.ColUserName + " VARCHAR collate nocase"
                    + ", " + RowProfileTable.ColPasswordHashed + "  VARCHAR collate nocase"
                    + ", " + RowProfileTable.ColAttachmentResized + "  BOOL"
                    + ", " + RowProfileTable.ColDataTransferProtocol + "  VARCHAR collate nocase"
                    + ", " + RowProfileTable.ColRememberCredentials + " BOOL"
                    + ", " + RowProfileTable.ColAutoGetAllForms + " BOOL"
                    + ", " + RowProfileTable.ColAutoGetAllTasks + "  BOOL"
                    + ", " + RowProfileTable.ColETag + "  VARCHAR collate nocase"
                    + ", " + RowProfileTable.ColAutoRefreshTasksInMinutes + "  INTEGER"
                    + ", " + RowProfileTable.ColWorkOffline + "  BOOL"
                    + ", " + RowProfileTable.ColBelderoLiveAuthenticationToken + "  VARCHAR collate nocase"
                    + ", " + RowProfileTable.ColBelderoLiveIdentity + "  VARCHAR collate nocase"

                    + ", " + RowProfileTable.ColServiceVersion + "  VARCHAR collate nocase"
                    + ");");

            // The base definition table has no AccountId, Name, State or Favourite columns here.
            // The queries in this class rely on those columns, so the upgrade call at the end of
            // onCreate has to add them.
            db.execSQL("CREATE TABLE " + DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION + "  ( "
                    + RowCachedFormDefinitionTable.ColId + "  INTEGER PRIMARY KEY " + " AUTOINCREMENT " + " NOT NULL,"

                    + " " + RowCachedFormDefinitionTable.ColFormId + "  VARCHAR collate nocase,"
                    + " " + RowCachedFormDefinitionTable.ColProfileId + "  INTEGER NOT NULL,"
                    + " " + RowCachedFormDefinitionTable.ColSourceId + "  VARCHAR collate nocase,"
                    + " " + RowCachedFormDefinitionTable.ColType + "  INTEGER,"
                    + " " + RowCachedFormDefinitionTable.ColToken + "  VARCHAR collate nocase,"
                    + " " + RowCachedFormDefinitionTable.ColJson + "  VARCHAR collate nocase"
                    + ");");
            db.execSQL("CREATE TABLE " + DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE + "  ( "
                    + RowCachedFormInstanceTable.ColId + "  INTEGER PRIMARY KEY " + " AUTOINCREMENT " + " NOT NULL,"

                    + " " + RowCachedFormInstanceTable.ColFormId + "  VARCHAR collate nocase,"
                    + " " + RowCachedFormInstanceTable.ColProfileId + "  INTEGER NOT NULL,"
                    + " " + RowCachedFormInstanceTable.ColSourceId + "  VARCHAR collate nocase,"
                    + " " + RowCachedFormInstanceTable.ColType + "  INTEGER,"
                    + " " + RowCachedFormInstanceTable.ColToken + "  VARCHAR collate nocase,"
                    + " " + RowCachedFormInstanceTable.ColState + "  INTEGER,"
                    + " " + RowCachedFormInstanceTable.ColLastUpdated + "  DATETIME,"
                    + " " + RowCachedFormInstanceTable.ColName + "  VARCHAR collate nocase,"
                    + " " + RowCachedFormInstanceTable.ColDescription + "  VARCHAR collate nocase,"
                    + " " + RowCachedFormInstanceTable.ColJson + "  VARCHAR collate nocase,"
                    + " " + RowCachedFormInstanceTable.ColDraftJson + "  VARCHAR collate nocase,"
                    + " " + RowCachedFormInstanceTable.ColEditing + "  BOOL,"
                    + " " + RowCachedFormInstanceTable.ColSubmitting + "  BOOL,"
                    + " " + RowCachedFormInstanceTable.ColSubmissionAttempts + "  INTEGER,"
                    + " " + RowCachedFormInstanceTable.ColErrorMessage + "  VARCHAR collate nocase,"
                    + " " + RowCachedFormInstanceTable.ColSubmitResult + "  INT"
                    + ");");
            // DbCachedSource is created with Id, SourceId, Name and ProfileId only.
            // getFormsAPIVersion reads Account and NFVersion from it, which are not part of this
            // statement.
            db.execSQL("CREATE TABLE " + DatabaseStorageHelper.TABLE_DB_CACHED_SOURCE + "  ( "
                    + RowCachedSource.ColId + "  INTEGER PRIMARY KEY " + " AUTOINCREMENT " + " NOT NULL,"
                    + " " + RowCachedSource.ColSourceId + "  VARCHAR NOT NULL collate nocase,"
                    + " " + RowCachedSource.ColName + "  VARCHAR NOT NULL collate nocase,"
                    + " " + RowCachedSource.ColProfileId + "  INTEGER NOT NULL"
                    + ");");

            // onCreate receives only the database, so the helper is fetched from Hilt's singleton
            // component through the application context. performUpgrades is on the concrete
            // UpgradeHelper, which is why the interface is cast. A SQLException in any statement
            // above skips the rest, including this call, and is printed by the catch.
            IUpgradeHelper upgradeHelper = EntryPointAccessors.fromApplication(context.getApplicationContext(), DatabaseStorageHelperEntryPoint.class).upgradeHelper();
            ((UpgradeHelper) upgradeHelper).performUpgrades(db, 0, 0);
        } catch (SQLException se) {
            se.printStackTrace();
        }
    }

    /**
     * This runs when the stored version is below APP_DB_VERSION. It forwards both version numbers
     * to the same upgrade routine that onCreate uses. It has no catch, so a failure here reaches
     * the code that opened the database.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        IUpgradeHelper upgradeHelper = EntryPointAccessors.fromApplication(context.getApplicationContext(), DatabaseStorageHelperEntryPoint.class).upgradeHelper();
        ((UpgradeHelper) upgradeHelper).performUpgrades(db, oldVersion, newVersion);
    }

    /**
     * This is a profile upsert with the same rule as saveAccount. A non-zero id that exists is
     * updated, and anything else is inserted, with the new id written back into profile.profileId
     * and returned.
     */
    @Override
    public int saveProfile(Profile profile) {
        ContentValues vals = new ContentValues();
        vals.put(RowProfileTable.ColEmail, profile.email);
        vals.put(RowProfileTable.ColPinHashed, profile.pinHashed);
        vals.put(RowProfileTable.ColNumberOfAttemptsRemaining, profile.numberOfAttemptsRemaining);
        vals.put(RowProfileTable.ColIsTelemetryOptOut, profile.isTelemetryOptOut);
        vals.put(RowProfileTable.ColSavePhotosToGallery, profile.savePhotosToGallery);
        vals.put(RowProfileTable.ColAttachmentResized, profile.attachmentResized);
        vals.put(RowProfileTable.ColAutoRefreshTasksInMinutes, profile.autoRefreshTasksInMinutes);
        vals.put(RowProfileTable.ColUseMeteredNetworks, profile.useMeteredNetworks);
        // The date fields are written as text through DateExtensions.toString and read back with
        // tryParseDate.
        vals.put(RowProfileTable.ColTasksLastViewed, DateExtensions.toString(profile.tasksLastViewed));
        vals.put(RowProfileTable.ColAutoDownloadOption, profile.autoDownloadOption.getValue());
        vals.put(RowProfileTable.ColShowAccountColors, profile.showAccountColors);
        vals.put(RowProfileTable.ColSentItemsRetentionLengthInMinutes, profile.sentItemsRetentionLengthInMinutes);
        vals.put(RowProfileTable.ColCachedDataRetentionLengthInMinutes, profile.cachedDataRetentionLengthInMinutes);
        vals.put(RowProfileTable.ColLockOnFingerPrint, profile.lockOnFingerPrint);
        vals.put(RowProfileTable.ColLockOnPin, profile.lockOnPin);
        vals.put(RowProfileTable.ColWhatsNewVersionLastViewed, profile.whatsNewVersionLastViewed);
        vals.put(RowProfileTable.ColFormsLastViewed, DateExtensions.toString(profile.formsLastViewed));
        vals.put(RowProfileTable.ColAutoRefreshFormsInMinutes, profile.autoRefreshFormsInMinutes);
        // The banner flag is written on every save. getProfile reads it back, but getAllProfiles
        // does not.
        vals.put(RowProfileTable.ColDismissedSPFxTasksBanner, profile.dismissedSPFxTasksBanner);

        // A profileId of 0 always leads to an insert, without querying the table first.
        if (profile.profileId != 0 && doesProfileExist(profile.profileId)) {
            getWritableDatabase().update(DatabaseStorageHelper.TABLE_DB_PROFILE, vals, RowProfileTable.ColId + " = " + profile.profileId, null);
        } else {
            int profileId = (int) getWritableDatabase().insertOrThrow(DatabaseStorageHelper.TABLE_DB_PROFILE, null, vals);
            if (profileId > 0) {
                profile.profileId = profileId;
                return profileId;
            }
        }
        return profile.profileId;
    }

    /**
     * This reports whether a DbProfile row with the given Id exists, using the number of rows the
     * parameterised query returns.
     */
    private boolean doesProfileExist(int profileId) {
        final String[] columns = {"*"};
        Cursor cursor = null;
        boolean retData = false;
        try {
            String query = "SELECT 1 from " + DatabaseStorageHelper.TABLE_DB_PROFILE + " WHERE " + RowProfileTable.ColId + " = " + profileId;
            cursor = getReadableDatabase().query(DatabaseStorageHelper.TABLE_DB_PROFILE,
                    columns,
                    RowProfileTable.ColId + " = ?",
                    new String[]{Integer.toString(profileId)},
                    null,
                    null,
                    null);
            retData = cursor.getCount() > 0;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return retData;
    }

    /**
     * The four-part key is ProfileId, AccountId, Type and FormId. saveItemDefinition and
     * isItemJsonExists both depend on this exact combination to tell a new definition from an
     * existing one.
     */
    private boolean doesCachedItemDefinitionExist(int accountId, String itemId, int profileId, Enums.DbItemType type) {
        final String[] columns = {"*"};
        Cursor cursor = null;
        boolean retData = false;
        try {
            cursor = getReadableDatabase().query(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION,
                    columns,
                    RowCachedFormDefinitionTable.ColProfileId + " = ?"
                            + " AND "
                            + RowCachedFormDefinitionTable.ColAccountId + " = ?"
                            + " AND "
                            + RowCachedFormDefinitionTable.ColType + " = ?"
                            + " AND "
                            + RowCachedFormDefinitionTable.ColFormId + " = ?",
                    new String[]{Integer.toString(profileId), Integer.toString(accountId), Integer.toString(type.getValue()), itemId},
                    null,
                    null,
                    null);
            retData = cursor.getCount() > 0;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return retData;
    }

    /**
     * This deletes the profile row only. deleteLocalStorageWithProfileId and
     * deleteAccountsWithProfileId remove the data that belongs to the profile.
     */
    @Override
    public void deleteProfileWithProfileId(int profileId) {
        getWritableDatabase().delete(DatabaseStorageHelper.TABLE_DB_PROFILE, RowProfileTable.ColId + " = ?", new String[]{Integer.toString(profileId)});
    }

    /**
     * This returns the FormId of every cached definition of one type for a profile and account,
     * each wrapped in an ItemIdResponse. It returns null only when no database is available, and
     * an empty list when no rows match.
     */
    @Override
    public List<ItemIdResponse> getItemIds(int profileId, int accountId, Enums.DbItemType type) {
        List<ItemIdResponse> retData = null;

        final String[] columns = new String[]{RowCachedFormDefinitionTable.ColFormId};
        String[] args = new String[]{Integer.toString(profileId), Integer.toString(accountId), Integer.toString(type.getValue())};
        Cursor cursor = null;
        SQLiteDatabase database = getReadableDatabase();

        try {
            if (database != null) {
                cursor = database.query(
                        DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION,
                        columns,
                        RowCachedFormDefinitionTable.ColProfileId + " = ? AND " + RowCachedFormDefinitionTable.ColAccountId + " = ? AND " + RowCachedFormDefinitionTable.ColType + " = ?",
                        args,
                        null,
                        null,
                        null);
                retData = new ArrayList<>();
                while (cursor.moveToNext()) {
                    String itemId = cursor.getString(0);
                    retData.add(new ItemIdResponse(itemId));
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return retData;
    }

    /**
     * This saves a definition's metadata row and then writes its JSON body to a file named after
     * the row id. The key is profile, account, type and itemId.itemId. Outcomes and the caller's
     * state are written only when the row is new. An existing row always gets state Updated and
     * keeps its stored outcomes.
     */
    @Override
    public void saveItemDefinition(int accountId, ItemIdResponse itemId, HttpRequestResult requestResult, int profileId, Enums.DbItemType type, CachedDefinitionEntry entry, Enums.ItemState state) {
        ContentValues vals = new ContentValues();
        vals.put(RowCachedFormDefinitionTable.ColAccountId, accountId);
        vals.put(RowCachedFormDefinitionTable.ColProfileId, profileId);
        vals.put(RowCachedFormDefinitionTable.ColFormId, itemId.itemId);
        vals.put(RowCachedFormDefinitionTable.ColType, type.getValue());
        // Token is always written as an empty string here, whatever the request returned.
        vals.put(RowCachedFormDefinitionTable.ColToken, "");
        vals.put(RowCachedFormDefinitionTable.ColCategory, entry.Category);
        vals.put(RowCachedFormDefinitionTable.ColName, entry.Name);
        vals.put(RowCachedFormDefinitionTable.ColDescription, entry.Description);
        vals.put(RowCachedFormDefinitionTable.ColInitiator, entry.Initiator);
        vals.put(RowCachedFormDefinitionTable.ColWorkflow, entry.Workflow);
        vals.put(RowCachedFormDefinitionTable.ColDue, DateExtensions.toString(entry.Due));
        vals.put(RowCachedFormDefinitionTable.ColCreated, DateExtensions.toString(entry.Created));
        vals.put(RowCachedFormDefinitionTable.ColPriority, entry.Priority);
        vals.put(RowCachedFormDefinitionTable.ColIcon, entry.Icon);
        // entry.Schema must not be null because getValue() is called on it. The same holds for
        // type and for state on the insert branch.
        vals.put(RowCachedFormDefinitionTable.ColSchema, entry.Schema.getValue());
        vals.put(RowCachedFormDefinitionTable.ColFavourite, entry.Favourite);
        if (itemId.workflowId != null) {
            vals.put(RowCachedFormDefinitionTable.NWCWorkflowId, itemId.workflowId);
        }
        if (itemId.workflowPublishedId != null) {
            vals.put(RowCachedFormDefinitionTable.NWCWorkflowPublishedId, itemId.workflowPublishedId);
        }
        if (itemId.formId != null) {
            vals.put(RowCachedFormDefinitionTable.NWCTaskFormId, itemId.formId);
        }

        // definitionId stays 0 if the update branch cannot find the row again, and then no file is
        // written.
        int definitionId = 0;
        if (!doesCachedItemDefinitionExist(accountId, itemId.itemId, profileId, type)) {
            vals.put(RowCachedFormDefinitionTable.ColOutcomes, entry.OutcomesJson);
            vals.put(RowCachedFormDefinitionTable.ColState, state.getValue());
            // For a new row, the id that SQLite assigns becomes the file name of the JSON body.
            definitionId = (int) getWritableDatabase().insertOrThrow(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION, null, vals);
        } else {
            // An existing definition is marked Updated whatever state the caller passed, so the
            // caller's state only applies to the first save.
            vals.put(RowCachedFormDefinitionTable.ColState, Enums.ItemState.Updated.getValue());
            getWritableDatabase().update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION, vals, RowCachedFormDefinitionTable.ColProfileId + " = ? AND " + RowCachedFormDefinitionTable.ColAccountId + " = ? AND " + RowCachedFormDefinitionTable.ColFormId + " = ? AND " + RowCachedFormDefinitionTable.ColType + " = ?",
                    new String[]{Integer.toString(profileId), Integer.toString(accountId), itemId.itemId, Integer.toString(type.getValue())});
            // update() returns a count rather than an id, so the row id is read back with the same
            // four-part key.
            definitionId = getItemDefinitionId(accountId, itemId.itemId, profileId, type);
        }

        if (definitionId > 0) {
            // For example, definition id 42 gives the file name "42", and fullPath becomes
            // "<path>/42" with the folder taken from generateOfflinePathItemDefinition for that
            // profile and account.
            String id = String.format(Locale.ENGLISH, "%1$d", definitionId);
            String path = localStorageHelper.generateOfflinePathItemDefinition(profileId, accountId);
            String fullPath = String.format(Locale.ENGLISH, "%s/%s", path, id);

            try {
                // The old file is removed before the new body is written. deleteFileAsync is
                // asynchronous by its name, so how it overlaps with writeFile depends on
                // ILocalStorageHelper.
                localStorageHelper.deleteFileAsync(fullPath);
                localStorageHelper.writeFile(path, id, requestResult.responseString);
            } catch (Exception e) {
                deleteItemDefinition(definitionId);
            }
        }
    }

    /**
     * This builds the same "<folder>/<id>" path that saveItemDefinition writes to. The two formats
     * must stay identical, or loadFormDefinitionJsonFromFile will read the wrong file.
     */
    @Override
    public String getItemDefinitionPath(int itemDefinitionId, int profileId, int accountId) {
        String id = String.format(Locale.ENGLISH, "%1$d", itemDefinitionId);
        String path = localStorageHelper.generateOfflinePathItemDefinition(profileId, accountId);
        return String.format(Locale.ENGLISH, "%s/%s", path, id);
    }

    /**
     * This returns the Id of the definition row with the four-part key, or 0 when none exists or
     * no database is available.
     */
    private int getItemDefinitionId(int accountId, String itemId, int profileId, Enums.DbItemType type) {
        int retData = 0;
        final String[] columns = new String[]{RowCachedFormDefinitionTable.ColId};
        String[] args = new String[]{Integer.toString(profileId), Integer.toString(accountId), itemId, Integer.toString(type.getValue())};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {
                cursor = db.query(
                        DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION,
                        columns,
                        RowCachedFormDefinitionTable.ColProfileId + " = ? AND " + RowCachedFormDefinitionTable.ColAccountId + " = ? AND " + RowCachedFormDefinitionTable.ColFormId + " = ? AND " + RowCachedFormDefinitionTable.ColType + " =  ?",
                        args,
                        null,
                        null,
                        null);
                if (cursor.getCount() > 0) {
                    cursor.moveToNext();
                    retData = cursor.getInt(0);
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return retData;
    }

    /**
     * This loads a cached definition's JSON as an HttpRequestResult. It first finds the definition
     * row by type, profile, account and form id, and sets status 200 when found.
     */
    @Override
    public HttpRequestResult getItemJson(int accountId, String itemId, Enums.DbItemType type, int profileId) {
        int definitionId = 0;
        HttpRequestResult retData = null;
        final String[] columns = new String[]{RowCachedFormDefinitionTable.ColId};
        String[] args = new String[]{Integer.toString(type.getValue()), Integer.toString(profileId), Integer.toString(accountId), itemId};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {
                cursor = db.query(
                        DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION,
                        columns,
                        RowCachedFormDefinitionTable.ColType + " = ? AND " + RowCachedFormDefinitionTable.ColProfileId + " = ? AND " + RowCachedFormDefinitionTable.ColAccountId + " = ? AND " + RowCachedFormDefinitionTable.ColFormId + " = ?",
                        args,
                        null,
                        null,
                        null);
                if (cursor.getCount() > 0) {
                    cursor.moveToNext();
                    retData = new HttpRequestResult();
                    definitionId = cursor.getInt(0);
                    // Status 200 is set only when the definition row is found. The fallback result
                    // below keeps the default status of HttpRequestResult.
                    retData.statusCode = 200;
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }

            // When no definition row matches, the DefinitionId stored on an instance with the same
            // FormId is used instead, and a fresh result object is created so that retData is
            // never null below.
            if (definitionId == 0) {
                definitionId = getItemDefinitionIdFromInstanceTable(itemId);
                retData = new HttpRequestResult();
            }

            // The file is found from the definition id plus the given profile and account, through
            // getItemDefinitionPath and generateOfflineFullPath.
            retData.responseString = loadFormDefinitionJsonFromFile(definitionId, profileId, accountId);
            // An empty or whitespace-only body counts as a lost file. The definition row is
            // deleted so that later lookups do not find it, and null is returned.
            if (StringExtensions.isNullOrWhiteSpace(retData.responseString)) {
                deleteItemDefinition(definitionId);
                return null;
            }
        }
        return retData;
    }

    /**
     * This returns the DefinitionId of the first instance whose FormId matches, across all
     * profiles, accounts and types, or 0 when there is none.
     */
    public int getItemDefinitionIdFromInstanceTable(String itemId) {
        int retData = 0;
        final String[] columns = new String[]{RowCachedFormInstanceTable.ColDefinitionId};
        String[] args = new String[]{itemId};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {
                cursor = db.query(
                        DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE,
                        columns,
                        RowCachedFormInstanceTable.ColFormId + " = ?",
                        args,
                        null,
                        null,
                        null);

                if (cursor.getCount() > 0) {
                    cursor.moveToNext();
                    retData = cursor.getInt(0);
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return retData;
    }

    /**
     * This returns the Schema of the first definition row with this FormId, across all profiles
     * and accounts. It returns FormSchema.None when there is no row, and also when SQLite throws.
     */
    @Override
    public Enums.FormSchema getSchemaForFormId(String formId) {
        Enums.FormSchema retValue = Enums.FormSchema.None;

        final String[] columns = new String[]{RowCachedFormDefinitionTable.ColSchema};
        String[] args = new String[]{formId};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {

                cursor = db.query(
                        DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION,
                        columns,
                        RowCachedFormDefinitionTable.ColFormId + " = ?",
                        args,
                        null,
                        null,
                        null);

                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        retValue = Enums.FormSchema.fromKey(cursor.getInt(0));
                    }
                }
            } catch (SQLiteException ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        return retValue;
    }

    /**
     * This returns the Schema of one instance by its row Id, or FormSchema.None when the row is
     * missing. SQLite errors are not caught here.
     */
    @Override
    public Enums.FormSchema getSchemaForInstanceId(int instanceId) {
        Enums.FormSchema retValue = Enums.FormSchema.None;

        final String[] columns = new String[]{RowCachedFormInstanceTable.ColSchema};
        String[] args = new String[]{Integer.toString(instanceId)};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {

                cursor = db.query(
                        DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE,
                        columns,
                        RowCachedFormInstanceTable.ColId + " = ?",
                        args,
                        null,
                        null,
                        null);

                if (cursor.moveToNext()) {
                    retValue = Enums.FormSchema.fromKey(cursor.getInt(0));
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        return retValue;
    }

    /**
     * This returns the Type of the first definition row with this FormId. When no row exists the
     * result is DbItemType.All, which callers must treat as not found rather than as a real type.
     */
    @Override
    public Enums.DbItemType getItemTypeForFormId(String formId) {
        Enums.DbItemType retValue = Enums.DbItemType.All;

        final String[] columns = new String[]{RowCachedFormDefinitionTable.ColType};
        String[] args = new String[]{formId};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {

                cursor = db.query(
                        DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION,
                        columns,
                        RowCachedFormDefinitionTable.ColFormId + " = ?",
                        args,
                        null,
                        null,
                        null);

                if (cursor.getCount() > 0) {
                    if (cursor.moveToNext()) {
                        retValue = Enums.DbItemType.fromKey(cursor.getInt(0));
                    }
                }
            } catch (SQLiteException ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        return retValue;
    }

    /**
     * This reads the JSON file of one definition through the same path rule that
     * saveItemDefinition uses to write it. What comes back for a missing file is decided by
     * readFromFile.
     */
    @Override
    public String loadFormDefinitionJsonFromFile(int definitionId, int profileId, int accountId) {
        String retData = localStorageHelper.readFromFile(localStorageHelper.generateOfflineFullPath(getItemDefinitionPath(definitionId, profileId, accountId)));
        return retData;
    }

    /**
     * This lists the cached definitions of one type for an account and profile, as
     * CachedDefinitionEntry objects with their metadata and state. The JSON bodies stay in their
     * files.
     */
    @Override
    public List<CachedDefinitionEntry> getItemsList(int accountId, int profileId, Enums.DbItemType type) {
        List<CachedDefinitionEntry> retData = new ArrayList<>();

        final String[] columns = new String[]{RowCachedFormDefinitionTable.ColFormId,
                RowCachedFormDefinitionTable.ColCategory,
                RowCachedFormDefinitionTable.ColName,
                RowCachedFormDefinitionTable.ColDescription,
                RowCachedFormDefinitionTable.ColInitiator,
                RowCachedFormDefinitionTable.ColWorkflow,
                RowCachedFormDefinitionTable.ColDue,
                RowCachedFormDefinitionTable.ColCreated,
                RowCachedFormDefinitionTable.ColPriority,
                RowCachedFormDefinitionTable.ColIcon,
                RowCachedFormDefinitionTable.ColOutcomes,
                RowCachedFormDefinitionTable.ColSchema,
                RowCachedFormDefinitionTable.ColFavourite,
                RowCachedFormDefinitionTable.ColState};

        String[] args = new String[]{Integer.toString(type.getValue()), Integer.toString(profileId), Integer.toString(accountId)};
        SQLiteDatabase db = getReadableDatabase();

        if (db != null) {
            Cursor cursor = null;
            try {
                cursor = db.query(
                        DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION,
                        columns,
                        RowCachedFormDefinitionTable.ColType + " = ? AND " + RowCachedFormDefinitionTable.ColProfileId + " = ? AND " + RowCachedFormDefinitionTable.ColAccountId + " = ?",
                        args,
                        null,
                        null,
                        null);

                while (cursor.moveToNext()) {
                    CachedDefinitionEntry entry = new CachedDefinitionEntry();
                    entry.FormId = cursor.getString(0);
                    entry.Category = cursor.getString(1);
                    entry.Name = cursor.getString(2);
                    entry.Description = cursor.getString(3);
                    entry.Initiator = cursor.getString(4);
                    entry.Workflow = cursor.getString(5);
                    entry.Due = DateExtensions.tryParseDate(cursor.getString(6));
                    entry.Created = DateExtensions.tryParseDate(cursor.getString(7));
                    entry.Priority = cursor.getString(8);
                    entry.Icon = cursor.getString(9);
                    entry.OutcomesJson = cursor.getString(10);
                    entry.Schema = Enums.FormSchema.fromKey(cursor.getInt(11));
                    entry.Favourite = cursor.getInt(12) > 0;
                    // State reflects saveItemDefinition's rule: a first save stores the caller's
                    // state, and later saves store Updated until updateState or
                    // updateStateOfAllToOpened changes it.
                    entry.State = Enums.ItemState.fromKey(cursor.getInt(13));

                    retData.add(entry);
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return retData;
    }

    /**
     * This removes one definition row by its Id. The JSON file is not deleted here.
     */
    private void deleteItemDefinition(int definitionId) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        if (sqLiteDatabase != null) {
            sqLiteDatabase.delete(
                    DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION,
                    RowCachedFormDefinitionTable.ColId + " = ?",
                    new String[]{Integer.toString(definitionId)});
        }
    }

    /**
     * This returns the result of the same four-part key check that saveItemDefinition uses. It
     * reports whether the row exists, not whether the file exists.
     */
    @Override
    public boolean isItemJsonExists(int accountId, String formId, Enums.DbItemType type, int profileId) {
        return doesCachedItemDefinitionExist(accountId, formId, profileId, type);
    }

    /**
     * This creates or refreshes a Draft instance for a form. It returns the instance with its id
     * set, either the new row id or the existing one.
     */
    @Override
    public CachedFormInstance saveItemInstance(int accountId, String itemId, String name, String title, String icon, String json, String draftJson, int profileId, Enums.DbItemType type, int instanceId, Enums.FormSchema schema, int definitionId, boolean ignoreDuplicates) {
        CachedFormInstance instance = new CachedFormInstance();
        instance.formId = itemId;
        instance.profileId = profileId;
        instance.accountId = accountId;
        instance.type = type;
        instance.token = "";
        instance.json = json;
        instance.draftJson = draftJson;
        instance.state = Enums.DbItemState.Draft;
        instance.lastUpdated = new Date();
        instance.name = name;
        instance.description = title;
        instance.schema = schema;
        instance.definitionId = definitionId;
        instance.setIcon(icon);

        // When the caller passes definitionId 0, the definition is looked up by FormId alone. The
        // id stays 0 if no definition row exists.
        if (instance.definitionId == 0) {
            instance.definitionId = getItemDefinitionIdForInstance(instance);
        }

        // With ignoreDuplicates, a new row is always inserted, even if an instance with the same
        // form, account, type and profile already exists.
        if (ignoreDuplicates) {
            addCachedFormInstance(instance);
        } else {
            // The class-level lock makes the "find existing id, else insert" sequence run one call
            // at a time within this process. Without it, two callers could both see no row and
            // insert two instances.
            synchronized (DatabaseStorageHelper.class) {
                if (instanceId == 0) {
                    // The existing id is looked up by FormId, AccountId, Type and ProfileId. The
                    // lookup takes the first match, so it assumes there is at most one such
                    // instance.
                    instanceId = getFormInstanceId(instance.formId, instance.accountId, instance.type, instance.profileId);
                }

                if (instanceId == 0) {
                    addCachedFormInstance(instance);
                } else {
                    instance.id = instanceId;

                    // An existing instance gets only State (Draft), Json and LastUpdated.
                    // DraftJson, Name, Description, Icon, Schema and DefinitionId stay as stored,
                    // even though the returned object carries the new values.
                    ContentValues values = new ContentValues();
                    values.put(RowCachedFormInstanceTable.ColState, instance.state.getValue());
                    values.put(RowCachedFormInstanceTable.ColJson, instance.json);
                    values.put(RowCachedFormInstanceTable.ColLastUpdated, DateExtensions.toString(instance.lastUpdated));
                    SQLiteDatabase database = getWritableDatabase();
                    if (database != null) {
                        database.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE, values, RowCachedFormInstanceTable.ColId + " = ?", new String[]{Integer.toString(instance.id)});
                    }
                }
            }
        }

        return instance;
    }

    /**
     * This returns the Id of the first instance that matches form, account, type and profile, or 0
     * when there is none.
     */
    private int getFormInstanceId(String formId, int accountId, Enums.DbItemType type, int profileId) {
        int retData = 0;

        final String[] columns = new String[]{RowCachedFormInstanceTable.ColId};
        String[] args = new String[]{formId, Integer.toString(accountId), Integer.toString(type.getValue()), Integer.toString(profileId)};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {
                cursor = db.query(
                        TABLE_DB_CACHED_FORM_INSTANCE,
                        columns,
                        RowCachedFormInstanceTable.ColFormId + " = ? AND " + RowCachedFormInstanceTable.ColAccountId + " = ? AND " + RowCachedFormInstanceTable.ColType + " = ? AND " + RowCachedFormInstanceTable.ColProfileId + " = ?",
                        args,
                        null,
                        null,
                        null);
                if (cursor.getCount() > 0) {
                    cursor.moveToNext();
                    retData = cursor.getInt(0);
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return retData;
    }

    /**
     * This inserts a new instance row and writes the new row id back into cachedFormInstance.id.
     * Flags and counters start at 0. type, state and schema must not be null because getValue() is
     * called on each.
     */
    @Override
    public void addCachedFormInstance(CachedFormInstance cachedFormInstance) {
        ContentValues vals = new ContentValues();
        vals.put(RowCachedFormInstanceTable.ColAccountId, cachedFormInstance.accountId);
        vals.put(RowCachedFormInstanceTable.ColProfileId, cachedFormInstance.profileId);
        vals.put(RowCachedFormInstanceTable.ColFormId, cachedFormInstance.formId);
        vals.put(RowCachedFormInstanceTable.ColType, cachedFormInstance.type.getValue());
        vals.put(RowCachedFormInstanceTable.ColJson, cachedFormInstance.json);
        vals.put(RowCachedFormInstanceTable.ColState, cachedFormInstance.state.getValue());
        vals.put(RowCachedFormInstanceTable.ColDraftJson, cachedFormInstance.draftJson);
        vals.put(RowCachedFormInstanceTable.ColLastUpdated, DateExtensions.toString(cachedFormInstance.lastUpdated));
        vals.put(RowCachedFormInstanceTable.ColName, cachedFormInstance.name);
        vals.put(RowCachedFormInstanceTable.ColDescription, cachedFormInstance.description);
        vals.put(RowCachedFormInstanceTable.ColEditing, 0);
        vals.put(RowCachedFormInstanceTable.ColSubmitting, 0);
        vals.put(RowCachedFormInstanceTable.ColSubmissionAttempts, 0);
        // ErrorMessage is initialised with the number 0 rather than NULL, so later readers get the
        // text "0" through getString until setInstanceError or changeInstanceState replaces it.
        vals.put(RowCachedFormInstanceTable.ColErrorMessage, 0);
        vals.put(RowCachedFormInstanceTable.ColSubmitResult, 0);
        vals.put(RowCachedFormInstanceTable.ColIcons, cachedFormInstance.getIcons());
        vals.put(RowCachedFormInstanceTable.ColIsDeleted, 0);
        vals.put(RowCachedFormInstanceTable.ColDefinitionRemovedByServer, 0);
        vals.put(RowCachedFormInstanceTable.ColSchema, cachedFormInstance.schema.getValue());
        vals.put(RowCachedFormInstanceTable.ColDefinitionId, cachedFormInstance.definitionId);
        SQLiteDatabase database = getWritableDatabase();
        if (database != null) {
            // insertOrThrow throws on failure, so the id is assigned only after a successful
            // insert.
            int rowId = (int) database.insertOrThrow(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE, null, vals);
            cachedFormInstance.id = rowId;
        }
    }

    /**
     * This finds a definition Id by the instance's FormId alone, ignoring profile, account and
     * type, and returns the first match or 0.
     */
    public int getItemDefinitionIdForInstance(CachedFormInstance instance) {
        int retData = 0;

        final String[] columns = new String[]{RowCachedFormDefinitionTable.ColId};
        String[] args = new String[]{instance.formId};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {
                cursor = db.query(
                        DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION,
                        columns,
                        RowCachedFormDefinitionTable.ColFormId + " = ?",
                        args,
                        null,
                        null,
                        null);

                if (cursor.getCount() > 0) {
                    cursor.moveToNext();
                    retData = cursor.getInt(0);
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return retData;
    }

    /**
     * This loads one instance by row Id, or returns null when there is no such row. Editing and
     * Icon are not in this projection, so those fields keep the defaults of CachedFormInstance.
     */
    @Override
    public CachedFormInstance getInstance(int itemId) {
        CachedFormInstance instance = null;
        final String[] columns = new String[]{RowCachedFormInstanceTable.ColId,
                RowCachedFormInstanceTable.ColFormId,
                RowCachedFormInstanceTable.ColProfileId,
                RowCachedFormInstanceTable.ColAccountId,
                RowCachedFormInstanceTable.ColType,
                RowCachedFormInstanceTable.ColToken,
                RowCachedFormInstanceTable.ColJson,
                RowCachedFormInstanceTable.ColDraftJson,
                RowCachedFormInstanceTable.ColState,
                RowCachedFormInstanceTable.ColLastUpdated,
                RowCachedFormInstanceTable.ColName,
                RowCachedFormInstanceTable.ColDescription,
                RowCachedFormInstanceTable.ColErrorMessage,
                RowCachedFormInstanceTable.ColSubmitting,
                RowCachedFormInstanceTable.ColSubmittedDate,
                RowCachedFormInstanceTable.ColDefinitionRemovedByServer,
                RowCachedFormInstanceTable.ColIsDeleted,
                RowCachedFormInstanceTable.ColSchema,
                RowCachedFormInstanceTable.ColDefinitionId,
                RowCachedFormInstanceTable.ColSubmittedStartDate};

        String[] args = new String[]{Integer.toString(itemId)};

        Cursor cursor = null;
        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            try {
                cursor = db.query(
                        DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE,
                        columns,
                        RowCachedFormInstanceTable.ColId + " = ?",
                        args,
                        null,
                        null,
                        null);
                if (cursor.getCount() > 0) {
                    cursor.moveToNext();
                    instance = new CachedFormInstance();
                    instance.id = cursor.getInt(0);
                    instance.formId = cursor.getString(1);
                    instance.profileId = cursor.getInt(2);
                    instance.accountId = cursor.getInt(3);
                    instance.type = Enums.DbItemType.fromKey(cursor.getInt(4));
                    instance.token = cursor.getString(5);
                    instance.json = cursor.getString(6);
                    instance.draftJson = cursor.getString(7);
                    instance.state = Enums.DbItemState.fromKey(cursor.getInt(8));
                    instance.lastUpdated = DateExtensions.tryParseDate(cursor.getString(9));
                    instance.name = cursor.getString(10);
                    instance.description = cursor.getString(11);
                    instance.errorMessage = cursor.getString(12);
                    instance.submitting = (cursor.getInt(13) > 0);
                    instance.submittedDate = DateExtensions.tryParseDate(cursor.getString(14));
                    instance.definitionRemovedByServer = cursor.getInt(15) > 0;
                    instance.isDeleted = cursor.getInt(16) > 0;
                    instance.schema = Enums.FormSchema.fromKey(cursor.getInt(17));
                    instance.definitionId = cursor.getInt(18);
                    instance.submittedStartDate = DateExtensions.tryParseDate(cursor.getString(19));
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return instance;
    }

    /**
     * This loads the first instance matching profile, account and form id, or null. Token is not
     * selected here, unlike in getInstance(int), so the returned object keeps its default token.
     */
    @Override
    public CachedFormInstance getInstance(int accountId, String formId, int profileId) {
        CachedFormInstance instance = null;
        final String[] columns = new String[]{RowCachedFormInstanceTable.ColId,
                RowCachedFormInstanceTable.ColFormId,
                RowCachedFormInstanceTable.ColProfileId,
                RowCachedFormInstanceTable.ColAccountId,
                RowCachedFormInstanceTable.ColType,
                RowCachedFormInstanceTable.ColJson,
                RowCachedFormInstanceTable.ColDraftJson,
                RowCachedFormInstanceTable.ColState,
                RowCachedFormInstanceTable.ColLastUpdated,
                RowCachedFormInstanceTable.ColName,
                RowCachedFormInstanceTable.ColDescription,
                RowCachedFormInstanceTable.ColErrorMessage,
                RowCachedFormInstanceTable.ColSubmitting,
                RowCachedFormInstanceTable.ColSubmittedDate,
                RowCachedFormInstanceTable.ColDefinitionRemovedByServer,
                RowCachedFormInstanceTable.ColIsDeleted,
                RowCachedFormInstanceTable.ColSchema,
                RowCachedFormInstanceTable.ColDefinitionId,
                RowCachedFormInstanceTable.ColSubmittedStartDate};

        String[] args = new String[]{Integer.toString(profileId), Integer.toString(accountId), formId};

        Cursor cursor = null;
        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            try {
                cursor = db.query(
                        DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE,
                        columns,
                        RowCachedFormInstanceTable.ColProfileId + " = ? AND " + RowCachedFormInstanceTable.ColAccountId + " = ? AND " + RowCachedFormInstanceTable.ColFormId + " = ?",
                        args,
                        null,
                        null,
                        null);
                if (cursor.getCount() > 0) {
                    cursor.moveToNext();
                    instance = new CachedFormInstance();
                    instance.id = cursor.getInt(0);
                    instance.formId = cursor.getString(1);
                    instance.profileId = cursor.getInt(2);
                    instance.accountId = cursor.getInt(3);
                    instance.type = Enums.DbItemType.fromKey(cursor.getInt(4));
                    instance.json = cursor.getString(5);
                    instance.draftJson = cursor.getString(6);
                    instance.state = Enums.DbItemState.fromKey(cursor.getInt(7));
                    instance.lastUpdated = DateExtensions.tryParseDate(cursor.getString(8));
                    instance.name = cursor.getString(9);
                    instance.description = cursor.getString(10);
                    instance.errorMessage = cursor.getString(11);
                    instance.submitting = (cursor.getInt(12) > 0);
                    instance.submittedDate = DateExtensions.tryParseDate(cursor.getString(13));
                    instance.definitionRemovedByServer = cursor.getInt(14) > 0;
                    instance.isDeleted = cursor.getInt(15) > 0;
                    instance.schema = Enums.FormSchema.fromKey(cursor.getInt(16));
                    instance.definitionId = cursor.getInt(17);
                    instance.submittedStartDate = DateExtensions.tryParseDate(cursor.getString(18));
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return instance;
    }

    /**
     * This overwrites DraftJson and LastUpdated of one instance. State and Json are left
     * unchanged, so a draft can be saved again without changing where the instance is listed.
     */
    @Override
    public void saveDraft(String json, int instanceId, Date lastUpdated) {
        ContentValues vals = new ContentValues();
        vals.put(RowCachedFormInstanceTable.ColDraftJson, json);
        vals.put(RowCachedFormInstanceTable.ColLastUpdated, DateExtensions.toString(lastUpdated));
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            db.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE, vals, RowCachedFormInstanceTable.ColId + " = ?", new String[]{Integer.toString(instanceId)});
        }
    }

    /**
     * This renames one instance and stamps it with the given LastUpdated, which moves it in the
     * LastUpdated-ordered draft list.
     */
    @Override
    public void saveDraftName(String name, int instanceId, Date lastUpdated) {
        ContentValues vals = new ContentValues();
        vals.put(RowCachedFormInstanceTable.ColName, name);
        vals.put(RowCachedFormInstanceTable.ColLastUpdated, DateExtensions.toString(lastUpdated));
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            db.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE, vals, RowCachedFormInstanceTable.ColId + " = ?", new String[]{Integer.toString(instanceId)});
        }
    }

    /**
     * This sets the Editing flag. It returns true when the row exists. getItemsToSubmit skips rows
     * with Editing set, so the flag holds an instance back from submission.
     */
    @Override
    public boolean setInstanceEditing(int instanceId, boolean editing) {
        boolean retValue = false;
        ContentValues vals = new ContentValues();
        vals.put(RowCachedFormInstanceTable.ColEditing, editing);
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            int affected = db.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE, vals, RowCachedFormInstanceTable.ColId + " = ?", new String[]{Integer.toString(instanceId)});
            retValue = affected > 0;
        }
        return retValue;
    }

    /**
     * This changes the State of an instance within a profile. Without forceSave, the update
     * applies only while Submitting is 0, so a submission in progress cannot be moved. It returns
     * true when a row was changed.
     */
    @Override
    public boolean setInstanceState(int instanceId, Enums.DbItemState state, int profileId, boolean forceSave) {
        boolean result = false;

        ContentValues values = new ContentValues();
        values.put(RowCachedFormInstanceTable.ColState, state.getValue());

        SQLiteDatabase database = getWritableDatabase();
        if (database != null) {
            String query;
            List<String> args = new ArrayList<>();
            args.add(Integer.toString(instanceId));
            args.add(Integer.toString(profileId));

            // For example, instance 5 of profile 2 without force gives "Id = ? AND ProfileId = ?
            // AND Submitting = ?" with ["5", "2", "0"]. If Submitting is 1, no row matches and the
            // method returns false.
            if (!forceSave) {
                args.add("0");
                query = RowCachedFormInstanceTable.ColId + " = ? AND " + RowCachedFormInstanceTable.ColProfileId + " = ? AND " + RowCachedFormInstanceTable.ColSubmitting + " = ?";
            } else {
                query = RowCachedFormInstanceTable.ColId + " = ? AND " + RowCachedFormInstanceTable.ColProfileId + " = ?";
            }

            String[] paramArgs = new String[args.size()];
            args.toArray(paramArgs);

            int affected = database.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE, values, query, paramArgs);
            result = affected > 0;
        }

        return result;
    }

    /**
     * This stores an error text on an instance, scoped to the profile so that an id from another
     * profile is not changed.
     */
    @Override
    public void setInstanceError(int instanceId, String error, int profileId) {
        ContentValues vals = new ContentValues();
        vals.put(RowCachedFormInstanceTable.ColErrorMessage, error);
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            db.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE, vals, RowCachedFormInstanceTable.ColId + " = ? AND " + RowCachedFormInstanceTable.ColProfileId + " = ?", new String[]{Integer.toString(instanceId), Integer.toString(profileId)});
        }
    }

    /**
     * This lists the Outbox instances of a profile and account that are neither being edited nor
     * already submitting. A row becomes a candidate again after setInstanceSubmitting(false) or
     * resetSubmitFlags.
     */
    @Override
    public List<CachedFormInstance> getItemsToSubmit(int profileId, int accountId) {
        List<CachedFormInstance> retValue = new ArrayList<>();
        final String[] columns = new String[]{RowCachedFormInstanceTable.ColId,
                RowCachedFormInstanceTable.ColFormId,
                RowCachedFormInstanceTable.ColProfileId,
                RowCachedFormInstanceTable.ColType,
                RowCachedFormInstanceTable.ColToken,
                RowCachedFormInstanceTable.ColJson,
                RowCachedFormInstanceTable.ColDraftJson,
                RowCachedFormInstanceTable.ColState,
                RowCachedFormInstanceTable.ColLastUpdated,
                RowCachedFormInstanceTable.ColName,
                RowCachedFormInstanceTable.ColDescription,
                RowCachedFormInstanceTable.ColErrorMessage,
                RowCachedFormInstanceTable.ColSubmitting,
                RowCachedFormInstanceTable.ColEditing,
                RowCachedFormInstanceTable.ColAccountId,
                RowCachedFormInstanceTable.ColSubmittedDate,
                RowCachedFormInstanceTable.ColDefinitionRemovedByServer,
                RowCachedFormInstanceTable.ColIsDeleted,
                RowCachedFormInstanceTable.ColSchema,
                RowCachedFormInstanceTable.ColSubmittedStartDate};

        String[] args = new String[]{Integer.toString(profileId),
                Integer.toString(accountId),
                Integer.toString(Enums.DbItemState.Outbox.getValue())};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {
                // Editing and Submitting are compared with the literal 0 in the SQL text, so rows
                // where either flag is NULL are not selected.
                cursor = db.query(
                        TABLE_DB_CACHED_FORM_INSTANCE,
                        columns,
                        RowCachedFormInstanceTable.ColProfileId + " = ? AND " + RowCachedFormInstanceTable.ColAccountId + " =? AND " + RowCachedFormInstanceTable.ColState + " = ?" + " AND " + RowCachedFormInstanceTable.ColEditing + " = 0" + " AND " + RowCachedFormInstanceTable.ColSubmitting + " = 0",
                        args,
                        null,
                        null,
                        null);
                while (cursor.moveToNext()) {
                    CachedFormInstance item = new CachedFormInstance();
                    item.id = cursor.getInt(0);
                    item.formId = cursor.getString(1);
                    item.profileId = cursor.getInt(2);
                    item.type = Enums.DbItemType.fromKey(cursor.getInt(3));
                    item.token = cursor.getString(4);
                    item.json = cursor.getString(5);
                    item.draftJson = cursor.getString(6);
                    item.state = Enums.DbItemState.fromKey(cursor.getInt(7));
                    item.lastUpdated = DateExtensions.tryParseDate(cursor.getString(8));
                    item.name = cursor.getString(9);
                    item.description = cursor.getString(10);
                    item.errorMessage = cursor.getString(11);
                    item.submitting = (cursor.getInt(12) > 0);
                    item.editing = (cursor.getInt(13) > 0);
                    item.accountId = cursor.getInt(14);
                    item.submittedDate = DateExtensions.tryParseDate(cursor.getString(15));
                    item.definitionRemovedByServer = cursor.getInt(16) > 0;
                    item.isDeleted = cursor.getInt(17) > 0;
                    item.schema = Enums.FormSchema.fromKey(cursor.getInt(18));
                    item.submittedStartDate = DateExtensions.tryParseDate(cursor.getString(19));

                    retValue.add(item);
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return retValue;
    }

    /**
     * This sets or clears the Submitting flag for an instance in a profile. It returns true when a
     * row was changed. While the flag is set, getItemsToSubmit skips the row and setInstanceState
     * without forceSave cannot change it.
     */
    @Override
    public boolean setInstanceSubmitting(int instanceId, boolean submitting, int profileId) {
        boolean retValue = false;
        ContentValues vals = new ContentValues();
        vals.put(RowCachedFormInstanceTable.ColSubmitting, submitting);
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            int affected = db.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE, vals, RowCachedFormInstanceTable.ColId + " = ? AND " + RowCachedFormInstanceTable.ColProfileId + " = ?", new String[]{Integer.toString(instanceId), Integer.toString(profileId)});
            retValue = affected > 0;
        }
        return retValue;
    }

    /**
     * This deletes an instance row. Without forceDelete, it does so only while Submitting is 0.
     * The result is true only when exactly one row was removed, so a missing row or one that is
     * currently submitting gives false.
     */
    @Override
    public boolean deleteDraft(CachedFormInstance instance, boolean forceDelete) {
        boolean result = false;
        SQLiteDatabase database = getWritableDatabase();
        if (database != null) {
            String query;
            List<String> args = new ArrayList<>();
            args.add(Integer.toString(instance.id));

            if (!forceDelete) {
                args.add("0");
                query = RowCachedFormInstanceTable.ColId + " = ? AND " + RowCachedFormInstanceTable.ColSubmitting + " = ?";
            } else {
                query = RowCachedFormInstanceTable.ColId + " = ?";
            }

            String[] paramArgs = new String[args.size()];
            args.toArray(paramArgs);

            int affected = database.delete(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE, query, paramArgs);
            result = affected == 1;
        }
        return result;
    }

    /**
     * This blanks Json and DraftJson but keeps the row with its state and metadata, so the item
     * stays listed while its bulky content is dropped. profileId is not part of the filter.
     */
    @Override
    public void deleteInstanceData(int instanceId, int profileId) {
        SQLiteDatabase database = getWritableDatabase();
        if (database != null) {
            ContentValues vals = new ContentValues();
            vals.put(RowCachedFormInstanceTable.ColJson, "");
            vals.put(RowCachedFormInstanceTable.ColDraftJson, "");
            database.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE, vals, RowCachedFormInstanceTable.ColId + " = ?", new String[]{Integer.toString(instanceId)});
        }
    }


    /**
     * This inserts a person unless a row with the same account, profile and value already exists,
     * and with the same PeopleGroup too when one is given. Existing rows are never updated, so
     * changed display names are not saved.
     */
    @Override
    public void savePerson(CachedPeople person) {
        final String[] columns = {"*"};
        String query;
        String[] args;

        // With a non-empty group, the duplicate check includes PeopleGroup, so one value can be
        // cached once per group.
        if (person.peopleGroup != null && person.peopleGroup.length() > 0) {
            args = new String[]{Integer.toString(person.accountId),
                    Integer.toString(person.profileId),
                    person.value,
                    person.peopleGroup};
            query = RowCachedPeopleTable.ColAccountId + " = ?" + " AND " + RowCachedPeopleTable.ColProfileId + " = ?" + " AND " + RowCachedPeopleTable.ColValue + " = ?" + " AND " + RowCachedPeopleTable.ColPeopleGroup + " = ?";
        } else {
            args = new String[]{Integer.toString(person.accountId), Integer.toString(person.profileId), person.value};
            query = RowCachedPeopleTable.ColAccountId + " = ?" + " AND " + RowCachedPeopleTable.ColProfileId + " = ?" + " AND " + RowCachedPeopleTable.ColValue + " = ?";
        }

        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(
                    DatabaseStorageHelper.TABLE_DB_CACHED_PEOPLE,
                    columns,
                    query,
                    args,
                    null,
                    null,
                    null);

            int count = cursor.getCount();
            // The cursor is closed right after counting, before the insert. The finally block
            // checks isClosed, so it does not close the cursor twice.
            cursor.close();
            if (count == 0) {
                ContentValues vals = new ContentValues();
                vals.put(RowCachedPeopleTable.ColProfileId, person.profileId);
                vals.put(RowCachedPeopleTable.ColEmail, person.email);
                vals.put(RowCachedPeopleTable.ColAccountId, person.accountId);
                vals.put(RowCachedPeopleTable.ColType, person.type.getValue());
                vals.put(RowCachedPeopleTable.ColDisplayName, person.displayName);
                vals.put(RowCachedPeopleTable.ColTitle, person.title);
                vals.put(RowCachedPeopleTable.ColValue, person.value);
                vals.put(RowCachedPeopleTable.ColPeopleGroup, person.peopleGroup);
                vals.put(RowCachedPeopleTable.ColValue, person.value);
                vals.put(RowCachedPeopleTable.ColSourceId, StringExtensions.empty());

                db.insertOrThrow(DatabaseStorageHelper.TABLE_DB_CACHED_PEOPLE, null, vals);
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * This returns the first cached person whose Value matches, across all accounts and profiles,
     * or null when there is none.
     */
    @Override
    public CachedPeople getPerson(String singleValue) {
        CachedPeople retData = null;
        final String[] columns = {RowCachedPeopleTable.ColId,
                RowCachedPeopleTable.ColAccountId,
                RowCachedPeopleTable.ColProfileId,
                RowCachedPeopleTable.ColEmail,
                RowCachedPeopleTable.ColDisplayName,
                RowCachedPeopleTable.ColTitle,
                RowCachedPeopleTable.ColType,
                RowCachedPeopleTable.ColValue,
                RowCachedPeopleTable.ColPeopleGroup,
                RowCachedPeopleTable.ColAttemptedResolve};
        String[] args = new String[]{singleValue};

        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(DatabaseStorageHelper.TABLE_DB_CACHED_PEOPLE,
                    columns,
                    RowCachedPeopleTable.ColValue + " = ?",
                    args,
                    null,
                    null,
                    null);

            if (cursor.moveToFirst()) {
                retData = new CachedPeople();
                retData.id = cursor.getInt(0);
                retData.accountId = cursor.getInt(1);
                retData.profileId = cursor.getInt(2);
                retData.email = cursor.getString(3);
                retData.displayName = cursor.getString(4);
                retData.title = cursor.getString(5);
                retData.type = Enums.PeopleType.fromKey(cursor.getInt(6));
                retData.value = cursor.getString(7);
                retData.peopleGroup = cursor.getString(8);
                retData.attemptedResolve = cursor.getInt(9) > 0;
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return retData;
    }

    /**
     * This searches the cached people of one account and profile by part of the display name,
     * value or email. Only recognised type names count, and a group filter is optional. The result
     * is ordered by DisplayName. peopleTypes and selectedAccount must not be null.
     */
    @Override
    public List<CachedPeople> getCachedPeople(String searchTerm, List<String> peopleTypes, String peopleGroup, Account selectedAccount) {
        List<CachedPeople> people = new ArrayList<>();
        List<Enums.PeopleType> pTypes = new ArrayList<>();

        for (String peopleType : peopleTypes) {
            if (peopleType.equalsIgnoreCase("user")) {
                pTypes.add(Enums.PeopleType.User);
            } else if (peopleType.equalsIgnoreCase("secgroup") || peopleType.equalsIgnoreCase("securitygroup")) {
                pTypes.add(Enums.PeopleType.SecurityGroup);
            } else if (peopleType.equalsIgnoreCase("spgroup") || peopleType.equalsIgnoreCase("sharepointgroup")) {
                pTypes.add(Enums.PeopleType.SharepointGroup);
            }
        }

        // Recognised type names, matched without regard to case, become an OR chain. For example,
        // ["user", "spgroup"] gives "Type = a or Type = b or ". The last four characters " or "
        // are cut off and the rest is wrapped as "(Type = a or Type = b) ". With no recognised
        // name there is nothing to cut, so an empty list is returned. Unrecognised
        // names are skipped.
        if (pTypes.isEmpty()) {
            return people;
        }
        String typeSelectPredicate = "";
        for (Enums.PeopleType pType : pTypes) {
            typeSelectPredicate += String.format(Locale.ENGLISH, "Type = %s or ", pType.getValue());
        }
        typeSelectPredicate = typeSelectPredicate.substring(0, typeSelectPredicate.length() - 4);

        typeSelectPredicate = String.format(Locale.ENGLISH, "(%s) ", typeSelectPredicate);

        // A null search term becomes the empty string, so the pattern is "%%" and matches any
        // non-NULL text. A term "ann" becomes "%ann%" and is bound three times, once for each
        // searched column.
        String likeTerm = "%" + (searchTerm == null ? StringExtensions.empty() : searchTerm) + "%";
        List<String> queryArgs = new ArrayList<>();
        queryArgs.add(likeTerm);
        queryArgs.add(likeTerm);
        queryArgs.add(likeTerm);

        // "1 = 1" keeps the SQL valid when there is no group. With a group, one more "?" is added,
        // and its argument goes fourth in queryArgs to match the placeholder order.
        String peopleGroupPredicate = "1 = 1";
        if (!StringExtensions.isNullOrEmpty(peopleGroup)) {
            peopleGroupPredicate = "PeopleGroup = ? ";
            queryArgs.add(peopleGroup);
        }

        // For example, account 7 of profile 2 with type "user" and no group gives "... WHERE
        // AccountId = 7 and ProfileId = 2 and (Type = v) and (DisplayName like ? or Value like ?
        // or Email like ?) and 1 = 1 Order By DisplayName", where v is User.getValue().
        String strQuery = "SELECT Id, AccountId, ProfileId, Email, DisplayName, Title, Type, Value, PeopleGroup, AttemptedResolve From DbCachedPeople WHERE AccountId = " + selectedAccount.accountId + " and ProfileId = " + selectedAccount.profileId + " and " + typeSelectPredicate + " and (DisplayName like ? or Value like ? or Email like ?) and " + peopleGroupPredicate + " Order By DisplayName";

        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = sqLiteDatabase.rawQuery(strQuery, queryArgs.toArray(new String[queryArgs.size()]));

            // moveToFirst followed by do/while maps every row and skips the loop when the cursor
            // is empty.
            if (cursor.moveToFirst()) {
                do {
                    CachedPeople cachedPeople = new CachedPeople();
                    cachedPeople.id = cursor.getInt(0);
                    cachedPeople.accountId = cursor.getInt(1);
                    cachedPeople.profileId = cursor.getInt(2);
                    cachedPeople.email = cursor.getString(3);
                    cachedPeople.displayName = cursor.getString(4);
                    cachedPeople.title = cursor.getString(5);
                    cachedPeople.type = Enums.PeopleType.fromKey(cursor.getInt(6));
                    cachedPeople.value = cursor.getString(7);
                    cachedPeople.peopleGroup = cursor.getString(8);
                    cachedPeople.attemptedResolve = cursor.getInt(9) > 0;
                    people.add(cachedPeople);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return people;
    }

    /**
     * This deletes the definition row with the four-part key. The looked-up definitionId is not
     * used afterwards, so the JSON file stays.
     */
    @Override
    public void deleteItemDefinition(int accountId, String itemId, int profileId, Enums.DbItemType type) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        if (sqLiteDatabase != null) {
            int definitionId = getItemDefinitionId(accountId, itemId, profileId, type);

            sqLiteDatabase.delete(
                    TABLE_DB_CACHED_FORM_DEFINITION,
                    RowCachedFormDefinitionTable.ColFormId + " = ?" + " AND " + RowCachedFormDefinitionTable.ColProfileId + " = ?" + " AND " + RowCachedFormDefinitionTable.ColType + " = ?" + " AND " + RowCachedFormDefinitionTable.ColAccountId + " = ?",
                    new String[]{itemId, Integer.toString(profileId), Integer.toString(type.getValue()), Integer.toString(accountId)});
        }
    }

    /**
     * This removes every instance with this FormId, type and account, whatever its State. Outbox
     * and submitted copies of the form are therefore deleted along with the drafts.
     */
    @Override
    public void deleteDraftsByItemId(int accountId, String itemId, Enums.DbItemType type) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        if (sqLiteDatabase != null) {
            sqLiteDatabase.delete(
                    TABLE_DB_CACHED_FORM_INSTANCE,
                    RowCachedFormInstanceTable.ColFormId + " = ?" + " AND " + RowCachedFormInstanceTable.ColType + " = ?" + " AND " + RowCachedFormInstanceTable.ColAccountId + " = ?",
                    new String[]{itemId, Integer.toString(type.getValue()), Integer.toString(accountId)});
        }
    }

    /**
     * This clears everything cached for a profile: images, instances, definitions, people and web
     * data, then lookup lists with their items and references, then queue rows. Finally it nulls
     * the LastUpdatedTasks and LastUpdatedForms stamps on the profile's accounts. The profile and
     * account rows remain.
     */
    @Override
    public void deleteLocalStorageWithProfileId(int profileId) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        if (sqLiteDatabase != null) {
            sqLiteDatabase.delete(
                    TABLE_DB_CACHED_IMAGE,
                    RowCachedImageTable.ColProfileId + " = ?",
                    new String[]{Integer.toString(profileId)});

            sqLiteDatabase.delete(
                    TABLE_DB_CACHED_FORM_INSTANCE,
                    RowCachedFormInstanceTable.ColProfileId + " = ?",
                    new String[]{Integer.toString(profileId)});

            sqLiteDatabase.delete(
                    TABLE_DB_CACHED_FORM_DEFINITION,
                    RowCachedFormDefinitionTable.ColProfileId + " = ?",
                    new String[]{Integer.toString(profileId)});

            sqLiteDatabase.delete(
                    TABLE_DB_CACHED_PEOPLE,
                    RowCachedPeopleTable.ColProfileId + " = ?",
                    new String[]{Integer.toString(profileId)});

            sqLiteDatabase.delete(
                    TABLE_DB_CACHED_WEB_DATA,
                    RowCachedWebDataTable.ColProfileId + " = ?",
                    new String[]{Integer.toString(profileId)});

            // Lookup items carry no ProfileId, so this helper finds the profile's list ids first
            // and deletes the items by list id before deleting the lists.
            deleteListLookupListsForProfile(profileId);
            deleteAllFromQueueTableForProfile(profileId);
            // With the cached rows gone, the accounts' last-updated stamps are set to NULL, so no
            // stamp remains that describes data which no longer exists.
            blankLastUpdatedForProfile(profileId);
        }
    }

    /**
     * This is the account version of deleteLocalStorageWithProfileId. It applies the same steps in
     * the same order, with every filter on AccountId, and the account row itself remains.
     */
    @Override
    public void deleteLocalStorageWithAccountId(int accountId) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        if (sqLiteDatabase != null) {
            sqLiteDatabase.delete(
                    TABLE_DB_CACHED_IMAGE,
                    RowCachedImageTable.ColAccountId + " = ?",
                    new String[]{Integer.toString(accountId)});

            sqLiteDatabase.delete(
                    TABLE_DB_CACHED_FORM_INSTANCE,
                    RowCachedFormInstanceTable.ColAccountId + " = ?",
                    new String[]{Integer.toString(accountId)});

            sqLiteDatabase.delete(
                    TABLE_DB_CACHED_FORM_DEFINITION,
                    RowCachedFormDefinitionTable.ColAccountId + " = ?",
                    new String[]{Integer.toString(accountId)});

            sqLiteDatabase.delete(
                    TABLE_DB_CACHED_PEOPLE,
                    RowCachedPeopleTable.ColAccountId + " = ?",
                    new String[]{Integer.toString(accountId)});

            sqLiteDatabase.delete(
                    TABLE_DB_CACHED_WEB_DATA,
                    RowCachedWebDataTable.ColAccountId + " = ?",
                    new String[]{Integer.toString(accountId)});

            deleteListLookupListsForAccount(accountId);
            deleteAllFromQueueTableForAccount(accountId);
            blankLastUpdatedForAccount(accountId);
        }
    }

    /**
     * This removes every queued request of the profile, whatever its service type.
     */
    @Override
    public void deleteAllFromQueueTableForProfile(int profileId) {
        getWritableDatabase().delete(DatabaseStorageHelper.TABLE_DB_QUEUE,
                RowQueueTable.ColProfileId + " = ?",
                new String[]{Integer.toString(profileId)});
    }

    /**
     * This removes every queued request of the account, whatever its service type.
     */
    @Override
    public void deleteAllFromQueueTableForAccount(int accountId) {
        getWritableDatabase().delete(DatabaseStorageHelper.TABLE_DB_QUEUE,
                RowQueueTable.ColAccountId + " = ?",
                new String[]{Integer.toString(accountId)});
    }

    /**
     * This lists a profile's Task-type instances in any state other than Draft. The list is null
     * only when no database is available. Json and DraftJson are not selected, so those fields
     * stay at their defaults.
     */
    @Override
    public List<CachedFormInstance> getOutboxTasksNotInDraftState(int profileId) {
        List<CachedFormInstance> items = null;

        final String[] columns = {RowCachedFormInstanceTable.ColId,
                RowCachedFormInstanceTable.ColFormId,
                RowCachedFormInstanceTable.ColAccountId,
                RowCachedFormInstanceTable.ColType,
                RowCachedFormInstanceTable.ColToken,
                RowCachedFormInstanceTable.ColState,
                RowCachedFormInstanceTable.ColLastUpdated,
                RowCachedFormInstanceTable.ColName,
                RowCachedFormInstanceTable.ColDescription,
                RowCachedFormInstanceTable.ColErrorMessage,
                RowCachedFormInstanceTable.ColSubmitting,
                RowCachedFormInstanceTable.ColSubmittedDate,
                RowCachedFormInstanceTable.ColDefinitionRemovedByServer,
                RowCachedFormInstanceTable.ColIsDeleted,
                RowCachedFormInstanceTable.ColSchema,
                RowCachedFormInstanceTable.ColSubmittedStartDate};

        String[] args = new String[]{Integer.toString(profileId),
                Integer.toString(Enums.DbItemType.Task.getValue()),
                Integer.toString(Enums.DbItemState.Draft.getValue())};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {
                cursor = db.query(TABLE_DB_CACHED_FORM_INSTANCE,
                        columns,
                        RowCachedFormInstanceTable.ColProfileId + " = ? AND " + RowCachedFormInstanceTable.ColType + " = ? AND " + RowCachedFormInstanceTable.ColState + " <> ?",
                        args,
                        null,
                        null,
                        null);
                items = new ArrayList<>();
                while (cursor.moveToNext()) {
                    CachedFormInstance item = new CachedFormInstance();
                    item.id = cursor.getInt(0);
                    item.formId = cursor.getString(1);
                    item.accountId = cursor.getInt(2);
                    item.type = Enums.DbItemType.fromKey(cursor.getInt(3));
                    item.token = cursor.getString(4);
                    item.state = Enums.DbItemState.fromKey(cursor.getInt(5));
                    item.lastUpdated = DateExtensions.tryParseDate(cursor.getString(6));
                    item.name = cursor.getString(7);
                    item.description = cursor.getString(8);
                    item.errorMessage = cursor.getString(9);
                    item.submitting = (cursor.getInt(10) > 0);
                    item.submittedDate = DateExtensions.tryParseDate(cursor.getString(11));
                    item.definitionRemovedByServer = cursor.getInt(12) > 0;
                    item.isDeleted = cursor.getInt(13) > 0;
                    item.schema = Enums.FormSchema.fromKey(cursor.getInt(14));
                    item.submittedStartDate = DateExtensions.tryParseDate(cursor.getString(15));
                    items.add(item);
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return items;
    }

    /**
     * This returns NFVersion from one DbCachedSource row whose Account column matches the id. When
     * no row exists, it returns "".
     */
    @Override
    public String getFormsAPIVersion(int accountId) {
        String retVal = "";

        final String[] columns = new String[]{RowCachedSource.ColNFVersion};
        String[] args = new String[]{Integer.toString(accountId)};

        Cursor cursor = null;
        try {
            cursor = getReadableDatabase().query(DatabaseStorageHelper.TABLE_DB_CACHED_SOURCE,
                    columns,
                    RowCachedSource.ColAccount + " = ?",
                    args,
                    null,
                    null,
                    null, "1");

            if (cursor.getCount() > 0) {
                cursor.moveToNext();
                retVal = cursor.getString(0);
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return retVal;
    }

    /**
     * This clears Submitting on every instance of every profile, which releases rows that
     * getItemsToSubmit, setInstanceState and deleteDraft would otherwise skip.
     */
    @Override
    public void resetSubmitFlags() {
        getWritableDatabase().execSQL("UPDATE " + TABLE_DB_CACHED_FORM_INSTANCE + " SET " + RowCachedFormInstanceTable.ColSubmitting + "=0");
    }


    /**
     * This is the shared single-profile reader. It applies the selection with LIMIT 1 and maps 20
     * columns, including the banner flag. It returns null when nothing matches or when SQLite
     * throws.
     */
    private Profile getProfile(String selection, String[] args) {
        Profile retData = null;

        final String[] columns = {RowProfileTable.ColId,
                RowProfileTable.ColEmail,
                RowProfileTable.ColPinHashed,
                RowProfileTable.ColNumberOfAttemptsRemaining,
                RowProfileTable.ColIsTelemetryOptOut,
                RowProfileTable.ColSavePhotosToGallery,
                RowProfileTable.ColAttachmentResized,
                RowProfileTable.ColAutoRefreshTasksInMinutes,
                RowProfileTable.ColUseMeteredNetworks,
                RowProfileTable.ColTasksLastViewed,
                RowProfileTable.ColAutoDownloadOption,
                RowProfileTable.ColShowAccountColors,
                RowProfileTable.ColSentItemsRetentionLengthInMinutes,
                RowProfileTable.ColCachedDataRetentionLengthInMinutes,
                RowProfileTable.ColLockOnFingerPrint,
                RowProfileTable.ColLockOnPin,
                RowProfileTable.ColWhatsNewVersionLastViewed,
                RowProfileTable.ColFormsLastViewed,
                RowProfileTable.ColAutoRefreshFormsInMinutes,
                RowProfileTable.ColDismissedSPFxTasksBanner};

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db != null) {
                cursor = db.query(DatabaseStorageHelper.TABLE_DB_PROFILE,
                        columns,
                        selection,
                        args,
                        null,
                        null,
                        null,
                        "1");
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    retData = new Profile();
                    retData.profileId = cursor.getInt(0);
                    retData.email = cursor.getString(1);
                    retData.pinHashed = cursor.getString(2);
                    retData.numberOfAttemptsRemaining = cursor.getInt(3);
                    retData.isTelemetryOptOut = cursor.getInt(4) > 0;
                    retData.savePhotosToGallery = cursor.getInt(5) > 0;
                    retData.attachmentResized = cursor.getInt(6) > 0;
                    retData.autoRefreshTasksInMinutes = cursor.getInt(7);
                    retData.useMeteredNetworks = cursor.getInt(8) > 0;
                    retData.tasksLastViewed = DateExtensions.tryParseDate(cursor.getString(9));
                    retData.autoDownloadOption = Enums.TaskAttachmentsAutoDownloadOption.fromKey(cursor.getInt(10));
                    retData.showAccountColors = cursor.getInt(11) > 0;
                    retData.sentItemsRetentionLengthInMinutes = cursor.getInt(12);
                    retData.cachedDataRetentionLengthInMinutes = cursor.getInt(13);
                    retData.lockOnFingerPrint = cursor.getInt(14) > 0;
                    retData.lockOnPin = cursor.getInt(15) > 0;
                    retData.whatsNewVersionLastViewed = cursor.getInt(16);
                    retData.formsLastViewed = DateExtensions.tryParseDate(cursor.getString(17));
                    retData.autoRefreshFormsInMinutes = cursor.getInt(18);
                    retData.dismissedSPFxTasksBanner = cursor.getInt(19) > 0;
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return retData;
    }

    /**
     * This returns the stored file path of a cached image for an account and URL, or "" when none
     * is cached or the query fails.
     */
    @Override
    public String getImagePath(int accountId, String url) {
        String retVal = "";

        final String[] columns = new String[]{RowCachedImageTable.ColFilePath};
        String[] args = new String[]{Integer.toString(accountId), url};

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db != null) {
                cursor = db.query(DatabaseStorageHelper.TABLE_DB_CACHED_IMAGE, columns,
                        RowCachedImageTable.ColAccountId + " = ?" + " AND " + RowCachedImageTable.ColUrl + " = ?",
                        args,
                        null,
                        null,
                        null);

                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToNext();
                    retVal = cursor.getString(0);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return retVal;
    }


    /**
     * This reports whether an image row exists for the account, URL and a Session equal to token,
     * so a row saved under another session counts as absent.
     */
    @Override
    public boolean isImageExists(int accountId, String url, String token) {
        boolean retVal = false;

        final String[] columns = new String[]{RowCachedImageTable.ColFilePath};
        String[] args = new String[]{Integer.toString(accountId), url, token};

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db != null) {
                cursor = db.query(DatabaseStorageHelper.TABLE_DB_CACHED_IMAGE, columns,
                        RowCachedImageTable.ColAccountId + " = ?" + " AND " + RowCachedImageTable.ColUrl + " = ?" + " AND " + RowCachedImageTable.ColSession + " = ?",
                        args,
                        null,
                        null,
                        null,
                        "1");
                retVal = cursor.getCount() > 0;
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return retVal;
    }

    /**
     * This is the same existence check without the session. A row for the account and URL counts
     * whatever its Session value.
     */
    @Override
    public boolean isImageExists(int accountId, String url) {
        boolean retVal = false;

        final String[] columns = new String[]{RowCachedImageTable.ColFilePath};
        String[] args = new String[]{Integer.toString(accountId), url};

        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db != null) {
                Cursor cursor = null;
                try {
                    cursor = db.query(DatabaseStorageHelper.TABLE_DB_CACHED_IMAGE, columns,
                            RowCachedImageTable.ColAccountId + " = ?" + " AND " + RowCachedImageTable.ColUrl + " = ?",
                            args,
                            null,
                            null,
                            null,
                            "1");
                    retVal = cursor.getCount() > 0;
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        }
        return retVal;
    }


    /**
     * This inserts or updates the image row for its profile and URL. The lookup key here is
     * ProfileId plus Url, while isImageExists and getImagePath look rows up by AccountId plus Url.
     */
    @Override
    public void saveImage(CachedImage cachedImage) {
        ContentValues values = new ContentValues();

        values.put(RowCachedImageTable.ColProfileId, cachedImage.getProfileId());
        values.put(RowCachedImageTable.ColAccountId, cachedImage.accountId);
        values.put(RowCachedImageTable.ColUrl, cachedImage.getUrl());
        values.put(RowCachedImageTable.ColFilePath, cachedImage.getFilePath());
        values.put(RowCachedImageTable.ColSession, cachedImage.getSession());

        String url = cachedImage.getUrl();
        final String[] columns = new String[]{RowCachedImageTable.ColFilePath};
        String[] args = new String[]{Integer.toString(cachedImage.getProfileId()), url};

        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db != null) {
                cursor = db.query(DatabaseStorageHelper.TABLE_DB_CACHED_IMAGE, columns,
                        RowCachedImageTable.ColProfileId + " = ?" + " AND " + RowCachedImageTable.ColUrl + " = ?",
                        args,
                        null,
                        null,
                        null,
                        "1");

                if (cursor.getCount() == 0) {
                    db.insertOrThrow(DatabaseStorageHelper.TABLE_DB_CACHED_IMAGE, null, values);
                } else {
                    // The update uses the same profile-and-URL filter as the lookup and rewrites
                    // all five columns, including FilePath and Session.
                    db.update(DatabaseStorageHelper.TABLE_DB_CACHED_IMAGE, values,
                            RowCachedImageTable.ColProfileId + " = ?" + " AND " + RowCachedImageTable.ColUrl + " = ?",
                            args);
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * This adds a request to the work queue. insert returns -1 on failure instead of throwing, and
     * that result is only logged, so a failed insert is invisible to the caller.
     */
    @Override
    public void addItemToQueueTable(QueueRequest queueRequest) {
        ContentValues values = new ContentValues();

        values.put(RowQueueTable.ColFormId, queueRequest.formId);
        values.put(RowQueueTable.ColProfileId, queueRequest.profileId);
        // SourceId is always stored as StringExtensions.empty(), whatever the request holds.
        values.put(RowQueueTable.ColSourceId, StringExtensions.empty());
        values.put(RowQueueTable.ColInstanceId, queueRequest.instanceId);
        values.put(RowQueueTable.ColSourceUrl, queueRequest.sourceUrl);
        values.put(RowQueueTable.ColResourceId, queueRequest.resourceId);
        values.put(RowQueueTable.ColDestinationFilePath, queueRequest.destinationPath);
        values.put(RowQueueTable.ColServiceType, queueRequest.serviceType.getValue());
        values.put(RowQueueTable.ColPriority, queueRequest.priority.getValue());
        values.put(RowQueueTable.ColResourceName, queueRequest.resourceName);
        values.put(RowQueueTable.ColSize, queueRequest.size);
        values.put(RowQueueTable.ColChangeToken, queueRequest.changeToken);
        values.put(RowQueueTable.ColAccountId, queueRequest.accountId);
        values.put(RowQueueTable.ColData, queueRequest.data);
        values.put(RowQueueTable.ColSignature, queueRequest.signature);

        SQLiteDatabase db = getWritableDatabase();
        long retValue = db.insert(DatabaseStorageHelper.TABLE_DB_QUEUE, null, values);
        // The log line shows the service type value and the new row id, or -1 when the insert
        // failed.
        Log.d("BelderoLog", String.format("DatabaseStorageHelper.addItemToQueueTable = %s, rowId = %s", queueRequest.serviceType.getValue(), retValue));
    }

    /**
     * This checks for a queued request that matches the service type plus each key field the
     * request actually sets. Unset fields (ids of 0 or less, null or empty strings) drop out of
     * the filter, so fewer set fields match more rows.
     */
    @Override
    public boolean itemExistsFromQueueForV1(QueueRequest queueRequest) {
        List<String> args = new ArrayList<>();
        StringBuilder query = new StringBuilder(RowQueueTable.ColServiceType + " = ?");
        args.add(Integer.toString(queueRequest.serviceType.getValue()));

        // For example, a request with accountId 4, formId "f" and nothing else gives "ServiceType
        // = ? AND AccountId = ? AND FormId = ?" with [type, "4", "f"], which matches rows whatever
        // their profile, URL, resource or path.
        if (queueRequest.accountId > 0) {
            query.append(" AND " + RowQueueTable.ColAccountId + " = ?");
            args.add(Integer.toString(queueRequest.accountId));
        }
        if (!StringExtensions.isNullOrEmpty(queueRequest.formId)) {
            query.append(" AND " + RowQueueTable.ColFormId + " = ?");
            args.add(queueRequest.formId);
        }
        if (queueRequest.profileId > 0) {
            query.append(" AND " + RowQueueTable.ColProfileId + " = ?");
            args.add(Integer.toString(queueRequest.profileId));
        }
        if (!StringExtensions.isNullOrEmpty(queueRequest.sourceUrl)) {
            query.append(" AND " + RowQueueTable.ColSourceUrl + " = ?");
            args.add(queueRequest.sourceUrl);
        }
        if (!StringExtensions.isNullOrEmpty(queueRequest.resourceId)) {
            query.append(" AND " + RowQueueTable.ColResourceId + " = ?");
            args.add(queueRequest.resourceId);
        }
        if (!StringExtensions.isNullOrEmpty(queueRequest.destinationPath)) {
            query.append(" AND " + RowQueueTable.ColDestinationFilePath + " = ?");
            args.add(queueRequest.destinationPath);
        }

        SQLiteDatabase db = getReadableDatabase();
        final String[] columns = new String[]{
                RowQueueTable.ColFormId,
                RowQueueTable.ColProfileId,
                RowQueueTable.ColSourceId,
                RowQueueTable.ColInstanceId,
                RowQueueTable.ColSourceUrl,
                RowQueueTable.ColResourceId,
                RowQueueTable.ColDestinationFilePath,
                RowQueueTable.ColServiceType,
                RowQueueTable.ColPriority};

        Cursor cursor = null;
        try {
            cursor = db.query(
                    DatabaseStorageHelper.TABLE_DB_QUEUE,
                    columns,
                    query.toString(),
                    args.toArray(new String[args.size()]),
                    null,
                    null,
                    null);
            cursor.moveToNext();

            // Any row counts as a match. Any exception while querying is turned into false rather
            // than passed on.
            boolean v = cursor.getCount() != 0;
            if (!v) {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            return v;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * This checks for a queued row of the given service type whose Signature equals the given one.
     * Signature replaces the many optional fields of the V1 check. Exceptions give false.
     */
    @Override
    public boolean itemExistsFromQueueForV2(Enums.QueueServiceType type, String signature) {
        List<String> args = new ArrayList<>();
        StringBuilder query = new StringBuilder(RowQueueTable.ColServiceType + " = ?");
        args.add(Integer.toString(type.getValue()));

        query.append(" AND " + RowQueueTable.ColSignature + " = ?");
        args.add(signature);

        SQLiteDatabase db = getReadableDatabase();
        final String[] columns = new String[]{
                RowQueueTable.ColFormId,
                RowQueueTable.ColProfileId,
                RowQueueTable.ColSourceId,
                RowQueueTable.ColInstanceId,
                RowQueueTable.ColSourceUrl,
                RowQueueTable.ColResourceId,
                RowQueueTable.ColDestinationFilePath,
                RowQueueTable.ColServiceType,
                RowQueueTable.ColPriority};

        Cursor cursor = null;
        try {
            cursor = db.query(
                    DatabaseStorageHelper.TABLE_DB_QUEUE,
                    columns,
                    query.toString(),
                    args.toArray(new String[args.size()]),
                    null,
                    null,
                    null);
            cursor.moveToNext();

            boolean v = cursor.getCount() != 0;
            if (!v) {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
            return v;
        } catch (Exception e) {
            return false;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }


    /**
     * This returns one queued request of the profile and service type whose Id is greater than id,
     * or null. Passing the id of the last request handled moves to a later row.
     */
    @Override
    public QueueRequest retrieveFirstItemFromTable(int profileId, Enums.QueueServiceType serviceType, int id) {
        SQLiteDatabase db = getReadableDatabase();
        final String[] columns = {RowQueueTable.ColFormId,
                RowQueueTable.ColProfileId,
                RowQueueTable.ColAccountId,
                RowQueueTable.ColInstanceId,
                RowQueueTable.ColSourceUrl,
                RowQueueTable.ColResourceId,
                RowQueueTable.ColDestinationFilePath,
                RowQueueTable.ColServiceType,
                RowQueueTable.ColPriority,
                RowQueueTable.ColResourceName,
                RowQueueTable.ColSize,
                RowQueueTable.ColChangeToken,
                RowQueueTable.ColId,
                RowQueueTable.ColData,
                RowQueueTable.ColSignature};

        String[] args = new String[]{Integer.toString(profileId), Integer.toString(serviceType.getValue()), Integer.toString(id)};
        QueueRequest data = null;
        Cursor cursor = null;
        try {
            cursor = db.query(
                    DatabaseStorageHelper.TABLE_DB_QUEUE,
                    columns,
                    RowQueueTable.ColProfileId + " = ?" + " AND " + RowQueueTable.ColServiceType + " = ?" + " AND " + RowQueueTable.ColId + " > ?",
                    args,
                    null,
                    null,
                    null,
                    "1");
            if (cursor.moveToFirst()) {
                data = populateQueueRequestFromDbQueue(cursor);
                return data;
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return data;
    }

    /**
     * Each column is found by name, so the projection's order does not matter. Every column read
     * here must still be in the caller's projection, or getColumnIndex returns -1 and the get call
     * throws.
     */
    private QueueRequest populateQueueRequestFromDbQueue(Cursor cursor) {
        QueueRequest queueRequest = new QueueRequest();
        queueRequest.formId = cursor.getString(cursor.getColumnIndex(RowQueueTable.ColFormId));
        queueRequest.profileId = cursor.getInt(cursor.getColumnIndex(RowQueueTable.ColProfileId));
        queueRequest.accountId = cursor.getInt(cursor.getColumnIndex(RowQueueTable.ColAccountId));
        queueRequest.instanceId = cursor.getInt(cursor.getColumnIndex(RowQueueTable.ColInstanceId));
        queueRequest.sourceUrl = cursor.getString(cursor.getColumnIndex(RowQueueTable.ColSourceUrl));
        queueRequest.resourceId = cursor.getString(cursor.getColumnIndex(RowQueueTable.ColResourceId));
        queueRequest.destinationPath = cursor.getString(cursor.getColumnIndex(RowQueueTable.ColDestinationFilePath));
        queueRequest.serviceType = Enums.QueueServiceType.fromKey(cursor.getInt(cursor.getColumnIndex(RowQueueTable.ColServiceType)));
        queueRequest.priority = Enums.QueuePriority.fromKey(cursor.getInt(cursor.getColumnIndex(RowQueueTable.ColPriority)));
        queueRequest.resourceName = cursor.getString(cursor.getColumnIndex(RowQueueTable.ColResourceName));
        queueRequest.size = cursor.getInt(cursor.getColumnIndex(RowQueueTable.ColSize));
        queueRequest.changeToken = cursor.getString(cursor.getColumnIndex(RowQueueTable.ColChangeToken));
        queueRequest.id = cursor.getInt(cursor.getColumnIndex(RowQueueTable.ColId));
        queueRequest.data = cursor.getString(cursor.getColumnIndex(RowQueueTable.ColData));
        queueRequest.signature = cursor.getString(cursor.getColumnIndex(RowQueueTable.ColSignature));
        return queueRequest;
    }

    /**
     * This deletes queued rows matching the service type plus each key field that is set, using
     * the same rule as itemExistsFromQueueForV1. DestinationFilePath is not part of this filter,
     * so rows that differ only by path are removed together.
     */
    @Override
    public void deleteItemFromQueueTableV1(QueueRequest queueRequest) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        List<String> args = new ArrayList<>();
        StringBuilder query = new StringBuilder(RowQueueTable.ColServiceType + " = ?");
        args.add(Integer.toString(queueRequest.serviceType.getValue()));

        if (queueRequest.accountId > 0) {
            query.append(" AND " + RowQueueTable.ColAccountId + " = ?");
            args.add(Integer.toString(queueRequest.accountId));
        }
        if (!StringExtensions.isNullOrEmpty(queueRequest.formId)) {
            query.append(" AND " + RowQueueTable.ColFormId + " = ?");
            args.add(queueRequest.formId);
        }
        if (queueRequest.profileId > 0) {
            query.append(" AND " + RowQueueTable.ColProfileId + " = ?");
            args.add(Integer.toString(queueRequest.profileId));
        }
        if (!StringExtensions.isNullOrEmpty(queueRequest.sourceUrl)) {
            query.append(" AND " + RowQueueTable.ColSourceUrl + " = ?");
            args.add(queueRequest.sourceUrl);
        }
        if (!StringExtensions.isNullOrEmpty(queueRequest.resourceId)) {
            query.append(" AND " + RowQueueTable.ColResourceId + " = ?");
            args.add(queueRequest.resourceId);
        }

        sqLiteDatabase.delete(
                DatabaseStorageHelper.TABLE_DB_QUEUE,
                query.toString(),
                args.toArray(new String[args.size()]));
    }

    /**
     * This deletes every queued row with the request's service type and Signature. signature must
     * not be null, because bind arguments cannot be null.
     */
    @Override
    public void deleteItemFromQueueTableV2(QueueRequest queueRequest) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        List<String> args = new ArrayList<>();

        args.add(Integer.toString(queueRequest.serviceType.getValue()));
        args.add(queueRequest.signature);

        sqLiteDatabase.delete(
                DatabaseStorageHelper.TABLE_DB_QUEUE,
                RowQueueTable.ColServiceType + " = ?" + " AND " + RowQueueTable.ColSignature + " = ?",
                args.toArray(new String[args.size()]));
    }

    /**
     * This returns every queued request for the form in a profile and account, in no guaranteed
     * order.
     */
    @Override
    public List<QueueRequest> retrieveItemsFromQueueTable(int accountId, int profileId, String formId) {
        List<QueueRequest> queueRequests = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        final String[] columns = {RowQueueTable.ColFormId,
                RowQueueTable.ColProfileId,
                RowQueueTable.ColAccountId,
                RowQueueTable.ColInstanceId,
                RowQueueTable.ColSourceUrl,
                RowQueueTable.ColResourceId,
                RowQueueTable.ColDestinationFilePath,
                RowQueueTable.ColServiceType,
                RowQueueTable.ColPriority,
                RowQueueTable.ColResourceName,
                RowQueueTable.ColSize,
                RowQueueTable.ColChangeToken,
                RowQueueTable.ColId,
                RowQueueTable.ColData,
                RowQueueTable.ColSignature};

        String[] args = new String[]{Integer.toString(profileId), formId, Integer.toString(accountId)};
        Cursor cursor = null;
        try {
            cursor = db.query(DatabaseStorageHelper.TABLE_DB_QUEUE,
                    columns,
                    RowQueueTable.ColProfileId + " = ?" + " AND " + RowQueueTable.ColFormId + " = ?" + " AND " + RowQueueTable.ColAccountId + " = ?",
                    args,
                    null,
                    null,
                    null);
            while (cursor.moveToNext()) {
                QueueRequest data = populateQueueRequestFromDbQueue(cursor);
                queueRequests.add(data);
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return queueRequests;
    }

    /**
     * This counts the queued rows of one service type for a profile. The moveToNext call does not
     * affect getCount.
     */
    @Override
    public int getItemsCountFromQueueTable(int profileId, Enums.QueueServiceType serviceType) {
        SQLiteDatabase db = getReadableDatabase();
        final String[] columns = {RowQueueTable.ColId};

        String[] args = new String[]{Integer.toString(profileId), Integer.toString(serviceType.getValue())};
        Cursor cursor = null;
        try {
            cursor = db.query(DatabaseStorageHelper.TABLE_DB_QUEUE,
                    columns,
                    RowQueueTable.ColProfileId + " = ?" + " AND " + RowQueueTable.ColServiceType + " = ?",
                    args,
                    null,
                    null,
                    null);
            cursor.moveToNext();
            return cursor.getCount();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * This counts queued rows by account instead of profile, for one service type.
     */
    @Override
    public int getItemsCountFromQueueTableByAccount(int accountId, Enums.QueueServiceType serviceType) {
        SQLiteDatabase db = getReadableDatabase();
        final String[] columns = {RowQueueTable.ColId};

        String[] args = new String[]{Integer.toString(accountId), Integer.toString(serviceType.getValue())};
        Cursor cursor = null;
        try {
            cursor = db.query(DatabaseStorageHelper.TABLE_DB_QUEUE,
                    columns,
                    RowQueueTable.ColAccountId + " = ?" + " AND " + RowQueueTable.ColServiceType + " = ?",
                    args,
                    null,
                    null,
                    null);
            cursor.moveToNext();
            return cursor.getCount();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * This counts queued rows of a service type for a profile, narrowed to one SourceUrl when
     * sourceUrl is non-empty.
     */
    @Override
    public int getItemsCountFromQueueTable(String sourceUrl, int profileId, Enums.QueueServiceType serviceType) {
        SQLiteDatabase db = getReadableDatabase();
        final String[] columns = {RowQueueTable.ColFormId,
                RowQueueTable.ColProfileId,
                RowQueueTable.ColSourceId,
                RowQueueTable.ColInstanceId,
                RowQueueTable.ColSourceUrl,
                RowQueueTable.ColResourceId,
                RowQueueTable.ColDestinationFilePath,
                RowQueueTable.ColServiceType,
                RowQueueTable.ColPriority};

        String query = "";
        String[] args = null;
        String strSourceId = StringExtensions.empty();
        if (!StringExtensions.isNullOrEmpty(sourceUrl)) {
            query = RowQueueTable.ColSourceUrl + " = ?" + " AND " + RowQueueTable.ColServiceType + " = ?" + " AND " + RowQueueTable.ColProfileId + " = ?";
            args = new String[]{sourceUrl, Integer.toString(serviceType.getValue()), Integer.toString(profileId)};
        } else {
            query = RowQueueTable.ColServiceType + " = ?" + " AND " + RowQueueTable.ColProfileId + " = ?";
            args = new String[]{Integer.toString(serviceType.getValue()), Integer.toString(profileId)};
        }
        Cursor cursor = null;
        try {
            cursor = db.query(DatabaseStorageHelper.TABLE_DB_QUEUE,
                    columns,
                    query,
                    args,
                    null,
                    null,
                    null);
            cursor.moveToNext();
            return cursor.getCount();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * This finds a lookup list by profile, account and ListKey, or returns null.
     */
    @Override
    public CachedListLookupList getListLookupListByKey(int profileId, int accountId, String listKey) {
        CachedListLookupList cachedListLookupList = null;
        SQLiteDatabase database = getReadableDatabase();
        final String[] columns = {RowCachedLookupListTable.ColId,
                RowCachedLookupListTable.ColProfileId,
                RowCachedLookupListTable.ColAccountId,
                RowCachedLookupListTable.ColListKey,
                RowCachedLookupListTable.ColChangeToken,
                RowCachedLookupListTable.ColLastUpdated};

        String[] args = new String[]{Integer.toString(profileId), Integer.toString(accountId), listKey};
        Cursor cursor = null;
        try {
            cursor = database.query(DatabaseStorageHelper.TABLE_DB_CACHED_LISTLOOKUPLIST,
                    columns,
                    RowCachedLookupListTable.ColProfileId + " = ?" + " AND " + RowCachedLookupListTable.ColAccountId + " = ?" + " And " + RowCachedLookupListTable.ColListKey + " = ?",
                    args,
                    null,
                    null,
                    null,
                    "1");

            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                cachedListLookupList = new CachedListLookupList();
                cachedListLookupList.id = cursor.getInt(0);
                cachedListLookupList.profileId = cursor.getInt(1);
                cachedListLookupList.accountId = cursor.getInt(2);
                cachedListLookupList.listKey = cursor.getString(3);
                cachedListLookupList.changeToken = cursor.getString(4);
                cachedListLookupList.lastUpdated = DateExtensions.tryParseDate(cursor.getString(5));
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return cachedListLookupList;
    }

    /**
     * This returns the Id of an existing list with the same key for the given profile and account,
     * without changing it. Otherwise it inserts the list and returns the new id. The stored
     * ProfileId and AccountId come from the list object, while the duplicate check uses the
     * parameters.
     */
    @Override
    public int insertListLookupList(CachedListLookupList cachedListLookupList, int profileId, int accountId) {
        int rowId = 0;
        CachedListLookupList cachedLookupList = getListLookupListByKey(profileId, accountId, cachedListLookupList.listKey);
        if (cachedLookupList != null)
            return cachedLookupList.id;

        ContentValues values = new ContentValues();
        values.put(RowCachedLookupListTable.ColProfileId, cachedListLookupList.profileId);
        values.put(RowCachedLookupListTable.ColAccountId, cachedListLookupList.accountId);
        values.put(RowCachedLookupListTable.ColListKey, cachedListLookupList.listKey);
        values.put(RowCachedLookupListTable.ColChangeToken, cachedListLookupList.changeToken);
        values.put(RowCachedLookupListTable.ColLastUpdated, DateExtensions.toString(cachedListLookupList.lastUpdated));
        values.put(RowCachedLookupListTable.ColSourceId, StringExtensions.empty());

        rowId = (int) getWritableDatabase().insertOrThrow(DatabaseStorageHelper.TABLE_DB_CACHED_LISTLOOKUPLIST, null, values);
        if (rowId > 0) {
            cachedListLookupList.id = rowId;
            return rowId;
        }
        return 0;
    }

    /**
     * This deletes a profile's lookup lists together with their items and form references. Item
     * deletes happen while the list ids are still readable, and the lists are deleted afterwards.
     */
    @Override
    public void deleteListLookupListsForProfile(int profileId) {
        SQLiteDatabase database = getReadableDatabase();

        final String id = RowCachedLookupListTable.ColId;
        final String[] columns = {id};
        final String[] args = {Integer.toString(profileId)};

        Cursor cursor = null;
        try {
            cursor = database.query(
                    DatabaseStorageHelper.TABLE_DB_CACHED_LISTLOOKUPLIST,
                    columns,
                    RowCachedLookupListTable.ColProfileId + " = ?",
                    args,
                    null,
                    null,
                    null);

            if (cursor.getCount() > 0) {
                // Each list id is used to delete that list's items before the lists themselves are
                // deleted below.
                while (cursor.moveToNext()) {
                    database.delete(
                            TABLE_DB_CACHED_LISTLOOKUPITEM,
                            RowCachedLookupItemTable.ColListId + " = ?",
                            new String[]{Integer.toString(cursor.getInt(0))});
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // The references are removed by ProfileId, so references to lists of other profiles stay.
        database.delete(TABLE_DB_CACHED_LISTLOOKUPLIST, RowCachedLookupListTable.ColProfileId + " = ?", new String[]{Integer.toString(profileId)});
        database.delete(TABLE_DB_CACHED_LISTLOOKUPFORMREFERENCE, RowCachedLookupFormReferenceTable.ColProfileId + " = ?", new String[]{Integer.toString(profileId)});
    }

    /**
     * This is the account version of deleteListLookupListsForProfile, with every filter on
     * AccountId.
     */
    @Override
    public void deleteListLookupListsForAccount(int accountId) {
        SQLiteDatabase database = getReadableDatabase();
        final String id = RowCachedLookupListTable.ColId;
        final String[] columns = {id};
        final String[] args = {Integer.toString(accountId)};

        Cursor cursor = null;
        try {
            cursor = database.query(
                    DatabaseStorageHelper.TABLE_DB_CACHED_LISTLOOKUPLIST,
                    columns,
                    RowCachedLookupListTable.ColAccountId + " = ?",
                    args,
                    null,
                    null,
                    null);

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    database.delete(
                            TABLE_DB_CACHED_LISTLOOKUPITEM,
                            RowCachedLookupItemTable.ColListId + " = ?",
                            new String[]{Integer.toString(cursor.getInt(0))});
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        database.delete(TABLE_DB_CACHED_LISTLOOKUPLIST, RowCachedLookupListTable.ColAccountId + " = ?", new String[]{Integer.toString(accountId)});
        database.delete(TABLE_DB_CACHED_LISTLOOKUPFORMREFERENCE, RowCachedLookupFormReferenceTable.ColAccountId + " = ?", new String[]{Integer.toString(accountId)});
    }


    /**
     * This deletes one list's items and the list row. The form references go too when
     * deleteFormReferences is true. A null Boolean throws when it is unboxed, after the deletes.
     */
    @Override
    public void deleteListLookupListById(int listId, Boolean deleteFormReferences) {
        SQLiteDatabase database = getReadableDatabase();
        database.delete(
                TABLE_DB_CACHED_LISTLOOKUPITEM,
                RowCachedLookupItemTable.ColListId + " = ?",
                new String[]{Integer.toString(listId)});

        database.delete(TABLE_DB_CACHED_LISTLOOKUPLIST, RowCachedLookupListTable.ColId + " = ?", new String[]{Integer.toString(listId)});

        if (deleteFormReferences) {
            database.delete(TABLE_DB_CACHED_LISTLOOKUPFORMREFERENCE, RowCachedLookupFormReferenceTable.ColListId + " = ?", new String[]{Integer.toString(listId)});
        }
    }

    /**
     * This returns the items of one list whose Label contains query, one row per ListItemId, in
     * insertion order. When parentListIds is non-empty, it keeps only items whose ParentListId is
     * one of them, compared in upper case. parentListIds must not be null.
     */
    @Override
    public List<CachedListLookupItem> getListLookupItems(int listId, String query, List<String> parentListIds) {
        List<CachedListLookupItem> cachedListLookupItems = new ArrayList<>();
        if (query == null) {
            query = StringExtensions.empty();
        }

        // A non-empty parent list makes the third argument "X", so "? = ''" is false and the IN
        // filter applies.
        String checkParents = parentListIds.size() > 0 ? "X" : StringExtensions.empty();
        List<String> array = new ArrayList<>(parentListIds.size());
        for (int i = 0; i < parentListIds.size(); i++) {
            array.add("upper(?)");
        }
        // For example, two parent ids give subWhere "(upper(?),upper(?))".
        String subWhere = String.format(Locale.ENGLISH, "(%s)", StringUtils.join(array, ","));

        // With listId 9, query "ab" and parents ["p1", "p2"], the arguments are ["9", "%ab%", "X",
        // "p1", "p2"]. Rows with ListId 9, a label containing "ab" and upper(ParentListId) equal
        // to "P1" or "P2" are grouped by ListItemId.
        String sqlQuery = String.format(Locale.ENGLISH, "select %s, %s, %s, %s from %s where %s = ? and %s like ? and (? = '' or upper(%s) IN %s) group by %s order by rowid",
                RowCachedLookupItemTable.ColListId,
                RowCachedLookupItemTable.ColListItemId,
                RowCachedLookupItemTable.ColLabel,
                RowCachedLookupItemTable.ColParentListId,
                TABLE_DB_CACHED_LISTLOOKUPITEM,
                RowCachedLookupItemTable.ColListId,
                RowCachedLookupItemTable.ColLabel,
                RowCachedLookupItemTable.ColParentListId,
                subWhere,
                RowCachedLookupItemTable.ColListItemId);

        SQLiteDatabase database = getReadableDatabase();
        Cursor cursor = null;
        try {
            // The array has three fixed arguments plus one per parent id, in the same order as the
            // placeholders in sqlQuery.
            String[] selectionArgs = new String[parentListIds.size() + 3];
            selectionArgs[0] = Integer.toString(listId);
            selectionArgs[1] = "%" + query + "%";
            selectionArgs[2] = checkParents;

            int index = 3;
            for (String id : parentListIds) {
                selectionArgs[index++] = id;
            }

            cursor = database.rawQuery(sqlQuery, selectionArgs);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    CachedListLookupItem item = new CachedListLookupItem();
                    item.listId = cursor.getInt(0);
                    item.listItemId = cursor.getString(1);
                    item.label = cursor.getString(2);
                    item.parentListId = cursor.getString(3);
                    cachedListLookupItems.add(item);
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return cachedListLookupItems;
    }

    /**
     * This inserts the items under listId unless items already exist for the list named by the
     * first item's listId field, in which case nothing is inserted. An empty list inserts nothing.
     * The inserts are separate statements, not one transaction.
     */
    @Override
    public void insertListLookupItems(List<CachedListLookupItem> items, int listId) {
        if (items.size() > 0) {
            CachedListLookupItem checkItem = items.get(0);
            if (checkItem != null) {
                // No query and no parents means the check fetches every item of that list, and any
                // result means the list has already been filled.
                List<CachedListLookupItem> checkList = getListLookupItems(checkItem.listId, null, new ArrayList<String>());
                if (!checkList.isEmpty()) {
                    return;
                }
            }
        }

        SQLiteDatabase db = getWritableDatabase();
        for (CachedListLookupItem item : items) {
            ContentValues vals = new ContentValues();
            vals.put(RowCachedLookupItemTable.ColListId, listId);
            vals.put(RowCachedLookupItemTable.ColListItemId, item.listItemId);
            vals.put(RowCachedLookupItemTable.ColLabel, item.label);
            vals.put(RowCachedLookupItemTable.ColParentListId, item.parentListId);

            db.insertOrThrow(TABLE_DB_CACHED_LISTLOOKUPITEM, null, vals);
        }
    }

    /**
     * This returns the FormId of the first form that references the lookup list within the account
     * and profile, or "" when there is none or SQLite throws.
     */
    @Override
    public String getFormIdForListLookupReference(int lookupListId, int profileId, int accountId) {
        final String[] columns = {RowCachedLookupFormReferenceTable.ColFormId};
        String formId = "";
        String[] args = new String[]{Integer.toString(lookupListId),
                Integer.toString(accountId),
                Integer.toString(profileId)};
        Cursor cursor = null;

        try {
            SQLiteDatabase db = getReadableDatabase();
            if (db != null) {
                cursor = db.query(DatabaseStorageHelper.TABLE_DB_CACHED_LISTLOOKUPFORMREFERENCE, columns,
                        RowCachedLookupFormReferenceTable.ColListId + " = ?" + " AND " + RowCachedLookupFormReferenceTable.ColAccountId + " = ?" + " AND " + RowCachedLookupFormReferenceTable.ColProfileId + " = ?",
                        args,
                        null,
                        null,
                        null);
                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToNext();
                    formId = cursor.getString(0);
                }
            }
        } catch (SQLiteException e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return formId;
    }

    /**
     * This returns the ids of the lists referenced by a form in a profile. It returns null, not an
     * empty list, when there are no references, so callers must check for null.
     */
    @Override
    public List<Integer> getListLookupReferenceIdsByForm(int profileId, String formId) {
        SQLiteDatabase db = getReadableDatabase();
        final String[] columns = {RowCachedLookupFormReferenceTable.ColListId};

        String[] args = new String[]{Integer.toString(profileId), formId};
        List<Integer> ids = null;
        Cursor cursor = null;
        try {
            cursor = db.query(DatabaseStorageHelper.TABLE_DB_CACHED_LISTLOOKUPFORMREFERENCE, columns,
                    RowCachedLookupFormReferenceTable.ColProfileId + " = ?" + " AND " + RowCachedLookupFormReferenceTable.ColFormId + " = ?",
                    args,
                    null,
                    null,
                    null);

            if (cursor.getCount() > 0) {
                ids = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    ids.add(cursor.getInt(0));
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return ids;
    }

    /**
     * This selects ListId filtered by that same ListId, so the result repeats listId once per
     * referencing row in the profile. Its size is the reference count, and it is null when there
     * are none.
     */
    @Override
    public List<Integer> getListLookupReferenceIdsByList(int profileId, int listId) {
        SQLiteDatabase db = getReadableDatabase();
        final String[] columns = {RowCachedLookupFormReferenceTable.ColListId};

        String[] args = new String[]{Integer.toString(profileId), Integer.toString(listId)};
        List<Integer> ids = null;
        Cursor cursor = null;
        try {
            cursor = db.query(DatabaseStorageHelper.TABLE_DB_CACHED_LISTLOOKUPFORMREFERENCE, columns,
                    RowCachedLookupFormReferenceTable.ColProfileId + " = ?" + " AND " + RowCachedLookupFormReferenceTable.ColListId + " = ?",
                    args,
                    null,
                    null,
                    null);

            if (cursor.getCount() > 0) {
                ids = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    ids.add(cursor.getInt(0));
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return ids;
    }

    /**
     * This returns every lookup list of the account across profiles, and an empty list when there
     * are none.
     */
    @Override
    public List<CachedListLookupList> getListLookupListsByAccount(int accountId) {
        List<CachedListLookupList> retData = new ArrayList<>();
        SQLiteDatabase database = getReadableDatabase();
        final String[] columns = {RowCachedLookupListTable.ColId,
                RowCachedLookupListTable.ColProfileId,
                RowCachedLookupListTable.ColAccountId,
                RowCachedLookupListTable.ColListKey,
                RowCachedLookupListTable.ColChangeToken,
                RowCachedLookupListTable.ColLastUpdated};

        String[] args = new String[]{Integer.toString(accountId)};
        Cursor cursor = null;
        try {
            cursor = database.query(DatabaseStorageHelper.TABLE_DB_CACHED_LISTLOOKUPLIST,
                    columns,
                    RowCachedLookupListTable.ColAccountId + " = ?",
                    args,
                    null,
                    null,
                    null);

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    CachedListLookupList cachedListLookupList = new CachedListLookupList();
                    cachedListLookupList.id = cursor.getInt(0);
                    cachedListLookupList.profileId = cursor.getInt(1);
                    cachedListLookupList.accountId = cursor.getInt(2);
                    cachedListLookupList.listKey = cursor.getString(3);
                    cachedListLookupList.changeToken = cursor.getString(4);
                    cachedListLookupList.lastUpdated = DateExtensions.tryParseDate(cursor.getString(5));
                    retData.add(cachedListLookupList);
                }

            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return retData;
    }

    /**
     * This inserts a reference row without checking for duplicates, so calling it twice with the
     * same values stores two rows.
     */
    @Override
    public void insertLookupListReference(CachedListLookupFormReference reference) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(RowCachedLookupFormReferenceTable.ColProfileId, reference.profileId);
        values.put(RowCachedLookupFormReferenceTable.ColListId, reference.listId);
        values.put(RowCachedLookupFormReferenceTable.ColFormId, reference.formId);
        values.put(RowCachedLookupFormReferenceTable.ColAccountId, reference.accountId);

        sqLiteDatabase.insertOrThrow(TABLE_DB_CACHED_LISTLOOKUPFORMREFERENCE, null, values);
    }

    /**
     * This removes the reference rows for the profile, form and list.
     */
    @Override
    public void deleteListLookupReference(int profileId, String formId, int listId) {
        getWritableDatabase().delete(TABLE_DB_CACHED_LISTLOOKUPFORMREFERENCE,
                RowCachedLookupFormReferenceTable.ColProfileId + " = ?" + " and " + RowCachedLookupFormReferenceTable.ColFormId + " = ?" + " and " + RowCachedLookupFormReferenceTable.ColListId + " = ?",
                new String[]{Integer.toString(profileId), formId, Integer.toString(listId)});
    }

    /**
     * This moves every reference from list id from to list id to. Both are ints formatted with %d
     * into the statement.
     */
    @Override
    public void updateLookupListReferences(int from, int to) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        sqLiteDatabase.execSQL(String.format(Locale.ENGLISH, "UPDATE %s set %s=%d where %s=%d", TABLE_DB_CACHED_LISTLOOKUPFORMREFERENCE, RowCachedLookupFormReferenceTable.ColListId, to, RowCachedLookupFormReferenceTable.ColListId, from));
    }

    /**
     * This sets ServiceVersion on the DbAccount row whose Id is candidateId. The id is formatted
     * as an int.
     */
    @Override
    public void updateSourceVersion(int candidateId, String version) {
        SQLiteDatabase db = getReadableDatabase();
        // The version is bound as an argument so its content cannot alter the statement
        db.execSQL(String.format(Locale.ENGLISH, "UPDATE %s set %s=? where %s=%d", TABLE_DB_ACCOUNT, RowAccountTable.ColServiceVersion, RowAccountTable.ColId, candidateId), new Object[]{version});
    }

    @Override
    public void createNewTableColumn(SQLiteDatabase database, String tableName, String columnName, String columnType, String columnConstraints) {
        if (!doesColumnExists(database, tableName, columnName)) {
            database.execSQL(String.format(Locale.ENGLISH, "ALTER TABLE %s ADD COLUMN %s %s %s", tableName, columnName, columnType, columnConstraints));
        }
    }

    /**
     * This is a one-time profile migration. It rewrites every DbProfile row: it joins protocol and
     * URL, folds the domain into the user name for type 0, and moves a stored token into the
     * secure store for other types, clearing the moved fields in the row.
     */
    @Override
    public void upgradeProfileValuesFromV391ToV400(SQLiteDatabase database, ILocalStorageHelper localStorageHelper, IConfigService configService) {
        final String[] columns = new String[]{RowProfileTable.ColDataTransferProtocol, RowProfileTable.ColUrl, RowProfileTable.ColDomain, RowProfileTable.ColUserName, RowProfileTable.ColBelderoLiveAuthenticationToken, RowProfileTable.ColAuthenticationType, RowProfileTable.ColId};
        Cursor cursor = null;

        try {
            if (database != null) {
                cursor = database.query(DatabaseStorageHelper.TABLE_DB_PROFILE,
                        columns,
                        null,
                        null,
                        null,
                        null,
                        null);
                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        String protocol = cursor.getString(0);
                        String url = cursor.getString(1);
                        String domain = cursor.getString(2);
                        String userName = cursor.getString(3);
                        String token = cursor.getString(4);
                        int authenticationType = cursor.getInt(5);
                        int profileId = cursor.getInt(6);

                        if (authenticationType == 0) {
                            if (!StringExtensions.isNullOrEmpty(domain)) {
                                userName = String.format(Locale.ENGLISH, "%s\\%s", domain, userName);
                                domain = StringExtensions.empty();
                            }
                        } else {
                            // A non-empty token is handed to the instance's localStorageHelper
                            // field, not to the method's parameter, and is then blanked in the row
                            // so that it is no longer kept in the table.
                            if (!StringExtensions.isNullOrEmpty(token)) {
                                this.localStorageHelper.upgradeProfileSecureStoreValuesFromV391ToV400(userName, token, profileId, configService);
                                token = StringExtensions.empty();
                            }
                        }
                        String newUrl = String.format(Locale.ENGLISH, "%s%s", protocol, url);

                        protocol = StringExtensions.empty();

                        ContentValues values = new ContentValues();
                        values.put(RowProfileTable.ColDataTransferProtocol, protocol);
                        values.put(RowProfileTable.ColUrl, newUrl);
                        values.put(RowProfileTable.ColDomain, domain);
                        values.put(RowProfileTable.ColUserName, userName);
                        values.put(RowProfileTable.ColBelderoLiveAuthenticationToken, token);
                        database.update(DatabaseStorageHelper.TABLE_DB_PROFILE, values, RowProfileTable.ColId + " = ?", new String[]{Integer.toString(profileId)});
                    }
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * This lists one account's submitted, not-deleted instances of a type, newest SubmittedDate
     * first.
     */
    @Override
    public List<CachedFormInstance> getSentItems(int accountId, Enums.DbItemType formType) {
        List<CachedFormInstance> items = new ArrayList<>();
        final String[] columns = {RowCachedFormInstanceTable.ColId,
                RowCachedFormInstanceTable.ColFormId,
                RowCachedFormInstanceTable.ColProfileId,
                RowCachedFormInstanceTable.ColType,
                RowCachedFormInstanceTable.ColToken,
                RowCachedFormInstanceTable.ColJson,
                RowCachedFormInstanceTable.ColDraftJson,
                RowCachedFormInstanceTable.ColState,
                RowCachedFormInstanceTable.ColLastUpdated,
                RowCachedFormInstanceTable.ColName,
                RowCachedFormInstanceTable.ColDescription,
                RowCachedFormInstanceTable.ColErrorMessage,
                RowCachedFormInstanceTable.ColSubmitting,
                RowCachedFormInstanceTable.ColEditing,
                RowCachedFormInstanceTable.ColIcons,
                RowCachedFormInstanceTable.ColSubmittedDate,
                RowCachedFormInstanceTable.ColDefinitionRemovedByServer,
                RowCachedFormInstanceTable.ColSchema,
                RowCachedFormInstanceTable.ColDefinitionId,
                RowCachedFormInstanceTable.ColSubmittedStartDate};

        String[] args = new String[]{Integer.toString(formType.getValue()),
                Integer.toString(Enums.DbItemState.Submitted.getValue()),
                Integer.toString(accountId)};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {
                cursor = db.query(TABLE_DB_CACHED_FORM_INSTANCE,
                        columns,
                        RowCachedFormInstanceTable.ColType + " = ? AND " + RowCachedFormInstanceTable.ColState + " = ?" + " AND " + RowCachedFormInstanceTable.ColAccountId + " = ?" + " AND " + RowCachedFormInstanceTable.ColIsDeleted + " = 0",
                        args,
                        null,
                        null,
                        RowCachedFormInstanceTable.ColSubmittedDate + " DESC");
                while (cursor.moveToNext()) {
                    CachedFormInstance item = new CachedFormInstance();
                    // Rows whose Id reads as NULL are skipped, so a skipped row does not add an
                    // empty item.
                    if (!cursor.isNull(0)) {
                        item.id = cursor.getInt(0);
                        item.formId = cursor.getString(1);
                        item.profileId = cursor.getInt(2);
                        item.type = Enums.DbItemType.fromKey(cursor.getInt(3));
                        item.token = cursor.getString(4);
                        item.json = cursor.getString(5);
                        item.draftJson = cursor.getString(6);
                        item.state = Enums.DbItemState.fromKey(cursor.getInt(7));
                        item.lastUpdated = DateExtensions.tryParseDate(cursor.getString(8));
                        item.name = cursor.getString(9);
                        item.description = cursor.getString(10);
                        item.errorMessage = cursor.getString(11);
                        item.submitting = (cursor.getInt(12) > 0);
                        item.editing = (cursor.getInt(13) > 0);
                        item.setIcon(cursor.getString(14));
                        item.submittedDate = DateExtensions.tryParseDate(cursor.getString(15));
                        item.definitionRemovedByServer = cursor.getInt(16) > 0;
                        item.accountId = accountId;
                        item.isDeleted = false;
                        item.schema = Enums.FormSchema.fromKey(cursor.getInt(17));
                        item.definitionId = cursor.getInt(18);
                        item.submittedStartDate = DateExtensions.tryParseDate(cursor.getString(19));
                        items.add(item);
                    }
                }
            } catch (OutOfMemoryError e) {
                // Return the items read so far
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return items;
    }

    /**
     * This soft-deletes an instance by setting IsDeleted, so getSentItems and
     * getSubmittedInstances(false) stop listing it while the row remains.
     */
    @Override
    public boolean setInstanceAsDeleted(int itemId) {
        ContentValues values = new ContentValues();
        values.put(RowCachedFormInstanceTable.ColIsDeleted, true);
        SQLiteDatabase database = getWritableDatabase();
        if (database != null) {
            int affected = database.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE, values, RowCachedFormInstanceTable.ColId + " = ?", new String[]{Integer.toString(itemId)});
            return affected > 0;
        }
        return false;
    }

    /**
     * This sets the DefinitionRemovedByServer flag on one instance and returns true when the row
     * exists.
     */
    @Override
    public boolean setInstanceDefinitionRemovedByServer(int itemId) {
        ContentValues values = new ContentValues();
        values.put(RowCachedFormInstanceTable.ColDefinitionRemovedByServer, true);
        SQLiteDatabase database = getWritableDatabase();
        if (database != null) {
            int affected = database.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE, values, RowCachedFormInstanceTable.ColId + " = ?", new String[]{Integer.toString(itemId)});
            return affected > 0;
        }
        return false;
    }

    /**
     * This lists a profile's submitted instances, newest LastUpdated first. getDeleted chooses
     * between only soft-deleted rows (IsDeleted = 1) and only live rows (IsDeleted = 0).
     */
    @Override
    public List<CachedFormInstance> getSubmittedInstances(int profileId, boolean getDeleted) {
        List<CachedFormInstance> items = new ArrayList<>();

        final String[] columns = {RowCachedFormInstanceTable.ColId,
                RowCachedFormInstanceTable.ColFormId,
                RowCachedFormInstanceTable.ColAccountId,
                RowCachedFormInstanceTable.ColType,
                RowCachedFormInstanceTable.ColToken,
                RowCachedFormInstanceTable.ColDraftJson,
                RowCachedFormInstanceTable.ColState,
                RowCachedFormInstanceTable.ColLastUpdated,
                RowCachedFormInstanceTable.ColName,
                RowCachedFormInstanceTable.ColDescription,
                RowCachedFormInstanceTable.ColErrorMessage,
                RowCachedFormInstanceTable.ColSubmitting,
                RowCachedFormInstanceTable.ColEditing,
                RowCachedFormInstanceTable.ColIcons,
                RowCachedFormInstanceTable.ColSubmittedDate,
                RowCachedFormInstanceTable.ColDefinitionRemovedByServer,
                RowCachedFormInstanceTable.ColIsDeleted,
                RowCachedFormInstanceTable.ColSchema,
                RowCachedFormInstanceTable.ColSubmittedStartDate};

        String queryString, orderBy;
        if (getDeleted) {
            queryString = RowCachedFormInstanceTable.ColState + " = ?" + " AND " + RowCachedFormInstanceTable.ColProfileId + " = ?" + " AND " + RowCachedFormInstanceTable.ColIsDeleted + " = 1";
        } else {
            queryString = RowCachedFormInstanceTable.ColState + " = ?" + " AND " + RowCachedFormInstanceTable.ColProfileId + " = ?" + " AND " + RowCachedFormInstanceTable.ColIsDeleted + " = 0";
        }
        orderBy = RowCachedFormInstanceTable.ColLastUpdated + " DESC";

        String[] args = new String[]{Integer.toString(Enums.DbItemState.Submitted.getValue()),
                Integer.toString(profileId)};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {
                cursor = db.query(TABLE_DB_CACHED_FORM_INSTANCE,
                        columns,
                        queryString,
                        args,
                        null,
                        null,
                        orderBy);
                while (cursor.moveToNext()) {
                    CachedFormInstance item = new CachedFormInstance();
                    item.id = cursor.getInt(0);
                    item.formId = cursor.getString(1);
                    item.accountId = cursor.getInt(2);
                    item.type = Enums.DbItemType.fromKey(cursor.getInt(3));
                    item.token = cursor.getString(4);
                    // Json is left out of the projection and set to null, which keeps large
                    // submitted payloads out of the list. Use getInstance to load one.
                    item.json = null;
                    item.draftJson = cursor.getString(5);
                    item.state = Enums.DbItemState.fromKey(cursor.getInt(6));
                    item.lastUpdated = DateExtensions.tryParseDate(cursor.getString(7));
                    item.name = cursor.getString(8);
                    item.description = cursor.getString(9);
                    item.errorMessage = cursor.getString(10);
                    item.submitting = (cursor.getInt(11) > 0);
                    item.editing = (cursor.getInt(12) > 0);
                    item.setIcon(cursor.getString(13));
                    item.submittedDate = DateExtensions.tryParseDate(cursor.getString(14));
                    item.definitionRemovedByServer = cursor.getInt(15) > 0;
                    item.isDeleted = cursor.getInt(16) > 0;
                    item.schema = Enums.FormSchema.fromKey(cursor.getInt(17));
                    item.submittedStartDate = DateExtensions.tryParseDate(cursor.getString(18));
                    item.profileId = profileId;

                    items.add(item);
                }
            } catch (OutOfMemoryError e) {
                // Return the items read so far
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return items;
    }

    /**
     * This rewrites the submission fields of an instance in one update: submitted date, Submitting
     * and IsDeleted flags, error text and new state.
     */
    @Override
    public boolean changeInstanceState(int instanceId, Date submittedDate, boolean submitting, boolean isDeleted, String errorCode, Enums.DbItemState newState) {
        ContentValues values = new ContentValues();
        values.put(RowCachedFormInstanceTable.ColSubmittedDate, DateExtensions.toString(submittedDate));
        values.put(RowCachedFormInstanceTable.ColSubmitting, submitting);
        values.put(RowCachedFormInstanceTable.ColIsDeleted, isDeleted);
        values.put(RowCachedFormInstanceTable.ColErrorMessage, errorCode);
        // The state is stored as text, for example "3". The column is declared INTEGER, so SQLite
        // type affinity stores it as a number and the equality filters in the other queries still
        // match.
        values.put(RowCachedFormInstanceTable.ColState, Integer.toString(newState.getValue()));

        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            int affected = db.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE, values, RowCachedFormInstanceTable.ColId + " = ?", new String[]{Integer.toString(instanceId)});
            return affected > 0;

        }
        return false;
    }

    /**
     * This copies one instance into a new row with the given state, date, editing flag and the
     * source's name. It returns the id it reads back afterwards.
     */
    @Override
    public int copyInstance(CachedFormInstance copyFrom, Enums.DbItemState state, Date date, boolean editing) {
        Cursor cursor = null;
        try {
            // LastUpdated and Name are bound as arguments so quotes in the name cannot break the statement
            String query = String.format(Locale.ENGLISH,
                    "INSERT INTO " + TABLE_DB_CACHED_FORM_INSTANCE + "(ProfileId, FormId, SourceId, AccountId, Type, State, Json, DraftJson, LastUpdated, Name, Description, Editing, Icon, Submitting, SubmissionAttempts, SubmitResult, IsDeleted, Schema, DefinitionId)"
                            + " Select ProfileId, FormId, SourceId, AccountId, Type, %d, Json, DraftJson, ?, ?, Description, %d, Icon, 0, 0, 0, IsDeleted, Schema, DefinitionId"
                            + " FROM " + TABLE_DB_CACHED_FORM_INSTANCE + " WHERE Id=%d AND AccountId=%d AND ProfileID=%d",
                    state.getValue(), editing ? 1 : 0, copyFrom.id, copyFrom.accountId, copyFrom.profileId);

            SQLiteDatabase db = getReadableDatabase();
            db.execSQL(query, new Object[]{DateExtensions.toString(date), copyFrom.name});

            // now get new id for the particular form instance
            cursor = db.query(TABLE_DB_CACHED_FORM_INSTANCE,
                    new String[]{"MAX(" + RowCachedFormInstanceTable.ColId + ")"},
                    RowCachedFormInstanceTable.ColState + " = ?" + " AND " + RowCachedFormInstanceTable.ColType + " = ?",
                    new String[]{Integer.toString(state.getValue()), Integer.toString(Enums.DbItemType.Form.getValue())},
                    null,
                    null,
                    null);
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    private boolean doesColumnExists(SQLiteDatabase db, String table, String col) {
        // PRAGMA table_info returns one row per column; its "name" field holds the column name
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            while (cursor.moveToNext()) {
                String name = cursor.getString(nameIndex);
                if (name != null && name.equalsIgnoreCase(col)) {
                    return true;
                }
            }
            return false;
        } finally {
            cursor.close();
        }
    }

    /**
     * This returns FormId and Outcomes of every Task definition for the profile and account. The
     * joined column entry expands to two cursor columns, 0 and 1.
     */
    @Override
    public List<CachedFormDefinition> outcomesOfTaskDefinitions(int profileId, int accountId) {
        List<CachedFormDefinition> retData = new ArrayList<>();
        final String[] columns = new String[]{RowCachedFormDefinitionTable.ColFormId + ", " + RowCachedFormDefinitionTable.ColOutcomes};

        String[] args = new String[]{Integer.toString(profileId), Integer.toString(accountId), Integer.toString(Enums.DbItemType.Task.getValue())};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {
                cursor = db.query(
                        DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION,
                        columns,
                        RowCachedFormDefinitionTable.ColProfileId + " = ? AND " + RowCachedFormDefinitionTable.ColAccountId + " = ? AND " + RowCachedFormDefinitionTable.ColType + " =  ?",
                        args,
                        null,
                        null,
                        null);
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        CachedFormDefinition definition = new CachedFormDefinition();
                        definition.setFormId(cursor.getString(0));
                        definition.setOutcomes(cursor.getString(1));
                        definition.setProfileId(profileId);
                        retData.add(definition);
                    }
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return retData;

    }

    /**
     * This returns the Value stored under Name key in DbAppSettings, or null when the key is
     * absent.
     */
    @Override
    public String getValueFromAppSettings(String key) {
        String retVal = null;
        final String[] columns = {RowAppSettingTable.Value};

        String[] args = new String[]{key};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {
                cursor = db.query(
                        DatabaseStorageHelper.TABLE_DB_APP_SETTINGS,
                        columns,
                        RowAppSettingTable.Name + " = ?",
                        args,
                        null,
                        null,
                        null);

                if (cursor.getCount() > 0) {
                    cursor.moveToNext();
                    retVal = cursor.getString(0);
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return retVal;
    }

    /**
     * This clears the push registration id and tenant id on every account. "1 = 1" is used as the
     * filter so that all rows match.
     */
    @Override
    public void blankAllPushRegistrationDetails() {
        ContentValues values = new ContentValues();
        values.putNull(RowAccountTable.ColPushRegistrationId);
        values.putNull(RowAccountTable.ColTenantId);
        getWritableDatabase().update(DatabaseStorageHelper.TABLE_DB_ACCOUNT, values, "1 = 1", null);
    }

    /**
     * IF EXISTS makes dropping a table that is already gone a no-op instead of an error.
     */
    @Override
    public void dropTable(SQLiteDatabase sqLiteDatabase, String tableName) {
        sqLiteDatabase.execSQL(String.format("DROP TABLE IF EXISTS %s", tableName));
    }

    /**
     * This sets Favourite for the definitions with this FormId in the profile and account. Type is
     * not in the filter, so rows of every type with that FormId change together.
     */
    @Override
    public boolean setFormAsFavourite(int profileId, int accountId, String itemId, boolean favourite) {
        ContentValues vals = new ContentValues();
        vals.put(RowCachedFormDefinitionTable.ColFavourite, favourite);

        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            int affected = db.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION, vals,
                    RowCachedFormDefinitionTable.ColProfileId + " = ? AND " + RowCachedFormDefinitionTable.ColAccountId + " = ? AND " + RowCachedFormDefinitionTable.ColFormId + " = ?",
                    new String[]{Integer.toString(profileId), Integer.toString(accountId), itemId});
            return affected > 0;
        }
        return false;
    }

    /**
     * This sets State on every definition row with this FormId, across all profiles, accounts and
     * types. It returns true when at least one row changed.
     */
    @Override
    public boolean updateState(String itemId, Enums.ItemState value) {
        ContentValues vals = new ContentValues();
        vals.put(RowCachedFormDefinitionTable.ColState, value.getValue());

        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            int affected = db.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION, vals,
                    RowCachedFormDefinitionTable.ColFormId + " = ?",
                    new String[]{itemId});
            return affected > 0;
        }
        return false;
    }


    /**
     * This marks every definition row as Opened. It returns false only when the table is empty.
     */
    @Override
    public boolean updateStateOfAllToOpened() {
        ContentValues vals = new ContentValues();
        vals.put(RowCachedFormDefinitionTable.ColState, Enums.ItemState.Opened.getValue());

        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            int affected = db.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION, vals,
                    null, null);
            return affected > 0;
        }
        return false;
    }

    /**
     * This reads Favourite of the first definition row matching profile, account and form id. It
     * returns false when there is no row.
     */
    @Override
    public boolean isFormFavourite(int profileId, int accountId, String itemId) {
        boolean retValue = false;
        final String[] columns = new String[]{RowCachedFormDefinitionTable.ColFavourite};

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = db.query(
                    DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION,
                    columns,
                    RowCachedFormDefinitionTable.ColProfileId + " = ? AND " + RowCachedFormDefinitionTable.ColAccountId + " = ? AND " + RowCachedFormDefinitionTable.ColFormId + " = ?",
                    new String[]{Integer.toString(profileId), Integer.toString(accountId), itemId},
                    null,
                    null,
                    null);

            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToNext();
                    retValue = cursor.getInt(0) > 0;
                }
            } finally {
                cursor.close();
            }
        }
        return retValue;
    }

    /**
     * This nulls the task and form last-updated stamps on the profile's accounts.
     * deleteLocalStorageWithProfileId calls it after removing the cached data.
     */
    private void blankLastUpdatedForProfile(int profileId) {
        ContentValues values = new ContentValues();
        values.putNull(RowAccountTable.ColLastUpdatedTasks);
        values.putNull(RowAccountTable.ColLastUpdatedForms);

        String[] args = new String[]{Integer.toString(profileId)};

        getWritableDatabase().update(DatabaseStorageHelper.TABLE_DB_ACCOUNT, values, RowAccountTable.ColProfileId + " = ?", args);
    }

    /**
     * This nulls the same two stamps on one account row, after deleteLocalStorageWithAccountId
     * removes that account's cache.
     */
    private void blankLastUpdatedForAccount(int accountId) {
        ContentValues values = new ContentValues();
        values.putNull(RowAccountTable.ColLastUpdatedTasks);
        values.putNull(RowAccountTable.ColLastUpdatedForms);

        String[] args = new String[]{Integer.toString(accountId)};

        getWritableDatabase().update(DatabaseStorageHelper.TABLE_DB_ACCOUNT, values, RowAccountTable.ColId + " = ?", args);
    }

    /**
     * Account 0 means no account filter, so entries of every account in the profile are returned.
     */
    @Override
    public List<WebDataCacheEntry> getWebDataCacheEntries(int profileId, Enums.WebDataRequestType requestType) {
        return getWebDataCacheEntries(profileId, 0, requestType);
    }

    /**
     * This lists the web cache entries of a profile and request type, limited to one account only
     * when accountId is above 0.
     */
    @Override
    public List<WebDataCacheEntry> getWebDataCacheEntries(int profileId, int accountId, Enums.WebDataRequestType requestType) {
        List<WebDataCacheEntry> retData = new ArrayList<>();
        final String[] columns = {RowCachedWebDataTable.ColId,
                RowCachedWebDataTable.ColProfileId,
                RowCachedWebDataTable.ColAccountId,
                RowCachedWebDataTable.ColRequestType,
                RowCachedWebDataTable.ColUrl,
                RowCachedWebDataTable.ColResponse,
                RowCachedWebDataTable.ColUpdated,
                RowCachedWebDataTable.ColHitCount,
                RowCachedWebDataTable.ColLastHit,
                RowCachedWebDataTable.ColChangeToken,
                RowCachedWebDataTable.ColRequest,
                RowCachedWebDataTable.ColSignature,
                RowCachedWebDataTable.ColFormId};

        String where = RowCachedWebDataTable.ColProfileId + " = ? AND " + RowCachedWebDataTable.ColRequestType + " = ?";
        String[] args;

        // For example, account 4 adds " AND AccountId = ? " and a third argument "4". With 0, the
        // two-argument form is used.
        if (accountId > 0) {
            where = String.format("%s AND " + RowCachedWebDataTable.ColAccountId + " = ? ", where);
            args = new String[]{Integer.toString(profileId), Integer.toString(requestType.getValue()), Integer.toString(accountId)};
        } else {
            args = new String[]{Integer.toString(profileId), Integer.toString(requestType.getValue())};
        }

        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {
                cursor = db.query(DatabaseStorageHelper.TABLE_DB_CACHED_WEB_DATA,
                        columns,
                        where,
                        args,
                        null,
                        null,
                        null);

                if (cursor != null && cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        WebDataCacheEntry entry = new WebDataCacheEntry();
                        entry.dbId = cursor.getInt(0);
                        entry.profileId = cursor.getInt(1);
                        entry.accountId = cursor.getInt(2);
                        entry.requestType = Enums.WebDataRequestType.fromKey(cursor.getInt(3));
                        entry.url = cursor.getString(4);
                        entry.response = cursor.getString(5);
                        entry.updated = DateExtensions.tryParseDate(cursor.getString(6));
                        entry.hitCount = cursor.getInt(7);
                        entry.lastHit = DateExtensions.tryParseDate(cursor.getString(8));
                        entry.changeToken = cursor.getString(9);
                        entry.request = cursor.getString(10);
                        entry.signature = cursor.getString(11);
                        entry.formId = cursor.getString(12);
                        retData.add(entry);
                    }
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        return retData;
    }

    /**
     * This finds one web cache entry. Profile, account, type and URL are always matched, and
     * Signature and FormId are added only when non-empty, so an empty signature matches entries
     * stored with any signature. It returns the first match, or null.
     */
    @Override
    public WebDataCacheEntry getWebDataCacheEntry(int profileId, int accountId, Enums.WebDataRequestType requestType, String url, String signature, String formId) {
        WebDataCacheEntry retData = null;
        final String[] columns = {RowCachedWebDataTable.ColId,
                RowCachedWebDataTable.ColProfileId,
                RowCachedWebDataTable.ColAccountId,
                RowCachedWebDataTable.ColRequestType,
                RowCachedWebDataTable.ColUrl,
                RowCachedWebDataTable.ColResponse,
                RowCachedWebDataTable.ColUpdated,
                RowCachedWebDataTable.ColHitCount, RowCachedWebDataTable.ColLastHit,
                RowCachedWebDataTable.ColChangeToken,
                RowCachedWebDataTable.ColRequest,
                RowCachedWebDataTable.ColSignature,
                RowCachedWebDataTable.ColFormId};

        boolean signatureEmpty = StringExtensions.isNullOrEmpty(signature);
        String where = RowCachedWebDataTable.ColProfileId + " = ? AND " + RowCachedWebDataTable.ColAccountId + " = ? AND " + RowCachedWebDataTable.ColRequestType + " = ? AND " + RowCachedWebDataTable.ColUrl + " = ?";
        // Each optional clause adds one "?", and the argument lists below are appended in the same
        // order: signature first, then form id.
        if (!signatureEmpty) {
            where = String.format("%s And " + RowCachedWebDataTable.ColSignature + " = ?", where);
        }

        if (!StringExtensions.isNullOrEmpty(formId)) {
            where = String.format("%s And " + RowCachedWebDataTable.ColFormId + " = ?", where, formId);
        }

        List<String> argsList = new ArrayList<>();
        argsList.add(Integer.toString(profileId));
        argsList.add(Integer.toString(accountId));
        argsList.add(Integer.toString(requestType.getValue()));
        argsList.add(url);

        // url is bound as an argument and must not be null, because bind arguments cannot be null.
        if (!StringExtensions.isNullOrEmpty(signature)) {
            argsList.add(signature);
        }

        if (!StringExtensions.isNullOrEmpty(formId)) {
            argsList.add(formId);
        }

        String[] args = new String[argsList.size()];
        args = argsList.toArray(args);

        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = null;
        if (db != null) {
            try {
                cursor = db.query(DatabaseStorageHelper.TABLE_DB_CACHED_WEB_DATA,
                        columns,
                        where,
                        args,
                        null,
                        null,
                        null);

                if (cursor != null && cursor.getCount() > 0) {
                    cursor.moveToNext();
                    retData = new WebDataCacheEntry();
                    retData.dbId = cursor.getInt(0);
                    retData.profileId = cursor.getInt(1);
                    retData.accountId = cursor.getInt(2);
                    retData.requestType = Enums.WebDataRequestType.fromKey(cursor.getInt(3));
                    retData.url = cursor.getString(4);
                    retData.response = cursor.getString(5);
                    retData.updated = DateExtensions.tryParseDate(cursor.getString(6));
                    retData.hitCount = cursor.getInt(7);
                    retData.lastHit = DateExtensions.tryParseDate(cursor.getString(8));
                    retData.changeToken = cursor.getString(9);
                    retData.request = cursor.getString(10);
                    retData.signature = cursor.getString(11);
                    retData.formId = cursor.getString(12);
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }

        return retData;
    }

    /**
     * This upserts a web cache entry by the same key that getWebDataCacheEntry uses. A new entry
     * stores every field. An existing one gets only Response, Updated and ChangeToken, so its hit
     * count, last hit, request, signature and form id stay as stored.
     */
    @Override
    public void saveWebDataCacheEntry(WebDataCacheEntry entry) {
        ContentValues values = new ContentValues();
        values.put(RowCachedWebDataTable.ColResponse, entry.response);
        values.put(RowCachedWebDataTable.ColUpdated, DateExtensions.toString(entry.updated));
        values.put(RowCachedWebDataTable.ColChangeToken, entry.changeToken);

        WebDataCacheEntry existing = getWebDataCacheEntry(entry.profileId, entry.accountId, entry.requestType, entry.url, entry.signature, entry.formId);

        SQLiteDatabase database = getWritableDatabase();
        if (existing == null) {
            values.put(RowCachedWebDataTable.ColProfileId, entry.profileId);
            values.put(RowCachedWebDataTable.ColAccountId, entry.accountId);
            values.put(RowCachedWebDataTable.ColRequestType, entry.requestType.getValue());
            values.put(RowCachedWebDataTable.ColUrl, entry.url);
            values.put(RowCachedWebDataTable.ColHitCount, entry.hitCount);
            values.put(RowCachedWebDataTable.ColLastHit, DateExtensions.toString(entry.lastHit));
            values.put(RowCachedWebDataTable.ColRequest, entry.request);
            values.put(RowCachedWebDataTable.ColSignature, entry.signature);
            values.put(RowCachedWebDataTable.ColFormId, entry.formId);
            database.insertOrThrow(DatabaseStorageHelper.TABLE_DB_CACHED_WEB_DATA, null, values);
        } else {
            database.update(DatabaseStorageHelper.TABLE_DB_CACHED_WEB_DATA, values, RowCachedWebDataTable.ColId + " = ?", new String[]{Integer.toString(existing.dbId)});
        }
    }

    /**
     * This increments the hit count of an existing entry and stamps LastHit with the current time,
     * for example from 3 to 4. Nothing happens when no entry matches. The read and the write are
     * separate steps.
     */
    @Override
    public void updateWebCacheHitCount(int profileId, int accountId, Enums.WebDataRequestType requestType, String url, String signature, String formId) {
        WebDataCacheEntry existing = getWebDataCacheEntry(profileId, accountId, requestType, url, signature, formId);

        if (existing != null) {
            SQLiteDatabase database = getWritableDatabase();

            ContentValues values = new ContentValues();
            values.put(RowCachedWebDataTable.ColHitCount, existing.hitCount + 1);
            values.put(RowCachedWebDataTable.ColLastHit, DateExtensions.toString(new Date()));

            database.update(DatabaseStorageHelper.TABLE_DB_CACHED_WEB_DATA, values, RowCachedWebDataTable.ColId + " = " + existing.dbId, null);
        }
    }

    /**
     * This returns a CachedFormDefinition for the form in a profile and account. When no row
     * matches, it still returns a new, unfilled object rather than null. When several types share
     * the FormId, the last row read sets the fields.
     */
    @Override
    public CachedFormDefinition getItemDefinition(String formId, int profileId, int accountId) {

        CachedFormDefinition retData = new CachedFormDefinition();

        SQLiteDatabase db = getReadableDatabase();
        final String[] columns = {RowCachedFormDefinitionTable.ColId,
                RowCachedFormDefinitionTable.ColType,
                RowCachedFormDefinitionTable.NWCWorkflowId,
                RowCachedFormDefinitionTable.NWCWorkflowPublishedId,
                RowCachedFormDefinitionTable.NWCTaskFormId};

        String[] args = new String[]{formId, Integer.toString(profileId), Integer.toString(accountId)};
        Cursor cursor = null;
        try {
            cursor = db.query(
                    DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION,
                    columns,
                    RowCachedFormDefinitionTable.ColFormId + " = ?" + " AND " + RowCachedFormDefinitionTable.ColProfileId + " = ? AND " + RowCachedFormDefinitionTable.ColAccountId + " = ?",
                    args,
                    null,
                    null,
                    null);
            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    retData.setFormId(formId);
                    retData.setProfileId(profileId);
                    retData.setAccountId(accountId);
                    retData.setId(cursor.getInt(0));
                    // Type is mapped by position in values(), not through fromKey as in the other
                    // readers. A stored number beyond the array throws
                    // ArrayIndexOutOfBoundsException.
                    retData.setType(Enums.DbItemType.values()[cursor.getInt(1)]);
                    retData.setWorkflowId(cursor.getString(2));
                    retData.setWorkflowPublishedId(cursor.getString(3));
                    retData.setTaskFormId(cursor.getString(4));
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return retData;
    }

    /**
     * This writes the same resize setting to every profile row, because the null filter matches
     * all rows.
     */
    @Override
    public void updateResizeAttachmentsSettingForAllProfiles(boolean value) {
        ContentValues values = new ContentValues();
        values.put(RowProfileTable.ColAttachmentResized, value);

        SQLiteDatabase database = getWritableDatabase();
        if (database != null) {
            database.update(DatabaseStorageHelper.TABLE_DB_PROFILE, values, null, null);
        }
    }

    /**
     * This writes the gallery setting to every profile row.
     */
    @Override
    public void updateSavePhotosToGallerySettingForAllProfiles(boolean value) {
        ContentValues values = new ContentValues();
        values.put(RowProfileTable.ColSavePhotosToGallery, value);

        SQLiteDatabase database = getWritableDatabase();
        if (database != null) {
            database.update(DatabaseStorageHelper.TABLE_DB_PROFILE, values, null, null);
        }
    }

    /**
     * This writes the sent-items retention length, in minutes, to every profile row.
     */
    @Override
    public void updateSentItemsRetentionPeriodSettingForAllProfiles(int value) {
        ContentValues values = new ContentValues();
        values.put(RowProfileTable.ColSentItemsRetentionLengthInMinutes, value);

        SQLiteDatabase database = getWritableDatabase();
        if (database != null) {
            database.update(DatabaseStorageHelper.TABLE_DB_PROFILE, values, null, null);
        }
    }

    /**
     * This writes the task auto-refresh interval, in minutes, to every profile row.
     */
    @Override
    public void updateAutoRefreshTasksInMinutesForAllProfiles(int value) {
        ContentValues vals = new ContentValues();
        vals.put(RowProfileTable.ColAutoRefreshTasksInMinutes, value);

        SQLiteDatabase database = getWritableDatabase();
        if (database != null) {
            database.update(DatabaseStorageHelper.TABLE_DB_PROFILE, vals, null, null);
        }
    }

    /**
     * This moves one instance to another account. Id 0 is treated as no instance and is ignored.
     */
    @Override
    public void migrateItemInstance(int itemDbId, int accountId) {
        if (itemDbId != 0) {
            String[] args = new String[]{Integer.toString(itemDbId)};
            ContentValues values = new ContentValues();
            values.put(RowCachedFormInstanceTable.ColAccountId, accountId);
            SQLiteDatabase db = getWritableDatabase();
            if (db != null) {
                db.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE, values, RowCachedFormInstanceTable.ColId + " = ?", args);
            }
        }
    }

    /**
     * This returns every instance with this FormId across all profiles, accounts, types and
     * states. Editing and Icon are not read.
     */
    @Override
    public List<CachedFormInstance> getFormInstances(String formId) {
        List<CachedFormInstance> items = new ArrayList<>();

        final String[] columns = {RowCachedFormInstanceTable.ColId,
                RowCachedFormInstanceTable.ColFormId,
                RowCachedFormInstanceTable.ColProfileId,
                RowCachedFormInstanceTable.ColAccountId,
                RowCachedFormInstanceTable.ColType,
                RowCachedFormInstanceTable.ColToken,
                RowCachedFormInstanceTable.ColJson,
                RowCachedFormInstanceTable.ColDraftJson,
                RowCachedFormInstanceTable.ColState,
                RowCachedFormInstanceTable.ColLastUpdated,
                RowCachedFormInstanceTable.ColName,
                RowCachedFormInstanceTable.ColDescription,
                RowCachedFormInstanceTable.ColErrorMessage,
                RowCachedFormInstanceTable.ColSubmitting,
                RowCachedFormInstanceTable.ColSubmittedDate,
                RowCachedFormInstanceTable.ColDefinitionRemovedByServer,
                RowCachedFormInstanceTable.ColIsDeleted,
                RowCachedFormInstanceTable.ColSchema,
                RowCachedFormInstanceTable.ColDefinitionId,
                RowCachedFormInstanceTable.ColSubmittedStartDate};

        String[] args = new String[]{formId};
        SQLiteDatabase db = getReadableDatabase();
        if (db != null) {
            Cursor cursor = null;
            try {
                cursor = db.query(TABLE_DB_CACHED_FORM_INSTANCE,
                        columns,
                        RowCachedFormInstanceTable.ColFormId + " = ?",
                        args,
                        null,
                        null,
                        null);
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        CachedFormInstance item = new CachedFormInstance();
                        item.id = cursor.getInt(0);
                        item.formId = cursor.getString(1);
                        item.profileId = cursor.getInt(2);
                        item.accountId = cursor.getInt(3);
                        item.type = Enums.DbItemType.fromKey(cursor.getInt(4));
                        item.token = cursor.getString(5);
                        item.json = cursor.getString(6);
                        item.draftJson = cursor.getString(7);
                        item.state = Enums.DbItemState.fromKey(cursor.getInt(8));
                        item.lastUpdated = DateExtensions.tryParseDate(cursor.getString(9));
                        item.name = cursor.getString(10);
                        item.description = cursor.getString(11);
                        item.errorMessage = cursor.getString(12);
                        item.submitting = (cursor.getInt(13) > 0);
                        item.submittedDate = DateExtensions.tryParseDate(cursor.getString(14));
                        item.definitionRemovedByServer = cursor.getInt(15) > 0;
                        item.isDeleted = cursor.getInt(16) > 0;
                        item.schema = Enums.FormSchema.fromKey(cursor.getInt(17));
                        item.definitionId = cursor.getInt(18);
                        item.submittedStartDate = DateExtensions.tryParseDate(cursor.getString(19));

                        items.add(item);
                    }
                }
            } finally {
                if (cursor != null && !cursor.isClosed()) {
                    cursor.close();
                }
            }
        }
        return items;
    }

    /**
     * This writes the form auto-refresh interval, in minutes, to every profile row.
     */
    @Override
    public void updateAutoRefreshFormsInMinutesForAllProfiles(int value) {
        ContentValues vals = new ContentValues();
        vals.put(RowProfileTable.ColAutoRefreshFormsInMinutes, value);

        SQLiteDatabase database = getWritableDatabase();
        if (database != null) {
            database.update(DatabaseStorageHelper.TABLE_DB_PROFILE, vals, null, null);
        }
    }

    /**
     * This renames the definition rows of a FormId, given in value, across all profiles and
     * accounts. A null name or description leaves that column unchanged.
     */
    @Override
    public void updateFormMetaNameDescription(String value, String name, String description) {
        ContentValues vals = new ContentValues();

        if (name != null) {
            vals.put(RowCachedFormDefinitionTable.ColName, name);
        }
        if (description != null) {
            vals.put(RowCachedFormDefinitionTable.ColDescription, description);
        }

        String[] args = {value};

        SQLiteDatabase database = getWritableDatabase();
        if (database != null) {
            database.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_DEFINITION, vals, RowCachedFormDefinitionTable.ColFormId + " = ?", args);
        }
    }

    /**
     * This stamps SubmittedStartDate on one instance and returns true when the row exists.
     */
    @Override
    public boolean updateInstanceSubmittedStartDate(int instanceId, Date date) {
        ContentValues values = new ContentValues();
        values.put(RowCachedFormInstanceTable.ColSubmittedStartDate, DateExtensions.toString(date));
        SQLiteDatabase db = getWritableDatabase();
        if (db != null) {
            return db.update(DatabaseStorageHelper.TABLE_DB_CACHED_FORM_INSTANCE, values, RowCachedFormInstanceTable.ColId + " = ?", new String[]{Integer.toString(instanceId)}) > 0;
        }
        return false;
    }

    /**
     * This is the table read by getFormsAPIVersion and created in onCreate.
     */
    private static final String TABLE_DB_CACHED_SOURCE = "DbCachedSource";

    /**
     * These are the column names of DbProfile. Several constants differ from their stored names:
     * ColIsTelemetryOptOut is "TelemetryOptOut" and ColAutoDownloadOption is
     * "TaskAttachmentsAutoDownload". Changing a string breaks existing databases, while the
     * constant names can change freely.
     */
    private static final class RowProfileTable {
        private static final String ColId = "Id";
        private static final String ColUrl = "Url";
        private static final String ColDomain = "Domain";
        private static final String ColUserName = "UserName";
        private static final String ColPasswordHashed = "PasswordHashed";
        private static final String ColRememberCredentials = "RememberCredentials";
        private static final String ColAutoGetAllForms = "AutoGetAllForms";
        private static final String ColAutoGetAllTasks = "AutoGetAllTasks";
        private static final String ColETag = "ETag";
        private static final String ColAutoRefreshTasksInMinutes = "AutoRefreshTasksInMinutes";
        private static final String ColWorkOffline = "WorkOffline";
        private static final String ColBelderoLiveAuthenticationToken = "BelderoLiveAuthenticationToken";
        private static final String ColDataTransferProtocol = "DataTransferProtocol";
        private static final String ColAttachmentResized = "AttachmentResized";
        private static final String ColServiceVersion = "ServiceVersion";
        private static final String ColBelderoLiveIdentity = "BelderoLiveIdentity";
        private static final String ColPinHashed = "PinHashed";
        private static final String ColAuthenticationType = "AuthenticationType";
        private static final String ColNumberOfAttemptsRemaining = "NumberOfAttemptsRemaining";
        private static final String ColEmail = "Email";
        private static final String ColShowAccountColors = "ShowAccountColors";
        private static final String ColIsTelemetryOptOut = "TelemetryOptOut";
        private static final String ColAutoDownloadOption = "TaskAttachmentsAutoDownload";
        private static final String ColSavePhotosToGallery = "SavePhotosToGallery";
        private static final String ColTasksLastViewed = "TasksLastViewed";
        private static final String ColUseMeteredNetworks = "UseMeteredNetworks";
        private static final String ColCachedDataRetentionLengthInMinutes = "CachedDataRetentionLengthInMinutes";
        private static final String ColSentItemsRetentionLengthInMinutes = "SentItemsRetentionLengthInMinutes";
        private static final String ColLockOnFingerPrint = "LockOnFingerPrint";
        private static final String ColLockOnPin = "LockOnPin";
        private static final String ColWhatsNewVersionLastViewed = "WhatsNewVersionLastViewed";
        private static final String ColFormsLastViewed = "FormsLastViewed";
        private static final String ColAutoRefreshFormsInMinutes = "AutoRefreshFormsInMinutes";
        private static final String ColDismissedSPFxTasksBanner = "DismissedSPFxTasksBanner";
    }

    /**
     * These are the column names of DbAppSettings. Name is the lookup key, and Value holds the
     * stored text.
     */
    private static final class RowAppSettingTable {
        private static final String Id = "Id";
        private static final String Name = "Name";
        private static final String Value = "Value";
    }

    /**
     * This is the Hilt entry point that lets onCreate and onUpgrade fetch the singleton
     * IUpgradeHelper through EntryPointAccessors, because SQLiteOpenHelper calls them without
     * injection.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    interface DatabaseStorageHelperEntryPoint {
        IUpgradeHelper upgradeHelper();
    }
}
