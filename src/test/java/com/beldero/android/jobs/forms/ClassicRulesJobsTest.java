package com.beldero.android.jobs.forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.beldero.android.R;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IRuntimeFunctionExecuter;
import com.beldero.android.host.AppHost;
import com.beldero.android.ui.view.FormViewPageClassic;
import com.beldero.android.viewmodel.DraftsPageViewModel;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.beldero.android.host.HostRunner;
import stubs.server.Store;

/**
 * Job 34: a classic form's rules and calculated values run through the app's Rhino runtime functions
 * while a user fills it in. The seeded form (rules-form.xml) asks for a hotel only when there are
 * nights, allows at most 14 nights and shows the cost as nights x 120.
 */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassicRulesJobsTest {
    private FormsFixture f;

    @After
    public void tearDown() {
        if (f != null) f.stop();
    }

    @Test
    public void rulesShowTheHotelCalculateTheCostAndRefuseTooManyNights() throws Exception {
        openTripRequest(resource("rules-form.xml"));
        assertFalse("no nights, no hotel", f.host.has("Hotel name"));

        type(boxes().get(0), "20");
        f.host.waitUntil("hotel asked for, cost shown", () -> f.host.has("Hotel name") && f.host.has("2400"));
        type(boxes().get(1), "Grand Hotel");

        // the mistake: too many nights; the form stays, and the box's marker gives the rule's message
        f.host.chooseMenuItem(R.id.action_submit_form);
        f.host.waitUntil("form refused", () -> "This form is not valid.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(f.host.current() instanceof FormViewPageClassic);
        f.host.tap(R.id.inline_validation_summary_triangle);
        assertEquals("No more than 14 nights", ShadowToast.getTextOfLatestToast());

        type(boxes().get(0), "3");
        f.host.waitUntil("cost shown", () -> f.host.has("360"));
        f.submit();
        f.host.waitUntil("submission stored", () -> !f.server.store().submissions().isEmpty());
        Map<String, String> values = new HashMap<>();
        for (JsonElement e : JsonParser.parseString(f.server.store().submissions().get(0).formData).getAsJsonArray())
            values.put(e.getAsJsonObject().get("Id").getAsString(), e.getAsJsonObject().get("Value").getAsString());
        assertEquals(Map.of("Nights", "3", "Hotel", "Grand Hotel", "Cost", "360"), values);
    }

    /** A cost shown as a percent with no decimals carries the percent sign once when the nights change it. */
    @Test
    public void percentCostWithNoDecimalsShowsOnePercentSign() throws Exception {
        openTripRequest(resource("rules-form.xml").replace(
                "<d2p1:DataType>Integer</d2p1:DataType><d2p1:Formula>",
                "<d2p1:DataType>Double</d2p1:DataType><d2p1:Decimals>0</d2p1:Decimals><d2p1:ShowThousandSeparator>true</d2p1:ShowThousandSeparator><d2p1:ShowAsPercent>true</d2p1:ShowAsPercent><d2p1:Formula>"));
        type(boxes().get(0), "3");
        f.host.waitUntil("cost shown", () -> f.host.has("360%") || f.host.has("360%%"));
        assertFalse(f.host.has("360%%"));
    }

    /** A cost with thousand separators that the nights empty again (120 / no nights gives no value) goes blank. */
    @Test
    public void separatedCostThatBecomesEmptyGoesBlank() throws Exception {
        openTripRequest(resource("rules-form.xml").replace(
                "<d2p1:DataType>Integer</d2p1:DataType><d2p1:Formula>{Control:7a000000-0000-4000-8000-000000000002}*120",
                "<d2p1:DataType>Integer</d2p1:DataType><d2p1:ShowThousandSeparator>true</d2p1:ShowThousandSeparator><d2p1:Formula>120/{Control:7a000000-0000-4000-8000-000000000002}"));
        type(boxes().get(0), "3");
        f.host.waitUntil("cost shown", () -> f.host.has("40"));
        type(boxes().get(0), "");
        f.host.waitUntil("cost blank", () -> !f.host.has("40"));
    }

    /** A draft reopened shows its cost with the thousand separator, as typing the nights showed it. */
    @Test
    public void reopenedDraftShowsTheSeparatedCost() throws Exception {
        openTripRequest(resource("rules-form.xml").replace(
                "<d2p1:DataType>Integer</d2p1:DataType><d2p1:Formula>",
                "<d2p1:DataType>Integer</d2p1:DataType><d2p1:ShowThousandSeparator>true</d2p1:ShowThousandSeparator><d2p1:Formula>"));
        type(boxes().get(0), "20");
        f.host.waitUntil("cost shown", () -> f.host.has("2,400"));
        f.saveAs("Long trip");
        f.host.current().onBackPressed();
        f.host.settle();
        DraftsPageViewModel vm = f.viewModels().draftsPageViewModel();
        vm.getDrafts();
        vm.openFormHandler(vm.getGroupedDraftsByLastUpdatedDate().get(0));
        f.host.waitUntil("draft opened", () -> f.host.current() instanceof FormViewPageClassic && !boxes().isEmpty());
        assertTrue(AppHost.visibleTexts(f.host.current()).toString(), f.host.has("2,400"));
    }

    /** What RunFunction gives back for the formulas the rules hand it: text values, "" for none, the error message for a formula that fails. */
    @Test
    public void formulaResultsComeBackAsTextAndAFailingFormulaGivesTheErrorMessage() {
        IRuntimeFunctionExecuter executer = AppHost.singleton(IRuntimeFunctionExecuter.class);
        assertEquals("840", executer.execute("sum(2,5)*120"));
        assertEquals("true", executer.execute("and(isNullOrEmpty(\"\"), lessThan(\"\", 1), contains(\"Red, Blue\", \"Blue\"))"));
        assertEquals("", executer.execute("1/0"));
        assertEquals(AppHost.singleton(IResourceResolver.class).getErrorMessageJavaScriptExecutionError(),
                executer.execute("noSuchFunction(1)"));
    }

    /** Puts the trip request form with this XML on the server, signs in and opens it. */
    private void openTripRequest(String formXml) throws Exception {
        f = new FormsFixture();
        f.server.store().addForm("trip-request", "Trip request", Store.Schema.CLASSIC, formXml);
        f.signIn();
        f.host.waitUntil("forms listed", () -> f.host.has("Trip request"));
        f.host.tapText("Trip request");
        f.host.waitUntil("classic form", () -> f.host.current() instanceof FormViewPageClassic && !boxes().isEmpty());
    }

    private void type(EditText box, String text) {
        box.requestFocus();
        box.setText(text);
        f.host.settle();
    }

    /** The form's text boxes that the user sees, in layout order. */
    private List<EditText> boxes() {
        List<EditText> found = new ArrayList<>();
        collect(f.host.current().getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View v, List<EditText> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof EditText) found.add((EditText) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), found);
    }

    private static String resource(String name) throws Exception {
        try (InputStream in = ClassicRulesJobsTest.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
