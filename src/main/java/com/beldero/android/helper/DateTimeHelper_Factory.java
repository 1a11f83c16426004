/*
 * Dagger provider for DateTimeHelper: one shared factory instance, created lazily by the holder
 * class on the first create(), hands out a new helper on every get().
 */
package com.beldero.android.helper;

import dagger.internal.Factory;

public final class DateTimeHelper_Factory implements Factory<DateTimeHelper> {
  @Override
  public DateTimeHelper get() {
    return newInstance();
  }

  public static DateTimeHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DateTimeHelper newInstance() {
    return new DateTimeHelper();
  }

  private static final class InstanceHolder {
    private static final DateTimeHelper_Factory INSTANCE = new DateTimeHelper_Factory();
  }
}
