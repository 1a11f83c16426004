/*
 * Returns one shared factory object, held in a lazily loaded holder class, while every get still
 * creates a new NotificationService.
 */
package com.beldero.android.service;

import dagger.internal.Factory;

public final class NotificationService_Factory implements Factory<NotificationService> {
  @Override
  public NotificationService get() {
    return newInstance();
  }

  public static NotificationService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NotificationService newInstance() {
    return new NotificationService();
  }

  private static final class InstanceHolder {
    private static final NotificationService_Factory INSTANCE = new NotificationService_Factory();
  }
}
