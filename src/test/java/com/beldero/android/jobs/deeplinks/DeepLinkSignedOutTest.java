package com.beldero.android.jobs.deeplinks;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.beldero.android.host.AppHost;
import com.beldero.android.ui.view.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 54's first branch: a form link opened while no one is signed in leads to the sign-in screen. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkSignedOutTest {
    @Test
    public void formLinkWhileSignedOutLeadsToSignIn() {
        AppHost host = new AppHost();
        host.start(new Intent(Intent.ACTION_VIEW, Uri.parse("nintexmobile://form?ntx-id=visit-report")));
        assertEquals(SignIn.class, host.settle().getClass());
    }
}
