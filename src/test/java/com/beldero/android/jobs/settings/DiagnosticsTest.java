/*
 * Drives the diagnostics settings page under Robolectric through a per-test AppHost. The two UI
 * tests open the page with an explicit intent and reveal the hidden app-debug block by
 * multi-tapping the app-name row. One then shares a diagnostics zip and reads the archive from the
 * path the storage helper reports. The other follows into the app-debug configuration page and
 * waits for file logging and forced offline to take effect. The third test skips the UI: it stores
 * the logging flag, reruns the launch service and checks that log files are written or removed.
 * The Hilt entry point reaches the app's helpers without injecting into the test.
 */
package com.beldero.android.jobs.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Switch;

import androidx.test.core.app.ApplicationProvider;

import com.beldero.android.R;
import com.beldero.android.core.model.Enums;
import com.beldero.android.host.AppHost;
import com.beldero.android.ui.services.HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint;
import com.beldero.android.ui.services.AppLaunchService;
import com.beldero.android.ui.view.SettingsAppDebugConfigurePage;
import com.beldero.android.ui.view.SettingsDiagnosticsPage;

import dagger.hilt.android.EntryPointAccessors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.slf4j.LoggerFactory;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** Jobs 82, 83 and 89: the diagnostics page, its app-debug configuration and file logging. */
@RunWith(RobolectricTestRunner.class)
public class DiagnosticsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own host and no
     * activity is carried over between tests.
     */
    private final AppHost host = new AppHost();

    /** Opens the diagnostics page as the Settings row does (Nav("SettingsDiagnosticsPage", false)). */
    private Activity openDiagnostics() {
        // Starting the page directly with the same navigation extra the settings row sends skips
        // the settings tab; settle() hands back the activity the host ends up on.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), SettingsDiagnosticsPage.class)
                .putExtra("com.beldero.android.navigation_parameter", false);
        host.start(intent);
        return host.settle();
    }

    /** Taps a view several times in quick succession, then lets the tap series end. */
    private static void multiTap(View view, int taps) {
        // Each tap is a down and an up ten milliseconds apart at point (1,1), stamped with the
        // current uptime. The main looper is not idled between taps, so they land within one
        // double-tap window and count as a single series.
        for (int i = 0; i < taps; i++) {
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        // Idling ten milliseconds past the double-tap timeout lets any handling the view delays
        // until the series ends run before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10));
    }

    @Test
    public void diagnosticsShowInfoUnlockAppDebugAndShareZip() throws Exception {
        Activity page = openDiagnostics();
        assertTrue(AppHost.visibleTexts(page).toString(), AppHost.visibleTexts(page).contains("Android"));
        View appDebug = page.findViewById(R.id.view_settings_diagnostics_appdebug_linerLayout);
        // The app-debug block must start hidden, so the three taps below are what reveal it and
        // switch it on.
        assertEquals(View.GONE, appDebug.getVisibility());

        multiTap(page.findViewById(R.id.view_settings_diagnostics_app_name_linearLayout), 3);
        assertEquals(View.VISIBLE, appDebug.getVisibility());
        assertTrue(((Switch) page.findViewById(R.id.view_settings_diagnostics_appdebug_switch)).isChecked());

        // host.external() gives back the intent the share menu item sends out. Its stream extra
        // must be a content URI under the app's provider authority.
        host.chooseMenuItem(R.id.contex_menu_diagnostics_share);
        Intent share = host.external();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri zip = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.beldero.android.provider", zip.getAuthority());
        List<String> names = new ArrayList<>();
        // The URI is matched only by file name, because the provider exposes a mapped path. The
        // archive itself is read from the full path the storage helper reports.
        String zipFile = EntryPointAccessors.fromApplication(page, HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint.class)
                .localStorageHelper().getFullPathDiagnosticsZipFile();
        assertTrue(zip.getPath(), zip.getPath().endsWith(new File(zipFile).getName()));
        try (ZipInputStream entries = new ZipInputStream(new FileInputStream(zipFile))) {
            // Entry names are collected exactly as stored, leading slash included, so the check
            // below uses that same form.
            for (ZipEntry e; (e = entries.getNextEntry()) != null; ) names.add(e.getName());
        }
        assertTrue(names.toString(), names.contains("/diagnostics/Diagnostics.html"));
    }

    @Test
    public void appDebugConfigurationSwitchesFileLoggingAndForcedOffline() throws Exception {
        Activity page = openDiagnostics();
        // Two taps here already show the configure row, which is then clicked to open the
        // configuration page.
        multiTap(page.findViewById(R.id.view_settings_diagnostics_app_name_linearLayout), 2);
        page.findViewById(R.id.view_settings_diagnostics_appdebug_configure_linearlayout).performClick();
        Activity configure = host.follow();
        assertEquals(SettingsAppDebugConfigurePage.class, configure.getClass());

        HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint app = EntryPointAccessors.fromApplication(configure, HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint.class);
        // Forcing the host online first shows that the later missing network comes from the
        // offline switch and not from the host.
        AppHost.setOnline(true);
        assertTrue(app.networkHelper().IsNetworkAvailable());
        ((Switch) configure.findViewById(R.id.view_settings_diagnostics_appdebug_logging_switch)).setChecked(true);
        ((Switch) configure.findViewById(R.id.view_settings_diagnostics_appdebug_offline_switch)).setChecked(true);
        // The switches' effects need not be in place as soon as they are checked, so the test
        // polls until a log file exists and the network helper reports no network.
        host.waitUntil("file logging and forced offline", () -> app.loggerHelper().anyLogFilesCreated() && !app.networkHelper().IsNetworkAvailable());
    }

    @Test
    public void launchKeepsFileLoggingAsStoredAndDeletesLogFilesWhenOff() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint app = EntryPointAccessors.fromApplication(application, HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint.class);
        // The flag is stored before the launch service runs, because this test checks that the
        // launch follows the stored value.
        app.appConfigService().setAppConfigValue(Enums.AppDebug.Logging, true, true);
        new AppLaunchService(application).performAppLaunch();
        // A line logged through SLF4J after the launch must end up in nm.log in the diagnostics
        // logs folder, which shows the launch turned file logging on.
        LoggerFactory.getLogger(DiagnosticsTest.class).info("a line for the log file");
        File log = new File(app.localStorageHelper().getFullPathDiagnosticsLogsFolder(), "nm.log");
        assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("a line for the log file"));

        // With the flag stored as off, a second launch must leave no log files, so the nm.log
        // written above has to be deleted and not just left alone.
        app.appConfigService().setAppConfigValue(Enums.AppDebug.Logging, false, true);
        new AppLaunchService(application).performAppLaunch();
        assertFalse(app.loggerHelper().anyLogFilesCreated());
    }
}
