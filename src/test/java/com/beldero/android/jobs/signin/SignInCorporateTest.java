package com.beldero.android.jobs.signin;

import static org.junit.Assert.assertEquals;

import com.beldero.android.R;
import com.beldero.android.core.model.Enums;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.control.AuthChallengeDialog;
import com.beldero.android.ui.view.MainPage;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import com.beldero.android.host.HostRunner;

import stubs.server.StandInServer;

/** Jobs 15 and 17: a new profile signs in to an on-premises server with Basic credentials. */
@RunWith(HostRunner.class)
public class SignInCorporateTest {
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void basicCredentialsCreateProfileAndAccount() throws Exception {
        AppHost host = new AppHost();
        SignedIn signedIn = SignedIn.corporate(host, server);
        // SignedIn.corporate returns the main page it reached together with the stored profile and
        // account.
        assertEquals(MainPage.class, signedIn.main.getClass());
        assertEquals(SignedIn.EMAIL, signedIn.profile.email);
        assertEquals(Enums.AuthenticationType.Corporate, signedIn.account.authenticationType);
        assertEquals(server.baseUrl(), signedIn.account.webServiceUrl);
        assertEquals(SignedIn.USER, signedIn.account.userName);
        assertEquals(SignedIn.PASSWORD, signedIn.account.password);
    }

    @Test
    public void credentialsGoToNoOtherHostThatTheServerSendsTheAppTo() throws Exception {
        // the server the user names sends each request on to another host name, which asks for Basic credentials
        List<String> offered = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, and a backlog of 0 means the system default.
        HttpServer moved = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        moved.createContext("/", x -> {
            if (x.getRequestURI().getPath().equals("/elsewhere")) {
                // The handler runs on the server's threads, which is why offered is a
                // CopyOnWriteArrayList.
                if (x.getRequestHeaders().containsKey("Authorization")) offered.add(x.getRequestHeaders().getFirst("Authorization"));
                x.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"elsewhere\"");
                // A length of -1 sends the 401 with no body, and the header asks for Basic
                // credentials.
                x.sendResponseHeaders(401, -1);
            } else {
                x.getResponseHeaders().add("Location", "http://localhost:" + x.getLocalAddress().getPort() + "/elsewhere");
                x.sendResponseHeaders(302, -1);
            }
            // Closing the exchange ends the response on both branches.
            x.close();
        });
        moved.start();
        try {
            AppHost host = new AppHost();
            SignedIn.chooseAccountType(host, server, "SharePoint on-premises");
            host.type(R.id.view_sign_in_add_account_url_input_url, "http://127.0.0.1:" + moved.getAddress().getPort() + "/");
            host.tap(R.id.view_sign_in_add_account_url_submit);
            // The first request gets a 302, and only /elsewhere challenges. The credentials dialog
            // therefore appears after the app follows the redirect.
            host.waitUntil("credentials dialog", () -> AppHost.dialog() instanceof AuthChallengeDialog);
            host.type(R.id.view_logon_adfs_username, SignedIn.USER);
            host.type(R.id.view_logon_adfs_password, SignedIn.PASSWORD);
            host.tap(R.id.view_logon_adfs_submit);
            // Settling lets any requests the submit triggers finish before offered is read.
            host.settle();
            // An empty list means no Authorization header ever reached the redirected host name.
            assertEquals(List.of(), offered);
        } finally {
            // stop(0) does not wait for open exchanges, and running it in finally frees the port
            // even when an assertion fails.
            moved.stop(0);
        }
    }
}
