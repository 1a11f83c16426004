/*
 * Dagger assisted factory type that builds TaskDownloadWorker from a Context and WorkerParameters.
 */
package com.beldero.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface TaskDownloadWorker_AssistedFactory extends WorkerAssistedFactory<TaskDownloadWorker> {
}
