/*
 * Dagger factory for SecurityHelper. The factory itself is a single shared instance, created
 * lazily through a holder class, and each get() builds a new SecurityHelper.
 */
package com.beldero.android.helper;

import dagger.internal.Factory;

public final class SecurityHelper_Factory implements Factory<SecurityHelper> {
  @Override
  public SecurityHelper get() {
    return newInstance();
  }

  public static SecurityHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SecurityHelper newInstance() {
    return new SecurityHelper();
  }

  private static final class InstanceHolder {
    private static final SecurityHelper_Factory INSTANCE = new SecurityHelper_Factory();
  }
}
