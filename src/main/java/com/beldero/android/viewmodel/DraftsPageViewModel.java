/*
 * Drives the drafts listing. getDrafts loads the draft form instances, decodes their names, sets
 * each one's account color and the empty-state flag, and then publishes the list sorted newest
 * first. The delete and clone handlers work either on one tapped item or on every item marked
 * selected, and each reloads the list afterwards. A static pending instance lets another page ask
 * for a draft to open; onNavigatedTo opens it once the user is confirmed signed in.
 */
package com.beldero.android.viewmodel;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IProfileRepository;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.contract.IWhatsNewService;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.cachingmodel.CachedFormInstance;
import com.beldero.android.core.model.configuration.NM.NavigationNode;
import com.beldero.android.core.model.modelExtensions.IModelEnumerableExtensions;
import com.beldero.android.core.model.parameter.FormViewPageViewModelParameters;
import com.beldero.android.core.type.Ref;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DraftsPageViewModel extends ViewModelBase {

    private IFormsRepository _formsRepository;
    private IAccountSettingRepository _accountSettingRepository;
    private IProfileRepository _profileRepository;
    private IWhatsNewService _whatsNewService;
    public NavigationNode selectedNavigationNode;
    private IViewModelHelper _viewModelHelper;

    //allows storing of the instance to be opened between CachedFormInstance Listing and form filling pages.
    private static CachedFormInstance _formInstanceToBeOpenedAsSoonAsListingPageLoads;


    private IFormService _formService;

    private IResourceResolver _resourceResolver;

    private IAnalyticsHelper _analyticsHelper;

    private INetworkHelper _networkHelper;

    /**
     * Holds nothing until getDrafts or the setter runs. clearSelected and getSelectedItems read
     * it, so they expect the list to have been loaded first.
     */
    private Ref<List<CachedFormInstance>> _groupedDraftsByLastUpdatedDate;
    public List<CachedFormInstance> getGroupedDraftsByLastUpdatedDate() {
        return _groupedDraftsByLastUpdatedDate.get();
    }
    public void setGroupedDraftsByLastUpdatedDate(List<CachedFormInstance> list) {
        // Sorts the caller's list in place. Comparing rhs to lhs reverses the natural order of
        // lastUpdated, so the most recent draft comes first.
        Collections.sort(list, new Comparator<CachedFormInstance>() {

            @Override
            public int compare(CachedFormInstance lhs, CachedFormInstance rhs) {
                return rhs.lastUpdated.compareTo(lhs.lastUpdated);
            }
        });

        // Publishes the sorted list through the base class under the name
        // groupedDraftsByLastUpdatedDate.
        setRefProperty(_groupedDraftsByLastUpdatedDate, list, "groupedDraftsByLastUpdatedDate", true);
    }

    @Inject
    public DraftsPageViewModel(INavigationService navigationService, IFormsRepository formsRepository, IAccountSettingRepository accountSettingRepository, IProfileRepository profileRepository, IViewModelHelper viewModelHelper, IWhatsNewService whatsNewService, IFormService formService, IResourceResolver resourceResolver, IAnalyticsHelper analyticsHelper, INetworkHelper networkHelper) {
        super(navigationService);
        _formsRepository = formsRepository;
        _accountSettingRepository = accountSettingRepository;
        _groupedDraftsByLastUpdatedDate = new Ref<List<CachedFormInstance>>();
        _profileRepository = profileRepository;
        _viewModelHelper = viewModelHelper;
        _whatsNewService = whatsNewService;
        _formService = formService;
        _resourceResolver = resourceResolver;
        _analyticsHelper = analyticsHelper;
        _networkHelper = networkHelper;
    }

    /**
     * Static, so the request outlives this view model instance. It is consumed and cleared only by
     * a later onNavigatedTo that finds the user signed in.
     */
    public static void PrepareToOpenFormInstanceWhenPageLoaded(CachedFormInstance formInstance) {
        _formInstanceToBeOpenedAsSoonAsListingPageLoads = formInstance;
    }

    /**
     * Only resets the flags on the loaded instances. No property change is raised here.
     */
    public void clearSelected() {
        List<CachedFormInstance> res = _groupedDraftsByLastUpdatedDate.get();
        for (int i = 0; i < res.size(); i++) {
            res.get(i).isSelected = false;
        }
    }

    /**
     * A non-null item is deleted on its own, whatever is selected. Null means all selected items
     * are deleted. An empty selection does nothing and skips the reload.
     */
    public void DeleteHandler(CachedFormInstance item) {
        List<CachedFormInstance> selectedItems;
        if (item != null) {
            selectedItems = new ArrayList<CachedFormInstance>();
            selectedItems.add(item);
        } else {
            selectedItems = getSelectedItems();
        }
        if (selectedItems.size() > 0) {
            processDelete(selectedItems);
            getDrafts();
        }

    }

    /**
     * Keeps the list order, so the selection comes out newest first.
     */
    private List<CachedFormInstance> getSelectedItems() {
        List<CachedFormInstance> selectedItems = new ArrayList<>();
        int len = this.getGroupedDraftsByLastUpdatedDate().size();
        for (int i = 0; i < len; i++) {
            CachedFormInstance itemAtIx = this.getGroupedDraftsByLastUpdatedDate().get(i);
            if (itemAtIx.isSelected) selectedItems.add(itemAtIx);
        }
        return selectedItems;
    }

    /**
     * Follows the same rules as DeleteHandler: one given item, or else the selection. An empty
     * selection does nothing.
     */
    public void cloneHandler(CachedFormInstance item) {
        List<CachedFormInstance> selectedItems;
        if (item != null) {
            selectedItems = new ArrayList<CachedFormInstance>();
            selectedItems.add(item);
        } else {
            selectedItems = getSelectedItems();
        }
        if (selectedItems.size() > 0) {
            processClone(selectedItems);
            getDrafts();
        }

    }

    public void getDrafts() {
        List<CachedFormInstance> res = _formsRepository.getDraftForms();
        int len = res.size();
        for (int i = 0; i < len; i++) {
            CachedFormInstance itemAtIx = res.get(i);
            // Names are HTML-decoded in place on each loaded instance before they are shown.
            itemAtIx.name = StringExtensions.htmlDecode(itemAtIx.name);
        }
        // The empty state becomes visible only when the repository returns no drafts.
        if (len == 0) {
            super.raisePropertyChangeEvents("emptyStateVisible", null, true);
        } else {
            super.raisePropertyChangeEvents("emptyStateVisible", null, false);
        }
        // With account colors on, each account's color is set on the instances with that account
        // id. Instances whose account is not returned by getAll keep their current color.
        if (_profileRepository.get().showAccountColors) {

            List<Account> accountList = _accountSettingRepository.getAll();
            for (Account acc : accountList) {
                List<CachedFormInstance> ls = IModelEnumerableExtensions.Companion.filterListByAccountIdForFormInstance(res, acc.accountId);
                for (CachedFormInstance fml : ls) {
                    fml.instanceAccountColor = acc.color;
                }
            }
        } else {
            for (CachedFormInstance fml : res) {
                // With account colors off, every instance gets the same fixed color string.
                fml.instanceAccountColor = "#00000000";
            }
        }

        setGroupedDraftsByLastUpdatedDate(res);
    }

    /**
     * Returns true when the user was sent to sign-in, and false otherwise. A pending instance is
     * opened first and then cleared, so it opens only once.
     */
    public boolean onNavigatedTo() {
        if (!_profileRepository.isLoggedIn()) {
            navigationService.navigateTo("SignInEmail", null, true);
            return true;
        } else {
            if (_formInstanceToBeOpenedAsSoonAsListingPageLoads != null) {
                openFormHandler(_formInstanceToBeOpenedAsSoonAsListingPageLoads);
                _formInstanceToBeOpenedAsSoonAsListingPageLoads = null;
            }

            return false;
        }
    }

    /**
     * Marks the request as a draft and passes the instance's own id, so the form page reopens this
     * instance and not a blank form.
     */
    public void openFormHandler(CachedFormInstance item) {
        FormViewPageViewModelParameters params = new FormViewPageViewModelParameters();
        params.formId = item.formId;
        params.schema = item.schema;
        params.accountId = item.accountId;
        params.instanceId = item.id;
        params.isDraft = true;
        _viewModelHelper.navigateToFormPage(item.accountId, item.formId, params);
    }


    /**
     * Instances still marked as submitting are skipped and stay in the list after the reload.
     */
    public void processDelete(List<CachedFormInstance> selectedForms) {

        int len = selectedForms.size();

        for (int i = 0; i < len; i++) {
            final CachedFormInstance f = (CachedFormInstance) selectedForms.get(i);
            if (!f.submitting) {
                _formsRepository.deleteInstance(f, false, true);
            }
        }
    }

    /**
     * Copies run from the last selected instance to the first. For three selected, the order is
     * index 2, then 1, then 0.
     */
    public void processClone(List<CachedFormInstance> selectedForms) {
        int len = selectedForms.size();
        // Each selected instance's own name is set to the clone format while copying and restored
        // afterwards, so the format is applied to its current name.
        for (int i = len - 1; i >= 0; i--) {
            final CachedFormInstance f = (CachedFormInstance) selectedForms.get(i);
            final String draftClonedFormNameFormat = _resourceResolver.getDraftClonedFormNameFormat();
            final String originalName = f.name;
            // Example: a format of X (%s) with the name Inspection gives the copy the name X
            // (Inspection). The finally block puts the original name back even if the copy throws.
            f.name = String.format(draftClonedFormNameFormat, f.name);
            try {
                _formService.copyInstanceAsDraft(f);
            } finally {
                f.name = originalName;
            }
        }
        // Logged once with the total count selected. If any copy throws, the exception propagates
        // and this line is never reached.
        _analyticsHelper.logDraftCloning(len, _accountSettingRepository.get());
    }

    public void openWhatsNewHandler() {
        _whatsNewService.openWhatsNewHandler();
    }

    /**
     * Looks up the account by the given list position, then logs a Form item opened with the
     * current online state and IsDraft set to true.
     */
    public void logListingItemOpened(final int position) {
        final Account account = _accountSettingRepository.get(position);

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("IsOnline", _networkHelper.isOnline());
        map.put("IsDraft", true);


        _analyticsHelper.logListingItemOpened(account, Enums.DbItemType.Form, map);
    }
}
