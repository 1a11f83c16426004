/*
 * Handles date arithmetic, formatting and parsing. Field getters read through one Calendar and
 * name formatters use one Locale, both taken from the defaults when the helper is built.
 * Differences between two dates go through Joda-Time, and parsing tries a fixed list of Joda
 * patterns in order. Methods that build a Date from parts use a fresh Calendar on each call, so
 * the Date passed in is not changed.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.type.NTXDateTime;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.Hours;
import org.joda.time.Minutes;
import org.joda.time.Seconds;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateTimeHelper implements IDateTimeHelper {

    /**
     * Reused by every field getter; each one sets the time first, so a reading never depends on an
     * earlier call.
     */
    private Calendar _calendar;
    private Locale _locale;

    /**
     * ParameterLess Contructor
     */
    @Inject
    public DateTimeHelper() {
        _calendar = Calendar.getInstance();
        _locale = Locale.getDefault();
    }

    @Override
    public String getDateTimeStamp() {
        // Fixed-width numeric fields around an underscore, so stamps taken in the same zone sort
        // as text in time order.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd'_'HHmmss", Locale.getDefault());
        return formatter.format(now(null));
    }

    @Override
    public String getDateTimeStampWithMillisecond() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd'_'HHmmss_SSS", Locale.getDefault());
        return formatter.format(now(null));
    }

    public Date getDateOnly(Date date) {
        // Set the time to zero
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.MILLISECOND, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        return cal.getTime();
    }

    @Override
    public int getDay(Date date) {
        _calendar.setTime(date);
        return _calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public String getDayName(Date date) {
        return new SimpleDateFormat("EEEE", _locale).format(date);
    }

    @Override
    public int getHour(Date date) {
        _calendar.setTime(date);
        // HOUR is the 12-hour field, 0 to 11, so both midnight and noon give 0; getHourIn24 uses
        // HOUR_OF_DAY for 0 to 23.
        return _calendar.get(Calendar.HOUR);
    }

    @Override
    public int getHourIn24(Date date) {
        _calendar.setTime(date);
        return _calendar.get(Calendar.HOUR_OF_DAY);
    }

    @Override
    public int getMinute(Date date) {
        _calendar.setTime(date);
        return _calendar.get(Calendar.MINUTE);
    }

    @Override
    public int getMonth(Date date) {
        _calendar.setTime(date);
        // Calendar months are zero-based: January gives 0 and December gives 11.
        return _calendar.get(Calendar.MONTH);
    }

    @Override
    public String getMonthName(Date date) {
        // LLLL is the stand-alone month name, the nominative form used by languages that inflect
        // month names inside a full date.
        return new SimpleDateFormat("LLLL", _locale).format(date);
    }

    @Override
    public int getTotalDays(Date sd, Date ed) {
        DateTime startDate = new DateTime(sd);
        DateTime endDate = new DateTime(ed);
        // Counts whole days only, dropping any remainder, and goes negative when ed is before sd;
        // two instants 36 hours apart give 1.
        return Days.daysBetween(startDate, endDate).getDays();
    }

    @Override
    public int getTotalHours(Date sd, Date ed) {
        DateTime startDate = new DateTime(sd);
        DateTime endDate = new DateTime(ed);
        return Hours.hoursBetween(startDate, endDate).getHours();
    }

    @Override
    public int getTotalMinutes(Date sd, Date ed) {
        DateTime startDate = new DateTime(sd);
        DateTime endDate = new DateTime(ed);
        return Minutes.minutesBetween(startDate, endDate).getMinutes();
    }

    @Override
    public int getTotalSeconds(Date sd, Date ed) {
        DateTime startDate = new DateTime(sd);
        DateTime endDate = new DateTime(ed);
        return Seconds.secondsBetween(startDate, endDate).getSeconds();
    }

    @Override
    public int getYear(Date date) {
        _calendar.setTime(date);
        return _calendar.get(Calendar.YEAR);
    }

    @Override
    public Date now(Object unused) {
        return new Date();
    }

    @Override
    public Date getCurrentDate() {
        return new Date();
    }

    @Override
    public Date today(Object unused) {
        return getDateOnly(new Date());
    }

    @Override
    public Date updateDate(Date oldDate, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // With a null oldDate the current date and time are used as the base.
        if (oldDate != null) {
            calendar.setTime(oldDate);
        }
        calendar.set(Calendar.YEAR, year);
        // Month is zero-based like Calendar.MONTH; the Calendar is lenient by default, so
        // out-of-range values roll over, e.g. day 31 in a 30-day month moves to the first of the
        // next month.
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, day);
        return calendar.getTime();
    }

    @Override
    public Date updateTime(Date oldDate, int hours, int minutes) {
        Calendar calendar = Calendar.getInstance();
        if (oldDate != null) {
            calendar.setTime(oldDate);
        }
        // Seconds and milliseconds come from oldDate, or from the current time when it is null,
        // and are not reset.
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        return calendar.getTime();
    }

    @Override
    public boolean TryParsingDateInAllowedFormats(String val, NTXDateTime outputObj) {
        String FormateDate[] = {"yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm",
                "yyyy-MM-dd", "yyyy/MM/dd",
                "yyyy/MM/dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss'Z'",
                "yyyy/MM/dd HH:mm:ss'Z'"};

        // Patterns are tried in order and the first that matches the whole string wins. Joda
        // throws on any mismatch, and the catch moves on to the next pattern. outputObj is set
        // only on success.
        for (int i = 0; i < FormateDate.length; i++) {
            DateTimeFormatter dtf = DateTimeFormat.forPattern(FormateDate[i]);
            try {
                outputObj.set(dtf.parseDateTime(val).toDate());
                return true;
            } catch (Exception e) {
                // try the next format
            }
        }
        return false;
    }

    @Override
    public int compareWithoutTime(Date lhs, Date rhs) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(lhs);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(rhs);

        // Compares year, then month, then day of month, returning the first non-zero difference;
        // only its sign is meaningful, e.g. months 2 and 5 in the same year give -3.
        if (calendar.get(Calendar.YEAR) != calendar2.get(Calendar.YEAR)) {
            return calendar.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR);
        }

        if (calendar.get(Calendar.MONTH) != calendar2.get(Calendar.MONTH)) {
            return calendar.get(Calendar.MONTH) - calendar2.get(Calendar.MONTH);
        }

        if (calendar.get(Calendar.DAY_OF_MONTH) != calendar2.get(Calendar.DAY_OF_MONTH)) {
            return calendar.get(Calendar.DAY_OF_MONTH) - calendar2.get(Calendar.DAY_OF_MONTH);
        }

        return 0;
    }

    @Override
    public String getDateInISO8601Format(Date date) {
        // Uses the default zone and locale. The milliseconds are followed by four zeros to give
        // seven digits, so 123 ms prints as 1230000.
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'0000'Z");
        return sdf.format(date);
    }
}
