package com.beldero.android.jobs.signin;

import static org.junit.Assert.assertEquals;

import com.beldero.android.R;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.control.AuthChallengeDialog;
import com.beldero.android.ui.view.AccountViewPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StandInServer;

/** Job 20: after the user's password changed on the server, "Update sign-in" on the account page stores the new one. */
@RunWith(HostRunner.class)
public class UpdateSignInTest {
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
    public void updateSignInStoresNewPassword() {
        SignedIn signedIn = SignedIn.corporate(host, server);
        // Only the server's record changes here, so the app still holds the old password.
        server.store().user(SignedIn.USER).password = "changed";
        host.openDrawer();
        host.tap(R.id.drawer_settings);
        host.tapText(signedIn.account.displayName);
        host.waitUntil("account page", () -> host.current() instanceof AccountViewPage);
        host.tap(R.id.view_account_detail_update_signin_button);
        host.waitUntil("credentials dialog", () -> AppHost.dialog() instanceof AuthChallengeDialog);

        host.type(R.id.view_logon_adfs_password, SignedIn.PASSWORD);
        host.tap(R.id.view_logon_adfs_submit);
        // ShadowToast reads the text of the most recent toast Robolectric captured.
        host.waitUntil("old password refused", () -> "Sign-in is not available.".equals(ShadowToast.getTextOfLatestToast()));

        host.type(R.id.view_logon_adfs_password, "changed");
        host.tap(R.id.view_logon_adfs_submit);
        // The account list is read again on each poll until the first account's password is the
        // new one.
        host.waitUntil("password updated", () -> "changed".equals(SignedIn.app().accountSettingRepository().getAll().get(0).password));
        host.settle();
        // Still exactly one account, so updating the sign-in edits the account rather than adding
        // another.
        assertEquals(1, SignedIn.app().accountSettingRepository().getAll().size());
        assertEquals(SignedIn.USER, SignedIn.app().accountSettingRepository().getAll().get(0).userName);
    }
}
