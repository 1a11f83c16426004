package com.beldero.android.jobs.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;

import com.beldero.android.core.contract.IPushNotificationHelper;
import com.beldero.android.core.model.Enums.PushNotificationSyncType;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.push.TestPushResult;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.host.AppHost;
import com.beldero.android.ui.view.TaskViewPageClassic;
import com.beldero.android.viewmodel.AccountSettingsPageViewModel;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.beldero.android.host.HostRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import stubs.server.Store;

/** Jobs 51, 52 and 53: the new-task push, push registration and the test push, against the stand-in push service. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushJobsTest {
    private TasksFixture f;
    private IPushNotificationHelper push;

    @Before
    public void setUp() throws Exception {
        f = new TasksFixture();
        f.addTask("t1", "Approve expenses", "Expenses");
        f.signIn();
        // The push settings come from this config, so it must be applied before any sync.
        f.applyPushConfig();
        push = AppHost.component(IPushNotificationHelper.class);
    }

    @After
    public void tearDown() {
        f.stop();
    }

    /** Job 52: a full sync replaces the device's registration; partial and test syncs register the account again. */
    @Test
    public void deviceRegistersTheAccountForPush() throws Exception {
        String first = sync(PushNotificationSyncType.Full);
        List<Store.PushRegistration> registrations = f.server.store().pushRegistrations();
        assertEquals(1, registrations.size());
        // The registration's handle must be this device's Firebase messaging token.
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), registrations.get(0).handle);
        assertEquals("SharePoint", registrations.get(0).tenantType);
        assertEquals(f.server.store().tenantId, f.account().tenantId);

        // A second full sync deletes the old registration and creates one with a new id.
        assertNotEquals("the full sync's DELETE drops the old registration", first, sync(PushNotificationSyncType.Full));
        String current = f.account().pushRegistrationId;
        // Partial and test syncs keep the id that the last full sync produced.
        assertEquals(current, sync(PushNotificationSyncType.Partial));
        assertEquals(current, sync(PushNotificationSyncType.Test));
    }

    /** Job 53: a test push is answered by the service's diagnostics message, which the app matches by correlation id. */
    @Test
    public void testPushIsConfirmedByTheDiagnosticsReply() throws Exception {
        sync(PushNotificationSyncType.Full);
        AccountSettingsPageViewModel settings = AppHost.component(AccountSettingsPageViewModel.class);
        settings.selectedAccount = f.account();
        AtomicReference<TestPushResult> result = new AtomicReference<>();
        // testPush blocks until the diagnostics reply arrives. It runs on its own thread so this
        // thread can hand that reply to the app.
        Thread sending = new Thread(() -> result.set(settings.testPush()));
        sending.start();
        f.host.waitUntil("the diagnostics message", () -> !f.server.store().pushOutbox().isEmpty());
        Store.PushMessage reply = f.server.store().pushOutbox().get(0);
        assertEquals("Diagnostics", reply.data.get("belderoPush"));
        // Delivering the message lets the app match its correlation id and complete the waiting
        // testPush.
        f.deliverPush(reply.data);
        f.host.waitUntil("the test push result", () -> !sending.isAlive());
        // The result's message becomes the assertion text when the push fails.
        assertTrue(result.get().message, result.get().successful);
        assertEquals(reply.data.get("correlationId"), result.get().correlationId);
    }

    /** Job 51: a "new task" push (as the push service hands it over) fetches the task and posts a notification; tapping it opens the task. */
    @Test
    public void newTaskPushOpensTheTask() throws Exception {
        sync(PushNotificationSyncType.Full);
        // Task t2 exists only on the server, so the app must fetch it when the push arrives.
        f.addTask("t2", "Book travel", "Travel");
        Map<String, String> data = new LinkedHashMap<>();
        data.put("belderoPush", "NewTask");
        data.put("taskId", "t2");
        // The tenant id is taken from the account, so it matches the one the app registered.
        data.put("tenantId", f.account().tenantId);
        data.put("title", "Book travel");
        data.put("body", "Book travel for the team");
        f.deliverPush(data);
        f.host.waitUntil("the notification", () -> !f.notifications().isEmpty());
        Notification n = f.notifications().get(0);
        assertEquals("Book travel", n.extras.getString(Notification.EXTRA_TITLE));

        // Opening the notification fires its content intent, which should lead to the task page.
        f.host.openNotification(n);
        f.host.waitUntil("the task page", () -> f.host.current() instanceof TaskViewPageClassic && f.host.has("Book travel"));
        assertTrue(f.host.has("Please decide"));
    }

    /** Runs a sync as the app requests it and waits until it is done; returns the account's registration id. */
    private String sync(PushNotificationSyncType type) {
        push.syncDeviceToPushNotificationService(type);
        // An empty change signature is taken as the sign that the requested sync has finished.
        f.host.waitUntil(type + " sync", () -> StringExtensions.isNullOrEmpty(push.getChangeSignature()));
        Account account = f.account();
        // Every sync type must leave the account with a non-empty registration id.
        assertTrue(!StringExtensions.isNullOrEmpty(account.pushRegistrationId));
        return account.pushRegistrationId;
    }
}
