/*
 * A choice item for list lookups that exposes SelectValue as id and DisplayValue as label. When
 * its parent is a ListLookupControlModel, it copies every change of its selected state into that
 * parent's persistedSelections, a list the parent uses to re-apply selections after reloading its
 * choices.
 */
package com.beldero.android.core.model.control

import com.beldero.android.core.model.ChoiceItem
import com.beldero.android.extension.StringExtensions

class ListLookupItemControlModel : ChoiceItem() {
    @JvmField
    var filtervalue: MutableList<String>? = null
    @JvmField
    var ParentListId:String? = null;
    var id:String?
        get() = SelectValue
        set(value) {SelectValue = value}
    var label: String?
        get() = DisplayValue
        set(value) {DisplayValue = value}
    val selected: Boolean?
        get() = super.IsSelected

    override var IsSelected: Boolean
        get() = super.IsSelected
        set(value) {
        // Returning early on an unchanged value keeps repeated sets from touching
        // persistedSelections.
        if (super.IsSelected == value)
            return
        super.IsSelected = value;
        // Compares the exact runtime class, so only a parent whose class is exactly
        // ListLookupControlModel is updated.
        if (Parent != null && Parent!!::class.java == ListLookupControlModel::class.java) {
            var model = Parent as ListLookupControlModel
            if (model!!.persistedSelections == null) {
                model!!.persistedSelections = ArrayList<ListLookupItemControlModel>()
            }
            var indexOfModelInList = -1
            for (i in 0 until model!!.persistedSelections!!.size) {
                var cWalk = model!!.persistedSelections!![i]
                // Matches by id when the stored entry has one, otherwise by label, ignoring case
                // in both.
                if ((if (!StringExtensions.isNullOrEmpty(cWalk.id)) cWalk.id.equals(id, true) else cWalk.label.equals(label, true))) {
                    indexOfModelInList = i
                    break
                }
            }
            // Selecting an item with id "7" adds it unless an entry with id "7" already exists.
            // Deselecting removes that entry even if it is a different instance.
            if (value) {
                if (indexOfModelInList == -1)
                    model.persistedSelections?.add(this)
            } else {
                if (indexOfModelInList != -1)
                    model!!.persistedSelections?.removeAt(indexOfModelInList)
            }
        }
    }
}
