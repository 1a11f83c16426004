/*
 * Picks the authentication provider that matches an authentication type. The four providers are
 * injected once and kept in fields. getProvider compares the requested Enums.AuthenticationType
 * against each known value and returns the matching field, so a given type always yields the same
 * provider object.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IAuthenticationProvider;
import com.beldero.android.core.contract.IAuthenticationProviderHelper;
import com.beldero.android.core.contract.IAuthenticationProviderNWC;
import com.beldero.android.core.contract.IAuthenticationProviderOffice365;
import com.beldero.android.core.contract.IAuthenticationProviderOnPrem;
import com.beldero.android.core.contract.IAuthenticationProviderSPFx;
import com.beldero.android.core.model.Enums;

import javax.inject.Inject;

public class AuthenticationProviderHelper implements IAuthenticationProviderHelper {

    public IAuthenticationProvider _office365AuthenticationProvider;
    /**
     * Held under its own interface, yet getProvider returns it as IAuthenticationProvider, so that
     * interface extends IAuthenticationProvider.
     */
    private IAuthenticationProviderOnPrem _onPremProvider;
    public IAuthenticationProvider _nwcAuthenticationProvider;
    public IAuthenticationProvider _spfxAuthenticationProvider;

    @Inject
    public AuthenticationProviderHelper(IAuthenticationProviderOffice365 office365AuthenticationProvider,
                                        IAuthenticationProviderOnPrem onPremProvider,
                                        IAuthenticationProviderNWC nwcAuthenticationProvider,
                                        IAuthenticationProviderSPFx spfxAuthenticationProvider) {
        _office365AuthenticationProvider = office365AuthenticationProvider;
        _onPremProvider = onPremProvider;
        _nwcAuthenticationProvider = nwcAuthenticationProvider;
        _spfxAuthenticationProvider = spfxAuthenticationProvider;
    }

    @Override
    public IAuthenticationProvider getProvider(Enums.AuthenticationType type) {
        if (type == Enums.AuthenticationType.SPFx) {
            return _spfxAuthenticationProvider;
        }
        if (type == Enums.AuthenticationType.Office365) {
            return _office365AuthenticationProvider;
        }
        if (type == Enums.AuthenticationType.NWC) {
            return _nwcAuthenticationProvider;
        }
        // Corporate and CorporateFba both get _onPremProvider, so one object serves both types.
        if (type == Enums.AuthenticationType.Corporate || type == Enums.AuthenticationType.CorporateFba) {
            return _onPremProvider;
        }
        // Any other type, and a null type, gets null, so callers must check the result before
        // using it.
        return null;
    }
}
