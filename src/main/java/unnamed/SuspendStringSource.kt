/*
 * Loads a string and returns the first capture group of a regex match in it, or null.
 */
package unnamed

interface SuspendStringSource {
    suspend fun load(): Any? = null
    suspend fun loadSuspend(): Any

    suspend fun store(): String? {
        val another = (load() as String?) ?: return null
        return RegexHolder.regex.find(another)?.groupValues?.get(1)
    }
}
