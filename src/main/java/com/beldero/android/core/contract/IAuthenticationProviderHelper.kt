package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums

/**
 * Interface for Authentication Provider Helper class
 */
interface IAuthenticationProviderHelper {
    /**
     * May return null, so callers must check the result before use.
     */
    fun getProvider(authenticationType: Enums.AuthenticationType): IAuthenticationProvider?
}
