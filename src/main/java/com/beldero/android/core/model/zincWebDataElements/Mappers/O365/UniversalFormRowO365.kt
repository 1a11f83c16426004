/*
 * One O365 form row whose controls array stays unset until it is assigned.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers.O365

class UniversalFormRowO365 {
    lateinit var controls: Array<UniversalFormControlO365>
}
