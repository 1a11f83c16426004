/*
 * Extends IAuthenticationProvider with one Boolean setter for NTLM-or-Basic support.
 */
package com.beldero.android.core.contract

interface IAuthenticationProviderOnPrem : IAuthenticationProvider{
    fun supportsNtlmOrBasic(supportsNtlmOrBasic: Boolean)
}
