/*
 * Covers the Settings tab for a profile signed in through the deep-link fixture, whose host drives
 * the app and whose stub server records submissions. Most tests open Settings through the app's
 * settings link, wait for a known row, tap into a page, and then check the effect in the database,
 * WorkManager, the profile repository or the visible text. Other tests change state from outside
 * the UI first: the config for a trial licence, the managed restrictions followed by their
 * broadcast, and the host's online flag. The fixture is stopped after every test.
 */
package com.beldero.android.jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.beldero.android.R;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.model.Enums;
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

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Jobs 77 to 81 and 86: the Settings tab, its pages, managed configuration and connectivity changes, for a signed-in profile. */
@RunWith(HostRunner.class)
public class SettingsJobsTest {
    private DeepLinksFixture f;
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        // signIn() returns the fixture itself, so setup keeps one reference and borrows the
        // fixture's host.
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
        // The link is handled asynchronously, so the tab counts as open once the text of one of
        // its rows is visible.
        return host.waitUntil("settings", () -> host.has("Photos and media"));
    }

    /** The form definitions cached in the app's database. */
    private int cachedForms() {
        // Counts rows straight from the app's SQLite file, so the result does not go through the
        // app's own caching. Try-with-resources closes both the cursor and the database, and an
        // empty result counts as zero.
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

    @Test
    public void trialBuildShowsTheLicenceExpiryLine() {
        // The shared config object is changed in place before Settings opens, so the tab sees a
        // trial subscription whose expiry is thirty days ahead.
        Config config = AppHost.component(com.beldero.android.core.contract.IConfigService.class).getConfig();
        config.appStudioConfigVersion = 1;
        config.appConfig.subscriptionType = Enums.AppSubscriptionType.Trial;
        config.appConfig.appLicenseExpiry = new Date(System.currentTimeMillis() + 30L * 86_400_000L);
        Activity main = settings();
        // The expected line is the resource prefix followed by the expiry in the default locale's
        // short date format, which is built the same way the visible text is compared.
        String expiry = main.getString(R.string.corporate_branding_expiry_text_in_settings)
                + java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT).format(config.appConfig.appLicenseExpiry);
        assertTrue(AppHost.visibleTexts(main).toString(), host.has(expiry));
    }

    @Test
    public void formsDefaultIntervalSaysWhatTheDownloadWorkerRuns() throws Exception {
        settings();
        Activity page = host.tapText("Data downloads");
        assertEquals(SettingsDownloadDataPage.class, page.getClass());
        WorkManager work = WorkManager.getInstance(page);
        // Work already tagged before the change is recorded, so that only newly enqueued work
        // counts as the rescheduled worker.
        List<WorkInfo> before = work.getWorkInfosByTag("FormDownloadWork").get();
        host.tap(R.id.view_settings_datadownloads_downloadnewitems_forms_group);
        host.tapText(page.getString(R.string.TimerIntervalDefaultForms));
        // A one-slot array lets the lambda store the match, because a lambda can only capture
        // locals that are effectively final.
        WorkInfo[] scheduled = new WorkInfo[1];
        host.waitUntil("the form worker scheduled again", () -> {
            try {
                work.getWorkInfosByTag("FormDownloadWork").get().stream().filter(w -> w.getState() == WorkInfo.State.ENQUEUED
                        && before.stream().noneMatch(b -> b.getId().equals(w.getId()))).forEach(w -> scheduled[0] = w);
            } catch (Exception e) {
                // Future.get() throws checked exceptions, so the condition lambda rethrows them
                // unchecked.
                throw new IllegalStateException(e);
            }
            return scheduled[0] != null;
        });
        String shown = ((TextView) page.findViewById(R.id.view_settings_options_autorefreshinterval_forms_selected)).getText().toString();
        // The interval in the label is converted to milliseconds and must equal the repeat
        // interval of the new work. For example, "every 2 hours" gives 2 × 3,600,000 = 7,200,000.
        Matcher every = Pattern.compile("every (\\d+) (minutes|hours)").matcher(shown);
        assertTrue(shown, every.find());
        assertEquals(shown, scheduled[0].getPeriodicityInfo().getRepeatIntervalMillis(),
                (every.group(2).equals("hours") ? TimeUnit.HOURS : TimeUnit.MINUTES).toMillis(Long.parseLong(every.group(1))));
    }

    @Test
    public void deleteLocalStorageEmptiesTheCachedForms() {
        f.open("nintexmobile://forms");
        // Forms must be cached first; otherwise an empty table after the deletion would prove
        // nothing.
        host.waitUntil("forms cached", () -> cachedForms() > 0);
        settings();
        Activity page = host.tapText("Local storage");
        page.findViewById(R.id.view_settings_localstorage_delete_group).performClick();
        // Deletion only goes ahead after the confirmation dialog's Yes button is tapped, and
        // settle() lets it finish before the count is taken.
        host.tapText(page.getString(R.string.SettingsTabOptionsDeleteLocalStorageDialogButtonYes));
        host.settle();
        assertEquals(0, cachedForms());
    }

    @Test
    public void resizeSwitchIsSavedToTheProfile() {
        // Resizing starts switched on for the profile, so turning it off is a change the test can
        // observe.
        assertTrue(profiles().get().attachmentResized);
        settings();
        Activity page = host.tapText("Photos and media");
        assertEquals(SettingsPhotosMediaPage.class, page.getClass());
        ((Switch) page.findViewById(R.id.view_settings_photosmedia_upload_resize_switch)).setChecked(false);
        host.waitUntil("saved", () -> {
            // The cached profile is cleared on each poll, so get() returns the saved value rather
            // than the copy held in memory.
            profiles().clearCachedProfile();
            return !profiles().get().attachmentResized;
        });
    }

    @Test
    public void managedConfigurationSetsAndLocksTheSettings() {
        Bundle restrictions = new Bundle();
        restrictions.putBoolean("attachmentResized", false);
        restrictions.putInt("fetchDataIntervalInMinutes", 30);
        Context app = host.current().getApplicationContext();
        // Robolectric's RestrictionsManager shadow supplies the managed values, and the broadcast
        // tells the app they changed. For example, fetchDataIntervalInMinutes 30 must become the
        // profile's autoRefreshTasksInMinutes.
        shadowOf((RestrictionsManager) app.getSystemService(Context.RESTRICTIONS_SERVICE)).setApplicationRestrictions(restrictions);
        app.sendBroadcast(new Intent(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED));
        host.settle();
        assertFalse(profiles().get().attachmentResized);
        assertEquals(30, profiles().get().autoRefreshTasksInMinutes);

        settings();
        // A managed value also hides the matching switch, so the user cannot change it back.
        assertEquals(View.GONE, host.tapText("Photos and media").findViewById(R.id.view_settings_photosmedia_upload_resize_switch).getVisibility());
    }

    @Test
    public void backOnlineTheOutboxIsSentAndTheOfflineBannerGoes() {
        f.open("nintexmobile://forms");
        host.waitUntil("forms cached", () -> cachedForms() > 0);
        // While offline, the app shows its snackbar, and the autosubmitting form link must hold
        // back its submission, so the server receives none.
        AppHost.setOnline(false);
        host.waitUntil("offline banner", () -> MainPage.networkOfflineSnackbar != null);
        f.open("nintexmobile://form?ntx-id=" + DeepLinksFixture.FORM_ID + "&Notes=Sent%20later&ntx-autosubmit=true");
        host.settle();
        assertTrue(f.server.store().submissions().isEmpty());

        // Going back online must send the held submission with its prefilled Notes value and then
        // clear the banner.
        AppHost.setOnline(true);
        host.waitUntil("outbox sent", () -> !f.server.store().submissions().isEmpty());
        assertTrue(f.server.store().submissions().get(0).formData.contains("Sent later"));
        host.waitUntil("banner gone", () -> MainPage.networkOfflineSnackbar == null);
    }
}
