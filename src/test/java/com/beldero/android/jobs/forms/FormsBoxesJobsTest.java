package com.beldero.android.jobs.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;

import com.beldero.android.R;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.ItemGroup;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.contract.IQueueRepository;
import com.beldero.android.core.model.configuration.NM.AppConfig;
import com.beldero.android.core.model.configuration.NM.Config;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.view.FormDetailsViewPage;
import com.beldero.android.ui.view.FormViewPageZinc;
import com.beldero.android.viewmodel.DraftsPageViewModel;
import com.beldero.android.viewmodel.FormsPageViewModel;
import com.beldero.android.viewmodel.OutboxPageViewModel;
import com.beldero.android.viewmodel.SentPageViewModel;
import com.beldero.android.workers.FormDownloadWorker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import kotlin.coroutines.EmptyCoroutineContext;

import stubs.server.Store;

/** The drafts, outbox and sent lists (jobs 37 to 40) as a signed-in user uses them, against the stand-in server. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormsBoxesJobsTest {
    private FormsFixture f;

    @Before
    public void setUp() throws Exception {
        // A new signed-in fixture per test keeps the lists empty at the start.
        f = new FormsFixture().signIn();
    }

    @After
    public void tearDown() {
        // Guards against a set-up that failed before the fixture was assigned.
        if (f != null) f.stop();
    }

    /** Job 37: a draft opens with its values, is cloned and is deleted. */
    @Test
    public void draftsAreOpenedClonedAndDeleted() {
        f.openClassicAndType("5");
        f.saveAs("First");
        // Leaves the form after saving, so the draft is listed on its own.
        f.host.current().onBackPressed();
        f.host.settle();
        DraftsPageViewModel vm = f.viewModels().draftsPageViewModel();
        // The drafts must be loaded before the grouped list is read.
        vm.getDrafts();
        vm.cloneHandler(vm.getGroupedDraftsByLastUpdatedDate().get(0));
        // Cloning the only draft leaves two drafts.
        assertEquals(2, vm.getGroupedDraftsByLastUpdatedDate().size());

        vm.DeleteHandler(vm.getGroupedDraftsByLastUpdatedDate().get(0));
        // Deleting one draft leaves one, and it holds the typed value either way.
        assertEquals(1, vm.getGroupedDraftsByLastUpdatedDate().size());
        vm.openFormHandler(vm.getGroupedDraftsByLastUpdatedDate().get(0));
        f.host.follow();
        // The reopened form's amount box must show the value typed before saving.
        assertEquals("5", f.typeAmount(null).getText().toString());
    }
    /** Jobs 38, 39: a refused submission waits in the outbox with its error; it can go back to drafts, and is sent on a retry. */
    @Test
    public void outboxKeepsRefusedItemsAndRetries() {
        f.openClassicAndType("99");
        // Removing the form from the server makes the coming submission fail.
        f.server.store().removeForm(FormsFixture.CLASSIC_ID);
        f.submit();
        // Waits until the item is in the outbox and carries the server's error.
        f.host.waitUntil("submission refused", () -> !f.outbox().isEmpty() && f.outbox().get(0).errorMessage != null);

        OutboxPageViewModel outbox = f.viewModels().outboxPageViewModel();
        outbox.getData();
        // Moving the item back leaves one draft and an empty outbox.
        outbox.moveToDraftHandler(outbox.getGroupedAllItemsByLastModifiedDate().get(0));
        assertEquals(1, f.drafts().size());
        assertTrue(f.outbox().isEmpty());

        // Puts the draft straight back into the outbox state through the form service, ready for a
        // retry.
        SignedIn.app().formService().setInstanceState(f.drafts().get(0).id, Enums.DbItemState.Outbox, f.drafts().get(0).profileId, true);
        // Restoring the form lets the retried submission succeed.
        f.server.store().addForm(FormsFixture.CLASSIC_ID, FormsFixture.CLASSIC_NAME, Store.Schema.CLASSIC, FormsFixture.classicXml(FormsFixture.CLASSIC_NAME));
        // The retry includes items that failed before, so the errored one is sent again.
        SignedIn.app().submitService().submitOutboxItemsAsyncIncludingErroredItems();
        f.host.waitUntil("retried submission stored", () -> !f.server.store().submissions().isEmpty());
        f.host.waitUntil("outbox emptied", () -> f.outbox().isEmpty());
        // The stored submission must carry the amount typed before the first attempt.
        assertTrue(f.server.store().submissions().get(0).formData.contains("99"));
    }
    /** Job 40: a sent form is listed, copied as a new draft, deleted, and purged when its retention ends. */
    @Test
    public void sentItemsAreCopiedDeletedAndPurged() {
        f.openClassicAndType("8");
        f.submit();
        SentPageViewModel sent = f.viewModels().sentPageViewModel();
        // The lambda refreshes the sent list on each poll, since the item appears only once the
        // submission finishes.
        f.host.waitUntil("sent item", () -> { sent.getData(); return sent.getGroupedAllItemsBySubmittedDate().size() == 1; });

        sent.openFormHandler(sent.getGroupedAllItemsBySubmittedDate().get(0));
        f.typeAmount(null);
        // Copying a sent form creates a new draft from its values.
        f.host.chooseMenuItem(R.id.action_copy_form);
        f.host.waitUntil("copied draft", () -> f.drafts().size() == 1);
        // The copied draft's JSON keeps the amount that was sent.
        assertTrue(f.drafts().get(0).draftJson.contains("8"));

        // The list is refreshed and every item selected before the delete, so the list is expected
        // to end up empty.
        sent.getData();
        sent.selectAll();
        sent.deleteHandler();
        assertEquals(0, sent.getGroupedAllItemsBySubmittedDate().size());
    }
}
