package com.beldero.android.jobs.settings;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.beldero.android.R;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.jobs.deeplinks.DeepLinksFixture;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.server.StandInServer;

/**
 * Job 88: on a device (not the app's own unit-test mode) the launch starts App Center Analytics, and
 * a screen shown is tracked as a ScreenView event, which App Center keeps in its store until sent.
 */
@RunWith(HostRunner.class)
public class AnalyticsTest {
    @Test
    public void shownScreenIsTrackedAsScreenViewEvent() {
        AppHost host = new AppHost();
        Activity screen = host.launch();
        host.waitUntil("the sign-in screen's ScreenView event in App Center's store", () -> storedEvents(screen).lines()
                .anyMatch(log -> log.contains("\"name\":\"ScreenView\"") && log.contains("{\"type\":\"string\",\"name\":\"label\",\"value\":\"SignIn\"}")));
    }

    /** The account error banner's event carries the number of accounts in error as its value. */
    @Test
    public void bannerEventCarriesTheNumberOfAccounts() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            AppHost host = new AppHost();
            SignedIn signedIn = SignedIn.corporate(host, server);
            server.store().user(SignedIn.USER).password = "changed";
            host.pullToRefresh(R.id.SwipeRefresh_TasksGotData);
            host.waitUntil("account error stored", () -> SignedIn.app().accountSettingRepository().get(signedIn.account.accountId).errorMessage != null);
            // the network coming back shows the account banner
            AppHost.setOnline(false);
            AppHost.setOnline(true);
            host.waitUntil("the banner's event with its count in App Center's store", () -> storedEvents(host.current()).lines()
                    .anyMatch(log -> log.contains("\"name\":\"AccountErrorBannerDisplayed\"") && log.contains("{\"type\":\"long\",\"name\":\"value\",\"value\":1}")));
        } finally {
            server.stop();
        }
    }

    /** A list pulled down is logged as a forced refresh of that list, not as a task sort choice. */
    @Test
    public void pulledTasksListIsTrackedAsListRefresh() throws Exception {
        StandInServer server = StandInServer.start(0);
        try {
            AppHost host = new AppHost();
            SignedIn.corporate(host, server);
            host.pullToRefresh(R.id.SwipeRefresh_TasksGotData);
            host.waitUntil("the tasks list's refresh event in App Center's store", () -> storedEvents(host.current()).lines()
                    .anyMatch(log -> log.contains("\"name\":\"ListForceRefresh\"") && log.contains("{\"type\":\"string\",\"name\":\"label\",\"value\":\"Task\"}")));
        } finally {
            server.stop();
        }
    }

    /** A download interval chosen on the Data downloads page is logged with that interval as its label. */
    @Test
    public void chosenFormsIntervalIsTrackedWithItsLabel() throws Exception {
        DeepLinksFixture f = new DeepLinksFixture().signIn();
        try {
            f.open("nintexmobile://settings");
            f.host.waitUntil("settings", () -> f.host.has("Photos and media"));
            Activity page = f.host.tapText("Data downloads");
            f.host.tap(R.id.view_settings_datadownloads_downloadnewitems_forms_group);
            f.host.tapText(page.getString(R.string.TimerInterval30mins));
            f.host.waitUntil("the setting's event with its label in App Center's store", () -> storedEvents(page).lines()
                    .anyMatch(log -> log.contains("\"name\":\"DownloadNewFormsSettingChanged\"") && log.contains("{\"type\":\"string\",\"name\":\"label\",\"value\":\"30 Minutes\"}")));
        } finally {
            f.stop();
        }
    }

    private static String storedEvents(Activity context) {
        if (!context.getDatabasePath("com.microsoft.appcenter.persistence").exists()) return "";
        StringBuilder logs = new StringBuilder();
        try (SQLiteDatabase db = context.openOrCreateDatabase("com.microsoft.appcenter.persistence", 0, null);
             Cursor c = db.rawQuery("SELECT log FROM logs", null)) {
            while (c.moveToNext()) logs.append(c.getString(0)).append('\n');
        }
        return logs.toString();
    }
}
