package com.beldero.android.jobs.signin;

import static com.beldero.android.jobs.signin.SignOutPinTest.enterPin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.beldero.android.R;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.DeviceProxy;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.view.MainPage;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.List;

import stubs.server.StandInServer;

/**
 * Job 12: "Forgot PIN" has the PIN-reset service (https://pinreset.example, reached through the
 * device's proxy setting and a certificate the device trusts) e-mail a new PIN, which then signs in.
 */
@RunWith(HostRunner.class)
public class PinResetTest {
    /**
     * The keystore lives in this folder, which JUnit creates fresh for each test and deletes
     * afterwards.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;
    private StandInServer resetService;
    private final AppHost host = new AppHost();

    @Before
    public void startServers() throws Exception {
        server = StandInServer.start(0);
        // the reset service's certificate for pinreset.example, which the device trusts
        File keyStore = new File(folder.getRoot(), "pinreset.p12");
        // The subject alternative name pinreset.example makes the certificate match the host name
        // the app asks for. The two-day validity only has to outlast the test run. inheritIO sends
        // keytool's output to the test's console.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", keyStore.getPath(),
                "-storetype", "PKCS12", "-storepass", "changeit", "-alias", "pinreset", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
                "-dname", "CN=pinreset.example", "-ext", "SAN=dns:pinreset.example").inheritIO().start();
        // A nonzero exit from keytool fails the setup here, before the trust store is pointed at a
        // missing or partial file.
        assertEquals(0, keytool.waitFor());
        // A self-signed certificate is its own issuer, so making this keystore the default trust
        // store lets TLS clients in the test JVM accept the reset service. These properties are
        // process-wide, and nothing here clears them.
        System.setProperty("javax.net.ssl.trustStore", keyStore.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        // Passing the main server's store means any reset the HTTPS service handles shows up in
        // server.store().pinResets().
        resetService = StandInServer.startHttps(0, server.store(), keyStore.toPath(), "changeit".toCharArray());
    }

    @After
    public void stopServers() {
        // Both servers stop after every test, including failed ones, so their ports are released.
        resetService.stop();
        server.stop();
    }

    /**
     * Starts from the sign-in page with the signed-in user's e-mail, waits for the PIN pad, opens
     * its forgot-PIN link, waits for the reset page, and asks for the e-mail. The caller waits for
     * the outcome, which is either the error or the PIN-sent page.
     */
    private void forgotPin() {
        host.type(R.id.view_sign_in_profile_email, SignedIn.EMAIL);
        host.tap(R.id.view_sign_in_find_profile);
        host.waitUntil("PIN pad", () -> host.current().findViewById(R.id.view_sign_in_profile_found_pin_pad).isShown());
        host.tap(R.id.control_pinpad_forgotPin);
        host.waitUntil("reset page", () -> host.current().findViewById(R.id.view_sign_in_forgot_password_button).isShown());
        host.tap(R.id.view_sign_in_forgot_password_button);
    }

    @Test
    public void emailedPinSignsIn() throws Exception {
        // Leaves the app on the sign-in page with a profile whose PIN is 2580.
        SignOutPinTest.signOutSettingPin(host, server, "2580");

        // without the proxy setting the device can't reach pinreset.example
        forgotPin();
        // Dismissing the error dialog returns the app to where forgotPin can start over.
        host.waitUntil("error", () -> host.has("The PIN reset email could not be sent."));
        host.tap(R.id.view_sign_in_generic_error_button);

        // Closing the proxy at the end of the block means the later sign-in runs without it.
        try (DeviceProxy proxy = DeviceProxy.start().route("pinreset.example:443", resetService.port())) {
            forgotPin();
            host.waitUntil("PIN sent", () -> host.current().findViewById(R.id.view_sign_in_pin_sent_button).isShown());
        }
        List<JsonObject> sent = server.store().pinResets();
        // Exactly one reset is recorded, so the failed first attempt must not have produced one.
        assertEquals(1, sent.size());
        assertEquals(SignedIn.EMAIL, sent.get(0).get("Email").getAsString());
        String pin = sent.get(0).get("Pin").getAsString();

        host.tap(R.id.view_sign_in_pin_sent_button);
        host.type(R.id.view_sign_in_profile_email, SignedIn.EMAIL);
        host.tap(R.id.view_sign_in_find_profile);
        host.waitUntil("PIN pad", () -> host.current().findViewById(R.id.view_sign_in_profile_found_pin_pad).isShown());
        // Only the PIN read from the store is typed, not 2580, so reaching the main page shows
        // that the e-mailed PIN works.
        enterPin(host, pin);
        host.waitUntil("main shell", () -> host.current() instanceof MainPage);
        assertTrue(SignedIn.app().profileRepository().isLoggedIn());
    }
}
