/*
 * Prepares form and task data for display and storage. It decodes HTML-encoded text fields in
 * place, extracts a form's task outcomes from its XML as JSON, and overwrites form metadata with
 * filter values. The outcome path runs the XML through the DOM parser, hands the parsed controls
 * to the control deserialization helper, and serializes the result with the JSON helper.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IControlDeserializationHelper;
import com.beldero.android.core.contract.IFormHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.contract.IXmlFormDomParser;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.Form;
import com.beldero.android.core.model.FormsJson;
import com.beldero.android.core.model.Task;
import com.beldero.android.core.model.TaskOutcome;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.helper.deserialization.models.XmlFormDOM;

import java.util.Locale;

import javax.inject.Inject;

public class FormHelper implements IFormHelper {
    IControlDeserializationHelper _controlHelper;
    IXmlFormDomParser _domParser = null;
    IJsonHelper _jsonHelper = null;

    @Inject
    public FormHelper(IControlDeserializationHelper controlHelper, IXmlFormDomParser domParser, IJsonHelper jsonHelper) {
        _controlHelper = controlHelper;
        _domParser = domParser;
        _jsonHelper = jsonHelper;
    }

    /**
     * Decode (HTML) encoded BaseForm|Task
     */
    @Override
    public void htmlDecodeProperties(BaseForm baseForm) {
        // Mutates the given object in place and returns nothing. A null argument is ignored.
        if (baseForm == null)
            return;

        baseForm.name = StringExtensions.htmlDecode(baseForm.name);
        baseForm.description = StringExtensions.replaceBrAndStripHtml(baseForm.description);

        // Task people fields are stripped of claims and domain information before decoding, and
        // the task's long text fields have their breaks replaced and HTML removed. Category is
        // decoded only for objects that are not tasks.
        if (baseForm instanceof Task) {
            Task task = (Task) baseForm;
            if (task != null) {
                task.assignedTo = StringExtensions.htmlDecode(StringExtensions.stripClaimsAndDomainInformation(task.assignedTo));
                task.author = StringExtensions.htmlDecode(StringExtensions.stripClaimsAndDomainInformation(task.author));
                task.editor = StringExtensions.htmlDecode(StringExtensions.stripClaimsAndDomainInformation(task.editor));
                task.initiator = StringExtensions.htmlDecode(StringExtensions.stripClaimsAndDomainInformation(task.initiator));
                task.emailBody = StringExtensions.replaceBrAndStripHtml(task.emailBody);
                task.groupTitle = StringExtensions.replaceBrAndStripHtml(task.groupTitle);
                task.status = StringExtensions.htmlDecode(task.status);
                task.workflow = StringExtensions.htmlDecode(task.workflow);
                task.workflowOutcome = StringExtensions.htmlDecode(task.workflowOutcome);
            }
        } else {
            baseForm.category = StringExtensions.htmlDecode(baseForm.category);
        }
    }

    /**
     * Returns a JSON stringified Outcomes list
     */
    @Override
    public String getOutcomesJsonFromFormXml(String xml, String sharePointUrl, Enums.AuthenticationType authenticationType) {

        // Null or empty XML returns null without calling the parser.
        if (StringExtensions.isNullOrEmpty(xml)) {
            return null;
        }

        // model the xml into a DOM representation:
        XmlFormDOM formDOM = _domParser.parse(xml);

        // get the outcomes from the Form DOM:
        TaskOutcome outcome = _controlHelper.getTaskDefinitionOutcomes(formDOM.FormsControl, authenticationType);

        // check we got them:
        if (outcome == null || outcome.outcomeChoiceField == null || outcome.outcomeChoiceField.size() <= 0) {
            // A null outcome, a missing choice list or an empty one all return null, so callers
            // never receive JSON for an outcome set with no choices.
            return null;
        }

        // Serializes the whole TaskOutcome object, not only its choice list.
        String value = _jsonHelper.serializeObjectNoCase(outcome, TaskOutcome.class); // stringified list:

        return value;
    }

    @Override
    public void replaceFormFilterMetadata(FormsJson formsJson, String name, String description, String category, String icons) {
        // map the Name, Description, Category, Icons:
        if (name != null) {
            // In this overload a null argument keeps the existing value, while an empty string
            // overwrites it.
            formsJson.name = name;
        }

        if (description != null) {
            formsJson.description = description;
        }

        if (category != null) {
            formsJson.category = category;
        }

        if (icons != null) {
            formsJson.icon = icons;

            // Append the listing suffix to app icons that lack it:
            if (!formsJson.icon.endsWith("_Listing") && formsJson.icon.startsWith("Icon")) {
                formsJson.icon = String.format(Locale.ENGLISH,"%s%s", formsJson.icon, "_Listing");
            }
        }
    }

    /**
     * The temporary FormsJson starts out holding the same arguments, so unlike the other overload,
     * a null argument sets the matching Form field to null. Only the icon suffix rule changes
     * anything, and the icon, suffixed or not, is passed to setIcons.
     */
    @Override
    public void replaceFormFilterMetadata(Form form, String name, String description, String category, String icons) {
        // map the Name, Description, Category, Icons:
        FormsJson json = new FormsJson();
        json.name = name;
        json.description = description;
        json.category = category;
        json.icon = icons;

        this.replaceFormFilterMetadata(json, name, description, category, icons);

        form.name = json.name;
        form.description = json.description;
        form.category = json.category;
        form.setIcons(json.icon);
    }
}
