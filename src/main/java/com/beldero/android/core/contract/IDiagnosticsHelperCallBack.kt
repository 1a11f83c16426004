/*
 * Receives the AppDiagnostics that getDiagnosticsInformation hands back through its callback
 * parameter.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Diagnostic.AppDiagnostics

interface IDiagnosticsHelperCallBack {
    fun OnDiagnostic(result: AppDiagnostics)
}
