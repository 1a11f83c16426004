/*
 * Bindable base whose triggerValueChange raises value again with its current contents.
 */
package com.beldero.android.core.model.control

open class BaseMultiValueControl : BaseBindableControlModel() {

    open fun triggerValueChange() {
        raisePropertyChangeEvents("value", null, this.value)
    }
}
