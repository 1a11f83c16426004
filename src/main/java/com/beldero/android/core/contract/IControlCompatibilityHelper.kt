/*
 * Answers whether a control type, given by UUID, is supported in a version; the version may be
 * null.
 */
package com.beldero.android.core.contract

import java.util.UUID

interface IControlCompatibilityHelper {
    fun isControlSupportedInVersion(controlTypeId: UUID, requiredVersion: String?): Boolean
}
