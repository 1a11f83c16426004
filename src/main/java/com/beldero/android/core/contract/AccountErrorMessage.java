/*
 * Notification message that carries the accounts that errored; the constructor keeps the caller's
 * list reference, and the getter returns that same reference.
 */
package com.beldero.android.core.contract;

import com.beldero.android.core.model.cachingmodel.Account;

import java.util.List;

/**
 * Account Error message
 */
public class AccountErrorMessage implements INotificationMessage {
    public AccountErrorMessage(List<Account> erroredAccounts) {
        this.erroredAccounts = erroredAccounts;
    }

    // Return list of Errored Account
    public List<Account> getErroredAccounts() {
        return this.erroredAccounts;
    }

    private List<Account> erroredAccounts;
}
