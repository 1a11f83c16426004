/*
 * Models a people picker that keeps its selection both in a Ref holding a list of CachedPeople and
 * in the base value. setSelectedPeople writes to both. updateSelectedPeople raises change events
 * for selectedPeople and value, passing the same Ref as both old and new value.
 */
package com.beldero.android.core.model.control

import com.beldero.android.core.model.cachingmodel.CachedPeople
import com.beldero.android.core.type.Ref

open class PeoplePickerControlModel : BaseMultiValueControl() {

    var label: String? = null
    var type: String? = null
    var email: String? = null
    var title: String? = null

    @JvmField var selectionSet: MutableList<String>
    private var selectedPeopleRef: Ref<ArrayList<CachedPeople>>
    @JvmField var sharepointGroup: String
    @JvmField var maximumEntities: Int = 0
    @JvmField var multiSelect: Boolean = false

    open val selectedPeople: ArrayList<CachedPeople>?
        get() = selectedPeopleRef.get()

    open val valueAsString: String
        get() = if (value != null) value.toString() else ""

    init {
        selectionSet = ArrayList()
        // The selection starts as an empty list.
        selectedPeopleRef = Ref(ArrayList<CachedPeople>())
        sharepointGroup = ""
    }

    open fun updateSelectedPeople() {
        try {
            raisePropertyChangeEvents("selectedPeople", selectedPeopleRef, selectedPeopleRef)
            raisePropertyChangeEvents("value", selectedPeopleRef, selectedPeopleRef)
        } catch (e: Exception) {
            // Failures while notifying listeners are ignored
        }

    }

    open fun setSelectedPeople(value: ArrayList<CachedPeople>?) {
        // A null list leaves both the Ref and value unchanged.
        if (value != null) {
            setRefProperty(selectedPeopleRef, value, "selectedPeople")
            this.value = value
        }
    }
}
