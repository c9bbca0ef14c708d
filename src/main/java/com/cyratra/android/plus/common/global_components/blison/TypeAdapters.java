/*
 * Maps Java value types to adapters that each read one key from an org.json JSONObject and return
 * the value boxed as Object. init builds the lookup table, keyed by both the wrapper class and the
 * primitive class of Integer, Boolean, Long and Float, plus String. A caller picks the adapter for
 * its target type and calls extractData with the key. The wrapper and String adapters answer null
 * when a value is absent or cannot be converted, while the primitive adapters fall back to 0,
 * false, 0L or 0f. Failures are logged rather than reported to the caller.
 */
package com.cyratra.android.plus.common.global_components.blison;

import com.cyratra.androidinternal.utils.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TypeAdapters {
    private static final String TAG = TypeAdapters.class.getSimpleName();

    public static abstract class BaseTypeAdapter {
        /**
         * Returns the value stored under pField, converted to the adapter's type and boxed, or the
         * adapter's fallback when that fails.
         */
        public abstract Object extractData(String pField, JSONObject jsonObject);

    }

    public static HashMap<Type, BaseTypeAdapter> init() {
        // Double-brace initialisation creates an anonymous HashMap subclass. Every init call
        // builds a fresh map and fresh adapter instances, and nothing is cached between calls.
        HashMap<Type, BaseTypeAdapter> map = new HashMap<Type, BaseTypeAdapter>() {
            {
                put(String.class, new StringTypeAdapter());

                put(Integer.class, new IntegerObjectTypeAdapter());
                put(int.class, new IntegerTypeAdapter());

                put(Boolean.class, new BooleanObjectTypeAdapter());
                put(boolean.class, new BooleanTypeAdapter());

                put(Long.class, new LongObjectTypeAdapter());
                put(long.class, new LongTypeAdapter());

                put(Float.class, new FloatObjectTypeAdapter());
                put(float.class, new FloatTypeAdapter());
            }
        };
        return map;
    }

    public static class StringTypeAdapter extends BaseTypeAdapter {

        /**
         * Private, like every adapter constructor here, so adapters can only be created inside
         * TypeAdapters, which means through init.
         */
        private StringTypeAdapter() {
        }

        @Override
        public Object extractData(String pField, JSONObject jsonObject) {
            try {
                // A JSON null is checked first and a missing key makes getString throw, so the
                // result is null.
                if (JSONObject.NULL.equals(jsonObject.opt(pField))) {
                    return null;
                }
                return jsonObject.getString(pField);
            } catch (JSONException e) {
                Logger.d(TAG, "Failed to extract data as String to object, data with key - " + pField + ", Exception= " + e.getLocalizedMessage());
                return null;
            }
        }
    }

    public static class IntegerObjectTypeAdapter extends BaseTypeAdapter {

        private IntegerObjectTypeAdapter() {
        }

        @Override
        public Object extractData(String pField, JSONObject jsonObject) {
            try {
                // isNull is true both for a missing key and for an explicit JSON null, so the two
                // cases are not told apart.
                if (jsonObject.isNull(pField)) {
                    return null;
                }
                Object value = jsonObject.opt(pField);
                // Checked in the order Integer, Long, other Number, String; anything else, such as
                // a boolean or a nested object, gives null.
                if (value instanceof Integer) {
                    return value;
                }
                if (value instanceof Long) {
                    long longValue = (long) value;
                    // Long values outside int range give null rather than wrapping, e.g.
                    // 3000000000L returns null.
                    if (longValue < Integer.MIN_VALUE || longValue > Integer.MAX_VALUE) {
                        return null;
                    }
                    return (int) longValue;
                }

                if (value instanceof Number) {
                    double doubleValue = ((Number) value).doubleValue();
                    if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) {
                        return null;
                    }
                    // Only whole-valued doubles pass: 7.0 returns 7, while 7.5 fails the floor
                    // comparison and returns null.
                    if (doubleValue != Math.floor(doubleValue)) {
                        return null;
                    }
                    if (doubleValue < Integer.MIN_VALUE || doubleValue > Integer.MAX_VALUE) {
                        return null;
                    }
                    return (int) doubleValue;
                }

                if (!(value instanceof String)) {
                    return null;
                }
                try {
                    // Surrounding whitespace is trimmed before parsing, so " 42 " gives 42, while
                    // "4.2" or "abc" throw NumberFormatException and fall through to null.
                    return Integer.parseInt(((String) value).trim());
                } catch (NumberFormatException e) {
                }
                return null;
            } catch (Exception e) {
                Logger.e(TAG, "Failed to extract data as Integer to object, data with key - " + pField + ", Exception= " + e.getLocalizedMessage());
                return null;
            }
        }
    }

    public static class IntegerTypeAdapter extends BaseTypeAdapter {

        private IntegerTypeAdapter() {
        }

        @Override
        public Object extractData(String pField, JSONObject jsonObject) {
            try {
                // Anything getInt cannot turn into an int, including a missing key, is logged and
                // becomes 0, so an absent key and an explicit 0 look the same to the caller.
                return jsonObject.getInt(pField);
            } catch (Exception e) {
                Logger.e(TAG, "Failed to extract data as int to object, data with key - " + pField + ", Exception= " + e.getLocalizedMessage());
                return 0;
            }
        }
    }

    public static class BooleanObjectTypeAdapter extends BaseTypeAdapter {

        private BooleanObjectTypeAdapter() {
        }

        @Override
        public Object extractData(String pField, JSONObject jsonObject) {
            try {
                // getBoolean is tried first; when it throws JSONException, the raw value is
                // fetched again for a looser read.
                return jsonObject.getBoolean(pField);
            } catch (JSONException e) {
                try {
                    // A missing key makes get throw, which is logged. A value that is neither
                    // Boolean nor String falls through to the final null.
                    Object value = jsonObject.get(pField);
                    if (value instanceof Boolean) {
                        return value;
                    }
                    if (value instanceof String) {
                        // Boolean.parseBoolean is true only for "true" in any letter case, so
                        // "yes" or "1" become false, not null.
                        return Boolean.parseBoolean((String) value);
                    }
                } catch (Exception other) {
                    Logger.e(TAG, "Failed to extract data as Boolean to object, data with key - " + pField + ", Exception= " + other.getLocalizedMessage());
                }
            } catch (Exception e) {
                Logger.e(TAG, "Failed to extract data as Boolean to object, data with key - " + pField + ", Exception= " + e.getLocalizedMessage());
            }
            return null;
        }
    }

    public static class BooleanTypeAdapter extends BaseTypeAdapter {

        private BooleanTypeAdapter() {
        }

        @Override
        public Object extractData(String pField, JSONObject jsonObject) {
            try {
                return jsonObject.getBoolean(pField);
            } catch (JSONException e) {
                Logger.d(TAG, "Failed to extract data as boolean to object, data with key - " + pField + ", Exception= " + e.getLocalizedMessage());
                // Only JSONException is caught here; a missing or unconvertible value gives false.
                return Boolean.FALSE;
            }
        }
    }

    public static class LongObjectTypeAdapter extends BaseTypeAdapter {

        private LongObjectTypeAdapter() {
        }

        @Override
        public Object extractData(String pField, JSONObject jsonObject) {
            try {
                if (jsonObject.isNull(pField)) {
                    return null;
                }
                Object value = jsonObject.opt(pField);
                // Integer and Long values are widened to long directly, e.g. an Integer 5 returns
                // 5L.
                if (value instanceof Long || value instanceof Integer) {
                    return ((Number) value).longValue();
                }

                if (value instanceof Number) {
                    double doubleValue = ((Number) value).doubleValue();
                    if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) {
                        return null;
                    }

                    // Fractional doubles give null, e.g. 1.5, while 1000.0 returns 1000L.
                    if (doubleValue != Math.floor(doubleValue)) {
                        return null;
                    }

                    if (doubleValue < Long.MIN_VALUE || doubleValue > Long.MAX_VALUE) {
                        return null;
                    }
                    return (long) doubleValue;
                }

                if (!(value instanceof String)) {
                    return null;
                }

                try {
                    // Trimmed as in the Integer adapter; a parse failure is swallowed and reaches
                    // the final null below.
                    return Long.parseLong(((String) value).trim());
                } catch (NumberFormatException e) {
                }
            } catch (Exception e) {
                Logger.e(TAG, "Failed to extract data as Long to object, data with key - " + pField + ", Exception= " + e.getLocalizedMessage());
            }
            return null;
        }
    }

    public static class LongTypeAdapter extends BaseTypeAdapter {

        private LongTypeAdapter() {
        }

        @Override
        public Object extractData(String pField, JSONObject jsonObject) {
            try {
                // Any failure, including a missing key, is logged and returns 0L.
                return jsonObject.getLong(pField);
            } catch (Exception e) {
                Logger.e(TAG, "Failed to extract data as long to object, data with key - " + pField + ", Exception= " + e.getLocalizedMessage());
                return 0L;
            }
        }
    }

    public static class FloatObjectTypeAdapter extends BaseTypeAdapter {

        private FloatObjectTypeAdapter() {
        }

        @Override
        public Object extractData(String pField, JSONObject jsonObject) {
            try {
                // The value is read as a double and narrowed to float, so precision drops and
                // magnitudes past the float range become infinite, e.g. 1e39 returns
                // Float.POSITIVE_INFINITY. Any failure gives null.
                return (float) jsonObject.getDouble(pField);
            } catch (Exception e) {
                Logger.e(TAG, "Failed to extract data as Float to object, data with key - " + pField + ", Exception= " + e.getLocalizedMessage());
                return null;
            }
        }
    }

    public static class FloatTypeAdapter extends BaseTypeAdapter {

        private FloatTypeAdapter() {
        }

        @Override
        public Object extractData(String pField, JSONObject jsonObject) {
            try {
                // Same double-to-float narrowing as FloatObjectTypeAdapter, but failures give 0f.
                return (float) jsonObject.getDouble(pField);
            } catch (Exception e) {
                Logger.e(TAG, "Failed to extract data as float to object, data with key - " + pField + ", Exception= " + e.getLocalizedMessage());
                return 0f;
            }
        }
    }

}
