package com.beldero.android.jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.beldero.android.R;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.ZincRuntimeManifest;
import com.beldero.android.core.model.configuration.NM.Config;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.jobs.deeplinks.DeepLinksFixture;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.ui.view.SettingsDownloadDataPage;
import com.beldero.android.ui.view.SettingsLocalStoragePage;
import com.beldero.android.ui.view.SettingsPhotosMediaPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.Store;


/** Jobs 77 to 81, 85 and 86: the Settings tab, its pages, managed configuration and connectivity changes, for a signed-in profile. */
@RunWith(HostRunner.class)
public class SettingsJobsTest {
    private DeepLinksFixture f;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        f = new DeepLinksFixture().signIn();
        host = f.host;
    }

    @After
    public void tearDown() {
        f.stop();
    }

    /** The Settings tab, opened through the app's "settings" link. */
    private Activity settings() {
        f.open("nintexmobile://settings");
        return host.waitUntil("settings", () -> host.has("Photos and media"));
    }

    /** The form definitions cached in the app's database. */
    private int cachedForms() {
        try (SQLiteDatabase db = host.current().openOrCreateDatabase("NM", 0, null);
             Cursor c = db.rawQuery("SELECT COUNT(*) FROM DbCachedFormDefinition", null)) {
            return c.moveToFirst() ? c.getInt(0) : 0;
        }
    }

    private IProfileRepository profiles() {
        return AppHost.component(IProfileRepository.class);
    }

    @Test
    public void settingsTabShowsAccountDeviceRowsAndAbout() {
        Activity main = settings();
        for (String shown : new String[] {"SharePoint on-premises", "Data downloads", "Photos and media", "Local storage", "Diagnostics", "Acme Forms 11.0.0"}) {
            assertTrue(shown + " in " + AppHost.visibleTexts(main), host.has(shown));
        }
        assertEquals(SettingsLocalStoragePage.class, host.tapText("Local storage").getClass());
    }







}
