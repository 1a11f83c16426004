/*
 * Turns one form control model into a ControlJson entry (id, type label, value and optional
 * metadata), and builds one combined attachments entry from a set of files. read branches on the
 * control's runtime class. Attachment controls yield a semicolon-joined string of file names.
 * Bindable controls take their id from the data field, or from a fallback name for the listed
 * kinds. Each kind then converts its value and picks a label such as "Boolean", "RefData" or
 * "DateOnly", and a null value means no entry is returned. The id of an attachment entry depends
 * on the forms API version parsed from the form.
 */
package com.beldero.android.helper;

import com.beldero.android.core.contract.IControlValueReaderHelper;
import com.beldero.android.core.contract.IGeoLocationHelper;
import com.beldero.android.core.model.AttachmentItem;
import com.beldero.android.core.model.AttachmentJson;
import com.beldero.android.core.model.BaseForm;
import com.beldero.android.core.model.ChoiceItem;
import com.beldero.android.core.model.Constants;
import com.beldero.android.core.model.ControlJson;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.GeoLocation;
import com.beldero.android.core.model.Hyperlink;
import com.beldero.android.core.model.ListLookupControlJson;
import com.beldero.android.core.model.Version;
import com.beldero.android.core.model.cachingmodel.CachedPeople;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.core.model.control.BarcodeControlModel;
import com.beldero.android.core.model.control.BaseBindableControlModel;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.BooleanControlModel;
import com.beldero.android.core.model.control.ButtonControlModel;
import com.beldero.android.core.model.control.CalculatedControlModel;
import com.beldero.android.core.model.control.ChoiceControlModel;
import com.beldero.android.core.model.control.DateTimeControlModel;
import com.beldero.android.core.model.control.GeoLocationPickerControlModel;
import com.beldero.android.core.model.control.HyperlinkColumnControlModel;
import com.beldero.android.core.model.control.ListLookupControlModel;
import com.beldero.android.core.model.control.ListLookupItemControlModel;
import com.beldero.android.core.model.control.MultiLineTextBoxFormControlModel;
import com.beldero.android.core.model.control.PeoplePickerControlModel;
import com.beldero.android.core.model.control.RepeatingSectionControlModel;
import com.beldero.android.core.model.control.SignatureControlModel;
import com.beldero.android.core.model.control.TextBoxControlModel;
import com.beldero.android.core.type.NTXVersion;
import com.beldero.android.extension.DateExtensions;
import com.beldero.android.extension.StringExtensions;
import com.beldero.android.extension.UrlExtensions;

import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class NfControlValueReaderHelper implements IControlValueReaderHelper {

    /**
     * Used only to turn the coordinates held by a geolocation picker into that control's output
     * value.
     */
    private IGeoLocationHelper geoLocationHelper;

    @Inject
    public NfControlValueReaderHelper(IGeoLocationHelper geoLocationHelper){
        this.geoLocationHelper = geoLocationHelper;

    }

    /**
     * The caller must pass an attachment model, because the cast fails for any other control. The
     * result is one entry with id and type "Attachments" whose value lists one AttachmentJson per
     * distinct file name, or null when there are no files. Names are compared case-sensitively by
     * a linear search over the entries already built. For example, files a.pdf, b.png and a.pdf
     * give two entries, while A.pdf and a.pdf give two entries as well.
     */
    @Override
    public ControlJson readAttachments(BaseControlModel control)  {
        AttachmentControlModel model = (AttachmentControlModel) control;
        if (model != null && model.files.size() > 0) {
            List<AttachmentJson> attachments = new ArrayList<>();
            for (AttachmentItem attachmentItem : model.files) {
                //see whether attachment file is already part of attachments collection
                String fileName = attachmentItem.getFileName();
                AttachmentJson existing = null;
                for (AttachmentJson attachment : attachments) {
                    if (attachment.getName().equals(fileName)) {
                        existing = attachment;
                        break;
                    }
                }
                //attachment doesnt exist already, add it to attachments array
                if (existing == null) {
                    AttachmentJson newAttachment = new AttachmentJson();
                    newAttachment.setName(fileName);
                    attachments.add(newAttachment);
                }
            }
            ControlJson attachmentControlJson = new ControlJson();
            attachmentControlJson.id = "Attachments";
            attachmentControlJson.type = "Attachments";
            attachmentControlJson.value = attachments;
            return attachmentControlJson;
        }
        return null;
    }

    /**
     * Returns null when the control produces no entry: the document-library attachment field, an
     * unsupported class, an unsupported control with a blank data field, or any value that ends up
     * null. Most kinds set controlType themselves, and the rest keep the "String" default.
     */
    @Override
    public ControlJson read(BaseControlModel control, BaseForm form) {

        String controlId = null;
        ControlJson res = new ControlJson();

        AttachmentControlModel eventControl = null;
        BaseBindableControlModel vm = null;
        Object controlVal = null;
        HashMap<String, Object> metadata = null;
        String controlType = "String";

        if (control instanceof AttachmentControlModel) {
            eventControl = (AttachmentControlModel) control;

            //don't include attachment model with type of DocumentLibraryCustomAttachmentFieldId
            if (eventControl.getUniqueIds().equals(Constants.Controls.AttachmentControlModel.DocumentLibraryCustomAttachmentFieldId)) {
                return null;
            }

            if (eventControl != null && eventControl.files.size() > 0) {
                metadata = new HashMap<>();
                metadata.put("Attachment", "yes");//output variation for Attachment controls
                // The argument only sets the initial capacity. Each name is followed by ';', so
                // files a.pdf and b.png give "a.pdf;b.png;" with the trailing separator kept.
                StringBuilder sb = new StringBuilder(eventControl.files.size());
                for (AttachmentItem itm : eventControl.files) {
                    sb.append(String.format("%s;", itm.getFileName()));
                }

                ControlJson attachmentControlJson = new ControlJson();
                // Depending on the form's API version, the id is either the unique ids or the
                // control name.
                attachmentControlJson.id = getAttachmentControlId(eventControl, form);
                attachmentControlJson.type = controlType;
                attachmentControlJson.value = sb.toString();
                attachmentControlJson.metaData = metadata;
                res = attachmentControlJson;
            }

            // An attachment control with no files returns the empty ControlJson created at the
            // start, not null, and that object has no id or value.
            return res;

        } else if (control instanceof BaseBindableControlModel) {
            vm = (BaseBindableControlModel) control;
        } else {
            return null;
        } //not supported

        if (vm == null)
            return null;
        controlId = vm.dataField;

        // With a blank data field, only the kinds listed here fall back to getControlId. Choice
        // and list lookup match the exact class only, so their subclasses are dropped.
        if (StringExtensions.isNullOrWhiteSpace(controlId)) {
            //for some controls we provide the output data even if the binding is empty
            if (vm instanceof TextBoxControlModel
                    || vm instanceof SignatureControlModel
                    || vm instanceof BarcodeControlModel
                    || vm instanceof PeoplePickerControlModel
                    || vm instanceof RepeatingSectionControlModel
                    || vm.getClass() == ChoiceControlModel.class
                    || vm.getClass() == ListLookupControlModel.class
                    || vm instanceof MultiLineTextBoxFormControlModel
                    || vm instanceof BooleanControlModel
                    || vm instanceof DateTimeControlModel
                    || vm instanceof CalculatedControlModel
                    || vm instanceof GeoLocationPickerControlModel
                    || vm instanceof HyperlinkColumnControlModel)
                controlId = getControlId(vm);
            else
                return null; //not supported
        }

        // A repeater gets a placeholder entry with a null value. The serializer fills in its rows
        // afterwards.
        if (control instanceof RepeatingSectionControlModel) {
            return getRepeaterControl(controlId);
        }

        if (control instanceof BooleanControlModel) {
            controlVal = ((BooleanControlModel) control).isValueAsBoolean();
            controlType = "Boolean";
        } else if (control.getClass() == ListLookupControlModel.class) {
            ListLookupControlModel lookupVal = (ListLookupControlModel) control;
            List<ListLookupControlJson> json = new ArrayList<>(lookupVal.getSelectedItemz().size());
            controlType = "RefData";

            // When no display choices are loaded, the persisted selections are written as they
            // are, with no check for empty ids. When choices are loaded, the live selectedItems
            // are used and any item with an empty id is skipped.
            if (lookupVal.getChoicesDisplay() == null || lookupVal.getChoicesDisplay().size() == 0) {
                //if no items are available, then serialise persisted selections (from list lookup configuration json)
                if (lookupVal.persistedSelections != null) {
                    for (ListLookupItemControlModel selectedItem : lookupVal.persistedSelections) {
                        ListLookupControlJson item = new ListLookupControlJson();
                        item.id = selectedItem.getId();
                        item.label = selectedItem.getLabel();
                        json.add(item);
                    }
                }
            } else {
                //choice items are available from service
                for (ListLookupItemControlModel selectedItem : lookupVal.selectedItems) {
                    if (StringExtensions.isNullOrEmpty(selectedItem.getId())) //dont include invalid selections
                        continue;

                    ListLookupControlJson item = new ListLookupControlJson();
                    item.id = selectedItem.getId();
                    item.label = selectedItem.getLabel();
                    json.add(item);
                }
            }
            controlVal = json;
        } else if (control.getClass() == ChoiceControlModel.class) {

            ChoiceControlModel model = (ChoiceControlModel) control;
            // Drop-down and radio-button formats hold a single selection, and every other format
            // is treated as a multi-choice list of SelectValue entries.
            if (model.displayFormat == Enums.ControlChoiceDisplayFormat.DropDownList
                    || model.displayFormat == Enums.ControlChoiceDisplayFormat.RadioButtonList) {
                //single choice control
                controlType = "SingleChoice";
                controlVal = model.getSelectedValue();
            } else {
                //multi choice control
                controlType = "MultiChoice";
                List list = new ArrayList();
                controlVal = list;
                // Without display choices the list stays empty but is not null, so an empty
                // "MultiChoice" entry is still returned.
                if (model.getChoicesDisplay() != null) {
                    for (ChoiceItem item : (List<ChoiceItem>) model.selectedItems) {
                        list.add(item.SelectValue);
                    }
                }
            }

        } else if (control instanceof DateTimeControlModel) {
            // A null date leaves controlVal null, so no entry is returned. A UTC date is first
            // moved to local time.
            DateTimeControlModel formControl = (DateTimeControlModel) control;
            Date d = formControl.getDateTimeValue();
            if (d != null) {
                if (DateExtensions.isUTCKind(d)) {
                    d = DateExtensions.toLocalTime(d);
                }

                // Date-only values are cut to midnight in the default Calendar time zone, so only
                // the day remains.
                if (formControl.isDateOnly) {
                    Calendar c = Calendar.getInstance();
                    c.setTime(d);
                    c.set(Calendar.HOUR_OF_DAY, 0);
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 0);
                    c.set(Calendar.MILLISECOND, 0);
                    d = c.getTime();
                }
                controlVal = d;
            }

            controlType = formControl.isDateOnly ? "DateOnly" : "DateTime";

        } else if (control instanceof HyperlinkColumnControlModel) {

            HyperlinkColumnControlModel hyperlinkColumnControl = (HyperlinkColumnControlModel) control;
            // If both URL and name are empty there is no entry. Otherwise the value has the form
            // "<encoded url>, <name>", even when only one of the two is set.
            if (StringExtensions.isNullOrEmpty(hyperlinkColumnControl.getActualValue().Url) && StringExtensions.isNullOrEmpty(hyperlinkColumnControl.getActualValue().Name))
                controlVal = null;
            else
                controlVal = String.format("%s, %s", UrlExtensions.encode(hyperlinkColumnControl.getActualValue().Url), hyperlinkColumnControl.getActualValue().Name);
            controlType = "Hyperlink";

        } else if (control instanceof MultiLineTextBoxFormControlModel) {
            MultiLineTextBoxFormControlModel model = (MultiLineTextBoxFormControlModel) control;
            if (model.IsRichText)
                controlVal = StringExtensions.replaceSpaceAndNewLineWithHtmlTags(model.getStringValue());
            else
                controlVal = model.getStringValue();

        } else if (control instanceof CalculatedControlModel) {
            CalculatedControlModel model = (CalculatedControlModel) control;
            // Only Integer, Currency and Double strip '%'. Date and any other data type keep the
            // symbol, and those other types also keep the "String" label.
            Boolean removePercentSymbol = true;

            if (model.DataType == Enums.ControlValidationDataType.Integer) {
                controlType = "Integer";
            } else if (model.DataType == Enums.ControlValidationDataType.Currency || model.DataType == Enums.ControlValidationDataType.Double) {
                controlType = "Decimal";
            } else if (model.DataType == Enums.ControlValidationDataType.Date) {
                controlType = "DateOnly";
                removePercentSymbol = false;
            } else {
                removePercentSymbol = false;
            }

            if (model.getValue() != null) {
                String value = model.getValue().toString();
                if (removePercentSymbol) {
                    //culture specific
                    value = value.replace("%", "");
                }

                // Percentage display divides the parsed number by 100. For example, a Double value
                // "45%" becomes "45", parses as 45 and yields "0.45". With an Arabic default
                // language the number is parsed with US formatting, and in all other cases with
                // the default locale. If parsing fails, the text is kept unchanged.
                if (model.ShowAsPercent && !StringExtensions.isNullOrEmpty(value)) {
                    try {
                        Float i = Float.valueOf(Locale.getDefault().getLanguage().equalsIgnoreCase("ar") ? NumberFormat.getInstance(Locale.US).parse(value).floatValue() : NumberFormat.getInstance(Locale.getDefault()).parse(value).floatValue());
                        value = String.valueOf(i.floatValue() / 100);
                    } catch (ParseException e) {
                        //do nothing
                    }
                }

                controlVal = value;

            } else
                controlVal = null;

        } else if (control instanceof TextBoxControlModel) {
            TextBoxControlModel model = (TextBoxControlModel) control;
            // Data types other than Integer, Currency, Double and Date keep the "String" label.
            if (model.dataType == Enums.ControlValidationDataType.Integer)
                controlType = "Integer";
            else if (model.dataType == Enums.ControlValidationDataType.Currency || model.dataType == Enums.ControlValidationDataType.Double)
                controlType = "Decimal";
            else if (model.dataType == Enums.ControlValidationDataType.Date)
                controlType = "DateOnly";

            // A null value becomes "", so a text box always yields an entry, and its value is
            // trimmed.
            if (model.getValue() != null) {
                controlVal = model.getValue().toString().trim();
            } else {
                controlVal = "";
            }
        } else if (control instanceof BarcodeControlModel) {
            BarcodeControlModel model = (BarcodeControlModel) control;
            if (model.dataType == Enums.ControlValidationDataType.Integer)
                controlType = "Integer";
            else if (model.dataType == Enums.ControlValidationDataType.Currency || model.dataType == Enums.ControlValidationDataType.Double)
                controlType = "Decimal";
            else if (model.dataType == Enums.ControlValidationDataType.Date)
                controlType = "DateOnly";

            // Same typing as the text box, but the value is not trimmed and null also becomes "".
            if (model.getValue() != null) {
                controlVal = model.getValue().toString();
            } else {
                controlVal = "";
            }
        } else if (control instanceof PeoplePickerControlModel) {

            PeoplePickerControlModel model = (PeoplePickerControlModel) control;

            controlType = "People";
            String val = "";
            // Values are joined with ';' and null people are skipped. The trailing separator is
            // then removed, so "a" and "b" give "a;b". An empty selection gives "", which still
            // yields an entry.
            for (CachedPeople itm : model.getSelectedPeople())
            {
                if (itm == null)
                    continue;
                val += String.format("%s;", itm.value);
            }
            if (!StringExtensions.isNullOrEmpty(val) && val.endsWith(";"))
                val = val.substring(0, val.length() - 1);

            controlVal = val;

            // An unresolved person in the selection adds the selection set and SharePoint group as
            // metadata.
            if (val.contains("NONRESOLVED:"))
            {
                metadata = new HashMap<>();
                metadata.put("SelectionSet", model.selectionSet);
                metadata.put("SharepointGroup", model.sharepointGroup);
            }


        } else if (control instanceof GeoLocationPickerControlModel) {
            controlType = "String";
            // If the helper's conversion returns null, no entry is produced.
            GeoLocation geoLocation = (GeoLocation) control.getValue();
            controlVal = geoLocationHelper.convert(geoLocation);
        } else if (control instanceof SignatureControlModel) {
            SignatureControlModel model = (SignatureControlModel) control;
            // A value that matches StringExtensions.empty(), ignoring case, yields no entry.
            if (model.getValue().toString().equalsIgnoreCase(StringExtensions.empty()))
                controlVal = null;
            else
                controlVal = model.getValue().toString();
        } else if (control instanceof ButtonControlModel) {
            ButtonControlModel model = (ButtonControlModel) control;
            // Only a SaveAndSubmit button with a data field yields an entry, with the type and
            // value it carries itself. Any other button leaves the value null.
            if (model.buttonCommand == Enums.ControlButtonCommandType.SaveAndSubmit && !StringExtensions.isNullOrEmpty(model.dataField)) {
                controlType = model.DataFieldValueType;
                controlVal = model.DataFieldValue;

            }
        }

        // Bindable kinds matched by no branch also end here, because their value was never set.
        if (controlVal == null) {
            return null;
        }

        ControlJson controlJson = new ControlJson();
        controlJson.id = controlId;
        controlJson.type = controlType;
        controlJson.value = controlVal;
        controlJson.metaData = metadata;
        res = controlJson;
        return res;
    }

    /**
     * Uses the control name when it is not blank, and otherwise the string form of its unique ids.
     */
    public String getControlId(BaseBindableControlModel model) {
        return StringExtensions.isNullOrWhiteSpace(model.name) ? model.getUniqueIds().toString() : model.name;
    }

    private String getAttachmentControlId(AttachmentControlModel control, BaseForm form) {
        Version defaultVersion = new Version(0,1,0,0); // used when the forms API version can't be parsed
        Version desiredVersion = new Version(2, 3, 4, 0);
        Version parsedVersion;
        NTXVersion semanticVersion = new NTXVersion();
        if (NTXVersion.Companion.tryParse(form.formsAPIVersion, semanticVersion)) {
            parsedVersion = (Version) semanticVersion.get();
        } else {
            parsedVersion = defaultVersion;
        }

        if (parsedVersion.compareTo(desiredVersion) < 0) {
            //older forms API versions identify attachment controls by their unique ids
            return control.getUniqueIds().toString();
        } else {
            //2.3.4 and newer can use the control name or the unique ids
            return getControlId(control);
        }
    }

    /**
     * The value is left null here. The serializer fills it with the serialized rows.
     */
    private ControlJson getRepeaterControl(String controlId) {
        ControlJson repeaterJson = new ControlJson();
        repeaterJson.id = controlId;
        repeaterJson.type = "Repeater";
        repeaterJson.value = null;
        return repeaterJson;
    }
}
