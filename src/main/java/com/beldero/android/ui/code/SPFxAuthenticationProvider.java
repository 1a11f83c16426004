/*
 * Builds the logon start address and the post-logon response for SPFx accounts from the config
 * service's SPFx account. getStartUri joins the web service URL with the logonUrl setting and
 * appends the URL-encoded baseUri. buildAuthenticationResponseForUri lets the base class parse the
 * response, then rewrites identity and makes domainName end in /api/mobile/aad/.
 */
package com.beldero.android.ui.code;

import com.beldero.android.core.contract.IAuthenticationProviderSPFx;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.authentication.SPFxAuthenticationResponse;
import com.beldero.android.extension.StringExtensions;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.MessageFormat;
import java.util.Locale;

/**
 * Authentication provider for SPFx accounts.
 */
public class SPFxAuthenticationProvider extends BaseAuthenticationProvider implements IAuthenticationProviderSPFx {

    IConfigService _configService;

    /**
     * Instantiates a new SPFx authentication provider.
     *
     * @param jsonHelper    The json helper.
     * @param configService The configuration service.
     */
    public SPFxAuthenticationProvider(IJsonHelper jsonHelper, IConfigService configService) {
        super(jsonHelper);
        this.setAuthenticationType(Enums.AuthenticationType.SPFx);
        _configService = configService;
    }

    @Override
    public String getStartUri(String baseUri) {
        // prefix https:// when the web service url has no scheme
        String startUri = String.format(Locale.ENGLISH, "%s%s%s",
                _configService.getSPFxConfigAccount().webServiceUrl.toLowerCase().startsWith("http") ? StringExtensions.empty() : "https://",
                _configService.getSPFxConfigAccount().webServiceUrl,
                _configService.getSPFxConfigAccount().settings.get("logonUrl"));
        try {
            startUri = String.format(Locale.ENGLISH, "%s%s", startUri, URLEncoder.encode(baseUri, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
        }
        return startUri;
    }

    @Override
    public String getLogonCompleteToken() {
        return _configService.getSPFxConfigAccount().settings.get("logonCompleteToken");
    }

    @Override
    public SPFxAuthenticationResponse buildAuthenticationResponseForUri(String uri, String userAgentSelected) {
        SPFxAuthenticationResponse response = super.buildAuthenticationResponseForUri(uri, userAgentSelected, SPFxAuthenticationResponse.class);

        // A null from the base class passes straight through and skips every rewrite below.
        if (response == null) {
            return null;
        }

        // the identity becomes the tenant id followed by the user id
        response.tenantId = response.identity;
        // For example, identity T1 and userId U9 give tenantId T1 and identity T1U9.
        response.identity = MessageFormat.format("{0}{1}", response.identity, response.userId);
        if (_configService.getSPFxConfigAccount() == null) {
            System.out.println("getSPFxConfigAccount is null");
        }
        if (StringExtensions.isNullOrWhiteSpace(response.domainName)) {
            response.domainName = _configService.getSPFxConfigAccount().webServiceUrl;
        }

        if (!response.domainName.endsWith("/api/mobile/aad/")) {
            response.domainName = String.format(Locale.ENGLISH, "%s%s", response.domainName, "/api/mobile/aad/");
        }

        return response;
    }
}
