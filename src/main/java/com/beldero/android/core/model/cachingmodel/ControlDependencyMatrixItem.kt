/*
 * Pairs a control with the rules it affects and a flag that records whether it is registered for
 * value changes.
 */
package com.beldero.android.core.model.cachingmodel

import com.beldero.android.core.model.Rule
import com.beldero.android.core.model.control.BaseControlModel

class ControlDependencyMatrixItem {

    var impactingControl: BaseControlModel? = null
    var impactedRules: List<Rule>? = null
    var isRegisteredForValueChanged: Boolean = false
}
