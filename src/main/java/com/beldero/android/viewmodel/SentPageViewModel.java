/*
 * Builds the sent-items page by loading sent forms and, unless the application master hides tasks,
 * sent tasks, passing their names through htmlDecode and giving each an account colour, then
 * merging both into one list sorted newest first. getData drives the flow: getForms and getTasks
 * replace the two per-source lists, and rebuildAllItemsCollections combines them into the
 * Ref-backed list the page reads. Selection, deletion and opening all work on the objects in that
 * merged list, so getData must have run before deleteHandler, clearSelected or selectAll. Opening
 * an item first re-reads it from its repository and falls back to a refresh when it is gone or
 * being submitted.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ISentItemsService;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.cachingmodel.Profile;
import com.beldero.android.core.model.configuration.NM.NavigationNode;
import com.beldero.android.core.model.modelExtensions.IModelEnumerableExtensions;
import com.beldero.android.core.model.parameter.FormViewPageViewModelParameters;
import com.beldero.android.core.model.parameter.TasksPageViewModelParameters;
import com.beldero.android.core.type.Ref;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * The sent page view model.
 *
 */
public class SentPageViewModel extends ViewModelBase {
    public NavigationNode selectedNavigationNode;

    /**
     * Merged, sorted list shown on the page, held in a Ref so that updates go through the base
     * class's setRefProperty under the name groupedAllItemsBySubmittedDate.
     */
    private Ref<List<CachedFormInstance>> _groupedAllItemsBySubmittedDate;

    /**
     * Latest sent forms and sent tasks; getForms and getTasks replace each list wholesale rather
     * than appending to it.
     */
    private List<CachedFormInstance> _groupedFormsBySubmittedDate;
    private List<CachedFormInstance> _groupedTasksBySubmittedDate;

    private ITasksRepository _tasksRepository;
    private IFormsRepository _formsRepository;
    private IAccountSettingRepository _accountSettingRepository;
    private IApplicationMaster _applicationMaster;

    private ISentItemsService _sentItemsHelper;
    private IProfileRepository _profileRepository;
    private IViewModelHelper _viewModelHelper;
    private IWhatsNewService _whatsNewService;

    /**
     * Instantiates a new sent page view model.
     *
     */
    @Inject
    public SentPageViewModel(INavigationService navigationService,
                             ITasksRepository tasksRepository,
                             IFormsRepository formsRepository,
                             IAccountSettingRepository accountSettingRepository,
                             IApplicationMaster applicationMaster,
                             ISentItemsService sentItemsHelper,
                             IProfileRepository profileRepository,
                             IViewModelHelper viewModelHelper,
                             IWhatsNewService whatsNewService) {

        super(navigationService);

        _tasksRepository = tasksRepository;
        _formsRepository = formsRepository;
        _accountSettingRepository = accountSettingRepository;
        _profileRepository = profileRepository;

        _applicationMaster = applicationMaster;
        _sentItemsHelper = sentItemsHelper;
        _viewModelHelper = viewModelHelper;
        _whatsNewService = whatsNewService;

        // Both per-source lists start empty so rebuildAllItemsCollections can run before any
        // fetch; the merged Ref is only filled by that rebuild.
        _groupedAllItemsBySubmittedDate = new Ref<List<CachedFormInstance>>();
        _groupedFormsBySubmittedDate = new ArrayList<>();
        _groupedTasksBySubmittedDate = new ArrayList<>();
    }

    /**
     * Gets the grouped all items by submitted date.
     *
     * @return the grouped all items by submitted date.
     */
    public List<CachedFormInstance> getGroupedAllItemsBySubmittedDate() {
        return _groupedAllItemsBySubmittedDate.get();
    }

    /**
     * Sets the grouped all items by submitted date.
     *
     * @param value
     *          the value
     */
    public void set_groupedAllItemsBySubmittedDate(List<CachedFormInstance> value) {
        // The property name and the final true argument are handed to setRefProperty unchanged;
        // rebuildAllItemsCollections is the only caller in this class.
        setRefProperty(_groupedAllItemsBySubmittedDate, value, "groupedAllItemsBySubmittedDate", true);
    }

    /**
     * Delete handler.
     */
    public void deleteHandler() {

        // Gathers the selected items first and deletes them in one call afterwards, so the list
        // being scanned is not changed while it is read.
        List<CachedFormInstance> itemsToDelete = new ArrayList<>();

        int size = this.getGroupedAllItemsBySubmittedDate().size();
        CachedFormInstance cachedFormInstance;
        for (int i = 0; i < size; i++) {
            cachedFormInstance = this.getGroupedAllItemsBySubmittedDate().get(i);
            if (cachedFormInstance.isSelected) {
                itemsToDelete.add(cachedFormInstance);
            }
        }

        // With nothing selected there is no delete call and no reload; otherwise getData rebuilds
        // the list so the deleted items drop out.
        if (itemsToDelete.size() > 0) {
            _sentItemsHelper.deleteSentItems(itemsToDelete);
            this.getData();
        }
    }

    /**
     * Purge sent items handler.
     */
    public void purgeSentItemsHandler() {
        // Unlike deleteHandler, this does not reload data; the page keeps the old list until
        // getData runs again.
        _sentItemsHelper.purgeItems();
    }

    /**
     * Clear selected.
     */
    public void clearSelected() {

        // Clears the flag on the shared instances in place; no change event is raised here.
        List<CachedFormInstance> groupedSubmittedDate = _groupedAllItemsBySubmittedDate.get();
        for (int i = 0; i < groupedSubmittedDate.size(); i++) {
            CachedFormInstance cachedFormInstance = groupedSubmittedDate.get(i);
            cachedFormInstance.isSelected = false;
        }
    }

    /**
     * Selects all items.
     *
     * @return the list
     */
    public List<CachedFormInstance> selectAll() {

        List<CachedFormInstance> groupedSubmittedDate = _groupedAllItemsBySubmittedDate.get();

        int size = groupedSubmittedDate.size();
        CachedFormInstance cachedFormInstance;
        for (int i = 0; i < size; i++) {
            cachedFormInstance = groupedSubmittedDate.get(i);
            cachedFormInstance.isSelected = true;
        }

        // Returns the same list object it changed, not a copy, so the caller sees the objects the
        // page already holds.
        return groupedSubmittedDate;
    }

    /**
     * Gets the data.
     */
    public void getData() {
        // Order matters: both fetches must finish before the rebuild merges them. When tasks are
        // hidden the task list is not re-read.
        getForms();
        if (!_applicationMaster.getHideTasks()) {
            getTasks();
        }
        rebuildAllItemsCollections();
    }

    /**
     * Gets the forms.
     */
    public void getForms() {
        List<CachedFormInstance> sentFormInstances = _formsRepository.getSentForms();

        int formInstancesSize = sentFormInstances.size();
        for (int i = 0; i < formInstancesSize; i++) {
            CachedFormInstance cachedFormInstance = sentFormInstances.get(i);
            // Names are rewritten in place through StringExtensions.htmlDecode, so the change
            // lands on the instances the repository returned and the page shows the rewritten
            // text.
            cachedFormInstance.name = StringExtensions.htmlDecode(cachedFormInstance.name);
        }

        // add account color
        Profile profile = _profileRepository.get();
        // With colours on, each account passes its accountId to the filter and sets its colour on
        // what comes back; an instance the filter never returns keeps its previous colour, and if
        // several accounts return the same instance the last one in getAll wins.
        if (profile.showAccountColors) {
            List<Account> allAccounts = _accountSettingRepository.getAll();
            for (Account account : allAccounts) {
                List<CachedFormInstance> filteredFormInstances = IModelEnumerableExtensions.Companion.filterListByAccountIdForFormInstance(sentFormInstances, account.accountId);
                for (CachedFormInstance formInstance : filteredFormInstances) {
                    formInstance.instanceAccountColor = account.color;
                }
            }
        } else {
            for (CachedFormInstance instance : sentFormInstances) {
                // 8 0's denote full transparency
                instance.instanceAccountColor = "#00000000";
            }

        }

        // The renamed, coloured list replaces the previous forms list; rebuildAllItemsCollections
        // reads it later.
        _groupedFormsBySubmittedDate = sentFormInstances;

    }

    /**
     * Gets the tasks.
     */
    public void getTasks() {
        // Same steps as getForms, applied to the sent tasks from the tasks repository.
        List<CachedFormInstance> sentTaskInstances = _tasksRepository.getSentTasks();

        int formInstancesSize = sentTaskInstances.size();

        for (int i = 0; i < formInstancesSize; i++) {
            CachedFormInstance cachedFormInstance = sentTaskInstances.get(i);
            cachedFormInstance.name = StringExtensions.htmlDecode(cachedFormInstance.name);
        }

        // add account color

        Profile profile = _profileRepository.get();
        if (profile.showAccountColors) {
            List<Account> allAccounts = _accountSettingRepository.getAll();
            for (Account account : allAccounts) {
                List<CachedFormInstance> filteredFormInstances = IModelEnumerableExtensions.Companion.filterListByAccountIdForFormInstance(sentTaskInstances, account.accountId);
                for (CachedFormInstance formInstance : filteredFormInstances) {
                    formInstance.instanceAccountColor = account.color;
                }
            }
        } else {
            for (CachedFormInstance instance : sentTaskInstances) {
                // 8 0's denote full transparency
                instance.instanceAccountColor = "#00000000";
            }

        }

        // getData skips this method when tasks are hidden, and the rebuild then leaves this list
        // out as well.
        _groupedTasksBySubmittedDate = sentTaskInstances;
    }

    /**
     * Rebuild all items collections.
     */
    public void rebuildAllItemsCollections() {

        // The capacity is the exact total, so with 3 forms and 2 tasks the list is made with room
        // for 5 and never grows while filling.
        int formInstancesSize = _groupedFormsBySubmittedDate.size();

        if (!_applicationMaster.getHideTasks()) {
            formInstancesSize += _groupedTasksBySubmittedDate.size();
        }

        List<CachedFormInstance> allItems = new ArrayList<>(formInstancesSize);

        allItems.addAll(_groupedFormsBySubmittedDate);
        if (!_applicationMaster.getHideTasks()) {
            allItems.addAll(_groupedTasksBySubmittedDate);
        }

        // Sorts newest first: a later submittedDate compares ahead, items with no date go to the
        // end, and two undated items tie. Collections.sort is stable, so tied items keep forms
        // ahead of tasks.
        Collections.sort(allItems, new Comparator<CachedFormInstance>() {
            @Override
            public int compare(CachedFormInstance lhs, CachedFormInstance rhs) {

                if (rhs.submittedDate != null && lhs.submittedDate != null){
                    return rhs.submittedDate.compareTo(lhs.submittedDate);
                } else if (rhs.submittedDate == null && lhs.submittedDate == null) {
                    return 0;
                } else {
                    // Exactly one date is null here: a null lhs returns 1 to sort it after rhs,
                    // and a null rhs returns -1 to keep lhs first.
                    return lhs.submittedDate == null ? 1 : -1;
                }
            }
        });

        // The empty-state flag is raised before the list is set and reflects the merged count, so
        // hidden tasks do not count towards it.
        if (allItems.size() == 0) {
            super.raisePropertyChangeEvents("emptyStateVisible", null, true);
        } else {
            super.raisePropertyChangeEvents("emptyStateVisible", null, false);
        }

        set_groupedAllItemsBySubmittedDate(allItems);
    }

    /**
     * Returns true when it has already sent the user to the SignInEmail page because no one is
     * logged in, so the caller knows navigation was handled; otherwise false.
     */
    public boolean onNavigatedTo() {
        boolean handled = false;

        if (!_profileRepository.isLoggedIn()) {
            navigationService.navigateTo("SignInEmail", null, true);
            handled = true;
        }
        return handled;
    }

    public void openFormHandler(CachedFormInstance cachedFormInstance) {

        // A null item or one still submitting is ignored; the repository check below catches items
        // whose state changed since the list was built.
        if (cachedFormInstance != null && !cachedFormInstance.submitting) {
            // check if the form is still a valid form
            CachedFormInstance tempInstance = _formsRepository.getInstance(cachedFormInstance.id);
            // A stale entry triggers a full reload instead of navigation, so the list drops or
            // updates that item.
            if (tempInstance == null || tempInstance.submitting) {

                // the instance no longer exists or is being submitted
                this.getData();

            } else {

                // The parameters use the id and account from the list item, not from the freshly
                // read instance; formId picks the form page.
                FormViewPageViewModelParameters param = new FormViewPageViewModelParameters();
                param.instanceId = cachedFormInstance.id;
                param.accountId = cachedFormInstance.accountId;
                param.isDraft = true;
                _viewModelHelper.navigateToFormPage(cachedFormInstance.accountId,
                        cachedFormInstance.formId, param);
            }

        }

    }

    /**
     * Mirrors openFormHandler, but checks the tasks repository and navigates to the task page with
     * the same parameter values.
     */
    public void openTaskHandler(CachedFormInstance cachedFormInstance) {

        if (cachedFormInstance != null && !cachedFormInstance.submitting) {
            // check if the task is still a valid task
            CachedFormInstance tempInstance = _tasksRepository.getInstance(cachedFormInstance.id);
            if (tempInstance == null || tempInstance.submitting) {

                // the instance no longer exists or is being submitted
                this.getData();

            } else {

                TasksPageViewModelParameters param = new TasksPageViewModelParameters();
                param.instanceId = cachedFormInstance.id;
                param.isDraft = true;
                param.accountId = cachedFormInstance.accountId;
                _viewModelHelper.navigateToTaskPage(cachedFormInstance.accountId,
                        cachedFormInstance.formId, param);
            }
        }

    }

    /**
     * Open whats new handler.
     */
    public void openWhatsNewHandler() {
        // Delegates entirely to the what's-new service.
        _whatsNewService.openWhatsNewHandler();
    }

}
