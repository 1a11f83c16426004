/*
 * Dagger assisted factory type that builds FormDownloadWorker from a Context and WorkerParameters.
 */
package com.beldero.android.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface FormDownloadWorker_AssistedFactory extends WorkerAssistedFactory<FormDownloadWorker> {
}
