/*
 * Shows a date picker or a time picker for one DateTimeControlModel and writes the user's choice
 * back into it. The caller must pass the model with setDateTimeControlModel before showing the
 * fragment, and the tag it is shown with chooses which dialog onCreateDialog builds. The injected
 * IDateTimeHelper splits the current value into fields for the dialog and merges the picked date
 * or time into the existing value through updateDate or updateTime.
 */
package com.beldero.android.ui.fragment;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.model.control.DateTimeControlModel;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.inject.Inject;

public class DateTimePicker extends Hilt_DateTimePicker implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {
    private DateTimeControlModel _controlModel;
    /**
     * Show tags: DialogTagDate yields the date dialog; any other tag, including DialogTagTime,
     * yields the time dialog.
     */
    public static final String DialogTagDate = "DateTimePickerDate";
    public static final String DialogTagTime = "DateTimePickerTime";

    @Inject
    protected IDateTimeHelper _dateTimeHelper;

    public void setDateTimeControlModel(DateTimeControlModel controlModel) {
        this._controlModel = controlModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the fragment manager (rotation, process restore), the picker has no control
        // model, so it closes instead of showing.
        if (this._controlModel == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Date currentDate = this._controlModel.getDateTimeValue();

        // Fall back to the current date and time when the field has no value yet.
        Date defaultDateTime = null;
        if (currentDate == null) {
            defaultDateTime = GregorianCalendar.getInstance().getTime();
        } else {
            defaultDateTime = currentDate;
        }

        // The tag comparison ignores case; the time dialog follows the device's 12- or 24-hour
        // setting.
        if (this.getTag().equalsIgnoreCase(DialogTagDate))
            return new DatePickerDialog(getActivity(), this, this._dateTimeHelper.getYear(defaultDateTime), this._dateTimeHelper.getMonth(defaultDateTime), this._dateTimeHelper.getDay(defaultDateTime));
        else
            return new TimePickerDialog(getActivity(), this, this._dateTimeHelper.getHourIn24(defaultDateTime), this._dateTimeHelper.getMinute(defaultDateTime), DateFormat.is24HourFormat(getActivity()));
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The current value, which may still be null, goes to updateDate with the picked fields;
        // DatePicker reports monthOfYear 0-based, e.g. March arrives as 2.
        this._controlModel.setDateTimeValue(this._dateTimeHelper.updateDate(this._controlModel.getDateTimeValue(), year, monthOfYear, dayOfMonth));
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // hourOfDay is 0 to 23 whatever the dialog's display format, e.g. 3 PM arrives as 15.
        this._controlModel.setDateTimeValue(this._dateTimeHelper.updateTime(this._controlModel.getDateTimeValue(), hourOfDay, minute));
    }
}
