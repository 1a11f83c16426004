package com.beldero.android.jobs.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.beldero.android.R;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.configuration.NM.NavigationNode;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.service.ProfileService;
import com.beldero.android.ui.code.DatabaseStorageHelper;
import com.beldero.android.ui.common.BelderoBasePage;
import com.beldero.android.ui.fragment.DraftsListingFragment;
import com.beldero.android.ui.fragment.TasksListingPagerFragment;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.ui.view.SetPinProfilePage;
import com.beldero.android.ui.view.SettingsSecurityPage;
import com.beldero.android.ui.view.SignIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.StandInServer;
import stubs.server.Store;

/**
 * The signed-in main shell: job 3 (drawer tabs, the last-visited tab, badges), job 4 (status
 * banners), job 5 (lock on background), job 6 (foreground housekeeping) and job 7 (the
 * Microsoft-account warning).
 */
@RunWith(HostRunner.class)
public class ShellJobsTest {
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

    /** Opens the drawer and taps the row of this node type, as the user does. */
    private void openTab(Enums.NavigationNodeType type) {
        AppHost.first(host.current().getWindow().getDecorView(), DrawerLayout.class).openDrawer(GravityCompat.START);
        host.settle();
        ListView list = host.current().findViewById(R.id.left_drawer);
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            if (row instanceof NavigationNode && ((NavigationNode) row).nodeType == type) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                host.settle();
                return;
            }
        }
        throw new AssertionError("no drawer row for " + type);
    }

    private static Fragment shownTab(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_content) return f;
        }
        return null;
    }

    private void enterPin(String pin) {
        int[] keys = {R.id.control_pinpad_key_0, R.id.control_pinpad_key_1, R.id.control_pinpad_key_2, R.id.control_pinpad_key_3,
                R.id.control_pinpad_key_4, R.id.control_pinpad_key_5, R.id.control_pinpad_key_6, R.id.control_pinpad_key_7,
                R.id.control_pinpad_key_8, R.id.control_pinpad_key_9};
        for (char c : pin.toCharArray()) host.tap(keys[c - '0']);
        host.settle();
    }

    /** Job 3: the Tasks row counts the user's tasks once they arrive; a tab chosen in the drawer is where the shell opens next time; back returns to the launch tab. */
    @Test
    public void tasksAreCountedAndTheChosenTabIsReopened() {
        server.store().addTask("t1", "Approve leave", SignedIn.USER, Store.Schema.CLASSIC, taskForm(), "Approve", "Reject");
        SignedIn signedIn = SignedIn.corporate(host, server);
        host.waitUntil("the task", () -> host.has("Approve leave"));
        host.openDrawer();
        ListView list = signedIn.main.findViewById(R.id.left_drawer);
        host.waitUntil("task badge", () -> {
            for (int i = 1; i < list.getChildCount(); i++) {
                TextView badge = list.getChildAt(i).findViewById(R.id.template_navigation_drawer_item_badge);
                if (((NavigationNode) list.getItemAtPosition(i)).nodeType == Enums.NavigationNodeType.Tasks) return badge.isShown() && "1".contentEquals(badge.getText());
            }
            return false;
        });

        openTab(Enums.NavigationNodeType.Drafts);
        assertTrue(shownTab(signedIn.main) instanceof DraftsListingFragment);
        Activity reopened = host.launch();
        host.settle();
        assertTrue(reopened instanceof MainPage && reopened != signedIn.main);
        assertTrue(shownTab(reopened) instanceof DraftsListingFragment);
        host.back();
        assertTrue(shownTab(reopened) instanceof TasksListingPagerFragment);
    }

    /**
     * Job 4: losing the network shows the offline banner over the shell, getting it back takes the
     * banner away; a rejected password shows the expired sign-in banner, whose button opens sign-in.
     */
    @Test
    public void bannersShowNetworkAndAccountTrouble() {
        SignedIn signedIn = SignedIn.corporate(host, server);
        String offline = host.current().getString(R.string.NoNetworkConnection);
        assertFalse(host.has(offline));
        AppHost.setOnline(false);
        host.waitUntil("offline banner", () -> host.has(offline));
        AppHost.setOnline(true);
        host.waitUntil("banner gone", () -> !host.has(offline));

        // the password changed on the server: the next refresh fails, and the banner leads to sign-in for that account
        server.store().user(SignedIn.USER).password = "changed";
        host.pullToRefresh(R.id.SwipeRefresh_TasksGotData);
        host.waitUntil("account error stored", () -> SignedIn.app().accountSettingRepository().get(signedIn.account.accountId).errorMessage != null);
        openTab(Enums.NavigationNodeType.Drafts);
        String expired = host.current().getString(R.string.AuthorizationErrorMessageInApp);
        host.waitUntil("sign-in banner", () -> host.has(expired));
        host.tapText(host.current().getString(R.string.AuthorizationErrorSignInButton));
        host.waitUntil("sign-in page", () -> host.current() instanceof SignIn);
    }

    /** Job 5: with the PIN lock on, five minutes in the background ask for the PIN on return; the PIN opens the shell again. */
    @Test
    public void fiveMinutesInBackgroundAskForThePin() {
        SignedIn.corporate(host, server);
        host.openDrawer();
        host.tap(R.id.drawer_settings);
        host.tapText("Set PIN");
        host.waitUntil("set PIN page", () -> host.current() instanceof SetPinProfilePage);
        enterPin("1357");
        host.waitUntil("PIN again", () -> !host.current().findViewById(R.id.create_profile_add_pin_layout).isShown());
        enterPin("1357");
        host.waitUntil("back in settings", () -> host.current() instanceof MainPage);
        host.tap(R.id.fragment_settings_security_lockonbackground_linearlayout);
        host.waitUntil("security settings", () -> host.current() instanceof SettingsSecurityPage);
        host.tap(R.id.view_settings_options_pin_lock);
        host.settle();
        host.back();
        host.waitUntil("settings", () -> host.current() instanceof MainPage);
        assertTrue(SignedIn.app().profileRepository().get().lockOnPin);

        // back within five minutes: no PIN
        host.background();
        letTimePass(Duration.ofMinutes(4));
        host.foreground();
        assertTrue(host.current() instanceof MainPage);

        host.background();
        letTimePass(Duration.ofMinutes(6));
        host.foreground();
        host.waitUntil("PIN page", () -> host.current() instanceof SignIn);
        enterPin("1357");
        host.waitUntil("main shell", () -> host.current() instanceof MainPage);
        assertTrue(SignedIn.app().profileRepository().isLoggedIn());
    }

    /** Job 6: back in the foreground, a sent item older than the retention period is purged; a recent one stays. */
    @Test
    public void foregroundPurgesExpiredSentItems() {
        SignedIn signedIn = SignedIn.corporate(host, server);
        int days = signedIn.profile.sentItemsRetentionLengthInMinutes / 1440;
        long now = System.currentTimeMillis();
        int old = sentItem(signedIn, "Old claim", new Date(now - (days + 2) * 86400000L));
        int recent = sentItem(signedIn, "New claim", new Date(now - 86400000L));

        host.background();
        host.foreground();
        host.settle();
        List<CachedFormInstance> kept = SignedIn.app().databaseStorageHelper().getSubmittedInstances(signedIn.profile.profileId, false);
        assertEquals(1, kept.size());
        assertEquals(recent, kept.get(0).id);
        assertTrue(SignedIn.app().databaseStorageHelper().getSubmittedInstances(signedIn.profile.profileId, true).isEmpty());
        assertTrue(old != recent);
    }

    /**
     * Job 7: a profile that still holds an account of the retired Microsoft kind is warned when the
     * shell first shows after the configured start date, and only once in the process.
     */
    @Test
    public void microsoftAccountIsWarnedOnce() throws IOException {
        applyMicrosoftLogonConfig(System.currentTimeMillis() / 1000 - 86400);
        SignedIn.corporateToOnboarding(host, server);
        // the profile also holds a Microsoft account, as an earlier release's migration left it
        Account live = new Account();
        live.profileId = SignedIn.app().profileRepository().get().profileId;
        live.authenticationType = Enums.AuthenticationType.BelderoLive;
        live.webServiceUrl = "https://mobile.formsvendor.example/";
        live.userName = "ann@live.example";
        SignedIn.app().accountSettingRepository().save(live);
        host.postFromPage("Android", "postMessage", "{\"Action\":\"navigateTo\",\"Value\":\"Main\"}");

        String warning = host.current().getString(R.string.DeprecateMsAccountWarningMessage);
        host.waitUntil("the warning", () -> host.current() instanceof MainPage && AppHost.dialog() != null && host.has(warning));
        host.tapText(host.current().getString(R.string.OkButton));
        assertNull(AppHost.dialog());
        host.launch();
        host.settle();
        assertTrue(host.current() instanceof MainPage);
        assertNull(AppHost.dialog());
    }

    /** Adds a Microsoft logon entry whose warning starts at this time, through the app's over-the-air config path, as an administrator would. */
    private void applyMicrosoftLogonConfig(long warningStartSeconds) throws IOException {
        Context app = ApplicationProvider.getApplicationContext();
        JsonObject config;
        try (InputStream in = app.getAssets().open("config/_nmConfig.json")) {
            config = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject microsoft = new JsonObject();
        microsoft.addProperty("accountType", "Microsoft");
        microsoft.addProperty("order", 5);
        JsonObject settings = new JsonObject();
        settings.addProperty("warningStartDate", Long.toString(warningStartSeconds));
        microsoft.add("settings", settings);
        config.getAsJsonArray("logonAccounts").add(microsoft);
        File file = new File(app.getExternalCacheDir(), "microsoft.nintexmobileconfig");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("_nmConfig.json"));
            zip.write(config.toString().getBytes(StandardCharsets.UTF_8));
        }
        SignedIn.app().configService().handleOTAConfigs(Uri.fromFile(file), "file");
    }

    /**
     * Lets this long pass for the background lock's timer. The app reads the wall clock
     * (System.currentTimeMillis), which the looper's clock under Robolectric does not move, so the
     * timer's start is moved back by as much, as the device's clock moving on would.
     */
    private void letTimePass(Duration time) {
        try {
            Field services = BelderoBasePage.class.getDeclaredField("_profileService");
            services.setAccessible(true);
            Object profileService = services.get(host.current());
            Field start = ProfileService.class.getDeclaredField("_startBackgroundLockTimerMilliseconds");
            start.setAccessible(true);
            start.setLong(profileService, start.getLong(profileService) - time.toMillis());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The classic task form of the tasks jobs' tests. */
    private static String taskForm() {
        try (InputStream in = ShellJobsTest.class.getResourceAsStream("/com/beldero/android/jobs/tasks/task-form.xml")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A form the user sent on this date, as the outbox leaves it. */
    private static int sentItem(SignedIn signedIn, String name, Date submitted) {
        IDatabaseStorageHelper db = SignedIn.app().databaseStorageHelper();
        ContentValues row = new ContentValues();
        row.put("ProfileId", signedIn.profile.profileId);
        row.put("AccountId", signedIn.account.accountId);
        row.put("FormId", "expense-claim");
        row.put("Type", Enums.DbItemType.Form.getValue());
        row.put("State", Enums.DbItemState.Submitted.getValue());
        row.put("Name", name);
        row.put("IsDeleted", 0);
        SQLiteDatabase database = ((DatabaseStorageHelper) db).getWritableDatabase();
        int id = (int) database.insertOrThrow("DbCachedFormInstance", null, row);
        db.changeInstanceState(id, submitted, false, false, null, Enums.DbItemState.Submitted);
        return id;
    }
}
