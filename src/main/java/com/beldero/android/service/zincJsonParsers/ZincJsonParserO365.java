/*
 * Turns form JSON into O365 metadata, and needs both a form definition and context variables
 * before any metadata is built. parseUniversalFormControls walks rows and controls, filling the
 * metadata's image URLs, list lookups and web requests and logging analytics events, and recurses
 * into each repeating section's embedded template JSON with the same metadata object, so nested
 * controls accumulate in one place. After the controls it reads the definition's variables and
 * turns userProfileLookup formulas into user profile lookup entries. Invalid JSON or missing parts
 * yield null.
 */
package com.beldero.android.service.zincJsonParsers;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserO365;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataBase;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataO365;
import com.beldero.android.core.model.zincWebDataElements.Mappers.O365.UniversalFormControlO365;
import com.beldero.android.core.model.zincWebDataElements.Mappers.O365.UniversalFormDefinitionO365;
import com.beldero.android.core.model.zincWebDataElements.Mappers.O365.UniversalFormRowO365;
import com.beldero.android.core.model.zincWebDataElements.Mappers.UniversalFormContextVariables;
import com.beldero.android.core.model.zincWebDataElements.Mappers.UniversalFormFormula;
import com.beldero.android.core.model.zincWebDataElements.Mappers.UniversalFormVariables;
import com.beldero.android.core.model.zincWebDataElements.ZincWebDataElementsO365;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class ZincJsonParserO365 extends ZincJsonParserBase implements IZincJsonParserO365 {

    @Inject
    public ZincJsonParserO365(IJsonHelper jsonHelper, IAnalyticsHelper analyticsHelper) {
        super(jsonHelper, analyticsHelper);
    }

    @Override
    public ZincDefinitionMetadataBase parseUniversalFormJson(String jsonString, Account account) {
        ZincWebDataElementsO365 zincWebDataElementsO365;
        // Remains null on every path that fails validation, so callers receive null rather than an
        // empty object.
        ZincDefinitionMetadataO365 zincDefinitionMetadataO365 = null;

        try {
            zincWebDataElementsO365 = jsonHelper.deserializeObjectNoCase(jsonString, ZincWebDataElementsO365.class);
        } catch (JsonSyntaxException e) {
            //Not a valid form.
            return zincDefinitionMetadataO365;
        }


        // Context variables are required here because the user profile lookup step may dereference
        // them to resolve the current user's email.
        if (zincWebDataElementsO365 != null && zincWebDataElementsO365.getFormDefinition() != null && zincWebDataElementsO365.getContextVariables() != null) {
            zincDefinitionMetadataO365 = new ZincDefinitionMetadataO365();

            if (zincWebDataElementsO365.getFormDefinition().getSettings() != null) {
                zincDefinitionMetadataO365.setFormName(zincWebDataElementsO365.getFormDefinition().getSettings().getGeneralTitle());
                zincDefinitionMetadataO365.setFormDescription(zincWebDataElementsO365.getFormDefinition().getSettings().getGeneralDescription());
            }

            parseUniversalFormControls(zincWebDataElementsO365.getFormDefinition(), zincDefinitionMetadataO365, zincWebDataElementsO365.getContextVariables(), account);

        }

        return zincDefinitionMetadataO365;
    }

    /**
     * Adds to metadataType in place and may call itself once per repeating section; every level
     * appends to the same lists.
     */
    public void parseUniversalFormControls(UniversalFormDefinitionO365 uniFormDefinition, ZincDefinitionMetadataO365 metadataType, UniversalFormContextVariables contextVariables, Account account) {
        //Parse controls and set data.
        if (uniFormDefinition.rows != null) {
            for (UniversalFormRowO365 row : uniFormDefinition.rows) {
                for (UniversalFormControlO365 control : row.controls) {

                    if (control.getWidget().equals("image")) {
                        if (control.getProperties() != null) {
                            String imageUrl = control.getProperties().getUrl();

                            if (!StringExtensions.isNullOrEmpty(imageUrl)) {
                                metadataType.getImageUrls().add(imageUrl);
                            }
                        }
                    } else if (control.getWidget().equals("list-lookup")) {
                        if (control.getProperties() != null) {
                            // Each list-lookup control with properties produces one entry; fields
                            // are copied as they are, so null source fields stay null in the
                            // entry.
                            ZincDefinitionMetadataO365.ListLookupControl listLookupControl = metadataType.newListLookupControl();

                            listLookupControl.setSiteUrl(control.getProperties().getSourceSite());
                            listLookupControl.setListId(control.getProperties().getSourceList());
                            listLookupControl.setViewName(control.getProperties().getSourceView());
                            listLookupControl.setLabelColumn(control.getProperties().getSourceListColumn());
                            listLookupControl.setFilterColumn(control.getProperties().getFilterByColumn());

                            // Logged once per list-lookup control, so a form with three of them
                            // reports three events.
                            analyticsHelper.logZincListLookupInForm(account);

                            metadataType.getListLookups().add(listLookupControl);
                        }
                    } else if (control.getWidget().equals("repeating-section")) {
                        if (control.getProperties() != null) {
                            ZincDefinitionMetadataO365.RepeatingSectionControl repeatingSectionControl = metadataType.newRepeatingSectionControl();

                            repeatingSectionControl.setTemplateFormJson(control.getProperties().getTemplateFormJson());
                            // Reads the value back from the new entry and parses it as a whole
                            // form definition for the recursive call.
                            String templateForm = repeatingSectionControl.getTemplateFormJson();

                            // Any failure in the nested parse, whether a bad template or an error
                            // deeper in the recursive walk, is logged and swallowed; entries
                            // already added from the template stay, and the outer loop continues.
                            try {
                                UniversalFormDefinitionO365 innerConfig = jsonHelper.deserializeObjectNoCase(templateForm, UniversalFormDefinitionO365.class);
                                parseUniversalFormControls(innerConfig, metadataType, contextVariables, account);
                            } catch (Exception ex) {
                                Log.d("parseUFControls:", "parseUniversalFormControls: ");
                            }
                        }
                    } else if (control.getWidget().equals("web-service")) {
                        // URL and header text must both be present; otherwise the control is
                        // skipped without an entry or an analytics event.
                        if (control.getProperties() != null && control.getProperties().getUrl() != null && control.getProperties().getRequestHeader() != null) {
                            ZincDefinitionMetadataO365.WebRequest webRequest = metadataType.newZincWebRequest();

                            String[] lines = control.getProperties().getRequestHeader().split("\n");

                            HashMap<String, String> requestHeaders = new HashMap<>();

                            if (lines.length > 0) {
                                for (int i = 0; i < lines.length; i++) {
                                    if (lines[i].contains(":")) {
                                        String[] splitLines = lines[i].split(":");
                                        if (splitLines.length == 2) {
                                            // The first header with a given name wins and later
                                            // duplicates are ignored; names and values are not
                                            // trimmed, so a space after the colon stays in the
                                            // value.
                                            if (!requestHeaders.containsKey(splitLines[0])) {
                                                requestHeaders.put(splitLines[0], splitLines[splitLines.length - 1]);
                                            }
                                        }
                                    }
                                }
                            }

                            webRequest.setUrl(control.getProperties().getUrl());
                            webRequest.setRequestHeader(requestHeaders);
                            webRequest.setAuthType(control.getProperties().getAuthType());
                            webRequest.setSecureStoreTargetApp(control.getProperties().getSecureStoreTargetApp());

                            metadataType.getWebRequests().add(webRequest);

                            analyticsHelper.logZincWebRequestInForm(account);
                        }
                    } else if(control.getWidget().equals("people-picker")) {
                            // People-picker and signature controls only emit analytics; they add
                            // nothing to the metadata.
                            analyticsHelper.logZincPeoplePickerInForm(account);
                    } else if(control.getWidget().equals("signature")) {
                        analyticsHelper.logZincSignatureInForm(account);
                    }
                }
            }
        }

        // Variables are scanned even when there are no rows, and again on every recursive call, so
        // template forms contribute their own lookups.
        if (uniFormDefinition.getVariableContext() != null && uniFormDefinition.getVariableContext().variables != null) {
            for (UniversalFormVariables variable : uniFormDefinition.getVariableContext().variables) {

                if (variable != null && variable.getFormula() != null) {
                    UniversalFormFormula formula = variable.getFormula();

                    //This is a userProfileLookup object.
                    if (formula.getRaw().startsWith("userProfileLookup")) {
                        ZincDefinitionMetadataO365.UserProfileLookup userProfileLookupControl = metadataType.newUserProfileLookup();
                        userProfileLookupControl.setProperties(new ArrayList<String>());

                        String insRaw = formula.getRaw();

                        // A raw formula containing "))", as a nested call would, is skipped
                        // without a lookup entry.
                        if (!insRaw.contains("))")) {
                            String formula2 = insRaw.substring(17).replace("(", StringExtensions.empty());
                            formula2 = formula2.replace(")", StringExtensions.empty());
                            formula2 = formula2.replace("\"", StringExtensions.empty());
                            formula2 = formula2.replace("'", StringExtensions.empty());

                            String[] formulaSplit = formula2.split(",");

                            userProfileLookupControl.setAccountName(formulaSplit[0]);

                            // The context token is replaced by the current user's email from the
                            // context variables; any other value that is not a valid email skips
                            // this variable through continue, before anything is added or logged.
                            if (userProfileLookupControl.getAccountName().equals("[Context].[Current user email]")) {
                                userProfileLookupControl.setAccountName(contextVariables.getNtx_form_current_user_email());
                            } else if (!StringExtensions.isValidEmail(userProfileLookupControl.getAccountName())) {
                                continue;
                            }

                            // Every part after the first is a property name, kept in formula
                            // order.
                            for (int i = 1; i < formulaSplit.length; i++) {
                                userProfileLookupControl.getProperties().add(formulaSplit[i]);
                            }

                            metadataType.getUserProfileLookups().add(userProfileLookupControl);

                            analyticsHelper.logZincUserProfileLookupInForm(account);
                        }
                    }
                }
            }
        }
    }
}
