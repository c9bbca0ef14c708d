/*
 * Converts an object graph to a JSON string using reflection. The public toJson(Object) starts
 * each call with an empty visited set. The private toJson sends Maps to JSONObject, sends Lists
 * element by element into a JSONArray, and reads every other object field by field. Each field is
 * tried in order: as a type-adapter value, then as a List/ArrayList field, then as a JSONObject,
 * and last as a nested object serialized recursively. The visited set holds the objects on the
 * current recursion path, so a cycle ends instead of recursing forever. Failures are logged, and
 * only the affected field or element is dropped.
 */
package com.cyratra.android.plus.common.global_components.blison;

import android.text.TextUtils;

import com.cyratra.androidinternal.utils.Logger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BlisonSerialize extends BaseBlisonConverter {

    private static final String TAG = "BlisonSerialize";

    public BlisonSerialize(boolean jsonPrettyPrint) {
        super(jsonPrettyPrint);
    }

    private String findFieldNameBySerializedNameOrField(Field field) {
        SerializedName serializedName = field.getAnnotation(SerializedName.class);

        if (serializedName != null) {
            return serializedName.value();
        }

        return field.getName();
    }

    /**
     * Lifts access checks so private fields can be read, then resets the flag after a successful
     * read.
     */
    private Object getFieldValueSource(Field field, Object src) throws IllegalAccessException {
        if (field.isAccessible()) {
            return field.get(src);
        } else {
            field.setAccessible(true);
            Object value = field.get(src);
            field.setAccessible(false);
            return value;
        }
    }

    /**
     * These are values JSONObject stores directly. The argument must be non-null because
     * getClass() is called on it, so callers check for null first.
     */
    private boolean isPrimitiveOrString(Object object) {
        return object instanceof String
                || object instanceof Number
                || object instanceof Boolean
                || object instanceof Character
                || object.getClass().isPrimitive();
    }

    /**
     * Non-scalar elements are serialized recursively and then parsed back into a JSONArray or
     * JSONObject. This makes them nest as structures rather than as quoted strings. A null or
     * empty result, such as a cycle or an object with no fields, returns null, and callers then
     * drop the element.
     */
    private Object toJsonElement(Object element, Set<Object> visited) throws JSONException {
        if (element == null) {
            return null;
        }
        if (isPrimitiveOrString(element)) {
            return element;
        }
        String serializeResult = toJson(element, visited);
        if (TextUtils.isEmpty(serializeResult)) {
            return null;
        }
        return element instanceof List ? new JSONArray(serializeResult) : new JSONObject(serializeResult);
    }

    /**
     * The order of the attempts matters. A declared type that has a type adapter is stored raw,
     * before the list or nested-object paths are considered.
     */
    private void makeAttemptsToSerializeWithDifferentObjectsTypes(JSONObject jsonObject,
                                                                  Field field,
                                                                  Object src,
                                                                  Set<Object> visited) {
        try {
            String fieldName = findFieldNameBySerializedNameOrField(field);

            if (TextUtils.isEmpty(fieldName)) {
                return;
            }

            Object fieldValue = getFieldValueSource(field, src);
            if (fieldValue == null) {
                return;
            }

            if (succeededSaveAsPrimitive(fieldName, field, fieldValue, jsonObject)) {
                return;
            }

            if (succeededSaveAsList(field, fieldValue, fieldName, jsonObject, visited)) {
                return;
            }

            if (fieldValue instanceof JSONObject) {
                serializeJSONObjectField(jsonObject, fieldName, (JSONObject) fieldValue);
                return;
            }

            // This is the fallback for any other value: recurse into its own fields.
            serializeCustomObjectField(jsonObject, fieldName, fieldValue, visited);

        } catch (Exception e) {
            // Any exception drops only this field. The remaining fields of src are still
            // serialized.
            Logger.e(TAG, "Serializing class= " + src.getClass() + " failed with exception= " + e.getLocalizedMessage());
        }
    }

    private void serializeCustomObjectField(JSONObject jsonObject,
                                            String fieldName,
                                            Object fieldValue,
                                            Set<Object> visited) {
        try {
            // An empty result means the object had no serializable fields or closed a cycle, and
            // the key is then omitted.
            String serializeResult = toJson(fieldValue, visited);
            if (!TextUtils.isEmpty(serializeResult)) {
                Object innerJson = fieldValue instanceof List
                        ? new JSONArray(serializeResult) : new JSONObject(serializeResult);
                setDataToJSONObject(jsonObject, fieldName, innerJson);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to serialize custom object field: " + fieldName + ", error: " + e.getMessage());
        }
    }

    private void serializeFieldToJSONObject(JSONObject jsonObject,
                                            Field field,
                                            Object src,
                                            Set<Object> visited) {
        try {
            // Eligibility is decided by the base converter. This catch takes Throwable, so an
            // Error also drops only this field.
            if (!fieldAllowedForSerializeOrDeserialize(field)) {
                return;
            }
            makeAttemptsToSerializeWithDifferentObjectsTypes(jsonObject, field, src, visited);
        } catch (Throwable t) {
            Logger.e(TAG, "Serializing class= " + src.getClass() + " failed with exception= " + t.getLocalizedMessage());
        }
    }

    /**
     * Null elements and elements that serialize empty are omitted, so the array can be shorter
     * than the list. For example, [1, null, "a"] becomes [1,"a"]: 1 and "a" pass as scalars, and
     * null is skipped.
     */
    private String serializeFromArrayList(Object src, Set<Object> visited) {
        try {
            List<Object> objectList = (List<Object>) src;
            Iterator<Object> iterator = objectList.iterator();

            JSONArray jsonArray = new JSONArray();

            while (iterator.hasNext()) {
                Object element = iterator.next();
                Object json = toJsonElement(element, visited);

                if (json != null) {
                    jsonArray.put(json);
                }
            }

            return jsonArray.toString();

        } catch (Exception e) {
            Logger.e(TAG, "Serializing class= " + src.getClass() + " failed with exception= " + e.getLocalizedMessage());
            return null;
        }
    }

    private String serializeFromMap(Object src) {
        String serialize = null;
        try {
            Map map = (Map) src;
            // The Map's contents go to the JSONObject(Map) constructor as they are. They do not
            // pass through this class's field logic or cycle tracking.
            serialize = new JSONObject(map).toString();
        } catch (Exception e) {
            Logger.e(TAG, "Serializing class= " + src.getClass() + " failed with exception= " + e.getLocalizedMessage());
        }
        return serialize;
    }

    private void serializeJSONObjectField(JSONObject jsonObject,
                                          String fieldName,
                                          JSONObject fieldValue) {
        try {
            // An empty JSONObject field is left out, exactly as a null field would be.
            if (fieldValue.length() > 0) {
                setDataToJSONObject(jsonObject, fieldName, fieldValue);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to serialize JSONObject field: " + fieldName);
        }
    }

    /**
     * Returns false when put throws, for example on a non-finite number. Callers other than
     * succeededSaveAsPrimitive ignore the result.
     */
    private static boolean setDataToJSONObject(JSONObject jsonObject,
                                               String fieldName,
                                               Object obj) {
        try {
            jsonObject.put(fieldName, obj);
            return true;

        } catch (Exception e) {
            Logger.e(TAG, "Failed to set data to jsonObject, data with key - " + fieldName + ", Exception= " + e.getLocalizedMessage());
            return false;
        }
    }

    private boolean succeededSaveAsPrimitive(String fieldName,
                                             Field field,
                                             Object fieldValue,
                                             JSONObject jsonObject) {
        // The check uses the field's declared type, not its runtime value, and the value is stored
        // without conversion.
        if (getTypeAdapter(field.getType()) != null) {
            return setDataToJSONObject(jsonObject, fieldName, fieldValue);
        }
        return false;
    }

    /**
     * Returns null for null input, for an object already on the recursion path, and for an object
     * that yields no keys.
     */
    private String toJson(Object src, Set<Object> visited) {
        if (src == null) {
            return null;
        }

        boolean isPrimitiveOrString = isPrimitiveOrString(src);

        // Non-primitive objects are tracked to break reference cycles
        if (!isPrimitiveOrString) {
            // For example, if A.child is B and B.parent is A, serializing A adds A, then recursing
            // into B finds A in the set. B.parent therefore serializes to null and is omitted from
            // B's JSON.
            if (visited.contains(src)) {
                return null;
            }
            visited.add(src);
        }

        try {
            JSONObject jsonObject = new JSONObject();

            // Maps are checked before Lists and before reflection, so neither is read field by
            // field.
            if (src instanceof Map) {
                return serializeFromMap(src);
            }

            if (src instanceof List) {
                return serializeFromArrayList(src, visited);
            }

            Field[] fields = getAllClassFields(src);
            if (fields != null) {
                for (Field field : fields) {
                    if (field.isSynthetic()) {
                        continue;
                    }

                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }

                    // Fields of type Class are skipped.
                    if (field.getType() == Class.class) {
                        continue;
                    }

                    serializeFieldToJSONObject(jsonObject, field, src, visited);
                }
            }

            // An object with no written keys counts as a failure and returns null, and callers use
            // that null to omit it.
            String jsonResult = jsonObject.length() == 0 ? null : jsonObject.toString();

            if (jsonResult == null) {
                Logger.e(TAG, "Failed to serialize, returning null");
            } else {
                Logger.d(TAG, "Serialize succeeded, returning response: " + jsonResult);
            }

            return jsonResult;
        } finally {
            // Removing src here keeps the set equal to the current path. Without the removal, one
            // instance held by two sibling fields would be written only once.
            if (!isPrimitiveOrString) {
                visited.remove(src);
            }
        }
    }

    /**
     * Only the exact declared types List and ArrayList match here. Other list-typed fields fall
     * through to the nested-object path.
     */
    public boolean succeededSaveAsList(Field field,
                                       Object fieldValue,
                                       String fieldName,
                                       JSONObject jsonObject,
                                       Set<Object> visited) {
        try {
            Class<?> fieldType = field.getType();
            if (fieldType.equals(List.class) || fieldType.equals(ArrayList.class)) {
                Iterator<Object> iterator = ((List<Object>) fieldValue).iterator();
                JSONArray jsonArray = new JSONArray();

                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Object jsonObject1 = toJsonElement(next, visited);

                    if (jsonObject1 != null) {
                        jsonArray.put(jsonObject1);
                    }
                }

                // An empty list still produces "[]" under its key.
                setDataToJSONObject(jsonObject, fieldName, jsonArray);
                return true;
            }
        } catch (Exception e) {
            Logger.e(TAG, "Failed to save as a list with error message " + e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * The visited set is new for each call, so cycle tracking never carries over between calls.
     */
    public String toJson(Object object) {
        return toJson(object, new HashSet<>());
    }
}
