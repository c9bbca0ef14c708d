/*
 * Kinds of JSON token: array and object markers, field names, scalar values, and NOT_AVAILABLE.
 */
package unnamed;

public enum JsonToken2 {
    START_ARRAY,
    END_ARRAY,
    START_OBJECT,
    END_OBJECT,
    FIELD_NAME,
    VALUE_STRING,
    VALUE_NUMBER_INT,
    VALUE_NUMBER_FLOAT,
    VALUE_TRUE,
    VALUE_FALSE,
    VALUE_NULL,
    NOT_AVAILABLE;
}
