/*
 * Adds no members to IAuthenticationProvider; it only gives this provider its own distinct type.
 */
package com.beldero.android.core.contract

interface IAuthenticationProviderSPFx : IAuthenticationProvider
