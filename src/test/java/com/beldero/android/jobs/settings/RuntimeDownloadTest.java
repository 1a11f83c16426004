/*
 * Checks the diagnostics page's runtime rows for a cloud account against a stub server. The first
 * test builds a runtime archive in memory, registers it on the server, signs in, and reaches
 * Diagnostics through the drawer and Settings. The row first shows the bundled runtime's version
 * and branch, and after the download button it shows the values from the archive's manifest. The
 * second test uses reflection on the event bus's private subscriber list to count the
 * subscriptions that point at the page, both after a background and foreground cycle and after the
 * page is left.
 */
package com.beldero.android.jobs.settings;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.beldero.android.R;
import com.beldero.android.core.model.Constants;
import com.beldero.android.helper.EventBus;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.DeviceWebView;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.StandInServer;
import stubs.server.Store;

/** Jobs 82 and 85: Diagnostics forces down a cloud (NWC) account's form runtime, and its row then shows the new runtime. */
@RunWith(HostRunner.class)
@Config(shadows = DeviceWebView.class)
public class RuntimeDownloadTest {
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

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void forceDownloadInstallsTheServersRuntimeAndTheRowShowsItsVersionAndBranch() throws Exception {
        // The archive holds a manifest whose version and buildBranch the row must show later, plus
        // a minimal index page. Closing the stream at the end of the try block finishes the zip
        // before its bytes are read.
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("mobile-manifest.json"));
            out.write("{\"version\": \"105.20250301.0\", \"buildBranch\": \"release/105\"}".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("index.html"));
            out.write("<html></html>".getBytes(StandardCharsets.UTF_8));
        }
        // The runtime is registered before sign-in, so the server already offers it when the
        // account exists.
        server.store().addRuntime(Store.Kind.NWC, "105.20250301.0", zip.toByteArray(), "0.0");
        SignedIn.nwc(host, server);
        host.openDrawer();
        host.tap(R.id.drawer_settings);
        Activity diagnostics = host.tapText("Diagnostics");
        // The row is filled in after the page opens, so the test waits for the bundled version
        // before it reads the branch, which must be main.
        host.waitUntil("the bundled runtime's version", () -> text(diagnostics, R.id.view_settings_diagnostics_zinc_runtime_version_value_nwc).equals(Constants.EmbeddedRuntimeVersionNWC));
        assertEquals("main", text(diagnostics, R.id.view_settings_diagnostics_zinc_runtime_buildpath_value_nwc));

        host.tap(R.id.view_settings_diagnostics_downloadZincEngines_nwc_button);
        // After the forced download, the row must switch to the manifest's values: version
        // 105.20250301.0 and branch release/105.
        host.waitUntil("the new runtime's version", () -> text(diagnostics, R.id.view_settings_diagnostics_zinc_runtime_version_value_nwc).equals("105.20250301.0"));
        assertEquals("release/105", text(diagnostics, R.id.view_settings_diagnostics_zinc_runtime_buildpath_value_nwc));
    }

    /** Job 82: the Diagnostics page, resumed again, holds one runtime download subscription, and none once it is left. */
    @Test
    public void diagnosticsPageKeepsOneDownloadSubscription() throws Exception {
        SignedIn.nwc(host, server);
        host.openDrawer();
        host.tap(R.id.drawer_settings);
        Activity diagnostics = host.tapText("Diagnostics");
        // A background and foreground cycle resumes the page again, and the page must still hold
        // exactly one subscription afterwards.
        host.background();
        host.foreground();
        assertEquals(1, subscriptions(diagnostics));
        host.back();
        assertEquals(0, subscriptions(diagnostics));
    }

    /**
     * Counts the entries in the bus's private subscribers list whose wrapped observer is the given
     * object, compared by identity rather than equals. It returns 0 when nothing matches.
     */
    private static int subscriptions(Object observer) throws ReflectiveOperationException {
        Field subscribers = EventBus.class.getDeclaredField("subscribers");
        subscribers.setAccessible(true);
        // getField finds only public fields, so observer must be public. setAccessible is still
        // needed if the nested class itself is not public.
        Field of = Class.forName(EventBus.class.getName() + "$NamedObserver").getField("observer");
        of.setAccessible(true);
        int n = 0;
        for (Object o : (List<?>) subscribers.get(EventBus.getInstance())) if (of.get(o) == observer) n++;
        return n;
    }
}
