/*
 * Talks to the forms web service to check credentials and to probe which sign-in scheme a server
 * supports, turning HTTP results into error codes and capability values. authenticate and the
 * failure branch of the capability check both pass status codes through the same mapping method.
 * The capability probe reads the wwwAuthenticate and nfVersion values of a 401 response. It
 * compares the version against a minimum to decide whether form-based sign-in is possible.
 */
package com.beldero.android.repository;

import com.beldero.android.core.contract.IAuthenticationRepository;
import com.beldero.android.core.contract.IHttpServiceHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.authentication.AuthenticationServerCapabilityResponse;
import com.beldero.android.core.model.httpclientmodel.HttpRequestResult;
import com.beldero.android.core.type.NTXVersion;
import com.beldero.android.extension.StringExtensions;

import javax.inject.Inject;

public class AuthenticationRepository implements IAuthenticationRepository {

    private IHttpServiceHelper _httpServiceHelper;

    @Inject
    public AuthenticationRepository(IHttpServiceHelper httpServiceHelper) {
        _httpServiceHelper = httpServiceHelper;
    }

    @Override
    public Enums.AuthenticationErrorCode authenticate(String url, String username, String password) {
        HttpRequestResult requestResult =
                _httpServiceHelper.authenticateOnUrl(url, username, password);

        // Example: 200 gives NoError, 401 gives InvalidFromWebService.
        return getAuthenticationErrorCodeFromStatusCode(requestResult.statusCode);
    }

    @Override
    public AuthenticationServerCapabilityResponse checkAuthenticationServerCapability(String url) {
        AuthenticationServerCapabilityResponse response = new AuthenticationServerCapabilityResponse();

        // url is joined to the service path with no separator, so it must already end in a slash.
        String authenticationUrl = url + "_vti_bin/BelderoFormsServices/NfMobileAppService.svc/authenticate";
        HttpRequestResult requestResult =
                _httpServiceHelper.preAuthenticateCheck(authenticationUrl);

        // A 401 is the expected answer to an unauthenticated probe; its values say which scheme to
        // use, and a challenge header takes precedence over nfVersion.
        if (requestResult.statusCode == 401) {
            if (requestResult.wwwAuthenticate != null) {
                response.serverCapability = Enums.AuthenticationServerCapability.SupportsNTLMorBasic;
            } else if (!StringExtensions.isNullOrEmpty(requestResult.nfVersion)) {
                // Do we support FBA on this version of the NF API
                if (doesNfApiVersionSupportsFba(requestResult.nfVersion)) {
                    response.serverCapability = Enums.AuthenticationServerCapability.SupportsFormBasedAuthentication;
                } else {
                    response.serverCapability = Enums.AuthenticationServerCapability.Error;
                    response.errorCode = Enums.AuthenticationErrorCode.FormBasedAuthenticationNotSupportedByForms;
                }
            } else {
                response.serverCapability = Enums.AuthenticationServerCapability.Unknown;
            }
        } else if (requestResult.statusCode == 200) {
            // A 200, or any other status without an exception, leaves the scheme Unknown; outside
            // the 401 branch, only a request that threw is reported as Error with a mapped code.
            response.serverCapability = Enums.AuthenticationServerCapability.Unknown;
        } else if (requestResult.exception == null) {
            response.serverCapability = Enums.AuthenticationServerCapability.Unknown;
        } else {
            response.serverCapability = Enums.AuthenticationServerCapability.Error;
            response.errorCode = getAuthenticationErrorCodeFromStatusCode(requestResult.statusCode);
        }

        return response;
    }

    private boolean doesNfApiVersionSupportsFba(String nfApiVersion) {
        if (StringExtensions.isNullOrEmpty(nfApiVersion)) {
            return false;
        } else {
            NTXVersion actualVersion = new NTXVersion();
            NTXVersion minimalSupportedVersion = new NTXVersion();
            // Each tryParse fills its holder, which is read back with get(); the fixed string is
            // the lowest API version taken as supporting form-based sign-in.
            NTXVersion.Companion.tryParse("101.2.1.0", minimalSupportedVersion);
            NTXVersion.Companion.tryParse(nfApiVersion, actualVersion);

            // A version equal to the minimum counts as supported.
            return actualVersion.get().compareTo(minimalSupportedVersion.get()) >= 0;
        }
    }

    public Enums.AuthenticationErrorCode getAuthenticationErrorCodeFromStatusCode(int statusCode) {
        Enums.AuthenticationErrorCode errorCode = Enums.AuthenticationErrorCode.NoError;
        // The success range is 200 through 298, since the upper bound is exclusive; 299 falls
        // through to Invalid, as does 500.
        if (statusCode >= 200 && statusCode < 299) {
            errorCode = Enums.AuthenticationErrorCode.NoError;
        } else if (statusCode == 404 || statusCode == 301 || statusCode == 302) {
            errorCode = Enums.AuthenticationErrorCode.InvalidFromWebServiceUrlIncorrect;
        } else if (statusCode == 504) {
            errorCode = Enums.AuthenticationErrorCode.InvalidFromWebServiceUrlIncorrect;
        } else if (statusCode == 401) {
            errorCode = Enums.AuthenticationErrorCode.InvalidFromWebService;
        } else {
            errorCode = Enums.AuthenticationErrorCode.Invalid;
        }
        return errorCode;
    }
}
