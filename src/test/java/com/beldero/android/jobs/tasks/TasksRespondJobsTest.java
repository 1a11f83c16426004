package com.beldero.android.jobs.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.beldero.android.R;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.ui.control.SearchableSpinner;
import com.beldero.android.ui.common.HiltWrapper_BelderoBaseFragment_BelderoBaseFragmentEntryPoint;
import com.beldero.android.ui.view.TaskViewPageClassic;
import com.beldero.android.ui.view.TaskViewPageZinc;
import com.beldero.android.viewmodel.OutboxPageViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import dagger.hilt.android.EntryPointAccessors;
import stubs.server.Store;

/** Jobs 46 and 47: responding to a task from the list with a quick outcome, and opening a task in either renderer. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TasksRespondJobsTest {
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

    /**
     * Job 46: the row's action offers the task's outcomes; the one chosen is sent to the server. A task whose
     * form needs a comment is not sent this way: it waits in the outbox with the invalid-task message.
     */
    @Test
    public void quickOutcomeFromTheListRespondsToTheTask() {
        f.addTask("t2", "Sign contract", "Legal", Store.Schema.CLASSIC, TasksFixture.COMMENT_REQUIRED_XML);
        f.signIn();
        f.openTasks("Sign contract");
        chooseOutcome("Sign contract", "Approve");
        OutboxPageViewModel outbox = EntryPointAccessors.fromApplication(f.app, HiltWrapper_BelderoBaseFragment_BelderoBaseFragmentEntryPoint.class).outboxPageViewModel();
        String invalid = f.app.getString(R.string.InvalidTask_Message);
        f.host.waitUntil("the task in the outbox with the invalid-task message", () -> {
            outbox.getData();
            List<CachedFormInstance> waiting = outbox.getGroupedTasksByLastModifiedDate();
            return !waiting.isEmpty() && invalid.equals(waiting.get(0).errorMessage);
        });
        assertEquals("t2", outbox.getGroupedTasksByLastModifiedDate().get(0).formId);

        chooseOutcome("Approve expenses", "Reject");
        f.host.waitUntil("the response", () -> !f.server.store().submissions().isEmpty());
        List<Store.Submission> sent = f.server.store().submissions();
        assertEquals(1, sent.size());
        assertEquals("t1", sent.get(0).itemId);
        assertEquals("Reject", sent.get(0).outcome);
        assertTrue(f.server.store().task("t1").completed);
        assertFalse(f.server.store().task("t2").completed);
    }

    /**
     * Job 47: a classic task opens in the native renderer; the decision is chosen from its list and the task submitted
     * from its menu. Without its required comment the submit is refused with a message and nothing is sent.
     */
    @Test
    public void openedClassicTaskIsCompletedFromItsForm() {
        f.addTask("t2", "Sign contract", "Legal", Store.Schema.CLASSIC, TasksFixture.COMMENT_REQUIRED_XML);
        f.signIn();
        f.openTasks("Sign contract");
        f.host.tapText("Sign contract");
        f.host.waitUntil("the task's form", () -> f.host.current() instanceof TaskViewPageClassic && comment() != null);
        f.host.settle();
        f.host.touch(AppHost.first(f.host.screen(), SearchableSpinner.class));
        f.host.waitUntil("the outcome list", () -> f.host.has("Approve"));
        f.host.tapText("Approve");
        f.host.chooseMenuItem(R.id.action_submit_task);
        String refused = f.app.getString(R.string.InvalidTask_Message);
        f.host.waitUntil("the refusal", () -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(f.host.current() instanceof TaskViewPageClassic);
        assertTrue(f.server.store().submissions().isEmpty());

        comment().requestFocus();
        comment().setText("Checked by legal");
        f.host.waitUntil("the comment taken", () -> comment().getHint().length() == 0);
        f.host.chooseMenuItem(R.id.action_submit_task);
        f.host.waitUntil("the response", () -> !f.server.store().submissions().isEmpty());
        Store.Submission sent = f.server.store().submissions().get(0);
        assertEquals("t2", sent.itemId);
        assertEquals("Approve", sent.outcome);
        assertTrue(sent.formData, sent.formData.contains("Checked by legal"));
    }

    /** Job 47: a responsive task opens in the runtime WebView; what the runtime hands the bridge on submit responds to the task. */
    @Test
    public void openedRuntimeTaskIsCompletedFromTheRuntime() {
        f.addTask("t3", "Review budget", "Finance", Store.Schema.RESPONSIVE,
                "{\"id\":\"t3\",\"name\":\"Review budget\",\"controls\":[{\"id\":\"Decision\",\"type\":\"choice\"}]}");
        f.signIn();
        f.openTasks("Review budget");
        f.host.tapText("Review budget");
        f.host.waitUntil("the runtime page", () -> f.host.current() instanceof TaskViewPageZinc && AppHost.first(f.host.screen(), WebView.class) != null);
        f.host.postFromPage("Android", "postMessage", "{\"Action\":\"engineReady\"}");
        f.host.postFromPage("Android", "postMessage", "{\"Action\":\"submitForm\",\"Data\":\"{\\\"Decision\\\":\\\"Reject\\\"}\"}");
        f.host.waitUntil("the response", () -> !f.server.store().submissions().isEmpty());
        Store.Submission sent = f.server.store().submissions().get(0);
        assertEquals("t3", sent.itemId);
        assertEquals("Reject", sent.outcome);
    }

    private EditText comment() {
        return AppHost.first(f.host.current().getWindow().getDecorView(), EditText.class);
    }

    /** Taps the action button on the task's row and chooses the outcome in the list that opens. */
    private void chooseOutcome(String taskName, String outcome) {
        f.host.waitUntil("the row of " + taskName, () -> row(f.host.current().getWindow().getDecorView(), taskName) != null);
        AppHost.shown(row(f.host.current().getWindow().getDecorView(), taskName), R.id.template_task_listing_action_button).performClick();
        f.host.waitUntil("the outcomes", () -> AppHost.dialog() != null && f.host.has(outcome));
        f.host.tapText(outcome);
    }

    /** The shown row of a task list that names the task. */
    private static View row(View v, String taskName) {
        if (v.getVisibility() != View.VISIBLE || !(v instanceof ViewGroup)) return null;
        ViewGroup g = (ViewGroup) v;
        for (int i = 0; i < g.getChildCount(); i++) {
            View child = g.getChildAt(i);
            if (v instanceof RecyclerView && child.getVisibility() == View.VISIBLE && AppHost.texts(child).contains(taskName)
                    && AppHost.shown(child, R.id.template_task_listing_action_button) != null) return child;
            View found = row(child, taskName);
            if (found != null) return found;
        }
        return null;
    }
}
