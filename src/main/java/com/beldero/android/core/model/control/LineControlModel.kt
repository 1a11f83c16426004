/*
 * Declares a control model with no members beyond those of BaseControlModel.
 */
package com.beldero.android.core.model.control

class LineControlModel : BaseControlModel()
