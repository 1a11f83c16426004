/*
 * Dagger factory for PeoplePickerHelper. create() wraps a repository provider, and each get()
 * resolves the repository and constructs a new helper through newInstance.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IPeoplePickerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Factory class to generate new people picker helper instances.
 */
public final class PeoplePickerHelper_Factory implements Factory<PeoplePickerHelper> {
    /**
     * Held as a Provider, so the repository is only obtained when get() runs.
     */
    private final Provider<IPeoplePickerRepository> peoplePickerRepositoryProvider;

    public PeoplePickerHelper_Factory(Provider<IPeoplePickerRepository> peoplePickerRepositoryProvider) {
        this.peoplePickerRepositoryProvider = peoplePickerRepositoryProvider;
    }

    @Override
    public PeoplePickerHelper get() {
        return newInstance(peoplePickerRepositoryProvider.get());
    }

    public static PeoplePickerHelper_Factory create(Provider<IPeoplePickerRepository> peoplePickerRepositoryProvider) {
        return new PeoplePickerHelper_Factory(peoplePickerRepositoryProvider);
    }

    public static PeoplePickerHelper newInstance(IPeoplePickerRepository peoplePickerRepository) {
        // Builds a helper directly around a repository that is already resolved.
        return new PeoplePickerHelper(peoplePickerRepository);
    }
}
