package com.beldero.android.jobs.settings;

import static org.junit.Assert.assertTrue;

import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.webData.WebDataCacheEntry;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.jobs.deeplinks.DeepLinksFixture;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Date;

/**
 * Job 91: cached web data (the user-profile look-ups a form's runtime made) is fetched again from
 * the server once it outlives the profile's retention period, when the app comes back to the
 * foreground. Job 84 (the developer host page) has no test: nothing in the app creates or routes
 * to DevHostFragment.
 */
@RunWith(HostRunner.class)
public class CachedWebDataTest {
    private DeepLinksFixture f;

    @Before
    public void setUp() throws Exception {
        f = new DeepLinksFixture();
        f.server.store().addUser(SignedIn.USER, SignedIn.PASSWORD, SignedIn.EMAIL, "Ann Example");
        f.server.store().addUser("bob", "secret", "bob@example.com", "Bob Boss");
        f.server.store().setProfile(SignedIn.USER, "Department", "Sales");
        f.server.store().setProfile("bob", "Department", "Sales");
        f.signIn();
    }

    @After
    public void tearDown() {
        f.stop();
    }

    private WebDataCacheEntry cached(String user) {
        int profileId = SignedIn.app().profileRepository().get().profileId;
        for (WebDataCacheEntry e : AppHost.singleton(IDatabaseStorageHelper.class).getWebDataCacheEntries(profileId, Enums.WebDataRequestType.UserProfile)) {
            if (e.request.contains("\"" + user + "\"")) return e;
        }
        return null;
    }

    @Test
    public void expiredLookupIsRefreshedOnReturnAndAFreshOneIsKept() {
        Account account = SignedIn.app().accountSettingRepository().get().get(0);
        IZincUserProfileLookupService lookups = AppHost.singleton(IZincUserProfileLookupService.class);
        for (String user : new String[] {SignedIn.USER, "bob"}) {
            // as the form's runtime asks for it
            lookups.getUserProfile(account, "{\"accountName\":\"" + user + "\",\"properties\":[\"Department\"]}", DeepLinksFixture.FORM_ID, false, true);
            assertTrue(cached(user).response, cached(user).response.contains("Sales"));
        }
        f.server.store().setProfile(SignedIn.USER, "Department", "Marketing");
        f.server.store().setProfile("bob", "Department", "Marketing");
        // eight days pass for Ann's entry; the default retention is seven days
        WebDataCacheEntry old = cached(SignedIn.USER);
        old.updated = new Date(System.currentTimeMillis() - 8L * 86_400_000L);
        AppHost.singleton(IDatabaseStorageHelper.class).saveWebDataCacheEntry(old);

        f.host.background();
        f.host.foreground();
        f.host.waitUntil("Ann's look-up refreshed", () -> cached(SignedIn.USER).response.contains("Marketing")
                && SignedIn.app().queueRepository().itemsInQueueTable(account.accountId, Enums.QueueServiceType.UniversalUserProfileLookup) == 0);
        assertTrue(cached("bob").response, cached("bob").response.contains("Sales"));
    }
}
