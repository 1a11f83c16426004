package com.beldero.android.jobs.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Notification;

import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.beldero.android.R;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.model.BindableBase;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.view.TaskDetailsViewPage;
import com.beldero.android.ui.view.TaskViewPageClassic;
import com.beldero.android.viewmodel.TasksPageViewModel;
import com.beldero.android.workers.TaskDownloadWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.beldero.android.host.HostRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.beans.PropertyChangeSupport;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

import kotlin.coroutines.EmptyCoroutineContext;

/** Jobs 45, 48, 49 and 50: the tasks list, a task's details, the download of its attachments and the periodic task download. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TasksJobsTest {
    private TasksFixture f;

    @Before
    public void setUp() throws Exception {
        f = new TasksFixture();
        f.addTask("t1", "Approve expenses", "Expenses");
    }

    @After
    public void tearDown() {
        f.stop();
    }

    /** Job 45: the Tasks page lists the server's tasks for the signed-in user, grouped by created date, their names standing out from the rows. */
    @Test
    public void tasksPageListsTheServersTasks() throws Exception {
        f.signIn();
        Activity screen = f.openTasks("Approve expenses");
        AppHost.capture(screen, "tasks-list");
        assertTrue(f.host.contrast("Approve expenses") >= 4.5);
        assertTrue(f.host.has(f.app.getString(R.string.TaskGroupToday)));
        assertTrue(AppHost.texts(f.host.screen()).stream().anyMatch(t -> t.endsWith(" - Bob Boss")));
    }

    /** Job 45: leaving the Tasks page and coming back leaves one task-count listener of the page on the app's master, not one per visit. */
    @Test
    public void tasksPageKeepsOneCountListener() throws Exception {
        f.signIn();
        f.openTasks("Approve expenses");
        int listeners = taskCountListeners();
        for (String tab : new String[] {"Drafts", "Tasks"}) {
            f.host.openDrawer();
            f.host.tapText(tab);
            f.host.settle();
        }
        f.openTasks("Approve expenses");
        assertEquals(listeners, taskCountListeners());
    }

    private static int taskCountListeners() throws ReflectiveOperationException {
        Field support = BindableBase.class.getDeclaredField("propertyChangeSupport");
        support.setAccessible(true);
        return ((PropertyChangeSupport) support.get(AppHost.singleton(IApplicationMaster.class))).getPropertyChangeListeners("taskCount").length;
    }

    /** Job 48: the task's menu shows its details. */
    @Test
    public void taskDetailsShowTheTasksMetadata() {
        openTask();
        f.host.chooseMenuItem(R.id.action_metadata_task);
        f.host.waitUntil("the details page", () -> f.host.current() instanceof TaskDetailsViewPage);
        assertTrue(f.host.has("Bob Boss"));
        assertTrue(f.host.has("Expenses"));
    }

    /** Job 48: the details page, recreated from its intent as the system does after rotation, opens without its single-use parameters. */
    @Test
    public void taskDetailsPageSurvivesRecreation() {
        openTask();
        f.host.chooseMenuItem(R.id.action_metadata_task);
        f.host.waitUntil("the details page", () -> f.host.current() instanceof TaskDetailsViewPage);
        Robolectric.buildActivity(TaskDetailsViewPage.class, f.host.current().getIntent()).setup();
    }

    /** Job 49: with automatic downloads on, a task's attachment is downloaded into the task's folder. */
    @Test
    public void taskAttachmentIsDownloadedAutomatically() throws Exception {
        byte[] notes = "meeting notes".getBytes(StandardCharsets.UTF_8);
        f.server.store().addTaskAttachment("t1", "notes.txt", notes, true);
        f.signIn();
        IProfileRepository profiles = AppHost.component(IProfileRepository.class);
        Profile profile = profiles.get();
        profile.autoDownloadOption = Enums.TaskAttachmentsAutoDownloadOption.Always;
        profiles.save(profile);
        f.openTasks("Approve expenses");
        f.host.waitUntil("the attachment file", () -> find(f.app.getFilesDir(), "notes.txt") != null);
        File file = find(f.app.getFilesDir(), "notes.txt");
        assertTrue(file.getPath(), file.getPath().contains("/Tasks/"));
        assertEquals("meeting notes", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    /**
     * Job 50: the periodic task download, created by the app's worker factory and run as WorkManager would while the
     * app is in the background, stores the new task and posts the new-task notification; once the server refuses the
     * account's credentials it posts the authorization notification instead.
     */
    @Test
    public void taskDownloadWorkerStoresNewTasksAndNotifies() throws Exception {
        f.signIn();
        f.openTasks("Approve expenses");
        f.host.background();
        f.addTask("t2", "Book travel", "Travel");
        assertEquals(ListenableWorker.Result.success(), taskWorker().doWork());
        f.host.waitUntil("the notification", () -> !f.notifications().isEmpty());
        assertEquals(f.app.getString(R.string.TasksAutoRefreshToastTitle), f.notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        TasksPageViewModel vm = AppHost.component(TasksPageViewModel.class);
        f.host.waitUntil("the new task stored", () -> { vm.updateDataSource(); return vm.getItems().stream().anyMatch(t -> t.name.equals("Book travel")); });

        f.server.store().user(SignedIn.USER).password = "changed";
        assertEquals(ListenableWorker.Result.success(), taskWorker().doWork());
        String refused = f.app.getString(R.string.AccountAuthorizationError);
        f.host.waitUntil("the authorization notification",
                () -> f.notifications().stream().anyMatch(x -> refused.equals(x.extras.getString(Notification.EXTRA_TEXT))));
    }

    private Worker taskWorker() {
        WorkerFactory factory = ((Configuration.Provider) f.app).getWorkManagerConfiguration().getWorkerFactory();
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.singletonList("TaskDownloadWork"),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), EmptyCoroutineContext.INSTANCE,
                null, factory, null, null);
        return (Worker) factory.createWorkerWithDefaultFallback(f.app, TaskDownloadWorker.class.getName(), params);
    }

    private void openTask() {
        f.signIn();
        f.openTasks("Approve expenses");
        f.host.tapText("Approve expenses");
        f.host.waitUntil("the task page", () -> f.host.current() instanceof TaskViewPageClassic);
    }

    private static File find(File dir, String name) {
        try (Stream<java.nio.file.Path> files = Files.walk(dir.toPath())) {
            return files.map(java.nio.file.Path::toFile).filter(x -> x.isFile() && x.getName().equals(name)).findFirst().orElse(null);
        } catch (Exception e) {
            return null;
        }
    }
}
