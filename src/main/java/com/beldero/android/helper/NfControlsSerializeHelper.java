/*
 * Serializes a list of form controls into one JSON array string. Each entry comes from the
 * injected value reader, then some are adjusted. While walking the controls it gathers every
 * attachment control's files into one synthetic model. It recurses into each repeating-section row
 * to build nested arrays and rewrites booleans and dates as text. Reserved submitted-date and
 * submitted-location controls are stamped with the current time or position, and the stamp is also
 * written back into the controls, so serializing changes them. The combined attachments entry is
 * appended last.
 */
package com.beldero.android.helper;

import com.google.gson.reflect.TypeToken;
import com.beldero.android.core.contract.IControlValueReaderHelper;
import com.beldero.android.core.contract.IControlsSerializeHelper;
import com.beldero.android.core.contract.IDateTimeHelper;
import com.beldero.android.core.contract.IGeoLocationHelper;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.model.AttachmentItem;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.ControlJson;
import com.beldero.android.core.model.GeoLocation;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.core.model.control.BaseBindableControlModel;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.BooleanControlModel;
import com.beldero.android.core.model.control.CalculatedControlModel;
import com.beldero.android.core.model.control.DateTimeControlModel;
import com.beldero.android.core.model.control.GeoLocationPickerControlModel;
import com.beldero.android.core.model.control.RepeatingSectionControlModel;
import com.beldero.android.core.model.control.TextBoxControlModel;
import com.beldero.android.core.model.repeatingSection.RepeatingSectionItem;
import com.beldero.android.extension.StringExtensions;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class NfControlsSerializeHelper implements IControlsSerializeHelper {

    private IControlValueReaderHelper controlValueRead;
    private IJsonHelper jsonHelper;
    private IDateTimeHelper dateTimeHelper;
    private IGeoLocationHelper geoLocationHelper;

    @Inject
    public NfControlsSerializeHelper(IControlValueReaderHelper controlValueRead, IJsonHelper jsonHelper, IDateTimeHelper dateTimeHelper, IGeoLocationHelper geoLocationHelper) {
        this.controlValueRead = controlValueRead;
        this.jsonHelper = jsonHelper;
        this.dateTimeHelper = dateTimeHelper;
        this.geoLocationHelper = geoLocationHelper;
    }

    /**
     * Entries whose value is null are dropped. So is an entry when one already collected has an id
     * equal, ignoring case, to this control's data field or, for attachments, its unique ids.
     */
    @Override
    public String serializeControls(List<? extends BaseControlModel> controls, final BaseForm form) {

        ArrayList<ControlJson> toReturn = new ArrayList<>(controls.size());
        // Gathers files from all attachment controls so readAttachments can emit one entry with
        // duplicate names removed. Each attachment control still gets its own entry from read as
        // well.
        AttachmentControlModel attachmentControlModel = new AttachmentControlModel();
        attachmentControlModel.files = new ArrayList<>();
        for (BaseControlModel control : controls) {
            String controlName = null;

            AttachmentControlModel attachmentModel = null;

            if (control instanceof AttachmentControlModel) {
                attachmentModel = (AttachmentControlModel) control;
                if (attachmentModel != null && attachmentModel.files.size() > 0) {
                    for (AttachmentItem attachment : attachmentModel.files) {
                        attachmentControlModel.files.add(attachment);
                    }
                }
            }

            // controlName serves only the duplicate check below and does not change the entry's
            // id.
            if (attachmentModel != null) {
                controlName = attachmentModel.getUniqueIds().toString();
            } else if (control instanceof BaseBindableControlModel) {
                controlName = ((BaseBindableControlModel) control).dataField;
            } else {
                // Controls that are neither attachments nor bindable are never passed to the
                // reader.
                continue; //unsupported control type
            }


            ControlJson c = controlValueRead.read(control, form);


            if (control instanceof RepeatingSectionControlModel) {
                RepeatingSectionControlModel rep = (RepeatingSectionControlModel) control;
                if (rep.getItems() != null) {
                    List<ArrayList<ControlJson>> collection = new ArrayList<>();
                    for (RepeatingSectionItem item : rep.getItems()) {
                        // Each row's form is serialized recursively, with its own attachments
                        // entry, then parsed back into ControlJson objects, so the value becomes a
                        // list of rows, each a list of entries. If the items are null, the value
                        // stays null and the repeater is dropped.
                        String formJson = serializeControls(item.getForm().getFormControls(), item.getForm());
                        Type type = new TypeToken<ArrayList<ControlJson>>(){}.getType();
                        ArrayList<ControlJson> json = (ArrayList<ControlJson>) jsonHelper.<ControlJson>deserializeCollection(formJson, type);
                        collection.add(json);
                    }
                    c.value = collection;
                }
            } else if (control instanceof BooleanControlModel) {
                // the value is sent as the true and false keywords
                try {
                    BooleanControlModel op = (BooleanControlModel) control;
                    // If isValueAsBoolean throws, the raw value is used instead.
                    c.value = op.isValueAsBoolean() ? "true" : "false";
                } catch (RuntimeException ex) {
                    c.value = ((BooleanControlModel) control).getValue();
                }
            } else if (control instanceof DateTimeControlModel) {

                // A reserved submitted-date control whose date is still empty gets no entry from
                // the reader, so it is given a date and read again before it is stamped below.
                if (c == null && !StringExtensions.isNullOrEmpty(control.name) && control.name.equalsIgnoreCase("nm-data-submitted-date")) {
                    ((DateTimeControlModel) control).setDateTimeValue(new Date());
                    c = controlValueRead.read(control, form);
                }

                if (c != null) {
                    DateTimeControlModel ctrl = (DateTimeControlModel) control;
                    Date dt = ctrl.getDateTimeValue();

                    // The reserved date control always gets the current time, which replaces any
                    // value it held.
                    if (!StringExtensions.isNullOrEmpty(ctrl.name) && ctrl.name.equalsIgnoreCase("nm-data-submitted-date")) {
                        Date date = new Date();
                        ctrl.setDateTimeValue(date);
                        c.value = date;
                        dt = date;
                    }

                    if (dt == null) {
                        c.value = StringExtensions.empty();
                    } else if (c.value != null) {
                        // SimpleDateFormat pads milliseconds to the seven S letters, so 45 ms
                        // prints as 0000045. Z prints a numeric offset such as +0200.
                        String formatString = "yyyy-MM-dd'T'HH:mm:ss.SSSSSSSZ";
                        SimpleDateFormat f = new SimpleDateFormat(formatString, Locale.ENGLISH);
                        c.value = f.format(c.value);
                    }
                }

            } else if (control instanceof TextBoxControlModel || control instanceof CalculatedControlModel) {
                // The reserved controls are written back to even when the reader gave no entry.
                // The location value is replaced only when a position was obtained, although the
                // converted string is stored in the control either way.
                if (!StringExtensions.isNullOrEmpty(control.name) && control.name.equalsIgnoreCase("nm-data-submitted-date")) {
                    String dateTimeAsString = this.dateTimeHelper.getDateInISO8601Format(new Date());
                    control.setValue(dateTimeAsString);
                    if (c != null) {
                        c.value = dateTimeAsString;
                    }
                } else if (!StringExtensions.isNullOrEmpty(control.name) && control.name.equalsIgnoreCase("nm-data-submitted-location")) {
                    GeoLocation geolocation = this.geoLocationHelper.getCurrentGeolocationCoordinates();
                    String locationAsString = this.geoLocationHelper.convert(geolocation);
                    control.setValue(locationAsString);
                    if (geolocation != null && c != null) {
                        c.value = locationAsString;
                    }
                }
            } else if (control instanceof GeoLocationPickerControlModel) {
                if (!StringExtensions.isNullOrEmpty(control.name) && control.name.equalsIgnoreCase("nm-data-submitted-location")) {
                    GeoLocation geolocation = this.geoLocationHelper.getCurrentGeolocationCoordinates();
                    // The picker stores the raw position, which may be null, and the entry gets
                    // its converted string only when a position exists.
                    control.setValue(geolocation);
                    if (geolocation != null && c != null) {
                        c.value = this.geoLocationHelper.convert(geolocation);
                    }
                }
            }

            if (c != null && c.value != null) {
                Boolean isUnique = true;
                for (ControlJson json : toReturn) {
                    if (json.id.equalsIgnoreCase(controlName)) {
                        isUnique = false;
                        break;
                    }
                }
                if (isUnique)
                    toReturn.add(c);
            }
        }

        // Appended after the loop, so it skips the duplicate check and is always last.
        if (attachmentControlModel.files.size() > 0) //if files not added, do not add attachment control
            toReturn.add((ControlJson) controlValueRead.readAttachments(attachmentControlModel));
        return jsonHelper.serializeCollection(toReturn);
    }

    /**
     * Passes a null form. The reader uses the form only to pick an attachment entry's id.
     */
    @Override
    public String serializeControls(List<? extends BaseControlModel> controls) {
        return serializeControls(controls, null);
    }
}
