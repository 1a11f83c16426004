/*
 * Holds a content version number, zero until set.
 */
package com.beldero.android.core.model

class ContentVersion {
    @JvmField var Version: Int = 0
}
