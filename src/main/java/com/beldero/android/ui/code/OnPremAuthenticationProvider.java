/*
 * Supplies logon endpoints and response handling for on-premises (Corporate) sign-in. A mutable
 * flag set by supportsNtlmOrBasic chooses between the NTLM/basic service path and the default
 * Auth.ashx pair. The flag must therefore be set before getStartUri and getLogonCompleteToken are
 * called. buildAuthenticationResponseForUri parses through the base class, records the lowercased
 * service URL and upgrades the type to CorporateFba when a token came back.
 */
package com.beldero.android.ui.code;

import com.beldero.android.core.contract.IAuthenticationProviderOnPrem;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.authentication.OnPremAuthenticationResponse;
import com.beldero.android.extension.StringExtensions;

import java.util.Locale;

import javax.inject.Inject;

public class OnPremAuthenticationProvider extends BaseAuthenticationProvider implements IAuthenticationProviderOnPrem {

    private boolean _supportNtlmOrBasic = false;
    private final String _ntlmSupportedUrl;

    @Inject
    public OnPremAuthenticationProvider(IJsonHelper jsonHelper) {
        super(jsonHelper);

        setAuthenticationType(Enums.AuthenticationType.Corporate);
        _ntlmSupportedUrl = "/_vti_bin/BelderoFormsServices/NfMobileAppService.svc/authenticate";
    }

    @Override
    public String getStartUri(String webServiceUrl) {
        if (webServiceUrl == null) {
            // The exception message names baseUri, not the parameter's actual name.
            throw new IllegalArgumentException("baseUri");
        }

        // With the flag on, both the start path and the completion token are the same authenticate
        // path. With it off, sign-in starts at Auth.ashx and completes at AuthResponse.ashx.
        return String.format(Locale.ENGLISH, "%s%s", webServiceUrl, _supportNtlmOrBasic ? _ntlmSupportedUrl : "/_vti_bin/BelderoMobile/Auth.ashx");
    }

    @Override
    public String getLogonCompleteToken() {
        return _supportNtlmOrBasic ? _ntlmSupportedUrl : "/_vti_bin/BelderoMobile/AuthResponse.ashx";
    }

    @Override
    public OnPremAuthenticationResponse buildAuthenticationResponseForUri(String queryString, String webServiceUrl) {
        OnPremAuthenticationResponse authenticationResponse = super.buildAuthenticationResponseForUri(queryString, webServiceUrl, OnPremAuthenticationResponse.class);

        authenticationResponse.webServiceUrl = webServiceUrl.toLowerCase();

        // A null or empty token keeps the type the base class set.
        if (!StringExtensions.isNullOrEmpty(authenticationResponse.authenticationToken)) {
            authenticationResponse.authenticationType = Enums.AuthenticationType.CorporateFba;
        }

        return authenticationResponse;
    }

    @Override
    public void supportsNtlmOrBasic(boolean enabled) {
        _supportNtlmOrBasic = enabled;
    }
}
