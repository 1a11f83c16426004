/*
 * Extends the O365 parser for on-premises forms: it deserializes into the OnPrem element type,
 * applies the same definition and context-variables check, and builds OnPrem metadata. Its
 * parseUniversalFormControls override first runs the full O365 walk on the same objects, then
 * casts them to their OnPrem types and walks the OnPrem rows again to collect sql-request
 * controls. Because the O365 walk calls parseUniversalFormControls for repeating-section
 * templates, virtual dispatch sends those calls back through this override.
 */
package com.beldero.android.service.zincJsonParsers;

import com.google.gson.JsonSyntaxException;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserOnPrem;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataBase;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataO365;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataOnPrem;
import com.beldero.android.core.model.zincWebDataElements.Mappers.O365.UniversalFormDefinitionO365;
import com.beldero.android.core.model.zincWebDataElements.Mappers.OnPrem.UniversalFormControlOnPrem;
import com.beldero.android.core.model.zincWebDataElements.Mappers.OnPrem.UniversalFormDefinitionOnPrem;
import com.beldero.android.core.model.zincWebDataElements.Mappers.OnPrem.UniversalFormRowOnPrem;
import com.beldero.android.core.model.zincWebDataElements.Mappers.UniversalFormContextVariables;
import com.beldero.android.core.model.zincWebDataElements.ZincWebDataElementsOnPrem;

import javax.inject.Inject;

public class ZincJsonParserOnPrem extends ZincJsonParserO365 implements IZincJsonParserOnPrem {

    @Inject
    public ZincJsonParserOnPrem(IJsonHelper jsonHelper, IAnalyticsHelper analyticsHelper) {
        super(jsonHelper, analyticsHelper);
    }

    @Override
    public ZincDefinitionMetadataBase parseUniversalFormJson(String jsonString, Account account) {
        ZincWebDataElementsOnPrem zincWebDataElementsOnPrem;
        // Null until validation passes, matching the failure result of the other parsers.
        ZincDefinitionMetadataOnPrem zincDefinitionMetadataOnPrem = null;

        try {
            zincWebDataElementsOnPrem = jsonHelper.deserializeObjectNoCase(jsonString, ZincWebDataElementsOnPrem.class);
        } catch (JsonSyntaxException e) {
            //Not a valid form.
            return zincDefinitionMetadataOnPrem;
        }

        // Same guard as the O365 parser: without context variables no metadata is built.
        if (zincWebDataElementsOnPrem != null && zincWebDataElementsOnPrem.getFormDefinition() != null && zincWebDataElementsOnPrem.getContextVariables() != null) {
            zincDefinitionMetadataOnPrem = new ZincDefinitionMetadataOnPrem();

            if (zincWebDataElementsOnPrem.getFormDefinition().getSettings() != null) {
                zincDefinitionMetadataOnPrem.setFormName(zincWebDataElementsOnPrem.getFormDefinition().getSettings().getGeneralTitle());
                zincDefinitionMetadataOnPrem.setFormDescription(zincWebDataElementsOnPrem.getFormDefinition().getSettings().getGeneralDescription());
            }

            // Passes OnPrem objects through O365-typed parameters; the override below depends on
            // them really being OnPrem instances.
            parseUniversalFormControls(zincWebDataElementsOnPrem.getFormDefinition(), zincDefinitionMetadataOnPrem, zincWebDataElementsOnPrem.getContextVariables(), account);

        }

        return zincDefinitionMetadataOnPrem;
    }

    @Override
    public void parseUniversalFormControls(UniversalFormDefinitionO365 universalFormDefinitionO365, ZincDefinitionMetadataO365 zincDefinitionMetadataO365, UniversalFormContextVariables universalFormContextVariables, Account account) {
        // Runs first, so images, list lookups, web requests, repeating sections and user profile
        // lookups are collected before the SQL pass; both passes write into the same metadata
        // object.
        super.parseUniversalFormControls(universalFormDefinitionO365, zincDefinitionMetadataO365, universalFormContextVariables, account);

        // These casts throw ClassCastException unless the caller passed OnPrem instances, as
        // parseUniversalFormJson does.
        UniversalFormDefinitionOnPrem universalFormDefinitionOnPrem = (UniversalFormDefinitionOnPrem)universalFormDefinitionO365;
        ZincDefinitionMetadataOnPrem zincDefinitionMetadataOnPrem = (ZincDefinitionMetadataOnPrem)zincDefinitionMetadataO365;

        //parse controls and set data

        if (universalFormDefinitionOnPrem.getRowsOnPrem() != null) {
            // Rows come from getRowsOnPrem rather than the inherited rows field, and each control
            // here carries SQL properties.
            for (UniversalFormRowOnPrem row : universalFormDefinitionOnPrem.getRowsOnPrem()) {
                for (UniversalFormControlOnPrem controlOnPrem : row.controls) {
                    // Only the sql-request widget is handled in this pass; every other widget was
                    // already handled by the O365 walk.
                    if (controlOnPrem.getWidget().equals("sql-request")) {
                        // A sql-request control is kept only when the properties object and all
                        // eight of these fields are non-null; query, stored procedure name and
                        // parameters are copied without a check and may be null. A control
                        // missing, for instance, its timeout is skipped with no entry.
                        if (controlOnPrem.getProperties() !=  null
                                && controlOnPrem.getProperties().getAuthType() != null
                                && controlOnPrem.getProperties().getDatabase() != null
                                && controlOnPrem.getProperties().getDisplayField() != null
                                && controlOnPrem.getProperties().getQueryType() != null
                                && controlOnPrem.getProperties().getSecureStoreTargetApp() != null
                                && controlOnPrem.getProperties().getServer() != null
                                && controlOnPrem.getProperties().getTimeout() != null
                                && controlOnPrem.getProperties().getValueField() != null) {

                            ZincDefinitionMetadataOnPrem.SqlRequest sqlRequest = zincDefinitionMetadataOnPrem.newZincSqlRequest();

                            sqlRequest.setAuthType(controlOnPrem.getProperties().getAuthType());
                            sqlRequest.setDatabase(controlOnPrem.getProperties().getDatabase());
                            sqlRequest.setDisplayField(controlOnPrem.getProperties().getDisplayField());
                            sqlRequest.setQuery(controlOnPrem.getProperties().getQuery());
                            sqlRequest.setQueryType(controlOnPrem.getProperties().getQueryType());
                            sqlRequest.setSecureStoreTargetApp(controlOnPrem.getProperties().getSecureStoreTargetApp());
                            sqlRequest.setServer(controlOnPrem.getProperties().getServer());
                            sqlRequest.setStoredProcName(controlOnPrem.getProperties().getStoredProcName());
                            sqlRequest.setStoredProcParams(controlOnPrem.getProperties().getStoredProcParams());
                            sqlRequest.setTimeout(controlOnPrem.getProperties().getTimeout());
                            sqlRequest.setValueField(controlOnPrem.getProperties().getValueField());

                            // One entry per qualifying control, appended in row and control order;
                            // unlike most O365 controls, no analytics event is logged for it.
                            zincDefinitionMetadataOnPrem.getSqlRequests().add(sqlRequest);
                        }
                    }
                }
            }
        }
    }
}
