/*
 * Dagger factory for QueueHelper. Each get() resolves the storage helper from its provider and
 * builds a new QueueHelper, so every instance starts with its own empty listener list.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IDatabaseStorageHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory that creates queue helper instances.
 */
public final class QueueHelper_Factory implements Factory<QueueHelper> {
    private final Provider<IDatabaseStorageHelper> storageHelperProvider;

    public QueueHelper_Factory(Provider<IDatabaseStorageHelper> storageHelperProvider) {
        this.storageHelperProvider = storageHelperProvider;
    }

    @Override
    public QueueHelper get() {
        return newInstance(storageHelperProvider.get());
    }

    public static QueueHelper_Factory create(Provider<IDatabaseStorageHelper> storageHelperProvider) {
        return new QueueHelper_Factory(storageHelperProvider);
    }

    public static QueueHelper newInstance(IDatabaseStorageHelper storageHelper) {
        // Builds a helper directly around a storage helper that is already resolved.
        return new QueueHelper(storageHelper);
    }
}
