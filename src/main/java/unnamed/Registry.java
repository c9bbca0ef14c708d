/*
 * Reflection-based JSON deserializer. parseObject creates an instance of the requested type and
 * fills its fields from the JSON keys. For types registered in modelConfigs, it then copies
 * recommendation settings, tracking pixels and the leftover JSON values onto a TBLItemModel. Types
 * that cannot be instantiated fall back to parseMap. Fields are matched by their SerializedKey
 * annotation or by name, and values come from type adapters or recursive list and object parsing.
 * Failures are logged, and parseObject turns them into null instead of throwing.
 */
package unnamed;

import android.text.TextUtils;

import com.cyratra.android.tblnative.TBLItemModel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Registry extends InstanceFactory {
    /**
     * Maps a Type to an ItemModelAdapter. When the map is null or has no entry for a type, no item
     * configuration is applied to that type.
     */
    public HashMap modelConfigs;

    /**
     * An inaccessible field is opened only for the write and then closed again. Any failure is
     * logged and reported as false instead of being thrown.
     */
    public static boolean setFieldValue(final Field field, final Object target, final Object value) {
        try {
            if (field.isAccessible()) {
                field.set(target, value);
            }
            else {
                field.setAccessible(true);
                field.set(target, value);
                field.setAccessible(false);
            }
            return true;
        }
        catch (Exception e) {
            Logger3.warn("p21", "Failed to set data to class object");
            return false;
        }
    }

    /**
     * The element type is the first type argument, so List<Foo> parses each entry as Foo. Every
     * array entry must be a JSON object or getJSONObject throws. Entries that parse to null are
     * dropped, so the list can be shorter than the array.
     */
    public final ArrayList parseList(final JSONArray jsonArray, final ParameterizedType parameterizedType) throws JSONException {
        final Type generic = parameterizedType.getActualTypeArguments()[0];
        generic.getClass();
        final ArrayList<Object> list = new ArrayList<Object>();
        for (int i = 0; i < jsonArray.length(); ++i) {
            final Object value = this.parseValue(jsonArray.getJSONObject(i), generic);
            if (value != null) {
                list.add(value);
            }
        }
        return list;
    }

    public final Object parseObject(final JSONObject jsonObject, final Type type) {
        try {
            final Object instance = this.createInstance(type);
            // A type with no creatable instance is tried as a map. parseMap yields null for
            // anything a HashMap cannot be assigned to.
            if (instance == null) {
                return this.parseMap(type, jsonObject);
            }
            // Item configuration runs only after every key has been applied without error. A
            // failed population returns null instead of a half-filled object.
            if (this.populateFields(jsonObject, instance)) {
                this.applyItemConfig(jsonObject, type, instance);
                return instance;
            }
            return null;
        }
        catch (Exception e) {
            Logger3.warn("p21", "de-Serializing data= " + jsonObject.toString() + " failed with exception= " + e.getLocalizedMessage());
            return null;
        }
    }

    public final Object parseValue(final JSONObject obj, final Type type) {
        if (obj == null) {
            return null;
        }
        return this.parseObject(obj, type);
    }

    /**
     * Acts only when the type has a non-null adapter. The target is then cast to TBLItemModel, so
     * every registered type must be that model or the cast throws.
     */
    public final void applyItemConfig(final JSONObject jsonObject, final Type type, final Object target) {
        final HashMap modelConfigs = this.modelConfigs;
        if (modelConfigs != null && modelConfigs.containsKey(type)) {
            final ItemModelAdapter itemModelAdapter = (ItemModelAdapter)this.modelConfigs.get(type);
            if (itemModelAdapter != null) {
                final TBLItemModel tblItemModel = (TBLItemModel)target;
                final RecommendationsParser config = itemModelAdapter.config;
                final String publisherName = config.publisherName;
                final boolean useHttp = config.useHttp;
                final ApiConfig globalEPs = config.globalEPs;
                tblItemModel.setPublisherName(publisherName);
                tblItemModel.setApiKey(config.apiKey);
                tblItemModel.setOverrideImageLoad(useHttp);
                tblItemModel.setOverrideBaseUrl(config.overrideBaseUrl);
                tblItemModel.setUseHttp(globalEPs.debugEnabled);
                tblItemModel.setClickIgnoreTimeMs(config.pageType);
                tblItemModel.setShouldAllowNonOrganicClickOverride(globalEPs.logsEnabled);
                tblItemModel.setForceClickOnPackage(globalEPs.optionalString);
                try {
                    // Pixels are grouped by key. For example, entries (a, u1), (a, u2), (b, u3)
                    // produce a→[u1, u2] and b→[u3]. A failure inside this loop is logged, leaves
                    // the tracking map unset, and lets the rest of the method continue.
                    if (!jsonObject.isNull("pixels")) {
                        final JSONArray jsonArray = jsonObject.getJSONArray("pixels");
                        try {
                            final HashMap hashMap = new HashMap();
                            for (int i = 0; i < jsonArray.length(); ++i) {
                                final JSONObject pixelObject = jsonArray.getJSONObject(i);
                                final KeyValuePair keyValuePair = (KeyValuePair)config.flagCache.deserialize(pixelObject.toString(), KeyValuePair.class);
                                final String key = keyValuePair.key;
                                final String value = keyValuePair.value;
                                if (hashMap.containsKey(key)) {
                                    final List urls = (List)hashMap.get(key);
                                    urls.add(value);
                                    hashMap.put(key, urls);
                                }
                                else {
                                    final AbstractCollection pixelUrls = new PixelUrlList();
                                    pixelUrls.add(value);
                                    hashMap.put(key, pixelUrls);
                                }
                            }
                            tblItemModel.setTrackingPixelMap(hashMap);
                        }
                        catch (Exception e) {
                            Logger3.warn("i76", "TBRecommendationItem deserialize error: " + e.getLocalizedMessage());
                        }
                    }
                    RecommendationsParser.addAudienceExchangeFlag(jsonObject);
                    // Keys are removed from the caller's JSON object itself, so they are left out
                    // of the extra data map built below.
                    if (!globalEPs.cacheEnabled) {
                        final HashSet<String> set = new HashSet<String>();
                        set.add("origin");
                        set.add("url");
                        set.add("id");
                        set.add("pixels");
                        final Iterator<String> iterator = set.iterator();
                        while (iterator.hasNext()) {
                            jsonObject.remove(iterator.next());
                        }
                    }
                    // When both tracking and caching are off, description, name and branding are
                    // also removed, and thumbnail is removed too unless useHttp is set.
                    if (!globalEPs.trackingEnabled && !globalEPs.cacheEnabled) {
                        final HashSet<String> set2 = new HashSet<String>();
                        if (!useHttp) {
                            set2.add("thumbnail");
                        }
                        set2.add("description");
                        set2.add("name");
                        set2.add("branding");
                        final Iterator<String> iterator2 = set2.iterator();
                        while (iterator2.hasNext()) {
                            jsonObject.remove(iterator2.next());
                        }
                    }
                    // Every key still present is copied as a string into the extra data map, with
                    // getString coercing non-string values.
                    final HashMap extraDataMap = new HashMap();
                    final Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        final String s = keys.next();
                        final String string2 = jsonObject.getString(s);
                        if (string2 == null) {
                            Logger3.debug("i76", "Deserialize: Value is null.");
                        }
                        else {
                            extraDataMap.put(s, string2);
                        }
                    }
                    tblItemModel.setExtraDataMap(extraDataMap);
                }
                catch (Exception e) {
                    Logger3.debug("i76", "Failed to get value of specific key error message " + e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Only applies to types to which a HashMap can be assigned, and both type arguments must be
     * instantiable. The value instance exists only to supply the value class used for adapter
     * lookup and nested parsing. Keys are stored as the JSON key strings whatever the key type
     * argument is.
     */
    public final HashMap parseMap(final Type type, final JSONObject jsonObject) throws Exception {
        if (CommonHelpers.getRawClass(type).isAssignableFrom(HashMap.class)) {
            final Type[] actualTypeArguments = ((ResolvedParameterizedType)CommonHelpers.canonicalizeType(type)).getActualTypeArguments();
            final Object keyInstance = this.createInstance(actualTypeArguments[0]);
            final Object valueInstance = this.createInstance(actualTypeArguments[1]);
            if (keyInstance != null && valueInstance != null) {
                final Class<?> class1 = valueInstance.getClass();
                final HashMap hashMap = new HashMap();
                final Iterator<String> keys = jsonObject.keys();
                while (keys.hasNext()) {
                    final String s = keys.next();
                    Object value;
                    if (s != null) {
                        final JsonValueParser adapter = this.getAdapter((Class)class1);
                        if (adapter != null) {
                            value = adapter.readValue(s, jsonObject);
                        }
                        else {
                            value = null;
                        }
                    }
                    else {
                        value = null;
                    }
                    // With no adapter value, the entry must be a nested JSON object of the value
                    // class. One failed entry makes the whole map null.
                    if (value != null) {
                        hashMap.put(s, value);
                    }
                    else {
                        final Object parseValue = this.parseValue(jsonObject.getJSONObject(s), (Type)class1);
                        if (parseValue == null) {
                            return null;
                        }
                        hashMap.put(s, parseValue);
                    }
                }
                return hashMap;
            }
        }
        return null;
    }

    /**
     * The field's declared type picks the adapter that reads key s. When it yields nothing or the
     * write fails, the raw text decides the fallback: "[" parses a list using the field's generic
     * type, and "{" parses a nested object. Any other text leaves the field untouched.
     */
    public final void setFieldFromJson(final JSONObject jsonObject, final Object target, final String s, final Field field) throws JSONException {
        final Class type = field.getType();
        JsonValueParser adapter;
        Object parseValue;
        if (s != null) {
            adapter = this.getAdapter((Class)type);
        }
        else {
            adapter = null;
        }
        if (adapter != null) {
            parseValue = adapter.readValue(s, jsonObject);
        }
        else {
            parseValue = null;
        }
        boolean fieldValue;
        if (parseValue == null) {
            fieldValue = false;
        }
        else {
            final Type type2 = field.getType();
            JsonValueParser adapter2;
            if (s != null) {
                adapter2 = this.getAdapter((Class)type2);
            }
            else {
                adapter2 = null;
            }
            Object parseValue2;
            if (adapter2 != null) {
                parseValue2 = adapter2.readValue(s, jsonObject);
            }
            else {
                parseValue2 = null;
            }
            fieldValue = setFieldValue(field, target, parseValue2);
        }
        if (!fieldValue) {
            // getString throws JSONException if the key has no value. That exception propagates to
            // populateFields, which then fails the whole object.
            final String string = jsonObject.getString(s);
            final Type genericType = field.getGenericType();
            if (string.trim().startsWith("[")) {
                try {
                    // A field whose generic type is not parameterized fails the cast here. The
                    // error is logged and the field stays unset, since the text does not start
                    // with "{".
                    setFieldValue(field, target, this.parseList(new JSONArray(string), (ParameterizedType)genericType));
                    return;
                }
                catch (Exception e) {
                    Logger3.warn("p21", "Failed to parse value to JSONArray error message " + e.getLocalizedMessage());
                }
            }
            if (string.trim().startsWith("{")) {
                setFieldValue(field, target, this.parseValue(jsonObject.getJSONObject(s), genericType));
            }
        }
    }

    /**
     * For each JSON key, takes the first declared field that matches and sets it. For Map targets
     * with no matching field, the raw string is stored under the key instead. Other unmatched keys
     * are ignored. Any exception stops the loop and returns false.
     */
    public final boolean populateFields(final JSONObject jsonObject, final Object target) {
        final Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            final Field[] declaredFields2 = this.getDeclaredFields2(target);
            if (declaredFields2 == null) {
                continue;
            }
            final String s = keys.next();
            try {
                Field matchedField = null;
                for (final Field field : declaredFields2) {
                    // transient fields and, in strict mode, fields without the marker annotation are skipped
                    if (field == null || Modifier.isTransient(field.getModifiers())
                            || (this.strict && field.getAnnotation(Exposed.class) == null)) {
                        continue;
                    }
                    final SerializedKey annotation = field.getAnnotation(SerializedKey.class);
                    final boolean matches;
                    // A field matches if its annotation value equals the key, or otherwise if its
                    // own name does. So a field named "x" annotated "y" matches both "x" and "y".
                    if (annotation != null && annotation.value().equals(s)) {
                        matches = true;
                    }
                    else {
                        matches = !TextUtils.isEmpty(field.getName()) && field.getName().equals(s);
                    }
                    if (matches) {
                        matchedField = field;
                        break;
                    }
                }
                if (matchedField != null) {
                    this.setFieldFromJson(jsonObject, target, s, matchedField);
                }
                else if (target instanceof Map) {
                    final String string = jsonObject.getString(s);
                    ((Map<String, String>)target).put(s, string);
                }
            }
            catch (Exception e) {
                Logger3.warn("p21", "Failed parsing " + s);
                return false;
            }
        }
        return true;
    }

    public Registry(final boolean b) {
        super(b);
    }
}
