/*
 * Supplies the NWC variant of the shared authentication provider. It fixes the authentication
 * type, the start path and the completion token, and adds fields to the response that the base
 * class builds from a redirect URL.
 */
package com.beldero.android.ui.code;

import com.beldero.android.core.contract.IAuthenticationProviderNWC;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.authentication.NWCAuthenticationResponse;
import com.beldero.android.extension.StringExtensions;

import java.util.Locale;

import javax.inject.Inject;

public class NWCAuthenticationProvider extends BaseAuthenticationProvider implements IAuthenticationProviderNWC {

    @Inject
    public NWCAuthenticationProvider(IJsonHelper jsonHelper) {
        super(jsonHelper);
        this.setAuthenticationType(Enums.AuthenticationType.NWC);
    }

    @Override
    public String getStartUri(String baseUrl) {
        return String.format(Locale.ENGLISH, "%s%s", baseUrl, "mobiledeviceauth");
    }

    @Override
    public String getLogonCompleteToken() {
        return "deviceauthresults";
    }

    @Override
    public NWCAuthenticationResponse buildAuthenticationResponseForUri(String baseUrl, String url) {
        // The cast relies on the base method returning an instance of the class passed to it.
        NWCAuthenticationResponse response = (NWCAuthenticationResponse)
                super.buildAuthenticationResponseForUri(baseUrl, url, NWCAuthenticationResponse.class);
        response.url = url;
        response.sourceId = url.toLowerCase().replace("https://", StringExtensions.empty()).replace("http://", StringExtensions.empty());
        response.sourceId = StringExtensions.trimEnd(response.sourceId, "/");
        response.webServiceUrl = StringExtensions.appendWith(url, "/");
        return response;
    }
}
