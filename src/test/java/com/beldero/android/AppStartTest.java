package com.beldero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;

import com.beldero.android.host.AppHost;
import com.beldero.android.ui.BelderoApp;
import com.beldero.android.ui.view.SignIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.server.StandInServer;

/**
 * The start: the app is created from the manifest and its launcher activity is started as the system
 * would, with the stand-in server running; a signed-out user ends on the sign-in screen.
 * The README's start command runs this test; it leaves target/start.png and target/start.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launcherLeadsSignedOutUserToSignIn() throws Exception {
        AppHost host = new AppHost();
        Activity screen = host.launch();
        AppHost.capture(screen, "start");
        assertEquals(SignIn.class, screen.getClass());
        // the Hilt component injected the application, and the page through its Hilt_ base
        BelderoApp app = ApplicationProvider.getApplicationContext();
        assertTrue(((Configuration.Provider) app).getWorkManagerConfiguration().getWorkerFactory() instanceof HiltWorkerFactory);
        java.lang.reflect.Field field = SignIn.class.getDeclaredField("biometricHelper");
        field.setAccessible(true);
        assertTrue(field.get(screen) != null);
        assertTrue(AppHost.visibleTexts(screen).toString(), AppHost.visibleTexts(screen).size() > 0);
    }
}
