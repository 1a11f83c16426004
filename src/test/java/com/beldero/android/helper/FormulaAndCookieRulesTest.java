/*
 * Builds an in-memory repeating-section form of text boxes and checks that the app's formula
 * parser turns {Control:ID} references into script-ready values. It also checks that
 * CookieStoreHelper stores cookies, matches them by domain, drops expired ones and clears them.
 * The parser comes from the app's singleton graph through AppHost; the cookie store is built
 * directly on the application context.
 */
package com.beldero.android.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.beldero.android.core.contract.IFormulaParserHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Rule;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.TextBoxControlModel;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionForm;
import com.beldero.android.host.AppHost;
import com.beldero.android.ui.code.CookieStoreHelper;

import org.apache.http.cookie.Cookie;
import org.apache.http.impl.cookie.BasicClientCookie;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/** Formula parsing (control references in rule formulas) and the stored cookies, through the app's own helpers. */
@RunWith(RobolectricTestRunner.class)
public class FormulaAndCookieRulesTest {
    /**
     * Fixed ids let formulas refer to the same controls in every test.
     */
    private static final UUID AMOUNT = UUID.fromString("0f1e2d3c-0000-4000-8000-00000000000a");
    private static final UUID CITY = UUID.fromString("0f1e2d3c-0000-4000-8000-00000000000b");
    private static final UUID QTY = UUID.fromString("0f1e2d3c-0000-4000-8000-00000000000c");

    private static TextBoxControlModel box(UUID id, String form, Enums.ControlValidationDataType type, String value) {
        TextBoxControlModel box = new TextBoxControlModel();
        box.setUniqueIds(id);
        box.parentFormUniqueId = form;
        box.dataType = type;
        if (value != null) box.setValue(value);
        return box;
    }

    /** A form with an amount, a city and a quantity box repeated in two rows of a repeating section. */
    private static RepeatingSectionForm form() {
        RepeatingSectionForm form = new RepeatingSectionForm();
        List<BaseControlModel> controls = new ArrayList<>(Arrays.asList(
                box(AMOUNT, "main", Enums.ControlValidationDataType.Double, "-3.50"),
                box(CITY, "main", Enums.ControlValidationDataType.String, "Oslo \"Sentrum\""),
                box(QTY, "main-row1", Enums.ControlValidationDataType.Integer, "2"),
                box(QTY, "main-row2", Enums.ControlValidationDataType.Integer, "5")));
        form.setAllFormControls(controls);
        return form;
    }

    private static Rule rule(Enums.RuleType type, String targetForm) {
        Rule rule = new Rule();
        rule.ruleType = type;
        rule.targetControl = box(UUID.randomUUID(), targetForm, Enums.ControlValidationDataType.String, null);
        return rule;
    }

    private static String ref(UUID id) {
        // References use the upper-case id, for example
        // {Control:0F1E2D3C-0000-4000-8000-00000000000A} for AMOUNT.
        return "{Control:" + id.toString().toUpperCase() + "}";
    }

    @Test
    public void formulaReferencesBecomeScriptValuesAndTheTargetRowsOwnValueWins() {
        IFormulaParserHelper parser = AppHost.singleton(IFormulaParserHelper.class);
        RepeatingSectionForm form = form();
        String formula = ref(AMOUNT) + "*2 + sum(" + ref(QTY) + ") + len(" + ref(CITY) + ") + {Control:" + UUID.randomUUID() + "}";

        // Traced: -3.50 becomes (-3.5), and both QTY rows join as sum(2,5) because the target is
        // in the main form. The city is quoted with its inner quotes escaped, and a reference to
        // an unknown control becomes an empty string.
        assertEquals("(-3.5)*2 + sum(2,5) + len(\"Oslo \\\"Sentrum\\\"\") + \"\"",
                parser.parse(rule(Enums.RuleType.CalculatedValue, "main"), form, formula));
        // With the target in row two, only that row's own QTY value 5 is used.
        assertEquals("5*2", parser.parse(rule(Enums.RuleType.CalculatedValue, "main-row2"), form, ref(QTY) + "*2"));
    }

    @Test
    public void cascadedLookupFormulaGivesPlainValuesAndAFilterListForSeveral() {
        IFormulaParserHelper parser = AppHost.singleton(IFormulaParserHelper.class);
        Rule lookup = rule(Enums.RuleType.CascadedListLookup, "main");
        // In a cascaded lookup a single value stays unquoted, several row values become a
        // bracketed list of single-quoted items, and an unknown control leaves nothing between the
        // separators.
        assertEquals("Oslo \"Sentrum\"|['2','5']|", parser.parse(lookup, form(),
                ref(CITY) + "|" + ref(QTY) + "|{Control:" + UUID.randomUUID() + "}"));
    }

    private static BasicClientCookie cookie(String name, String value, String domain, Date expiry) {
        BasicClientCookie c = new BasicClientCookie(name, value);
        c.setDomain(domain);
        c.setPath("/");
        c.setExpiryDate(expiry);
        return c;
    }

    private static List<String> names(List<Cookie> cookies) {
        List<String> out = new ArrayList<>();
        for (Cookie c : cookies) out.add(c.getName() + "=" + c.getValue());
        return out;
    }

    @Test
    public void storedCookiesGoToTheirDomainAndSubdomainsUntilTheyExpire() {
        CookieStoreHelper store = new CookieStoreHelper(ApplicationProvider.getApplicationContext());
        Date tomorrow = new Date(System.currentTimeMillis() + 86_400_000L);
        // The returned string joins the name=value pairs of the cookies passed in, including the
        // one that has already expired.
        assertEquals("EdgeAccessCookie=one; Old=x", store.storeCookies(Arrays.asList(
                cookie("EdgeAccessCookie", "one", ".forms.example", tomorrow),
                cookie("Old", "x", "forms.example", new Date(System.currentTimeMillis() - 1000)))));
        // A cookie with the same name for the same domain, written without the leading dot,
        // replaces the earlier value.
        store.storeCookies(Arrays.asList(cookie("EdgeAccessCookie", "two", "forms.example", tomorrow)));

        // A subdomain receives only the current cookie; Old is left out because its expiry has
        // passed.
        assertEquals(Arrays.asList("EdgeAccessCookie=two"), names(store.retrieveCookies("https://sites.forms.example/x")));
        // A host that merely ends in the same letters is not a subdomain, so it receives nothing.
        assertTrue(store.retrieveCookies("https://evilforms.example/").isEmpty());

        // Clearing matches the host regardless of case.
        store.clearCookies("https://FORMS.example/");
        assertTrue(store.retrieveCookies("https://forms.example/").isEmpty());
    }
}
