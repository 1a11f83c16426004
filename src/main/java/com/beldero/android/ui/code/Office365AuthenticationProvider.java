/*
 * Builds Office 365 logon URLs and post-logon responses from the O365 config account. getStartUri
 * joins the account's webServiceUrl, its logonUrl setting and the URL-encoded callback.
 * getLogonCompleteToken returns the configured completion token. buildAuthenticationResponseForUri
 * lets the base class parse the response, then normalizes identity and domainName. The config is
 * read on every call, not cached.
 */
package com.beldero.android.ui.code;

import com.beldero.android.core.contract.IAuthenticationProviderOffice365;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.authentication.Office365AuthenticationResponse;
import com.beldero.android.extension.StringExtensions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Locale;

import javax.inject.Inject;

public class Office365AuthenticationProvider extends BaseAuthenticationProvider implements IAuthenticationProviderOffice365 {
    IConfigService _configService;


    @Inject
    public Office365AuthenticationProvider(IJsonHelper jsonHelper, IConfigService configService) {
        super(jsonHelper);

        setAuthenticationType(Enums.AuthenticationType.Office365);
        _configService = configService;
    }

    @Override
    public String getStartUri(String callbackUri) {

        // only append the https as needed
        String httpsPrefix = _configService.getO365ConfigAccount().webServiceUrl.toLowerCase().startsWith("http") ? StringExtensions.empty() : "https://";
        String startUri = String.format(Locale.ENGLISH, "%s%s%s", httpsPrefix, _configService.getO365ConfigAccount().webServiceUrl, _configService.getO365ConfigAccount().settings.get("logonUrl"));
        // escape the callback url and append it to the start uri
        try {
            // Encoding turns reserved characters such as / and : into %2F and %3A, so the callback
            // survives as one value. It is appended directly, so any separator or parameter name
            // must come from logonUrl.
            String encodedCallbackUri = URLEncoder.encode(callbackUri, "UTF-8");
            startUri = String.format(Locale.ENGLISH, "%s%s", startUri, encodedCallbackUri);
        } catch (UnsupportedEncodingException ex) {
        }
        return startUri;
    }

    @Override
    public String getLogonCompleteToken() {
        return _configService.getO365ConfigAccount().settings.get("logonCompleteToken");
    }


    @Override
    public Office365AuthenticationResponse buildAuthenticationResponseForUri(String queryString, String webServiceUrl) {
        Office365AuthenticationResponse authenticationResponse = super.buildAuthenticationResponseForUri(queryString, webServiceUrl, Office365AuthenticationResponse.class);

        // A null result from the base parser is passed straight back to the caller.
        if (authenticationResponse == null) {
            return null;
        }

        // the identity is combined with the user id
        authenticationResponse.identity = MessageFormat.format("{0}{1}", authenticationResponse.identity, authenticationResponse.userId);

        // A null, empty or whitespace domain falls back to the configured webServiceUrl.
        if (StringExtensions.isNullOrWhiteSpace(authenticationResponse.domainName)) {
            authenticationResponse.domainName = _configService.getO365ConfigAccount().webServiceUrl;
        }

        // make sure the domain ends with the mobile api path
        if (!authenticationResponse.domainName.endsWith("/api/v2/mobile/")) {
            authenticationResponse.domainName = String.format(Locale.ENGLISH, "%s%s", authenticationResponse.domainName, "/api/v2/mobile/");
        }

        return authenticationResponse;
    }
}
