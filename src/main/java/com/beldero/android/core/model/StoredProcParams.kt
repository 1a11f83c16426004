package com.beldero.android.core.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

/**
 * One parameter of a stored procedure in a SQL request. The form runtime writes it and the server
 * reads it; the app only hands it on, so it keeps the JSON it was read from and writes it back
 * unchanged.
 */
@JsonAdapter(StoredProcParams.JsonConverter::class)
class StoredProcParams(@JvmField val json: JsonElement) {

    class JsonConverter : JsonSerializer<StoredProcParams>, JsonDeserializer<StoredProcParams> {
        override fun serialize(src: StoredProcParams, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = src.json

        override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): StoredProcParams = StoredProcParams(json)
    }
}
