/*
 * Plain holder for build_branch and zinc_package_id, both null until set.
 */
package com.beldero.android.core.model.Diagnostic

class NMParameters {
    var build_branch: String? = null
    var zinc_package_id: String? = null
}
