package com.beldero.android.core.model.deeplink

import com.beldero.android.core.model.Enums

import java.io.Serializable

class RequestedAction : Serializable {

    /**
     * Starts as Unknown until a launch request sets it.
     */
    var actionRequestType: Enums.LaunchActionRequestType = Enums.LaunchActionRequestType.Unknown

    var url: String? = null

    var formName: String? = null

    var formId: String? = null

    var formCategory: String? = null

    var tenantId: String? = null

    /**
     * Nullable, so null means unset and is distinct from false. The same applies to
     * isUniversalForm.
     */
    var autoSubmit: Boolean? = null

    var navigationNode: String? = null

    var isUniversalForm: Boolean? = null

    var returnUrl: String? = null

    var returnPage: String? = null

    var errorTitle: String? = null

    var successTitle: String? = null

    var loadingTitle: String? = null

    var loadingDescription: String? = null

    var successDescription: String? = null

    var errorDescription: String? = null

    var submittingZincForm: Boolean = false

    var submissionFailed: Boolean = false
}
