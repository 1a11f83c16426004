/*
 * Backs the app's main page and its navigation drawer. getNavigationCategories builds the drawer
 * list with a blank header row at index 0, and initialize, the index lookup and the position
 * lookup all read that list, so it must be called first. The constructor subscribes this object to
 * draft, task and outbox count changes on the application master. Each such change is re-raised as
 * a "menuItems" event until removeListeners unsubscribes it. Other methods redirect to sign-in,
 * PIN lock or settings pages, show a one-time account message dialog, and pass errors and counts
 * through to logging and analytics.
 */
package com.beldero.android.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.ILoggerHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IProfileService;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.configuration.NM.NavigationNode;
import com.beldero.android.core.model.parameter.SignInNavigationParameters;
import com.beldero.android.extension.StringExtensions;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainPageViewModel extends ViewModelBase implements PropertyChangeListener {

    private IResourceResolver _resourceResolver;
    private IApplicationMaster _applicationMaster;
    private IProfileService _profileService;
    private IProfileRepository _profileRepository;
    private INavigationService _navigationService;
    private ILoggerHelper _loggerHelper;
    private ILocalStorageHelper _localStorageHelper;
    private IAnalyticsHelper _analyticsHelper;
    /**
     * Static, so every instance shares it: it is cleared on the first call to
     * checkAndShowMicrosoftAccountDeprecationMessage made while logged in, and no dialog is
     * offered again while the class stays loaded.
     */
    private static Boolean _showMicrosoftMessage = true;

    /**
     * Set only by getNavigationCategories; the index and position helpers below assume it has been
     * built.
     */
    public List<NavigationNode> navigationCategories;
    public NavigationNode settingsNavigationCategory;
    public String profileEmail;
    public String appName;
    private NavigationNode _selectedMenuItem;
    private IAccountSettingRepository _accountSettingRepository;


    @Inject
    public MainPageViewModel(IResourceResolver resourceResolver, IApplicationMaster applicationMaster, IProfileRepository profileRepository, IProfileService profileService,
                             INavigationService navigationService, ILoggerHelper loggerHelper, ILocalStorageHelper localStorageHelper, IAnalyticsHelper analyticsHelper) {
        super(navigationService);

        this._resourceResolver = resourceResolver;
        this._applicationMaster = applicationMaster;
        this._profileService = profileService;
        this._profileRepository = profileRepository;
        this._navigationService = navigationService;
        this._loggerHelper = loggerHelper;
        this._localStorageHelper = localStorageHelper;
        this._analyticsHelper = analyticsHelper;

        // Subscribes in the constructor, so each instance stays registered with the application
        // master until removeListeners is called.
        setupListeners();
    }

    /**
     * Does nothing unless the profile service reports an active background lock. Otherwise it
     * stores sign-in parameters marked LockOnBackground with the current email, and navigates to
     * the PIN page using the returned token.
     */
    public void verifyLockOnBackground() {
        if (!_profileService.backgroundLockActive()) {
            return;
        }

        SignInNavigationParameters params = new SignInNavigationParameters();
        params.ActionType = Enums.AccountActionType.LockOnBackground;
        params.Email = _profileRepository.get().email;
        String token = navigationService.storeNavigationParams(params);

        navigationService.navigateTo("LogonPinpage", token, false);
    }

    public void onNavigatedTo() {

        // A logged-out user is sent to email sign-in; a logged-in user stays on this page.
        if (!_profileRepository.isLoggedIn()) {
            navigationService.navigateTo("SignInEmail", null, true);
        }
    }

    /**
     * Removes the same three property names that setupListeners registers; the two lists must stay
     * in step.
     */
    public void removeListeners() {
        _applicationMaster.removePropertyChangeListener("draftCount", this);
        _applicationMaster.removePropertyChangeListener("taskCount", this);
        _applicationMaster.removePropertyChangeListener("outboxCount", this);
    }

    public void goingToBackground() {
        _profileService.goingToBackground();
    }

    /**
     * Rebuilds the list on every call rather than appending to it. Positions are therefore shifted
     * by one from the service's list: a service result of [Tasks, Forms] becomes [header, Tasks,
     * Forms], with Tasks at index 1.
     */
    public List<NavigationNode> getNavigationCategories() {
        List<NavigationNode> tempNavigationCategories = _navigationService.getNavigationCategories();

        navigationCategories = new ArrayList<>();

        //adding header for NavigationMenu
        navigationCategories.add(new NavigationNode());
        navigationCategories.addAll(tempNavigationCategories);

        // The settings category is cached in its own field and is not part of the returned list.
        settingsNavigationCategory = _navigationService.getSettingsNavigationCategory();
        return navigationCategories;
    }

    /**
     * Must run after getNavigationCategories, since navigationCategories is null until then. If
     * the first category after the header (index 1) has type Tasks, only draft and outbox counts
     * are refreshed; any other type, or no category, refreshes all counts.
     */
    public void initialize() {
        profileEmail = _profileRepository.get().email;
        appName = _resourceResolver.getAppName();

        // The size check comes first so get(1) is never reached when the list holds only the
        // header row.
        if (navigationCategories.size() < 2 || navigationCategories.get(1).nodeType != Enums.NavigationNodeType.Tasks) {
            _applicationMaster.refreshCounts();
        } else {
            _applicationMaster.refreshDraftCount();
            _applicationMaster.refreshOutboxCount();
        }
    }

    /**
     * Returns the position in navigationCategories, header row included, matching the path
     * case-insensitively, or -1 when nothing matches. With [header, Tasks, Forms] and Forms' path
     * given as "FORMS" or "forms", the result is 2.
     */
    public int getNavigationNodeIndexByDeeplinkPath(String deeplinkPath) {
        int index = -1;
        for (NavigationNode category : navigationCategories) {
            index++;
            if (category.deeplinkPath.equalsIgnoreCase(deeplinkPath)) {
                return index;
            }
        }

        return -1;
    }

    public int getDrawableForNavigationCategoryType(NavigationNode navigationNode) {
        // A non-empty custom icon name wins over the node type; only an empty or missing one falls
        // back to the per-type drawables.
        if (StringExtensions.isNullOrEmpty(navigationNode.icon)) {
            Enums.NavigationNodeType navigationNodeType = navigationNode.nodeType;
            switch (navigationNodeType) {
                case Tasks:
                    return _resourceResolver.getDrawableForTasksMenuItem();
                case Forms:
                    return _resourceResolver.getDrawableForFormsMenuItem();
                case Drafts:
                    return _resourceResolver.getDrawableForDraftsMenuItem();
                case Outbox:
                    return _resourceResolver.getDrawableForOutboxMenuItem();
                case Sent:
                    return _resourceResolver.getDrawableForSentMenuItem();
                case Settings:
                    return _resourceResolver.getDrawableForSettingsMenuItem();
            }

            // Node types without a case above get 0 instead of a drawable.
            return 0;
        }
        else {
            return _resourceResolver.getDrawableForCustomIcon(navigationNode.icon);
        }
    }

    /**
     * Only Tasks, Drafts and Outbox nodes carry a count, read from the application master's cached
     * values; every other type shows 0.
     */
    public int getCountForNavigationCategory(NavigationNode navigationNode) {

        Enums.NavigationNodeType navigationNodeType = navigationNode.nodeType;
        int count = 0;
        switch (navigationNodeType) {
            case Tasks:
                count = _applicationMaster.getTaskCount();
                break;
            case Drafts:
                count = _applicationMaster.getDraftCount();
                break;
            case Outbox:
                count = _applicationMaster.getOutboxCount();
                break;
        }

        return count;
    }

    public NavigationNode getNavigationCategoryAtPosition(int position) {
        // A position at or past the end yields a fresh empty node rather than an exception.
        if (navigationCategories.size() > position) {
            return navigationCategories.get(position);
        } else {
            return new NavigationNode();
        }
    }

    public void setSelectedMenuItem(NavigationNode item) {
        _selectedMenuItem = item;
    }

    public NavigationNode getSelectedMenuItem() {
        return _selectedMenuItem;
    }

    /**
     * Raises a "menuItems" model change with null old and new values.
     */
    public void updateMenuItem(int position, String deepLinkPath) {
        raiseModelPropertyChange("menuItems", null, null);
    }

    public void checkAndShowMicrosoftAccountDeprecationMessage(Activity parentActivity) {
        // Returning here before the flag is touched means a call made while logged out does not
        // use up the one-time check.
        if (!_profileRepository.isLoggedIn()) {
            return;
        }

        if (_showMicrosoftMessage) {
            // The flag is cleared before the service is asked. If neither message applies, the
            // check is still spent.
            _showMicrosoftMessage = false;

            AlertDialog.Builder builder = new AlertDialog.Builder(parentActivity);
            builder.setTitle(_resourceResolver.getWarningString());

            // The deprecation message takes precedence; the warning is only considered when it
            // does not apply, so at most one dialog appears.
            if(_profileService.showMicrosoftAccountDeprecatedMessage()) {
                builder.setMessage(_resourceResolver.getMicrosoftAccountDeprecatedMessage());

                builder.setPositiveButton(_resourceResolver.getOkButton(), new DialogInterface.OnClickListener() {
                    // The OK button only dismisses the dialog; it changes no state.
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.show();
            }
            else if(_profileService.showMicrosoftAccountWarningMessage()){
                builder.setMessage(_resourceResolver.getMicrosoftAccountWarningMessage());

                builder.setPositiveButton(_resourceResolver.getOkButton(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                builder.show();
            }

        }
    }

    /**
     * Reports the logger's current file-logging flag so the page can decide whether to show its
     * snack bar.
     */
    public boolean showFileLoggingEnabledSnackBar() {
       return _loggerHelper.isFileLoggingEnabled();
    }

    public String fileLoggingEnabledMessage() {
        return _resourceResolver.getFileLoggingEnabledMessage();
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // A draft, task or outbox count changed: the drawer reloads its rows and their badges.
        raisePropertyChangeEvents("menuItems", null, null);
    }

    private void setupListeners() {
        // Each registration is name-specific, so a change to any other application-master property
        // does not reach propertyChange.
        _applicationMaster.addPropertyChangeListener("draftCount", this);
        _applicationMaster.addPropertyChangeListener("taskCount", this);
        _applicationMaster.addPropertyChangeListener("outboxCount", this);
    }

    public void saveLastVisitedTab(NavigationNode item) {
        // Stores the node's position in the list, which getLastVisitedTab hands back to selectItem.
        _localStorageHelper.saveLastVisitedTab(navigationCategories.indexOf(item));
    }

    public int getLastVisitedTab() {
        return _localStorageHelper.getLastVisitedTab();
    }

    /**
     * Zero errored accounts or more than one leads to the settings page. Exactly one non-null
     * account opens sign-in to update that account. A list holding a single null navigates
     * nowhere. For example, [acc] goes to SignInEmail with UpdateAccount, while [a, b] goes to
     * SettingPage.
     */
    public void checkErroredAccountsAndNavigate(List<Account> erroredAccounts) {
            if (erroredAccounts.isEmpty() ) {
                switchToSettingsPage();
                return;
            }
            if (erroredAccounts.size() > 1) {
                switchToSettingsPage();
                return;
            }
            Account erroredAcc = erroredAccounts.get(0);
            if (erroredAcc != null) {
                switchToSignInPage(erroredAcc);
        }
    }

    private void switchToSignInPage(Account erroredAccount) {
        SignInNavigationParameters params = new SignInNavigationParameters();
        // The email comes from the signed-in profile, not from the errored account, which travels
        // separately as AccountForUpdate.
        params.Email = _profileRepository.get().email;
        params.ActionType = Enums.AccountActionType.UpdateAccount;
        params.AccountForUpdate = erroredAccount;
        // Parameters are stored with the navigation service, and only the returned token is passed
        // in the navigation call.
        String navParams = navigationService.storeNavigationParams(params);
        navigationService.navigateTo("SignInEmail", navParams);
    }

    private void switchToSettingsPage() {
        navigationService.navigateTo("SettingPage", Integer.valueOf(0), false);

    }

    /**
     * Forwards the number of errored accounts shown in the banner to analytics unchanged.
     */
    public void logAccountErrorBannerPresented(int numberErroredAccounts) {
        _analyticsHelper.logAccountErrorBannerPresented(numberErroredAccounts);
    }

    public void logAuthErrorBannerPresented(int numberExpiredAccounts) {
        _analyticsHelper.logAuthErrorBannerPresented(numberExpiredAccounts);
    }
}
