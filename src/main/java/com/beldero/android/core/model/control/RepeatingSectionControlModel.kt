package com.beldero.android.core.model.control

import com.beldero.android.core.model.ControlJson
import com.beldero.android.core.model.cachingmodel.ControlDependencyMatrixItem
import com.beldero.android.core.model.repeatingSection.RepeatingSectionItem
import com.beldero.android.helper.deserialization.models.XmlFormDOM

class RepeatingSectionControlModel : BaseMultiValueControl() {

    var defaultRows: Int = 0

    var minRows: Int = 0

    var maxRows: Int = 0

    var addButtonText: String? = null

    var hideAddDeleteLinks: Boolean = false

    var apiVersion: String? = null

    var formTitle: String? = null

    var FormDom: XmlFormDOM? = null

    var allFormControls: List<BaseControlModel?>? = null

    var savedValues: List<MutableList<ControlJson>?>? = null

    var insertRefContentData: String? = null

    var controlDependencyMatrix: List<ControlDependencyMatrixItem?>? = null

    private var items: List<RepeatingSectionItem>? = null

    fun getItems(): List<RepeatingSectionItem>? {
        return items
    }

    /**
     * Rows are kept here and also pushed as the control value. Setting the value any other way
     * leaves items out of step with it.
     */
    fun setItems(value: List<RepeatingSectionItem>?) {
        this.items = value;
        super.setValue(value)
    }

}
