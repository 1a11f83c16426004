/*
 * Holds the choice list and current selection for a choice-style control, and turns that selection
 * into the control's string value. Choices live in the choicesDisplay Ref and the chosen items
 * live in selectedItems. Most accessors lock _syncChoicesDisplay, which sits in the companion
 * object and so is one lock shared by every instance. setValueAndRefreshControl goes from a value
 * string to a selection. refreshValueAfterChangingItemSelectedState goes the other way, from the
 * current selection back to value, so code that toggles items directly must call it afterwards.
 */
package com.beldero.android.core.model.control

import com.beldero.android.core.model.ChoiceItem
import com.beldero.android.core.model.Enums
import com.beldero.android.core.type.Ref
import com.beldero.android.extension.StringExtensions

@Suppress("unchecked_cast")
open class ChoiceControlModel<T: ChoiceItem> : BaseMultiValueControl() {
    /**
     * Starts as false; ListLookupControlModel replaces this Ref with one holding true in its own
     * init.
     */
    protected var _waitingForData: Ref<Boolean>? = Ref<Boolean>(false)
    @JvmField
    var renderAsTabs: Boolean = false
    @JvmField
    var choiceDisplayTotalRows: Int = 0
    @JvmField
    var choiceDisplayTotalColumns: Int = 0
    @JvmField
    var choicesDisplay: Ref<ArrayList<T>>? = null

    open fun getWaitingForData(): Boolean? {
        return _waitingForData!!.get()
    }

    open fun setWaitingForData(value: Boolean) {
        synchronized(_syncChoicesDisplay)
        {
            setRefProperty(_waitingForData!!, value, "waitingForData")
        }
    }

    @JvmField
    var dataType: Enums.ControlValidationDataType
    @JvmField
    var repeatColumns: Int = 0
    @JvmField
    var displayFormat: Enums.ControlChoiceDisplayFormat
    @JvmField
    var repeatDirection: Enums.ControlRepeatDirection
    @JvmField
    var repeatLayout: Enums.ControlRepeatLayout
    @JvmField
    var selectedItems: MutableList<T>?

    init {
        synchronized(_syncChoicesDisplay) {
            choicesDisplay = Ref<ArrayList<T>>(null)
        }
        selectedItems = ArrayList<T>()
        dataType = Enums.ControlValidationDataType.String
        displayFormat = Enums.ControlChoiceDisplayFormat.RadioButtonList
        repeatDirection = Enums.ControlRepeatDirection.Horizontal
        repeatLayout = Enums.ControlRepeatLayout.Table
    }

    companion object {
        /**
         * There is one lock object for the whole class rather than one per instance. The nested
         * synchronized blocks, such as setValueAndRefreshControl calling getChoicesDisplay, do not
         * deadlock because JVM monitors are reentrant.
         */
        var _syncChoicesDisplay: Any = Any()
    }

    override fun equals(other: Any?): Boolean {
        try {
            if (other is ChoiceControlModel<*> || other == null)
                // Kotlin picks the more specific overload below, so a ChoiceControlModel or null
                // ends in that identity test, and null returns false there.
                return equals(other as ChoiceControlModel<T>?)
            else
                return false
        }
        catch (ex: RuntimeException) {
            throw ex
        } catch (ex: Exception) {
            throw RuntimeException(ex)
        }
    }

    open fun getChoicesDisplay(): MutableList<T>? {
        return synchronized(_syncChoicesDisplay)
        {
            choicesDisplay!!.get()
        }
    }

    open fun getSelectedItem(): T? {
        synchronized(_syncChoicesDisplay) {
            // Only the first entry counts as the selected item; an empty list gives null.
            return if (selectedItems!!.size > 0) selectedItems!![0] else null
        }
    }

    fun getSelectedItemz(): MutableList<T>? {
        synchronized(_syncChoicesDisplay) {
            // Returns the live list rather than a copy, so callers that change it change the
            // model's selection.
            return selectedItems
        }
    }

    open val selectedValue: String?
        get() {
            val selectedItem = getSelectedItem()
            // With no selection this yields an empty string rather than null.
            return if (selectedItem == null) "" else selectedItem.SelectValue
        }

    override fun hashCode(): Int {
        return try {
            // The hash comes only from the inherited uniqueIds, and is 0 when uniqueIds is null.
            val uniqueIds = this.uniqueIds
            (uniqueIds?.hashCode() ?: 0)

        } catch (ex: RuntimeException) {
            throw ex
        } catch (ex: Exception) {
            throw RuntimeException(ex)
        }
    }

    open fun isSingleChoiceMode(): Boolean {
        // The default displayFormat is RadioButtonList, so a new model stays in single-choice mode
        // until the format is changed.
        return displayFormat === Enums.ControlChoiceDisplayFormat.DropDownList || displayFormat === Enums.ControlChoiceDisplayFormat.RadioButtonList
    }

    open fun setChoicesDisplay(value: ArrayList<T>?) {
        synchronized(_syncChoicesDisplay) {
            setRefProperty(choicesDisplay!!, value, "choicesDisplay")
        }
    }

    open fun setValueAndRefreshControl(value: String?) {
        synchronized(_syncChoicesDisplay) {
            val choicesDisplay = getChoicesDisplay()
            // Clears every old selection flag first, so at most one item ends up flagged by this
            // call.
            choicesDisplay?.forEach { item -> item?.IsSelected = false }
            selectedItems!!.clear()
            // Only the first matching item gets selected
            for (item in choicesDisplay.orEmpty()) {
                // The match ignores case. With a null value, an item whose SelectValue is also
                // null matches, because Kotlin's nullable String equals treats two nulls as equal.
                if (item?.SelectValue.equals(value, true)) {
                    selectedItems!!.add(item)
                    item?.IsSelected = true
                    break
                }
            }
            // value is stored as given even when no item matched, which leaves the selection
            // empty.
            this.value = value
        }
    }

    open fun refreshValueAfterChangingItemSelectedState() {
        synchronized(_syncChoicesDisplay) {
            if (isSingleChoiceMode()) {
                // In single-choice mode, value becomes the first selected item's SelectValue, or
                // an empty string when nothing is selected.
                this.value = selectedValue
            } else {
                val selectedValues:MutableList<String?> = ArrayList<String?>(10)
                val selectedItemz = getSelectedItemz()
                selectedItemz!!.forEach { item-> selectedValues.add(item.SelectValue) }

                // In multi-choice mode, selected items with SelectValue "a" and "b" give the value
                // "a,b".
                this.value = StringExtensions.join(selectedValues, ",")
            }
        }
    }

    open fun equals(other: ChoiceControlModel<T>?): Boolean {
        return other != null && this === other
    }
}
