/*
 * Checks that a zipped settings file opened with the app replaces the config the app reads, and
 * that a later launch keeps it. The test builds the zip from the shipped config asset with only
 * the help-link host changed, then opens it through a VIEW intent. It expects the update page to
 * ask for storage access, grants it, and reads the help link from the config service twice: once
 * right after the update and once after a fresh launch.
 */
package com.beldero.android.jobs.deeplinks;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.host.AppHost;
import com.beldero.android.ui.services.AppLaunchService;
import com.beldero.android.ui.services.HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint;
import com.beldero.android.ui.view.ApplyUpdatesPage;

import dagger.hilt.android.EntryPointAccessors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Job 57: a settings file opened with the app replaces its local config once the user allows storage access in the
 * system's dialog, without opening the file again, and the next launch keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyUpdatesTest {
    /**
     * Gives the test its own directory, which JUnit deletes after the test.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void otaConfigFileReplacesConfigAndSurvivesNextLaunch() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        String config;
        // The asset is read whole because the "\A" delimiter makes the stream a single token; an
        // empty asset would make next() throw.
        try (InputStream in = app.getAssets().open("config/_nmConfig.json")) {
            config = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        File file = folder.newFile("company.config");
        // The zip has one entry with the shipped config's entry name, and only the help host
        // differs. Reading the help link therefore tells which config is live.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("_nmConfig.json"));
            zip.write(config.replace("https://help.acme.example/", "https://help.ota.example/").getBytes(StandardCharsets.UTF_8));
        }
        AppHost host = new AppHost();
        // A file URI with a generic binary type, the way a file opened with the app arrives.
        host.start(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/octet-stream"));
        assertEquals(ApplyUpdatesPage.class, host.current().getClass());
        // The update page must have requested exactly the one storage permission before anything
        // is applied.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, shadowOf(host.current()).getLastRequestedPermission().requestedPermissions);
        // Granting the permission and settling lets the update finish from this answer alone,
        // without starting the intent again.
        host.answerPermissions(true);
        host.settle();

        IConfigService configService = EntryPointAccessors.fromApplication(app, HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint.class).configService();
        // The expected link is the new host followed by the path the replacement left untouched.
        assertEquals("https://help.ota.example/en-US/mobile/Default.htm", configService.getConfig().appConfig.appHelpLink);
        // A second launch must not bring back the shipped config, so the same link is expected
        // again.
        new AppLaunchService(app).performAppLaunch();
        assertEquals("https://help.ota.example/en-US/mobile/Default.htm", configService.getConfig().appConfig.appHelpLink);
    }
}
