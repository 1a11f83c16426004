package com.beldero.android.jobs.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAppConfigService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.DeviceWebView;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.view.AccountViewPage;
import com.beldero.android.ui.view.MainPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

/** Jobs 22 and 23: the account page from Settings renames and disables the account, or deletes it. */
@RunWith(HostRunner.class)
public class AccountDetailsTest {
    /**
     * Created fresh for each test in startServer and stopped in stopServer, so one test's stored
     * users and accounts never reach the next.
     */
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
     * Signs in with a corporate account; the overload below lets a test pick the kind of sign-in,
     * as the test-push test does with nwc.
     */
    private void openAccount() {
        openAccount(SignedIn.corporate(host, server));
    }

    private void openAccount(SignedIn signedIn) {
        host.openDrawer();
        host.tap(R.id.drawer_settings);
        // The Settings list is found by the account's display name, so the row must show
        // displayName; the wait holds until the account page is current.
        host.tapText(signedIn.account.displayName);
        host.waitUntil("account page", () -> host.current() instanceof AccountViewPage);
    }

    @Test
    public void renameAndDisableAreSavedOnLeaving() {
        openAccount();
        // The typed name carries leading and trailing spaces, and the assertion expects
        // "Intranet", so the page is expected to trim the name when it saves.
        host.type(R.id.view_account_detail_name_edittext, "  Intranet ");
        ((CompoundButton) host.current().findViewById(R.id.view_account_detail_enabled_switch)).setChecked(false);
        // Nothing is read from the repository until back has left the page and the host has
        // settled, because the rename and the switch are expected to be saved on leaving.
        host.back();
        host.settle();
        // get(0) relies on the corporate sign-in leaving exactly one account.
        Account saved = SignedIn.app().accountSettingRepository().getAll().get(0);
        assertEquals("Intranet", saved.displayName);
        assertFalse(saved.enabled);
        assertTrue(host.current() instanceof MainPage);
    }

    @Test
    public void renameIsSavedAfterACancelledDelete() {
        openAccount();
        host.tap(R.id.view_account_detail_delete_account_button);
        // "No" cancels the delete prompt; the test then checks that the page still saves an edit
        // made after the cancelled prompt.
        host.tapText("No");
        host.type(R.id.view_account_detail_name_edittext, "Intranet");
        host.back();
        host.settle();
        assertEquals("Intranet", SignedIn.app().accountSettingRepository().getAll().get(0).displayName);
    }

    @Test
    public void deleteRemovesTheAccount() {
        openAccount();
        host.tap(R.id.view_account_detail_delete_account_button);
        host.tapText("Yes");
        // The test waits for the list to empty rather than asserting at once, and only then checks
        // which page is current.
        host.waitUntil("account deleted", () -> SignedIn.app().accountSettingRepository().getAll().isEmpty());
        host.settle();
        assertTrue(host.current() instanceof MainPage);
    }

    /** Job 22: with test push turned on in App Debug, a test push still running when the user leaves the page shows its result on no page. */
    @Test
    @Config(shadows = DeviceWebView.class)
    public void testPushLeftRunningShowsNoDialogAfterLeaving() {
        // The TestPush debug value is set before the page opens, so the page is built with it on.
        AppHost.component(IAppConfigService.class).setAppConfigValue(Enums.AppDebug.TestPush, true, true);
        openAccount(SignedIn.nwc(host, server));
        // The push is started and the page is left at once, so any result arrives after the page
        // is gone; the null dialog shows that the result is shown on no page.
        host.current().findViewById(R.id.view_account_detail_TestPush).performClick();
        host.back();
        host.settle();
        assertNull(AppHost.dialog());
        assertTrue(host.current() instanceof MainPage);
    }
}
