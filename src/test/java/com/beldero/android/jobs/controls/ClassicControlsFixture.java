/*
 * Starts a StandInServer on a free port, seeds its Store with a classic form built by formXml, a
 * three-item lookup list and a PNG file, and gives tests a signed-in AppHost to drive. open()
 * signs in, opens the Forms entry from the navigation drawer and taps the form, then waits until
 * the classic form page has drawn its controls. controls(), control() and view() read the rendered
 * controls out of private fields of LayoutRenderFragment and BaseControl by reflection, and the
 * touch and pick helpers act on those views as a finger would. Calls go in order: construct,
 * open(), interactions, submit(), then stop().
 */
package com.beldero.android.jobs.controls;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import android.view.View;
import android.widget.ListView;

import com.beldero.android.R;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.configuration.NM.NavigationNode;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.formcontrol.BaseControl;
import com.beldero.android.ui.fragment.LayoutRenderFragment;
import com.beldero.android.ui.view.FormViewPage;
import com.beldero.android.ui.view.FormViewPageClassic;

import java.util.ArrayList;
import java.util.List;

import stubs.server.StandInServer;
import stubs.server.Store;

/**
 * A classic form holding one control of each kind the native renderer draws, seeded in the
 * stand-in's Store as the designer publishes it (the form XML the app parses), and the app signed
 * in to the stand-in with one on-premises account.
 */
final class ClassicControlsFixture {
    /**
     * FORM_ID and FORM_NAME go into both the Store entry and the XML's Id and Name elements, and
     * open() finds the form in the list by the FORM_NAME text.
     */
    static final String FORM_ID = "inspection";
    static final String FORM_NAME = "Inspection";
    /**
     * The same id is the Store's lookup list key and the RefDataId of both lookup controls, Site
     * and Visited, so both draw their choices from this list.
     */
    static final String LIST_ID = "b7d1f7c2-5a9e-4c1b-9a55-2b1d0c000001";

    final StandInServer server;
    final AppHost host = new AppHost();

    ClassicControlsFixture() throws Exception {
        // Port 0 lets the server take any free port; the server must be running before the form is
        // added, because formXml needs its baseUrl for the image addresses.
        server = StandInServer.start(0);
        server.store().addForm(FORM_ID, FORM_NAME, Store.Schema.CLASSIC, formXml(server.baseUrl()));
        Store.LookupList sites = server.store().addLookupList(LIST_ID, "Sites");
        // The item ids "1", "2" and "3" are the ones that come back in submitted RefData values,
        // for example Bergen as {"Id":"2","Label":"Bergen"}.
        server.store().addLookupItem(LIST_ID, "1", "Oslo");
        server.store().addLookupItem(LIST_ID, "2", "Bergen");
        server.store().addLookupItem(LIST_ID, "3", "Tromsø");
        // The Image and Frame controls point at site + "img/logo.png", so this path is the file
        // they fetch.
        server.store().addFile("/img/logo.png", png());
    }

    /** Signs in and opens the seeded form from the Forms tab, as a user does; waits for its controls. */
    ClassicControlsFixture open() {
        // Signing in comes first, because the drawer is looked up on whatever page is current once
        // sign-in has finished.
        SignedIn.corporate(host, server);
        // The drawer is opened at the start edge, and settle() lets it lay out so the list rows
        // exist before they are read.
        AppHost.first(host.current().getWindow().getDecorView(), DrawerLayout.class).openDrawer(GravityCompat.START);
        host.settle();
        ListView list = host.current().findViewById(R.id.left_drawer);
        // Every drawer row is checked, and each row whose node type is Forms gets clicked.
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            if (row instanceof NavigationNode && ((NavigationNode) row).nodeType == Enums.NavigationNodeType.Forms) {
                // ListView children hold only the rows on screen, so the adapter position is
                // turned into a child index by subtracting the first visible position; for
                // example, position 3 with position 2 first visible is child 1.
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                host.settle();
            }
        }
        host.waitUntil("forms listed", () -> host.has(FORM_NAME));
        host.tapText(FORM_NAME);
        // Waits until the current page is the classic form page and at least 18 controls have been
        // drawn, so the control() lookups in the tests find what they look for.
        host.waitUntil("the form's controls", () -> host.current() instanceof FormViewPageClassic && controls().size() >= 18);
        host.settle();
        return this;
    }

    /** The controls the top page's form renderer has drawn, in layout order. */
    @SuppressWarnings("unchecked")
    List<BaseControl> controls() {
        // An empty list is returned instead of failing, so waitUntil predicates can poll before a
        // page with fragments is in front.
        if (!(host.current() instanceof FragmentActivity)) return new ArrayList<>();
        // Only the first LayoutRenderFragment found is used.
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            if (f instanceof LayoutRenderFragment) {
                List<BaseControl> drawn = (List<BaseControl>) field(LayoutRenderFragment.class, f, "controls");
                // A copy is returned and null counts as empty, so callers can iterate while
                // rendering goes on.
                return drawn == null ? new ArrayList<>() : new ArrayList<>(drawn);
            }
        }
        return new ArrayList<>();
    }

    /** The view a control has inflated onto the form. */
    static View view(BaseControl control) {
        // The field is read through BaseControl.class, where it is declared, so this works for any
        // control subclass.
        return (View) field(BaseControl.class, control, "containerView");
    }

    /** A finger's tap on a view that reacts to touches rather than clicks. */
    static void touch(View v) {
        // Both events share one timestamp and the point (1, 1): a down and then an up make a tap,
        // and each event is recycled once it has been dispatched.
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, 1, 1, 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Waits for the suggestion with this text under the search box and taps it, as in its drop-down. */
    void pickSuggestion(android.widget.AutoCompleteTextView box, String text) {
        // One-element arrays let the waitUntil lambda, which can only capture effectively final
        // locals, hand the adapter and the matching index back out.
        android.widget.ListAdapter[] adapter = {null};
        int[] at = {-1};
        host.waitUntil("suggestion " + text, () -> {
            // The adapter is read again on each poll, so the index found belongs to the adapter
            // that is clicked afterwards.
            adapter[0] = box.getAdapter();
            for (int i = 0; i < adapter[0].getCount(); i++) {
                // Each row is built fresh with no view to reuse and matched with contains, so a
                // part of a row's text is enough; "Bob" matches a row reading "Bob Builder".
                View row = adapter[0].getView(i, null, (android.view.ViewGroup) box.getParent());
                if (AppHost.texts(row).stream().anyMatch(x -> x.contains(text))) { at[0] = i; return true; }
            }
            return false;
        });
        // The click goes to a new row view built for the found index, not to a row in the
        // drop-down window.
        adapter[0].getView(at[0], null, (android.view.ViewGroup) box.getParent()).performClick();
        host.settle();
    }

    /** Opens a drop-down choice's list and taps the row with this text. */
    void chooseInSpinner(com.beldero.android.ui.formcontrol.ChoiceComboBox control, String text) {
        // The spinner is touched rather than clicked, since it reacts to touches.
        touch(view(control).findViewById(R.id.control_choice_spinner));
        host.waitUntil("choices listed", () -> AppHost.dialog() != null && host.has(text));
        host.tapText(text);
        host.settle();
    }

    /** Opens a multiple choice's list, checks the rows with these texts and confirms. */
    void checkInMulti(com.beldero.android.ui.formcontrol.ChoiceMulti control, String... texts) {
        // At least one text must be given, because the wait below checks texts[0].
        touch(view(control).findViewById(R.id.control_choice_multi_button));
        host.waitUntil("choices listed", () -> AppHost.dialog() != null && host.has(texts[0]));
        // Each tap toggles one row; nothing is checked until the OK button is tapped.
        for (String text : texts) host.tapText(text);
        host.tap(R.id.fragment_searchable_multichoice_dialog_Button_OK);
        host.settle();
    }

    /**
     * getDeclaredField searches only the given class, so owner must be the class that declares the
     * field; reflection failures are rethrown as IllegalStateException.
     */
    static Object field(Class<?> owner, Object of, String name) {
        try {
            java.lang.reflect.Field f = owner.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(of);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The rendered control of this model type whose data field (or display name) is this name. */
    <T extends BaseControl> T control(Class<T> type, String name) {
        for (BaseControl c : controls()) {
            BaseControlModel m = c.ControlModel;
            // A control matches on its model's name or its display name, and the first match in
            // layout order is returned; control() in formXml writes the same text into both.
            if (type.isInstance(c) && m != null && (name.equals(m.name) || name.equals(m.displayName))) return type.cast(c);
        }
        // Throws instead of returning null, so a missing control fails the test at the lookup.
        throw new AssertionError("no " + type.getSimpleName() + " " + name + " on the form");
    }

    /** Submits the open form from its menu; waits until the page has closed and the stand-in holds the submission. */
    Store.Submission submit() {
        host.chooseMenuItem(R.id.action_submit_form);
        // The page must close before the Store is polled; after that the first stored submission
        // is returned, so each fixture expects one submission.
        host.waitUntil("form page closed", () -> !(host.current() instanceof FormViewPage));
        host.waitUntil("submission stored", () -> !server.store().submissions().isEmpty());
        return server.store().submissions().get(0);
    }

    void stop() {
        // The server is stopped first, then the app process is ended.
        server.stop();
        AppHost.endProcess();
    }

    static byte[] png() {
        // The 40x20 size matches the Logo layout's 40px by 20px, and the blue fill is the colour
        // the image test reads back; PNG is lossless, so quality 100 makes no difference.
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888);
        b.eraseColor(android.graphics.Color.BLUE);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        b.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    // ---- the form definition --------------------------------------------------------------------

    static final String TITLE = id(1), ATTACHMENTS = id(2), REVIEWERS = id(3), COLOUR = id(4), EXTRAS = id(5), SITE = id(6),
            VISITED = id(7), DUE = id(8), ROWS = id(9), ROW_ITEM = id(10), ROW_QTY = id(11), LINK = id(12), LOGO = id(13),
            TOTAL = id(14), APPROVED = id(15), NOTES = id(16), PANEL = id(17), PANEL_LABEL = id(18), FRAME = id(19),
            LINE = id(20), OLD = id(21), HEADING = id(22);

    private static String id(int n) {
        // The number is offset by 100 and zero-padded to twelve digits; id(1) gives
        // "3f2a9c1e-0000-4000-8000-000000000101" and id(22) ends in "000000000122".
        return String.format("3f2a9c1e-0000-4000-8000-%012d", 100 + n);
    }

    private static String type(String suffix) {
        // Appends a two-character suffix to a fixed prefix; type("05") is the one used by all
        // three text boxes.
        return "C0A89C70-0781-4BD4-8623-F73675005E" + suffix;
    }

    /**
     * Lists every control in FormControls, then places each by its UniqueId in one AndroidPhone
     * layout 320 wide and 1500 high; ROW_ITEM and ROW_QTY sit inside the layout of ROWS, and
     * PANEL_LABEL inside PANEL.
     */
    static String formXml(String site) {
        String strings = "xmlns:d4p1=\"http://schemas.microsoft.com/2003/10/Serialization/Arrays\"";
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<Form xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:d2p1=\"urn:controls\" xmlns:d3p1=\"urn:sharepoint\" xmlns:d4p1=\"urn:arrays\">"
                + "<Id>" + FORM_ID + "</Id><Name>" + FORM_NAME + "</Name><Category>Field</Category><Version>1</Version>"
                + "<FormControls>"
                + control("d2p1:LabelFormControlProperties", HEADING, type("00"), "Heading", "<d2p1:Text>Site inspection</d2p1:Text>")
                + control("d2p1:TextBoxFormControlProperties", TITLE, type("05"), "Title", bound("Title") + "<d2p1:DataType>String</d2p1:DataType>")
                + control("d3p1:AttachmentFormControlProperties", ATTACHMENTS, "5F8B447A-4195-485B-9A04-477D7F24BE73", "Photos",
                        bound("Photos") + "<d2p1:MaximumAttachments>5</d2p1:MaximumAttachments><d2p1:MaximumFileSize>10</d2p1:MaximumFileSize>")
                + control("d3p1:PeoplePickerFormControlProperties", REVIEWERS, type("12"), "Reviewers",
                        bound("Reviewers") + "<d2p1:MultiSelect>true</d2p1:MultiSelect><d2p1:MaximumEntities>2</d2p1:MaximumEntities><d2p1:SelectionSet><d4p1:PeopleEditor.AccountType>User</d4p1:PeopleEditor.AccountType></d2p1:SelectionSet>")
                + control("d2p1:ChoiceFormControlProperties", COLOUR, type("02"), "Colour",
                        bound("Colour") + "<d2p1:DataType>String</d2p1:DataType><d2p1:DisplayFormat>DropDownList</d2p1:DisplayFormat>"
                                + "<d2p1:Choices><d4p1:string>Red</d4p1:string><d4p1:string>Green</d4p1:string><d4p1:string>Blue</d4p1:string></d2p1:Choices>")
                + control("d2p1:ChoiceFormControlProperties", EXTRAS, type("02"), "Extras",
                        bound("Extras") + "<d2p1:DataType>String</d2p1:DataType><d2p1:DisplayFormat>CheckBoxList</d2p1:DisplayFormat>"
                                + "<d2p1:Choices><d4p1:string>Ladder</d4p1:string><d4p1:string>Torch</d4p1:string><d4p1:string>Helmet</d4p1:string></d2p1:Choices>")
                + control("d3p1:SharePointLookupFormControlProperties", SITE, type("15"), "Site",
                        bound("Site") + "<d2p1:RefDataId>" + LIST_ID + "</d2p1:RefDataId><d2p1:AllowMultipleValues>false</d2p1:AllowMultipleValues>"
                                + "<d2p1:SingleDisplayMode>DropDownList</d2p1:SingleDisplayMode><d2p1:CascadeType>None</d2p1:CascadeType>")
                + control("d3p1:SharePointLookupFormControlProperties", VISITED, type("15"), "Visited",
                        bound("Visited") + "<d2p1:RefDataId>" + LIST_ID + "</d2p1:RefDataId><d2p1:AllowMultipleValues>true</d2p1:AllowMultipleValues>"
                                + "<d2p1:MultipleDisplayMode>CheckBoxList</d2p1:MultipleDisplayMode><d2p1:CascadeType>None</d2p1:CascadeType>")
                + control("d2p1:DateTimeFormControlProperties", DUE, type("03"), "Due", bound("Due") + "<d2p1:DateOnly>false</d2p1:DateOnly>")
                + control("d2p1:RepeaterFormControlProperties", ROWS, type("16"), "Parts", bound("Parts")
                        + "<d2p1:AddLinkText>part</d2p1:AddLinkText><d2p1:MinimumRows>0</d2p1:MinimumRows><d2p1:MaximumRows>10</d2p1:MaximumRows><d2p1:DefaultRows>0</d2p1:DefaultRows>")
                + control("d2p1:TextBoxFormControlProperties", ROW_ITEM, type("05"), "Item", bound("Item") + "<d2p1:DataType>String</d2p1:DataType><d2p1:InRepeater>true</d2p1:InRepeater>")
                + control("d2p1:TextBoxFormControlProperties", ROW_QTY, type("05"), "Quantity", bound("Quantity") + "<d2p1:DataType>Integer</d2p1:DataType><d2p1:InRepeater>true</d2p1:InRepeater>")
                + control("d2p1:HyperlinkColumnFormControlProperties", LINK, "A0C89D70-0781-4BD4-8623-A73675005A05", "Manual", bound("Manual"))
                + control("d2p1:ImageFormControlProperties", LOGO, type("08"), "Logo",
                        "<d2p1:ImageUrl>" + site + "img/logo.png</d2p1:ImageUrl><d2p1:AlternateText>Logo</d2p1:AlternateText><d2p1:HorizontalWidth>40px</d2p1:HorizontalWidth><d2p1:VerticalHeight>20px</d2p1:VerticalHeight>")
                + control("d2p1:CalculationFormControlProperties", TOTAL, type("17"), "Total",
                        bound("Total") + "<d2p1:DataType>Integer</d2p1:DataType><d2p1:Formula>2*3</d2p1:Formula><d2p1:ValuePrefix>NOK </d2p1:ValuePrefix><d2p1:ValueSuffix>,-</d2p1:ValueSuffix>")
                + control("d2p1:BooleanFormControlProperties", APPROVED, type("04"), "Approved", bound("Approved") + "<d2p1:Text>Approved</d2p1:Text><d2p1:DefaultValue>false</d2p1:DefaultValue>")
                + control("d2p1:MultiLineTextBoxFormControlProperties", NOTES, type("06"), "Notes", bound("Notes"))
                + control("d2p1:PanelFormControlProperties", PANEL, type("14"), "Panel", "<d2p1:Title>Sign-off</d2p1:Title>")
                + control("d2p1:LabelFormControlProperties", PANEL_LABEL, type("00"), "PanelLabel", "<d2p1:Text>Checked by the site lead</d2p1:Text>")
                + control("d2p1:FrameFormControlProperties", FRAME, type("13"), "Frame", bound("Frame") + "<d2p1:Source>" + site + "img/logo.png</d2p1:Source>")
                + control("d2p1:LineFormControlProperties", LINE, type("11"), "Line", "")
                + control("d2p1:ExternalDataColumnFormControlProperties", OLD, type("21"), "Legacy", bound("Legacy"))
                + "</FormControls><FormLayouts><FormLayout><DeviceName>AndroidPhone</DeviceName><IsMobileAppLayout>true</IsMobileAppLayout>"
                + "<Width>320</Width><Height>1500</Height><FormControlLayouts>"
                + layout(HEADING, 10, 30, "") + layout(TITLE, 50, 30, "") + layout(ATTACHMENTS, 90, 130, "") + layout(REVIEWERS, 230, 45, "")
                + layout(COLOUR, 280, 45, "") + layout(EXTRAS, 330, 100, "") + layout(SITE, 440, 45, "") + layout(VISITED, 490, 100, "")
                + layout(DUE, 600, 45, "") + layout(ROWS, 650, 160, "<FormControlLayouts>" + layout(ROW_ITEM, 10, 30, "") + layout(ROW_QTY, 50, 30, "") + "</FormControlLayouts>")
                + layout(LINK, 820, 140, "") + layout(LOGO, 970, 20, "") + layout(TOTAL, 1000, 30, "") + layout(APPROVED, 1040, 38, "")
                + layout(NOTES, 1090, 62, "") + layout(PANEL, 1160, 80, "<FormControlLayouts>" + layout(PANEL_LABEL, 10, 30, "") + "</FormControlLayouts>")
                + layout(FRAME, 1250, 60, "") + layout(LINE, 1320, 5, "") + layout(OLD, 1330, 45, "")
                + "</FormControlLayouts></FormLayout></FormLayouts></Form>";
    }

    private static String bound(String field) {
        // DataField sets the Id a value is submitted under; the tests find "Title", "Parts" and
        // the others by these names. Controls built without it (Heading, Logo, Panel, PanelLabel,
        // Line) have no data field.
        return "<d2p1:DataField>" + field + "</d2p1:DataField><d2p1:IsEnabled>true</d2p1:IsEnabled>";
    }

    private static String control(String type, String id, String typeId, String name, String more) {
        // The name is written as both DisplayName and Name, every control is visible, and the
        // type-specific elements from more go in before the closing tag.
        return "<d2p1:FormControlProperties i:type=\"" + type + "\"><d2p1:UniqueId>" + id + "</d2p1:UniqueId>"
                + "<d2p1:FormControlTypeUniqueId>" + typeId + "</d2p1:FormControlTypeUniqueId>"
                + "<d2p1:DisplayName>" + name + "</d2p1:DisplayName><d2p1:Name>" + name + "</d2p1:Name><d2p1:IsVisible>true</d2p1:IsVisible>" + more
                + "</d2p1:FormControlProperties>";
    }

    private static String layout(String id, int top, int height, String nested) {
        // Every control gets Left 10, Width 300 and ZIndex 1; only Top, Height and any nested
        // layouts differ.
        return "<FormControlLayout><FormControlUniqueId>" + id + "</FormControlUniqueId><Left>10</Left><Top>" + top
                + "</Top><Width>300</Width><Height>" + height + "</Height><ZIndex>1</ZIndex>" + nested + "</FormControlLayout>";
    }
}
