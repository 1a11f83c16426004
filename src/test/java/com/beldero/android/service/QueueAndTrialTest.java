/*
 * Drives two service paths of a signed-in app against the test server: user-profile look-ups
 * cached through the background queue, and the demo expiry check on a pull-to-refresh of the forms
 * list. Each test signs in through a fresh DeepLinksFixture and stops it afterwards; results are
 * read back from the queue table, the web-data cache and the account's last-updated stamp.
 */
package com.beldero.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.beldero.android.R;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IQueueRepository;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.configuration.NM.AppConfig;
import com.beldero.android.core.model.webData.WebDataCacheEntry;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataO365;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.jobs.deeplinks.DeepLinksFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import stubs.server.Store;

/**
 * The background queue of look-ups (a failed request stays queued while the others run; a request
 * already queued is not queued twice) and the trial/demo expiry check in front of the list
 * download, through the app's own services against the stand-in server.
 */
@RunWith(HostRunner.class)
public class QueueAndTrialTest {
    private DeepLinksFixture f;

    @Before
    public void setUp() throws Exception {
        f = new DeepLinksFixture().signIn();
    }

    @After
    public void tearDown() {
        f.stop();
    }

    /**
     * Clears the cached settings first, so the first account returned carries values stored since
     * the last read, such as the forms list's stamp.
     */
    private Account account() {
        IAccountSettingRepository accounts = SignedIn.app().accountSettingRepository();
        accounts.clearCachedAccountSettings();
        return accounts.get().get(0);
    }

    /**
     * A look-up of the Department property for one account name.
     */
    private static ZincDefinitionMetadataO365.UserProfileLookup lookup(String user) {
        ZincDefinitionMetadataO365.UserProfileLookup l = new ZincDefinitionMetadataO365.UserProfileLookup();
        l.setAccountName(user);
        l.setProperties(Arrays.asList("Department"));
        return l;
    }

    /**
     * True once a cached user-profile entry of the account's profile has a request holding the
     * name in double quotes, so zed cannot match inside a longer name; a null entry list counts as
     * not cached.
     */
    private boolean cached(String user) {
        List<WebDataCacheEntry> entries = AppHost.singleton(IDatabaseStorageHelper.class)
                .getWebDataCacheEntries(account().profileId, Enums.WebDataRequestType.UserProfile);
        if (entries != null) for (WebDataCacheEntry e : entries) if (e.request.contains("\"" + user + "\"")) return true;
        return false;
    }

    @Test
    public void failedLookupStaysQueuedWhileTheNextRunsAndIsNotQueuedTwice() {
        Account account = account();
        IZincUserProfileLookupService lookups = AppHost.singleton(IZincUserProfileLookupService.class);
        IQueueRepository queue = SignedIn.app().queueRepository();
        List<ZincDefinitionMetadataO365.UserProfileLookup> wanted = Arrays.asList(lookup("zed"), lookup(SignedIn.USER));

        // the form definition's look-ups are pre-cached through the queue; the server knows no "zed"
        lookups.cacheData(account, DeepLinksFixture.FORM_ID, wanted);
        // Waits until the signed-in user's look-up is cached and at most one look-up is queued;
        // the assertion then proves exactly one, the failed zed request, still waits.
        f.host.waitUntil("Ann's look-up done", () -> cached(SignedIn.USER)
                && queue.itemsInQueueTable(account.accountId, Enums.QueueServiceType.UniversalUserProfileLookup) <= 1);
        assertEquals(1, queue.itemsInQueueTable(account.accountId, Enums.QueueServiceType.UniversalUserProfileLookup));

        // Asking for the same look-ups again must leave the count at one: the queued zed request
        // is not added twice.
        lookups.cacheData(account, DeepLinksFixture.FORM_ID, wanted);
        assertEquals(1, queue.itemsInQueueTable(account.accountId, Enums.QueueServiceType.UniversalUserProfileLookup));
    }

    @Test
    public void expiredDemoBuildSaysSoOnRefreshAndFetchesNoList() {
        f.open("nintexmobile://forms");
        // An unchanged stamp after the refresh is the proof that no list was fetched.
        String before = account().getLastUpdated(Enums.DbItemType.Form);
        assertTrue("the list was synced at sign-in", before != null);
        AppConfig config = SignedIn.app().configService().getConfig().appConfig;
        // Turns the loaded config into a demo whose licence ended a minute ago, and adds a server
        // form so that any fetch would bring something new.
        config.subscriptionType = Enums.AppSubscriptionType.Demo;
        config.appLicenseExpiry = new Date(System.currentTimeMillis() - 60_000L);
        f.server.store().addForm("travel", "Travel request", Store.Schema.CLASSIC, "<Form/>");

        Activity main = f.host.pullToRefresh(R.id.SwipeRefresh_FormsGotData);
        SwipeRefreshLayout swipe = main.findViewById(R.id.SwipeRefresh_FormsGotData);
        String message = main.getString(R.string.CorporateBrandingDemoExpiredMessage);
        // Waits for both the expiry message and the end of the refresh spinner, then settles so a
        // late sync would land before the stamp is compared.
        f.host.waitUntil("the demo message", () -> message.equals(ShadowToast.getTextOfLatestToast()) && !swipe.isRefreshing());
        f.host.settle();
        assertEquals("no list was fetched", before, account().getLastUpdated(Enums.DbItemType.Form));
    }
}
