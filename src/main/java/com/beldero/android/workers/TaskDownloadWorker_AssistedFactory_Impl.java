/*
 * Implements the assisted worker factory by passing each create call's Context and
 * WorkerParameters on to TaskDownloadWorker_Factory, which adds the injected services and builds
 * the worker.
 */
package com.beldero.android.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TaskDownloadWorker_AssistedFactory_Impl implements TaskDownloadWorker_AssistedFactory {
  private final TaskDownloadWorker_Factory delegateFactory;

  TaskDownloadWorker_AssistedFactory_Impl(TaskDownloadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TaskDownloadWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<TaskDownloadWorker_AssistedFactory> create(
      TaskDownloadWorker_Factory delegateFactory) {
    // Wraps one instance in a Dagger InstanceFactory, so the same factory object is handed out
    // wherever a Provider of it is asked for.
    return InstanceFactory.create(new TaskDownloadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
