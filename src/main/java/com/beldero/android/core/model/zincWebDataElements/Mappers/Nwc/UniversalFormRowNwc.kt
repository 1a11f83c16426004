/*
 * Holds the array of controls that make up one row.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers.Nwc

class UniversalFormRowNwc {
    /**
     * Must be assigned before any read, or Kotlin throws.
     */
    lateinit var controls: Array<UniversalFormControlNwc>
}
