/*
 * Drives sign-in for the authentication screen. setParams chooses an authentication provider from
 * the request's authentication type, and performAuthentication then either probes an on-premises
 * server for its capabilities or goes straight to the web view flow. The view reacts to the named
 * model events PerformWebViewAuthentication and PromptForAuthChallenge. It reports back through
 * the IAuthenticateWebViewListener methods or through the credential overload of
 * performNtlmOrBasicAuthentication. Results pass through wrapUpAndRaiseEventForListener, which
 * hides progress and forwards them to the stored listener, while cancellation calls onCancelled
 * instead.
 */
package com.beldero.android.viewmodel;

import android.util.Log;

import com.beldero.android.core.contract.IAuthenticateWebViewListener;
import com.beldero.android.core.contract.IAuthenticationProvider;
import com.beldero.android.core.contract.IAuthenticationProviderHelper;
import com.beldero.android.core.contract.IAuthenticationProviderOnPrem;
import com.beldero.android.core.contract.IAuthenticationRepository;
import com.beldero.android.core.contract.IAuthenticationResponseListener;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.authentication.AuthenticationResponseBase;
import com.beldero.android.core.model.authentication.AuthenticationServerCapabilityResponse;
import com.beldero.android.core.model.authentication.OnPremAuthenticationResponse;
import com.beldero.android.core.model.parameter.AuthenticateRequestParameters;
import com.beldero.android.core.type.NTXBoolean;
import com.beldero.android.core.type.NTXString;

import javax.inject.Inject;

public class AuthenticateViewModel extends ViewModelBase implements IAuthenticateWebViewListener {
    private final IAuthenticationProviderHelper _authenticationProviderHelper;
    private final IAuthenticationRepository _authenticationRepository;
    private final IResourceResolver _resourceResolver;

    /**
     * Chosen in setParams and null until then, so getStartUri, getEndUri and success cannot be
     * used earlier.
     */
    private IAuthenticationProvider _authenticationProvider;
    /**
     * Set by performAuthentication and cleared by cleanUp. While it is null, results are dropped,
     * but the progress indicator is still hidden.
     */
    private IAuthenticationResponseListener _authenticationResponseListener;
    private AuthenticateRequestParameters _params;

    /**
     * Holders written through setRefProperty together with the event names
     * AuthenticateProgressMessage and AuthenticateProgressVisible.
     */
    private NTXString _progressMessage;
    private NTXBoolean _progressVisible;

    @Inject
    public AuthenticateViewModel(
            IAuthenticationProviderHelper authenticationProviderHelper,
            IAuthenticationRepository authenticationRepository,
            INavigationService navigationService,
            IResourceResolver resourceResolver) {
        super(navigationService);

        _authenticationProviderHelper = authenticationProviderHelper;
        _authenticationRepository = authenticationRepository;
        _resourceResolver = resourceResolver;

        _progressMessage = new NTXString();
        _progressVisible = new NTXBoolean();
    }

    //region Properties

    public String getEndUri() {
        return _authenticationProvider.getLogonCompleteToken();
    }

    public AuthenticateRequestParameters getParams() {
        return _params;
    }
    public void setParams(AuthenticateRequestParameters value) {
        _params = value;
        // Replacing the parameters also replaces the provider, so the two always match. value must
        // not be null, since its AuthenticationType is read.
        _authenticationProvider = _authenticationProviderHelper.getProvider(value.AuthenticationType);
    }

    public String getProgressMessage() {
        return _progressMessage.get();
    }
    public void setProgressMessage(String value) {
        setRefProperty(_progressMessage, value, "AuthenticateProgressMessage");
    }

    public String getStartUri() {
        return _authenticationProvider.getStartUri(getParams().url);
    }

    public boolean isProgressVisible() {
        return _progressVisible.get();
    }
    public void setProgressVisible(boolean value) {
        setRefProperty(_progressVisible, value, "AuthenticateProgressVisible");
    }

    // endregion Properties

    // region Private Members

    private void performFormBasedOrOnlineAuthentication() {
        setProgressMessage(_resourceResolver.getAuthenticateLoadingMessage());
        // Raises a model event with null old and new values; the event name alone tells the view
        // to start the web view sign-in.
        raiseModelPropertyChange("PerformWebViewAuthentication", null, null);
    }

    /**
     * To perform NTLM authentication, we must first prompt the user to input their credentials.
     */
    private void performNtlmOrBasicAuthentication() {
        // The cast assumes the provider chosen for the parameters implements
        // IAuthenticationProviderOnPrem; any other provider makes it throw ClassCastException.
        IAuthenticationProviderOnPrem onPremProvider = (IAuthenticationProviderOnPrem) _authenticationProvider;
        onPremProvider.supportsNtlmOrBasic(true);
        raiseModelPropertyChange("PromptForAuthChallenge", null, null);
    }

    // endregion Private Members


    public void checkOnPremServerCapabilities()
    {
        // When only sign-in details are being updated, the progress indicator is hidden instead of
        // showing the checking message.
        if (_params.updatingSignInDetails)
        {
            setProgressVisible(false);
        }
        else
        {
            setProgressMessage(_resourceResolver.getAuthenticateCheckingServerMessage());
        }

        AuthenticationServerCapabilityResponse result = _authenticationRepository.checkAuthenticationServerCapability(_params.url);

        switch (result.serverCapability) {
            case SupportsNTLMorBasic:
                performNtlmOrBasicAuthentication();
                break;
            case SupportsFormBasedAuthentication:
                performFormBasedOrOnlineAuthentication();
                break;
            case Error:
                // Error results carry only the error code text; no credentials or url are filled
                // in.
                wrapUpAndRaiseEventForListener(createOnPremAuthenticationResponseFromErrorCode(result.errorCode));
                break;
            // An unknown capability falls back to the same web view flow as form-based
            // authentication.
            case Unknown:
                performFormBasedOrOnlineAuthentication();
                break;
        }
    }

    /**
     * Releases the authentication response listener.
     */
    public void cleanUp() {
        _authenticationResponseListener = null;
    }

    /**
     * Shows progress and stores the listener before branching, so the listener is already in place
     * for responses raised during the capability check.
     */
    public void performAuthentication(IAuthenticationResponseListener listener)
    {
        setProgressVisible(true);
        setProgressMessage(_resourceResolver.getAuthenticateLoadingMessage());
        _authenticationResponseListener = listener;
        // Only the Corporate type probes the server; every other type goes directly to the web
        // view flow.
        if (getParams().AuthenticationType == Enums.AuthenticationType.Corporate)
        {
            checkOnPremServerCapabilities();
        }
        else
        {
            performFormBasedOrOnlineAuthentication();
        }
    }

    public boolean performNtlmOrBasicAuthentication(String username, String password, int authenticationRequestCount) {
        // Checks the credentials against the start url, and the returned code decides whether the
        // caller may retry.
        Enums.AuthenticationErrorCode errorCode = _authenticationRepository.authenticate(getStartUri(), username, password);

        // A rejection from the web service returns false so the caller can retry; from the
        // third attempt on it is reported as an error.
        if (errorCode == Enums.AuthenticationErrorCode.InvalidFromWebService) {
            // Example: counts 1 and 2 return false and send nothing to the listener. Count 3
            // passes the code to error, which notifies the listener, and returns true.
            if (authenticationRequestCount >= 3) {
                error(errorCode);
                return true;
            }
            return false;
        }

        // Any code other than InvalidFromWebService is sent back as text together with the entered
        // credentials and the service url.
        OnPremAuthenticationResponse onPremAuthenticationResponse = new OnPremAuthenticationResponse();
        onPremAuthenticationResponse.username = username;
        onPremAuthenticationResponse.password = password;
        onPremAuthenticationResponse.webServiceUrl = getParams().url;
        onPremAuthenticationResponse.errorCode = errorCode.toString();

        wrapUpAndRaiseEventForListener(onPremAuthenticationResponse);

        return true;
    }

    private OnPremAuthenticationResponse createOnPremAuthenticationResponseFromErrorCode(Enums.AuthenticationErrorCode errorCode) {
        OnPremAuthenticationResponse onPremAuthenticationResponse = new OnPremAuthenticationResponse();
        onPremAuthenticationResponse.errorCode = errorCode.toString();
        return onPremAuthenticationResponse;
    }

    private void wrapUpAndRaiseEventForListener(AuthenticationResponseBase authenticationResponse) {
        setProgressVisible(false);

        // Progress is hidden first whatever the outcome. A null listener, either before
        // performAuthentication or after cleanUp, silently drops the result, and so does a null
        // response.
        if (_authenticationResponseListener != null && authenticationResponse != null) {
            _authenticationResponseListener.onExecuted(authenticationResponse);
        }
    }

    // region IAuthenticateWebViewListener

    public void error(Enums.AuthenticationErrorCode errorCode) {
        AuthenticationResponseBase authenticationResponse = new AuthenticationResponseBase();
        // Reads _params, so setParams must have run first. The response carries the authentication
        // type and the code as text.
        authenticationResponse.authenticationType = _params.AuthenticationType;
        authenticationResponse.errorCode = errorCode.toString();

        wrapUpAndRaiseEventForListener(authenticationResponse);
    }

    public void navigationCancelled() {
        setProgressVisible(false);

        // Cancellation uses onCancelled rather than a response object, and it is skipped when no
        // listener is stored.
        if (_authenticationResponseListener != null) {
            _authenticationResponseListener.onCancelled();
        }
    }

    public void navigationCompleted(String url) {
        setProgressVisible(false);
    }

    public void navigationStarting(String url) {
        setProgressVisible(true);
    }

    public boolean success(String redirectUrl, boolean needsAuthCode, String cookies) {
        // needsAuthCode tells whether multiple factors were involved in the authentication.

        try {
            // Any exception from building the response is logged and yields false. In that case
            // the listener is not called and the progress indicator is left as it was.
            AuthenticationResponseBase authenticationResponse = _authenticationProvider.buildAuthenticationResponseForUri(redirectUrl, _params.url);
            authenticationResponse.authenticatedWithMultiFactor = needsAuthCode;
            authenticationResponse.cookies = cookies;

            wrapUpAndRaiseEventForListener(authenticationResponse);

            // True means the response was built; it reaches the listener only if one is stored.
            return true;
        } catch (Exception e) {
            Log.e("Authentication", "authenticationResponse error: " + e.getLocalizedMessage());
        }

        return false;
    }

    // endregion IAuthenticateWebViewListener
}
