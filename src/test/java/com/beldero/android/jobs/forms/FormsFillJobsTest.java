package com.beldero.android.jobs.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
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
import com.beldero.android.host.DeviceWebView;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.view.FormDetailsViewPage;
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
    /** Job 33: a responsive form opens in the runtime page; Save from the menu leaves the named draft, Submit sends the runtime's data to the server. */
    @Test
    @org.robolectric.annotation.Config(shadows = DeviceWebView.class)
    public void responsiveFormIsSavedAndSubmittedFromTheMenu() {
        AppHost host = f.host;
        host.waitUntil("forms listed", () -> host.has(FormsFixture.RESPONSIVE_NAME));
        host.tapText(FormsFixture.RESPONSIVE_NAME);
        host.waitUntil("form shown", () -> FormsFixture.RESPONSIVE_NAME.equals(DeviceWebView.text(host.current(), "title")));
        String runtimeData = "{\"formData\":{}}"; // what the stand-in runtime holds for a new form
        f.saveAs("Roof check");
        assertEquals("Roof check", f.drafts().get(0).name);
        assertEquals(runtimeData, f.drafts().get(0).draftJson);
        f.submit();
        host.waitUntil("submission stored", () -> !f.server.store().submissions().isEmpty());
        Store.Submission s = f.server.store().submissions().get(0);
        assertEquals(FormsFixture.RESPONSIVE_ID, s.itemId);
        assertEquals(runtimeData, s.formData);
    }
    /** Job 63: a file picked in the chooser that the responsive form's file box opens reaches the form, and the page is not left busy. */
    @Test
    @org.robolectric.annotation.Config(shadows = DeviceWebView.class)
    public void fileChosenForTheResponsiveFormLeavesThePageUsable() {
        AppHost host = f.host;
        host.waitUntil("forms listed", () -> host.has(FormsFixture.RESPONSIVE_NAME));
        host.tapText(FormsFixture.RESPONSIVE_NAME);
        host.waitUntil("form shown", () -> FormsFixture.RESPONSIVE_NAME.equals(DeviceWebView.text(host.current(), "title")));
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WebView web = AppHost.first(host.current().getWindow().getDecorView(), WebView.class);
        Uri[][] chosen = {null};
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, uris -> chosen[0] = uris, null);
        host.follow();
        Uri file = Uri.parse("content://media/external/file/7");
        host.answer(Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, chosen[0][0]);
        assertEquals(View.INVISIBLE, host.current().findViewById(R.id.view_form_view_progress_bar).getVisibility());
    }
    /** Job 35: saving names the draft and keeps the values; leaving the app saves the form automatically. */
    @Test
    public void draftIsSavedRenamedAndAutoSaved() {
        f.openClassicAndType("12");
        f.saveAs("Trip to Oslo");
        List<CachedFormInstance> drafts = f.drafts();
        assertEquals(1, drafts.size());
        assertEquals("Trip to Oslo", drafts.get(0).name);
        assertTrue(drafts.get(0).draftJson, drafts.get(0).draftJson.contains("12"));

        f.amountBox().setText("13");
        f.host.background();
        assertTrue(f.drafts().get(0).draftJson.contains("13"));
    }
    /** Licence: an expired trial build refuses to submit, so nothing reaches the server or the outbox. */
    @Test
    public void expiredTrialRefusesSubmit() {
        AppConfig config = SignedIn.app().configService().getConfig().appConfig;
        config.subscriptionType = Enums.AppSubscriptionType.Trial;
        config.appLicenseExpiry = new Date(System.currentTimeMillis() - 86400000L);
        f.openClassicAndType("7");
        f.host.chooseMenuItem(R.id.action_submit_form);
        f.host.settle();
        assertTrue(f.server.store().submissions().isEmpty());
        assertTrue(f.outbox().isEmpty());
    }
    /** Job 41: the form details page refreshes the definition of an open form and keeps its values. */
    @Test
    public void formDetailsRefreshTheDefinition() {
        f.openClassicAndType("3");
        f.server.store().addForm(FormsFixture.CLASSIC_ID, FormsFixture.CLASSIC_NAME, Store.Schema.CLASSIC,
                FormsFixture.classicXml(FormsFixture.CLASSIC_NAME).replace("<d2p1:Text>Amount<", "<d2p1:Text>Amount in EUR<"));
        f.host.chooseMenuItem(R.id.action_metadata_form);
        f.host.waitUntil("form details", () -> f.host.current() instanceof FormDetailsViewPage);
        f.host.tap(R.id.view_forms_detail_view_update_form_button);
        f.host.waitUntil("definition refreshed", () -> f.host.has("The form has been updated."));
        CachedFormInstance instance = SignedIn.app().databaseStorageHelper().getInstance(f.drafts().get(0).id);
        assertTrue(instance.json, instance.json.contains("Amount in EUR"));
        assertTrue(instance.draftJson, instance.draftJson.contains("3"));
    }
}
