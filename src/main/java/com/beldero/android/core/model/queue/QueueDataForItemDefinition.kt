/*
 * Bundles a mobile form schema, an item id response and a favourite flag, all taken straight from
 * the constructor arguments into public fields.
 */
package com.beldero.android.core.model.queue

import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.ItemIdResponse

class QueueDataForItemDefinition(schemaVal: Enums.FormSchema?, favourite: Boolean, itemValue: ItemIdResponse?) {
    @JvmField
    var schemaMobile: Enums.FormSchema? = schemaVal
    @JvmField
    var item: ItemIdResponse? = itemValue
    @JvmField
    var favourite: Boolean = favourite
}
