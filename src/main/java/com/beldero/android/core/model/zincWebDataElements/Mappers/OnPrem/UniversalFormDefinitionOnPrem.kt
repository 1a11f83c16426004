/*
 * Subclass of UniversalFormDefinitionO365 that adds a second row collection.
 */
package com.beldero.android.core.model.zincWebDataElements.Mappers.OnPrem

import com.beldero.android.core.model.zincWebDataElements.Mappers.O365.UniversalFormDefinitionO365

class UniversalFormDefinitionOnPrem :UniversalFormDefinitionO365() {
    /**
     * This starts empty, so unlike the inherited lateinit rows it can be read before assignment.
     */
    var rowsOnPrem: MutableList<UniversalFormRowOnPrem> = arrayListOf()
}
