/*
 * Declares a bindable control model that adds no members beyond those of BaseBindableControlModel.
 */
package com.beldero.android.core.model.control

class GeoLocationPickerControlModel : BaseBindableControlModel()
