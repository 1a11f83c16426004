package com.beldero.android.jobs.tasks;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.code.PushNotificationMessageService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import stubs.server.StandInServer;
import stubs.server.Store;

/** The tasks area's set-up: the stand-in server with tasks for the signed-in user, and the signed-in app. */
final class TasksFixture {
    static final String FORM_XML = read("task-form.xml");
    /** The same form with the comment required. */
    static final String COMMENT_REQUIRED_XML = FORM_XML.replace("<d2p1:DataType>String</d2p1:DataType>",
            "<d2p1:DataType>String</d2p1:DataType><d2p1:IsRequired>true</d2p1:IsRequired>");

    final StandInServer server;
    final AppHost host = new AppHost();
    final Application app = ApplicationProvider.getApplicationContext();

    TasksFixture() throws IOException {
        server = StandInServer.start(0);
        AppHost.setOnline(true);
    }

    /** A classic task for the signed-in user with the form's two outcomes, from "Bob Boss", due tomorrow. */
    Store.Task addTask(String id, String name, String workflow) {
        return addTask(id, name, workflow, Store.Schema.CLASSIC, FORM_XML);
    }

    Store.Task addTask(String id, String name, String workflow, Store.Schema schema, String definition) {
        Store.Task t = server.store().addTask(id, name, SignedIn.USER, schema, definition, "Approve", "Reject");
        t.workflow = workflow;
        t.initiator = "Bob Boss";
        t.description = name + " for the team";
        t.due = Instant.now().plus(1, ChronoUnit.DAYS);
        server.store().touch(t);
        return t;
    }

    SignedIn signIn() {
        return SignedIn.corporate(host, server);
    }

    /** Waits on the Tasks page (the main shell's launch page) for the task's row. */
    Activity openTasks(String taskName) {
        return host.waitUntil("the row of " + taskName, () -> host.has(taskName));
    }

    /** The signed-in profile's one account as the app stores it now. */
    Account account() {
        IAccountSettingRepository accounts = SignedIn.app().accountSettingRepository();
        accounts.clearCachedAccountSettings();
        return accounts.get().get(0);
    }

    /**
     * Turns push notifications on for SharePoint accounts with the stand-in as the push service, as an
     * administrator would: a config file applied through the app's over-the-air config path.
     */
    void applyPushConfig() throws IOException {
        JsonObject config;
        try (InputStream in = app.getAssets().open("config/_nmConfig.json")) {
            config = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject push = config.getAsJsonObject("pushNotifications");
        push.addProperty("enabled", true);
        push.addProperty("sharepointRegisterAccountType", true);
        push.addProperty("registrationUrl", server.baseUrl() + "push/registrations/");
        push.addProperty("testPushUrl", server.baseUrl() + "push/test/");
        File file = new File(app.getExternalCacheDir(), "push.nintexmobileconfig");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file))) {
            zip.putNextEntry(new ZipEntry("_nmConfig.json"));
            zip.write(config.toString().getBytes(StandardCharsets.UTF_8));
        }
        SignedIn.app().configService().handleOTAConfigs(Uri.fromFile(file), "file");
    }

    /** Hands a data message to the app's messaging service, as Firebase Cloud Messaging would. */
    void deliverPush(Map<String, String> data) {
        Intent message = new Intent("com.google.firebase.MESSAGING_EVENT");
        message.putExtra("from", "stand-in-sender");
        for (Map.Entry<String, String> e : data.entrySet()) message.putExtra(e.getKey(), e.getValue());
        Robolectric.buildService(PushNotificationMessageService.class, message).create().startCommand(0, 1);
    }

    /** The notifications the app has posted, newest last. */
    List<Notification> notifications() {
        return Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
    }

    void stop() {
        server.stop();
    }

    private static String read(String name) {
        try (InputStream in = TasksFixture.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
