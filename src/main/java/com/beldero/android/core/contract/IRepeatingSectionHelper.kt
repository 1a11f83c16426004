/*
 * Declares row handling for repeating sections. Loading and creating both build a
 * RepositoryResponse-free RepeatingSectionItem from a RepeatingSectionControlModel template, a
 * list of ControlJson and the active Profile. Deleting removes a given item from the control.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.ControlJson
import com.beldero.android.core.model.cachingmodel.Profile
import com.beldero.android.core.model.control.RepeatingSectionControlModel
import com.beldero.android.core.model.repeatingSection.RepeatingSectionItem

interface IRepeatingSectionHelper {

    fun loadItemRowFromTemplate(template: RepeatingSectionControlModel, itemRowJsonString: List<ControlJson>, activeUserProfile: Profile): RepeatingSectionItem

    fun createNewItemRowFromTemplate(template: RepeatingSectionControlModel, itemRowJsonString: List<ControlJson>, activeUserProfile: Profile): RepeatingSectionItem

    fun deleteRowFromRepeatingSection(repeatingSectionControl: RepeatingSectionControlModel, currentItem: RepeatingSectionItem)
}
