package com.beldero.android.helper;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.beldero.android.core.contract.IJsonHelper;
import com.beldero.android.core.model.ControlJson;
import com.beldero.android.core.model.Enums.ItemState;
import com.beldero.android.core.model.Enums.LoggingTag;
import com.beldero.android.core.model.Enums.SourceStatus;
import com.beldero.android.core.model.control.ListLookupControlModel;
import com.beldero.android.core.model.control.ListLookupItemControlModel;
import com.beldero.android.core.model.zincWebRequest.ZincWebRequestPostData;
import com.beldero.android.extension.DateExtensions;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.lang3.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds four prebuilt Gson instances. There is a serializer and a deserializer with identity field
 * naming, and another pair with UPPER_CAMEL_CASE naming. They are built once here and only read
 * afterwards.
 */
@Singleton
public class JsonHelper implements IJsonHelper {
    private static final Logger log = LoggerFactory.getLogger(JsonHelper.class);
    private Gson _gsonSerializerWithLowerCaseNaming;
    private Gson _gsonSerializerWithUpperCaseNaming;
    private Gson _gsonDeserializerWithLowerCaseNaming;
    private Gson _gsonDeserializerWithUpperCaseNaming;

    @Inject
    public JsonHelper() {
        GsonBuilder serializerWithMappers = new GsonBuilder();

        serializerWithMappers.registerTypeAdapter(ItemState.class, new ItemStateSerializer());
        serializerWithMappers.registerTypeAdapter(Date.class, new DateSerializer());
        serializerWithMappers.registerTypeAdapter(ZincWebRequestPostData.class, new ZincWebRequestPostDataSerializer());
        serializerWithMappers.disableHtmlEscaping();
        serializerWithMappers.setExclusionStrategies(new JsonExclusionStrategy());
        // create() snapshots the builder, so this instance keeps identity naming even though the
        // same builder gets UPPER_CAMEL_CASE next. Moving the policy call above this line would
        // make both instances Pascal case.
        _gsonSerializerWithLowerCaseNaming = serializerWithMappers.create();

        serializerWithMappers.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
        _gsonSerializerWithUpperCaseNaming = serializerWithMappers.create();

        // Anonymous TypeToken subclasses keep the full generic type, so the list deserializers
        // below are bound to exactly List<ControlJson> and List<ListLookupItemControlModel>. A raw
        // List, or a List of another element type, does not reach them.
        final TypeToken<List<ControlJson>> cjsType = new TypeToken<List<ControlJson>>() {
        };
        final TypeToken<List<ListLookupItemControlModel>> targetControlModelType = new TypeToken<List<ListLookupItemControlModel>>() {
        };
        GsonBuilder deserializerWithMappers = new GsonBuilder();
        deserializerWithMappers.registerTypeAdapter(SourceStatus.class, new SourceStatusDeserializer());
        deserializerWithMappers.registerTypeAdapter(ItemState.class, new ItemStateDeserializer());
        deserializerWithMappers.registerTypeAdapter(Date.class, new DateDeserializer());
        deserializerWithMappers.registerTypeAdapter(ControlJson.class, new ControlJsonDeserializer());
        deserializerWithMappers.registerTypeAdapter(cjsType.getType(), new ControlJsonListDeserializer());
        deserializerWithMappers.registerTypeAdapter(ListLookupControlModel.class, new ListLookupDeserializer());
        deserializerWithMappers.registerTypeAdapter(ListLookupItemControlModel.class, new ListLookupItemDeserializer());
        deserializerWithMappers.registerTypeAdapter(targetControlModelType.getType(), new ListLookupItemListDeserializer());
        deserializerWithMappers.registerTypeAdapter(ZincWebRequestPostData.class, new ZincWebRequestPostDataDeserializer());
        deserializerWithMappers.setExclusionStrategies(new JsonExclusionStrategy());
        _gsonDeserializerWithLowerCaseNaming = deserializerWithMappers.create();

        // As with the serializers, this policy has to come after the identity-naming instance is
        // created.
        deserializerWithMappers.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE);
        _gsonDeserializerWithUpperCaseNaming = deserializerWithMappers.create();
    }

    /**
     * Deserializes Json into a typed collection.
     *
     * @param json Json to be deserialized.
     * @param type Type to be used in Gson parser.
     * @return The typed collection for the supplied {@link Type}.
     */
    @Override
    public <T> List<T> deserializeCollection(final String json, final Type type) throws JsonSyntaxException {
        // Defaults to Pascal-case keys, e.g. a JSON key "FormId" maps to field formId.
        return deserializeCollection(json, type, true);
    }

    /**
     * Deserializes Json into a typed collection.
     *
     * @param json Json to be deserialized.
     * @param type Type to be used in Gson parser.
     * @param dataIsPascalCase used to determine which Gson parser to use which translates the JSON to java naming conventions using {@link FieldNamingPolicy#UPPER_CAMEL_CASE} which are pascal case or {@link FieldNamingPolicy#IDENTITY} which means variables match 1:1.
     * @return The typed collection for the supplied {@link Type}, or an empty list if parsing fails.
     */
    @Override
    public <T> List<T> deserializeCollection(final String json, final Type type, boolean dataIsPascalCase) throws JsonSyntaxException {
        // Any failure is logged and turned into an empty list, so callers cannot tell malformed
        // JSON from an empty array. A null or empty json string is not a failure: Gson returns
        // null for it.
        try {
            if (dataIsPascalCase) {
                return _gsonDeserializerWithUpperCaseNaming.fromJson(json, type);
            } else {
                return _gsonDeserializerWithLowerCaseNaming.fromJson(json, type);
            }
        } catch (Exception ex) {
            log.error(NTXLog.format(LoggingTag.App, "deserializeCollection"), ex);
            List<T> defaultReturnValue = new ArrayList<T>();
            return defaultReturnValue;
        }
    }

    /**
     * Deserializes JSON into a instance of the specified class.
     *
     * @param json Json to be deserialized.
     * @param type {@link Type} to be used for returning typed instance.
     * @return The deserialized instance.
     */
    @Override
    public <T> T deserializeObject(final String json, final Type type) throws JsonSyntaxException {
        // Unlike deserializeCollection, parse errors propagate to the caller here.
        return _gsonDeserializerWithUpperCaseNaming.fromJson(json, type);
    }

    /**
     * Identity naming, so JSON keys must match the Java field names exactly, case included.
     */
    @Override
    public <T> T deserializeObjectNoCase(final String json, final Type type) throws JsonSyntaxException {
        return _gsonDeserializerWithLowerCaseNaming.fromJson(json, type);
    }

    /**
     * Serializes a collection into JSON.
     *
     * @param collection    Instance to be serialized.
     * @return The serialized JSON string.
     */
    @Override
    public <T> String serializeCollection(final List<? extends T> collection) {
        // Every serialize method except serializeObjectNoCase writes Pascal-case keys.
        // ZincWebRequestPostData keeps lower-case keys because its serializer names them itself.
        return _gsonSerializerWithUpperCaseNaming.toJson(collection);
    }

    /**
     * Serializes a collection into JSON using the supplied type.
     *
     * @param collection    Instance to be serialized.
     * @param collectionType Type to be used for serializing.
     * @return The serialized JSON string.
     */
    @Override
    public <T> String serializeCollection(final List<? extends T> collection, final Type collectionType) {
        return _gsonSerializerWithUpperCaseNaming.toJson(collection, collectionType);
    }

    /**
     * Serializes an object into JSON using the supplied type.
     *
     * @param obj        Instance to be serialized.
     * @param objectType Type to be used for serializing.
     * @return The serialized JSON string.
     */
    @Override
    public <T> String serializeObject(final T obj, final Type objectType) {
        return _gsonSerializerWithUpperCaseNaming.toJson(obj, objectType);
    }

    /**
     * Serializes an object into JSON using the supplied type.
     *
     * @param obj        Instance to be serialized.
     * @param objectType Type to be used for serializing.
     * @return The serialized JSON string.
     */
    @Override
    public <T> String serializeObjectNoCase(final T obj, final Type objectType) {
        return _gsonSerializerWithLowerCaseNaming.toJson(obj, objectType);
    }

    /**
     * Escapes a JSON string: i.e. replace special characters with corresponding JSON escape code: e.g. a double quote becomes \".
     *
     * @param str String to escape.
     * @return The escaped JSON string.
     */
    @Override
    public String escapeJsonString(String str) {
        // ECMAScript escaping rules apply. A null input returns null.
        return StringEscapeUtils.escapeEcmaScript(str);
    }

    /**
     * Returns the input re-printed with indentation, with every direct formData key beginning
     * "__dsv" removed. Returns null when the input parses to nothing, e.g. null or an empty
     * string. When formData is missing or not an object, the content comes back unfiltered and
     * only reformatted.
     */
    @Override
    public String filterDSVFromJsonString(String jsonString) {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        // Convert the input string to a JsonObject
        JsonObject root = gson.fromJson(jsonString, JsonObject.class);

        // Ensure the root is a JSON object
        if (root != null && root.isJsonObject()) {
            JsonObject rootObject = root.deepCopy();
            // Check if 'formData' key exists and is a JsonObject
            if (rootObject.has("formData") && rootObject.get("formData").isJsonObject()) {
                JsonObject formData = rootObject.getAsJsonObject("formData");
                // The prefix test is case-sensitive and only looks at formData's direct keys.
                // "__dsvName" is removed, while "__DSVName" and keys inside nested objects are
                // kept.
                removeKeysWithPrefix("__dsv", formData);
                rootObject.add("formData", formData);
            } else {
                // Handle the case where 'formData' is not a dictionary
                System.out.println("'formData' is not a dictionary.");
            }

            return gson.toJson(rootObject);
        } else {
            // Handle the case where the input JSON is not a dictionary
            System.out.println("Input JSON is not a dictionary.");
            return null;
        }
    }

    /**
     * Helper method to check whether the specified JsonElement is a serialized {@link ControlJson} object.
     *
     * @param jElement The deserialized JSON element.
     * @return <tt>true</tt> if the JSON element is a serialized {@link ControlJson} object.
     */
    private boolean IsControlJsonObject(JsonElement jElement) {
        // Both keys must be present with exactly this casing. An explicit "Value": null still
        // counts, because has() is true for JSON null.
        return jElement.isJsonObject() && (jElement.getAsJsonObject().has("Id") && jElement.getAsJsonObject().has("Value"));
    }

    private void removeKeysWithPrefix(String prefix, JsonObject dictionary) {
        // Removing through the iterator is what allows entries to be dropped mid-iteration.
        // Removing from the object inside a for-each over entrySet() fails with
        // ConcurrentModificationException.
        Iterator<Map.Entry<String, JsonElement>> iterator = dictionary.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry = iterator.next();
            if (entry.getKey().startsWith(prefix)) {
                iterator.remove();
            }
        }
    }

    /**
     * Deserializer used for mapping the custom serialised Json string to a valid {@link ControlJson} object.
     */
    private class ControlJsonDeserializer implements JsonDeserializer<ControlJson> {
        /**
         * "Id" and "Type" must both be present, or get() returns null and the call on it throws.
         * "Type" may hold JSON null, which leaves type unset. MetaData and Value are optional.
         */
        @Override
        public ControlJson deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            ControlJson controlJson = new ControlJson();
            JsonObject jsonObject = json.getAsJsonObject();
            controlJson.id = jsonObject.get("Id").getAsString();
            if(!jsonObject.get("Type").isJsonNull()) {
                controlJson.type = jsonObject.get("Type").getAsString();
            }
            // An explicit "MetaData": null passes this check and yields a null map.
            if (jsonObject.has("MetaData") && jsonObject.get("MetaData") != null) {
                controlJson.metaData = context.deserialize(jsonObject.get("MetaData"), HashMap.class);
            }

            JsonElement jsElement = jsonObject.get("Value");

            if (jsElement != null) {
                if (jsElement.isJsonArray()) {
                    // Only the first element decides how the whole array is read. If it is
                    // ControlJson-shaped or itself an array, the array goes through the
                    // List<ControlJson> deserializer. Otherwise it becomes a plain ArrayList in
                    // which JSON numbers become Double, e.g. [1,"a"] gives [1.0, "a"].
                    if (jsElement.getAsJsonArray().size() > 0) {
                        JsonElement innerJe = jsElement.getAsJsonArray().get(0);
                        TypeToken<List<ControlJson>> cjsType = new TypeToken<List<ControlJson>>() {

                        };

                        //If we have children (ie. a nested JSON array) or the Value is an array of control JSON objects...
                        if (IsControlJsonObject(innerJe) || innerJe.isJsonArray()) {
                            controlJson.value = context.deserialize(jsElement, cjsType.getType());
                        } else {
                            controlJson.value = context.deserialize(jsElement, ArrayList.class);
                        }
                    } else {
                        controlJson.value = context.deserialize(jsElement, ArrayList.class);
                    }
                } else {
                    // Primitives are stored in string form, e.g. 5 becomes "5" and true becomes
                    // "true". An object or a JSON null Value throws here.
                    controlJson.value = jsonObject.get("Value").getAsString();
                }
            }

            return controlJson;
        }
    }

    /**
     * Deserializer used for mapping the custom serialised Json string to a {@link List} of {@link ControlJson} objects.
     */
    private class ControlJsonListDeserializer implements JsonDeserializer<List<Object>> {
        /**
         * Nested arrays recurse through this deserializer, giving lists of lists, so elements are
         * typed Object to hold either ControlJson or List. A lone object becomes a one-element
         * list. Any other element, such as a string, yields null rather than a list.
         */
        @Override
        public List<Object> deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext context) throws JsonParseException {
            TypeToken<List<ControlJson>> mappedType = new TypeToken<List<ControlJson>>() {
            };
            List<Object> controlJsonList = new ArrayList<Object>();

            if (jsonElement.isJsonArray()) {
                for (final JsonElement je : jsonElement.getAsJsonArray()) {
                    if (je.isJsonArray()) {
                        controlJsonList.add(context.deserialize(je, mappedType.getType()));
                    } else {
                        controlJsonList.add(context.deserialize(je, ControlJson.class));
                    }
                }
            } else if (jsonElement.isJsonObject()) {
                controlJsonList.add(context.deserialize(jsonElement, ControlJson.class));
            } else {
                return null;
            }
            return controlJsonList;
        }
    }

    /**
     * Annotation marking a field to be skipped by {@link Gson} serialization and deserialization.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface JsonExclude {
    }

    /**
     * Implementation of the {@link ExclusionStrategy} interface that skips fields annotated with {@link JsonExclude}.
     */
    private class JsonExclusionStrategy implements ExclusionStrategy {
        @Override
        public boolean shouldSkipClass(final Class<?> clazz) {
            return false;
        }

        @Override
        public boolean shouldSkipField(final FieldAttributes f) {
            // Relies on JsonExclude having RUNTIME retention; with shorter retention getAnnotation
            // finds nothing and the field is included. Both serializers and deserializers use this
            // strategy.
            return f.getAnnotation(JsonExclude.class) != null;
        }
    }

    /**
     * Serialiser used for mapping an {@link ItemState} to its numeric value as a JSON string.
     */
    private class ItemStateSerializer implements JsonSerializer<ItemState> {
        @Override
        public JsonElement serialize(final ItemState src, final Type typeOfSrc, final JsonSerializationContext context) {
            // The number is written as a JSON string, e.g. 3 becomes "3". ItemStateDeserializer's
            // getAsInt accepts both "3" and 3, so the value round-trips.
            return new JsonPrimitive(Integer.toString(src.getValue()));
        }
    }

    /**
     * Deserializer used for mapping the custom serialised Json string to an {@link ItemState} object.
     */
    private class ItemStateDeserializer implements JsonDeserializer<ItemState> {
        @Override
        public ItemState deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            int val = json.getAsInt();
            return ItemState.fromKey(val);
        }
    }

    /**
     * Serialiser used for mapping a {@link Date} object to an English-locale date string.
     */
    private class DateSerializer implements JsonSerializer<Date> {
        @Override
        public JsonElement serialize(final Date src, final Type typeOfSrc, final JsonSerializationContext context) {
            // Pinned to Locale.ENGLISH rather than the device default locale.
            return new JsonPrimitive(DateExtensions.toString(src, Locale.ENGLISH));
        }
    }

    /**
     * Deserializer used for mapping the custom serialised Json string to a valid {@link Date} object.
     */
    private class DateDeserializer implements JsonDeserializer<Date> {
        @Override
        public Date deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            return DateExtensions.tryParseUtcDate(json.getAsString());
        }
    }


    /**
     * Deserializer used for mapping the custom serialised Json string to an {@link SourceStatus} object.
     */
    private class SourceStatusDeserializer implements JsonDeserializer<SourceStatus> {
        /**
         * SourceStatus has only a deserializer, so when written it takes Gson's default enum form,
         * the constant name, not this numeric key.
         */
        @Override
        public SourceStatus deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            int val = json.getAsInt();
            return SourceStatus.fromKey(val);
        }
    }

    /**
     * Deserializer for {@link ZincWebRequestPostData} object.
     */
    private class ZincWebRequestPostDataDeserializer implements JsonDeserializer<ZincWebRequestPostData> {
        @Override
        public ZincWebRequestPostData deserialize(final JsonElement jElement, final Type type, final JsonDeserializationContext context) throws JsonParseException {
            ZincWebRequestPostData obj = new ZincWebRequestPostData();
            // Keys are read in lower camel case whatever naming policy the calling Gson uses.
            // Missing or null keys leave the field unset.
            final JsonObject jsonObject = jElement.getAsJsonObject();

            if (jsonObject.has("url") && !jsonObject.get("url").isJsonNull()) {
                obj.url = jsonObject.get("url").getAsString();
            }
            if (jsonObject.has("formId") && !jsonObject.get("formId").isJsonNull()) {
                obj.formId = jsonObject.get("formId").getAsString();
            }
            if (jsonObject.has("authType") && !jsonObject.get("authType").isJsonNull()) {
                obj.authType = jsonObject.get("authType").getAsString();
            }
            if (jsonObject.has("secureStoreTargetApp") && !jsonObject.get("secureStoreTargetApp").isJsonNull()) {
                obj.secureStoreTargetApp = jsonObject.get("secureStoreTargetApp").getAsString();
            }

            if (jsonObject.has("headers") && !jsonObject.get("headers").isJsonNull()) {
                if (jsonObject.get("headers").isJsonObject()) {
                    obj.headers = context.deserialize(jsonObject.get("headers").getAsJsonObject(), HashMap.class);
                } else if (jsonObject.get("headers").isJsonArray()) {
                    // The array form is a list of {"Key": ..., "Value": ...} objects, the shape
                    // the serializer writes when authType is set. Pairs missing either part are
                    // dropped, and a non-string Key or Value fails the cast.
                    ArrayList<Map> arr = context.deserialize(jsonObject.get("headers").getAsJsonArray(), ArrayList.class);
                    HashMap<String, String> targetMap = new HashMap<>();
                    for (Map map: arr) {
                        String key = (String)map.get("Key");
                        String value = (String)map.get("Value");
                        if (key != null && value != null) {
                            targetMap.put(key, value);
                        }
                    }
                    obj.headers = targetMap;
                }
            }

            return obj;
        }
    }

    /**
     * Serializer for a {@link ZincWebRequestPostData} object.
     */
    private class ZincWebRequestPostDataSerializer implements JsonSerializer<ZincWebRequestPostData> {

        @Override
        public JsonElement serialize(ZincWebRequestPostData src, Type typeOfSrc, JsonSerializationContext context) {
            // Null fields are omitted rather than written as null. Keys are fixed lower camel case
            // regardless of naming policy.
            JsonObject jsonObject = new JsonObject();

            if (src.url != null) {
                jsonObject.addProperty("url", src.url);
            }

            if (src.formId != null) {
                jsonObject.addProperty("formId", src.formId);
            }

            if (src.authType != null) {
                jsonObject.addProperty("authType", src.authType);
            }

            if (src.secureStoreTargetApp != null) {
                jsonObject.addProperty("secureStoreTargetApp", src.secureStoreTargetApp);
            }

            if (src.headers != null) {
                // The header form depends on authType. With it set, {"A":"1"} is written as
                // [{"Key":"A","Value":"1"}]; without it, as the object itself. The deserializer
                // accepts both forms.
                if (src.authType != null) {
                    JsonArray headersArray = new JsonArray();
                    for (Map.Entry<String, String> entry : src.headers.entrySet()) {
                        JsonObject header = new JsonObject();
                        header.addProperty("Key", entry.getKey());
                        header.addProperty("Value", entry.getValue());
                        headersArray.add(header);
                    }

                    jsonObject.add("headers", headersArray);
                } else {
                    jsonObject.add("headers", context.serialize(src.headers));
                }
            }

            return jsonObject;
        }
    }

    private class ListLookupDeserializer implements JsonDeserializer<ListLookupControlModel> {

        @Override
        public ListLookupControlModel deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            ListLookupControlModel controlModel = new ListLookupControlModel();
            final JsonObject jsonObject = json.getAsJsonObject();

            // An explicit "Results": null passes this check and leaves results null.
            if (jsonObject.has("Results") && jsonObject.get("Results") != null) {
                final TypeToken<List<ListLookupItemControlModel>> targetControlModelType = new TypeToken<List<ListLookupItemControlModel>>() {
                };
                controlModel.results = context.deserialize(jsonObject.get("Results"), targetControlModelType.getType());
            }

            if (jsonObject.has("ChangeToken") && !jsonObject.get("ChangeToken").isJsonNull()){
                controlModel.changeToken = jsonObject.get("ChangeToken").getAsString();
            }

            return controlModel;
        }
    }

    private class ListLookupItemDeserializer implements JsonDeserializer<ListLookupItemControlModel> {

        @Override
        public ListLookupItemControlModel deserialize(JsonElement jsElement, Type type, JsonDeserializationContext context) throws JsonParseException {
            ListLookupItemControlModel controlModel = new ListLookupItemControlModel();
            final JsonObject jsonObject = jsElement.getAsJsonObject();

            if (jsonObject.has("Id") && !jsonObject.get("Id").isJsonNull()) {
                controlModel.setId(jsonObject.get("Id").getAsString());
            }
            if (jsonObject.has("Label") && !jsonObject.get("Label").isJsonNull()) {
                controlModel.setLabel(jsonObject.get("Label").getAsString());
            }
            if (jsonObject.has("FilterValue") && !jsonObject.get("FilterValue").isJsonNull()) {
                TypeToken<List<String>> cjsType = new TypeToken<List<String>>() {
                };
                controlModel.filtervalue = context.deserialize(jsonObject.get("FilterValue"), cjsType.getType());
            }

            return controlModel;
        }
    }

    private class ListLookupItemListDeserializer implements JsonDeserializer<List<Object>> {

        /**
         * Same shape rules as ControlJsonListDeserializer: nested arrays become nested lists, a
         * lone object becomes a one-element list, and anything else yields null.
         */
        @Override
        public List<Object> deserialize(final JsonElement jsonElement, final Type type, final JsonDeserializationContext context) throws JsonParseException {
            TypeToken<List<ListLookupItemControlModel>> mappedType = new TypeToken<List<ListLookupItemControlModel>>() {
            };
            List<Object> controlJsonList = new ArrayList<Object>();

            if (jsonElement.isJsonArray()) {
                for (final JsonElement je : jsonElement.getAsJsonArray()) {
                    if (je.isJsonArray()) {
                        controlJsonList.add(context.deserialize(je, mappedType.getType()));
                    } else {
                        controlJsonList.add(context.deserialize(je, ListLookupItemControlModel.class));
                    }
                }
            } else if (jsonElement.isJsonObject()) {
                controlJsonList.add(context.deserialize(jsonElement, ListLookupItemControlModel.class));
            } else {
                return null;
            }
            return controlJsonList;
        }
    }
}
