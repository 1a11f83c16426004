/*
 * Adapts AppModules.provideIBelderoImageAnnotationViewControllerDelegate to Dagger's Factory. get
 * calls the static provide method with the stored module, which forwards to the module and rejects
 * a null result.
 */
package com.beldero.android.appmodule;

import com.beldero.ninteximageannotation.IBelderoImageAnnotationViewControllerDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies IBelderoImageAnnotationViewControllerDelegate from AppModules. It has no dependencies of
 * its own.
 */
public final class AppModules_ProvideIBelderoImageAnnotationViewControllerDelegateFactory implements Factory<IBelderoImageAnnotationViewControllerDelegate> {
  private final AppModules module;

  public AppModules_ProvideIBelderoImageAnnotationViewControllerDelegateFactory(AppModules module) {
    this.module = module;
  }

  @Override
  public IBelderoImageAnnotationViewControllerDelegate get() {
    // Each call reaches the module afresh, because this class keeps no instance between calls.
    return provideIBelderoImageAnnotationViewControllerDelegate(module);
  }

  public static AppModules_ProvideIBelderoImageAnnotationViewControllerDelegateFactory create(
      AppModules module) {
    return new AppModules_ProvideIBelderoImageAnnotationViewControllerDelegateFactory(module);
  }

  public static IBelderoImageAnnotationViewControllerDelegate provideIBelderoImageAnnotationViewControllerDelegate(
      AppModules instance) {
    // Throws a NullPointerException instead of returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideIBelderoImageAnnotationViewControllerDelegate());
  }
}
