/*
 * Pairs an authentication error code with a server capability, starting at NoError and Unknown
 * until assigned.
 */
package com.beldero.android.core.model.authentication

import com.beldero.android.core.model.Enums

class AuthenticationServerCapabilityResponse {
    @JvmField var errorCode = Enums.AuthenticationErrorCode.NoError
    @JvmField var serverCapability = Enums.AuthenticationServerCapability.Unknown
}
