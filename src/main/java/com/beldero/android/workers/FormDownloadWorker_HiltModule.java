/*
 * Dagger module that adds the form worker's assisted factory to a string-keyed map of worker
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
public interface FormDownloadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.beldero.android.workers.FormDownloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(FormDownloadWorker_AssistedFactory factory);
}
