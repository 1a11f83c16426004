/*
 * Declares no members of its own and only extends the bindable base.
 */
package com.beldero.android.core.model.control

open class BaseBindableFormattableControlModel : BaseBindableControlModel()
