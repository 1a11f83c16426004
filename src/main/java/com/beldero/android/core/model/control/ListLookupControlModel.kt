/*
 * A choice control whose items are ListLookupItemControlModel and whose list arrives later. It
 * starts out waiting for data, and setChoicesDisplayListLookup fills the list, restores selections
 * and clears the wait. Selections survive a reload in two ways. First, an incoming item that
 * matches a current selection is replaced by that selected instance. Second, persistedSelections,
 * which the item's IsSelected setter keeps in sync, re-marks matching items.
 */
package com.beldero.android.core.model.control

import com.beldero.android.core.type.Ref
import com.beldero.android.extension.StringExtensions

class ListLookupControlModel : ChoiceControlModel<ListLookupItemControlModel>() {
    @JvmField
    var listKey: String? = null
    @JvmField
    var filterControlId: String? = null
    var _filterValue: Ref<String> = Ref<String>()
    var filterValue: String?
        get() = _filterValue.get()
        set(value) {
            // Null is ignored, so the filter can be changed but not cleared here.
            if (value != null) {
                setRefProperty(_filterValue, value, "filterValue")
            }
        }
    @JvmField
    var results: ArrayList<ListLookupItemControlModel>? = null
    @JvmField
    var changeToken: String? = null
    @JvmField
    var showAllIfNoMatches: Boolean? = null
    @JvmField
    var persistedSelections: ArrayList<ListLookupItemControlModel>? = null

    init{
        // Runs after the base init and replaces its false Ref, so a new lookup reports that it is
        // waiting for data until choices are supplied.
        _waitingForData = Ref<Boolean>(true)
    }

    fun setChoicesDisplayListLookup(value: List<ListLookupItemControlModel>)
    {
        synchronized(_syncChoicesDisplay) {
            var itemsToDisplay: ArrayList<ListLookupItemControlModel> = ArrayList()
            value.forEach { i ->
                var modelSelectedItemHasSameId = i
                getSelectedItemz()!!.forEach { b ->
                    if ((if (!StringExtensions.isNullOrEmpty(modelSelectedItemHasSameId.id)) b.id.equals(i.id, true) else b.label.equals(i.label, true)))
                        modelSelectedItemHasSameId = b
                }
                itemsToDisplay!!.add(modelSelectedItemHasSameId)
            }
            if(persistedSelections!=null && persistedSelections!!.size>0){
                // Walks a copy because setting IsSelected below runs the item setter, which can
                // add to or remove from the persistedSelections of a ListLookupControlModel
                // parent.
                var copyOfPersistedSelection:ArrayList<ListLookupItemControlModel> = ArrayList<ListLookupItemControlModel>(persistedSelections!!)
                // selectedItems is rebuilt from the persisted selections alone.
                selectedItems?.clear()
                copyOfPersistedSelection!!.forEach { i->
                    var source = i
                    itemsToDisplay!!.forEach { b ->
                        if (!StringExtensions.isNullOrEmpty(source.id)) {
                            if (source.id.equals(b.id, true)) {
                                selectedItems?.add(b)
                                b.IsSelected = true
                            }
                        } else {
                            if (source.label.equals(b.label, true)) {
                                selectedItems?.add(b)
                                b.IsSelected = true
                            }
                        }
                    }
                }
            }
            // The order matters: publish the choices, clear the waiting flag, then recompute value
            // from the rebuilt selection.
            super.setChoicesDisplay(itemsToDisplay)
            setWaitingForData(false)
            super.refreshValueAfterChangingItemSelectedState()
        }
    }

}
