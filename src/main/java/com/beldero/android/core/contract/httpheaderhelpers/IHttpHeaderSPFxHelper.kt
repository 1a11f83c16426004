/*
 * A further marker over IHttpHeaderHelperBase that declares no members of its own.
 */
package com.beldero.android.core.contract.httpheaderhelpers

interface IHttpHeaderSPFxHelper:
        IHttpHeaderHelperBase {
}
