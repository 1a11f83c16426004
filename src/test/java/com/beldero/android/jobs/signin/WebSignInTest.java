/*
 * Runs a forms-based on-premises sign-in through the app's WebView. The shadow DeviceWebView
 * records URLs instead of loading them, so the test loads and submits the login page itself. After
 * the correct password, it posts the result page's title to the page's callBack.process bridge
 * method. The test then expects the onboarding slide show and an account of the forms type that
 * holds a token and a cookie.
 */
package com.beldero.android.jobs.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.beldero.android.R;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.DeviceWebView;
import com.beldero.android.host.HostRunner;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.view.SlideShowPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import stubs.server.StandInServer;

/** Job 14: an on-premises server with forms login signs the account in through the sign-in page in the app's WebView. */
@RunWith(HostRunner.class)
@Config(shadows = DeviceWebView.class)
public class WebSignInTest {
    private StandInServer server;
    private final AppHost host = new AppHost();

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
        server.store().addUser(SignedIn.USER, SignedIn.PASSWORD, SignedIn.EMAIL, "Ann Example");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Finds the first WebView in the current activity's window and checks whether the last URL the
     * shadow recorded contains the path. It returns false while there is no WebView or nothing has
     * loaded yet.
     */
    private boolean webViewLoading(String path) {
        WebView web = AppHost.first(host.current().getWindow().getDecorView(), WebView.class);
        return web != null && shadowOf(web).getLastLoadedUrl() != null && shadowOf(web).getLastLoadedUrl().contains(path);
    }

    @Test
    public void formsLoginCreatesFbaAccount() {
        server.onPremAuth = StandInServer.OnPremAuth.FBA;
        // The app is set online before launch, so the sign-in flow does not start offline.
        AppHost.setOnline(true);
        host.launch();
        host.settle();
        host.type(R.id.view_sign_in_profile_email, SignedIn.EMAIL);
        host.tap(R.id.view_sign_in_find_profile);
        host.waitUntil("account types", () -> host.has("SharePoint on-premises"));
        host.tapText("SharePoint on-premises");
        host.type(R.id.view_sign_in_add_account_url_input_url, server.baseUrl());
        host.tap(R.id.view_sign_in_add_account_url_submit);
        host.waitUntil("sign-in page", () -> webViewLoading("/_vti_bin/BelderoMobile/Auth.ashx"));

        String login = host.loadPage();
        // A wrong password must return the login page again, with the error text.
        String again = host.submitForm(login, "username", SignedIn.USER, "password", "wrong");
        assertTrue("the page refuses a wrong password", again.contains("The user name or password is not correct."));
        String result = host.submitForm(again, "username", SignedIn.USER, "password", SignedIn.PASSWORD);
        // The result page's title is posted to the app's bridge method as the app's own page
        // callback.
        host.postFromPage("callBack", "process", AppHost.pageTitle(result));

        host.waitUntil("onboarding", () -> host.current() instanceof SlideShowPage);
        Account account = SignedIn.app().accountSettingRepository().getAll().get(0);
        assertEquals(Enums.AuthenticationType.CorporateFba, account.authenticationType);
        assertEquals(SignedIn.USER, account.userName);
        // The token ends up in the password field, and the cookie list must include the edge
        // access cookie.
        assertTrue("the token and the page's cookie are kept", !account.password.isEmpty() && account.cookies.contains("EdgeAccessCookie="));
    }
}
