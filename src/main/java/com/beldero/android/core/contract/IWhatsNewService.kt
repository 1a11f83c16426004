/*
 * Declares the steps for detecting, enabling, fetching and showing what's-new content.
 */
package com.beldero.android.core.contract

interface IWhatsNewService {

    fun gotNewVersion():Boolean
    fun enableWhatsNew()
    fun retrieveWhatsNewVersion()
    fun openWhatsNewHandler()
    fun updateProfileForWhatsNewRan()
}
