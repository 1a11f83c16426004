/*
 * One selectable item with a name, an id, a filter type and filter metadata.
 */
package com.beldero.android.core.model.configuration.AppStudio.SettingsTypes

import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.configuration.NM.FormFilterMetadata

class Selection {
    @JvmField var Name: String? = null
    @JvmField var Id: String? = null
    @JvmField var FilterType: Enums.SelectionType? = null
    /**
     * Starts as a new FormFilterMetadata, so unlike the other fields it is never null on a fresh
     * instance.
     */
    @JvmField var metadata: FormFilterMetadata = FormFilterMetadata()
}
