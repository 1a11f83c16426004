/*
 * Holds a runtime version and buildBranch, both null until set.
 */
package com.beldero.android.core.model

class ZincRuntimeManifest {
    @JvmField var version: String? = null
    @JvmField var buildBranch: String? = null
}
