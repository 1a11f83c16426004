/*
 * Holds one account's diagnostic state: enabled flag, name, url, type, nfVersion, and any error
 * text and code.
 */
package com.beldero.android.core.model.Diagnostic

class AccountDiagnostic {
    @JvmField var enabled: Boolean = false
    @JvmField var name: String? = null
    @JvmField var url: String? = null
    @JvmField var type: String? = null
    @JvmField var error: String? = null
    @JvmField var errorCode: String? = null
    @JvmField var nfVersion: String? = null
}
