/*
 * Builds a ZincDefinitionMetadataSPFx from a form's JSON by collecting image URLs, list-lookup
 * sources, web-service requests and user-profile lookups. parseUniversalFormJson deserializes the
 * payload and copies the title and description. It then passes the form definition to
 * parseUniversalFormControls along with one metadata object that every later step appends to.
 * parseUniversalFormControls first walks each row's controls, recursing into repeating-section
 * templates so nested controls land in the same lists. It then scans the definition's variables
 * for userProfileLookup formulas, and an analytics event is logged as each qualifying control or
 * lookup is found.
 */
package com.beldero.android.service.zincJsonParsers;

import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserSPFx;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataBase;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataSPFx;
import com.beldero.android.core.model.zincWebDataElements.Mappers.O365.UniversalFormControlSPFx;
import com.beldero.android.core.model.zincWebDataElements.Mappers.O365.UniversalFormDefinitionSPFx;
import com.beldero.android.core.model.zincWebDataElements.Mappers.SPFx.UniversalFormRowSPFx;
import com.beldero.android.core.model.zincWebDataElements.Mappers.UniversalFormContextVariables;
import com.beldero.android.core.model.zincWebDataElements.Mappers.UniversalFormFormula;
import com.beldero.android.core.model.zincWebDataElements.Mappers.UniversalFormVariables;
import com.beldero.android.core.model.zincWebDataElements.ZincWebDataElementsSPFx;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

public class ZincJsonParserSPFx extends ZincJsonParserBase implements IZincJsonParserSPFx {
    @Inject
    public ZincJsonParserSPFx(IJsonHelper jsonHelper, IAnalyticsHelper analyticsHelper) {
        // The base class keeps both helpers, and the parsing methods below use them as the
        // inherited jsonHelper and analyticsHelper fields.
        super(jsonHelper, analyticsHelper);
    }


    /**
     * Returns null for malformed JSON (JsonSyntaxException) and when the payload, its form
     * definition or its context variables are missing; other exceptions from the helper are not
     * caught here.
     */
    @Override
    public ZincDefinitionMetadataBase parseUniversalFormJson(String formJson, Account userAccount) {
        ZincWebDataElementsSPFx universalFormJson;

        try {
            universalFormJson = jsonHelper.deserializeObjectNoCase(formJson, ZincWebDataElementsSPFx.class);
        } catch(JsonSyntaxException ioe) {
            return null;
        }

        ZincDefinitionMetadataSPFx zincDefinitionMetadata = null;
        if (universalFormJson != null && universalFormJson.getFormDefinition() != null && universalFormJson.getContextVariables() != null) {
            zincDefinitionMetadata = new ZincDefinitionMetadataSPFx();
            // Settings are optional: without them the name and description stay unset, but
            // controls and variables are still parsed.
            if(universalFormJson.getFormDefinition().getSettings() != null) {
                zincDefinitionMetadata.setFormName(universalFormJson.getFormDefinition().getSettings().getGeneralTitle());
                zincDefinitionMetadata.setFormDescription(universalFormJson.getFormDefinition().getSettings().getGeneralDescription());
            }

            parseUniversalFormControls(universalFormJson.getFormDefinition(), zincDefinitionMetadata, universalFormJson.getContextVariables(), userAccount);
        }
        return zincDefinitionMetadata;
    }

    /**
     * Expects a non-null definition, a controls array on each row and a widget on each control,
     * because these are dereferenced without checks; widget names not matched below are ignored.
     */
    public void parseUniversalFormControls(UniversalFormDefinitionSPFx universalFormRows, ZincDefinitionMetadataSPFx zincDefinitionMetadata, UniversalFormContextVariables contextVariables, Account userAccount) {

        if(universalFormRows.rows != null) {
            UniversalFormRowSPFx[] universalFormRowSPFxes = universalFormRows.rows;

            for (UniversalFormRowSPFx universalFormRow : universalFormRowSPFxes) {
                for (UniversalFormControlSPFx universalFormControl : universalFormRow.controls) {

                    // Image URLs are added when non-empty, in control order, with no
                    // de-duplication.
                    if (universalFormControl.getWidget().equals("image")) {
                        if (universalFormControl.getProperties() != null) {
                            String url = universalFormControl.getProperties().getUrl();
                            if (!StringExtensions.isNullOrEmpty(url)) {
                                zincDefinitionMetadata.getImageUrls().add(url);
                            }
                        }
                    } else if (universalFormControl.getWidget().equals("list-lookup")) {
                        if (universalFormControl.getProperties() != null) {
                            // The metadata object creates each lookup, which is then filled from
                            // the control's source properties, counted in analytics and appended.
                            ZincDefinitionMetadataSPFx.ListLookupControl listLookup = zincDefinitionMetadata.newListLookupControl();
                            listLookup.setSiteUrl(universalFormControl.getProperties().getSourceSite());
                            listLookup.setListId(universalFormControl.getProperties().getSourceList());
                            listLookup.setViewName(universalFormControl.getProperties().getSourceView());
                            listLookup.setLabelColumn(universalFormControl.getProperties().getSourceListColumn());
                            listLookup.setFilterColumn(universalFormControl.getProperties().getFilterByColumn());

                            analyticsHelper.logZincListLookupInForm(userAccount);
                            zincDefinitionMetadata.getListLookups().add(listLookup);
                        }
                    } else if (universalFormControl.getWidget().equals("repeating-section")) {
                        if(universalFormControl.getProperties() != null) {
                            // The template is itself form-definition JSON, so it is parsed and fed
                            // back into this method with the same metadata and context, merging
                            // nested controls and variables into the parent's lists; any exception
                            // from that nested pass is only logged, entries it already added stay,
                            // and the outer loop continues.
                            ZincDefinitionMetadataSPFx.RepeatingSectionControl rsControl = zincDefinitionMetadata.newRepeatingSectionControl();
                            rsControl.setTemplateFormJson(universalFormControl.getProperties().getTemplateFormJson());
                            String json = rsControl.getTemplateFormJson();
                            try {
                                UniversalFormDefinitionSPFx universalFormDefinitionSPFx1 = jsonHelper.deserializeObjectNoCase(json, UniversalFormDefinitionSPFx.class);
                                parseUniversalFormControls(universalFormDefinitionSPFx1, zincDefinitionMetadata, contextVariables, userAccount);
                            } catch (Exception e) {
                                Log.d("parseUFControls:", "parseUniversalFormControls: ");
                            }
                        }
                    } else if (universalFormControl.getWidget().equals("web-service")) {
                        // Needs both a URL and a header string; a control missing either adds
                        // nothing and logs nothing.
                        if (universalFormControl.getProperties() != null && universalFormControl.getProperties().getUrl() != null && universalFormControl.getProperties().getRequestHeader() != null) {
                            ZincDefinitionMetadataSPFx.WebRequest webRequest = zincDefinitionMetadata.newZincWebRequest();

                            // Headers are one per line as name:value; a line is kept only if
                            // splitting on ':' yields exactly two parts, the first occurrence of a
                            // name wins, and neither part is trimmed. For
                            // "Accept:json\nAccept:xml\nX:a:b\nK:" the map is {Accept=json}: the
                            // repeat is skipped, X splits into three parts, and "K:" splits into
                            // one because trailing empty strings are dropped.
                            String[] headers = universalFormControl.getProperties().getRequestHeader().split("\n");
                            HashMap<String, String> requestHeaders = new HashMap<>();

                            if (headers.length > 0) {
                                for (int i = 0; i < headers.length; i++) {
                                    if (headers[i].contains(":")) {
                                        String[] header = headers[i].split(":");
                                        if (header.length == 2 && !requestHeaders.containsKey(header[0])) {
                                            requestHeaders.put(header[0], header[header.length - 1]);
                                        }
                                    }
                                }
                            }

                            webRequest.setUrl(universalFormControl.getProperties().getUrl());
                            webRequest.setRequestHeader(requestHeaders);

                            // The auth type and secure-store target are copied as given and may be
                            // null.
                            webRequest.setAuthType(universalFormControl.getProperties().getAuthType());
                            webRequest.setSecureStoreTargetApp(universalFormControl.getProperties().getSecureStoreTargetApp());

                            zincDefinitionMetadata.getWebRequests().add(webRequest);
                            analyticsHelper.logZincWebRequestInForm(userAccount);
                        }
                    } else if (universalFormControl.getWidget().equals("people-picker")) {
                        // People-picker and signature controls add nothing to the metadata; they
                        // are only counted.
                        analyticsHelper.logZincPeoplePickerInForm(userAccount);
                    } else if (universalFormControl.getWidget().equals("signature")) {
                        analyticsHelper.logZincSignatureInForm(userAccount);
                    }
                }
            }
        }

        // Runs after the control pass, and again for each repeating-section template reached by
        // recursion.
        if (universalFormRows.getVariableContext() != null && universalFormRows.getVariableContext().variables != null) {

            for (UniversalFormVariables universalFormVariable : universalFormRows.getVariableContext().variables) {
                if (universalFormVariable != null && universalFormVariable.getFormula() != null) {
                    UniversalFormFormula variableFormula = universalFormVariable.getFormula();

                    // Each formula must carry raw text, since getRaw() is dereferenced directly.
                    if (variableFormula.getRaw().startsWith("userProfileLookup")) {
                        String formulaText = variableFormula.getRaw();
                        ZincDefinitionMetadataSPFx.UserProfileLookup userProfileLookup = zincDefinitionMetadata.newUserProfileLookup();
                        userProfileLookup.setProperties(new ArrayList());

                        // Formulas containing "))" are skipped entirely, producing no lookup and
                        // no analytics event.
                        if (!formulaText.contains("))")) {
                            //cut userProfileLookup, get rest of the string
                            formulaText = formulaText.substring(17);
                            // Example: userProfileLookup("[Context].[Current user email]",
                            // "Department",'Title') becomes [Context].[Current user email],
                            // Department,Title once the prefix, the parentheses and both quote
                            // kinds are removed. Splitting on ',' then gives the placeholder, "
                            // Department" and "Title", and the space after a comma is kept.
                            formulaText = formulaText.replace("(", StringExtensions.empty());
                            formulaText = formulaText.replace(")", StringExtensions.empty());
                            formulaText = formulaText.replace("\"", StringExtensions.empty());
                            formulaText = formulaText.replace("'", StringExtensions.empty());

                            // The first field is the account, and each later field becomes a
                            // property name.
                            String splitText[] = formulaText.split(",");
                            userProfileLookup.setAccountName(splitText[0]);

                            // The placeholder is swapped for the current user's email from the
                            // context variables, which parseUniversalFormJson has already checked
                            // are non-null; any other account must be a valid email or the whole
                            // variable is skipped.
                            if (userProfileLookup.getAccountName().equals("[Context].[Current user email]")) {
                                userProfileLookup.setAccountName(contextVariables.getNtx_form_current_user_email());
                            } else if(!StringExtensions.isValidEmail(userProfileLookup.getAccountName())) {
                                continue;
                            }

                            for (int i = 1; i < splitText.length; i++) {
                                userProfileLookup.getProperties().add(splitText[i]);
                            }

                            // Lookups are appended in variable order, and analytics is logged once
                            // per accepted lookup.
                            zincDefinitionMetadata.getUserProfileLookups().add(userProfileLookup);
                            analyticsHelper.logZincUserProfileLookupInForm(userAccount);
                        }
                    }
                }
            }
        }
    }
}
