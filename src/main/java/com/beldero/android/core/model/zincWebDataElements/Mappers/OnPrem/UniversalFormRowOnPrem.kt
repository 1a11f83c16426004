/*
 * One row whose array of UniversalFormControlOnPrem stays unset until it is assigned.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers.OnPrem

class UniversalFormRowOnPrem {
    lateinit var controls: Array<UniversalFormControlOnPrem>
}
