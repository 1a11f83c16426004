/*
 * Adds no members to IControlCompatibilityHelper; it only gives this helper its own type.
 */
package com.beldero.android.core.contract

interface IControlCompatibilityHelperO365 : IControlCompatibilityHelper
