package com.beldero.android.core.model.zincSqlRequest

/**
 * Reading a field that was never assigned throws UninitializedPropertyAccessException.
 */
class ZincSqlRequestResponseData {

    lateinit var result: String

    /** Boxed integer so that it can be lateinit */
    lateinit var status: Integer

    lateinit var error: String
}
