package com.beldero.android.jobs.deeplinks;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.beldero.android.host.AppHost;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.services.HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint;

import dagger.hilt.android.EntryPointAccessors;

import java.lang.reflect.Field;
import java.util.Map;

import stubs.server.StandInServer;
import stubs.server.Store;

/**
 * The set-up of the deep-link, custom-content and settings tests: the stand-in server with one classic form, and the
 * app signed in to it with one on-premises account; links are opened as the system opens a VIEW intent.
 */
public final class DeepLinksFixture {
    public static final String FORM_ID = "visit-report";
    public static final String FORM_NAME = "Visit report";
    public static final String CATEGORY = "Field";
    static final String NOTES_ID = "6d0f3a10-0000-4000-8000-000000000002";

    public final StandInServer server;
    public final AppHost host = new AppHost();
    SignedIn signedIn;

    public DeepLinksFixture() throws Exception {
        // FileProvider keeps the data folder it first saw in a static cache; each test has its own, as a new process would
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        server = StandInServer.start(0);
        server.store().addForm(FORM_ID, FORM_NAME, Store.Schema.CLASSIC, classicXml()).category = CATEGORY;
    }

    public DeepLinksFixture signIn() {
        signedIn = SignedIn.corporate(host, server);
        AppHost.setOnline(true);
        return this;
    }

    /** Opens the link as the system does for a VIEW intent of the app's scheme, then lets the app's work finish. */
    public Activity open(String link) {
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        return host.settle();
    }

    public HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint app() {
        return EntryPointAccessors.fromApplication(host.current(), HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint.class);
    }

    public void stop() {
        server.stop();
    }

    /** A classic form: a label and a "Notes" text box on one phone layout. */
    private static String classicXml() {
        String label = "6d0f3a10-0000-4000-8000-000000000001";
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<Form xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:d2p1=\"urn:controls\" xmlns:d4p1=\"urn:arrays\">"
                + "<Id>" + FORM_ID + "</Id><Name>" + FORM_NAME + "</Name><Category>" + CATEGORY + "</Category><Version>1</Version>"
                + "<FormControls>"
                + control("d2p1:LabelFormControlProperties", label, "C0A89C70-0781-4BD4-8623-F73675005E00", "<d2p1:Text>Notes</d2p1:Text>")
                + control("d2p1:TextBoxFormControlProperties", NOTES_ID, "C0A89C70-0781-4BD4-8623-F73675005E05",
                        "<d2p1:DataField>Notes</d2p1:DataField><d2p1:DataType>String</d2p1:DataType>")
                + "</FormControls><FormLayouts><FormLayout><DeviceName>AndroidPhone</DeviceName><IsMobileAppLayout>true</IsMobileAppLayout>"
                + "<Width>320</Width><Height>200</Height><FormControlLayouts>" + layout(label, 10) + layout(NOTES_ID, 50)
                + "</FormControlLayouts></FormLayout></FormLayouts></Form>";
    }

    private static String control(String type, String id, String typeId, String more) {
        return "<d2p1:FormControlProperties i:type=\"" + type + "\"><d2p1:UniqueId>" + id + "</d2p1:UniqueId>"
                + "<d2p1:FormControlTypeUniqueId>" + typeId + "</d2p1:FormControlTypeUniqueId>"
                + "<d2p1:DisplayName>Notes</d2p1:DisplayName><d2p1:IsVisible>true</d2p1:IsVisible>" + more
                + "</d2p1:FormControlProperties>";
    }

    private static String layout(String id, int top) {
        return "<FormControlLayout><FormControlUniqueId>" + id + "</FormControlUniqueId><Left>10</Left><Top>" + top
                + "</Top><Width>300</Width><Height>30</Height><ZIndex>1</ZIndex></FormControlLayout>";
    }
}
