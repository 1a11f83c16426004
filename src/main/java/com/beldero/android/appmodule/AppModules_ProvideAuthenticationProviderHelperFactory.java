/*
 * Supplies an IAuthenticationProviderHelper built from four objects of types
 * IAuthenticationProviderOffice365, IAuthenticationProviderOnPrem, IAuthenticationProviderNWC and
 * IAuthenticationProviderSPFx, via AppModules.provideAuthenticationProviderHelper. Every get()
 * call resolves all four and passes them through the static helper, which rejects a null return.
 * The module and providers are fixed at construction, and nothing is cached between calls.
 */
package com.beldero.android.appmodule;

import com.beldero.android.core.contract.IAuthenticationProviderHelper;
import com.beldero.android.core.contract.IAuthenticationProviderNWC;
import com.beldero.android.core.contract.IAuthenticationProviderOffice365;
import com.beldero.android.core.contract.IAuthenticationProviderOnPrem;
import com.beldero.android.core.contract.IAuthenticationProviderSPFx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModules_ProvideAuthenticationProviderHelperFactory
    implements Factory<IAuthenticationProviderHelper> {
  private final AppModules module;

  private final Provider<IAuthenticationProviderOffice365> office365Provider;

  private final Provider<IAuthenticationProviderOnPrem> onPremProvider;

  private final Provider<IAuthenticationProviderNWC> nwcProvider;

  private final Provider<IAuthenticationProviderSPFx> spfxProvider;

  public AppModules_ProvideAuthenticationProviderHelperFactory(
      AppModules module,
      Provider<IAuthenticationProviderOffice365> office365Provider,
      Provider<IAuthenticationProviderOnPrem> onPremProvider,
      Provider<IAuthenticationProviderNWC> nwcProvider,
      Provider<IAuthenticationProviderSPFx> spfxProvider) {
    this.module = module;
    this.office365Provider = office365Provider;
    this.onPremProvider = onPremProvider;
    this.nwcProvider = nwcProvider;
    this.spfxProvider = spfxProvider;
  }

  @Override
  public IAuthenticationProviderHelper get() {
    // All four providers are called on each get(), Office365 first and SPFx last. A failure in any
    // one of them stops the helper from being built, even if the other three succeed.
    return provideAuthenticationProviderHelper(
        module,
        office365Provider.get(),
        onPremProvider.get(),
        nwcProvider.get(),
        spfxProvider.get());
  }

  public static AppModules_ProvideAuthenticationProviderHelperFactory create(
      AppModules module,
      Provider<IAuthenticationProviderOffice365> office365Provider,
      Provider<IAuthenticationProviderOnPrem> onPremProvider,
      Provider<IAuthenticationProviderNWC> nwcProvider,
      Provider<IAuthenticationProviderSPFx> spfxProvider) {
    return new AppModules_ProvideAuthenticationProviderHelperFactory(
        module, office365Provider, onPremProvider, nwcProvider, spfxProvider);
  }

  /**
   * A null from the module becomes a NullPointerException; otherwise the module's value is
   * returned as is.
   */
  public static IAuthenticationProviderHelper provideAuthenticationProviderHelper(
      AppModules instance,
      IAuthenticationProviderOffice365 office365,
      IAuthenticationProviderOnPrem onPrem,
      IAuthenticationProviderNWC nwc,
      IAuthenticationProviderSPFx spfx) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAuthenticationProviderHelper(office365, onPrem, nwc, spfx));
  }
}
