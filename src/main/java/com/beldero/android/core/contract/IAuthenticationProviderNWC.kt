package com.beldero.android.core.contract

/**
 *  Authentication provider for Beldero Workflow Cloud
 */
interface IAuthenticationProviderNWC : IAuthenticationProvider
