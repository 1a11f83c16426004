/*
 * Hosts the app's main screen, which has three parts: a navigation drawer whose rows come from the
 * view model's navigation categories, a content area that gets one fragment per selected node, and
 * snackbar banners for network, account, outbox and update events. onCreate wires these in a fixed
 * order. It then picks the first page from one of four sources: a tab request extra, a deep link,
 * a local notification or the last visited tab. Banner state lives in two static Snackbar fields
 * shared by instances and notification callbacks, and every notification handler posts its view
 * work to the main looper and stands down while the offline banner shows. Foreground and
 * background callbacks start cleanup tasks and bring back a banner that was visible when the app
 * left.
 */
package com.beldero.android.ui.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.beldero.android.R;
import com.beldero.android.core.contract.AccountErrorMessage;
import com.beldero.android.core.contract.IAccountService;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkChangeListener;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.INotificationMessage;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IPushNotificationHelper;
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.ISubmitService;
import com.beldero.android.core.contract.IUIThemeHelper;
import com.beldero.android.core.contract.IZincUserProfileLookupService;
import com.beldero.android.core.model.Enums.CustomContentType;
import com.beldero.android.core.model.Enums.LaunchActionRequestType;
import com.beldero.android.core.model.Enums.LoggingTag;
import com.beldero.android.core.model.Enums.NavigationNodeType;
import com.beldero.android.core.model.Enums.ViewModelsType;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.configuration.NM.AppConfig;
import com.beldero.android.core.model.configuration.NM.NavigationNode;
import com.beldero.android.core.model.deeplink.LaunchArgs;
import com.beldero.android.core.model.notifications.IEventListener;
import com.beldero.android.core.model.notifications.OutboxProcessedNotificationMessage;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;
import com.beldero.android.ui.code.Foreground;
import com.beldero.android.ui.common.BelderoBaseFragment;
import com.beldero.android.ui.fragment.BarcodeActionScanFragment;
import com.beldero.android.ui.fragment.CustomContentDocumentViewFragment;
import com.beldero.android.ui.fragment.CustomContentListingFragment;
import com.beldero.android.ui.fragment.CustomContentMediaGalleryFragment;
import com.beldero.android.ui.fragment.CustomContentWebFragment;
import com.beldero.android.ui.fragment.DraftsListingFragment;
import com.beldero.android.ui.fragment.FormsListingPagerFragment;
import com.beldero.android.ui.fragment.OutboxListingFragment;
import com.beldero.android.ui.fragment.SentListingFragment;
import com.beldero.android.ui.fragment.SettingsFragment;
import com.beldero.android.ui.fragment.TasksListingPagerFragment;
import com.beldero.android.viewmodel.MainPageViewModel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@AndroidEntryPoint
public class MainPage extends Hilt_MainPage implements Foreground.Listener, INetworkChangeListener {

    private static final Logger log = LoggerFactory.getLogger(MainPage.class);
    /**
     * Shared by every instance and every notification callback, this holds the one non-offline
     * banner currently built. hideSnackbar clears it to null once it is dismissed or found no
     * longer shown.
     */
    public static Snackbar snackbar = null;
    /**
     * Set only by showOfflineSnackbar. While it is shown, each notification callback returns
     * without building a banner, so the offline message is never covered.
     */
    public static Snackbar networkOfflineSnackbar = null;
    /**
     * Holds the last instance whose onCreate reached this assignment. The switchTo… helpers route
     * through it, so switchToDraftsListing must not be called before such an onCreate.
     */
    private static MainPage _self;
    /**
     * Set by retrieveNavigationParameters for launch args whose action type is Unknown.
     * onNewIntent reads it to skip restoring the last visited tab, so the deep-link target is not
     * replaced.
     */
    private Boolean _isComingInFromDeepLinking = false;
    public MainPageViewModel viewModel;
    @Inject
    protected IZincUserProfileLookupService _zincUserProfileLookupService;
    @Inject
    protected ISentItemsService _sentItemsHelper;
    @Inject
    protected IUIThemeHelper _uiThemeHelper;
    @Inject
    protected IAnalyticsHelper _analyticsHelper;
    @Inject
    protected INavigationService _navigationService;
    @Inject
    protected IAccountService _accountService;
    @Inject
    protected IConfigService configService;
    @Inject
    protected INotificationService _notificationService;
    @Inject
    protected INetworkHelper _networkHelper;
    @Inject
    protected ISubmitService _submitService;
    @Inject
    protected IPushNotificationHelper _pushNotificationHelper;
    private DrawerLayout _drawerLayout;
    private ListView _drawerList;
    private ActionBarDrawerToggle _drawerToggle;
    private LaunchArgs _navParams;
    private CoordinatorLayout _container;
    /**
     * Guard read by purgeAndCleanSentItems and cleared by the task's callbacks, so that at most
     * one sent-items purge started here runs at a time.
     */
    private Boolean _isDeleteExpiredSentItemsTaskProcessing = false;
    private MenuListingAdapter menuAdapter;
    /**
     * Records that a banner was on screen when the app went to the background, so
     * onBecameForeground can show it again once.
     */
    private boolean resumeSnackBarShown = false;
    /**
     * Returned by Foreground.addListener and released in onDestroy to stop foreground and
     * background callbacks.
     */
    private Foreground.Binding listenerBinding;

    /**
     * Runs on each return to the foreground. The view model first checks its lock. The sent-items
     * purge and the cache refresh then start on background tasks. Finally, a banner remembered in
     * onBecameBackground is shown again and the flag is reset so it is not replayed twice.
     */
    @Override
    public void onBecameForeground() {
        viewModel.verifyLockOnBackground();
        purgeAndCleanSentItems();
        updateExpiredCacheWebData();
        log.trace(NTXLog.format(LoggingTag.App,
                "App onBecameForeground"));
        if (this.resumeSnackBarShown) {
            if (MainPage.snackbar != null) {
                MainPage.snackbar.show();
            }
            this.resumeSnackBarShown = false;
        }

    }

    @Override
    public void onBecameBackground() {

        // The view model is told first. The flag is set only if the shared banner is actually
        // visible, so a banner already dismissed is not revived later.
        viewModel.goingToBackground();
        if (MainPage.snackbar != null && MainPage.snackbar.isShown()) {
            this.resumeSnackBarShown = true;
        }
    }

    /**
     * Static entry point that moves the selection to Drafts through _self. If no Drafts node is in
     * the navigation categories, selectItem finds no match and nothing changes.
     */
    public static void switchToDraftsListing() {
        _self.selectItem(NavigationNodeType.Drafts);
    }

    /**
     * Switches only when the navigation service reports an Outbox node. The outbox error banner's
     * action button calls this.
     */
    public void switchToOutboxListing() {
        if (this._navigationService.hasNavigationNode(NavigationNodeType.Outbox)) {

            _self.selectItem(NavigationNodeType.Outbox);
        }

    }

    /**
     * Opens the settings page, which is not a drawer row but the view model's separate settings
     * category.
     */
    public void switchToSettingsPage() {
        _self.selectItem(NavigationNodeType.Settings);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // moveDrawerToTop reparents the decor's first child, so it needs the content view
        // installed first.
        setContentView(R.layout.view_main);
        moveDrawerToTop();

        // The view model must exist before the drawer adapter and listeners are built, since both
        // read its navigation categories and properties.
        viewModel = (MainPageViewModel) configure(ViewModelsType.MainPageViewModel);
        viewModel.onNavigatedTo();

        // This must precede initializeDrawerMenuList and setListeners, which use _drawerList and
        // _container.
        initializeViewFields();
        initializeDrawerMenuList();
        viewModel.initialize();
        setListeners();
        initializeActionBar();
        initializeDrawerToogle();
        // Runs before onNewIntent so that _isComingInFromDeepLinking is already set when
        // onNewIntent decides whether to restore the last visited tab.
        retrieveNavigationParameters();
        // The launch intent goes through the same handling as later intents, which chooses the
        // first page to show.
        onNewIntent(getIntent());
        listenerBinding = Foreground.get(getApplication()).addListener(this);
        // _self is used by the static and instance switchTo… helpers.
        _self = this;
        // Banners left in the static fields by an earlier instance are dismissed first;
        // showSnackbarNotifications then rebuilds the banner state for this screen.
        hideSnackbar();
        hideOfflineSnackbar();
        showSnackbarNotifications();


    }


    /**
     * Chooses the page for an incoming intent, and an explicit tab request wins. Otherwise the
     * push-notification helper gets the extras. Only if it does not consume them and no deep link
     * is pending is the last visited tab restored. A notification launch is logged for analytics
     * whichever branch runs.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        AppConfig appConfig = configService.getConfig().appConfig;

        Bundle extras = intent.getExtras();

        if (extras != null && extras.containsKey("com.beldero.android.notification_launch_arg")) {
            _analyticsHelper.logLaunchFromNotification();
        }
        if (extras != null && extras.containsKey("NTX_MAIN_PAGE_TAB_REQUEST")) {
            // The extra is an ordinal into NavigationNodeType.values(), so it must lie within that
            // array's range; for example 0 picks the first constant.
            selectItem(NavigationNodeType.values()[extras.getInt("NTX_MAIN_PAGE_TAB_REQUEST")]);
            // Removing the extra stops the same tab request from being replayed if this intent is
            // handled again.
            intent.removeExtra("NTX_MAIN_PAGE_TAB_REQUEST");

        } else if (!_pushNotificationHelper.processLocalNotification(extras)
                && !_isComingInFromDeepLinking) {
            checkLastVisitedTab();
        }

    }

    @Override
    public void onDestroy() {

        // View-model, network and banner listeners are removed before the activity is torn down, and
        // the foreground binding is released so this activity no longer gets foreground/background callbacks.
        viewModel.removeListeners();
        _networkHelper.unregisterForNetworkChangeEvent(this);
        _notificationService.unregister(this);
        super.onDestroy();
        listenerBinding.unbind();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The drawer toggle must see configuration changes to keep its indicator in step, for
        // example after rotation.
        _drawerToggle.onConfigurationChanged(newConfig);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The adapter is rebuilt from the current navigation categories on every options item tap,
        // so the drawer shows fresh rows before it opens.
        initializeDrawerMenuList();

        // The toggle consumes the home tap that opens or closes the drawer. Other items fall
        // through to the default handling.
        if (this._drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Brings the indicator in line with the drawer's restored open or closed state once
        // creation has finished.
        this._drawerToggle.syncState();

    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Every menu item is hidden while the drawer is open and shown while it is closed. The
        // toggle's open and close callbacks call invalidateOptionsMenu so this runs again.
        for (int menuItemCount = 0; menuItemCount < menu.size(); menuItemCount++) {
            MenuItem menuItem = menu.getItem(menuItemCount);
            menuItem.setVisible(!this._drawerLayout.isDrawerOpen(_drawerList));
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        NavigationNode selectedMenuItem = viewModel.getSelectedMenuItem();

        // Back from any page other than the launch page (index 1) returns to the launch page. Only
        // from the launch page does back leave through the default behaviour.
        if (viewModel.getNavigationCategories().indexOf(selectedMenuItem) != findIndexForAppLaunch()) {
            selectItem(findIndexForAppLaunch());
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only at creation.
        viewModel.checkAndShowMicrosoftAccountDeprecationMessage(this);
    }

    public void setDrawerIndicatorEnabled(boolean enabled) {
        // Lets callers hide or show the drawer indicator on the action bar.
        this._drawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    /**
     * Maps a node type to a page. For any type but Settings, the first category with that type is
     * selected by its list index, and the method returns unchanged if none matches. Settings is
     * handled apart because its node comes from settingsNavigationCategory rather than the drawer
     * list, and it is never saved as the last visited tab.
     */
    private void selectItem(NavigationNodeType navigationNodeType) {
        if (navigationNodeType != NavigationNodeType.Settings) {
            List<NavigationNode> navigationCategories = viewModel.navigationCategories;
            for (NavigationNode item : navigationCategories) {
                if (item.nodeType == navigationNodeType) {
                    selectItem(navigationCategories.indexOf(item));
                    return;
                }
            }
        } else {
            selectedNavigationNode = viewModel.settingsNavigationCategory;


            SettingsFragment frag = new SettingsFragment();
            // commitAllowingStateLoss lets the swap go through even after the activity state has
            // been saved, at the cost that the change may not survive a state restore.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, frag).commitAllowingStateLoss();
            viewModel.setSelectedMenuItem(selectedNavigationNode);
            _drawerLayout.closeDrawer(_drawerList);
        }
    }

    /**
     * Reads a LaunchArgs from the launch intent. Args whose action type is not Unknown are stored
     * and the method returns without marking a deep link. For Unknown actions, "home" and
     * "settings" are matched ignoring case, and any other path is resolved to a drawer position by
     * the view model.
     */
    private void retrieveNavigationParameters() {
        Serializable param = getIntent().getSerializableExtra("com.beldero.android.navigation_parameter");
        if (param == null || !(param instanceof LaunchArgs)) {
            return;
        }

        this._navParams = (LaunchArgs) param;

        if (this._navParams.requestedAction.actionRequestType != LaunchActionRequestType.Unknown) {
            return;
        }

        _isComingInFromDeepLinking = true;

        if (this._navParams.requestedAction.navigationNode.equalsIgnoreCase("home")) {
            navigateToHome();
            return;
        }

        if (this._navParams.requestedAction.navigationNode.equalsIgnoreCase("settings")) {
            selectItem(NavigationNodeType.Settings);
            return;
        }

        int navIndex = viewModel.getNavigationNodeIndexByDeeplinkPath(this._navParams.requestedAction.navigationNode);

        // Position 0 is the drawer header row, so only positive indexes are selected; zero or a
        // negative result falls back to the launch page. Example: a path resolving to 3 selects
        // row 3.
        if (navIndex > 0) {
            selectItem(navIndex);
        } else {
            navigateToHome();
        }

    }

    private void navigateToHome() {
        // The launch page is the drawer row at findIndexForAppLaunch(), which is 1.
        selectItem(findIndexForAppLaunch());
    }

    private void checkLastVisitedTab() {
        // The view model returns the last visited page as a drawer position, which is passed
        // straight to selectItem(int).
        int nodeIndexForLastVisitedTab = viewModel.getLastVisitedTab();
        selectItem(nodeIndexForLastVisitedTab);
    }

    /**
     * Central page switch. It resolves the position to a node, records it as last visited, and
     * builds the fragment for the node's type to swap into main_content. It then updates the
     * selection, closes the drawer and re-evaluates banners. A None node redirects to the launch
     * page before any fragment is built.
     */
    private void selectItem(int position) {
        selectedNavigationNode = viewModel.getNavigationCategoryAtPosition(position);
        // This save runs before the type switch, so a None node is saved first and the redirect
        // then overwrites it with the launch node.
        viewModel.saveLastVisitedTab(selectedNavigationNode);

        BelderoBaseFragment fragment = null;
        switch (selectedNavigationNode.nodeType) {
            case None: {
                selectItem(findIndexForAppLaunch());
                return;
            }
            case Tasks: {
                fragment = new TasksListingPagerFragment();
                break;
            }
            case Forms: {
                fragment = new FormsListingPagerFragment();
                break;
            }
            case Drafts: {
                fragment = new DraftsListingFragment();
                break;
            }
            case Outbox: {
                fragment = new OutboxListingFragment();
                break;
            }
            case Sent: {
                fragment = new SentListingFragment();
                break;
            }
            case Scan: {
                fragment = new BarcodeActionScanFragment();
                break;
            }
            // CustomContent picks its fragment by content type, and Document and Video share one
            // viewer. A type outside these leaves fragment null, so the current page stays while
            // the selection still moves to this node.
            case CustomContent: {
                if (selectedNavigationNode.customContentType == CustomContentType.Listing) {
                    fragment = new CustomContentListingFragment();
                } else if (selectedNavigationNode.customContentType == CustomContentType.Web) {
                    fragment = new CustomContentWebFragment();
                } else if (selectedNavigationNode.customContentType == CustomContentType.Document || selectedNavigationNode.customContentType == CustomContentType.Video) {
                    fragment = new CustomContentDocumentViewFragment();
                } else if (selectedNavigationNode.customContentType == CustomContentType.MediaGallery) {
                    fragment = new CustomContentMediaGalleryFragment();
                }
                break;
            }
            default: {
                break;
            }
        }

        // Only a built fragment replaces the content. The selection, drawer close and banner
        // refresh below happen either way.
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commitAllowingStateLoss();
        }
        viewModel.setSelectedMenuItem(selectedNavigationNode);
        _drawerLayout.closeDrawer(_drawerList);
        // Re-run on each page change so the banner state is refreshed after navigation.
        showSnackbarNotifications();
    }


    private void showLoggingSnackBar() {
        // An indefinite banner with the view model's file-logging message. It is stored in the
        // shared field so hideSnackbar and later banners can replace it.
        snackbar = Snackbar.make(
                _container,
                viewModel.fileLoggingEnabledMessage(),
                Snackbar.LENGTH_INDEFINITE);
        _uiThemeHelper.themeDefaultSnackbar(this.getApplicationContext(), snackbar.getView());
        snackbar.show();
    }

    private void initializeActionBar() {
        getActionBar().setDisplayHomeAsUpEnabled(true);
        getActionBar().setHomeButtonEnabled(true);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // theme helper must return a form such as "#RRGGBB".
        int color = Color.parseColor(_uiThemeHelper.getDefaultBackgroundColor(getApplicationContext()));
        getActionBar().setBackgroundDrawable(new ColorDrawable(color));
    }

    private void initializeDrawerMenuList() {
        // A new adapter is built over the view model's category list each time. The "menuItems"
        // listener only notifies whichever adapter is current.
        menuAdapter = new MenuListingAdapter(
                this,
                R.layout.template_navigation_drawer_item,
                viewModel.getNavigationCategories());
        _drawerList.setAdapter(menuAdapter);

    }

    private void initializeDrawerToogle() {

        // Besides drawing the indicator, the toggle's open and close overrides invalidate the
        // options menu so onPrepareOptionsMenu can hide or show items.
        _drawerToggle = new ActionBarDrawerToggle(
                this,
                _drawerLayout,
                R.string.drawer_open,
                R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View view) {
                invalidateOptionsMenu();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                invalidateOptionsMenu();
            }
        };

        _drawerLayout.setDrawerListener(_drawerToggle);
    }

    private void purgeAndCleanSentItems() {
        // The flag is raised before the task starts and lowered by the task on completion,
        // cancellation or exception. Repeated foreground events while a purge runs therefore do
        // not start another.
        if (!this._isDeleteExpiredSentItemsTaskProcessing) {
            this._isDeleteExpiredSentItemsTaskProcessing = true;
            new DeleteExpiredSentItemsTask().execute();
        }
    }

    private void updateExpiredCacheWebData() {
        // Started on every foreground event with no guard, unlike the sent-items purge.
        new UpdateExpiredCacheWebDataTask().execute();
    }

    private void initializeViewFields() {
        // These views come from the layouts installed by setContentView and moveDrawerToTop.
        _drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        _drawerList = (ListView) findViewById(R.id.left_drawer);
        _container = (CoordinatorLayout) findViewById(R.id.main_content);
        tabLayout = (TabLayout) findViewById(R.id.main_tabs);

        _drawerList.setBackgroundColor(_uiThemeHelper.menuBackgroundColor());
        // A divider height of 0 removes the separators between drawer rows.
        _drawerList.setDividerHeight(0);
    }

    private void setListeners() {
        // Wires drawer taps to selectItem(int), registers for network changes and refreshes the
        // drawer on the view model's "menuItems" change. It then subscribes four notification
        // topics; each handler posts its view work to a main-looper Handler and first returns if
        // the offline banner is showing.
        _drawerList.setOnItemClickListener(new DrawerItemClickListener());
        this._networkHelper.registerForNetworkChangeEvent(this);

        viewModel.addPropertyChangeListener("menuItems", new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent evt) {
                if (menuAdapter != null) {
                    menuAdapter.notifyDataSetChanged();
                }
            }
        });


        this._notificationService.subscribeOnBackgroundThread(this, "OutboxNotification_ItemsProcessed", new IEventListener() {
            @Override
            /** This is called when posted to the notifications service **/
            public void process(final INotificationMessage message) {
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    public void run() {
                        if (networkOfflineSnackbar != null && networkOfflineSnackbar.isShown()) {

                            return;
                        }

                        // The message is cast without a type check, so this topic must only carry
                        // OutboxProcessedNotificationMessage.
                        final OutboxProcessedNotificationMessage notification = (OutboxProcessedNotificationMessage) message;

                        // Success gives a timed default banner. Failure gives an indefinite error
                        // banner whose action opens the Outbox page and then hides the banner.
                        if (notification.getSuccess()) {
                            // on success show notification
                            snackbar = Snackbar.make(
                                    _container,
                                    notification.getMessageText(),
                                    Snackbar.LENGTH_LONG);
                            _uiThemeHelper.themeDefaultSnackbar(getApplicationContext(), snackbar.getView());


                        } else {
                            //show error snack bar
                            snackbar = Snackbar.make(
                                    _container,
                                    notification.getMessageText(),
                                    Snackbar.LENGTH_INDEFINITE);
                            snackbar.setAction(notification.getActionButtonText(), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    switchToOutboxListing();
                                    hideSnackbar();
                                }
                            });
                            snackbar.setActionTextColor(getApplicationContext().getResources().getColor(R.color.beldero_error_text_color));
                            _uiThemeHelper.themeErrorSnackbar(getApplicationContext(), snackbar.getView());

                        }
                        snackbar.show();

                    }
                };
                handler.post(myRunnable);

            }
        });

        this._notificationService.subscribeOnBackgroundThread(this, "AccountNotification_Error", new IEventListener() {
            @Override
            /** This is called when posted to the notifications service **/
            public void process(final INotificationMessage message) {
                if (!(message instanceof AccountErrorMessage)) {
                    return;
                }

                final AccountErrorMessage accountErrorMessage = (AccountErrorMessage) message;
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    // init stores the notification service in the anonymous Runnable and returns
                    // it, so run() can post a follow-up event.
                    private INotificationService notificationService;

                    public Runnable init(INotificationService notificationService) {
                        this.notificationService = notificationService;
                        return this;
                    }

                    public void run() {
                        if (networkOfflineSnackbar != null && networkOfflineSnackbar.isShown()) {

                            return;
                        }

                        List<Account> erroredAccounts = accountErrorMessage.getErroredAccounts();
                        if (erroredAccounts == null) {
                            return;
                        }

                        viewModel.logAccountErrorBannerPresented(erroredAccounts.size());
                        // Accounts whose errorCode is exactly "401" are re-posted as an
                        // AuthorizationError event, which the subscription further below handles.
                        // Example: codes "401", "500" and null log a count of 3 and re-post one
                        // account.
                        List<Account> authorizationErrorAccounts = erroredAccounts.stream().filter(errorAccount -> "401".equals(errorAccount.errorCode)).collect(Collectors.toList());

                        if (!authorizationErrorAccounts.isEmpty()) {
                            AccountErrorMessage accountErrorMessage = new AccountErrorMessage(authorizationErrorAccounts);
                            this.notificationService.post("AccountNotification_AuthorizationError", accountErrorMessage);
                        }

                        // The generic account error banner is still built here. Its action hides
                        // the banner and then opens settings.
                        String message = getApplicationContext().getResources().getString(R.string.AccountErrorMessage);
                        String button = getApplicationContext().getResources().getString(R.string.AccountErrorButton);
                        snackbar = Snackbar.make(
                                _container,
                                message,
                                Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(button, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hideSnackbar();
                                switchToSettingsPage();

                            }
                        });
                        snackbar.setActionTextColor(getApplicationContext().getResources().getColor(R.color.beldero_error_text_color));
                        _uiThemeHelper.themeAuthorizationErrorSnackbar(getApplicationContext(), snackbar.getView());
                        snackbar.show();

                    }
                }.init(_notificationService);

                handler.post(myRunnable);

            }
        });

        this._notificationService.subscribeOnBackgroundThread(this, "NewUpdateItemsAvailable", new IEventListener() {
            @Override
            /** This is called when posted to the notifications service **/
            public void process(final INotificationMessage message) {

                Handler handler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    public void run() {
                        if (networkOfflineSnackbar != null && networkOfflineSnackbar.isShown()) {

                            return;
                        }

                        // The update banner has only a dismiss action, coloured with the theme's
                        // link colour.
                        String message = getApplicationContext().getResources().getString(R.string.NewUpdatedItemsAvailable);
                        String button = getApplicationContext().getResources().getString(R.string.DismissButton);
                        snackbar = Snackbar.make(
                                _container,
                                message,
                                Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(button, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hideSnackbar();
                            }
                        });
                        snackbar.setActionTextColor(_uiThemeHelper.linkTextColor());
                        _uiThemeHelper.themeDefaultSnackbar(getApplicationContext(), snackbar.getView());
                        snackbar.show();

                    }
                };
                handler.post(myRunnable);

            }
        });
        this._notificationService.subscribeOnBackgroundThread(this, "AccountNotification_AuthorizationError", new IEventListener() {
            @Override
            /** This is called when posted to the notifications service **/
            public void process(final INotificationMessage message) {
                // Only AccountErrorMessage payloads are handled; any other message type is
                // ignored.
                if (!(message instanceof AccountErrorMessage)) {
                    return;
                }

                final AccountErrorMessage accountErrorMessage = (AccountErrorMessage) message;
                Handler handler = new Handler(Looper.getMainLooper());
                Runnable myRunnable = new Runnable() {
                    public void run() {
                        if (networkOfflineSnackbar != null && networkOfflineSnackbar.isShown()) {

                            return;
                        }

                        List<Account> erroredAccounts = accountErrorMessage.getErroredAccounts();
                        if (erroredAccounts == null) {
                            return;
                        }

                        // Logs the number of errored accounts before the sign-in banner is built.
                        viewModel.logAuthErrorBannerPresented(erroredAccounts.size());
                        String message = getApplicationContext().getResources().getString(R.string.AuthorizationErrorMessageInApp);
                        String button = getApplicationContext().getResources().getString(R.string.AuthorizationErrorSignInButton);
                        snackbar = Snackbar.make(
                                _container,
                                message,
                                Snackbar.LENGTH_INDEFINITE);
                        snackbar.setAction(button, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                hideSnackbar();
                                // The button hands the errored accounts, read again from the
                                // message, to the view model to decide where to navigate.
                                viewModel.checkErroredAccountsAndNavigate(accountErrorMessage.getErroredAccounts());

                            }
                        });
                        snackbar.setActionTextColor(getApplicationContext().getResources().getColor(R.color.beldero_error_text_color));
                        _uiThemeHelper.themeAuthorizationErrorSnackbar(getApplicationContext(), snackbar.getView());
                        snackbar.show();

                    }
                };
                handler.post(myRunnable);

            }
        });
    }

    /**
     * Position 0 of the drawer is always drawn as the header by MenuListingAdapter, so 1 is the
     * first item row and serves as the launch page.
     */
    private int findIndexForAppLaunch() {
        return 1;
    }

    private class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The list position is passed on unchanged and used as the navigation category index.
            selectItem(position);
        }
    }

    /**
     * Draws the drawer. Position 0 is always the header, with the profile email and settings
     * button. Every other position is a category row. convertView is never reused, so each call
     * inflates a fresh view.
     */
    class MenuListingAdapter extends ArrayAdapter<NavigationNode> {

        public MenuListingAdapter(Context context, int viewId, List<NavigationNode> items) {
            super(context, viewId, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;

            // Header Row
            if (position == 0) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.template_drawer_header, parent, false);
                view.setBackgroundColor(_uiThemeHelper.menuHeaderBackgroundColor());
                TextView profileEmailView = (TextView) view.findViewById(R.id.drawer_header_profile_email);
                profileEmailView.setText(viewModel.profileEmail);

                TextView appNameTextView = (TextView) view.findViewById(R.id.drawer_header_app_name);
                appNameTextView.setText(StringExtensions.empty());
                ImageButton settingsButton = (ImageButton) view.findViewById(R.id.drawer_settings);
                settingsButton.setContentDescription("Settings");
                // The settings button works only when the view model has a settings category, and
                // is marked selected while Settings is the current page; otherwise it is removed
                // from layout with GONE.
                if (viewModel.settingsNavigationCategory != null) {
                    settingsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            selectItem(NavigationNodeType.Settings);
                        }
                    });
                    NavigationNode selectedItem = viewModel.getSelectedMenuItem();
                    if (selectedItem != null && selectedItem.nodeType == NavigationNodeType.Settings) {
                        settingsButton.setSelected(true);
                    }

                } else {
                    settingsButton.setVisibility(View.GONE);
                }
            } else {
                view = LayoutInflater.from(getContext()).inflate(R.layout.template_navigation_drawer_item, parent, false);
                NavigationNode item = getItem(position);
                NavigationNode selectedItem = viewModel.getSelectedMenuItem();
                if (item != null) {
                    TextView titleView = (TextView) view.findViewById(R.id.template_navigation_drawer_item_title);
                    TextView badgeView = (TextView) view.findViewById(R.id.template_navigation_drawer_item_badge);
                    ImageView iconView = (ImageView) view.findViewById(R.id.template_navigation_drawer_item_icon);
                    View rowView = view.findViewById(R.id.template_navigation_drawer_item_row);
                    View bgView = view.findViewById(R.id.template_navigation_drawer_item_bg);

                    titleView.setTextColor(_uiThemeHelper.menuForegroundColor());
                    badgeView.setTextColor(_uiThemeHelper.menuForegroundColor());
                    iconView.setColorFilter(_uiThemeHelper.menuForegroundColor());
                    if (configService.isCorporateBrandingBuild()) {
                        bgView.setBackgroundColor(R.color.beldero_menu_background_color);
                    }

                    if (titleView == null || badgeView == null || iconView == null) {
                        return view;
                    }
                    titleView.setText(item.name);
                    int iconResource = viewModel.getDrawableForNavigationCategoryType(item);
                    // A non-positive resource id means no icon is set, leaving the layout's
                    // default image.
                    if (iconResource > 0) {
                        iconView.setImageDrawable(getResources().getDrawable(iconResource));
                    }

                    int count = viewModel.getCountForNavigationCategory(item);
                    // Zero or negative counts hide the badge with INVISIBLE, which keeps its space
                    // so titles stay aligned. A count of 5 shows "5".
                    if (count > 0) {
                        badgeView.setText(Integer.toString(count));
                        badgeView.setVisibility(View.VISIBLE);
                    } else {
                        badgeView.setVisibility(View.INVISIBLE);
                    }

                    boolean isSelected = false;
                    if (selectedItem != null) {
                        // A row counts as selected when its nodeId equals the selected node's.
                        // Selection then marks all three views selected and swaps both the row and
                        // background colours.
                        if (item.nodeId == selectedItem.nodeId) {
                            isSelected = true;
                        }
                    }
                    titleView.setSelected(isSelected);
                    badgeView.setSelected(isSelected);
                    iconView.setSelected(isSelected);

                    if (isSelected) {
                        rowView.setBackgroundColor(_uiThemeHelper.menuSelectedBackgroundColor());
                        bgView.setBackgroundColor(_uiThemeHelper.selectedTabColor());
                    } else {
                        rowView.setBackgroundColor(_uiThemeHelper.menuBackgroundColor());
                        bgView.setBackgroundColor(_uiThemeHelper.menuBackgroundColor());
                    }
                    titleView.setContentDescription(item.name);
                    // The badge gets "<name>_count", so a row named Tasks has descriptions "Tasks"
                    // and "Tasks_count".
                    badgeView.setContentDescription(item.name + "_count");
                }
            }
            return view;
        }
    }

    /**
     * Runs the sent-items purge off the main thread. The guard flag is cleared in the catch, in
     * onPostExecute and in both cancel callbacks, so a failed purge does not block later ones.
     */
    private class DeleteExpiredSentItemsTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                _sentItemsHelper.deleteExpiredSentItems();
            } catch (Exception ex) {
                _isDeleteExpiredSentItemsTaskProcessing = false;
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            _isDeleteExpiredSentItemsTaskProcessing = false;
        }

        @Override
        protected void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
            _isDeleteExpiredSentItemsTaskProcessing = false;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            _isDeleteExpiredSentItemsTaskProcessing = false;
        }
    }

    /**
     * Refreshes expired cached profile data off the main thread with the argument false. Any
     * exception is swallowed, and the callbacks only call through to the superclass.
     */
    private class UpdateExpiredCacheWebDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            try {
                _zincUserProfileLookupService.updateExpiredCachedData(false);
            } catch (Exception ex) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected void onCancelled(Void aVoid) {
            super.onCancelled(aVoid);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    @Override
    public void onNetworkChange() {
        // A network change re-evaluates banners: offline shows the offline banner, while online
        // removes it and may show another.
        showSnackbarNotifications();
    }

    /**
     * Offline always wins. When online, the offline banner is hidden and the account service is
     * asked first. The submit service is asked only if the account check returns false. The
     * logging banner is shown only if both return false and the view model allows it.
     */
    public void showSnackbarNotifications() {
        if (!this._networkHelper.isOnline()) {
            showOfflineSnackbar();

        } else {
            hideOfflineSnackbar();
            if (!(this._accountService.showAccountErrorNotification()
                    || this._submitService.sendErroredOutboxItemNotification())) {
                if (viewModel.showFileLoggingEnabledSnackBar()) {
                    showLoggingSnackBar();
                }
            }
        }
    }

    private void showOfflineSnackbar() {

        // The early return avoids posting twice. The check repeats inside the runnable because an
        // earlier posted runnable may have set the field by the time this one runs.
        if (networkOfflineSnackbar != null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            public void run() {
                if (networkOfflineSnackbar != null) {
                    return;
                }
                // The regular banner is hidden so only the offline message remains on screen.
                hideSnackbar();
                String message = getResources().getString(R.string.NoNetworkConnection);
                networkOfflineSnackbar = Snackbar.make(
                        _container,
                        message,
                        Snackbar.LENGTH_INDEFINITE);

                _uiThemeHelper.themeErrorSnackbar(getApplicationContext(), networkOfflineSnackbar.getView());
                networkOfflineSnackbar.show();
            }
        };
        handler.post(myRunnable);
    }

    /**
     * Takes the decor view's first child, which holds the existing action bar and content, and
     * puts it at index 0 inside the drawer layout's content container. It then adds the drawer
     * layout to the decor. The drawer therefore slides over the action bar, and its list is padded
     * by the status bar height so the top rows are not hidden.
     */
    private void moveDrawerToTop() {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        DrawerLayout fullView = (DrawerLayout) inflater.inflate(R.layout.control_drawer_layout,
                null);
        ViewGroup decor = (ViewGroup) getWindow().getDecorView();
        View child = decor.getChildAt(0);
        decor.removeView(child);
        LinearLayout container = (LinearLayout) fullView.findViewById(R.id.drawer_content);

        container.addView(child, 0);
        fullView.findViewById(R.id.left_drawer).setPadding(0, getStatusBarHeight(), 0, 0);

        decor.addView(fullView);
    }

    /**
     * Looks up the platform dimen "status_bar_height". A zero identifier means it was not found,
     * which leaves the result 0 and so no padding.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns false when there is nothing to hide, after first dropping a reference to a banner no
     * longer shown. On the main thread the banner is dismissed at once; otherwise the dismissal is
     * posted to the main looper. In both cases the result is true.
     */
    private boolean hideSnackbar() {
        if (snackbar != null && !snackbar.isShown()) {
            snackbar = null;
        }

        if (snackbar == null) {
            return false;
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            snackbar.dismiss();
            snackbar = null;
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                public void run() {
                    snackbar.dismiss();
                    snackbar = null;
                }
            };
            handler.post(myRunnable);
        }
        return true;
    }

    /**
     * Same steps as hideSnackbar, applied to the offline banner. Clearing the field lets
     * showOfflineSnackbar build a new one later.
     */
    private boolean hideOfflineSnackbar() {
        if (networkOfflineSnackbar != null && !networkOfflineSnackbar.isShown()) {
            networkOfflineSnackbar = null;
        }

        if (networkOfflineSnackbar == null) {
            return false;
        }

        if (Looper.myLooper() == Looper.getMainLooper()) {
            networkOfflineSnackbar.dismiss();
            networkOfflineSnackbar = null;
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable myRunnable = new Runnable() {
                public void run() {
                    networkOfflineSnackbar.dismiss();
                    networkOfflineSnackbar = null;
                }
            };
            handler.post(myRunnable);
        }
        return true;
    }

}
