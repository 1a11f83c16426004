package com.beldero.android.core.model

/**
 * One attachment of a control as it is written into the submitted form data.
 */
class AttachmentJson {
    var name: String? = null
}
