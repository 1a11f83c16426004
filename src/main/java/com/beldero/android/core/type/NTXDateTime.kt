/*
 * Wraps a nullable Date in Ref, formats it with the default locale's long date and time styles,
 * and parses text into it. tryParse first strips quote characters. It then tries every Joda style
 * combination in the default locale, and after that three fixed patterns. The first stage that
 * parses the whole string sets the result and returns true.
 */
package com.beldero.android.core.type

import java.text.DateFormat
import java.util.Date
import java.util.Locale

import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatterBuilder
import org.joda.time.format.DateTimeParser

class NTXDateTime : Ref<Date> {

    constructor() : super(null)

    constructor(value: Date?) : super(value)

    override fun toString(): String {
        // A null value renders as an empty string rather than throwing.
        val date = get() ?: return ""
        return DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG, Locale.getDefault()).format(date)
    }

    companion object {

        /**
         * Returns false and leaves result untouched when neither stage parses; result is set only
         * after a parse succeeds.
         */
        fun tryParse(value: String, result: NTXDateTime): Boolean {
            var dateValue = value
            try {
                // Removes all single quotes, so "'3/5/20'" becomes "3/5/20"; both later stages see
                // the stripped text.
                dateValue = value.replace("'", "")
            } catch (e: Exception) {
            }

            try {

                // Double quotes are removed here too, before either stage parses, and the fallback
                // stage reuses this stripped value.
                dateValue = dateValue.replace("\"", "")
                // Each two-letter Joda style code gives the date style and then the time style: S
                // short, M medium, L long, F full, and - omits that part. So "S-" is a short date
                // alone and "-F" is a full time alone.
                val formatters = arrayOf<DateTimeParser>(
                        DateTimeFormat.forStyle("S-").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("SS").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("SM").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("SL").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("SF").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("M-").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("MS").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("MM").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("ML").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("MF").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("L-").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("LS").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("LM").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("LL").withLocale(Locale.getDefault()).parser,

                        DateTimeFormat.forStyle("LF").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("F-").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("FS").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("FM").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("FL").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("FF").withLocale(Locale.getDefault()).parser,

                        DateTimeFormat.forStyle("-S").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("-M").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("-L").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forStyle("-F").withLocale(Locale.getDefault()).parser
                )

                // A formatter built with a null printer and these parsers can only parse.
                // parseDateTime throws unless one of them consumes the entire text, which hands
                // control to the fallback patterns.
                result.set(DateTimeFormatterBuilder().append(null, formatters).toFormatter().parseDateTime(dateValue).toDate())
                return true
            } catch (e: Exception) {
            }

            try {
                // The fallback fixed patterns accept text such as "5/3/2020 02:30:45 PM",
                // "2020/03/05" or "02:30 PM". Fields absent from the text are filled with Joda's
                // defaults.
                val formatters = arrayOf<DateTimeParser>(
                        DateTimeFormat.forPattern("d/M/yyyy hh:mm:ss a").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forPattern("yyyy/MM/dd").withLocale(Locale.getDefault()).parser,
                        DateTimeFormat.forPattern("hh:mm a").withLocale(Locale.getDefault()).parser
                )

                result.set(DateTimeFormatterBuilder().append(null, formatters).toFormatter().parseDateTime(dateValue).toDate())

                return true
            } catch (e: Exception) {

                val message = e.message
            }

            return false
        }
    }
}
