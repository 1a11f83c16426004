/*
 * Dagger module that adds the task worker's assisted factory to a string-keyed map of worker
 * factories, keyed by the worker's fully qualified class name.
 */
package com.beldero.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
public interface TaskDownloadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.beldero.android.workers.TaskDownloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      TaskDownloadWorker_AssistedFactory factory);
}
