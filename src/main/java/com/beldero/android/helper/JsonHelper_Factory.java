package com.beldero.android.helper;

import dagger.internal.Factory;

/**
 * This class is the dependency tree provider for {@link JsonHelper}.
 *  <p/>
 * It allows dagger to establish what constructor is to be used to create the instance of
 * {@link JsonHelper}.
 */
public final class JsonHelper_Factory implements Factory<JsonHelper> {
  @Override
  public JsonHelper get() {
    return newInstance();
  }

  /**
   * The factory holds no state, so one lazily created instance is shared.
   */
  public static JsonHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static JsonHelper newInstance() {
    return new JsonHelper();
  }

  private static final class InstanceHolder {
    private static final JsonHelper_Factory INSTANCE = new JsonHelper_Factory();
  }
}
