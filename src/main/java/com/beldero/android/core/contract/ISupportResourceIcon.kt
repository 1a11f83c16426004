/*
 * Exposes read-only icon and schema values plus a writable, nullable icon URI.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.Enums

interface ISupportResourceIcon {
    val icons:String?
    val schemas: Enums.FormSchema?
    var iconUri:String?
}
