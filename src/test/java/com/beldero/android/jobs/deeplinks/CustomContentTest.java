/*
 * Exercises the custom content defined by the shipped config. A fresh signed-in fixture opens app
 * links, then checks the resource listing's items and where they lead. It also checks the web page
 * bridge: its answers to the app's own page, its navigation requests, and its silence once another
 * site's page has started. Documents and gallery images must reach outside apps through a chooser
 * wrapping a FileProvider content URI. Each test stops the fixture's server afterwards.
 */
package com.beldero.android.jobs.deeplinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;

import com.beldero.android.R;
import com.beldero.android.core.model.customContent.CustomContentItem;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.view.CustomContentWebPage;
import com.beldero.android.ui.view.MainPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;
import java.util.TreeMap;

/** Jobs 59 to 62 (and 55's one route): the custom content that the shipped config and content define. */
@RunWith(HostRunner.class)
public class CustomContentTest {
    /**
     * A new fixture is built and signed in before each test, so no state carries across tests.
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

    private ListView listing() {
        // This can return null before the listing page is showing, so the waits check for null
        // first.
        return f.host.current().findViewById(R.id.fragment_custom_content_listing_list_view);
    }

    private WebView web() {
        // Takes the first WebView found in the current window's view tree.
        return AppHost.first(f.host.current().getWindow().getDecorView(), WebView.class);
    }

    @Test
    public void listingShowsTwoItemsOfEachKindAndOpensOne() {
        f.open("nintexmobile://resources");
        f.host.waitUntil("listing", () -> listing() != null && listing().getCount() > 0);
        Map<String, Integer> kinds = new TreeMap<>();
        // Counts the items per content type name. The TreeMap keeps the keys sorted, so the
        // printed map has a fixed order to compare against.
        for (int i = 0; i < listing().getCount(); i++) kinds.merge(((CustomContentItem) listing().getItemAtPosition(i)).customContentType.name(), 1, Integer::sum);
        assertEquals("{Document=2, Html=2, Image=2, Url=2, Video=2}", kinds.toString());

        // Clicks position 4 with no row view; that item is expected to open in the web content
        // page.
        listing().performItemClick(null, 4, 4);
        assertEquals(CustomContentWebPage.class, f.host.follow().getClass());
        f.host.waitUntil("page loaded", () -> shadowOf(web()).getLastLoadedUrl() != null);
        // Only the ending is checked, because the front of the URL is the app's own data folder.
        assertTrue(shadowOf(web()).getLastLoadedUrl().endsWith("/content/001/pages/contacts.html"));
    }

    @Test
    public void webPageBridgeAnswersThePageAndFollowsItsLinks() {
        f.open("nintexmobile://welcome");
        WebView web = web();
        f.host.waitUntil("welcome page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // On failure, the message shows the URL that was actually loaded.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().matches("file://.*/content/002/index.html"));

        // Posts the JSON message the page would send to the "Android" interface. It asks for the
        // profile email and names a callback whose 'param' the app fills in.
        f.host.postFromPage("Android", "postMessage", "{\"Action\":\"runMethodReturnValue\",\"Value\":\"getProfileEmail\",\"CallBack\":\"showEmail('param')\"}");
        // The callback must come back with the signed-in user's email in place of 'param'.
        f.host.waitUntil("callback", () -> ("showEmail('" + SignedIn.EMAIL + "')").equals(shadowOf(web).getLastEvaluatedJavascript()));

        // Installs an outside app that handles https VIEW intents, so the browse link has a
        // target.
        IntentFilter browser = new IntentFilter(Intent.ACTION_VIEW);
        browser.addCategory(Intent.CATEGORY_DEFAULT);
        browser.addDataScheme("https");
        AppHost.installOutsideApp("org.example.browser", browser);
        f.host.postFromPage("Android", "postMessage", "{\"Action\":\"navigateTo\",\"Value\":\"nintexmobile://browse?url=https%3A%2F%2Fwww.acme.example%2Fnews\"}");
        // The outside intent carries the decoded form of the URL-encoded url parameter.
        assertEquals(Uri.parse("https://www.acme.example/news"), f.host.external().getData());

        // An app link posted from the page opens in the app itself; the post returns the resulting
        // activity.
        Activity photos = f.host.postFromPage("Android", "postMessage", "{\"Action\":\"navigateTo\",\"Value\":\"nintexmobile://photos\"}");
        assertEquals("Photos", ((MainPage) photos).selectedNavigationNode.name);
    }

    @Test
    public void bridgeAnswersNoPageOfAnotherSite() {
        f.open("nintexmobile://welcome");
        WebView web = web();
        f.host.waitUntil("welcome page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // a link on the page leads to a page of another site, which calls the bridge as the app's own page does
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://www.other.example/", null);
        // This is the same request that was answered above; here no script may be evaluated in
        // reply.
        f.host.postFromPage("Android", "postMessage", "{\"Action\":\"runMethodReturnValue\",\"Value\":\"getProfileEmail\",\"CallBack\":\"showEmail('param')\"}");
        f.host.settle();
        assertNull(shadowOf(web).getLastEvaluatedJavascript());
    }

    /** The item at this position of the listing, opened as a tap on its row opens it. */
    private Activity openFromListing(int position) {
        f.open("nintexmobile://resources");
        // Waits until the listing holds more items than the position, so the click lands on a real
        // row.
        f.host.waitUntil("listing", () -> listing() != null && listing().getCount() > position);
        listing().performItemClick(null, position, position);
        return f.host.settle();
    }

    private static Intent chosen(Intent chooser) {
        // The app wraps the viewer intent in a chooser; this checks for the chooser and returns
        // the intent inside it.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void documentOpensInAViewerThroughTheFileProvider() {
        // Position 8 is expected to hold a document item.
        openFromListing(8);
        f.host.waitUntil("viewer chooser", () -> f.host.external() != null);
        Intent view = chosen(f.host.external());
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/pdf", view.getType());
        // The content URI is the provider authority, then "files", then the document's path under
        // the app's data folder.
        assertEquals("content://com.beldero.android.provider/files/content/001/documents/handbook.pdf", view.getData().toString());
    }

    @Test
    public void galleryShowsImagesAndHandsOneToAnotherApp() {
        f.open("nintexmobile://photos");
        f.host.waitUntil("gallery", () -> f.host.current().findViewById(R.id.checkable_image_view_thumbnail) != null);
        // The gallery title shows the current image and the total count.
        assertEquals("Photos 1 of 3", f.host.current().getActionBar().getTitle());
        f.host.current().findViewById(R.id.checkable_image_view_thumbnail).performClick();
        f.host.waitUntil("viewer chooser", () -> f.host.external() != null);
        Intent view = chosen(f.host.external());
        assertEquals("image/png", view.getType());
        // Only the prefix is fixed, because the image file name is not checked.
        assertTrue(view.getData().toString(), view.getData().toString().startsWith("content://com.beldero.android.provider/files/content/003/"));
    }
}
