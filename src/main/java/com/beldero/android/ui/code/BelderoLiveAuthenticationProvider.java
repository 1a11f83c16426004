/*
 * Supplies the BelderoLive login start address, a completion marker and typed response building,
 * passing parsing to the base provider with the injected JSON helper.
 */
package com.beldero.android.ui.code;

import com.google.inject.Inject;
import com.beldero.android.core.contract.IAuthenticationProviderBelderoLive;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.authentication.BelderoLiveAuthenticationResponse;

import java.util.Locale;

public class BelderoLiveAuthenticationProvider extends BaseAuthenticationProvider
        implements IAuthenticationProviderBelderoLive {

    private static final String ROOT_BELDERO_LIVE_URL = "mobile.example/";
    private static final String LOGIN_URL_BELDERO_LIVE = "Login.aspx";

    @Inject
    public BelderoLiveAuthenticationProvider(IJsonHelper jsonHelper) {
        super(jsonHelper);
        // Fixed at construction, so every instance reports the BelderoLive authentication type.
        setAuthenticationType(Enums.AuthenticationType.BelderoLive);
    }

    @Override
    public String getStartUri(String configuredUri) {
        return String.format(Locale.ENGLISH, "%s%s%s", "https://", ROOT_BELDERO_LIVE_URL, LOGIN_URL_BELDERO_LIVE);
    }

    @Override
    public BelderoLiveAuthenticationResponse buildAuthenticationResponseForUri(String responseUrl,
            String content) {
        // The base method is given the response class to build; the cast narrows its result to
        // that type.
        return (BelderoLiveAuthenticationResponse) super.buildAuthenticationResponseForUri(responseUrl, content,
                BelderoLiveAuthenticationResponse.class);
    }

    @Override
    public String getLogonCompleteToken() {
        return "AcsResponse.aspx";
    }
}
