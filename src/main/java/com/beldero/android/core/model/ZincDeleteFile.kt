/*
 * File id plus a value string for a file deletion.
 */
package com.beldero.android.core.model

class ZincDeleteFile {
    @JvmField var fileId: String? = null

    @JvmField var value: String? = null
}
