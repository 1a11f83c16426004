/*
 * Backs the outbox page. getData loads outbox forms and, unless tasks are hidden, outbox tasks; it
 * HTML-decodes their names in place and sets their account colours. rebuildAllItemsCollections
 * then joins forms and tasks into one combined list and reports whether the page is empty.
 * Selection lives in each item's isSelected flag on objects from that combined list. Delete and
 * move-to-draft act on one passed item, or on every selected item when none is passed, then reload
 * and refresh the application counts. The open handlers re-read an item from its repository before
 * navigating to its form or task page.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IApplicationMaster;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.ITasksRepository;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.configuration.NM.NavigationNode;
import com.beldero.android.core.model.modelExtensions.IModelEnumerableExtensions;
import com.beldero.android.core.model.parameter.FormViewPageViewModelParameters;
import com.beldero.android.core.model.parameter.TasksPageViewModelParameters;
import com.beldero.android.core.type.Ref;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OutboxPageViewModel extends ViewModelBase {
    public NavigationNode selectedNavigationNode;

    private Ref<List<CachedFormInstance>> _groupedFormsByLastModifiedDate;
    private Ref<List<CachedFormInstance>> _groupedTasksByLastModifiedDate;
    /**
     * The combined list scanned by getSelectedItems and clearSelected. It holds the same instance
     * objects as the forms and tasks lists, so a flag set on one is visible through the others.
     */
    private Ref<List<CachedFormInstance>> _groupedAllItemsByLastModifiedDate;

    private ITasksRepository _tasksRepository;
    private IFormsRepository _formsRepository;
    private IFormService _formService;
    private IAccountSettingRepository _accountSettingRepository;
    private IApplicationMaster _applicationMaster;
    private IProfileRepository _profileRepository;
    private IViewModelHelper _viewModelHelper;
    private IWhatsNewService _whatsNewService;

    public List<CachedFormInstance> getGroupedAllItemsByLastModifiedDate() {
        return _groupedAllItemsByLastModifiedDate.get();
    }

    public void setGroupedAllItemsByLastModifiedDate(List<CachedFormInstance> groupedAllItemsByLastModifiedDate) {
        setRefProperty(_groupedAllItemsByLastModifiedDate, groupedAllItemsByLastModifiedDate, "groupedAllItemsByLastModifiedDate", true);
    }

    public List<CachedFormInstance> getGroupedFormsByLastModifiedDate() {
        return _groupedFormsByLastModifiedDate.get();
    }

    public void setGroupedFormsByLastModifiedDate(List<CachedFormInstance> groupedFormsByLastModifiedDate) {
        setRefProperty(_groupedFormsByLastModifiedDate, groupedFormsByLastModifiedDate, "groupedFormsByLastModifiedDate", true);
    }

    public List<CachedFormInstance> getGroupedTasksByLastModifiedDate() {
        return _groupedTasksByLastModifiedDate.get();
    }

    public void setGroupedTasksByLastModifiedDate(List<CachedFormInstance> groupedTasksByLastModifiedDate) {
        setRefProperty(_groupedTasksByLastModifiedDate, groupedTasksByLastModifiedDate, "groupedTasksByLastModifiedDate", true);
    }

    @Inject
    public OutboxPageViewModel(INavigationService navigationService, ITasksRepository tasksRepository, IFormsRepository formsRepository, IFormService formService, IAccountSettingRepository accountSettingRepository, IApplicationMaster applicationMaster, IProfileRepository profileRepository, IViewModelHelper viewModelHelper, IWhatsNewService whatsNewService) {
        super(navigationService);

        // The holders are created here, while their lists are filled only by getData, so
        // getSelectedItems and clearSelected rely on getData having run first.
        _groupedAllItemsByLastModifiedDate = new Ref<>();
        _groupedFormsByLastModifiedDate = new Ref<>();
        _groupedTasksByLastModifiedDate = new Ref<>();

        _tasksRepository = tasksRepository;
        _formsRepository = formsRepository;
        _formService = formService;
        _accountSettingRepository = accountSettingRepository;
        _applicationMaster = applicationMaster;
        _profileRepository = profileRepository;
        _viewModelHelper = viewModelHelper;
        _whatsNewService = whatsNewService;
    }

    /**
     * A non-null argument acts on that item alone; null means every currently selected item. The
     * list is reloaded only when something was deleted, but counts are refreshed either way.
     */
    public void deleteHandler(CachedFormInstance selectedInstance) {
        List<CachedFormInstance> selectedItems;
        if(selectedInstance != null) {
            selectedItems = new ArrayList<>();
            selectedItems.add(selectedInstance);
        } else {
            selectedItems = getSelectedItems();
        }

        if (selectedItems.size() > 0) {
            processDelete(selectedItems);

            getData();
        }

        _applicationMaster.refreshCounts();
    }

    /**
     * Forms and tasks alike go through the forms repository; each deletion is issued separately,
     * with no batching.
     */
    public void processDelete(List<CachedFormInstance> items) {

        int count = items.size();
        for (int x = 0; x < count; x++) {

            CachedFormInstance selectedInstance = items.get(x);

            _formsRepository.deleteInstance(selectedInstance, false, true);
        }
    }

    /**
     * Same single-or-selected pattern as deleteHandler, moving items back to drafts instead of
     * deleting them.
     */
    public  void moveToDraftHandler(CachedFormInstance selectedInstance) {
        List<CachedFormInstance> selectedItems;
        if(selectedInstance != null) {
            selectedItems = new ArrayList<>();
            selectedItems.add(selectedInstance);
        } else {
            selectedItems = getSelectedItems();
        }

        if (selectedItems.size() > 0) {
            processMovedToDraft(selectedItems);

            getData();
        }

        _applicationMaster.refreshCounts();
    }

    /**
     * Reads the combined list, so an item selected only in the forms or tasks list still counts,
     * because the same objects appear in both.
     */
    private List<CachedFormInstance> getSelectedItems() {
        List<CachedFormInstance> selectedItems = new ArrayList<>();

        int count = getGroupedAllItemsByLastModifiedDate().size();
        for (int x = 0; x < count; x++) {
            CachedFormInstance instance = getGroupedAllItemsByLastModifiedDate().get(x);

            if (instance.isSelected) {
                selectedItems.add(instance);
            }
        }

        return selectedItems;
    }

    public void processMovedToDraft(List<CachedFormInstance> items) {

        // The profile id is read once and applied to every item in the batch.
        int currentProfileId = _profileRepository.get().profileId;

        int count = items.size();
        for (int x = 0; x < count; x++) {

            CachedFormInstance selectedInstance = items.get(x);

            _formService.setInstanceState(selectedInstance.id, Enums.DbItemState.Draft, currentProfileId, false);
        }
    }

    /**
     * Clears the flags on the shared instance objects, which also clears them in the forms and
     * tasks lists.
     */
    public void clearSelected() {
        List<CachedFormInstance> currentDrafts = _groupedAllItemsByLastModifiedDate.get();
        for (int i = 0; i < currentDrafts.size(); i++) {
            CachedFormInstance instance = currentDrafts.get(i);
            instance.isSelected = false;
        }
    }

    /**
     * Order matters: rebuildAllItemsCollections reads both the forms and tasks lists, so it must
     * run after they are loaded. When tasks are hidden, the tasks list keeps its previous contents
     * but is left out of the rebuild.
     */
    public  void getData() {
        getForms();

        if (!_applicationMaster.getHideTasks()) {
            getTasks();
        }

        rebuildAllItemsCollections();
    }

    public  void getForms() {
        List<CachedFormInstance> formInstances = _formsRepository.getOutboxForms();

        int count = formInstances.size();
        for (int x = 0; x < count; x++) {
            CachedFormInstance instance = formInstances.get(x);

            // Names are decoded on the repository's objects themselves, not on copies made here.
            instance.name = StringExtensions.htmlDecode(instance.name);
        }
        // With account colours on, each account's colour is written to the instances the filter
        // returns for its id. Instances matched by no account keep whatever colour they already
        // had.
        if (_profileRepository.get().showAccountColors) {
            List<Account> accounts = _accountSettingRepository.getAll();
            for (Account acc : accounts) {
                List<CachedFormInstance> listToColor = IModelEnumerableExtensions.Companion.filterListByAccountIdForFormInstance(formInstances, acc.accountId);
                for (CachedFormInstance selectedInstance : listToColor) selectedInstance.instanceAccountColor = acc.color;
            }
        } else {
            for(CachedFormInstance selectedInstance : formInstances) {
                // With account colours off, every instance gets this one fixed colour string,
                // overwriting any account colour set earlier.
                selectedInstance.instanceAccountColor =  "#00000000";
            }
        }

        setGroupedFormsByLastModifiedDate(formInstances);
    }

    public  void getTasks() {
        List<CachedFormInstance> taskInstances = _tasksRepository.getOutboxTasks();

        int count = taskInstances.size();
        for (int x = 0; x < count; x++) {
            CachedFormInstance instance = taskInstances.get(x);

            instance.name = StringExtensions.htmlDecode(instance.name);
        }

        // Same colouring rule as getForms, applied to the task instances.
        if (_profileRepository.get().showAccountColors) {
            List<Account> accounts = _accountSettingRepository.getAll();
            for (Account selectedAccount : accounts) {
                List<CachedFormInstance> listToColor = IModelEnumerableExtensions.Companion.filterListByAccountIdForFormInstance(taskInstances, selectedAccount.accountId);
                for (CachedFormInstance instance : listToColor) instance.instanceAccountColor =  selectedAccount.color;
            }
        } else {
            for(CachedFormInstance instance : taskInstances) {
                instance.instanceAccountColor =  "#00000000";
            }
        }

        setGroupedTasksByLastModifiedDate(taskInstances);
    }

    public void openFormHandler(CachedFormInstance instance) {
        // A missing item, or one already being submitted, is ignored before the repository is
        // consulted.
        if(instance == null || instance.submitting) {
            return;
        }

        // The displayed item may be out of date, so the repository copy decides. If it is gone or
        // now submitting, the page reloads instead of opening it.
        CachedFormInstance localInstance = _formsRepository.getInstance(instance.id);
        if(localInstance == null || localInstance.submitting) {
            getData();
            return;
        }
        FormViewPageViewModelParameters params = new FormViewPageViewModelParameters();
        params.instanceId = instance.id;
        params.accountId = instance.accountId;
        // Outbox items are reopened as drafts, so the form page receives isDraft set to true.
        params.isDraft = true;

        _viewModelHelper.navigateToFormPage(instance.accountId, instance.formId, params);
    }

    public void openTaskHandler(CachedFormInstance instance) {
        if(instance == null || instance.submitting) {
            return;
        }

        // Same staleness check as openFormHandler, but against the tasks repository.
        CachedFormInstance localInstance = _tasksRepository.getInstance(instance.id);
        if(localInstance == null || localInstance.submitting) {
            getData();
            return;
        }

        TasksPageViewModelParameters params = new TasksPageViewModelParameters();
        params.instanceId = instance.id;
        params.isDraft = true;
        params.accountId = instance.accountId;

        _viewModelHelper.navigateToTaskPage(instance.accountId, instance.formId, params);
    }

    public void rebuildAllItemsCollections() {
        // The capacity equals the final size. For example, 2 forms and 3 tasks give a list of 5,
        // while with tasks hidden only the 2 forms are counted and added.
        int capacity = getGroupedFormsByLastModifiedDate().size();
        if (!_applicationMaster.getHideTasks()) {
            capacity += getGroupedTasksByLastModifiedDate().size();
        }

        List<CachedFormInstance> allItems = new ArrayList<>(capacity);
        allItems.addAll(getGroupedFormsByLastModifiedDate());
        if (!_applicationMaster.getHideTasks()) {
            allItems.addAll(getGroupedTasksByLastModifiedDate());
        }

        // The empty-state event is raised before the combined list is stored, so listeners may see
        // the new flag while the old list is still in place.
        if (allItems.size() == 0) {
            super.raisePropertyChangeEvents("emptyStateVisible", null, true);
        } else {
            super.raisePropertyChangeEvents("emptyStateVisible", null, false);
        }

        setGroupedAllItemsByLastModifiedDate(allItems);
    }

    /**
     * Returns true only when it has redirected to sign-in, so the caller can skip loading data.
     */
    public boolean onNavigatedTo() {
        if(!_profileRepository.isLoggedIn()) {
            navigationService.navigateTo("SignInEmail", null, true);
            return true;
        }
        return false;
    }

    /**
     * Delegates entirely to the what's-new service.
     */
    public void openWhatsNewHandler() {
        _whatsNewService.openWhatsNewHandler();
    }
}
