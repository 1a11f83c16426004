package com.beldero.android.jobs.signin;

import static org.junit.Assert.assertEquals;

import com.beldero.android.core.model.Enums;
import com.beldero.android.host.AppHost;
import com.beldero.android.host.SignedIn;
import com.beldero.android.ui.view.MainPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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
        assertEquals(MainPage.class, signedIn.main.getClass());
        assertEquals(SignedIn.EMAIL, signedIn.profile.email);
        assertEquals(Enums.AuthenticationType.Corporate, signedIn.account.authenticationType);
        assertEquals(server.baseUrl(), signedIn.account.webServiceUrl);
        assertEquals(SignedIn.USER, signedIn.account.userName);
        assertEquals(SignedIn.PASSWORD, signedIn.account.password);
    }
}
