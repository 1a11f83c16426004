/*
 * Supplies BelderoImageAnnotationViewControllerDelegate instances to Dagger. create always returns
 * one shared factory held in a holder class. get and newInstance build a new delegate on every
 * call, because the constructor takes nothing.
 */
package com.beldero.android.ui.code;

import dagger.internal.Factory;

public final class BelderoImageAnnotationViewControllerDelegate_Factory implements Factory<BelderoImageAnnotationViewControllerDelegate> {
  @Override
  public BelderoImageAnnotationViewControllerDelegate get() {
    return newInstance();
  }

  public static BelderoImageAnnotationViewControllerDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BelderoImageAnnotationViewControllerDelegate newInstance() {
    return new BelderoImageAnnotationViewControllerDelegate();
  }

  /**
   * The JVM initializes INSTANCE only when create first touches this holder.
   */
  private static final class InstanceHolder {
    private static final BelderoImageAnnotationViewControllerDelegate_Factory INSTANCE = new BelderoImageAnnotationViewControllerDelegate_Factory();
  }
}
