/*
 * Drives setting and then changing the PIN from Settings, and checks the lockout after wrong PINs,
 * reading results from the profile repository. Each PIN entry goes to a separate pad that replaces
 * the previous one. waitHidden holds the next entry until the earlier pad is hidden, so its digits
 * do not land on that pad.
 */
package com.beldero.android.jobs.signin;

import static com.beldero.android.jobs.signin.SignOutPinTest.enterPin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldero.android.R;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.view.ChangePinProfilePage;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.ui.view.SetPinProfilePage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.server.StandInServer;

/** Jobs 27 and 28 from Settings, and the PIN lockout of job 10. */
@RunWith(HostRunner.class)
public class PinSettingsTest {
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
     * Polls until the view with the given id is no longer shown. Every caller shares the same wait
     * message.
     */
    private void waitHidden(int layout) {
        host.waitUntil("next pad", () -> !host.current().findViewById(layout).isShown());
    }

    @Test
    public void settingsSetsThenChangesPin() {
        SignedIn.corporate(host, server);
        host.openDrawer();
        host.tap(R.id.drawer_settings);
        host.tapText("Set PIN");
        host.waitUntil("set PIN page", () -> host.current() instanceof SetPinProfilePage);
        // The set-PIN page asks twice: the first entry is the new PIN and the second confirms it.
        enterPin(host, "1111");
        waitHidden(R.id.create_profile_add_pin_layout);
        enterPin(host, "1111");
        host.waitUntil("back in settings", () -> host.current() instanceof MainPage && host.has("Change PIN"));
        // The repository keeps the PIN hashed. Comparing the hash before and after the change
        // shows the change took effect without the test knowing the hash scheme.
        String first = SignedIn.app().profileRepository().getProfilePinHashed(SignedIn.EMAIL);

        host.tapText("Change PIN");
        host.waitUntil("change PIN page", () -> host.current() instanceof ChangePinProfilePage);
        // Changing the PIN takes three entries in turn: the current PIN 1111, the new PIN 2222,
        // and 2222 again to confirm.
        enterPin(host, "1111");
        waitHidden(R.id.change_pin_profile_current_pin_layout);
        enterPin(host, "2222");
        waitHidden(R.id.change_pin_profile_new_pin_layout);
        enterPin(host, "2222");
        host.waitUntil("PIN changed", () -> host.current().findViewById(R.id.change_pin_profile_completed_layout).isShown());
        String second = SignedIn.app().profileRepository().getProfilePinHashed(SignedIn.EMAIL);
        // Both hashes are null-checked first, so a missing hash fails the assertion rather than
        // throwing.
        assertTrue(first != null && second != null && !first.equals(second));
        assertTrue(SignedIn.app().profileRepository().isLoggedIn());
    }

    @Test
    public void fiveWrongPinsLockTheProfile() {
        SignOutPinTest.signOutSettingPin(host, server, "2580");
        host.type(R.id.view_sign_in_profile_email, SignedIn.EMAIL);
        host.tap(R.id.view_sign_in_find_profile);
        host.waitUntil("PIN pad", () -> host.current().findViewById(R.id.view_sign_in_profile_found_pin_pad).isShown());
        // Five wrong entries are made. After each one, the remaining-attempts counter is expected
        // to read 4, 3, 2, 1 and then 0.
        for (int left = 4; left >= 0; left--) {
            enterPin(host, "1234");
            // The lambda needs an effectively final copy of the loop variable.
            int expected = left;
            host.waitUntil("attempt counted", () -> SignedIn.app().profileRepository().get(SignedIn.EMAIL).numberOfAttemptsRemaining == expected);
        }
        // Once the counter reaches 0, the page shows the locked-profile button instead of the PIN
        // pad.
        host.waitUntil("locked", () -> host.current().findViewById(R.id.view_sign_in_profile_locked_button).isShown());
        assertEquals(0, SignedIn.app().profileRepository().get(SignedIn.EMAIL).numberOfAttemptsRemaining);
        assertFalse(SignedIn.app().profileRepository().isLoggedIn());
    }
}
