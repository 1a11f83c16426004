package com.beldero.android.jobs.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldero.android.R;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.control.AuthChallengeDialog;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.ui.view.SetPinProfilePage;
import com.beldero.android.ui.view.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.server.StandInServer;

/**
 * Jobs 25, 27, 9 and 10: signing out without a PIN sets one first; the profile then signs in with it.
 * Job 26: deleting the profile forgets it. Job 24: another account is added from Settings.
 */
@RunWith(HostRunner.class)
public class SignOutPinTest {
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
     * Each PIN character picks a key by its digit value. For example, '2' - '0' is 2, which
     * selects key_2. A character that is not a digit gives an index outside 0 to 9 and throws
     * ArrayIndexOutOfBoundsException. One settle after all the taps lets the pad act on the
     * complete PIN.
     */
    static void enterPin(AppHost host, String pin) {
        int[] keys = {R.id.control_pinpad_key_0, R.id.control_pinpad_key_1, R.id.control_pinpad_key_2, R.id.control_pinpad_key_3,
                R.id.control_pinpad_key_4, R.id.control_pinpad_key_5, R.id.control_pinpad_key_6, R.id.control_pinpad_key_7,
                R.id.control_pinpad_key_8, R.id.control_pinpad_key_9};
        for (char c : pin.toCharArray()) host.tap(keys[c - '0']);
        host.settle();
    }

    /** Signs in, then signs out through Settings, setting the PIN the sign-out asks for. */
    static void signOutSettingPin(AppHost host, StandInServer server, String pin) {
        SignedIn.corporate(host, server);
        host.openDrawer();
        host.tap(R.id.drawer_settings);
        // The sign-out menu item offers "Sign out" and "Delete profile". Without a PIN, choosing
        // "Sign out" leads to the set-PIN page.
        host.chooseMenuItem(R.id.menu_settings_view_logout);
        host.tapText("Sign out");
        host.waitUntil("set PIN page", () -> host.current() instanceof SetPinProfilePage);
        enterPin(host, pin);
        // The second entry must wait until the first pad is hidden, or its digits would go to that
        // pad.
        host.waitUntil("PIN again", () -> !host.current().findViewById(R.id.create_profile_add_pin_layout).isShown());
        enterPin(host, pin);
        // The helper returns with the app on the sign-in page.
        host.waitUntil("signed out", () -> host.current() instanceof SignIn);
    }

    @Test
    public void signOutSetsPinThenPinSignsIn() {
        signOutSettingPin(host, server, "2580");
        assertFalse(SignedIn.app().profileRepository().isLoggedIn());

        host.type(R.id.view_sign_in_profile_email, SignedIn.EMAIL);
        host.tap(R.id.view_sign_in_find_profile);
        host.waitUntil("PIN pad", () -> host.current().findViewById(R.id.view_sign_in_profile_found_pin_pad).isShown());
        enterPin(host, "2580");
        host.waitUntil("main shell", () -> host.current() instanceof MainPage);
        assertTrue(SignedIn.app().profileRepository().isLoggedIn());
        // After a correct PIN, the counter reads 5, the count that five wrong entries use up in
        // PinSettingsTest.
        assertEquals(5, SignedIn.app().profileRepository().get().numberOfAttemptsRemaining);
    }

    @Test
    public void deleteProfileForgetsIt() {
        SignedIn.corporate(host, server);
        host.openDrawer();
        host.tap(R.id.drawer_settings);
        host.chooseMenuItem(R.id.menu_settings_view_logout);
        host.tapText("Delete profile");
        host.tapText("Yes");
        host.waitUntil("sign-in page", () -> host.current() instanceof SignIn);
        // Settling lets the deletion finish before the account list is read.
        host.settle();
        assertTrue(SignedIn.app().accountSettingRepository().getAll().isEmpty());
        host.type(R.id.view_sign_in_profile_email, SignedIn.EMAIL);
        host.tap(R.id.view_sign_in_find_profile);
        // Instead of a PIN pad, finding the e-mail offers the account types shown for a new
        // profile.
        host.waitUntil("a new profile's account types", () -> host.has("SharePoint on-premises"));
    }

    @Test
    public void settingsAddsAnotherAccount() {
        SignedIn.corporate(host, server);
        host.openDrawer();
        host.tap(R.id.drawer_settings);
        host.tap(R.id.fragment_settings_profile_AddAnotherAccount_button);
        host.waitUntil("account types", () -> host.current() instanceof SignIn && host.has("SharePoint on-premises"));
        host.tapText("SharePoint on-premises");
        // The URL is typed without a trailing slash. The wait below expects it stored with one.
        host.type(R.id.view_sign_in_add_account_url_input_url, server.baseUrl() + "sites/hr");
        host.tap(R.id.view_sign_in_add_account_url_submit);
        host.waitUntil("credentials dialog", () -> AppHost.dialog() instanceof AuthChallengeDialog);
        // The password is typed before the user name, so field order does not matter to the
        // submit.
        host.type(R.id.view_logon_adfs_password, SignedIn.PASSWORD);
        host.type(R.id.view_logon_adfs_username, SignedIn.USER);
        host.tap(R.id.view_logon_adfs_submit);
        // the repository's list is read once per check: the app may be reloading it between two reads
        host.waitUntil("second account at " + server.baseUrl() + "sites/hr/", () -> {
            java.util.List<Account> all = SignedIn.app().accountSettingRepository().getAll();
            // Index 1 is taken to be the newly added account, after the first one.
            return all.size() == 2 && (server.baseUrl() + "sites/hr/").equals(all.get(1).webServiceUrl);
        });
    }
}
