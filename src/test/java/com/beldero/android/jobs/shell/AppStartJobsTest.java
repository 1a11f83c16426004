/*
 * Starts the app under Robolectric against a stub server and checks what start-up leaves behind.
 * The fresh-install test reads the stored build version from shared preferences and the
 * WorkManager entries for the two download tags. The upgrade test swaps in an Application subclass
 * that writes an old preference and an old-schema database before the real onCreate runs. It then
 * inspects the migrated database directly: the schema version, the account built from the old
 * profile, the installation setting, the dropped tables and the reshaped form-instance table. Both
 * tests expect the sign-in screen first, since no account is signed in.
 */
package com.beldero.android.jobs.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.BelderoApp;
import com.beldero.android.ui.code.DatabaseStorageHelper;
import com.beldero.android.ui.view.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import stubs.server.StandInServer;

/**
 * Job 1 (start-up orchestration) and job 2 (database creation and migration), from the app's
 * start: a fresh install, and a device where an earlier release left its settings and database.
 */
@RunWith(HostRunner.class)
public class AppStartJobsTest {
    /**
     * The shared-preferences file that both the app and the older-release seed use; it holds the
     * installed build number.
     */
    private static final String PREFERENCES = "com.beldero.android.app.preferences";
    private StandInServer server;
    private final AppHost host = new AppHost();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The app as it starts on a device where release 8000 (schema version 1) ran before: its
     * settings and its database file are there before the process starts.
     */
    public static class PreviousRelease extends BelderoApp {
        /**
         * Everything here runs before super.onCreate(), so the app's own start-up finds an
         * existing install instead of a fresh one.
         */
        @Override
        public void onCreate() {
            // commit() writes synchronously, unlike apply(), so the value is on disk before
            // start-up reads it.
            getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString("InstalledAppVersionNumber", "8000").commit();
            // The old tables are created by hand at the same NM database path the app opens, using
            // their old column sets.
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(getDatabasePath("NM").getPath(), null);
            db.execSQL("CREATE TABLE DbProfile (Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, Url VARCHAR NOT NULL collate nocase,"
                    + " Domain VARCHAR collate nocase, UserName VARCHAR collate nocase, PasswordHashed VARCHAR collate nocase, AttachmentResized BOOL,"
                    + " DataTransferProtocol VARCHAR collate nocase, RememberCredentials BOOL, AutoGetAllForms BOOL, AutoGetAllTasks BOOL,"
                    + " ETag VARCHAR collate nocase, AutoRefreshTasksInMinutes INTEGER, WorkOffline BOOL, BelderoLiveAuthenticationToken VARCHAR collate nocase,"
                    + " BelderoLiveIdentity VARCHAR collate nocase, ServiceVersion VARCHAR collate nocase)");
            db.execSQL("CREATE TABLE DbCachedFormDefinition (Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FormId VARCHAR collate nocase,"
                    + " ProfileId INTEGER NOT NULL, SourceId VARCHAR collate nocase, Type INTEGER, Token VARCHAR collate nocase, Json VARCHAR collate nocase)");
            db.execSQL("CREATE TABLE DbCachedFormInstance (Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FormId VARCHAR collate nocase,"
                    + " ProfileId INTEGER NOT NULL, SourceId VARCHAR collate nocase, Type INTEGER, Token VARCHAR collate nocase, State INTEGER,"
                    + " LastUpdated DATETIME, Name VARCHAR collate nocase, Description VARCHAR collate nocase, Json VARCHAR collate nocase,"
                    + " DraftJson VARCHAR collate nocase, Editing BOOL, Submitting BOOL, SubmissionAttempts INTEGER, ErrorMessage VARCHAR collate nocase, SubmitResult INT)");
            db.execSQL("CREATE TABLE DbCachedSource (Id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, SourceId VARCHAR NOT NULL collate nocase,"
                    + " Name VARCHAR NOT NULL collate nocase, ProfileId INTEGER NOT NULL)");
            // The seed is one profile whose domain and protocol are kept apart from the URL, and
            // one form instance tied to profile 1, the id the autoincrement gives that first row.
            db.execSQL("INSERT INTO DbProfile (Url, Domain, UserName, DataTransferProtocol, AutoRefreshTasksInMinutes) VALUES (?, ?, ?, ?, ?)",
                    new Object[]{"sp.example/sites/hr/", "CORP", "ann", "https://", 15});
            db.execSQL("INSERT INTO DbCachedFormInstance (FormId, ProfileId, State, Name) VALUES (?, ?, ?, ?)", new Object[]{"leave", 1, 1, "Leave request"});
            // The file is stamped with version 1, so the app's database helper opens it through
            // its upgrade path from that version.
            db.setVersion(1);
            db.close();
            super.onCreate();
        }
    }

    /** Job 1: a fresh install's start stores the build it installed and schedules the form and task downloads. */
    @Test
    public void freshInstallStartRecordsTheBuildAndSchedulesDownloads() throws Exception {
        Activity first = host.launch();
        assertTrue(first instanceof SignIn);
        Context app = ApplicationProvider.getApplicationContext();
        // Start-up must store the current build number, which is what separates a later start from
        // a first install.
        assertEquals(SignedIn.app().constantHelper().currentBuildVersion(),
                app.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString("InstalledAppVersionNumber", null));
        // Each tag must have exactly one work entry that is not finished, so start-up schedules
        // each download once.
        for (String tag : new String[]{"FormDownloadWork", "TaskDownloadWork"}) {
            List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag(tag).get();
            assertEquals(tag, 1, work.size());
            assertFalse(tag, work.get(0).getState().isFinished());
        }
    }

    /**
     * Job 2 (and job 1's upgrade branch): the release-8000 database is upgraded to the current schema
     * on the first start; its profile's server becomes an account, the domain joins the user name,
     * and the install gets its identifier.
     */
    @Test
    @Config(application = PreviousRelease.class)
    public void previousReleaseDatabaseIsUpgradedOnStart() {
        Activity first = host.launch();
        assertTrue(first instanceof SignIn);
        Context app = ApplicationProvider.getApplicationContext();
        assertEquals(SignedIn.app().constantHelper().currentBuildVersion(),
                app.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString("InstalledAppVersionNumber", null));

        SQLiteDatabase db = ((DatabaseStorageHelper) SignedIn.app().databaseStorageHelper()).getReadableDatabase();
        // The upgrade has to run all the way from version 1 to the version checked here.
        assertEquals(35, db.getVersion());
        try (Cursor c = db.rawQuery("SELECT Url, UserName, AuthenticationType FROM DbAccount", null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("https://sp.example/sites/hr/", c.getString(0));
            assertEquals("CORP\\ann", c.getString(1));
            assertEquals(0, c.getInt(2));
        }
        try (Cursor c = db.rawQuery("SELECT Value FROM DbAppSettings WHERE Name = ?", new String[]{"AppInstallationId"})) {
            assertEquals(1, c.getCount());
        }
        // Neither the old source table nor the temporary profile table may remain after migration.
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE name IN ('DbCachedSource', 'DbProfile_Temp')", null)) {
            assertEquals(0, c.getCount());
        }
        // The form-instance table gains the new columns, and the seeded row survives with
        // IsDeleted set to 0.
        try (Cursor c = db.rawQuery("SELECT * FROM DbCachedFormInstance", null)) {
            assertTrue(c.getColumnIndex("SubmittedStartDate") >= 0 && c.getColumnIndex("AccountId") >= 0);
            assertEquals("the stored form instance is kept, not flagged deleted", 1, c.getCount());
            c.moveToFirst();
            assertEquals(0, c.getInt(c.getColumnIndex("IsDeleted")));
        }
    }
}
