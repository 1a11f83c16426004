/*
 * Backs the forms listing screen, which refreshes, filters and groups the user's forms and reacts
 * to the actions on them. `refresh` asks the forms repository to update, reloads the stored forms
 * from the database and tints each form with its account colour. It then passes the list to
 * `setItems`, which normalises categories and reapplies the current search through `filterItems`.
 * `filterItems` hands the matches to the grouping helper, which rebuilds a by-category list and a
 * by-name list, and `getItems(option)` returns one of them. A background-thread notification
 * subscription, registered in the constructor, reloads the list when the form definition list
 * changes. `setItems`, `filterItems` and both `getItems` overloads hold `_syncItemsList` while
 * they read or replace the lists.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IFormsGroupingHelper;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.INotificationMessage;
import com.beldero.android.core.contract.INotificationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IQueueRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISearchable;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.configuration.NM.NavigationNode;
import com.beldero.android.core.model.modelExtensions.IModelEnumerableExtensions;
import com.beldero.android.core.model.notifications.IEventListener;
import com.beldero.android.core.model.parameter.FormViewPageViewModelParameters;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FormsPageViewModel extends ViewModelBase implements ISearchable
{
    private final static Logger log = LoggerFactory.getLogger(FormsPageViewModel.class);
    /**
     * Current search text. `filterItems` stores it and `setItems` reapplies it, so a reload keeps
     * the active search even when no list was loaded yet.
     */
    public String Filter;
    public NavigationNode selectedNavigationNode;
    /**
     * Monitor guarding the list fields. `setItems` calls `filterItems` while already holding it,
     * which works because Java monitors are reentrant.
     */
    protected Object _syncItemsList = new Object();
    /**
     * Full list from the last non-null `setItems` call, before any search. Every `filterItems`
     * call starts from it, and it is null until the first load.
     */
    private List<Form> _unfilteredItems;
    private Enums.FormGroupOption _selectedSortingOption = Enums.FormGroupOption.FormName;
    private final IFormsRepository _formsRepository;
    private final IAccountSettingRepository _accountSettingRepository;
    /**
     * Both grouped lists start empty rather than null, so `getItems(option)` returns a list before
     * the first load. `setFilteredItems` rebuilds them together.
     */
    private List<Object> _itemsByName;
    private List<Object> _itemsByCategory;
    private IFormsGroupingHelper _formsGroupingHelper;
    private IConfigService _configService;
    private IUIHelper _uiHelper;
    private IResourceResolver _resourceResolver;
    private IProfileRepository _profileRepository;
    private IViewModelHelper _viewModelHelper;
    private IWhatsNewService _whatsNewService;
    private INotificationService _notificationService;
    private IQueueRepository _queueRepository;
    private IAnalyticsHelper _analyticsHelper;
    private INetworkHelper _networkHelper;

    /**
     * Every field is assigned before `setupListeners` runs, because the subscribed listener calls
     * `updateDataSource`, and that reads the repositories and the grouping helper.
     */
    @Inject
    public FormsPageViewModel(IFormsRepository formsRepository, IAccountSettingRepository accountSettingRepository,
                              INavigationService navigationService, IFormsGroupingHelper formsGroupingHelper,
                              IConfigService configService, IUIHelper uiHelper,
                              IResourceResolver resourceResolver, IProfileRepository _profileRepository,
                              IViewModelHelper viewModelHelper,
                              IWhatsNewService whatsNewService, INotificationService notificationService,
                              IQueueRepository queueRepository,
                              IAnalyticsHelper analyticsHelper, INetworkHelper networkHelper)
    {
        super(navigationService);
        _formsRepository = formsRepository;
        _accountSettingRepository = accountSettingRepository;

        _itemsByCategory = new ArrayList<>();
        _itemsByName = new ArrayList<>();
        _formsGroupingHelper = formsGroupingHelper;
        _configService = configService;
        _uiHelper = uiHelper;
        _resourceResolver = resourceResolver;
        this._profileRepository = _profileRepository;
        this._viewModelHelper = viewModelHelper;

        this._whatsNewService = whatsNewService;
        this._notificationService = notificationService;
        this._queueRepository = queueRepository;
        _analyticsHelper = analyticsHelper;
        this._networkHelper = networkHelper;

        setupListeners();
    }

    /**
     * Returns the unfiltered list object itself, not the grouped or searched result.
     */
    public List<Form> getItems()
    {
        synchronized (_syncItemsList)
        {
            return _unfilteredItems;
        }
    }

    /**
     * With no account settings, raises emptyStateVisible=true and returns null instead of a list.
     * Otherwise `Category` selects the category grouping, and `FormName` or any other option
     * selects the name grouping.
     */
    public List<Object> getItems(Enums.FormGroupOption sortingOption)
    {
        //check if account settings are present
        if (_accountSettingRepository.get().size() == 0)
        {
            super.raisePropertyChangeEvents("emptyStateVisible", null, true);
            return null;
        }

        synchronized (_syncItemsList)
        {
            switch (sortingOption) {
                case Category:
                    return _itemsByCategory;

                case FormName:
                    return _itemsByName;

                default:
                    return _itemsByName;
            }
        }
    }

    public Enums.FormGroupOption getSelectedSortingOption()
    {
        return _selectedSortingOption;
    }

    //Send the user to sign in if no longer logged in
    public void onNavigatedTo()
    {
        if (!_profileRepository.isLoggedIn())
        {
            this.navigationService.navigateTo("SignInEmail", null, true);

        }
    }

    //Forms listing item click for actions
    public void openFormHandler(Form form)
    {
        // `isDraft` is always false for forms opened from this listing. The remaining fields are
        // copied straight from the tapped form.
        FormViewPageViewModelParameters parameters = new FormViewPageViewModelParameters();
        parameters.formId = form.id;
        parameters.schema = form.schema;
        parameters.accountId = form.accountId;
        parameters.isDraft = false;
        parameters.formName = form.name;
        parameters.formDescription = form.description;
        parameters.formCategory = form.category;
        parameters.formIcon = form.getIcons();

        this._viewModelHelper.navigateToFormPage(form.accountId, form.id, parameters);
    }

    /**
     * Steps run in order: check login, log the analytics event, show the expiry message, show
     * progress, refresh, then reload from the database. A logged-out return still passes through
     * the finally block.
     */
    public void refresh(boolean forceRefresh)
    {
        try
        {
            if (!_profileRepository.isLoggedIn())
            {
                return;
            }

            if (forceRefresh)
            {
                _analyticsHelper.logListForceRefresh("Form");
            }

            //Show the trial/demo expired message on a forced refresh
            if (forceRefresh && !this._configService.isValidCorporateBrandingBuild())
            {
                // The trial message is the default and is replaced by the demo message only when
                // the configured subscription type is `Demo`.
                String nonBlockingMessage = this._resourceResolver.getTrialExpiredMessage();
                if (this._configService.getConfig().appConfig.subscriptionType == Enums.AppSubscriptionType.Demo)
                {
                    nonBlockingMessage = this._resourceResolver.getDemoExpiredMessage();
                }
                this._uiHelper.showNonBlockingMessage(nonBlockingMessage);
            }

            setIsProgressVisible(true);

            RepositoryResponse response = this._formsRepository.refreshItems(forceRefresh, false, false);

            // An empty result shows the empty state only when no form-definition work is queued
            // for any account. For example, with 3 queued items the empty state is not raised,
            // since more forms may still arrive.
            if (response.items.size() == 0)
            {
                if (itemsInQueue() == 0)
                    super.raisePropertyChangeEvents("emptyStateVisible", null, true);
            }
            else
            {
                // On a web error the message is shown. A forced refresh then retries once with
                // forceRefresh=false and returns; the retry cannot recurse again. Each call runs
                // its own finally block, so the counter, progress and queue steps run twice.
                if (response != null && !StringExtensions.isNullOrEmpty(response.errorMessage)
                        && response.isDataFromWeb)
                {
                    this._uiHelper.showNonBlockingMessage(response.errorMessage);
                    if (forceRefresh)
                    {
                        refresh(false);
                        return;
                    }
                }

                // The list comes from the database rather than from `response.items`, so the
                // screen shows what is stored after the refresh.
                List<Form> finalList = _formsRepository.getFormsFromDatabase(false, false);
                setAccountColor(finalList);
                setItems(finalList);

                // The last-viewed stamp moves only when the data actually came from the web.
                if (response.isDataFromWeb)
                    updateFormsLastViewedDate();
            }
        }
        catch (Exception ex)
        {
            // Any exception is logged and swallowed, so callers never see a refresh failure.
            log.error(NTXLog.format(Enums.LoggingTag.FormsListing, "refresh"), ex);

        }
        finally
        {
            // Runs on every exit path: success, early logged-out return, retry and exception.
            _formsRepository.updateUiCounter();
            this.setIsProgressVisible(false);
            _queueRepository.startAllQueueProcessing();
        }
    }

    /**
     * Stamps the current time on the stored profile and saves it back.
     */
    public void updateFormsLastViewedDate()
    {
        Profile profile = _profileRepository.get();
        profile.formsLastViewed = new Date();
        _profileRepository.save(profile);
    }


    /**
     * Null or empty lists are left untouched. With account colours on, each form whose `accountId`
     * matches a known account takes that account's colour; forms with no matching account keep
     * whatever colour they had. With colours off, every form gets the same fixed colour string, so
     * earlier tints do not linger.
     */
    private void setAccountColor(List<Form> finalList)
    {
        if(finalList != null && !finalList.isEmpty())
        {
            Profile profile = this._profileRepository.get();
            if (profile.showAccountColors)
            {
                for (Account account : this._accountSettingRepository.getAll())
                {
                    for (Form form : IModelEnumerableExtensions.Companion.filterListByAccountIdForForm(finalList, account.accountId))
                    {
                        form.formAccountColor = account.color;
                    }
                }
            }
            else
            {
                for (Form form : finalList)
                {
                    form.formAccountColor = "#00000000";
                }
            }
        }
    }

    /**
     * A null list is ignored and the previous list stays. Forms are modified in place: null or
     * whitespace categories become empty strings, so grouping and the favourites comparison in
     * `filterItems` see non-null categories.
     */
    public void setItems(List<Form> items)
    {
        if(items == null)
        {
            return;
        }

        synchronized (_syncItemsList)
        {
            //Normalise blank categories to empty
            for (Form f: items)
            {
                if (StringExtensions.isNullOrWhiteSpace(f.category))
                    f.category = StringExtensions.empty();
            }
            _unfilteredItems = items;
            filterItems(Filter);
        }
    }

    @Override
    public String getFilter()
    {
        return Filter;
    }

    @Override
    public void searchBarOpened()
    {
        _analyticsHelper.logListSearch("Form");
    }

    /**
     * Filters forms by name or description based on provided filter (ISearchable implementation)
     *
     * @param filter Filter, if empty/null resets the data source to original state
     */
    @Override
    public void filterItems(String filter)
    {
        synchronized (_syncItemsList)
        {
            Filter = filter;

            if (StringExtensions.isNullOrWhiteSpace(filter))
            {
                setFilteredItems(_unfilteredItems, true);
                return;
            }

            if (_unfilteredItems != null)
            {
                List<Form> originalSource = _unfilteredItems;
                List<Form> filteredSource = new ArrayList<>();
                String lowFilter = Filter.toLowerCase();

                String favouritesGroupName = this._resourceResolver.getFavouritesGroupName();
                for (int i = 0; i < originalSource.size(); i++)
                {
                    Form form = originalSource.get(i);

                    if ((form.name.toLowerCase().contains(lowFilter) ||
                            (form.description != null && form.description.toLowerCase().contains(lowFilter)))
                            && !form.category.equals(favouritesGroupName))
                    {
                        filteredSource.add(form);
                    }
                }
                setFilteredItems(filteredSource, false);
            }
        }
    }

    /**
     * Both groupings are built from the same list, so switching the sort option needs no new
     * search. The "items" event carries the unfiltered `getItems()` list, and emptyStateVisible is
     * set to false even when the search matched nothing.
     */
    public void setFilteredItems(List<Form> items, boolean isAll)
    {
        this._itemsByCategory = this._formsGroupingHelper.groupByCategory(items, isAll);
        this._itemsByName = this._formsGroupingHelper.groupByName(items, isAll);

        super.raisePropertyChangeEvents("items", null, this.getItems());
        super.raisePropertyChangeEvents("emptyStateVisible", null, false);

    }

    /**
     * Only raises a change so the view re-reads `getItems(option)`; both grouped lists already
     * exist, so nothing is regrouped.
     */
    public void setSelectedSortingOption(Enums.FormGroupOption value) {
        this._selectedSortingOption = value;
        raiseModelPropertyChange("items", null, null);
    }

    public void openWhatsNewHandler()
    {
        this._whatsNewService.openWhatsNewHandler();
    }

    private void setupListeners()
    {
        // The listener runs on a background thread, so `updateDataSource` and `setItems` execute
        // off the caller's thread; the list monitor covers that.
        this._notificationService.subscribeOnBackgroundThread(this,
                "FormDefinitionNotification_ListChanged", new IEventListener() {
                    @Override
                    public void process(INotificationMessage message) {
                        updateDataSource();
                    }
                });
    }

    /**
     * Reloads from the database without a network refresh, a progress indicator or messages, then
     * applies colours and the list exactly as `refresh` does.
     */
    public void updateDataSource()
    {
        List<Form> finalList = _formsRepository.getFormsFromDatabase(false, true);
        setAccountColor(finalList);
        setItems(finalList);
    }

    /**
     * Sums the `FormsDefinitions` queue entries across all accounts. For example, two accounts
     * with 2 and 1 entries give 3; no accounts gives 0.
     */
    public int itemsInQueue()
    {
        int itemsInQueue = 0;
        List<Account> accountSettings = _accountSettingRepository.get();
        for (Account accountSetting: accountSettings)
        {
            itemsInQueue += _queueRepository.itemsInQueueTable(accountSetting.accountId, Enums.QueueServiceType.FormsDefinitions);
        }

        return itemsInQueue;
    }

    /**
     * Returns early when the state is unchanged, avoiding a duplicate analytics event, save and
     * message. `setItems(getItems())` re-runs normalisation, search and grouping on the current
     * list, so the favourites grouping reflects the change.
     */
    public void setAsFavourite( Form form, boolean isFavourite)
    {
        if(form.favourite == isFavourite)
        {
            return;
        }
        form.favourite = isFavourite;
        _analyticsHelper.logFormFavouriteAction(isFavourite);
        this._formsRepository.saveFormAsFavourite(form, isFavourite);
        setItems(getItems());
        String message = isFavourite? String.format(this._resourceResolver.getFavouritesAddedMessage(), form.name):
                String.format(this._resourceResolver.getFavouritesRemovedMessage(), form.name);
        this._uiHelper.showNonBlockingMessage(message, Enums.NonBlockingMessageType.Information);
    }

    public void updateFormState(String formId, Enums.ItemState itemState)
    {
        this._formsRepository.updateFormState(formId, itemState);
    }

    public void logListingItemOpened(int accountIndex)
    {
        // The account is looked up by its index in the settings list. The event records the
        // current online state, and IsDraft is always false.
        Account account = this._accountSettingRepository.get(accountIndex);
        Map propertyBag = new HashMap();
        propertyBag.put("IsOnline", _networkHelper.isOnline());
        propertyBag.put("IsDraft", false);

        _analyticsHelper.logListingItemOpened(account, Enums.DbItemType.Form, propertyBag);
    }
}
