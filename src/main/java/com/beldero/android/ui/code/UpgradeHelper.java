/*
 * Carries the app's SQLite schema and stored data forward from an older database version to the
 * current one. performUpgrades stores the database and the old version in fields, then enters a
 * chain of performUpdateFromN methods at the step matching that version. Each step applies its
 * schema or data changes and then calls the next, so one entry point runs every later step through
 * performUpdateFrom34. The steps take no parameters and read the shared _database and
 * _previousVersion fields, so performUpgrades must run before any step. The boolean result is
 * false when an unhandled version arrives or a failure is caught and stopped, and true once the
 * last step is reached.
 */
package com.beldero.android.ui.code;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ISecurityHelper;
import com.beldero.android.core.contract.IUpgradeHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.extension.StringExtensions;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Built by dependency injection; the collaborators are held only to be passed into column
 * creation, the static upgrade routines and the preference migration.
 */
public class UpgradeHelper implements IUpgradeHelper {
    private ISecurityHelper _securityHelper;
    /**
     * Remembers where the current chain started, which lets performUpdateFrom5 tell a database
     * that was really at version 5 apart from one that just passed through performUpdateFrom4.
     */
    private int _previousVersion;
    /**
     * Assigned on each performUpgrades call and read by every step; the background thread started
     * in performUpdateFrom16 also reads it when it runs, not when it is created.
     */
    private SQLiteDatabase _database;
    private Context _context;
    private ILocalStorageHelper _localStorageHelper;
    private IDatabaseStorageHelper _databaseStorageHelper;
    private IConfigService _configService;
    private IFormHelper _formHelper;
    private IJsonHelper _jsonHelper;
    private IAccountSettingRepository _accountSettingsRepository;

    /**
     * The injector supplies every dependency; nothing is created here, and the database is
     * supplied later through performUpgrades.
     */
    @Inject
    public UpgradeHelper(Context context, ILocalStorageHelper localStorageHelper,
                         IDatabaseStorageHelper databaseStorageHelper, IConfigService configService,
                         IFormHelper formHelper, IJsonHelper jsonHelper,
                         ISecurityHelper securityHelper, IAccountSettingRepository accountSettingRepository) {
        _context = context;
        _localStorageHelper = localStorageHelper;
        _databaseStorageHelper = databaseStorageHelper;
        _configService = configService;
        _formHelper = formHelper;
        _jsonHelper = jsonHelper;
        _securityHelper = securityHelper;
        _accountSettingsRepository = accountSettingRepository;
    }

    @Override
    public boolean performUpgrades(SQLiteDatabase database, int oldVersion, int newVersion) {
        // The fields must be set before dispatch because the step methods take no arguments and
        // work only through these fields.
        _database = database;
        _previousVersion = oldVersion;
        // The following blocks allow each version to be upgraded to the next
        // version in sequence.
        if (oldVersion != 0 && oldVersion != 1) {
            if (oldVersion == 3) {
                // Each branch only picks the entry point. The chosen step then calls all later
                // steps itself, so only one branch runs. For example, oldVersion 30 runs steps 30,
                // 31, 32, 33 and 34.
                return performUpdateFrom3();
            }

            if (oldVersion == 4) {
                return performUpdateFrom4();
            }

            if (oldVersion == 5) {
                return performUpdateFrom5();
            }

            if (oldVersion == 6) {
                return performUpdateFrom6();
            }

            if (oldVersion == 7) {
                return performUpdateFrom7();
            }

            if (oldVersion == 8) {
                return performUpdateFrom8();
            }

            if (oldVersion == 9) {
                return performUpdateFrom9();
            }

            if (oldVersion == 10) {
                return performUpdateFrom10();
            }

            if (oldVersion == 11) {
                return performUpdateFrom11();
            }

            if (oldVersion == 12) {
                return performUpdateFrom12();
            }

            if (oldVersion == 13) {
                return performUpdateFrom13();
            }

            if (oldVersion == 14) {
                return performUpdateFrom14();
            }

            if (oldVersion == 15) {
                return performUpdateFrom15();
            }

            if (oldVersion == 16) {
                return performUpdateFrom16();
            }

            if (oldVersion == 17) {
                return performUpdateFrom17();
            }

            if (oldVersion == 18) {
                return performUpdateFrom18();
            }

            if (oldVersion == 19) {
                return performUpdateFrom19();
            }

            if (oldVersion == 20) {
                return performUpdateFrom20();
            }

            if (oldVersion == 21) {
                return performUpdateFrom21();
            }

            if (oldVersion == 22) {
                return performUpdateFrom22();
            }

            if (oldVersion == 23) {
                return performUpdateFrom23();
            }

            if (oldVersion == 24) {
                return performUpdateFrom24();
            }

            if (oldVersion == 25) {
                return performUpdateFrom25();
            }

            if (oldVersion == 26) {
                return performUpdateFrom26();
            }

            if (oldVersion == 27) {
                return performUpdateFrom27();
            }

            if (oldVersion == 28) {
                return performUpdateFrom28();
            }

            if (oldVersion == 29) {
                return performUpdateFrom29();
            }

            if (oldVersion == 30) {
                return performUpdateFrom30();
            }

            if (oldVersion == 31) {
                return performUpdateFrom31();
            }

            if (oldVersion == 32) {
                return performUpdateFrom32();
            }

            if (oldVersion == 33) {
                return performUpdateFrom33();
            }

            if (oldVersion == 34) {
                return performUpdateFrom34();
            }

            // Reached for any version not listed, such as 2, a negative number or anything above
            // 34. Nothing is executed on the database in that case.
            return false;
        }

        // Reached only for oldVersion 0 or 1.
        return performUpdateFrom1To3();
    }

    /**
     * Moves the database from version 1 to 3
     *
     * @return boolean that indicates if the update was done successfully or not.
     */
    @Override
    public boolean performUpdateFrom1To3() {
        try {
            // Creates a name/value settings table with case-insensitive comparisons on both
            // columns.
            _database.execSQL("create table DbAppSettings (" +
                    "[Name] varchar not null collate nocase, " +
                    "[Value] varchar not null collate nocase" +
                    ");");

            // As used throughout this class, the helper takes the table, the new column name, its
            // type and a trailing column clause. An empty clause adds a plain nullable column.
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormInstance", "Icon", "Varchar", StringExtensions.empty());
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "UseMeteredNetworks", "INTEGER", "NULL Default 0");
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedSource", "Enabled", "INTEGER", "NULL Default 0");
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "TasksLastViewed", "DATETIME", "NULL");

            _database.execSQL(
                    "CREATE TABLE DbCachedPeople (" +
                            "Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL, " +
                            "SourceId VARCHAR NOT NULL collate nocase, " +
                            "ProfileId INTEGER NOT NULL, " +
                            " Email  VARCHAR collate nocase, " +
                            " DisplayName  VARCHAR NOT NULL collate nocase, " +
                            " Title  VARCHAR collate nocase, " +
                            " Type  INTEGER NOT NULL, " +
                            " Value  VARCHAR NOT NULL collate nocase, " +
                            "PeopleGroup VARCHAR collate nocase, " +
                            "AttemptedResolve BOOL" +
                            ");");

            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedSource", "NFVersion", "Varchar", StringExtensions.empty());
            // Stamps every existing source row with version 2.1.0.0. Locale.ENGLISH keeps the
            // formatted SQL independent of the device locale.
            String updateStatement = String.format(Locale.ENGLISH, "Update DbCachedSource set NFVersion = '%s';", "2.1.0.0");
            _database.execSQL(updateStatement);

            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "AuthenticationType", "INTEGER", StringExtensions.empty());
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "O365DisplayName", "VARCHAR", StringExtensions.empty());
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "O365NameId", "VARCHAR", StringExtensions.empty());
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "O365Url", "VARCHAR", StringExtensions.empty());
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "O365UserId", "VARCHAR", StringExtensions.empty());
            // These two updates split profiles by Url: an exact match on that host gets BelderoLive
            // and every other row gets Corporate. A NULL Url makes both comparisons NULL, so such
            // a row matches neither and keeps AuthenticationType empty.
            String updateCorporateAuthTypeStatement = String.format(Locale.ENGLISH, "UPDATE DbProfile set AuthenticationType = %d WHERE NOT Url = '%s';", Enums.AuthenticationType.Corporate.getValue(), "mobile.formsvendor.example/");
            _database.execSQL(updateCorporateAuthTypeStatement);
            String updateBelderoLiveAuthTypeStatement = String.format(Locale.ENGLISH, "UPDATE DbProfile set AuthenticationType = %d WHERE Url = '%s';", Enums.AuthenticationType.BelderoLive.getValue(), "mobile.formsvendor.example/");
            _database.execSQL(updateBelderoLiveAuthTypeStatement);

            // The column default of 0 applies only to rows inserted later without a value. The
            // update below sets every existing profile to 1.
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "IsTelemetryOptOut", "INTEGER", "NULL Default 0");
            String updateTelemetryOptOutStatement = String.format(Locale.ENGLISH, "UPDATE DbProfile set IsTelemetryOptOut = %d;", 1);
            _database.execSQL(updateTelemetryOptOutStatement);

            // The next step is called inside the try block, so a failure anywhere further down the
            // chain that reaches here as an exception also becomes false.
            return performUpdateFrom3();
        } catch (Exception ex) {
            // Statements already run before the failure are not undone by anything in this method.
            return false;
        }
    }

    @Override
    public boolean performUpdateFrom3() {
        try {
            // Adds a cached image table keyed per profile, with the source Url, the local FilePath
            // and a Session value all required.
            _database.execSQL(
                    "CREATE TABLE DbCachedImage (" +
                            "Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL, " +
                            "ProfileId INTEGER NOT NULL, " +
                            "Url VARCHAR NOT NULL collate nocase, " +
                            "FilePath VARCHAR NOT NULL collate nocase, " +
                            " Session VARCHAR NOT NULL collate nocase" +
                            ");");
            return performUpdateFrom4();
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean performUpdateFrom4() {
        try {
            // First creation of DbQueue. performUpdateFrom5 may drop and rebuild this table with
            // the same column list.
            _database.execSQL(
                    "CREATE TABLE DbQueue (" +
                            "Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL, " +
                            "FormId  VARCHAR collate nocase, " +
                            " ProfileId  INTEGER NOT NULL, " +
                            " SourceId  VARCHAR collate nocase, " +
                            "InstanceId INTEGER NOT NULL, " +
                            "SourceUrl VARCHAR collate nocase, " +
                            "ResourceId  VARCHAR collate nocase, " +
                            "DestinationFilePath VARCHAR collate nocase, " +
                            "ServiceType INTEGER, " +
                            "Priority INTEGER, " +
                            "ResourceName VARCHAR nocase, " +
                            "Size INTEGER, " +
                            "ChangeToken VARCHAR nocase " +
                            ");");
            // Existing profiles get 0 for the new auto-download flag through the column default.
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "TaskAttachmentsAutoDownload", "INTEGER", "DEFAULT 0");

            // The three lookup tables that follow are created empty. Item and form reference rows
            // carry a ListId column but have no primary key of their own.
            _database.execSQL("CREATE TABLE DbCachedListLookupList (" +
                    "Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL, " +
                    "ProfileId INTEGER NOT NULL, " +
                    "SourceId VARCHAR NOT NULL collate nocase, " +
                    "ListKey VARCHAR NOT NULL collate nocase, " +
                    "ChangeToken VARCHAR NULL collate nocase, " +
                    "LastUpdated DATETIME" +
                    ");");

            _database.execSQL("CREATE TABLE DbCachedListLookupItem (" +
                    "ListId INTEGER NOT NULL, " +
                    "ListItemId VARCHAR NOT NULL collate nocase, " +
                    "Label VARCHAR NOT NULL collate nocase, " +
                    "ParentListId VARCHAR NULL collate nocase" +
                    ");");

            _database.execSQL("CREATE TABLE DbCachedListLookupFormReference (" +
                    "ProfileId INTEGER NOT NULL, " +
                    "ListId INTEGER NOT NULL, " +
                    "FormId VARCHAR NOT NULL collate nocase" +
                    ");");

            return performUpdateFrom5();
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean performUpdateFrom5() {
        try {
            // Only a database that was at version 5 when the upgrade began has its queue dropped
            // and recreated, which discards any queued rows. For oldVersion 3 or 4,
            // performUpdateFrom4 has just created DbQueue in this same chain, so the rebuild is
            // skipped. For oldVersion 5, the existing table is replaced.
            if (_previousVersion == 5) {
                _database.execSQL("Drop Table DbQueue");
                _database.execSQL(
                        "CREATE TABLE DbQueue (" +
                                "Id INTEGER PRIMARY KEY  AUTOINCREMENT  NOT NULL, " +
                                "FormId  VARCHAR collate nocase, " +
                                " ProfileId  INTEGER NOT NULL, " +
                                " SourceId  VARCHAR collate nocase, " +
                                "InstanceId INTEGER NOT NULL, " +
                                "SourceUrl VARCHAR collate nocase, " +
                                "ResourceId  VARCHAR collate nocase, " +
                                "DestinationFilePath VARCHAR collate nocase, " +
                                "ServiceType INTEGER, " +
                                "Priority INTEGER, " +
                                "ResourceName VARCHAR nocase, " +
                                "Size INTEGER, " +
                                "ChangeToken VARCHAR nocase" +
                                ");");
            }
            return performUpdateFrom6();
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean performUpdateFrom6() {
        try {
            // Adds a nullable timestamp; existing profiles get NULL.
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "FiltersLastUpdated", "DATETIME", "NULL");
            return performUpdateFrom7();
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean performUpdateFrom7() {
        try {
            // NOT NULL DEFAULT 1 gives every existing profile the value 1 for this setting.
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "SavePhotosToGallery", "INTEGER", "NOT NULL DEFAULT 1");
            return performUpdateFrom8();
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean performUpdateFrom8() {
        try {
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "Email", "Varchar", "COLLATE NOCASE");
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "PinHashed", "Varchar", "COLLATE NOCASE");
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "NumberOfAttemptsRemaining", "Varchar", "INTEGER");

            // The shared preferences migration is skipped while unit tests run. The database
            // profile migration on the next call runs in both cases.
            if (!UnitTestHelper.INSTANCE.isUnitTestRunning()) {
                _localStorageHelper.upgradeSharedPreferencesFromV391ToV400(_configService);
            }
            // Runs after the Email, PinHashed and NumberOfAttemptsRemaining columns above have
            // been added in this same step.
            _databaseStorageHelper.upgradeProfileValuesFromV391ToV400(_database, _localStorageHelper, _configService);

            return performUpdateFrom9();
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean performUpdateFrom9() {
        try {
            // This step and several later ones hand their work to static routines in
            // DatabaseStorageHelperExtensionsUpgrade, passing the shared database and whichever
            // helpers those routines take.
            DatabaseStorageHelperExtensionsUpgrade.upgradeDatabaseSchemaV401ToV402(_database, _localStorageHelper);
            return performUpdateFrom10();
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean performUpdateFrom10() {
        try {
            // This routine is the only one here that receives the Android context.
            DatabaseStorageHelperExtensionsUpgrade.upgradeDatabaseSchemaV403ToV410(_context, _databaseStorageHelper, _database, _localStorageHelper, _configService);
            return performUpdateFrom11();
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    public boolean performUpdateFrom11() {
        try {
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "ShowAccountColors", "INTEGER", "DEFAULT 0");
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormInstance", "SubmittedDate", "DATETIME", "NULL");

            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormInstance", "DefinitionRemovedByServer", "INTEGER", "NOT NULL DEFAULT 0");
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormInstance", "IsDeleted", "INTEGER", "NOT NULL DEFAULT 0");

            // The configured retention period becomes the literal default of the new column, so
            // every existing profile gets it. For example, a configured value of 43200 produces
            // the clause "NOT NULL DEFAULT 43200".
            String sentItemsRetentionDefault = String.format(Locale.ENGLISH, "NOT NULL DEFAULT %s", _configService.getDefaultSentItemsRetentionPeriod());
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "SentItemsRetentionLengthInMinutes", "INTEGER", sentItemsRetentionDefault);
        } catch (Exception ex) {
            return false;
        }
        // From this step on, the next step is called outside the try block. Only this step's own
        // work is caught here. An exception thrown by a later step passes through this method
        // unchanged.
        return performUpdateFrom12();
    }

    @Override
    public boolean performUpdateFrom12() {
        try {
            DatabaseStorageHelperExtensionsUpgrade.upgradeRenameDownloadedImageFiles(_database, _localStorageHelper);
        } catch (Exception ex) {
            return false;
        }
        // Runs only if the image file renaming above completed without throwing.
        return performUpdateFrom13();
    }

    @Override
    public boolean performUpdateFrom13() {
        try {
            // Both lock flags start at 0 for existing profiles.
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "LockOnFingerPrint", "INTEGER", "NOT NULL DEFAULT 0");
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "LockOnPin", "INTEGER", "NOT NULL DEFAULT 0");
        } catch (Exception ex) {
            return false;
        }
        return performUpdateFrom14();
    }

    @Override
    public boolean performUpdateFrom14() {
        // This step makes no changes of its own and only forwards to the next step.
        return performUpdateFrom15();
    }

    @Override
    public boolean performUpdateFrom15() {
        // This step has no try block. An exception here passes up through steps 14 to 11, all of
        // which call onward outside their try blocks. If the chain began at 10 or earlier, the
        // exception is caught by an earlier step and becomes false. If the chain began at 11 to
        // 15, it leaves performUpgrades as an exception.
        DatabaseStorageHelperExtensionsUpgrade.updateNWCAcountsToZinc(_database);
        return performUpdateFrom16();
    }

    @Override
    public boolean performUpdateFrom16() {
        try {
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "WhatsNewVersionLastViewed", "INTEGER", "NOT NULL DEFAULT 0");
            // The Outcomes column must exist before the background task below runs, because that
            // task works on task outcomes.
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormDefinition", "Outcomes", "Varchar", "COLLATE NOCASE");
            DatabaseStorageHelperExtensionsUpgrade.upgradeDatabaseFileAttributesAndMoveCredentialsToKeychain(_database, _localStorageHelper);
            // The anonymous Runnable reaches the instance fields through this reference. It reads
            // _database and the helpers at the moment it runs.
            final UpgradeHelper that = this;
            Thread upgradeWorkThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // The outcome upgrade is delayed by five seconds and runs on a separate
                    // thread. This step, and performUpgrades, return without waiting for it, so
                    // their result does not reflect whether it succeeded. Any exception it throws
                    // is not caught by this step.
                    SystemClock.sleep(5000);
                    DatabaseStorageHelperExtensionsUpgrade.upgradeOutcomesJsonForTasks(that._database, that._databaseStorageHelper, that._formHelper, that._jsonHelper);
                }
            });
            upgradeWorkThread.start();
        } catch (Exception ex) {
            return false;
        }
        return performUpdateFrom17();
    }

    @Override
    public boolean performUpdateFrom17() {
        try {
            // Receives the security helper along with the app's package name, taken from the
            // injected context.
            DatabaseStorageHelperExtensionsUpgrade.addApplicationInstallationIdentifierAndUpgradeAccounts(this._database, this._localStorageHelper, this._securityHelper,
                    _context.getPackageName());
        } catch (Exception ex) {
            return false;
        }
        return performUpdateFrom18();
    }

    @Override
    public boolean performUpdateFrom18() {
        try {
            // Adds nullable, case-insensitive text columns to the account and queue tables;
            // existing rows get NULL.
            _databaseStorageHelper.createNewTableColumn(_database, "DbAccount", "PushRegistrationId", "Varchar", "COLLATE NOCASE");
            _databaseStorageHelper.createNewTableColumn(_database, "DbQueue", "Data", "Varchar", "COLLATE NOCASE");
            _databaseStorageHelper.createNewTableColumn(_database, "DbQueue", "Signature", "Varchar", "COLLATE NOCASE");
        } catch (Exception ex) {
            return false;
        }
        return performUpdateFrom19();
    }

    @Override
    public boolean performUpdateFrom19() {
        try {
            // Adds a nullable, case-insensitive TenantId column to the account table.
            _databaseStorageHelper.createNewTableColumn(_database, "DbAccount", "TenantId", "Varchar", "COLLATE NOCASE");
        } catch (Exception ex) {
            return false;
        }
        return performUpdateFrom20();
    }

    @Override
    public boolean performUpdateFrom20() {
        try {
            // Last-updated values for tasks and forms are kept as text columns, not DATETIME
            // columns.
            _databaseStorageHelper.createNewTableColumn(_database, "DbAccount", "LastUpdatedTasks", "Varchar", "COLLATE NOCASE");
            _databaseStorageHelper.createNewTableColumn(_database, "DbAccount", "LastUpdatedForms", "Varchar", "COLLATE NOCASE");

            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormDefinition", "Category", "Varchar", "COLLATE NOCASE");
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormDefinition", "Name", "Varchar", "COLLATE NOCASE");
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormDefinition", "Description", "Varchar", "COLLATE NOCASE");
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormDefinition", "Initiator", "Varchar", "COLLATE NOCASE");
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormDefinition", "Workflow", "Varchar", "COLLATE NOCASE");
            // Due and Created are nullable dates. The other new definition columns are
            // case-insensitive text.
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormDefinition", "Due", "DATETIME", "NULL");
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormDefinition", "Created", "DATETIME", "NULL");
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormDefinition", "Priority", "Varchar", "COLLATE NOCASE");
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormDefinition", "Icon", "Varchar", "COLLATE NOCASE");

            // Runs after all the metadata columns above have been added in this step, so the
            // routine can work with them.
            DatabaseStorageHelperExtensionsUpgrade.upgradeFormDefinitionsToPopulateMetadata(_database, _databaseStorageHelper, _jsonHelper);
        } catch (Exception ex) {
            return false;
        }
        return performUpdateFrom21();
    }

    @Override
    public boolean performUpdateFrom21() {
        try {
            // If this deletion throws, the chain stops with false and the later steps do not run.
            DatabaseStorageHelperExtensionsUpgrade.deleteNwcTasks(_database);
        } catch (Exception ex) {
            return false;
        }
        return performUpdateFrom22();
    }

    @Override
    public boolean performUpdateFrom22() {
        try {
            // Both Schema columns default to 0 and are added before the populate routines that
            // follow.
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormDefinition", "Schema", "INTEGER", "NOT NULL DEFAULT 0");
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormInstance", "Schema", "INTEGER", "NOT NULL DEFAULT 0");

            DatabaseStorageHelperExtensionsUpgrade.upgradeFormDefinitionsToPopulateSchema(_database, _databaseStorageHelper);
            DatabaseStorageHelperExtensionsUpgrade.upgradeFormInstancesToPopulateSchema(_database, _databaseStorageHelper);

            // The queue entries are handled last of the three populate calls and are the only one
            // that receives the JSON helper.
            DatabaseStorageHelperExtensionsUpgrade.upgradeQueueEntriesToPopulateSchema(_database, _databaseStorageHelper, _jsonHelper);

            // Adds a nullable timestamp column to profiles; existing rows get NULL.
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "FormsLastViewed", "DATETIME", "NULL");
        } catch (Exception ex) {
            return false;
        }
        return performUpdateFrom23();
    }

    @Override
    public boolean performUpdateFrom23() {
        try {
            // The next step adds a column to DbCachedWebData, so it relies on this routine
            // completing first.
            DatabaseStorageHelperExtensionsUpgrade.upgradeForWebDataCache(_database);
        } catch (Exception ex) {
            return false;
        }
        return performUpdateFrom24();
    }

    @Override
    public boolean performUpdateFrom24() {
        try {
            // Existing form definitions get 0 in the new Favourite column.
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormDefinition", "Favourite", "INTEGER", "NOT NULL DEFAULT 0");
        } catch (Exception ex) {
            return false;
        }
        return performUpdateFrom25();
    }

    @Override
    public boolean performUpdateFrom25() {
        try {
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedWebData", "ChangeToken", "VARCHAR", "COLLATE NOCASE");

            // Runs after the ChangeToken column has been added to the web data table.
            DatabaseStorageHelperExtensionsUpgrade.upgradeO365AccountsToSupportUF(_database);
        } catch (Exception ex) {
            return false;
        }
        return performUpdateFrom26();
    }

    @Override
    public boolean performUpdateFrom26() {
        try {
            // The attachment copy runs before the draft JSON path rewrite in this step.
            DatabaseStorageHelperExtensionsUpgrade.upgradeCopyZincTaskAttachmentsFromFormsToTasksFolder(_database, _localStorageHelper);

            DatabaseStorageHelperExtensionsUpgrade.replaceAbsoluteFilePathsInZincDraftJsonWithRuntimeRelativePaths(_database, _databaseStorageHelper, _localStorageHelper);

            // Same technique as the sent items retention column: the configured period becomes the
            // column default for existing profiles.
            String cachedDataRetentionDefault = String.format(Locale.ENGLISH, "NOT NULL DEFAULT %s", _configService.getDefaultCachedDataRetentionPeriod());
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "CachedDataRetentionLengthInMinutes", "INTEGER", cachedDataRetentionDefault);

            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedWebData", "Request", "Varchar", "COLLATE NOCASE");
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedWebData", "Signature", "Varchar", "COLLATE NOCASE");
        } catch (Exception ex) {
            return false;
        }
        return performUpdateFrom27();
    }

    @Override
    public boolean performUpdateFrom27() {
        try {
            // Existing form instances get 0 as DefinitionId until something else sets it.
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormInstance", "DefinitionId", "INTEGER", "NOT NULL DEFAULT 0");
        } catch (Exception ex) {
            return false;
        }
        return performUpdateFrom28();
    }

    @Override
    public boolean performUpdateFrom28() {
        try {
            // Existing form definitions get a State of 0.
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormDefinition", "State", "INTEGER", "NOT NULL DEFAULT 0");
        } catch (Exception ex) {
            return false;
        }
        return performUpdateFrom29();
    }

    @Override
    public boolean performUpdateFrom29() {
        try {
            // Adds nullable, case-insensitive text columns to the web data and form definition
            // tables.
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedWebData", "FormId", "Varchar", "COLLATE NOCASE");
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormDefinition", "NWCWorkflowId", "Varchar", "COLLATE NOCASE");
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormDefinition", "NWCWorkflowPublishedId", "Varchar", "COLLATE NOCASE");
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormDefinition", "NWCTaskFormId", "Varchar", "COLLATE NOCASE");
        } catch (Exception ex) {
            return false;
        }
        return performUpdateFrom30();
    }

    @Override
    public boolean performUpdateFrom30() {
        try {
            // Existing accounts start with IsZincSupported set to 0.
            _databaseStorageHelper.createNewTableColumn(_database, "DbAccount", "IsZincSupported", "INTEGER", "NOT NULL DEFAULT 0");
        } catch (Exception ex) {
            return false;
        }
        return performUpdateFrom31();
    }

    @Override
    public boolean performUpdateFrom31() {
        try {
            // SQLite table names are case-insensitive, so "DBAccount" refers to the same table as
            // "DbAccount". Any exception in steps 31, 32 and 33 is caught and ignored, so the
            // chain always moves on to the next step.
            _databaseStorageHelper.createNewTableColumn(_database, "DBAccount", "APIMBaseUrl", "Varchar", "COLLATE NOCASE");
            // Loads accounts through the repository, not through _database, and calls the lookup
            // only for accounts whose authentication type is NWC.
            for (Account account : _accountSettingsRepository.getAll()) {
                if (account.authenticationType == Enums.AuthenticationType.NWC) {
                    // Called for its side effect; the returned value is not needed here
                    _accountSettingsRepository.getApimBaseUrlForNwcAccount(account);
                }
            }
        } catch (Exception ex) {
        }
        // Called after the try block, so this happens whether or not the account loop completed.
        return performUpdateFrom32();
    }

    @Override
    public boolean performUpdateFrom32() {
        try {
            _databaseStorageHelper.createNewTableColumn(_database, "DBAccount", "ErrorCode", "Varchar", "COLLATE NOCASE");
            // A default of -1 is written into every existing profile's auto-refresh setting. The
            // profile upgrade routine below then runs against that data.
            _databaseStorageHelper.createNewTableColumn(_database, "DbProfile", "AutoRefreshFormsInMinutes", "INTEGER", "NOT NULL DEFAULT -1");
            DatabaseStorageHelperExtensionsUpgrade.upgradeNWCAccountNameForAccounts(_database);
            DatabaseStorageHelperExtensionsUpgrade.upgradeProfileAutoRefreshTasksToDefaultOption(_database);
        } catch (Exception ex) {
        }
        return performUpdateFrom33();
    }

    @Override
    public boolean performUpdateFrom33() {
        try {
            // The column default of 0 applies to existing profiles.
            _databaseStorageHelper.createNewTableColumn(_database, "DBProfile", "DismissedSPFxTasksBanner", "INTEGER", "DEFAULT 0");
        } catch (Exception ex) {
        }
        return performUpdateFrom34();
    }

    @Override
    public boolean performUpdateFrom34() {
        try {
            _databaseStorageHelper.createNewTableColumn(_database, "DbCachedFormInstance", "SubmittedStartDate", "DATETIME", "NULL");
            // Both branches return true. Once the chain reaches this step, it reports success
            // whether or not this column was added.
            return true;
        } catch (Exception ex) {
            return true;
        }
    }

    @Override
    public void migrateSecurePrefToEncryptedPref() {
        // Delegates to the local storage helper with the security and database helpers. Unlike the
        // upgrade steps, it does not use _database or _previousVersion.
        _localStorageHelper.migrateSecurePrefToEncryptedPref(_securityHelper, _databaseStorageHelper);
    }
}
