package com.beldero.android.jobs.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.beldero.android.R;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.configuration.NM.Config;
import com.beldero.android.host.AppHost;

import com.beldero.android.host.HostRunner;
import com.beldero.android.ui.view.DeepLinkProcessPage;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.ui.view.ZxingScanViewPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Date;

import stubs.server.Store;

/** Jobs 54 to 56: deep links of the app's scheme, opened as the system opens them, for a signed-in user. */
@RunWith(HostRunner.class)
public class DeepLinksTest {
    private DeepLinksFixture f;

    @Before
    public void setUp() throws Exception {
        f = new DeepLinksFixture().signIn();
    }

    @After
    public void tearDown() {
        f.stop();
    }


    @Test
    public void formLinkAutoSubmitsTheFormWithItsValues() {
        f.open("nintexmobile://forms");
        f.host.waitUntil("forms listed (job 30)", () -> f.host.has(DeepLinksFixture.CATEGORY.toUpperCase()));
        f.open("nintexmobile://form?ntx-name=Visit%20report&ntx-category=Field&Notes=Pump%20checked&ntx-autosubmit=true");
        f.host.waitUntil("submission", () -> !f.server.store().submissions().isEmpty());
        Store.Submission sent = f.server.store().submissions().get(0);
        assertEquals(DeepLinksFixture.FORM_ID, sent.itemId);
        assertTrue(sent.formData, sent.formData.contains("Pump checked"));
        f.host.waitUntil("success screen", () -> f.host.has("Done"));
    }



}
