/*
 * Decides which form schema applies to a form. It either looks the schema up in database storage,
 * by instance id or by form id, or works it out from the account's authentication type, mapping
 * the schema values the server sends to the ones the app uses.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IDatabaseStorageHelper;
import com.beldero.android.core.contract.ISchemaHelper;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.cachingmodel.Account;

import javax.inject.Inject;

public class SchemaHelper implements ISchemaHelper {

    private IDatabaseStorageHelper _storageHelper;

    @Inject
    public SchemaHelper(IDatabaseStorageHelper iDatabaseStorageHelper) {
        _storageHelper = iDatabaseStorageHelper;
    }

    /**
     * Instance ids below 1, such as 0 or -1, count as "no instance", so the lookup falls back to
     * the form id; any id of 1 or more is looked up by instance.
     */
    @Override
    public Enums.FormSchema getSchema(String formId, int instanceId) {
        if (instanceId < 1) {
            return _storageHelper.getSchemaForFormId(formId);
        }
        else {
            return _storageHelper.getSchemaForInstanceId(instanceId);
        }
    }

    @Override
    public Enums.FormSchema getSchemaForFormId(String formId) {
        return _storageHelper.getSchemaForFormId(formId);
    }

    @Override
    public Enums.FormSchema getSchemaForInstanceId(int instanceId) {
        return _storageHelper.getSchemaForInstanceId(instanceId);
    }

    /**
     * NWC accounts always get Nwc. Office365 and SPFx accounts get Cobalt, or None for tasks.
     * Every other authentication type, including null, falls through to Classic.
     */
    @Override
    public Enums.FormSchema workOutSchemaForItemTypeAndAuthType(Enums.DbItemType itemType, Enums.AuthenticationType authType){
        if (authType == Enums.AuthenticationType.NWC) {
            return Enums.FormSchema.Nwc;
        }
        else if (authType == Enums.AuthenticationType.Office365 || authType == Enums.AuthenticationType.SPFx) {
            if (itemType == Enums.DbItemType.Task) {
                return Enums.FormSchema.None;
            }
            return Enums.FormSchema.Cobalt;
        }
        else {
            return Enums.FormSchema.Classic;
        }
    }

    /**
     * Only Nwc and Cobalt count as zinc schemas; Classic, None and any other value give false.
     */
    @Override
    public boolean isZincSchema(Enums.FormSchema schema){
        return ((schema == Enums.FormSchema.Nwc) || (schema == Enums.FormSchema.Cobalt));
    }

    /**
     * Compares the numeric value of the server schema with the server enum for the account's
     * authentication type, so a Classic value becomes Classic and a Responsive value becomes
     * Cobalt. Office365 and SPFx accounts are checked against the O365 enum, and Corporate and
     * CorporateFba accounts against the on-premises enum.
     */
    @Override
    public Enums.FormSchema mapServerSchemaToMobileSchema(Account account, Enums.FormSchema serverSchema) {
        if ((account.authenticationType == Enums.AuthenticationType.Office365) || (account.authenticationType == Enums.AuthenticationType.SPFx)) {
            if (serverSchema.getValue() == Enums.O365ServerFormSchema.Classic.getValue()) {
                return Enums.FormSchema.Classic;
            }
            else if (serverSchema.getValue() == Enums.O365ServerFormSchema.Responsive.getValue()){
                return Enums.FormSchema.Cobalt;
            }
        }
        else if (account.authenticationType == Enums.AuthenticationType.SPFx) {
            if (serverSchema.getValue() == Enums.SPFxServerFormSchema.Classic.getValue()) {
                return Enums.FormSchema.Classic;
            }
            else if (serverSchema.getValue() == Enums.SPFxServerFormSchema.Responsive.getValue()){
                return Enums.FormSchema.Cobalt;
            }
        }
        else if (account.authenticationType == Enums.AuthenticationType.Corporate ||
                account.authenticationType == Enums.AuthenticationType.CorporateFba) {
            if (serverSchema.getValue() == Enums.OnPremServerFormSchema.Classic.getValue()) {
                return Enums.FormSchema.Classic;
            }
            else if (serverSchema.getValue() == Enums.OnPremServerFormSchema.Responsive.getValue()){
                return Enums.FormSchema.Cobalt;
            }
        }
        // Any value that matches no known server schema, or an account of any other authentication
        // type, keeps the server schema unchanged.
        return serverSchema;
    }
}
