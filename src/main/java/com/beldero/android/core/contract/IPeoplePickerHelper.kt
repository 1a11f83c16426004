/*
 * Declares people-picker helpers. Two methods, generic in an unbounded T, save and restore control
 * values, so implementers must check the runtime type themselves. resolveEntities turns a form
 * instance and account into a RepositoryResponse of CachedPeople, and isNonResolved tests a raw
 * control string.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.RepositoryResponse
import com.beldero.android.core.model.cachingmodel.Account
import com.beldero.android.core.model.cachingmodel.CachedFormInstance
import com.beldero.android.core.model.cachingmodel.CachedPeople

interface IPeoplePickerHelper {

    fun <T> savePeoplePickerDefaultValues(form: T, accountSetting: Account)
    fun <T> populateSavedValuesForPeoplePickerControls(item: T)
    fun resolveEntities(modifiedFormsInstance: CachedFormInstance, accountSetting: Account): RepositoryResponse<CachedPeople>
    fun isNonResolved(controlValue: String): Boolean
}
