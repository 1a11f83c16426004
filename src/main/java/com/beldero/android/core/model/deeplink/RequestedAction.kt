/*
 * Serializable description of an action requested at launch: its type, target URL, form
 * identification, return targets, and the titles and descriptions for the loading, success and
 * error states.
 */
package com.beldero.android.core.model.deeplink

import com.beldero.android.core.model.Enums

import java.io.Serializable

class RequestedAction : Serializable {

    /**
     * Starts as Unknown until set.
     */
    @JvmField var actionRequestType: Enums.LaunchActionRequestType = Enums.LaunchActionRequestType.Unknown

    @JvmField var url: String? = null

    @JvmField var formName: String? = null

    @JvmField var formId: String? = null

    @JvmField var formCategory: String? = null

    @JvmField var tenantId: String? = null

    /**
     * This field and isUniversalForm are nullable, so unset is distinct from false, unlike
     * submittingZincForm and submissionFailed, which default to false.
     */
    @JvmField var autoSubmit: Boolean? = null

    @JvmField var navigationNode: String? = null

    @JvmField var isUniversalForm: Boolean? = null

    @JvmField var returnUrl: String? = null

    @JvmField var returnPage: String? = null

    @JvmField var errorTitle: String? = null

    @JvmField var successTitle: String? = null

    @JvmField var loadingTitle: String? = null

    @JvmField var loadingDescription: String? = null

    @JvmField var successDescription: String? = null

    @JvmField var errorDescription: String? = null

    @JvmField var submittingZincForm: Boolean = false

    @JvmField var submissionFailed: Boolean = false
}
