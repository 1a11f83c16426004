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
        f = new FormsFixture().signIn();
    }

    @After
    public void tearDown() {
        if (f != null) f.stop();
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

        List<String> rows = rows(vm.getItems(Enums.FormGroupOption.FormName));
        assertEquals(FormsFixture.RESPONSIVE_NAME, rows.get(1));
        assertTrue(rows.get(0).startsWith("#"));
        FormsPageViewModel fresh = f.viewModels().formsPageViewModel();
        fresh.refresh(false);
        for (Form x : fresh.getItems()) assertEquals(x.name, x.name.equals(FormsFixture.RESPONSIVE_NAME), x.favourite);
    }

    private static List<String> names(List<Form> forms) {
        List<String> out = new ArrayList<>();
        if (forms != null) for (Form x : forms) out.add(x.name);
        return out;
    }

    private static List<String> rows(List<Object> rows) {
        List<String> out = new ArrayList<>();
        if (rows != null) for (Object r : rows) out.add(r instanceof ItemGroup ? "#" + ((ItemGroup) r).groupName : ((Form) r).name);
        return out;
    }
}
