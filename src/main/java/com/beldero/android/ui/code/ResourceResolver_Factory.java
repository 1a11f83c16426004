/*
 * Dagger Factory for ResourceResolver holding one Context provider. get resolves the provider and
 * passes the Context to newInstance, which calls the ResourceResolver constructor, so each get
 * returns a new instance.
 */
package com.beldero.android.ui.code;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceResolver_Factory implements Factory<ResourceResolver> {
  private final Provider<Context> contextProvider;

  public ResourceResolver_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ResourceResolver get() {
    return newInstance(contextProvider.get());
  }

  public static ResourceResolver_Factory create(Provider<Context> contextProvider) {
    return new ResourceResolver_Factory(contextProvider);
  }

  public static ResourceResolver newInstance(Context context) {
    return new ResourceResolver(context);
  }
}
