/*
 * Holds a response's error text, result text and boxed integer status, each unset until assigned.
 */
package com.beldero.android.core.model.zincWebRequest

class ZincWebRequestResponseData {
    lateinit var error: String
    lateinit var result: String
    lateinit var status: Integer
}
