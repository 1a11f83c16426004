package com.beldero.android.jobs.signin;

import static com.beldero.android.jobs.signin.SignOutPinTest.enterPin;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.widget.CompoundButton;

import androidx.test.core.app.ApplicationProvider;

import com.beldero.android.R;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.ui.view.SetPinProfilePage;
import com.beldero.android.ui.view.SettingsSecurityPage;
import com.beldero.android.ui.view.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.server.StandInServer;

/** Job 29: the lock settings turn on the PIN lock (setting a PIN) and the biometric lock; job 11: the profile then signs in with a fingerprint. */
@RunWith(HostRunner.class)
public class BiometricLockTest {
    private StandInServer server;
    private final AppHost host = new AppHost();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        // Enrolled before the sign-in in each test, ahead of the biometric switch that turnOnLocks
        // waits to see.
        AppHost.enrollBiometrics();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Settings, "Lock when in the background": the PIN lock (a PIN is set on the way, its confirmation mistyped once), then the biometric lock. */
    private void turnOnLocks() {
        SignedIn.corporate(host, server);
        host.openDrawer();
        host.tap(R.id.drawer_settings);
        host.tap(R.id.fragment_settings_security_lockonbackground_linearlayout);
        host.waitUntil("security page", () -> host.current() instanceof SettingsSecurityPage);
        host.tap(R.id.view_settings_options_pin_lock);
        host.waitUntil("set PIN page", () -> host.current() instanceof SetPinProfilePage);
        // enterPin is SignOutPinTest's static helper, shared so both tests tap the pad the same
        // way.
        enterPin(host, "1357");
        // The first pad's layout hiding marks the step where the PIN must be typed again.
        host.waitUntil("confirm pad", () -> !host.current().findViewById(R.id.create_profile_add_pin_layout).isShown());
        // "7531" differs from "1357" on purpose, so the confirmation fails.
        enterPin(host, "7531");
        Vibrator vibrator = (Vibrator) ApplicationProvider.getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        // A recorded vibration length above zero shows the vibrator was asked to buzz for the
        // refusal.
        assertTrue("a mistyped confirmation is refused with a buzz", shadowOf(vibrator).getMilliseconds() > 0);
        // The mismatch must leave no PIN stored.
        assertFalse(SignedIn.app().profileRepository().isProfilePinSet());
        enterPin(host, "1357");
        // Both conditions are required: the biometric switch is tapped only once it is shown on
        // the security page.
        host.waitUntil("back on the security page", () -> host.current() instanceof SettingsSecurityPage
                && host.current().findViewById(R.id.view_settings_options_biometric_lock_switch).isShown());
        host.tap(R.id.view_settings_options_biometric_lock_switch);
        host.settle();
    }

    @Test
    public void lockSettingsTurnOnPinAndBiometricLocks() {
        turnOnLocks();
        // The profile is looked up by the signed-in email and must have both lock flags set.
        Profile profile = SignedIn.app().profileRepository().get(SignedIn.EMAIL);
        assertTrue(profile.lockOnPin);
        assertTrue(profile.lockOnFingerPrint);
        // The PIN lock view is read as a CompoundButton, whose checked state should match the
        // stored lockOnPin.
        assertTrue(((CompoundButton) host.current().findViewById(R.id.view_settings_options_pin_lock)).isChecked());
    }

    @Test
    public void fingerprintSignsIn() {
        turnOnLocks();
        host.back();
        host.waitUntil("main shell", () -> host.current() instanceof MainPage);
        // Sign-out goes through the menu item and then the "Sign out" confirmation.
        host.chooseMenuItem(R.id.menu_settings_view_logout);
        host.tapText("Sign out");
        host.waitUntil("signed out", () -> host.current() instanceof SignIn);
        host.type(R.id.view_sign_in_profile_email, SignedIn.EMAIL);
        host.tap(R.id.view_sign_in_find_profile);
        // With the biometric lock on, finding the profile by email is expected to raise the
        // biometric prompt rather than go straight to the PIN pad.
        host.waitUntil("biometric prompt", AppHost::biometricPromptShown);

        // An unrecognised touch must sign nobody in and must leave the PIN pad shown as the way
        // in.
        host.touchSensor(false);
        host.settle();
        assertFalse("an unknown finger signs nobody in", SignedIn.app().profileRepository().isLoggedIn());
        assertTrue(host.current().findViewById(R.id.view_sign_in_profile_found_pin_pad).isShown());

        // A recognised touch completes sign-in and reaches the main shell.
        host.touchSensor(true);
        host.waitUntil("main shell", () -> host.current() instanceof MainPage);
        assertTrue(SignedIn.app().profileRepository().isLoggedIn());
    }
}
