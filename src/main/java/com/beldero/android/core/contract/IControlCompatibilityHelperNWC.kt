/*
 * Adds no members to IControlCompatibilityHelper; it only gives this variant a distinct type.
 */
package com.beldero.android.core.contract

interface IControlCompatibilityHelperNWC : IControlCompatibilityHelper
