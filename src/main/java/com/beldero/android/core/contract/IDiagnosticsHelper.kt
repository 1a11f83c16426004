/*
 * Declares diagnostics operations. AppDiagnostics are delivered through an
 * IDiagnosticsHelperCallBack rather than returned. Further members toggle logging, offline and
 * debug state, check for four Zinc runtime engines, and build an Android Intent for sharing.
 */
package com.beldero.android.core.contract

import android.content.Intent

import com.beldero.android.core.model.Diagnostic.AppDiagnostics
import com.beldero.android.core.model.Diagnostic.NMParameters

interface IDiagnosticsHelper {
    fun getDiagnosticsInformation(callback: IDiagnosticsHelperCallBack)

    fun turnOffAppDebugMode()

    fun loggingValueChanged(value: Boolean)

    fun offlineValueChanged(value: Boolean)

    fun gotNwcZincRuntimeEngine(): Boolean

    fun gotOnPremZincRuntimeEngine(): Boolean

    fun gotO365ZincRuntimeEngine(): Boolean

    fun gotSPFxZincRuntimeEngine(): Boolean

    fun shareDiagnosticInformation(appId: String, appDiagnostics: AppDiagnostics): Intent

    fun getNMParameters(): NMParameters
}
