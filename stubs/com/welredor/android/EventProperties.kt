/*
 * Stand-in for the Welredor audience SDK's event properties (com.welredor.android.EventProperties): named values
 * of an event (text, numbers, booleans, lists of those, nested EventProperties).
 */
package com.welredor.android

class EventProperties(map: Map<String, Any>) {

    val map: Map<String, Any> = LinkedHashMap(map)

    override fun toString(): String = map.toString()

    override fun equals(other: Any?): Boolean = other is EventProperties && other.map == map

    override fun hashCode(): Int = map.hashCode()

    companion object {
        /**
         * Builds the properties from key/value pairs, in order; a later pair replaces an earlier one with the same
         * key. Throws IllegalArgumentException for an empty key or a value of an unsupported type.
         */
        @JvmStatic
        fun from(vararg pairs: Pair<String, Any>): EventProperties {
            val map = LinkedHashMap<String, Any>()
            for ((key, value) in pairs) {
                require(key.isNotEmpty()) { "Event property keys must not be empty" }
                require(isSupported(value)) { "Unsupported value for event property $key: ${value.javaClass.name}" }
                map[key] = value
            }
            return EventProperties(map)
        }

        private fun isSupported(value: Any): Boolean = when (value) {
            is String, is Number, is Boolean, is EventProperties -> true
            is List<*> -> value.all { it != null && it !is List<*> && isSupported(it) }
            else -> false
        }
    }
}
