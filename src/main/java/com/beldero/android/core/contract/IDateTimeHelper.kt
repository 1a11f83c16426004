package com.beldero.android.core.contract

import com.beldero.android.core.type.NTXDateTime

import java.util.Date

/**
 * Interface to handle all generic view things like dates and times into here
 *
 */
interface IDateTimeHelper {
    /**
     * Nullable, like now and today, so callers must handle a missing current date.
     */
    fun getCurrentDate(): Date?

    fun getTotalDays(startDate: Date, endDate: Date): Int

    /**
     * All four totals return Int, so spans come back as whole units.
     */
    fun getTotalHours(startDate: Date, endDate: Date): Int

    fun getTotalMinutes(startDate: Date, endDate: Date): Int

    fun getTotalSeconds(startDate: Date, endDate: Date): Int

    fun getHourIn24(dateModel: Date): Int

    fun getHour(dateModel: Date): Int

    fun getMinute(dateModel: Date): Int

    fun getYear(dateModel: Date): Int

    fun getMonth(dateModel: Date): Int

    fun getDay(dateModel: Date): Int

    /// <summary>
    /// Returns the date with:
    /// 	DateModel.Day = dayOfMonth
    /// 	DateModel.Month = monthOfYear
    /// 	DateModel.Year = year
    /// </summary>
    fun updateDate(date: Date, year: Int, monthOfYear: Int, dayOfMonth: Int): Date

    /// <summary>
    /// Returns the date with:
    /// 	DateModel.Hour = hourOfDay
    ///		DateModel.Minute = minute
    /// </summary>
    fun updateTime(date: Date, hourOfDay: Int, minute: Int): Date

    /// <summary>
    /// Returns the current date time
    /// </summary>
    /// <returns>DateTime</returns>
    fun now(null_value: Any?): Date?

    /// <summary>
    /// Returns the current date
    /// </summary>
    /// <returns>DateTime</returns>
    fun today(null_value: Any?): Date?

    fun getDateTimeStamp(): String?

    fun compareWithoutTime(date1: Date?, date2: Date?): Int

    /**
     * Reports success as a Boolean. Its capitalised name differs from the other members and must
     * be spelled exactly.
     */
    fun TryParsingDateInAllowedFormats(dateTimestamp: String, ntxDateTime: NTXDateTime): Boolean

    /**
     * Name lookups return nullable strings.
     */
    fun getMonthName(date: Date): String?

    fun getDayName(date: Date): String?

    fun getDateTimeStampWithMillisecond(): String?

    fun getDateInISO8601Format(date: Date): String?
}
