/*
 * Context key that also carries a value in data and a flag for tokenising it for JavaScript; it
 * always passes a null description to ContextKey.
 */
package com.beldero.android.core.model

class ContextData(name: String?, displayName: String?, category: String?, dataType: Enums.ContextDataType?, tokeniseForJavascript: Boolean)
    : ContextKey(name, displayName, category, dataType, null)
{
    @JvmField var data:Any? = null

    @JvmField var TokeniseForJavascript:Boolean = false

    init {
        this.TokeniseForJavascript = tokeniseForJavascript
    }
}
