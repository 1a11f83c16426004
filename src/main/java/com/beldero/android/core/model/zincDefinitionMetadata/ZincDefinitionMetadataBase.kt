/*
 * Common base with form name, description and an image URL list that starts empty.
 */
package com.beldero.android.core.model.zincDefinitionMetadata

import java.util.ArrayList

open class ZincDefinitionMetadataBase {
    var formName : String? = null
    var formDescription : String? = null
    var imageUrls: List<String> = ArrayList()
}
