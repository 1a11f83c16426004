/*
 * Bundles a control model, a view model and a value to pass when navigating; these fields are
 * plain and raise no change events.
 */
package com.beldero.android.core.model

import com.beldero.android.core.model.control.BaseControlModel
import com.beldero.android.viewmodel.ViewModelBase

open class GenericNavigationParam : BindableBase()
{
    @JvmField var controlModel: BaseControlModel? = null
    @JvmField var viewModel: ViewModelBase? = null
    @JvmField var value: Any? = null
}
