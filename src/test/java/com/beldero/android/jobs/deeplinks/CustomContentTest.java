package com.beldero.android.jobs.deeplinks;

import static org.junit.Assert.assertEquals;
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
        return f.host.current().findViewById(R.id.fragment_custom_content_listing_list_view);
    }

    private WebView web() {
        return AppHost.first(f.host.current().getWindow().getDecorView(), WebView.class);
    }

    @Test
    public void listingShowsTwoItemsOfEachKindAndOpensOne() {
        f.open("nintexmobile://resources");
        f.host.waitUntil("listing", () -> listing() != null && listing().getCount() > 0);
        Map<String, Integer> kinds = new TreeMap<>();
        for (int i = 0; i < listing().getCount(); i++) kinds.merge(((CustomContentItem) listing().getItemAtPosition(i)).customContentType.name(), 1, Integer::sum);
        assertEquals("{Document=2, Html=2, Image=2, Url=2, Video=2}", kinds.toString());

        listing().performItemClick(null, 4, 4);
        assertEquals(CustomContentWebPage.class, f.host.follow().getClass());
        f.host.waitUntil("page loaded", () -> shadowOf(web()).getLastLoadedUrl() != null);
        assertTrue(shadowOf(web()).getLastLoadedUrl().endsWith("/content/001/pages/contacts.html"));
    }


    /** The item at this position of the listing, opened as a tap on its row opens it. */
    private Activity openFromListing(int position) {
        f.open("nintexmobile://resources");
        f.host.waitUntil("listing", () -> listing() != null && listing().getCount() > position);
        listing().performItemClick(null, position, position);
        return f.host.settle();
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }


}
