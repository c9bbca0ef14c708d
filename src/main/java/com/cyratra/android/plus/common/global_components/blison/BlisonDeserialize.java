/*
 * Turns JSON text or JSONObjects into Java objects by reflection. Text whose first non-space
 * character is "[" is read as an array and needs a parameterized list Type; anything else is read
 * as an object. For objects, an instance is made through the base class and each JSON key is
 * matched to a field and set by trying a type adapter, then a list, then a nested object; a
 * registered custom callback then runs on the filled instance. When no instance can be made, map
 * types are built entry by entry instead. Failures are logged and come back as null rather than
 * thrown.
 */
package com.cyratra.android.plus.common.global_components.blison;

import android.text.TextUtils;

import com.cyratra.androidinternal.utils.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlisonDeserialize extends BaseBlisonConverter {

    private static final String TAG = "BlisonDeserialize";
    /**
     * Custom callbacks keyed by exact Type, created on first registration; registering the same
     * Type again replaces the earlier callback.
     */
    private HashMap<Type, OnDeserializeConverterCallback> mCustomAdapters;

    public BlisonDeserialize(boolean shouldExcludeWithoutExposeFields) {
        super(shouldExcludeWithoutExposeFields);
    }

    public <T> T fromJson(String jsonConfig, Type classType) {
        if (jsonConfig == null) {
            return null;
        }

        try {
            // Only the first non-space character decides the path; for example, "  [{...}]" is
            // read as an array and "{...}" as an object.
            if (jsonConfig.trim().startsWith("[")) {
                // This is a JSON array
                return (T) convertFromJson(new JSONArray(jsonConfig), classType);
            } else {
                // This is a JSON object
                return (T) convertFromJson(new JSONObject(jsonConfig), classType);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to convert json to class type = " + classType.toString() + ", exception = " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * There is no try block here because convertFromJson catches its own exceptions and returns
     * null.
     */
    public <T> T fromJson(JSONObject jsonObjectConfig, Type classType) {
        if (jsonObjectConfig == null) {
            return null;
        }

        return (T) convertFromJson(jsonObjectConfig, classType);
    }

    public void registerTypeAdapter(Type classType, OnDeserializeConverterCallback registerTypeAdapter) {
        if (mCustomAdapters == null) {
            mCustomAdapters = new HashMap<>();
        }
        mCustomAdapters.put(classType, registerTypeAdapter);
    }

    /**
     * Fields are filled before the custom callback runs, and the callback is skipped when any
     * field fails, in which case the whole result is null.
     */
    private Object convertFromJson(JSONObject jsonObject, Type classType) {
        try {
            Object parsedObj = getClassInstanceWithAccessibilityByType(classType);
            if (parsedObj != null) {
                if (successDeserializeJSONObjectToField(jsonObject, parsedObj)) {
                    // The callback receives the same JSONObject and the filled instance, so it can
                    // set values that reflection did not.
                    handleCustomAdapterDeserialization(jsonObject, classType, parsedObj);
                } else {
                    return null;
                }
            } else {
                // No instance could be created, so the type is tried as a map; handleIfMap returns
                // null for non-map types.
                return handleIfMap(classType, jsonObject);
            }
            return parsedObj;
        } catch (Exception e) {
            Logger.e(TAG, "de-Serializing data= " + jsonObject.toString() + " failed with exception= " + e.getLocalizedMessage());
            return null;
        }
    }

    /**
     * classType must be a ParameterizedType such as List<Item>; a plain Class fails the cast, and
     * that exception is caught here and turned into null.
     */
    private Object convertFromJson(JSONArray jsonArray, Type classType) {
        try {
            return convertArrayList(jsonArray, (ParameterizedType) classType);
        } catch (Exception e) {
            Logger.e(TAG, "de-Serializing data= " + jsonArray.toString() + " failed with exception= " + e.getLocalizedMessage());
            return null;
        }
    }

    private void handleCustomAdapterDeserialization(JSONObject jsonObject, Type classType, Object parsedObj) {
        if (mCustomAdapters != null) {
            if (mCustomAdapters.containsKey(classType)) {
                OnDeserializeConverterCallback callback = mCustomAdapters.get(classType);
                if (callback != null) {
                    callback.onDeserialize(jsonObject, parsedObj);
                }
            }
        }
    }

    /**
     * Accepts any target type to which a HashMap can be assigned, such as Map<String, Long>. Its
     * canonical form must supply key and value type arguments. JSON keys are always stored as
     * strings, and the key type is only checked for null.
     */
    private Object handleIfMap(Type rawClassType, JSONObject jsonObject) throws Exception {
        Class<?> targetRawType = JsonTypes.getRawType(rawClassType);
        if (targetRawType.isAssignableFrom(HashMap.class)) {
            // Index 0 is the key type and index 1 the value type.
            Type[] hashMapTypes = ((JsonTypes.ParameterizedTypeImpl) JsonTypes.canonicalize(rawClassType)).getActualTypeArguments();
            Class<?> key, value;
            try {
                key = JsonTypes.getRawType(hashMapTypes[0]);
                value = JsonTypes.getRawType(hashMapTypes[1]);

                if (key == null || value == null) {
                    return null;
                }
            } catch (Exception e) {
                Logger.e(TAG, "Failed to get raw type for HashMap key/value, exception = " + e.getLocalizedMessage());
                return null;
            }

            Map map = createHashMapWithSpecificTypes(key, value);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String currentKeyInJson = iterator.next();

                // Try to parse using a type adapter first
                Object typeAdapterValue = parseJsonValueByTypeAdapter(value, currentKeyInJson, jsonObject);
                // A non-null adapter result wins; null means there is no adapter for the value
                // class or no usable value, and the entry falls through to conversion by kind.
                if (typeAdapterValue != null) {
                    map.put(currentKeyInJson, typeAdapterValue);
                } else {
                    // If type adapter failed, handle based on value type
                    try {
                        // A nested object is deserialized recursively into the value class, and
                        // one failed entry makes the whole map null.
                        if (jsonObject.get(currentKeyInJson) instanceof JSONObject) {
                            Object deserializedObject = fromJson(jsonObject.getJSONObject(currentKeyInJson), value);
                            if (deserializedObject != null) {
                                map.put(currentKeyInJson, deserializedObject);
                            } else {
                                return null;
                            }
                        } else {
                            // Handle primitive and primitive wrapper types
                            Object jsonValue = jsonObject.get(currentKeyInJson);
                            
                            if (jsonValue == null) {
                                return null;
                            }
                            
                            // Special handling for numeric types
                            if (value == Integer.class) {
                                // Numbers are truncated, so 2.9 becomes 2; numeric strings are
                                // parsed, so "12" becomes 12; any other kind, or an unparsable
                                // string, makes the whole map null.
                                if (jsonValue instanceof Number) {
                                    map.put(currentKeyInJson, ((Number) jsonValue).intValue());
                                } else if (jsonValue instanceof String) {
                                    try {
                                        map.put(currentKeyInJson, Integer.parseInt((String) jsonValue));
                                    } catch (NumberFormatException e) {
                                        Logger.e(TAG, String.format("Failed to parse Integer from String for key %s, value = %s", currentKeyInJson, jsonValue));
                                        return null;
                                    }
                                } else {
                                    Logger.e(TAG, "Unexpected type for Integer value at key " + currentKeyInJson + ": " + jsonValue.getClass().getName());
                                    return null;
                                }
                            } else if (value == Boolean.class) {
                                // Boolean.parseBoolean never fails: only a case-insensitive "true"
                                // gives true, and any other string, such as "yes", gives false.
                                if (jsonValue instanceof Boolean) {
                                    map.put(currentKeyInJson, jsonValue);
                                } else if (jsonValue instanceof String) {
                                    map.put(currentKeyInJson, Boolean.parseBoolean((String) jsonValue));
                                } else {
                                    Logger.e(TAG, "Unexpected type for Boolean value at key " + currentKeyInJson + ": " + jsonValue.getClass().getName());
                                    return null;
                                }
                            } else if (value == String.class) {
                                // Handle String values (most values in JSON are already strings or can be converted)
                                map.put(currentKeyInJson, jsonValue.toString());
                            } else if (value == Long.class) {
                                // Long and Float follow the Integer rules, except that an
                                // unexpected JSON kind such as a boolean returns null without
                                // logging.
                                if (jsonValue instanceof Number) {
                                    map.put(currentKeyInJson, ((Number) jsonValue).longValue());
                                } else if (jsonValue instanceof String) {
                                    try {
                                        map.put(currentKeyInJson, Long.parseLong((String) jsonValue));
                                    } catch (NumberFormatException e) {
                                        Logger.e(TAG, "Failed to parse Long from String for key " + currentKeyInJson);
                                        return null;
                                    }
                                } else {
                                    return null;
                                }
                            } else if (value == Float.class) {
                                if (jsonValue instanceof Number) {
                                    map.put(currentKeyInJson, ((Number) jsonValue).floatValue());
                                } else if (jsonValue instanceof String) {
                                    try {
                                        map.put(currentKeyInJson, Float.parseFloat((String) jsonValue));
                                    } catch (NumberFormatException e) {
                                        Logger.e(TAG, "Failed to parse Float from String for key " + currentKeyInJson);
                                        return null;
                                    }
                                } else {
                                    return null;
                                }
                            } else {
                                // For any other types, just put the value as is
                                map.put(currentKeyInJson, jsonValue);
                            }
                        }
                    } catch (JSONException e) {
                        // Any JSON read error aborts the whole map rather than skipping the entry.
                        Logger.e(TAG, "Failed to deserialize HashMap value for key " + currentKeyInJson + ", exception = " + e.getLocalizedMessage());
                        return null;
                    }
                }
            }
            // The map is returned only when every entry converted; each failure path above returns
            // null instead.
            return map;
        }
        return null;
    }

    /**
     * The element type is the first type argument. Every array element must be a JSON object,
     * because getJSONObject throws for primitives and that fails the whole list. Elements whose
     * conversion gives null are dropped, so three elements with one bad object give a list of two.
     */
    private ArrayList convertArrayList(JSONArray jsonArray, ParameterizedType listWithValueParameter) throws JSONException {
        Type valueType = listWithValueParameter.getActualTypeArguments()[0];
        ArrayList target = createListOfType(valueType.getClass());
        for (int i = 0; i < jsonArray.length(); ++i) {
            Object parsedObject = fromJson(jsonArray.getJSONObject(i), valueType);
            if (parsedObject != null) {
                target.add(parsedObject);
            }
        }
        return target;
    }

    /**
     * Keys with no matching field are ignored unless the target is a Map. The first exception
     * stops the loop and returns false, and the caller then discards the partly filled instance.
     */
    private boolean successDeserializeJSONObjectToField(JSONObject jsonObject, Object targetInstance) {
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            Field[] declaredFields = getAllClassFields(targetInstance);
            if (declaredFields != null) {
                String currentKeyInJson = iterator.next();
                try {
                    Field filed = findFieldBySerializedNameOrFieldName(declaredFields, currentKeyInJson);
                    if (filed != null) {
                        makeAttemptsToDeserializeWithDifferentObjectsTypes(jsonObject, targetInstance, currentKeyInJson, filed);
                    } else if (targetInstance instanceof Map) {
                        Object value = jsonObject.getString(currentKeyInJson);
                        ((Map) targetInstance).put(currentKeyInJson, value);
                    }
                } catch (Exception e) {
                    Logger.e(TAG, "Failed parsing " + currentKeyInJson);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Tries each path in turn. A field of type JSONObject takes the nested object as is. Otherwise
     * a type adapter for the field's class is tried. Otherwise the value is read as text: text
     * starting with "[" becomes a list of the field's generic type, and text starting with "{" is
     * deserialized recursively. A value that fits none of these leaves the field unchanged.
     */
    private void makeAttemptsToDeserializeWithDifferentObjectsTypes(JSONObject jsonObject, Object targetInstance, String currentKeyInJson, Field filed) throws JSONException {
        if (filed.getType() == JSONObject.class) {
            try {
                // A JSON null for a JSONObject field skips this branch and falls through to the
                // later paths.
                if (jsonObject.has(currentKeyInJson) && !jsonObject.isNull(currentKeyInJson)) {
                    setDataToClassObject(filed, targetInstance, jsonObject.getJSONObject(currentKeyInJson));
                    return;
                }
            } catch (JSONException e) {
                Logger.e(TAG, "Failed to set JSONObject field: " + currentKeyInJson + ", error: " + e.getMessage());
            }
        }

        if (!succeededSaveAsPrimitive(filed, currentKeyInJson, targetInstance, jsonObject)) {
            String value = jsonObject.getString(currentKeyInJson);
            Type type = filed.getGenericType();
            if (!succeededSaveAsArrayList(filed, type, value, targetInstance)) {
                if (value.trim().startsWith("{")) {
                    // The field's generic type, not its raw class, is passed on, so nested generic
                    // parameters reach the recursive call.
                    setDataToClassObject(filed, targetInstance, fromJson(jsonObject.getJSONObject(currentKeyInJson), type));
                }
            }
        }
    }

    /**
     * Runs the adapter twice: once to test for a value and once for the value actually stored. It
     * returns false when the adapter gives null or the reflective set fails, so the field falls
     * through to the text-based paths.
     */
    private boolean succeededSaveAsPrimitive(Field filed, String currentKeyInJson, Object targetInstance, JSONObject jsonObject) {
        if (parseJsonValueByTypeAdapter(filed.getType(), currentKeyInJson, jsonObject) == null) return false;
        return setDataToClassObject(filed, targetInstance, parseJsonValueByTypeAdapter(filed.getType(), currentKeyInJson, jsonObject));
    }

    /**
     * The field's generic type must be parameterized, such as List<Item>. For a raw List the cast
     * throws, the error is logged and false is returned.
     */
    private boolean succeededSaveAsArrayList(Field filed, Type type, String value, Object targetInstance) {
        if (value.trim().startsWith("[")) {
            try {
                setDataToClassObject(filed, targetInstance, convertArrayList(new JSONArray(value), (ParameterizedType) type));
                return true;
            } catch (Exception e) {
                Logger.e(TAG, "Failed to parse value to JSONArray error message " + e.getLocalizedMessage());
            }
        }
        return false;
    }

    /**
     * Turns accessibility on only for the write and then restores it. It returns false when the
     * set fails, for example when a String is assigned to an int field.
     */
    private static boolean setDataToClassObject(Field filed, Object targetInstance, Object parsedData) {
        try {
            if (filed.isAccessible()) {
                filed.set(targetInstance, parsedData);
            } else {
                filed.setAccessible(true);
                filed.set(targetInstance, parsedData);
                filed.setAccessible(false);
            }
            return true;
        } catch (Exception e) {
            Logger.e(TAG, "Failed to set data to class object");
        }
        return false;
    }

    /**
     * The first allowed field that matches wins, in the order getAllClassFields returns them.
     * Fields excluded by the transient or Expose rules are never matched, even when their names
     * agree.
     */
    private Field findFieldBySerializedNameOrFieldName(Field[] declaredFields, String currentKeyName) {
        Field result = null;
        for (Field field : declaredFields) {
            if (field == null) continue;
            if (fieldAllowedForSerializeOrDeserialize(field)) {
                if (isKeyAndFieldAreAMatch(field, currentKeyName)) {
                    result = field;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * The SerializedName value is checked before the field name, so a field userId annotated
     * "user_id" matches both "user_id" and "userId".
     */
    private boolean isKeyAndFieldAreAMatch(Field field, String currentKeyName) {
        // Compare the provided key with that of the field's annotation
        SerializedName serializedName = field.getAnnotation(SerializedName.class);

        // Serialization names take priority over field names
        if (serializedName != null && serializedName.value().equals(currentKeyName)) {
            return true;
        }

        // Fields with an empty name never match
        if (TextUtils.isEmpty(field.getName())) {
            return false;
        } else if (field.getName().equals(currentKeyName)) {
            return true;
        }
        return false;
    }

    /**
     * Looks up the adapter by exact class. It returns null when the key or object is null, when no
     * adapter exists, or when the adapter itself finds no value.
     */
    private Object parseJsonValueByTypeAdapter(Class<?> classTypeToDeserialize, String key, JSONObject jsonObject) {
        if (key != null && jsonObject != null) {
            TypeAdapters.BaseTypeAdapter baseTypeAdapter = getTypeAdapter(classTypeToDeserialize);
            if (baseTypeAdapter != null) {
                return baseTypeAdapter.extractData(key, jsonObject);
            }
        }
        return null;
    }

    /**
     * Called after reflection has filled the instance, with the JSON object that instance was
     * built from.
     */
    public interface OnDeserializeConverterCallback {
        void onDeserialize(JSONObject rootObject, Object targetInstance);
    }
}
