/*
 * Declares the contract for filling form and control models from parsed XmlFormControl elements
 * and saved ControlJson values. Two entry points take a whole BaseForm with its Profile, Account,
 * saved values and DbItemType. The populateControlFromXElement overloads each pair one control
 * model class with an XmlFormControl, and a few also need extra context such as the owning form,
 * an Account or an instance id. Kotlin picks among these overloads by the static type of the
 * control argument, so a control held only as BaseControlModel reaches the base overload. The
 * remaining members read form metadata, parse saved values from a draft string and build task
 * outcomes from XML controls.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.ChoiceItem
import com.beldero.android.core.model.ControlJson
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.TaskOutcome
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.cachingmodel.Profile
import com.beldero.android.core.model.control.AttachmentControlModel
import com.beldero.android.core.model.control.BarcodeControlModel
import com.beldero.android.core.model.control.BaseBindableControlModel
import com.beldero.android.core.model.control.BaseControlModel
import com.beldero.android.core.model.control.BooleanControlModel
import com.beldero.android.core.model.control.ChoiceControlModel
import com.beldero.android.core.model.control.DateTimeControlModel
import com.beldero.android.core.model.control.FrameControlModel
import com.beldero.android.core.model.control.HtmlFormControlModel
import com.beldero.android.core.model.control.HyperlinkColumnControlModel
import com.beldero.android.core.model.control.ImageControlModel
import com.beldero.android.core.model.control.LineControlModel
import com.beldero.android.core.model.control.ListLookupControlModel
import com.beldero.android.core.model.control.MultiLineTextBoxFormControlModel
import com.beldero.android.core.model.control.PeoplePickerControlModel
import com.beldero.android.core.model.control.RepeatingSectionControlModel
import com.beldero.android.core.model.control.SignatureControlModel
import com.beldero.android.core.model.control.TextBoxControlModel
import com.beldero.android.helper.deserialization.models.XmlFormControl

import java.text.SimpleDateFormat

 interface IControlDeserializationHelper {
    /**
     * Takes saved values as a MutableList plus a flag for token and inline function replacement.
     * Unlike the layout-optional variant, it has no executeRules flag.
     */
    fun populateFormModelWithControls(form: BaseForm, profile: Profile, accountSetting: Account, savedValues: MutableList<ControlJson>, dbItemType: Enums.DbItemType, replaceTokensAndInlineFunctions: Boolean)

    /**
     * Takes the same inputs as populateFormModelWithControls, except that saved values arrive as a
     * read-only List and the caller also chooses whether rules run.
     */
    fun populateFormModelWithControlsLayoutOptional(form: BaseForm, profile: Profile, account: Account, savedValues: List<ControlJson>, dbItemType: Enums.DbItemType, replaceTokensAndInlineFunctions: Boolean, executeRules: Boolean)

    /**
     * Overloads are resolved at compile time, so a subclass instance whose static type is
     * BaseBindableControlModel lands here and not in its specific overload.
     */
    fun populateControlFromXElement(control: BaseBindableControlModel, xeControl: XmlFormControl)

    /**
     * Widest overload, chosen for any control whose static type is only BaseControlModel.
     */
    fun populateControlFromXElement(control: BaseControlModel, xeControl: XmlFormControl)

    fun populateControlFromXElement(control: TextBoxControlModel, textBoxControlElement: XmlFormControl)

    fun populateControlFromXElement(control: MultiLineTextBoxFormControlModel, controlElement: XmlFormControl)

    /**
     * The two DateTimeControlModel overloads differ only by an explicit SimpleDateFormat.
     * SimpleDateFormat is not thread-safe, so one instance passed to the second overload must not
     * be shared across threads at the same time.
     */
    fun populateControlFromXElement(control: DateTimeControlModel, xeControl: XmlFormControl, form: BaseForm)

    fun populateControlFromXElement(control: DateTimeControlModel, xeControl: XmlFormControl, form: BaseForm, dateTimeOffsetFormat: SimpleDateFormat)

    fun populateControlFromXElement(control: ListLookupControlModel, controlElement: XmlFormControl)

    fun populateControlFromXElement(control: HyperlinkColumnControlModel, controlElement: XmlFormControl)

    /**
     * The only overload that also takes an Account, a formId string and an isInstance flag.
     */
    fun populateControlFromXElement(control: PeoplePickerControlModel, controlElement: XmlFormControl, isInstance: Boolean, accountSetting: Account, formId: String)

    fun populateControlFromXElement(control: AttachmentControlModel, xeControl: XmlFormControl)

    fun populateControlFromXElement(control: SignatureControlModel, xeControl: XmlFormControl)

    fun populateControlFromXElement(control: BarcodeControlModel, xeControl: XmlFormControl)

    /**
     * Repeating sections also need an Int instanceId and an apiVersion string.
     */
    fun populateControlFromXElement(control: RepeatingSectionControlModel, xeControl: XmlFormControl, instanceId: Int, apiVersion: String)

    fun populateControlFromXElement(control: BooleanControlModel, xeControl: XmlFormControl)

    fun populateControlFromXElement(control: ImageControlModel, xeControl: XmlFormControl)

    /**
     * Generic over the ChoiceItem subtype, so one declaration serves a ChoiceControlModel of any
     * item type.
     */
    fun <T : ChoiceItem> populateControlFromXElement(control: ChoiceControlModel<T>, xeControl: XmlFormControl)

    fun populateControlFromXElement(control: FrameControlModel, xeControl: XmlFormControl)

    fun populateControlFromXElement(control: LineControlModel, xeControl: XmlFormControl)

    fun populateControlFromXElement(control: HtmlFormControlModel, xeControl: XmlFormControl)

    /**
     * Declared non-null, so callers need no null check on the metadata value.
     */
    fun getMetaDataValue(form: BaseForm, keyString: String): String

    /**
     * Produces the MutableList of ControlJson that populateFormModelWithControls accepts as
     * savedValues.
     */
    fun getSavedValues(draftJson: String): MutableList<ControlJson>

     /**
      * Builds one TaskOutcome from a mutable list of XML controls, with the AuthenticationType as
      * extra input.
      */
     fun getTaskDefinitionOutcomes(controls: MutableList<XmlFormControl>, authenticationType: Enums.AuthenticationType): TaskOutcome
}
