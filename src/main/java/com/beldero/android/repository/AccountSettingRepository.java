/*
 * Stores and reads account settings for the profile currently logged in, combining account rows
 * from the database helper with credentials and cookies kept by the local storage helper. getAll
 * is the hub: the enabled-only get, the id lookup, the URL check and every has-account test call
 * it, and it reads the logged-in profile id from shared preferences each time. save normalises the
 * service URL, obtains the account id from the database, and only then writes credentials keyed by
 * profile and account id. Delete paths finish with clearCachedAccountSettings, which is empty here
 * and is overridden by the caching subclass.
 */
package com.beldero.android.repository;

import android.content.Context;

import com.beldero.android.core.contract.IAPIMBaseUrlHelper;
import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.User;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Handles the storage/retrieval of account settings
 */
public class AccountSettingRepository implements IAccountSettingRepository {
    //region Fields

    private ILocalStorageHelper _localStorageHelper;
    private IDatabaseStorageHelper _storageHelper;
    private IAPIMBaseUrlHelper _apimBaseUrlHelper;
    private Context _context;
    /**
     * _appInstallationId and _schemaId start null and are filled lazily by getK and getI.
     */
    private String _appInstallationId;
    private String _schemaId;

    //endregion

    //region Constructors and Destructors

    /// <summary>Constructor</summary>
    @Inject
    public AccountSettingRepository(ILocalStorageHelper localStorageHelper, IDatabaseStorageHelper databaseHelper, IAPIMBaseUrlHelper apimBaseUrlHelper, Context context) {
        this._localStorageHelper = localStorageHelper;
        this._storageHelper = databaseHelper;
        this._apimBaseUrlHelper = apimBaseUrlHelper;
        this._context = context;
    }

    //endregion

    //region Methods

    public void clearCachedAccountSettings() {
    }

    public void assignAccountToProfile(com.beldero.android.core.model.cachingmodel.Account account) {
        // Links the account to its own profileId, so that field must be set before calling.
        _storageHelper.assignAccountToProfile(account.profileId, account.accountId);
    }

    /// <summary>Gets all saved account settings</summary>
    /// <returns>A list of AccountSetting</returns>
    public List<com.beldero.android.core.model.cachingmodel.Account> get() {
        // Filters the full list down to enabled accounts; disabled ones stay visible through
        // getAll.
        List<com.beldero.android.core.model.cachingmodel.Account> accountList = getAll();
        List<com.beldero.android.core.model.cachingmodel.Account> filteredList = new ArrayList<com.beldero.android.core.model.cachingmodel.Account>();

        for (com.beldero.android.core.model.cachingmodel.Account account : accountList) {
            if (account.enabled) {
                filteredList.add(account);
            }
        }

        return filteredList;
    }

    public List<com.beldero.android.core.model.cachingmodel.Account> getAll() {
        List<com.beldero.android.core.model.cachingmodel.Account> accountList = new ArrayList<com.beldero.android.core.model.cachingmodel.Account>();
        // A profile id of zero or below means no logged-in profile, and the method returns an
        // empty list without touching the database.
        int loggedInProfile = _localStorageHelper.GetSharePreferenceIntValue("CurrentLoggedInProfile");

        if (loggedInProfile > 0) {
            List<com.beldero.android.core.model.cachingmodel.Account> accountListFromDb = _storageHelper.getAccountsWithProfileId(loggedInProfile);

            for (com.beldero.android.core.model.cachingmodel.Account account : accountListFromDb) {
                // Credentials, and for forms-based corporate accounts also cookies, are loaded per
                // account from local storage under the same profile and account ids that save
                // writes them with.
                User user = _localStorageHelper.GetUserNamePassword(account.profileId, account.accountId);
                if (this.isOnPremFBAAccount(account)) {
                    account.cookies = _localStorageHelper.getCookies(account.profileId, account.accountId);
                }

                // Any exception while copying credentials, including one from a null user object,
                // is swallowed, so the account is still added with its username and password
                // fields left as they were.
                try {
                    account.userName = user.getUsername();
                    account.password = user.getPassword();
                } catch (Exception ex) {
                }

                accountList.add(account);
            }
        }
        return accountList;
    }

    public com.beldero.android.core.model.cachingmodel.Account get(int accountId) {
        // Reloads everything through getAll and returns the first match, or null when no account
        // has that id.
        List<Account> accountList = getAll();

        com.beldero.android.core.model.cachingmodel.Account cachedAccount = null;

        for (com.beldero.android.core.model.cachingmodel.Account account : accountList) {
            if (account.accountId == accountId) {
                cachedAccount = account;
                break;
            }
        }

        return cachedAccount;
    }

    public com.beldero.android.core.model.cachingmodel.Account get(String webServiceUrl, String username) {
        int loggedInProfile = _localStorageHelper.GetSharePreferenceIntValue("CurrentLoggedInProfile");

        // Returns a new empty Account rather than null when no row matches, so callers never
        // receive null from this overload.
        com.beldero.android.core.model.cachingmodel.Account account = _storageHelper.getAccount(webServiceUrl, username, loggedInProfile);

        return account == null
                ? new com.beldero.android.core.model.cachingmodel.Account()
                : account;
    }

    public com.beldero.android.core.model.cachingmodel.Account get(String webServiceUrl, Enums.AuthenticationType type, String username) {
        int loggedInProfile = _localStorageHelper.GetSharePreferenceIntValue("CurrentLoggedInProfile");

        // Same empty-Account fallback, but the storage lookup also filters by authentication type,
        // with arguments passed as URL, type, profile, username.
        com.beldero.android.core.model.cachingmodel.Account account = _storageHelper.getAccount(webServiceUrl, type, loggedInProfile, username);

        return account == null
                ? new com.beldero.android.core.model.cachingmodel.Account()
                : account;
    }

    public com.beldero.android.core.model.cachingmodel.Account get(String webServiceUrl, String username, Enums.AuthenticationType type) {
        int loggedInProfile = _localStorageHelper.GetSharePreferenceIntValue("CurrentLoggedInProfile");

        // This overload passes username before type and profile last; the two typed overloads
        // differ only in argument order at both levels.
        com.beldero.android.core.model.cachingmodel.Account account = _storageHelper.getAccount(webServiceUrl, username, type, loggedInProfile);

        return account == null
                ? new com.beldero.android.core.model.cachingmodel.Account()
                : account;
    }

    /// <summary>Saves an account setting</summary>
    /// <param name="account">The account setting</param>
    public void save(com.beldero.android.core.model.cachingmodel.Account account) {
        // Normalising first means the stored URL is trimmed, lowercase and ends in a slash: "  Abc
        // " becomes "abc/". A null URL throws here before anything is stored.
        account.webServiceUrl = account.webServiceUrl.trim().toLowerCase();

        if (!account.webServiceUrl.endsWith("/")) {
            account.webServiceUrl = account.webServiceUrl + "/";
        }

        // NWC accounts get their id through the discovery path, which also saves the account;
        // other types are saved directly, and the returned id replaces accountId either way.
        if (account.authenticationType == Enums.AuthenticationType.NWC) {
            account.accountId = getApimBaseUrlForNwcAccount(account);
        } else {
            int accId = _storageHelper.saveAccount(account);
            account.accountId = accId;
        }

        String username = account.userName;
        String password = account.password;

        // Credentials are written only after the id is assigned because local storage keys them by
        // profile and account id; failures here are swallowed, so the database row can exist
        // without stored credentials.
        try {
            // Save the username and password to local storage
            _localStorageHelper.SaveUserNamePassword(username, password, account.profileId, account.accountId);

            // Cookies are kept only for forms-based corporate accounts that actually carry some.
            if (isOnPremFBAAccount(account) && account.hasCookies()) {
                _localStorageHelper.saveCookies(account.profileId, account.accountId, account.cookies);
            }
        } catch (Exception ex) {
        }
    }

    /// <summary>Deletes the local storage of an account</summary>
    /// <param name="profileId">The profile ID</param>
    /// <param name="accountId">The account ID</param>
    public void deleteLocalStorageWithAccountId(int profileId, int accountId) {
        // Starts the asynchronous removal of the account's offline folder, then clears its
        // database storage rows and finally drops any cached lists.
        String accountPath = _localStorageHelper.generateOfflinePathAccount(profileId, accountId);
        _localStorageHelper.deleteLocalFolderAsync(accountPath);
        _storageHelper.deleteLocalStorageWithAccountId(accountId);
        clearCachedAccountSettings();
    }

    /// <summary>Deletes an account setting record</summary>
    /// <param name="account">The account setting</param>
    /// <param name="delete">Whether to delete the account's local storage too</param>
    public void deleteAccount(com.beldero.android.core.model.cachingmodel.Account account, boolean delete) {
        // With delete false only credentials, cookies and the account row are removed; the offline
        // folder and local storage rows remain.
        if (delete) {
            deleteLocalStorageWithAccountId(account.profileId, account.accountId);
        }
        _localStorageHelper.DeleteUserNamePassword(account.profileId, account.accountId);
        _localStorageHelper.deleteCookies(account.profileId, account.accountId);
        _storageHelper.deleteAccountWithAccountId(account.accountId);
        clearCachedAccountSettings();
    }

    /// <summary>Checks whether an account with the given web service URL exists</summary>
    public boolean isExistingUrl(String webServiceUrl) {
        for (com.beldero.android.core.model.cachingmodel.Account account : getAll()) {
            // The comparison ignores case but not the trailing slash that save appends, so a URL
            // given without that slash does not match a stored one.
            if (account.webServiceUrl.equalsIgnoreCase(webServiceUrl))
                return true;
        }
        return false;
    }

    public String getK(int LoginProfileId, int accountSetting) {
        // The installation id is read from app settings once and reused; a null or empty value is
        // fetched again on the next call.
        if (StringExtensions.isNullOrEmpty(_appInstallationId)) {
            _appInstallationId = _storageHelper.getValueFromAppSettings("AppInstallationId");
        }
        // Concatenates profile id, installation id, account setting and package name: getK(3, 7)
        // yields "3", then the installation id, then "7", then the package name.
        return (LoginProfileId + _appInstallationId + accountSetting + _context.getPackageName());
    }

    public String getI(int LoginProfileId, int accountSetting) {
        if (StringExtensions.isNullOrEmpty(_schemaId)) {
            _schemaId = _storageHelper.getValueFromAppSettings("SchemaId");
        }
        // Uses the opposite outer order from getK: getI(3, 7) yields "7", then the schema id, then
        // "3".
        return accountSetting + _schemaId + LoginProfileId;
    }

    public void blankAllPushRegistrationDetails() {
        _storageHelper.blankAllPushRegistrationDetails();
    }

    public int getApimBaseUrlForNwcAccount(Account account) {
        // The discovery call receives the account before it is saved, so any changes it makes to
        // that object are included in the save whose id is returned.
        _apimBaseUrlHelper.getDiscoveryEndpoint(account);

        return _storageHelper.saveAccount(account);
    }

    public Boolean hasNWCAccount() {
        // Each has-account check reloads every account through getAll and stops at the first match
        // of its type.
        List<com.beldero.android.core.model.cachingmodel.Account> accountList = getAll();

        for (com.beldero.android.core.model.cachingmodel.Account account : accountList) {
            if (account.authenticationType == Enums.AuthenticationType.NWC)
                return true;
        }
        return false;
    }
    public Boolean hasO365Account() {
        List<com.beldero.android.core.model.cachingmodel.Account> accountList = getAll();

        for (com.beldero.android.core.model.cachingmodel.Account account : accountList) {
            if (account.authenticationType == Enums.AuthenticationType.Office365)
                return true;
        }
        return false;
    }

    public Boolean hasSPFxAccount() {
        List<com.beldero.android.core.model.cachingmodel.Account> accountList = getAll();

        for (com.beldero.android.core.model.cachingmodel.Account account : accountList) {
            if (account.authenticationType == Enums.AuthenticationType.SPFx)
                return true;
        }
        return false;
    }

    public Boolean hasOnPremAccount() {
        List<com.beldero.android.core.model.cachingmodel.Account> accountList = getAll();

        for (com.beldero.android.core.model.cachingmodel.Account account : accountList) {
            // Both plain and forms-based corporate accounts count as on-premises.
            if (this.isOnPremAccount(account)
                    || this.isOnPremFBAAccount(account))
                return true;
        }
        return false;
    }

    public Boolean isSPFxAccountDisabled() {
        // Only the first SPFx account in the list decides: true if it is disabled, false if it is
        // enabled or if there is none.
        List<com.beldero.android.core.model.cachingmodel.Account> accountList = getAll();

        for (com.beldero.android.core.model.cachingmodel.Account account : accountList) {
            if (account.authenticationType == Enums.AuthenticationType.SPFx)
                if(account.enabled)
                    return false;
                else
                    return true;
        }
        return false;
    }

    //endregion

    //region Private Methods

    /// <summary>
    /// Determines whether the data is from an account setting which is an on premise account.
    /// </summary>
    /// <param name="account">The account setting.</param>
    /// <returns>
    /// True if the account is an on premise account, otherwise false.
    /// </returns>
    private boolean isOnPremAccount(com.beldero.android.core.model.cachingmodel.Account account) {
        return account.authenticationType == Enums.AuthenticationType.Corporate;
    }

    /// <summary>
    /// Determines whether the data is from an account which is an on premise account and is Forms based
    /// </summary>
    /// <param name="account">The account setting.</param>
    /// <returns>
    /// True if the account is an on premise FBA account, otherwise false.
    /// </returns>
    private boolean isOnPremFBAAccount(com.beldero.android.core.model.cachingmodel.Account account) {
        return account.authenticationType == Enums.AuthenticationType.CorporateFba;
    }

    //endregion
}
