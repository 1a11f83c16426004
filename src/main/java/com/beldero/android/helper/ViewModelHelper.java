/*
 * Chooses the page name for a form or task from the schema that the schema helper reports for a
 * site and version, and shows a non-blocking message when the network is unavailable. Each
 * navigation method looks up the account setting, picks the page name through getCorrectPageType,
 * and hands that name to the navigation service together with the parameters.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IAccountSettingRepository;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.INetworkHelper;
import com.beldero.android.core.contract.IResourceResolver;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.contract.IUIHelper;
import com.beldero.android.core.contract.IViewModelHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.parameter.FormViewPageViewModelParameters;
import com.beldero.android.core.model.parameter.TasksPageViewModelParameters;

import javax.inject.Inject;

public class ViewModelHelper implements IViewModelHelper {

    private INetworkHelper _networkHelper;
    private IUIHelper _uiHelper;
    private IResourceResolver _resourceResolver;
    private IAccountSettingRepository _accountSettingRepository;
    private ISchemaHelper _schemaHelper;
    private INavigationService _navigationService;

    @Inject
    public ViewModelHelper(INetworkHelper networkHelper, IUIHelper uiHelper, IResourceResolver resourceResolver, IAccountSettingRepository accountSettingRepository, ISchemaHelper schemaHelper, INavigationService navigationService) {
        _networkHelper = networkHelper;
        _uiHelper = uiHelper;
        _resourceResolver = resourceResolver;
        _accountSettingRepository = accountSettingRepository;
        _schemaHelper = schemaHelper;
        _navigationService = navigationService;
    }

    /**
     * Returns the Classic view name when the schema is Classic and the Zinc name for any other
     * schema, including null. Item types other than Form and Task return null.
     */
    @Override
    public String getCorrectPageType(Enums.AuthenticationType authType, Enums.DbItemType itemType, String siteId, int dateVersion) {

        String viewName = null;

        Enums.FormSchema schema = _schemaHelper.getSchema(siteId, dateVersion);

        if (itemType == Enums.DbItemType.Form) {
            viewName = (schema == Enums.FormSchema.Classic) ? "FormViewClassic" : "FormViewZinc";
        } else if (itemType == Enums.DbItemType.Task) {
            viewName = (schema == Enums.FormSchema.Classic) ? "TaskViewClassic" : "TaskViewZinc";
        }

        return viewName;
    }

    /**
     * Returns true, after showing a message, only when the device is offline. The metered-network
     * check runs only in that case and swaps in the no-non-metered-network text.
     */
    @Override
    public boolean notifyIfNetworkIsNotAvailable()
    {
        if(!_networkHelper.isOnline())
        {
            String networkErrorMessage = _resourceResolver.getErrorMessageNetworkNotAvailable();

            if (_networkHelper.onMeteredNetwork())
            {
                networkErrorMessage = _resourceResolver.getErrorMessageNoNonMeteredNetworkAvailableMessage();
            }

            _uiHelper.showNonBlockingMessage(networkErrorMessage);

            return true;
        }

        return false;
    }

    @Override
    public void navigateToFormPage(int accountId, String siteId, FormViewPageViewModelParameters parameters) {
        // The account setting must exist, since its authenticationType is read directly, and
        // parameters.instanceId is passed as the version for the schema lookup.
        String pageType = getCorrectPageType(_accountSettingRepository.get(accountId).authenticationType, Enums.DbItemType.Form, siteId, parameters.instanceId);

        _navigationService.navigateTo(pageType, parameters);
    }

    @Override
    public void navigateToTaskPage(int accountId, String siteId, TasksPageViewModelParameters parameters) {
        // Same lookup as the form page, with the Task item type selecting a task view name.
        String pageType = getCorrectPageType(_accountSettingRepository.get(accountId).authenticationType, Enums.DbItemType.Task, siteId, parameters.instanceId);

        _navigationService.navigateTo(pageType, parameters);
    }
}
