/*
 * Holds the settings, form data and rows of a repeating section control in plain fields. Only the
 * rows go through accessors, because setItems copies them into the base value so that both refer
 * to the same list.
 */
package com.beldero.android.core.model.control

import com.beldero.android.core.model.ControlJson
import com.beldero.android.core.model.cachingmodel.ControlDependencyMatrixItem
import com.beldero.android.core.model.repeatingSection.RepeatingSectionItem
import com.beldero.android.helper.deserialization.models.XmlFormDOM

class RepeatingSectionControlModel : BaseMultiValueControl() {

    @JvmField var defaultRows: Int = 0

    @JvmField var minRows: Int = 0

    @JvmField var maxRows: Int = 0

    @JvmField var addButtonText: String? = null

    @JvmField var hideAddDeleteLinks: Boolean = false

    @JvmField var apiVersion: String? = null

    @JvmField var formTitle: String? = null

    @JvmField var FormDom: XmlFormDOM? = null

    @JvmField var allFormControls: List<BaseControlModel?>? = null

    /**
     * Entries in the outer list may be null; each non-null entry is a mutable list of ControlJson.
     */
    @JvmField var savedValues: List<MutableList<ControlJson>?>? = null

    @JvmField var insertRefContentData: String? = null

    @JvmField var controlDependencyMatrix: List<ControlDependencyMatrixItem?>? = null

    private var items: List<RepeatingSectionItem>? = null

    fun getItems(): List<RepeatingSectionItem>? {
        return items
    }

    fun setItems(value: List<RepeatingSectionItem>?) {
        this.items = value;
        // Mirrors the rows into the base value, so passing null clears both.
        super.value = value
    }

}
