/*
 * Checks three model-level rules without opening any page. A repeating-section row takes its
 * header text from its fields but passes over a signature. DateTimeHelper replaces only the date
 * part or only the time part of a Date. GeoLocationHelper reads both a "latitude, longitude"
 * string and a "Point (longitude latitude)" string, and writes the Point form.
 */
package com.beldero.android.jobs.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.beldero.android.core.model.ControlLayoutModel;
import com.beldero.android.core.model.GeoLocation;
import com.beldero.android.core.model.control.SignatureControlModel;
import com.beldero.android.core.model.control.TextBoxControlModel;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionForm;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionItem;
import com.beldero.android.helper.DateTimeHelper;
import com.beldero.android.helper.GeoLocationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** The rules the controls rest on: row headers, date and time picking, geolocation values. */
@RunWith(RobolectricTestRunner.class)
public class ControlRulesTest {

    @Test
    public void rowHeaderFollowsTheRowsFirstFieldButNotASignature() {
        SignatureControlModel signature = new SignatureControlModel();
        TextBoxControlModel item = new TextBoxControlModel();
        RepeatingSectionForm form = new RepeatingSectionForm();
        // The signature is laid out first and the text box second, so the header has to pass over
        // the first field to reach the text.
        form.getDefaultFormLayouts().setControlLayoutsValue(List.of(layout(signature), layout(item)));
        RepeatingSectionItem row = new RepeatingSectionItem(form);
        List<Object> shown = new ArrayList<>();
        // Records every headerText change event the row fires.
        row.addPropertyChangeListener("headerText", e -> shown.add(e.getNewValue()));

        item.setValue("Spare wheel");
        // The signature is set after the text, so a list holding only "Spare wheel" shows that the
        // signature's change neither replaced the header nor fired an event.
        signature.setValue("iVBORw0KGgo=");

        assertEquals("Spare wheel", row.getHeaderControlText());
        assertEquals(List.of("Spare wheel"), shown);
    }

    /**
     * Wraps a control in a layout with only FormControl set, which is all the row needs here to
     * find its fields.
     */
    private static ControlLayoutModel layout(com.beldero.android.core.model.control.BaseControlModel control) {
        ControlLayoutModel layout = new ControlLayoutModel();
        layout.FormControl = control;
        return layout;
    }

    @Test
    public void pickingADateKeepsTheTimeAndPickingATimeKeepsTheDate() {
        DateTimeHelper helper = new DateTimeHelper();
        // Starts at 16:45. updateDate to March 14 must keep 16:45, and updateTime to 9:30 applied
        // to that result must keep March 14. Calendar months are zero-based, so MARCH is 2.
        java.util.Date start = new GregorianCalendar(2026, Calendar.JANUARY, 5, 16, 45).getTime();

        Calendar date = Calendar.getInstance();
        date.setTime(helper.updateDate(start, 2026, Calendar.MARCH, 14));
        Calendar time = Calendar.getInstance();
        time.setTime(helper.updateTime(date.getTime(), 9, 30));

        assertEquals(new GregorianCalendar(2026, Calendar.MARCH, 14, 16, 45).getTime(), date.getTime());
        assertEquals(new GregorianCalendar(2026, Calendar.MARCH, 14, 9, 30).getTime(), time.getTime());
    }

    @Test
    public void geolocationValuesReadAsLatitudeCommaLongitudeOrAsPointAndWriteAsPoint() {
        GeoLocationHelper helper = new GeoLocationHelper(null);
        GeoLocation picked = helper.convert("-33.8568, 151.2153");
        // The Point form lists longitude before latitude, the reverse of the comma form, yet both
        // strings must parse to the same coordinates.
        GeoLocation point = helper.convert("Point (151.2153 -33.8568)");

        assertEquals(-33.8568, picked.getLatitude(), 0);
        assertEquals(151.2153, picked.getLongitude(), 0);
        // Writing a location back always gives the Point form, with longitude first and a single
        // space between the two numbers.
        assertEquals("Point (151.2153 -33.8568)", helper.convert(picked));
        assertEquals(picked.getLatitude(), point.getLatitude(), 0);
        assertEquals(picked.getLongitude(), point.getLongitude(), 0);
        // Hemisphere letters are not accepted, and convert returns null for such a string rather
        // than throwing.
        assertNull(helper.convert("33.85 S, 151.21 E"));
    }
}
