/*
 * Models one row of a repeating section and a header string that summarizes the row. The header
 * comes from the first bindable, non-signature control in the row form's default layout. At
 * construction the header is filled once, and a listener on that control's "value" property reruns
 * setHeaderText on every edit. The text lives in a Ref and is published through setRefProperty
 * under the name "headerText". When the form has no such control, no listener is added and the
 * header text stays null. The enabled flag and the helper fields are only stored here.
 */
package com.beldero.android.core.model.repeatingSection

import com.beldero.android.core.contract.IFormLayoutHelper
import com.beldero.android.core.contract.IFormModelValidator
import com.beldero.android.core.contract.IFormRuntimeFunctionHelper
import com.beldero.android.core.model.BindableBase
import com.beldero.android.core.model.ChoiceItem
import com.beldero.android.core.model.control.BaseBindableControlModel
import com.beldero.android.core.model.control.BaseControlModel
import com.beldero.android.core.model.control.ChoiceControlModel
import com.beldero.android.core.model.control.DateTimeControlModel
import com.beldero.android.core.model.control.ListLookupControlModel
import com.beldero.android.core.model.control.ListLookupItemControlModel
import com.beldero.android.core.model.control.PeoplePickerControlModel
import com.beldero.android.core.model.control.RepeatingSectionControlModel
import com.beldero.android.core.model.control.SignatureControlModel
import com.beldero.android.core.type.Ref
import com.beldero.android.extension.DateExtensions
import com.beldero.android.extension.StringExtensions
import java.beans.PropertyChangeListener

class RepeatingSectionItem(form: RepeatingSectionForm?) : BindableBase() {
    @JvmField
    var runtimeFunctionHelper: IFormRuntimeFunctionHelper? = null
    @JvmField
    var formValidator: IFormModelValidator? = null
    @JvmField
    var layoutHelper: IFormLayoutHelper? = null
    val form: RepeatingSectionForm? = form
    var ConfirmDeleteRowPopupVisible = false
    @JvmField
    var initSerializedFormData: String? = null
    /**
     * Backing store for the header text, written only through setRefProperty so that bound views
     * are notified of changes.
     */
    private var headerText = Ref<String?>(null as String?)
    private var enabled = true

    fun getHeaderControlText(): String? {
        return headerText.get()
    }

    fun setHeaderControlText(value: String?) {
        // A null value is ignored and the previous header text is kept, so callers pass "" to
        // clear the header.
        value?.let {
            setRefProperty(headerText, value, "headerText")

        }
    }

    // First bindable, non-signature control of the default layout
    fun getHeaderControl(): BaseControlModel? {

        // Without a form or a default layout there is no header control.
        if (form?.defaultFormLayouts == null) {
            return null
        }
        val formLayout = form!!.defaultFormLayouts!!
        // Gives null when the layout list is null or empty, or when no control in it matches.
        val controlLayout =
            formLayout.controlLayoutsForRenderAcrossPanels?.firstOrNull { x -> x.FormControl is BaseBindableControlModel
                                        && (x.FormControl !is SignatureControlModel) }
        return controlLayout?.FormControl
    }

    /**
     * Picks the formatting by the header control's type, and every branch ends in exactly one
     * setHeaderControlText call.
     */
    fun setHeaderText() {
        val headerControl = this.getHeaderControl()

        if (headerControl == null) {
            this.setHeaderControlText("")
            return
        }

        if (headerControl is PeoplePickerControlModel) {
            // A null or empty selection clears the header.
            if (headerControl.selectedPeople == null || headerControl.selectedPeople!!.size == 0) {
                this.setHeaderControlText("")
            } else {
                val strBuilder = StringBuilder()
                for (item in headerControl.selectedPeople!!) {
                    // Names are joined with "," and the trailing comma is then deleted, so Ann and
                    // Bo give "Ann,Bo".
                    strBuilder.append(item.displayName).append(",")
                }
                strBuilder.deleteCharAt(strBuilder.length - 1)
                this.setHeaderControlText(strBuilder.toString())
            }

        } else if (headerControl.javaClass == ListLookupControlModel::class.java) {
            val strBuilder = StringBuilder()
            val stringToDisplay: String
            val headerControlListModel = headerControl as ListLookupControlModel
            var headerCount = 0

            // With no current selection, persistedSelections are used instead so that saved values
            // still show in the header.
            if ((headerControlListModel.getSelectedItemz() as List<ListLookupItemControlModel?>).isEmpty()) {
                if (headerControlListModel.persistedSelections != null && headerControlListModel.persistedSelections!!.size > 0) {
                    for (item in headerControlListModel.persistedSelections!!) {
                        strBuilder.append(String.format("%s, ", item.DisplayValue))
                        headerCount += 1
                    }
                }
            } else {
                for (item in headerControlListModel.getSelectedItemz() as List<ListLookupItemControlModel?>) {
                    // Each entry appends "value, " and counts toward headerCount.
                    strBuilder.append(String.format("%s, ", item!!.DisplayValue))
                    headerCount += 1
                }
            }
            stringToDisplay = strBuilder.toString()

            // The trailing ", " is cut off, and a count is prefixed when more than one entry was
            // added: Red and Blue give "(2) Red, Blue", while Red alone gives "Red".
            if (!StringExtensions.isNullOrWhiteSpace(stringToDisplay)) {
                var tempStr = stringToDisplay.substring(0, stringToDisplay.length - 2)
                if (headerCount > 1) {
                    tempStr = String.format("(%s) %s", headerCount, tempStr)
                }
                this.setHeaderControlText(tempStr)
            } else {
                this.setHeaderControlText("")
            }
        } else if (headerControl.javaClass == ChoiceControlModel::class.java) {
            val choiceControlViewModel = headerControl as ChoiceControlModel<*>?

            if ((choiceControlViewModel!!.getSelectedItemz() as List<ChoiceItem?>).size == 0) {
                this.setHeaderControlText("")
            } else {
                val strBuilder = StringBuilder()
                for (item in choiceControlViewModel.getSelectedItemz() as List<ChoiceItem>) {
                    strBuilder.append(item.DisplayValue).append(",")
                }
                strBuilder.deleteCharAt(strBuilder.length - 1)
                this.setHeaderControlText(strBuilder.toString())
            }
        } else if (headerControl is DateTimeControlModel) {
            // Date-only controls show the long date form, and all others show the full date-time
            // form.
            val isDateOnly = headerControl.isDateOnly
            val selDateTime = headerControl.dateTimeValue

            this.setHeaderControlText(if (isDateOnly) DateExtensions.toLongDateString(selDateTime) else DateExtensions.toFullDateTimeString(
                selDateTime))
        } else if (headerControl is RepeatingSectionControlModel) {
            this.setHeaderControlText("")
        } else {
            // Any other control shows its value's toString, or an empty string when the value is
            // null.
            this.setHeaderControlText(if (headerControl.value != null) headerControl.value.toString() else "")
        }
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /**
     * Returns the stored flag, which starts as true.
     */
    fun getEnabled(): Boolean? {
        return enabled
    }

    /**
     * This block is declared after every property initializer, so headerText and form are already
     * set when it runs; moving it above them would make setHeaderText write to an uninitialized
     * Ref.
     */
    init {
        if (this.getHeaderControl() != null) {
            this.setHeaderText()
            // Keeps the header in step with later edits; setHeaderText looks the control up again
            // on each change.
            this.getHeaderControl()!!.addPropertyChangeListener("value",
                PropertyChangeListener { event -> this@RepeatingSectionItem.setHeaderText() })
        }
    }
}
