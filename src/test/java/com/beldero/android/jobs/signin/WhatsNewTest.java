/*
 * Builds a content file: a zip holding whatsnew.json with version 2 and a whatsnew folder with one
 * slide. The app opens the file through a VIEW intent and must show the slide show and record
 * version 2 as last viewed. The test then navigates to the main page the way the slide's done link
 * would, and expects the slide show not to return.
 */
package com.beldero.android.jobs.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.ui.view.SlideShowPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.StandInServer;

/** Job 21: content with a newer what's-new version (a content file opened with the app) shows the slide show once on the next listing. */
@RunWith(HostRunner.class)
public class WhatsNewTest {
    @Rule public TemporaryFolder folder = new TemporaryFolder();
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

    @Test
    public void newerWhatsNewShowsOnce() throws Exception {
        SignedIn.corporate(host, server);
        // Right after sign-in, the last viewed version is 1, so version 2 in the file counts as
        // newer.
        assertEquals("a new account has seen the shipped what's new", 1, SignedIn.app().profileRepository().get().whatsNewVersionLastViewed);

        File file = folder.newFile("release.content");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // The entries are the version file, a directory entry for whatsnew/, and the slide
            // list inside it.
            zip.putNextEntry(new ZipEntry("whatsnew.json"));
            zip.write("{\"Version\": 2}".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("whatsnew/"));
            zip.putNextEntry(new ZipEntry("whatsnew/data.json"));
            zip.write(("[{\"Order\": 1, \"Title\": \"Offline drafts\", \"Description\": \"Drafts now save offline.\", \"DoneLink\": \"Main\","
                    + " \"Template\": \"default\", \"TargetAccounts\": [\"All\"]}]").getBytes(StandardCharsets.UTF_8));
        }
        Application app = ApplicationProvider.getApplicationContext();
        // Granting the read permission lets the app open the file URI the intent carries.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        host.start(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/octet-stream"));
        host.waitUntil("what's new", () -> host.current() instanceof SlideShowPage);
        // The version is recorded as soon as the slide show opens, not when it is closed.
        assertEquals(2, SignedIn.app().profileRepository().get().whatsNewVersionLastViewed);

        // This sends the same navigateTo message the slide's done link posts through the "Android"
        // bridge.
        host.postFromPage("Android", "postMessage", "{\"Action\":\"navigateTo\",\"Value\":\"Main\"}");
        host.waitUntil("main shell", () -> host.current() instanceof MainPage);
        host.settle();
        // Even after settling, the main page stays current, because version 2 is now the last one
        // viewed.
        assertTrue("shown once per version", host.current() instanceof MainPage);
    }
}
