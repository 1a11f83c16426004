/*
 * Base for authentication providers that stores the authentication type and a JSON helper, leaving
 * the start URI, logon-complete token and public response builder to subclasses. Subclasses can
 * delegate response building to the protected overload. That overload deserializes the JSON body
 * into the requested type and fills in a default error code.
 */
package com.beldero.android.ui.code;

import com.beldero.android.core.contract.IAuthenticationProvider;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.authentication.AuthenticationResponseBase;
import com.beldero.android.extension.StringExtensions;

import java.lang.reflect.Type;

public abstract class BaseAuthenticationProvider implements IAuthenticationProvider {
    protected IJsonHelper _jsonHelper;
    protected Enums.AuthenticationType _authenticationType;

    public BaseAuthenticationProvider(IJsonHelper helper) {
        _jsonHelper = helper;
    }

    @Override
    public Enums.AuthenticationType getAuthenticationType() {
        return _authenticationType;
    }

    @Override
    public void setAuthenticationType(Enums.AuthenticationType type) {
        _authenticationType = type;
    }

    @Override
    public abstract String getStartUri(String url);

    @Override
    public abstract String getLogonCompleteToken();

    @Override
    public abstract <T extends AuthenticationResponseBase> T buildAuthenticationResponseForUri(String url, String content);

    /**
     * The cast is unchecked, so T_Object must describe T, or the mismatch surfaces as a
     * ClassCastException where the caller uses the result; null content yields null.
     */
    @SuppressWarnings("unchecked")
    protected <T extends AuthenticationResponseBase> T buildAuthenticationResponseForUri(String content, String logonComplete, Type T_Object) {

        T responseObject = null;
        if (content != null) {
            responseObject = (T) _jsonHelper.deserializeObject(content, T_Object);
        }

        // A null or empty errorCode is replaced by the string form of NoError, so callers can test
        // a single value for success.
        if (responseObject != null && StringExtensions.isNullOrEmpty(responseObject.errorCode)) {
            responseObject.errorCode = Enums.AuthenticationErrorCode.NoError.toString();
        }
        return responseObject;
    }

}
