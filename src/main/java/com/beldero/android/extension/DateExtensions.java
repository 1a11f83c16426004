/*
 * Static helpers that turn Date values into strings in fixed patterns and locale styles, parse
 * strings back into dates, and compare dates or count the days between them. Formatting mixes
 * java.text formatters, which use the default time zone unless one is set, with Joda-Time for
 * short styles, ISO parsing and day counts. Most helpers return null or false for a null date
 * instead of throwing, and the parse helpers print and swallow ParseException and return null.
 * getLocalStartDateAfterServerTimeZoneApplied chains toUtcDate and toDate.
 */
package com.beldero.android.extension;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public class DateExtensions {

  public static String toLocaleString(final Date date) {
    if (date == null) {
      return null;
    }
    return new DateTime(date).toString(DateTimeFormat.shortDateTime());
  }

  public static String toString(final Date date) {
    if (date == null) {
      return null;
    }
    // Z writes an RFC 822 offset such as +0200 for the default zone, whatever the letter count,
    // and it follows the seven-digit millisecond field.
    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZZ",
        Locale.getDefault());
    return sdf.format(date);
  }

  public static String toString(final Date date, final Locale locale) {
    if (date == null) {
      return null;
    }
    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZZ",
        locale);
    return sdf.format(date);
  }

  public static String toJavaScriptString(final Date date) {
    if (date == null) {
      return null;
    }
    // Seconds and milliseconds are literal zeros, so the output is cut to the minute: 14:37:52.900
    // UTC prints as 14:37:00.000Z.
    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:00.000'Z'",
        Locale.getDefault());
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    return sdf.format(date);
  }

  public static String toFullDateTimeString(final Date date) {
    if (date == null) {
      return null;
    }
    return DateFormat.getDateTimeInstance(DateFormat.LONG,
        DateFormat.SHORT, Locale.getDefault()).format(date);
  }

  public static String toLongDateString(final Date date) {
    if (date == null) {
      return null;
    }
    return DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()).format(date);
  }

  public static String toLongDateTimeStyle1String(final Date date) {
    if (date == null) {
      return null;
    }
    // Uses the same style pair as toFullDateTimeString, so both methods return identical text.
    return DateFormat.getDateTimeInstance(DateFormat.LONG,
        DateFormat.SHORT, Locale.getDefault()).format(date);
  }

  public static String toShortDateString(final Date date) {
    if (date == null) {
      return null;
    }
    return DateFormat.getDateInstance(DateFormat.SHORT, Locale.getDefault()).format(date);
  }

  public static String toString(final Date date, final String format) {
    if (date == null) {
      return null;
    }

    final SimpleDateFormat sdf = new SimpleDateFormat(format);
    return sdf.format(date);
  }

  public static String toTimeString(final Date date) {
    if (date == null) {
      return null;
    }
    return new DateTime(date).toString(DateTimeFormat.shortTime());
  }

  public static String toLocalDateTimeString(final Date date) {
    if (date == null) {
      return null;
    }
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    sdf.setTimeZone(TimeZone.getDefault());
    return sdf.format(date);
  }

  public static boolean isUTCKind(final Date date) {
    // Approximation: UTC will be 0, and local includes the dst offset
    if (date == null) {
      return false;
    }
    return date.getTimezoneOffset() == 0;
  }

  public static int timeZoneOffset(final Date date) {
    final Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // Both offsets are milliseconds for the default zone at that date. For example, +05:30 with no
    // DST is 19800000 ms, which divides to 330 minutes.
    final int ofs = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);

    // Return the time zone offset in minutes
    return ofs / (60 * 1000);
  }

  public static String timeZoneOffsetAsString(final Date date) {
    int ofs = timeZoneOffset(date);
    String sign = "+";
    // The sign is removed first so that division and modulo work on a positive value: -210 becomes
    // 210, which gives 3 hours and 30 minutes and the text -03:30.
    if (ofs < 0) {
      sign = "-";
      ofs *= -1;
    }
    final int hours = ofs / 60;
    final int minutes = ofs % 60;
    return String.format("%s%02d:%02d", sign, hours, minutes);
  }

  public static Date toLocalTime(final Date date) {
    if (date == null) {
      return null;
    }
    return new DateTime(date).toLocalDateTime().toDate();
  }

  public static Date toUtcDate(int year, int month, int day, int hour, int minute, int second) {
    final Calendar calendar = GregorianCalendar.getInstance(TimeZone.getTimeZone("UTC"));
    calendar.set(year, month, day, hour, minute, second);
    // getInstance starts from the current time, so milliseconds must be cleared or they carry over
    // from the moment of the call.
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTime();
  }

  //Formats the date as a UTC string
  public static String toUtcDate(Date date) {
    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
    String ret = null;
    // Any exception during formatting leaves ret null after the stack trace is printed.
    try {
      ret = sdf.format(date);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return ret;
  }

  public static Date toDate(String date) {
    Date d = null;
    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    try {
      // No zone is set here, so the literal Z is ignored and the fields are read in the default
      // zone, unlike in toUtcDate(String).
      d = formatter.parse(date);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return d;
  }

  //Takes UTC date string in this format('yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") and converts to Date
  public static Date toUtcDate(String strDate) {
    Date date = null;
    final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    sdf.setTimeZone(TimeZone.getTimeZone("UTC"));

    try {
      date = sdf.parse(strDate);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return date;
  }

  public static Date tryParseDate(final String value) {
    return DateExtensions.tryParseDate(value, null);
  }

  public static Date tryParseDate(String value, SimpleDateFormat formatToUse) {
    if (StringExtensions.isNullOrEmpty(value)) {
      return null;
    }

    Date dateResult = null;
    // A format supplied by the caller is used as given; only the default pattern gets the fraction
    // rewrite below.
    if (formatToUse == null) {
      formatToUse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZZZZZ", Locale.getDefault());
      // S reads its digits as milliseconds, as toString writes them (123 ms as 0000123). Any other
      // seven-digit fraction is a real one, so .1234567 is read as .0000123, that is 123 ms.
      value = value.replaceFirst("\\.(?!0000)(\\d{3})\\d{4}(?!\\d)", ".0000$1");
    }

    try {
      dateResult = formatToUse.parse(value);
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return dateResult;
  }

  public static Date tryParseUtcDate(final String stringDateTime) {
    if (StringExtensions.isNullOrEmpty(stringDateTime)) {
      return null;
    }

    DateTimeFormatter parser = ISODateTimeFormat.dateTime();
    // Unlike the other parse helpers, a string that the ISO parser rejects throws instead of
    // returning null.
    return parser.parseDateTime(stringDateTime).toDate();
  }

  public static int compareSafely(final Date first, final Date second) {
    // Null sorts before any date and two nulls compare equal, so dates that may be missing can be
    // ordered without a separate check.
    if (first == null) {
      return second == null ? 0 : -1;
    } else if (second == null) {
      return 1;
    } else {
      if (first.equals(second)) {
        return 0;
      } else {
        return first.after(second) ? 1 : -1;
      }
    }
  }

  public static boolean isBetweenDates(final Date value, final Date date1, final Date date2) {
    // Both bounds are exclusive and date1 must be the earlier one. A value equal to either bound
    // gives false, and so does any value when date1 is after date2.
    return value != null && date1 != null && date2 != null && value.after(date1) && value.before(
        date2);
  }

  public static boolean isGreaterThan(final Date firstDate, final Date secondDate) {
    return firstDate != null && secondDate != null && firstDate.after(secondDate);
  }

  public static boolean isSmallerThan(final Date firstDate, final Date secondDate) {
    return firstDate != null && secondDate != null && firstDate.before(secondDate);
  }

  public static boolean areOnTheSameDay(final Date firstDate, final Date secondDate) {
    return firstDate != null && secondDate != null && DateExtensions.daysDifference(firstDate,
        secondDate) == 0;
  }

  public static int daysDifference(final Date firstDate, final Date secondDate) {
    if (firstDate == null || secondDate == null) {
      return 0;
    } else {
      final DateTime firstDateTime = new DateTime(firstDate);
      final DateTime secondDateTime = new DateTime(secondDate);

      // Both times are moved to the start of their day in the default zone before counting, so
      // 23:59 and 00:01 on the next day differ by 1. The count is negative when secondDate is the
      // earlier one.
      return Days.daysBetween(firstDateTime.withTimeAtStartOfDay(), secondDateTime.withTimeAtStartOfDay())
          .getDays();
    }
  }

  public static String getDateInISO8601Format(Date date) {
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ");
    return sdf.format(date);
  }

  /**
   * Shifts the current time by the given offset, truncates it to the start of that day
   * and shifts it back by the same offset.
   *
   * @param offsetMinutes time zone offset in minutes.
   * @return the resulting start of day as a 'yyyy-MM-dd'T'HH:mm:ss.SSS'Z'' string.
   */
  public static String getLocalStartDateAfterServerTimeZoneApplied(int offsetMinutes) {
    // Formatting in UTC and parsing back in the default zone gives a Date whose default-zone
    // fields show the current UTC wall-clock time, with milliseconds kept.
    Date dateUTC = toDate(toUtcDate(new Date()));
    Calendar cal = Calendar.getInstance();
    cal.setTime(dateUTC);
    cal.add(Calendar.MINUTE, offsetMinutes);
    Calendar cal2 = Calendar.getInstance();
    cal2.setTime(cal.getTime());
    // HOUR and AM_PM are set instead of HOUR_OF_DAY; HOUR 0 together with AM gives midnight.
    cal2.set(Calendar.HOUR, 0);
    cal2.set(Calendar.MINUTE, 0);
    cal2.set(Calendar.SECOND, 0);
    cal2.set(Calendar.MILLISECOND, 0);
    cal2.set(Calendar.AM_PM, Calendar.AM);

    // Example with offsetMinutes 120 and a UTC wall clock of 23:30: shifting gives 01:30 the next
    // day, truncating gives 00:00 of that day, and shifting back gives 22:00 the evening before,
    // printed as T22:00:00.000Z.
    cal2.add(Calendar.MINUTE, offsetMinutes * -1);

    // This formatter keeps the default zone, so the Z suffix is literal and the printed fields are
    // those of cal2 as set above.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    return sdf.format(cal2.getTime());
  }

}
