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

/** Opening, filling, saving and submitting forms (jobs 32 to 36, 41, the trial gate) as a signed-in user does, against the stand-in server. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormsFillJobsTest {
    private FormsFixture f;

    @Before
    public void setUp() throws Exception {
        f = new FormsFixture().signIn();
    }

    @After
    public void tearDown() {
        if (f != null) f.stop();
    }

    /** Jobs 32, 34, 36: a classic form opens in the native renderer, takes input and is submitted; the server stores it. */
    @Test
    public void classicFormIsFilledAndSubmitted() {
        f.openClassicAndType("42.50");
        f.submit();
        f.host.waitUntil("submission stored", () -> !f.server.store().submissions().isEmpty());
        Store.Submission s = f.server.store().submissions().get(0);
        assertEquals(FormsFixture.CLASSIC_ID, s.itemId);
        assertTrue(s.formData, s.formData.contains("42.50"));
    }
}
