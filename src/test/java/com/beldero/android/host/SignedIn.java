package com.beldero.android.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.beldero.android.R;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.ui.control.AuthChallengeDialog;
import com.beldero.android.ui.services.HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint;
import com.beldero.android.ui.view.MainPage;
import com.beldero.android.ui.view.SlideShowPage;

import dagger.hilt.android.EntryPointAccessors;

import stubs.server.StandInServer;

/**
 * A signed-in app for tests that need one: from a fresh start it signs in as a user would (the
 * SignIn page, a new profile, a SharePoint account on the stand-in server with Basic credentials
 * in the AuthChallengeDialog, the onboarding slide show closed by its page's "navigateTo Main"),
 * and ends with the main shell showing. Tests that use it run with HostRunner.
 */
public final class SignedIn {
    public static final String EMAIL = "ann@example.com";
    public static final String USER = "ann";
    public static final String PASSWORD = "secret";

    /** The main shell, signed in. */
    public final Activity main;
    /** The signed-in profile and its account, as the app stored them. */
    public final Profile profile;
    public final Account account;

    private SignedIn(Activity main) {
        this.main = main;
        this.profile = app().profileRepository().get();
        this.account = app().accountSettingRepository().get().get(0);
    }

    /** The app's singletons (repositories, services), through the app's own entry point. */
    public static HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint app() {
        return EntryPointAccessors.fromApplication(ApplicationProvider.getApplicationContext(), HiltWrapper_AppLaunchService_AppLaunchServiceEntryPoint.class);
    }

    /** Seeds the user in the stand-in, starts the app as the launcher does, finds the profile by e-mail and picks the account type. */
    public static void chooseAccountType(AppHost host, StandInServer server, String type) {
        if (server.store().user(USER) == null) server.store().addUser(USER, PASSWORD, EMAIL, "Ann Example");
        AppHost.setOnline(true);
        host.launch();
        host.settle();
        host.type(R.id.view_sign_in_profile_email, EMAIL);
        host.tap(R.id.view_sign_in_find_profile);
        host.waitUntil("account types", () -> host.has(type));
        host.tapText(type);
    }

    /** Seeds the user in the stand-in (Basic auth) and signs in a new profile with one Corporate account. */
    public static SignedIn corporate(AppHost host, StandInServer server) {
        corporateToOnboarding(host, server);
        return enterShell(host);
    }

    /** Signs in a new profile with one Corporate account, as far as the onboarding that the app shows next. */
    public static void corporateToOnboarding(AppHost host, StandInServer server) {
        server.onPremAuth = StandInServer.OnPremAuth.BASIC;
        chooseAccountType(host, server, "SharePoint on-premises");
        host.type(R.id.view_sign_in_add_account_url_input_url, server.baseUrl());
        host.tap(R.id.view_sign_in_add_account_url_submit);
        host.waitUntil("credentials dialog", () -> AppHost.dialog() instanceof AuthChallengeDialog);
        host.type(R.id.view_logon_adfs_username, USER);
        host.type(R.id.view_logon_adfs_password, PASSWORD);
        host.tap(R.id.view_logon_adfs_submit);
        host.waitUntil("onboarding", () -> host.current() instanceof SlideShowPage);
    }

    /** Leaves the onboarding for the main shell, as its last page does. */
    public static SignedIn enterShell(AppHost host) {
        host.postFromPage("Android", "postMessage", "{\"Action\":\"navigateTo\",\"Value\":\"Main\"}");
        Activity main = host.waitUntil("main shell", () -> host.current() instanceof MainPage);
        host.settle();
        return new SignedIn(main);
    }

    /**
     * Seeds the user in the stand-in and signs in a new profile with one NWC account: the tenant's
     * sign-in page in the app's WebView (tests that use it run with DeviceWebView), then the onboarding.
     */
    public static SignedIn nwc(AppHost host, StandInServer server) {
        chooseAccountType(host, server, "NWC");
        host.type(R.id.view_sign_in_add_account_url_input_url, server.baseUrl() + "nwc");
        host.tap(R.id.view_sign_in_add_account_url_submit);
        host.waitUntil("sign-in page", () -> {
            WebView web = AppHost.first(host.current().getWindow().getDecorView(), WebView.class);
            return web != null && String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("/mobiledeviceauth");
        });
        String result = host.submitForm(host.loadPage(), "username", USER, "password", PASSWORD);
        host.postFromPage("callBack", "process", AppHost.pageTitle(result));
        host.waitUntil("onboarding", () -> host.current() instanceof SlideShowPage);
        return enterShell(host);
    }
}
