package com.beldero.android.jobs.forms;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import android.widget.EditText;
import android.widget.ListView;

import com.beldero.android.R;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.configuration.NM.NavigationNode;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.SignedIn;

import com.beldero.android.ui.fragment.FormsListingPagerFragment;
import com.beldero.android.ui.common.HiltWrapper_BelderoBaseFragment_BelderoBaseFragmentEntryPoint;
import com.beldero.android.ui.view.FormViewPage;
import com.beldero.android.ui.view.FormViewPageClassic;
import com.beldero.android.viewmodel.DraftsPageViewModel;
import com.beldero.android.viewmodel.OutboxPageViewModel;

import java.util.List;

import dagger.hilt.android.EntryPointAccessors;
import stubs.server.StandInServer;
import stubs.server.Store;

/**
 * The forms area's shared set-up: the stand-in server with a classic and a responsive form seeded
 * through its Store API, and the app signed in to it with one on-premises account.
 */
final class FormsFixture {
    static final String CLASSIC_ID = "expense-claim";
    static final String CLASSIC_NAME = "Expense claim";
    static final String RESPONSIVE_ID = "site-visit";
    static final String RESPONSIVE_NAME = "Site visit";
    static final String AMOUNT_ID = "3f2a9c1e-0000-4000-8000-000000000002";

    final StandInServer server;
    final AppHost host = new AppHost();
    SignedIn signedIn;

    FormsFixture() throws Exception {
        server = StandInServer.start(0);
        Store.Form classic = server.store().addForm(CLASSIC_ID, CLASSIC_NAME, Store.Schema.CLASSIC, classicXml(CLASSIC_NAME));
        classic.category = "Finance";
        classic.description = "Claim travel costs";
        Store.Form responsive = server.store().addForm(RESPONSIVE_ID, RESPONSIVE_NAME, Store.Schema.RESPONSIVE,
                "{\"id\":\"" + RESPONSIVE_ID + "\",\"name\":\"" + RESPONSIVE_NAME + "\",\"controls\":[{\"id\":\"notes\",\"type\":\"text\"}]}");
        responsive.category = "Field";
    }

    FormsFixture signIn() {
        signedIn = SignedIn.corporate(host, server);
        openDrawerItem(Enums.NavigationNodeType.Forms);
        return this;
    }

    /** Opens the main shell's drawer as the menu button does and taps the row of this node. */
    void openDrawerItem(Enums.NavigationNodeType node) {
        AppHost.first(host.current().getWindow().getDecorView(), DrawerLayout.class).openDrawer(GravityCompat.START);
        host.settle();
        ListView list = host.current().findViewById(R.id.left_drawer);
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItemAtPosition(i);
            if (row instanceof NavigationNode && ((NavigationNode) row).nodeType == node) {
                list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
                host.settle();
                return;
            }
        }
        throw new AssertionError("no drawer row for " + node);
    }

    /** Opens the classic form from the Forms tab and types the amount into its text box, as a user does. */
    EditText openClassicAndType(String amount) {
        host.waitUntil("forms listed", () -> host.has(CLASSIC_NAME));
        host.tapText(CLASSIC_NAME);
        return typeAmount(amount);
    }

    /** Waits for the classic form page's text box and types into it. */
    EditText typeAmount(String amount) {
        host.waitUntil("classic form", () -> host.current() instanceof FormViewPageClassic && amountBox() != null);
        EditText box = amountBox();
        if (amount != null) {
            box.requestFocus();
            box.setText(amount);
        }
        host.settle();
        return box;
    }

    EditText amountBox() {
        return AppHost.first(host.current().getWindow().getDecorView(), EditText.class);
    }

    /** Saves the open form from its menu and names the new draft in the prompt that follows. */
    void saveAs(String draftName) {
        host.chooseMenuItem(R.id.action_save_form);
        host.waitUntil("draft name prompt", () -> AppHost.dialog() != null);
        host.type(R.id.diaglog_input_edit_text, draftName);
        host.tap(R.id.dialog_prompt_button);
        host.settle();
    }

    /** Submits the open form from its menu and waits until the page has closed. */
    void submit() {
        host.chooseMenuItem(R.id.action_submit_form);
        host.waitUntil("form page closed", () -> !(host.current() instanceof FormViewPage));
        host.settle();
    }

    /** The Forms tab's pager fragment on the main shell. */
    FormsListingPagerFragment formsPage() {
        for (Fragment x : ((FragmentActivity) signedIn.main).getSupportFragmentManager().getFragments())
            if (x instanceof FormsListingPagerFragment) return (FormsListingPagerFragment) x;
        throw new AssertionError("the Forms tab is not showing");
    }

    /** The drafts as the Drafts page's view model lists them. */
    List<CachedFormInstance> drafts() {
        DraftsPageViewModel vm = viewModels().draftsPageViewModel();
        vm.getDrafts();
        return vm.getGroupedDraftsByLastUpdatedDate();
    }

    /** The forms in the outbox as the Outbox page's view model lists them. */
    List<CachedFormInstance> outbox() {
        OutboxPageViewModel vm = viewModels().outboxPageViewModel();
        vm.getData();
        return vm.getGroupedFormsByLastModifiedDate();
    }

    HiltWrapper_BelderoBaseFragment_BelderoBaseFragmentEntryPoint viewModels() {
        return EntryPointAccessors.fromApplication(ApplicationProvider.getApplicationContext(),
                HiltWrapper_BelderoBaseFragment_BelderoBaseFragmentEntryPoint.class);
    }

    /** Stops the server; the app's process ends too, so its process-wide event bus goes with it. */
    void stop() {
        server.stop();
        AppHost.endProcess();
    }

    /** A classic form definition: a label and a single-line text box on one phone layout. */
    static String classicXml(String name) {
        String label = "3f2a9c1e-0000-4000-8000-000000000001";
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<Form xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:d2p1=\"urn:controls\" xmlns:d4p1=\"urn:arrays\">"
                + "<Id>" + CLASSIC_ID + "</Id><Name>" + name + "</Name><Category>Finance</Category><Version>1</Version>"
                + "<FormControls>"
                + control("d2p1:LabelFormControlProperties", label, "C0A89C70-0781-4BD4-8623-F73675005E00", "<d2p1:Text>Amount</d2p1:Text>")
                + control("d2p1:TextBoxFormControlProperties", AMOUNT_ID, "C0A89C70-0781-4BD4-8623-F73675005E05",
                        "<d2p1:DataField>Amount</d2p1:DataField><d2p1:DataType>String</d2p1:DataType>")
                + "</FormControls><FormLayouts><FormLayout><DeviceName>AndroidPhone</DeviceName><IsMobileAppLayout>true</IsMobileAppLayout>"
                + "<Width>320</Width><Height>200</Height><FormControlLayouts>"
                + layout(label, 10) + layout(AMOUNT_ID, 50)
                + "</FormControlLayouts></FormLayout></FormLayouts></Form>";
    }

    private static String control(String type, String id, String typeId, String more) {
        return "<d2p1:FormControlProperties i:type=\"" + type + "\"><d2p1:UniqueId>" + id + "</d2p1:UniqueId>"
                + "<d2p1:FormControlTypeUniqueId>" + typeId + "</d2p1:FormControlTypeUniqueId>"
                + "<d2p1:DisplayName>Amount</d2p1:DisplayName><d2p1:IsVisible>true</d2p1:IsVisible>" + more
                + "</d2p1:FormControlProperties>";
    }

    private static String layout(String id, int top) {
        return "<FormControlLayout><FormControlUniqueId>" + id + "</FormControlUniqueId><Left>10</Left><Top>" + top
                + "</Top><Width>300</Width><Height>30</Height><ZIndex>1</ZIndex></FormControlLayout>";
    }
}
