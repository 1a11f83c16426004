/*
 * Maps one form layout entry to the Android view that draws its control. selectTemplate reads the
 * control model from the layout's FormControl field, tests it against a chain of model types, and
 * creates the matching BaseControl subclass with the given Context. The first matching branch
 * wins, so branch order decides the view when a model class extends another tested class. A null
 * layout, a null FormControl or an unmatched model type all yield null, which callers must handle.
 */
package com.beldero.android.ui.common;

import android.content.Context;

import com.beldero.android.core.model.ControlLayoutModel;
import com.beldero.android.core.model.Enums;
import com.beldero.android.core.model.control.AttachmentControlModel;
import com.beldero.android.core.model.control.BarcodeControlModel;
import com.beldero.android.core.model.control.BaseControlModel;
import com.beldero.android.core.model.control.BooleanControlModel;
import com.beldero.android.core.model.control.CalculatedControlModel;
import com.beldero.android.core.model.control.ChoiceControlModel;
import com.beldero.android.core.model.control.DateTimeControlModel;
import com.beldero.android.core.model.control.FrameControlModel;
import com.beldero.android.core.model.control.GeoLocationPickerControlModel;
import com.beldero.android.core.model.control.HtmlFormControlModel;
import com.beldero.android.core.model.control.HyperlinkColumnControlModel;
import com.beldero.android.core.model.control.ImageControlModel;
import com.beldero.android.core.model.control.IncompatibleControlModel;
import com.beldero.android.core.model.control.InvalidInlineFunctionControlModel;
import com.beldero.android.core.model.control.LabelControlModel;
import com.beldero.android.core.model.control.LineControlModel;
import com.beldero.android.core.model.control.ListLookupControlModel;
import com.beldero.android.core.model.control.MultiLineTextBoxFormControlModel;
import com.beldero.android.core.model.control.PanelControlModel;
import com.beldero.android.core.model.control.PeoplePickerControlModel;
import com.beldero.android.core.model.control.RepeatingSectionControlModel;
import com.beldero.android.core.model.control.SignatureControlModel;
import com.beldero.android.core.model.control.TextBoxControlModel;
import com.beldero.android.ui.formcontrol.Attachment;
import com.beldero.android.ui.formcontrol.Barcode;
import com.beldero.android.ui.formcontrol.BaseControl;
import com.beldero.android.ui.formcontrol.BooleanToggleSwitch;
import com.beldero.android.ui.formcontrol.CalculatedValue;
import com.beldero.android.ui.formcontrol.ChoiceComboBox;
import com.beldero.android.ui.formcontrol.ChoiceMulti;
import com.beldero.android.ui.formcontrol.DateTime;
import com.beldero.android.ui.formcontrol.Frame;
import com.beldero.android.ui.formcontrol.GeoLocationPicker;
import com.beldero.android.ui.formcontrol.HyperlinkColumn;
import com.beldero.android.ui.formcontrol.Image;
import com.beldero.android.ui.formcontrol.IncompatibleControl;
import com.beldero.android.ui.formcontrol.Label;
import com.beldero.android.ui.formcontrol.LineControl;
import com.beldero.android.ui.formcontrol.MultiLineTextBox;
import com.beldero.android.ui.formcontrol.Panel;
import com.beldero.android.ui.formcontrol.PeoplePicker;
import com.beldero.android.ui.formcontrol.RepeatingSection;
import com.beldero.android.ui.formcontrol.Signature;
import com.beldero.android.ui.formcontrol.SingleLineTextBox;

public class FormControlDataTemplateSelector {
    /**
     * Returns a new view on each call. The model itself is not passed to the view, so nothing here
     * binds the model's data to it.
     */
    public BaseControl selectTemplate(ControlLayoutModel model, Context ctx) {
        // A null layout or a null FormControl falls through to the final return null instead of
        // throwing.
        if (model != null) {
            BaseControlModel controlModel = model.FormControl;
            if (controlModel != null) {
                // Most branches test with instanceof, so a subclass of a tested model type matches
                // that type's branch.
                if (controlModel instanceof AttachmentControlModel) {
                    return new Attachment(ctx);
                } else if (controlModel instanceof BarcodeControlModel) {
                    return new Barcode(ctx);
                } else if (controlModel instanceof BooleanControlModel) {
                    return new BooleanToggleSwitch(ctx);
                } else if (controlModel instanceof CalculatedControlModel) {
                    return new CalculatedValue(ctx);
                } else if (controlModel.getClass() == ChoiceControlModel.class || controlModel.getClass() == ListLookupControlModel.class) {
                    ChoiceControlModel cm = (ChoiceControlModel)controlModel;
                    // DropDownList and RadioButtonList both get ChoiceComboBox. Every other
                    // displayFormat, including null (which matches neither == test), gets
                    // ChoiceMulti.
                    if (cm.displayFormat == Enums.ControlChoiceDisplayFormat.DropDownList
                            || cm.displayFormat == Enums.ControlChoiceDisplayFormat.RadioButtonList) {
                        return new ChoiceComboBox(ctx);
                    } else {
                        return new ChoiceMulti(ctx);
                    }
                } else if (controlModel instanceof DateTimeControlModel) {
                    return new DateTime(ctx);
                } else if (controlModel instanceof FrameControlModel) {
                    return new Frame(ctx);
                }  else if (controlModel instanceof HyperlinkColumnControlModel) {
                    return new HyperlinkColumn(ctx);
                } else if (controlModel instanceof ImageControlModel){
                    return new Image(ctx);
                } else if (controlModel instanceof IncompatibleControlModel) {
                    return new IncompatibleControl(ctx);
                } else if (controlModel instanceof InvalidInlineFunctionControlModel){
                    return new IncompatibleControl(ctx);
                } else if (controlModel instanceof LabelControlModel || controlModel instanceof HtmlFormControlModel) {
                    return new Label(ctx);
                } else if (controlModel instanceof LineControlModel) {
                    return new LineControl(ctx);
                 }  else if (controlModel instanceof MultiLineTextBoxFormControlModel) {
                    return new MultiLineTextBox(ctx);
                 }  else if (controlModel instanceof TextBoxControlModel) {
                    return new SingleLineTextBox(ctx);
                } else if (controlModel instanceof PanelControlModel) {
                    return new Panel(ctx);
                } else if (controlModel instanceof GeoLocationPickerControlModel) {
                    return new GeoLocationPicker(ctx);
                } else if (controlModel instanceof PeoplePickerControlModel) {
                    return new PeoplePicker(ctx);
                } else if (controlModel instanceof RepeatingSectionControlModel) {
                    return new RepeatingSection(ctx);
                } else if (controlModel instanceof SignatureControlModel) {
                    return new Signature(ctx);
                }
            }
        }
        // Reached for null input and for any model type not listed above, such as a new control
        // model that has no branch here.
        return null;
    }
}
