/*
 * Checks two text-to-value conversions that report success as a boolean. Decimal text is parsed
 * into a reused NTXDecimal holder. Date text is parsed through DateTimeHelper into an NTXDateTime
 * holder.
 */
package com.beldero.android.core.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.beldero.android.helper.DateTimeHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The value types that form fields and formulas convert through. */
@RunWith(RobolectricTestRunner.class)
public class NTXValueTypesTest {

    @Test
    public void decimalParsesAndPrintsWholeValuesWithoutFraction() {
        NTXDecimal result = new NTXDecimal();
        assertTrue(NTXDecimal.Companion.tryParse("3", result));
        assertEquals("3", result.toString());
        assertTrue(NTXDecimal.Companion.tryParse("3.5", result));
        assertEquals("3.5", result.toString());
        // A failed parse returns false and, as the next assertion shows, leaves the holder with
        // its earlier value 3.5.
        assertFalse(NTXDecimal.Companion.tryParse("three", result));
        assertEquals("3.5", result.toString());
    }

    @Test
    public void datesAreReadInTheAllowedFormatsOnly() {
        DateTimeHelper helper = new DateTimeHelper();
        NTXDateTime out = new NTXDateTime();
        assertTrue(helper.TryParsingDateInAllowedFormats("2024/02/29 13:45", out));
        Calendar c = Calendar.getInstance();
        // The holder's Date is read back through a Calendar in the default time zone, so the hour
        // matches the text as written.
        c.setTime(out.get());
        assertEquals(2024, c.get(Calendar.YEAR));
        assertEquals(Calendar.FEBRUARY, c.get(Calendar.MONTH));
        assertEquals(13, c.get(Calendar.HOUR_OF_DAY));
        // A dotted, day-first date is not among the accepted formats, so the call returns false.
        assertFalse(helper.TryParsingDateInAllowedFormats("29.02.2024", out));
    }
}
