/*
 * Implements the assisted worker factory by passing each create call's Context and
 * WorkerParameters on to FormDownloadWorker_Factory, which adds the injected services and builds
 * the worker.
 */
package com.beldero.android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class FormDownloadWorker_AssistedFactory_Impl implements FormDownloadWorker_AssistedFactory {
  private final FormDownloadWorker_Factory delegateFactory;

  FormDownloadWorker_AssistedFactory_Impl(FormDownloadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public FormDownloadWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<FormDownloadWorker_AssistedFactory> create(
      FormDownloadWorker_Factory delegateFactory) {
    // Wraps one instance in a Dagger InstanceFactory, so the same factory object is handed out
    // wherever a Provider of it is asked for.
    return InstanceFactory.create(new FormDownloadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
