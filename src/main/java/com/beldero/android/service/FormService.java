/*
 * Form-specific instance service: it hands its dependencies to InstanceService, registers the
 * forms repository with both schema services under the Form item type, and adds two form
 * operations, saving a draft from a control definition and downloading forms in a
 * corporate-branding build when navigation has no Forms node.
 */
package com.beldero.android.service;

import com.beldero.android.core.contract.IConfigService;
import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.IFormService;
import com.beldero.android.core.contract.IFormsRepository;
import com.beldero.android.core.contract.ILocalStorageHelper;
import com.beldero.android.core.contract.INavigationService;
import com.beldero.android.core.contract.ISchemaClassicService;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.contract.ISchemaZincService;
import com.beldero.android.core.model.ControlJson;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.RepositoryResponse;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.NTXLog;

import java.util.List;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FormService extends InstanceService implements IFormService
{
    private static final Logger log = LoggerFactory.getLogger(FormService.class);

    private IFormsRepository _formsRepository;
    private INavigationService _navigationService;

    @Inject
    public FormService(IConfigService configService,
                       IFormsRepository formsRepository,
                       ILocalStorageHelper localStorageHelper,
                       ISchemaClassicService classicSchemaService,
                       ISchemaZincService zincSchemaService,
                       IDatabaseStorageHelper databaseStorageHelper,
                       ISchemaHelper schemaHelper,
                       INavigationService navigationService)
    {
        super(configService,
            formsRepository,
            localStorageHelper,
            classicSchemaService,
            zincSchemaService,
            databaseStorageHelper,
            schemaHelper);

        _formsRepository = formsRepository;
        _navigationService = navigationService;

        // Construction changes the injected schema services: both are pointed at the forms
        // repository with DbItemType.Form, so every new FormService repeats this registration.
        classicSchemaService.set_instanceRepositoryAndService(formsRepository, Enums.DbItemType.Form);
        zincSchemaService.set_instanceRepositoryAndService(formsRepository, Enums.DbItemType.Form);
    }

    @Override
    public Enums.DbItemType getItemType()
    {
        // Fixed to Form, matching the type registered with the schema services in the constructor.
        return Enums.DbItemType.Form;
    }

    @Override
    public void saveDraftFromDefinition(Form form, List<ControlJson> definition, Account account)
    {
        // A null form is ignored silently rather than passed to the base class.
        if (form == null)
        {
            return;
        }
        // The base call takes the account before the definition, with both boolean flags set to
        // true.
        super.saveItemDraftFromDefinition(form, account, true, true, definition);
    }

    @Override
    public void downloadFormsForAppStudioWhenFormsTabIsHidden()
    {
        // Both conditions must hold: the build is corporate-branded, checked through the inherited
        // _configService, and navigation has no Forms node; otherwise nothing is fetched.
        if (_configService.isCorporateBrandingBuild())
        {
            if (!_navigationService.hasNavigationNode(Enums.NavigationNodeType.Forms))
            {
                RepositoryResponse response = this._formsRepository.refreshItems(true, false, false);
                // Only a non-empty errorMessage is logged, under the FormsListing tag; a clean
                // refresh leaves no log entry.
                if (!StringExtensions.isNullOrEmpty(response.errorMessage))
                {
                    log.error(NTXLog.format(Enums.LoggingTag.FormsListing, "Auto download forms for AppStudio app: " + response.errorMessage));
                }
            }
        }
    }
}
