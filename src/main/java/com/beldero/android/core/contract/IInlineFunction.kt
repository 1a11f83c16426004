/*
 * Declares date functions for inline expressions, each returning a String, including day, hour,
 * minute and second differences between two dates.
 */
package com.beldero.android.core.contract

import java.util.Date

interface IInlineFunction {
    fun formatDate(startDate: Date, formatString: String): String
    fun dateDiffDays(startDate: Date, endDate: Date): String
    fun dateDiffHours(startDate: Date, endDate: Date): String
    fun dateDiffMinutes(startDate: Date, endDate: Date): String
    fun dateDiffSeconds(startDate: Date, endDate: Date): String
}
