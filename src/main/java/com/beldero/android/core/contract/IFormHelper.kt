/*
 * Declares form metadata helpers: overwriting name, description, category and icon on either a
 * Form or a FormsJson, and HTML-decoding a BaseForm with no return value. It also extracts a
 * nullable outcomes JSON string from form XML.
 */
package com.beldero.android.core.contract

import com.beldero.android.core.model.BaseForm
import com.beldero.android.core.model.Enums
import com.beldero.android.core.model.Form
import com.beldero.android.core.model.FormsJson

interface IFormHelper {

    fun replaceFormFilterMetadata(form: Form, name: String, description: String, category: String, icon: String)

    fun replaceFormFilterMetadata(form: FormsJson, name: String, description: String, category: String, icon: String)

    fun htmlDecodeProperties(form: BaseForm)

    fun getOutcomesJsonFromFormXml(xml: String, rawFormId: String, sourceType: Enums.AuthenticationType): String?
}
