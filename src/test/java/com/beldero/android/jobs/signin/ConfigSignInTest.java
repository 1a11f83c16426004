package com.beldero.android.jobs.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import androidx.test.core.app.ApplicationProvider;

import com.beldero.android.R;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.configuration.NM.NavigationNode;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.view.SignIn;
import com.beldero.android.ui.view.SlideShowPage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.StandInServer;

/**
 * Sign-in paths that the app's configuration opens, set by a settings file opened with the app
 * (job 57): job 18, auto sign-in; job 16, the Microsoft account type, as far as the app routes it.
 */
@RunWith(HostRunner.class)
public class ConfigSignInTest {
    /**
     * JUnit's TemporaryFolder gives each test a fresh folder and deletes it afterwards, so the
     * fixed file name "company.config" never collides.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    private StandInServer server;
    private final AppHost host = new AppHost();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        // The user is added with the SignedIn constants, so both the auto sign-in credentials and
        // SignedIn.corporate authenticate against it.
        server.store().addUser(SignedIn.USER, SignedIn.PASSWORD, SignedIn.EMAIL, "Ann Example");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Opens a settings file holding the shipped configuration with this change, as another app hands it over; the app lands on sign-in. */
    private void openConfig(Consumer<JsonObject> change) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        JsonObject config;
        try (InputStream in = app.getAssets().open("config/_nmConfig.json")) {
            config = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        // The change is applied to the parsed tree before zipping, so each test's edit is its only
        // difference from the shipped configuration.
        change.accept(config);
        File file = folder.newFile("company.config");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            // The entry is named like the asset it was read from, and it is the only entry in the
            // archive.
            zip.putNextEntry(new ZipEntry("_nmConfig.json"));
            zip.write(config.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Read permission is granted before the start, since the app is handed a file URI to read.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AppHost.setOnline(true);
        // The intent carries the generic octet-stream type, so the app receives the file by its
        // URI rather than by a specific type.
        host.start(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/octet-stream"));
        host.waitUntil("sign-in page", () -> host.current() instanceof SignIn);
        host.settle();
    }

    @Test
    public void autoSignInCreatesConfiguredAccount() throws Exception {
        openConfig(config -> {
            JsonObject entry = new JsonObject();
            // The entry names SharePoint and the server's base URL; the username and password sit
            // beside it in appConfig.
            entry.addProperty("accountType", "SharePoint");
            entry.addProperty("webServiceUrl", server.baseUrl());
            JsonObject appConfig = config.getAsJsonObject("appConfig");
            appConfig.add("autoSignIn", entry);
            appConfig.addProperty("autoSignInUsername", SignedIn.USER);
            appConfig.addProperty("autoSignInPassword", SignedIn.PASSWORD);
        });
        // "ann@" is an incomplete address, so the find-profile button must stay disabled until the
        // full email is typed.
        host.type(R.id.view_sign_in_profile_email, "ann@");
        assertFalse("an incomplete address finds no profile", host.current().findViewById(R.id.view_sign_in_find_profile).isEnabled());
        host.type(R.id.view_sign_in_profile_email, SignedIn.EMAIL);
        host.tap(R.id.view_sign_in_find_profile);

        // Reaching onboarding without typing a password shows that the configured credentials were
        // used.
        host.waitUntil("onboarding", () -> host.current() instanceof SlideShowPage);
        Account account = SignedIn.app().accountSettingRepository().getAll().get(0);
        // The entry says SharePoint, but the stored account is expected to have the Corporate
        // authentication type, with the configured URL, user and password copied over.
        assertEquals(Enums.AuthenticationType.Corporate, account.authenticationType);
        assertEquals(server.baseUrl(), account.webServiceUrl);
        assertEquals(SignedIn.USER, account.userName);
        assertEquals(SignedIn.PASSWORD, account.password);
        assertEquals(SignedIn.EMAIL, SignedIn.app().profileRepository().get().email);
    }

    /** Job 3 under a configuration: the tabs of an account come from the entry of its type that covers its address, not from another type's. */
    @Test
    public void tabsComeFromTheEntryOfTheAccountsType() throws Exception {
        openConfig(config -> {
            JsonArray entries = config.getAsJsonArray("logonAccounts");
            entries.get(0).getAsJsonObject().addProperty("url", "intranet.acme.example");
            JsonObject local = new JsonObject();
            local.addProperty("accountType", "SharePoint");
            local.addProperty("url", "127.0.0.1");
            local.addProperty("order", 5);
            local.addProperty("supportsTasks", false);
            entries.add(local);
        });
        SignedIn.corporate(host, server);
        host.openDrawer();
        ListView list = host.current().findViewById(R.id.left_drawer);
        List<Enums.NavigationNodeType> tabs = new ArrayList<>();
        // The loop walks getCount() rather than only the laid-out children and skips rows that are
        // not NavigationNode.
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i) instanceof NavigationNode) tabs.add(((NavigationNode) list.getItemAtPosition(i)).nodeType);
        }
        // The list's string form is the failure message, so a failure shows the tabs that were
        // actually present.
        assertTrue(tabs.toString(), tabs.contains(Enums.NavigationNodeType.Forms) && !tabs.contains(Enums.NavigationNodeType.Tasks));
    }

    @Test
    public void microsoftAccountTypeWarnsOfItsEnd() throws Exception {
        // The Microsoft entry is added with an order and no settings.
        openConfig(config -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("accountType", "Microsoft");
            entry.addProperty("order", 5);
            config.getAsJsonArray("logonAccounts").add(entry);
        });
        host.type(R.id.view_sign_in_profile_email, SignedIn.EMAIL);
        host.tap(R.id.view_sign_in_find_profile);
        // The account-type choices appear only after the profile lookup, so the test waits for the
        // Microsoft entry's label.
        host.waitUntil("account types", () -> host.has("Microsoft account"));
        host.tapText("Microsoft account");
        assertTrue(host.has("Microsoft accounts will soon no longer be supported."));
        assertTrue(host.has("Continue"));
        // Cancel must close the warning and leave the account-type list shown, and no account may
        // be saved.
        host.tap(R.id.dialog_prompt_button_cancel);
        assertTrue("cancel keeps the account types", AppHost.dialog() == null && host.has("SharePoint on-premises"));
        assertTrue(SignedIn.app().accountSettingRepository().getAll().isEmpty());
    }
}
