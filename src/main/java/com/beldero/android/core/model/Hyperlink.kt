/*
 * Link with a display name and a URL, both empty strings rather than null by default.
 */
package com.beldero.android.core.model

class  Hyperlink : BindableBase() {
    @JvmField var Name:String? = ""
    @JvmField var Url:String? = ""
}
