/*
 * Empty open base class that the Nwc, O365, OnPrem and SPFx holders extend.
 */
package com.beldero.android.core.model.zincWebDataElements

open class ZincWebDataElementsBase {

}
