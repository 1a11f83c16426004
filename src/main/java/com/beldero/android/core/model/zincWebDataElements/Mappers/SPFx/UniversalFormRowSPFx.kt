/*
 * One SPFx form row; its lateinit controls array throws if read before assignment.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers.SPFx

import com.beldero.android.core.model.zincWebDataElements.Mappers.O365.UniversalFormControlSPFx

class UniversalFormRowSPFx {
    lateinit var controls: Array<UniversalFormControlSPFx>
}
