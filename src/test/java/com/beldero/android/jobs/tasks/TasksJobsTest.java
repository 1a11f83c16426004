package com.beldero.android.jobs.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.beldero.android.R;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.host.AppHost;
import com.beldero.android.ui.view.TaskDetailsViewPage;
import com.beldero.android.ui.view.TaskViewPageClassic;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.beldero.android.host.HostRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.stream.Stream;

/** Jobs 45, 48 and 49: the tasks list, a task's details and the download of its attachments. */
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

    /** Job 45: the Tasks page lists the server's tasks for the signed-in user, grouped by created date. */
    @Test
    public void tasksPageListsTheServersTasks() throws Exception {
        f.signIn();
        Activity screen = f.openTasks("Approve expenses");
        AppHost.capture(screen, "tasks-list");
        assertTrue(f.host.has(f.app.getString(R.string.TaskGroupToday)));
        assertTrue(AppHost.texts(f.host.screen()).stream().anyMatch(t -> t.endsWith(" - Bob Boss")));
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
