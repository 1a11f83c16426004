/*
 * Turns a form's JSON text into Nwc metadata: parseUniversalFormJson deserializes it, copies the
 * title and description from the settings, then hands the form definition to
 * parseUniversalFormControls. That method walks every row and control, collecting non-empty image
 * URLs into the metadata and reporting signature, people-picker-core and plugin controls through
 * the inherited analytics helper for the given account. The result is null when the text is not
 * valid JSON or has no form definition.
 */
package com.beldero.android.service.zincJsonParsers;

import com.google.gson.JsonSyntaxException;
import com.beldero.android.core.contract.IAnalyticsHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.zincJsonParser.IZincJsonParserNwc;
import com.beldero.android.core.model.cachingmodel.Account;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataBase;
import com.beldero.android.core.model.zincDefinitionMetadata.ZincDefinitionMetadataNwc;
import com.beldero.android.core.model.zincWebDataElements.Mappers.Nwc.UniversalFormControlNwc;
import com.beldero.android.core.model.zincWebDataElements.Mappers.Nwc.UniversalFormDefinitionNwc;
import com.beldero.android.core.model.zincWebDataElements.Mappers.Nwc.UniversalFormRowNwc;
import com.beldero.android.core.model.zincWebDataElements.ZincWebDataElementsNwc;
import com.beldero.android.extension.StringExtensions;

import javax.inject.Inject;

public class ZincJsonParserNwc extends ZincJsonParserBase implements IZincJsonParserNwc {

    @Inject
    public ZincJsonParserNwc(IJsonHelper jsonHelper, IAnalyticsHelper analyticsHelper) {
        super(jsonHelper, analyticsHelper);
    }

    @Override
    public ZincDefinitionMetadataBase parseUniversalFormJson(String jsonString, Account account) {
        ZincWebDataElementsNwc zincWebDataElementsNwc;
        // Stays null unless a form definition is found, so every failing path returns null rather
        // than an empty object.
        ZincDefinitionMetadataNwc zincDefinitionMetadataNwc = null;

        try {
            // Only a JSON syntax error is caught here; any other exception from the helper reaches
            // the caller.
            zincWebDataElementsNwc = jsonHelper.deserializeObjectNoCase(jsonString, ZincWebDataElementsNwc.class);
        } catch (JsonSyntaxException e) {
            //Not a valid form.
            return zincDefinitionMetadataNwc;
        }

        if (zincWebDataElementsNwc != null && zincWebDataElementsNwc.getFormDefinition() != null) {
            zincDefinitionMetadataNwc = new ZincDefinitionMetadataNwc();

            // Missing settings leave the name and description unset, but the controls are still
            // parsed.
            if (zincWebDataElementsNwc.getFormDefinition().getSettings() != null) {
                zincDefinitionMetadataNwc.setFormName(zincWebDataElementsNwc.getFormDefinition().getSettings().getGeneralTitle());
                zincDefinitionMetadataNwc.setFormDescription(zincWebDataElementsNwc.getFormDefinition().getSettings().getGeneralDescription());
            }

            parseUniversalFormControls(zincWebDataElementsNwc.getFormDefinition(), zincDefinitionMetadataNwc, account);
        }

        return zincDefinitionMetadataNwc;
    }

    /**
     * Mutates the metadata in place; rows may be null, but each row's controls list is iterated
     * without a null check.
     */
    public void parseUniversalFormControls(UniversalFormDefinitionNwc uniFormDefinition, ZincDefinitionMetadataNwc zincDefinitionMetadataNwc, Account account) {
        //Parse controls and set data.
        if (uniFormDefinition.rows != null) {
            for (UniversalFormRowNwc row : uniFormDefinition.rows) {
                for (UniversalFormControlNwc control : row.controls) {

                    // Widgets are compared case-sensitively against exact strings; an unknown
                    // widget falls through to the plugin check alone.
                    if (control.getWidget().equals("image")) {
                        if (control.getProperties() != null) {
                            String imageUrl = control.getProperties().getUrl();

                            if (!StringExtensions.isNullOrEmpty(imageUrl)) {
                                zincDefinitionMetadataNwc.getImageUrls().add(imageUrl);
                            }
                        }
                    } else if (control.getWidget().equals("signature")) {
                        analyticsHelper.logZincSignatureInForm(account);
                    } else if (control.getWidget().equals("people-picker-core")) {
                        analyticsHelper.logNacPeoplePickerInForm(account);
                    }

                    //check to see if any control is being used by nac
                    if(control.getProperties() != null) {
                        if(control.getProperties().getPluginId() != null) {
                            analyticsHelper.logNacPluginControlInFormWithAccount(account);
                        }
                    }
                }
            }
        }
    }
}
