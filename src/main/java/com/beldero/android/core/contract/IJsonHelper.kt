/*
 * Declares JSON serialization and deserialization for single objects and collections, with
 * case-insensitive variants.
 */
package com.beldero.android.core.contract

import com.google.gson.JsonSyntaxException
import java.lang.reflect.Type

interface IJsonHelper {
    @Throws(JsonSyntaxException::class)
    fun <T> deserializeObject(responseString: String, type: Type?): T
    @Throws(JsonSyntaxException::class)
    fun <T> deserializeObjectNoCase(responseString: String, type: Type?): T
    @Throws(JsonSyntaxException::class)
    fun <T> deserializeCollection(jsonString: String, listType: Type): List<T>?
    @Throws(JsonSyntaxException::class)
    fun <T> deserializeCollection(jsonString: String, listType: Type, isUpperCase: Boolean): List<T>?
    fun <T> serializeObject(`object`: T, type: Type?): String
    fun <T> serializeObjectNoCase(`object`: T, type: Type?): String
    fun escapeJsonString(json: String): String
    fun filterDSVFromJsonString(jsonString: String): String
    fun <T> serializeCollection(collection: List<T>): String
    /**
     * Taking an explicit Type lets the element type survive generic erasure at runtime.
     */
    fun <T> serializeCollection(collection: List<T>, type: Type): String
}
