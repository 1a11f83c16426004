/*
 * Turns a launch URI into a LaunchArgs object: the URI authority picks the requested action, and
 * query parameters fill in form identity, message texts, auto-submit, a browse URL or a navigation
 * node, plus a return URL. parse runs parseRequestedAction first. Then, for form and task views
 * only, it either keeps the raw query string for universal forms or collects the remaining
 * parameters as control values to auto-populate. Every query lookup goes through
 * getQueryParameter, so parameter names match regardless of case.
 */
package com.beldero.android.helper;

import android.net.Uri;

import com.beldero.android.core.contract.ILaunchArgsParser;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.ControlJson;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.deeplink.LaunchArgs;
import com.beldero.android.extension.StringExtensions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class LaunchArgsParser implements ILaunchArgsParser {

    public LaunchArgsParser() {
    }

    /**
     * The order matters: the universal-form branch and parseFormAutoPopulateValues read
     * requestedAction fields that only parseRequestedAction sets.
     */
    @Override
    public LaunchArgs parse(Uri launchUri) {
        LaunchArgs launchArgs = new LaunchArgs();

        parseRequestedAction(launchArgs, launchUri);
        if (launchArgs.requestedAction.actionRequestType == Enums.LaunchActionRequestType.FormView
                || launchArgs.requestedAction.actionRequestType == Enums.LaunchActionRequestType.TaskView) {
            // For form and task views the flag is true or false, never null, because those types
            // need a non-blank authority. Universal forms receive the whole query string unparsed,
            // and no ControlJson values are built for them.
            if (launchArgs.requestedAction.isUniversalForm) {
                launchArgs.queryString = launchUri.getQuery();
            } else {
                parseFormAutoPopulateValues(launchArgs, launchUri);
            }
        }

        return launchArgs;
    }

    /**
     * Parses the requested action from query string.
     *
     * @param launchArgs the LaunchArgs object
     * @param launchUri  the launch URI
     */
    public LaunchArgs parseRequestedAction(LaunchArgs launchArgs, Uri launchUri) {
        if (launchArgs != null && launchUri != null) {
            // One query parameter whose name starts with ntx- in any case switches the id, name,
            // category and returnurl lookups to their ntx- forms. For example, a query holding id
            // and ntx-autosubmit looks for ntx-id, so the plain id is ignored and formId stays
            // null.
            String queryParameterPrefix = setParameterPrefixForBackwardCompatibility(launchUri);

            // Both values come from the authority alone. universalform and modernforms map to
            // FormView, and only the separate universal-form flag tells them apart from a plain
            // form.
            launchArgs.requestedAction.actionRequestType = getActionType(launchUri.getAuthority());
            launchArgs.requestedAction.isUniversalForm = getIsUniversalForm(launchUri.getAuthority());
            if (launchArgs.requestedAction.actionRequestType == Enums.LaunchActionRequestType.FormView
                    || launchArgs.requestedAction.actionRequestType == Enums.LaunchActionRequestType.TaskView) {
                launchArgs.requestedAction.formId = getQueryParameter(launchUri, queryParameterPrefix + "id");

                // Name and category are read only when no id was found, so an id takes precedence
                // over them.
                if (launchArgs.requestedAction.formId == null) {
                    launchArgs.requestedAction.formName = getQueryParameter(launchUri, queryParameterPrefix + "name");
                    launchArgs.requestedAction.formCategory = getQueryParameter(launchUri, queryParameterPrefix + "category");
                }

                String autoSubmitStr = getQueryParameter(launchUri, "ntx-autosubmit");

                if (!StringExtensions.isNullOrEmpty(autoSubmitStr)) {
                    launchArgs.requestedAction.autoSubmit = Boolean.valueOf(autoSubmitStr);
                }

                // Each title falls back to an older key when the newer one is missing or empty,
                // while the description keys have no fallback. These ntx- keys are fixed and
                // ignore the computed prefix.
                launchArgs.requestedAction.loadingTitle = (getQueryParameter(launchUri, "ntx-loadingtitle"));
                if (StringExtensions.isNullOrEmpty(launchArgs.requestedAction.loadingTitle)) {
                    launchArgs.requestedAction.loadingTitle = (getQueryParameter(launchUri, "ntx-msgloading"));
                }
                launchArgs.requestedAction.loadingDescription = (getQueryParameter(launchUri, "ntx-loadingdesc"));

                launchArgs.requestedAction.errorTitle = getQueryParameter(launchUri, "ntx-errortitle");
                if (StringExtensions.isNullOrEmpty(launchArgs.requestedAction.errorTitle)) {
                    launchArgs.requestedAction.errorTitle = getQueryParameter(launchUri, "ntx-msgerror");
                }
                launchArgs.requestedAction.errorDescription = getQueryParameter(launchUri, "ntx-errordesc");

                launchArgs.requestedAction.successTitle = getQueryParameter(launchUri, "ntx-successtitle");
                if (StringExtensions.isNullOrEmpty(launchArgs.requestedAction.successTitle)) {
                    launchArgs.requestedAction.successTitle = getQueryParameter(launchUri, "ntx-msgsuccess");
                }
                launchArgs.requestedAction.successDescription = getQueryParameter(launchUri, "ntx-successdesc");

                // This assignment sets the final autoSubmit value: null when the parameter is
                // absent or empty, otherwise Boolean.parseBoolean, so only true in any case yields
                // true and any other text yields false.
                String autoSubmitString = getQueryParameter(launchUri, "ntx-autosubmit");
                if (StringExtensions.isNullOrEmpty(autoSubmitString)) {
                    launchArgs.requestedAction.autoSubmit = null;
                } else {
                    launchArgs.requestedAction.autoSubmit = Boolean.parseBoolean(autoSubmitString);
                }
            } else if (launchArgs.requestedAction.actionRequestType == Enums.LaunchActionRequestType.Browse) {
                launchArgs.requestedAction.url = getQueryParameter(launchUri, "url");
            } else if (launchArgs.requestedAction.actionRequestType == Enums.LaunchActionRequestType.Unknown) {
                // For unknown actions the navigation node is the text between the scheme separator
                // and the first question mark, so it holds the authority together with any path.
                String[] splitRequestStrings = launchUri.toString().split("\\?");
                String[] splitAuthority = splitRequestStrings[0].split("://");
                launchArgs.requestedAction.navigationNode = splitAuthority[1];
            }

            // Read for every action type, using the same prefix as the form id.
            launchArgs.requestedAction.returnUrl = getQueryParameter(launchUri, queryParameterPrefix + "returnurl");
        }

        return launchArgs;
    }

    /**
     * Parses the form autopopulate values.
     *
     * @param launchArgs the launch args object
     * @param launchUri  the launch URI
     */
    public LaunchArgs parseFormAutoPopulateValues(LaunchArgs launchArgs, Uri launchUri) {
        // Parameter names come as a set, so a name repeated in the query yields a single control
        // value holding whatever getQueryParameter returns for it.
        Set<String> queryParameters = launchUri.getQueryParameterNames();
        List<String> ignoreKeywords = new ArrayList<>(Arrays.asList(Constants.DeepLink.Keywords));

        for (String queryParameter : queryParameters) {
            // Names are lowercased before the keyword check, so only lowercase entries in
            // Constants.DeepLink.Keywords can ever match, while the control id keeps the original
            // case.
            String lowercaseQueryParam = queryParameter.toLowerCase();

            // message and name parameters should be ignored
            if (!ignoreKeywords.contains(lowercaseQueryParam)) {
                // Any ntx- parameter configures the launch itself rather than the form, so it is
                // left out of the auto-populate list.
                if (!lowercaseQueryParam.startsWith("ntx-")) {
                    // add control value to list
                    ControlJson controlValue = new ControlJson();
                    controlValue.id = queryParameter;
                    controlValue.value = getQueryParameter(launchUri, queryParameter);
                    launchArgs.formAutoPopulateValues.add(controlValue);
                }
            }
        }
        return launchArgs;
    }

    /**
     * Gets the action request type from URI.
     *
     * @return an action request type
     */
    private Enums.LaunchActionRequestType getActionType(String action) {
        // Matching is exact and case-insensitive. A null, blank or unrecognized authority leaves
        // the type Unknown, which sends parseRequestedAction down the navigation-node branch.
        Enums.LaunchActionRequestType actionRequestType = Enums.LaunchActionRequestType.Unknown;

        if (!StringExtensions.isNullOrWhiteSpace(action)) {
            if (action.toLowerCase().equals("form")) {
                actionRequestType = Enums.LaunchActionRequestType.FormView;
            } else if (action.toLowerCase().equals("task")) {
                actionRequestType = Enums.LaunchActionRequestType.TaskView;
            } else if (action.toLowerCase().equals("browse")) {
                actionRequestType = Enums.LaunchActionRequestType.Browse;
            } else if (action.toLowerCase().equals("universalform")
                    || action.toLowerCase().equals("modernforms")) {
                actionRequestType = Enums.LaunchActionRequestType.FormView;
            }
        }

        return actionRequestType;
    }

    /**
     * Gets if form type is a Universal Form.
     *
     * @return whether the form is a Universal Form, or null if no action is given
     */
    private Boolean getIsUniversalForm(String action) {
        // Three-state result: null when the authority is null or blank, true for universalform or
        // modernforms in any case, and false for any other authority.
        Boolean isUniversalForm = null;

        if (!StringExtensions.isNullOrWhiteSpace(action)) {
            if (action.toLowerCase().equals("universalform")
                    || action.toLowerCase().equals("modernforms")) {
                isUniversalForm = true;
            } else {
                isUniversalForm = false;
            }
        }

        return isUniversalForm;

    }

    /**
     * Sets the parameter prefix for backward compatibility.
     */
    private String setParameterPrefixForBackwardCompatibility(Uri launchUri) {
        // Returns at the first ntx- name found, so the set's order never changes the result. With
        // no such name the prefix is empty and the plain names are used.
        String prefix = "";

        Set<String> queryParameters = launchUri.getQueryParameterNames();
        for (String queryParameter : queryParameters) {
            if (queryParameter.toLowerCase().startsWith("ntx-")) {
                prefix = "ntx-";
                return prefix;
            }
        }

        return prefix;
    }

    /**
     * Retrieves the value of the first match of the query parameter in the URI.
     * This method ignores the case of the query parameter key.
     *
     * @param launchUri           the launch URI
     * @param queryParameterKey the query parameter key
     * @return the query parameter value
     */
    private String getQueryParameter(Uri launchUri, String queryParameterKey) {
        Set<String> queryParameterNames = launchUri.getQueryParameterNames();
        // When several names differ only by case, whichever the set yields first wins. The
        // exact-key fallback after the loop returns null when no name matched.
        for (String queryParameterName : queryParameterNames) {
            if (queryParameterName.equalsIgnoreCase(queryParameterKey)) {
                return launchUri.getQueryParameter(queryParameterName);
            }
        }
        //as a fallback try the original way
        return launchUri.getQueryParameter(queryParameterKey);
    }
}
