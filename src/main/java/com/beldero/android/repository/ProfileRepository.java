/*
 * Keeps track of which stored profile is signed in, and reads and updates profiles through the
 * database helper. The signed-in id is kept in the preference "CurrentLoggedInProfile" and the
 * last saved id in "LastLoggedInProfile". get() turns the current id into a Profile and caches it
 * in cachedProfile; save, setLoggedInUserProfileId and logoutWithProfileId clear that cache so the
 * next get() reloads. The PIN and lock checks look the current profile up again by its email.
 * Deletion removes local files, database data and accounts for a profile id.
 */
package com.beldero.android.repository;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISecurityHelper;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.extension.StringExtensions;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProfileRepository implements IProfileRepository {

    private static final Logger log = LoggerFactory.getLogger(ProfileRepository.class);

    @Inject
    public ProfileRepository(ILocalStorageHelper localStorageHelper, IDatabaseStorageHelper storageHelper, ISecurityHelper securityHelper, IAccountSettingRepository accountSettingRepository) {
        _localStorageHelper = localStorageHelper;
        _storageHelper = storageHelper;
        _securityHelper = securityHelper;
        _accountSettingRepository = accountSettingRepository;
    }

    /**
     * With an empty email the profile from get() stays current; otherwise the profile stored for
     * that email becomes current. The id 0 is written when none is found, which isLoggedIn reads
     * as signed out. The cache is cleared afterwards so the next get() reloads by the new id.
     */
    @Override
    public void setLoggedInUserProfileId(String userEmail) {
        Profile profile;
        if (StringExtensions.isNullOrEmpty(userEmail)) {
            profile = get();
        }else{
            profile = _storageHelper.getProfileByEmail(userEmail);
        }
        if(profile != null) {
            _localStorageHelper.SetSharePreferenceIntValue("CurrentLoggedInProfile", profile.profileId);
        }
        else {
            _localStorageHelper.SetSharePreferenceIntValue("CurrentLoggedInProfile", 0);
        }
        clearCachedProfile();
    }

    @Override
    public synchronized void clearCachedProfile() {
        cachedProfile = null;
    }

    /**
     * Builds the folder path from the "Data/%d" template and the id, then starts its asynchronous
     * deletion. Next it removes the profile's database data, and last it clears cached account
     * settings so they are read again from storage.
     */
    @Override
    public void deleteLocalStorageWithProfileId(int profileId) {
        String filePathWithPlaceHolder = "Data/%d";
        String targetFolder = _localStorageHelper.generateOfflinePathProfile(filePathWithPlaceHolder, profileId);

        _localStorageHelper.deleteLocalFolderAsync(targetFolder);
        _storageHelper.deleteLocalStorageWithProfileId(profileId);

        _accountSettingRepository.clearCachedAccountSettings();
    }

    /**
     * Returns the stored hash for the email's profile, or StringExtensions.empty() when no profile
     * matches.
     */
    @Override
    public String getProfilePinHashed(String userEmail) {

        Profile profile = _storageHelper.getProfileByEmail(userEmail);

        if (profile == null)
            return StringExtensions.empty();

        return profile.pinHashed;
    }

    /**
     * Reloads whenever the cache is null or holds id 0. It reads the current id from preferences
     * and, if that id is nonzero, loads its row. When the row is gone, the preference is reset to
     * 0 and a new Profile with id 0 is cached, so a signed-out state reloads on every call. It is
     * synchronized with clearCachedProfile, so the check and the fill of cachedProfile happen
     * together.
     */
    @Override
    public synchronized Profile get() {
        if (cachedProfile == null || cachedProfile.profileId == 0) {

            Profile _profile = new Profile();

            _profile.profileId = _localStorageHelper.GetSharePreferenceIntValue("CurrentLoggedInProfile");

            if(_profile.profileId != 0) {
                Profile dbProfile = _storageHelper.getProfile(_profile.profileId);
                if(dbProfile != null)
                    _profile = dbProfile;
                else {
                    _profile.profileId = 0;
                    _localStorageHelper.SetSharePreferenceIntValue("CurrentLoggedInProfile", _profile.profileId);
                }
            }
            cachedProfile = _profile;

        }
        return cachedProfile;
    }

    /**
     * Looks up by email without using the cache, and writes the passed email into the found
     * profile. When nothing matches, the current-profile preference is reset to 0 and a new
     * Profile with id 0 is returned.
     */
    @Override
    public Profile get(String userEmail) {
        Profile profile = new Profile();

        Profile dbProfile = _storageHelper.getProfileByEmail(userEmail);
        if (dbProfile != null) {
            dbProfile.email = userEmail;
            profile = dbProfile;
        }
        else {
            profile.profileId = 0;
            _localStorageHelper.SetSharePreferenceIntValue("CurrentLoggedInProfile", 0);
        }
        return profile;
    }

    /**
     * Uses the cached profile only for its email, then reads the stored row again. Returns false
     * when there is no email or no row, otherwise whether the stored pinHashed is non-empty.
     */
    @Override
    public boolean isProfilePinSet() {
        Profile profile = get();
        String userEmail = profile.email;

        if (StringExtensions.isNullOrEmpty(userEmail))
            return false;

        Profile dbProfile = _storageHelper.getProfileByEmail(userEmail);
        if (dbProfile == null)
            return false;

        return !StringExtensions.isNullOrEmpty(dbProfile.pinHashed);
    }

    /**
     * Same lookup as isProfilePinSet; returns the stored lockOnPin flag.
     */
    @Override
    public boolean isProfilePinLockSet() {
        Profile profile = get();
        String userEmail = profile.email;

        if (StringExtensions.isNullOrEmpty(userEmail))
            return false;

        Profile dbProfile = _storageHelper.getProfileByEmail(userEmail);
        if (dbProfile == null)
            return false;

        return dbProfile.lockOnPin;
    }

    /**
     * Same lookup as isProfilePinSet; returns the stored lockOnFingerPrint flag.
     */
    @Override
    public boolean isProfileBiometricSet() {
        Profile profile = get();
        String userEmail = profile.email;

        if (StringExtensions.isNullOrEmpty(userEmail))
            return false;

        Profile dbProfile = _storageHelper.getProfileByEmail(userEmail);
        if (dbProfile == null)
            return false;

        return dbProfile.lockOnFingerPrint;
    }

    /**
     * A success resets the remaining count to 5, and a failure takes one off: 3 becomes 2 and is
     * saved. At 0 or below, a failure returns before save(), so this method never lowers the count
     * past 0 and writes nothing.
     */
    @Override
    public void recordPinAttempt(Profile profile, boolean successful) {

        if (successful) {
            profile.numberOfAttemptsRemaining = 5;
        }
        else if (profile.numberOfAttemptsRemaining <= 0) {
            return;
        }
        else {
            profile.numberOfAttemptsRemaining = profile.numberOfAttemptsRemaining - 1;
        }

        save(profile);
    }

    /**
     * The id returned by saveProfile is written back into the passed profile. The cache is then
     * cleared and the id is stored as "LastLoggedInProfile"; the current-profile preference is
     * left unchanged.
     */
    @Override
    public void save(Profile profile) {
        profile.profileId = _storageHelper.saveProfile(profile);
        clearCachedProfile();
        _localStorageHelper.SetSharePreferenceIntValue("LastLoggedInProfile", profile.profileId);
    }

    /**
     * Writes 0 as the current profile. After the cache is cleared, get() returns an id-0 profile
     * and isLoggedIn is false.
     */
    @Override
    public void logoutWithProfileId(int profileId) {
        _localStorageHelper.SetSharePreferenceIntValue("CurrentLoggedInProfile", 0);
        clearCachedProfile();
    }

    private Profile populateProfilePropertiesForSaving(Profile profile) {

        Profile itemToSave = new Profile();

        if (!StringExtensions.isNullOrEmpty(profile.pinHashed)) {
            itemToSave.pinHashed = _securityHelper.getHashString(profile.pinHashed);
        }
        else if (StringExtensions.isNullOrEmpty(profile.email)) {
            itemToSave.pinHashed = null;
        }
        else {
            itemToSave.pinHashed = getProfilePinHashed(profile.email);
        }

        return itemToSave;
    }

    /**
     * True when get() resolves a nonzero id. Because it calls get(), it may read preferences and
     * the database.
     */
    @Override
    public boolean isLoggedIn() {
        return get().profileId != 0;
    }

    @Override
    public void removeAllAccountsWithProfileId(int profileId) {
        _storageHelper.deleteAccountsWithProfileId(profileId);
    }

    /**
     * Files and database data go first. Then "LastLoggedInProfile" is reset only if it holds this
     * id, and each account returned by getAll is deleted with false as the second argument. The
     * profile row is removed last.
     */
    @Override
    public void deleteWithProfileId(int profileId) {
        deleteLocalStorageWithProfileId(profileId);

        if (_localStorageHelper.GetSharePreferenceIntValue("LastLoggedInProfile") == profileId) {
            _localStorageHelper.SetSharePreferenceIntValue("LastLoggedInProfile", 0);
        }

        List<Account> accounts = _accountSettingRepository.getAll();
        for (Account account: accounts) {
            _accountSettingRepository.deleteAccount(account, false);
        }

        _storageHelper.deleteProfileWithProfileId(profileId);
    }

    /**
     * Loads the id stored as "LastLoggedInProfile"; when no row matches, a new Profile is returned
     * instead of null.
     */
    @Override
    public Profile getLastLoggedInProfile() {
        Profile lastProfile = new Profile();
        int lastLoggedInProfileId = _localStorageHelper.GetSharePreferenceIntValue("LastLoggedInProfile");

        Profile profile = _storageHelper.getProfile(lastLoggedInProfileId);
        if (profile != null) {
            lastProfile = profile;
        }
        return lastProfile;
    }

    private IDatabaseStorageHelper _storageHelper;
    private ISecurityHelper _securityHelper;
    private ILocalStorageHelper _localStorageHelper;
    private IAccountSettingRepository _accountSettingRepository;
    /**
     * Profile last resolved by get(); when it is null or has id 0, the next get() reloads it.
     */
    public Profile cachedProfile;
}
