/*
 * Wraps the account repository with in-memory lists so repeated reads can skip storage. get keeps
 * the enabled accounts until clearCachedAccountSettings replaces both lists with empty ones, while
 * getAll always reloads and refreshes the full list that get(int) searches. Saving or deleting an
 * account clears the lists. The lock is reentrant because base methods call getAll, which
 * dispatches back here and takes the lock again on the same thread.
 */
package com.beldero.android.repository;

import android.content.Context;

import com.beldero.android.core.contract.IAPIMBaseUrlHelper;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.model.cachingmodel.Account;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

/**
 * Handles the storage/retrieval of account settings
 * Caches the data for fast retrieval
 */
public class AccountSettingCachedRepository extends AccountSettingRepository {
    //region Fields

    private List<Account> _cachedAccounts = null;
    private List<Account> _cachedAllAccounts = null;
    private final ReentrantLock _lock = new ReentrantLock();

    //endregion

    //region Constructors and Destructors

    /// <summary>Constructor</summary>
    @Inject
    public AccountSettingCachedRepository(ILocalStorageHelper localStorageHelper, IDatabaseStorageHelper databaseHelper, IAPIMBaseUrlHelper apimBaseUrlHelper, Context context) {
        super(localStorageHelper, databaseHelper, apimBaseUrlHelper, context);
    }

    //endregion

    //region Methods

    public void clearCachedAccountSettings() {
        try {
            _lock.lock();

            // Empty lists rather than null: both get and get(int) treat an empty list the same as
            // no cache and reload.
            _cachedAccounts = new ArrayList<Account>();
            _cachedAllAccounts = new ArrayList<Account>();
        } finally {
            _lock.unlock();
        }
    }

    /// <summary>Gets all saved account settings</summary>
    /// <returns>A list of AccountSetting</returns>
    public List<Account> get() {
        if (_cachedAccounts == null
                || _cachedAccounts.size() == 0) {
            try {
                _lock.lock();

                // super.get calls getAll, which runs this class's override, so loading the enabled
                // list also refreshes the full list.
                _cachedAccounts = super.get();
            } finally {
                _lock.unlock();
            }
        }

        return _cachedAccounts;
    }

    public List<Account> getAll() {
        try {
            _lock.lock();

            _cachedAllAccounts = super.getAll();
        } finally {
            _lock.unlock();
        }

        return _cachedAllAccounts;
    }

    public Account get(int accountId) {
        Account cachedAccount = null;

        if (_cachedAllAccounts != null && _cachedAllAccounts.size() != 0) {
            for (Account account : _cachedAllAccounts) {
                // There is no break, so if two cached entries share an id the last one is
                // returned.
                if (account.accountId == accountId) {
                    cachedAccount = account;
                }
            }
        } else {
            // The base lookup calls getAll, which dispatches here and fills the full-list cache
            // for later lookups.
            cachedAccount = super.get(accountId);
        }

        return cachedAccount;
    }

    @Override
    public void save(Account account) {
        try {
            _lock.lock();

            super.save(account);
        } finally {
            _lock.unlock();
            // Clearing after the save makes the next get reload the stored changes; the clear
            // method takes the lock on its own.
            clearCachedAccountSettings();
        }
    }

    //endregion
}
