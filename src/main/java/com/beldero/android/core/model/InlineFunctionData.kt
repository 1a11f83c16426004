/*
 * Names a type and a method plus a list of arguments, all null until set.
 */
package com.beldero.android.core.model

class InlineFunctionData {
    @JvmField var typeName: String? = null
    @JvmField var methodName: String? = null
    @JvmField var params: ArrayList<Any?>?  = null
}
