/*
 * Drives the forms list as a signed-in user would, against the local server that a fresh
 * FormsFixture starts and seeds in setUp. Each test first waits for the seeded classic form to
 * appear, then changes the server's Store and starts one refresh path: pull to refresh, the
 * download worker, the hidden-tab download or the definitions queue. It then polls a forms view
 * model until the change shows. The helpers names and rows flatten view-model lists into strings,
 * so grouped rows compare as plain lists with group headers marked by a leading '#'.
 */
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

/** The forms list jobs (30, 31, 42, 43, 44) as a signed-in user does them, against the stand-in server. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormsListJobsTest {
    private FormsFixture f;

    @Before
    public void setUp() throws Exception {
        // signIn ends by tapping the drawer's Forms row, so every test here starts on the Forms
        // tab.
        f = new FormsFixture().signIn();
    }

    @After
    public void tearDown() {
        // f stays null when the fixture's constructor or signIn throws; stop shuts the server and
        // ends the app process so the next test starts from nothing.
        if (f != null) f.stop();
    }

    /** Job 30: the forms' names stand out from their rows; a pull to refresh merges the server's changes; the list groups by category and name, and search narrows it. */
    @Test
    public void formsListRefreshesGroupsAndSearches() {
        AppHost host = f.host;
        host.waitUntil("forms listed", () -> host.has(FormsFixture.CLASSIC_NAME));
        // 4.5 is the WCAG AA minimum contrast ratio for normal-size text.
        assertTrue(host.contrast(FormsFixture.CLASSIC_NAME) >= 4.5);
        // The new form shares the Finance category with the classic one, so category grouping must
        // put two rows under one header.
        f.server.store().addForm("travel", "Travel request", Store.Schema.CLASSIC, FormsFixture.classicXml("Travel request")).category = "Finance";
        // Removing the responsive form checks that a refresh also drops forms the server no longer
        // lists.
        f.server.store().removeForm(FormsFixture.RESPONSIVE_ID);

        host.pullToRefresh(R.id.SwipeRefresh_FormsGotData);
        FormsPageViewModel vm = f.formsPage().getCurrentViewModel();
        // The refresh finishes later, so the list is polled; settle then lets the rest of the
        // merge land before the removal is asserted.
        host.waitUntil("refreshed list", () -> names(vm.getItems()).contains("Travel request"));
        host.settle();
        assertFalse(names(vm.getItems()).contains(FormsFixture.RESPONSIVE_NAME));
        // By category both Finance forms sit under one upper-cased header and the Field header
        // goes with the removed form; by name each first letter gets a header, E for Expense claim
        // and T for Travel request.
        assertEquals(Arrays.asList("#FINANCE", FormsFixture.CLASSIC_NAME, "Travel request"), rows(vm.getItems(Enums.FormGroupOption.Category)));
        assertEquals(Arrays.asList("#E", FormsFixture.CLASSIC_NAME, "#T", "Travel request"), rows(vm.getItems(Enums.FormGroupOption.FormName)));

        // Only Travel request contains "request", so just the T header and that row should remain;
        // the result is polled rather than read at once.
        vm.filterItems("request");
        host.waitUntil("search applied", () -> rows(vm.getItems(Enums.FormGroupOption.FormName)).equals(Arrays.asList("#T", "Travel request")));
    }
    /** Job 31: starring a form stores it as a favourite and puts it in the Favourites group at the top. */
    @Test
    public void favouriteFormIsStoredAndGroupedFirst() {
        AppHost host = f.host;
        host.waitUntil("forms listed", () -> host.has(FormsFixture.CLASSIC_NAME));
        FormsPageViewModel vm = f.formsPage().getCurrentViewModel();
        Form form = null;
        for (Form x : vm.getItems()) if (x.name.equals(FormsFixture.RESPONSIVE_NAME)) form = x;
        vm.setAsFavourite(form, true);
        host.settle();

        // Row 0 is the favourites header and row 1 the starred form; the header's name is not
        // fixed in this test, so only its '#' prefix is checked.
        List<String> rows = rows(vm.getItems(Enums.FormGroupOption.FormName));
        assertEquals(FormsFixture.RESPONSIVE_NAME, rows.get(1));
        assertTrue(rows.get(0).startsWith("#"));
        // A separate view model reloaded with refresh(false) shows the star was stored, not only
        // held by the first view model; each form's favourite flag must be true exactly for the
        // responsive form.
        FormsPageViewModel fresh = f.viewModels().formsPageViewModel();
        fresh.refresh(false);
        for (Form x : fresh.getItems()) assertEquals(x.name, x.name.equals(FormsFixture.RESPONSIVE_NAME), x.favourite);
    }

    /**
     * A null list gives an empty result, which the polling lambdas rely on before the view model
     * has loaded any items.
     */
    private static List<String> names(List<Form> forms) {
        List<String> out = new ArrayList<>();
        if (forms != null) for (Form x : forms) out.add(x.name);
        return out;
    }

    /**
     * A row that is not an ItemGroup is cast to Form, so any other row type would throw
     * ClassCastException.
     */
    private static List<String> rows(List<Object> rows) {
        List<String> out = new ArrayList<>();
        if (rows != null) for (Object r : rows) out.add(r instanceof ItemGroup ? "#" + ((ItemGroup) r).groupName : ((Form) r).name);
        return out;
    }
    /** Job 42: the periodic form download, created by the app's worker factory and run as WorkManager would, fetches new forms. */
    @Test
    public void formDownloadWorkerFetchesNewForms() throws Exception {
        f.host.waitUntil("forms listed", () -> f.host.has(FormsFixture.CLASSIC_NAME));
        f.server.store().addForm("travel", "Travel request", Store.Schema.CLASSIC, FormsFixture.classicXml("Travel request"));
        Application app = ApplicationProvider.getApplicationContext();
        // The factory comes from the app's own WorkManager configuration, so the worker is built
        // as WorkManager would build it; createWorkerWithDefaultFallback falls back to reflection
        // only if that factory returns null.
        WorkerFactory factory = ((Configuration.Provider) app).getWorkManagerConfiguration().getWorkerFactory();
        // Hand-made parameters: a random id, empty input, the tag FormDownloadWork, attempt 0,
        // generation 0 and a single-thread executor; the nulls fill the task executor and the
        // progress and foreground updaters, which this test does not supply.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.singletonList("FormDownloadWork"),
                new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(), EmptyCoroutineContext.INSTANCE,
                null, factory, null, null);
        Worker worker = (Worker) factory.createWorkerWithDefaultFallback(app, FormDownloadWorker.class.getName(), params);

        assertTrue(worker instanceof FormDownloadWorker);
        // doWork runs synchronously on the test thread, so the worker's result can be checked at
        // once.
        assertEquals(ListenableWorker.Result.success(), worker.doWork());
        FormsPageViewModel vm = f.viewModels().formsPageViewModel();
        // updateDataSource re-reads stored forms on each poll, so the check sees forms stored
        // after the worker returned.
        f.host.waitUntil("new form stored", () -> { vm.updateDataSource(); return names(vm.getItems()).contains("Travel request"); });
    }
    /** Job 43: a branded build whose config hides the Forms tab still downloads the forms. */
    @Test
    public void brandedBuildWithoutFormsTabDownloadsForms() {
        f.host.waitUntil("forms listed", () -> f.host.has(FormsFixture.CLASSIC_NAME));
        Config config = SignedIn.app().configService().getConfig();
        // Setting appStudioConfigVersion and removing the Forms node make the config look like a
        // branded build, and refreshNavigationNodes makes the app pick up the hidden tab.
        config.appStudioConfigVersion = 1;
        config.navigation.removeIf(n -> n.nodeType == Enums.NavigationNodeType.Forms);
        SignedIn.app().navigationService().refreshNavigationNodes();
        f.server.store().addForm("travel", "Travel request", Store.Schema.CLASSIC, FormsFixture.classicXml("Travel request"));

        SignedIn.app().formService().downloadFormsForAppStudioWhenFormsTabIsHidden();
        FormsPageViewModel vm = f.viewModels().formsPageViewModel();
        f.host.waitUntil("new form stored", () -> { vm.updateDataSource(); return names(vm.getItems()).contains("Travel request"); });
    }
    /** Job 44: queued definition downloads wait while offline, then run; a form the server no longer has is dropped. */
    @Test
    public void definitionQueueWaitsOfflineAndDropsGoneForms() {
        f.host.waitUntil("forms listed", () -> f.host.has(FormsFixture.CLASSIC_NAME));
        f.server.store().addForm("travel", "Travel request", Store.Schema.CLASSIC, FormsFixture.classicXml("Travel request"));
        f.server.store().addForm("leave", "Leave request", Store.Schema.CLASSIC, FormsFixture.classicXml("Leave request"));
        FormsPageViewModel vm = f.viewModels().formsPageViewModel();
        // refresh(true) lists the two new forms and queues their definition downloads; going
        // offline right after keeps those items waiting in the queue.
        vm.refresh(true);
        AppHost.setOnline(false);
        // The first stored account is used; the fixture signs in with a single account.
        int account = SignedIn.app().accountSettingRepository().get().get(0).accountId;
        IQueueRepository queue = SignedIn.app().queueRepository();
        f.host.waitUntil("definitions queued", () -> queue.itemsInQueueTable(account, Enums.QueueServiceType.FormsDefinitions) > 0);

        // The leave form is removed while its download is still queued, so when the queue runs the
        // server no longer has it.
        f.server.store().removeForm("leave");
        AppHost.setOnline(true);
        queue.startAllQueueProcessing();
        // Draining to zero also means the leave form's item was dropped rather than kept for a
        // retry.
        f.host.waitUntil("queue drained", () -> queue.itemsInQueueTable(account, Enums.QueueServiceType.FormsDefinitions) == 0);
        vm.updateDataSource();
        assertTrue(names(vm.getItems()).contains("Travel request"));
        assertFalse(names(vm.getItems()).contains("Leave request"));
    }
}
