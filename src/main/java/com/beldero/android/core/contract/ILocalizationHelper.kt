/*
 * Declares string lookup by key and building of a custom resource dictionary. It also localizes
 * config display names, which returns nothing, so changes can only land on the passed Config.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.configuration.NM.Config

interface ILocalizationHelper {

    fun getStringByKey(key: String) : String

    fun localizeConfigDisplayNames(nmConfig: Config)

    fun buildCustomResourceStringDictionary()

}
