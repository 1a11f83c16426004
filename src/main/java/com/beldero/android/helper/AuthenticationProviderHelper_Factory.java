/*
 * Builds AuthenticationProviderHelper objects for Dagger from four providers, one for each
 * authentication provider interface. get() takes a value from each provider and passes them to
 * newInstance, which calls the helper's constructor. create builds the factory itself from the
 * same four providers.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IAuthenticationProviderNWC;
import com.beldero.android.core.contract.IAuthenticationProviderOffice365;
import com.beldero.android.core.contract.IAuthenticationProviderOnPrem;
import com.beldero.android.core.contract.IAuthenticationProviderSPFx;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationProviderHelper_Factory implements Factory<AuthenticationProviderHelper> {
  private final Provider<IAuthenticationProviderOffice365> office365Provider;

  private final Provider<IAuthenticationProviderOnPrem> onPremProvider;

  private final Provider<IAuthenticationProviderNWC> nwcProvider;

  private final Provider<IAuthenticationProviderSPFx> spfxProvider;

  public AuthenticationProviderHelper_Factory(
      Provider<IAuthenticationProviderOffice365> office365Provider,
      Provider<IAuthenticationProviderOnPrem> onPremProvider,
      Provider<IAuthenticationProviderNWC> nwcProvider,
      Provider<IAuthenticationProviderSPFx> spfxProvider) {
    this.office365Provider = office365Provider;
    this.onPremProvider = onPremProvider;
    this.nwcProvider = nwcProvider;
    this.spfxProvider = spfxProvider;
  }

  @Override
  public AuthenticationProviderHelper get() {
    // Values are read in constructor order: Office365, OnPrem, NWC, SPFx. Each call builds a new
    // helper holding whatever those providers return at that moment.
    return newInstance(office365Provider.get(), onPremProvider.get(), nwcProvider.get(), spfxProvider.get());
  }

  public static AuthenticationProviderHelper_Factory create(
      Provider<IAuthenticationProviderOffice365> office365Provider,
      Provider<IAuthenticationProviderOnPrem> onPremProvider,
      Provider<IAuthenticationProviderNWC> nwcProvider,
      Provider<IAuthenticationProviderSPFx> spfxProvider) {
    // Only stores the providers; none is read until get() runs.
    return new AuthenticationProviderHelper_Factory(office365Provider, onPremProvider, nwcProvider, spfxProvider);
  }

  /**
   * Lets callers construct the helper directly from existing provider objects, skipping the
   * Provider layer.
   */
  public static AuthenticationProviderHelper newInstance(
      IAuthenticationProviderOffice365 office365AuthenticationProvider,
      IAuthenticationProviderOnPrem onPremProvider,
      IAuthenticationProviderNWC nwcAuthenticationProvider,
      IAuthenticationProviderSPFx spfxAuthenticationProvider) {
    return new AuthenticationProviderHelper(office365AuthenticationProvider, onPremProvider, nwcAuthenticationProvider, spfxAuthenticationProvider);
  }
}
