/*
 * Opens the app's scheme links as the system does, for a user signed in through a fresh fixture,
 * and checks where each link lands. Form links are resolved by name and category or by id, with
 * field values and auto-submit taken from the query. Each form test first lists the forms and
 * waits for the category, so the form is known before the link names it. The remaining tests cover
 * refused credentials, returning to the app, an expired trial, a browse link opened directly, and
 * a scanned link.
 */
package com.beldero.android.jobs.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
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
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.view.DeepLinkProcessPage;
import com.beldero.android.ui.view.FormViewPageClassic;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.ui.view.SignIn;
import com.beldero.android.ui.view.ZxingScanViewPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Date;
import java.util.Locale;

import stubs.server.Store;

/** Jobs 54 to 56: deep links of the app's scheme, opened as the system opens them, for a signed-in user. */
@RunWith(HostRunner.class)
public class DeepLinksTest {
    /**
     * Rebuilt and signed in before each test; its server is stopped afterwards.
     */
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
    public void navigationNodeLinkOpensTheConfiguredNode() {
        // The fixture's open settles and returns the activity that ends up in front.
        Activity main = f.open("nintexmobile://photos");
        assertEquals(MainPage.class, main.getClass());
        assertEquals("Photos", ((MainPage) main).selectedNavigationNode.name);
    }

    @Test
    public void formLinkRefusedByTheServerLeadsToSignIn() {
        // Changing the user's password on the server makes the app's stored credentials fail when
        // the link fetches the form.
        f.server.store().user(SignedIn.USER).password = "changed";
        f.open("nintexmobile://form?ntx-name=Visit%20report&ntx-category=Field");
        f.host.waitUntil("the sign-in page", () -> f.host.current() instanceof SignIn);
    }

    @Test
    public void formLinkAutoSubmitsTheFormWithItsValues() {
        f.open("nintexmobile://forms");
        // The forms list shows categories in capitals, so the wait looks for the upper-cased
        // category.
        f.host.waitUntil("forms listed (job 30)", () -> f.host.has(DeepLinksFixture.CATEGORY.toUpperCase()));
        // Notes=Pump%20checked fills the field whose data field is Notes, and ntx-autosubmit
        // submits the form without a tap.
        f.open("nintexmobile://form?ntx-name=Visit%20report&ntx-category=Field&Notes=Pump%20checked&ntx-autosubmit=true");
        f.host.waitUntil("submission", () -> !f.server.store().submissions().isEmpty());
        Store.Submission sent = f.server.store().submissions().get(0);
        // The submission is recorded against the form's id, although the link named the form by
        // name and category.
        assertEquals(DeepLinksFixture.FORM_ID, sent.itemId);
        assertTrue(sent.formData, sent.formData.contains("Pump checked"));
        f.host.waitUntil("success screen", () -> f.host.has("Done"));
    }

    @Test
    public void formLinkReadsATimeWithSevenFractionDigits() {
        String id = "6d0f3a10-0000-4000-8000-000000000003";
        // Adds a second form whose only control is a date-and-time field named Visited, under its
        // own category.
        f.server.store().addForm("visit-log", "Visit log", Store.Schema.CLASSIC, "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<Form xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:d2p1=\"urn:controls\"><Id>visit-log</Id><Name>Visit log</Name><Category>Log</Category><Version>1</Version>"
                + "<FormControls><d2p1:FormControlProperties i:type=\"d2p1:DateTimeFormControlProperties\"><d2p1:UniqueId>" + id + "</d2p1:UniqueId>"
                + "<d2p1:FormControlTypeUniqueId>C0A89C70-0781-4BD4-8623-F73675005E03</d2p1:FormControlTypeUniqueId><d2p1:Name>Visited</d2p1:Name><d2p1:DisplayName>Visited</d2p1:DisplayName>"
                + "<d2p1:DataField>Visited</d2p1:DataField><d2p1:IsVisible>true</d2p1:IsVisible><d2p1:DateOnly>false</d2p1:DateOnly></d2p1:FormControlProperties></FormControls>"
                + "<FormLayouts><FormLayout><DeviceName>AndroidPhone</DeviceName><IsMobileAppLayout>true</IsMobileAppLayout><Width>320</Width><Height>200</Height><FormControlLayouts>"
                + "<FormControlLayout><FormControlUniqueId>" + id + "</FormControlUniqueId><Left>10</Left><Top>10</Top><Width>300</Width><Height>30</Height><ZIndex>1</ZIndex></FormControlLayout>"
                + "</FormControlLayouts></FormLayout></FormLayouts></Form>").category = "Log";
        f.open("nintexmobile://forms");
        f.host.waitUntil("forms listed (job 30)", () -> f.host.has("LOG"));
        // The time has seven fraction digits and an encoded "+0000" offset, and it must still be
        // parsed.
        f.open("nintexmobile://form?ntx-name=Visit%20log&ntx-category=Log&Visited=2024-05-06T10:15:42.5000000%2B0000&ntx-autosubmit=true");
        f.host.waitUntil("submission", () -> !f.server.store().submissions().isEmpty());
        String sent = f.server.store().submissions().get(0).formData;
        // The expected text is the same instant formatted to whole seconds in the default time
        // zone, so the half second is not part of the match.
        assertTrue(sent, sent.contains(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).format(Date.from(Instant.parse("2024-05-06T10:15:42Z")))));
    }

    @Test
    public void leavingItemsOpenedByLinksWithoutReturnAddressReturnsToTheApp() {
        f.open("nintexmobile://forms");
        f.host.waitUntil("forms listed (job 30)", () -> f.host.has(DeepLinksFixture.CATEGORY.toUpperCase()));
        f.open("nintexmobile://form?ntx-name=Visit%20report&ntx-category=Field");
        f.host.waitUntil("form shown", () -> f.host.current() instanceof FormViewPageClassic && f.host.has("Notes"));
        // the form page cleared the task, so only the app's home link brings the main page back
        f.host.back();
        // Back from the form page lands on the main page, which the assertion checks.
        Activity home = f.host.settle();
        assertEquals(MainPage.class, home.getClass());
        f.open("nintexmobile://form?ntx-name=Visit%20report&ntx-category=Field&ntx-autosubmit=true");
        f.host.waitUntil("success screen", () -> f.host.has("Done"));
        // The button on the link page's success screen is the app's home link.
        f.host.tap(R.id.view_deep_link_process_button);
        Activity after = f.host.settle();
        assertEquals(MainPage.class, after.getClass());
        // The main page must be a new instance, not the one shown before the link.
        assertNotSame("the home link opened the main page anew", home, after);
    }

    @Test
    public void expiredTrialRefusesTheLink() {
        Config config = f.app().configService().getConfig();
        config.appConfig.subscriptionType = Enums.AppSubscriptionType.Trial;
        // The expiry is set one day ago (86,400,000 ms), so the trial has lapsed when the link is
        // opened.
        config.appConfig.appLicenseExpiry = new Date(System.currentTimeMillis() - 86_400_000L);
        Activity page = f.open("nintexmobile://form?ntx-id=" + DeepLinksFixture.FORM_ID + "&ntx-autosubmit=true");
        // On failure, the message lists the page's visible texts.
        assertTrue(AppHost.visibleTexts(page).toString(), f.host.has(page.getString(R.string.CorporateBrandingTrialExpiredMessage)));
        // With the trial expired, the auto-submit must not reach the server.
        assertTrue(f.server.store().submissions().isEmpty());
    }

    @Test
    public void browseLinkIsNotRoutedByTheLinkPage() {
        // Opened directly, a browse link stays on the link page with an error and starts no
        // outside app. The same link posted through the web bridge does reach a browser.
        Activity page = f.open("nintexmobile://browse?url=https%3A%2F%2Fwww.acme.example%2Fnews");
        assertEquals(DeepLinkProcessPage.class, page.getClass());
        assertTrue(AppHost.visibleTexts(page).toString(), f.host.has("Could not open link"));
        assertNull(f.host.external());
    }

    @Test
    public void scannedAppLinkOpensTheLink() {
        // The camera permission is granted up front so the scanner page opens instead of asking.
        shadowOf(f.host.current().getApplication()).grantPermissions(Manifest.permission.CAMERA);
        f.open("nintexmobile://scan");
        Activity scanner = f.host.current();
        assertEquals(ZxingScanViewPage.class, scanner.getClass());
        // Sets the result the way the scanner returns a read QR code whose text is an app link.
        scanner.setResult(Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "nintexmobile://photos").putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        scanner.finish();
        // Follows the activity started once the scanner's result is handled.
        f.host.follow();
        Activity main = f.host.settle();
        assertEquals("Photos", ((MainPage) main).selectedNavigationNode.name);
    }
}
