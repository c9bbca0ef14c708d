/*
 * Offers static helpers that need no instance and share no mutable state: numeric code checks and
 * section-based code remapping, string forms for a packed float pair and for AVC/HEVC codec tags,
 * typed lookups in untyped maps that throw ClassCastException on a type mismatch, and a parser for
 * channel JSON. The parser accepts a JSON object that may be wrapped in a callback call and
 * returns a ParcelableRecord whose programmes sit in a TreeMap keyed by their "hf" value. The
 * lenientFormat and lenientToString pair build messages by filling "%s" slots, and a toString that
 * throws is turned into a placeholder.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.gi.elmundo.main.configuration.MenuConfiguration
import com.gi.elmundo.main.guiatv.datatypes.EmisionItem

import ads_mobile_sdk.SdkComponent


import java.io.EOFException
import java.io.IOException
import java.io.Writer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.ParseException
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

import kotlinx.coroutines.suspendCancellableCoroutine

import org.json.JSONException
import org.json.JSONObject

/**
 * Subclasses must implement both fail and handle; the companion helpers below do not depend on any
 * instance.
 */
abstract class ViewTypeUtils {
    abstract fun fail(error: Throwable)
    abstract fun handle(event: RangeTreeIndex)

    companion object {
    @JvmField
    val LOCK = Any()
    @JvmField
    val levelHolder = IntHolder(2)
    @JvmField
    val PREFIX_BYTES = byteArrayOf(0, 0, 0, 1)
    // Indexed by hevcCodecString's generalProfileSpace, so only 0 to 3 are valid there; 0 adds no
    // letter.
    @JvmField
    val SUFFIXES = arrayOf("", "A", "B", "C")
    @JvmStatic
    fun isKnownStatusCode(i: Int): Boolean {
        // True for exactly fifteen values, the three runs 200–204, 400–404 and 600–604; every
        // other value, including 205 or 500, gives false.
        return i == 600 || i == 601 || i == 602 || i == 603 || i == 604 || i == 400 || i == 401 || i == 402 || i == 403 || i == 404 ||
        i == 200 || i == 201 || i == 202 || i == 203 || i == 204
    }

    @JvmStatic
    fun isDrmScheme(i: Int, i1: Int, i2: Int, i3: Int): Boolean {
        // Pairs i with i2 and i1 with i3: either second value being 1 or 2 is enough, and 4 counts
        // only when its partner is not 2. For example, (2, 0, 4, 0) is false, but (3, 0, 4, 0) is
        // true.
        return i2 == 1 || i2 == 2 || (i2 == 4 && i != 2) || i3 == 1 || i3 == 2 || (i3 == 4 && i1 != 2)
    }

    @JvmStatic
    fun enableCodeForVideo(ed: NewsItem, i: Int, z: Boolean): Int {
        // The YO check comes before the economy check, so a section matching both gets the YO
        // code. z picks the higher of the two codes. Any other section returns i unchanged. The
        // audio and news variants below follow the same pattern.
        if (MenuConfiguration.isYO(ed.getSectionId())) {
            return if (z) 203 else 103
        }

        if (MenuConfiguration.isEconomy(ed.getSectionId())) {
            return if (z) 204 else 104
        }

        return i
    }

    @JvmStatic
    fun enableCodeForAudio(ed: NewsItem, i: Int, z: Boolean): Int {
        if (MenuConfiguration.isYO(ed.getSectionId())) {
            return if (z) 403 else 303
        }

        if (MenuConfiguration.isEconomy(ed.getSectionId())) {
            return if (z) 404 else 304
        }

        return i
    }

    @JvmStatic
    fun enableCodeForNews(ed: NewsItem, i: Int, z: Boolean): Int {
        if (MenuConfiguration.isYO(ed.getSectionId())) {
            return if (z) 603 else 503
        }

        if (MenuConfiguration.isEconomy(ed.getSectionId())) {
            return if (z) 604 else 504
        }

        return i
    }

    @JvmStatic
    fun cornerRadiusToString(l: Long): String {
        // The long packs two float bit patterns, x in the high 32 bits and y in the low 32 bits.
        // Equal halves print one value as circular. A NaN half never equals itself under ==, so it
        // always prints as elliptical.
        val i: Int = (l shr 32).toInt()
        val floatX = java.lang.Float.intBitsToFloat(i)
        val i1 = (l and 0xffffffff).toInt()
        return if (floatX == java.lang.Float.intBitsToFloat(i1)) {
            "CornerRadius.circular(" + PreferencesProvider.format(java.lang.Float.intBitsToFloat(i)) + ")"
        } else {
            "CornerRadius.elliptical(" + PreferencesProvider.format(java.lang.Float.intBitsToFloat(i)) + ", " + PreferencesProvider.format(
                java.lang.Float.intBitsToFloat(i1)
            ) + ")"
        }
    }

    @JvmStatic
    fun isSameLong(l: Long, l1: Long): Boolean {
        return l == l1
    }

    @JvmStatic
    fun getListOrNull(s: String, map: Map<*, *>): List<*>? {
        // A missing key gives null. A key that is present but mapped to null is not a List, so it
        // throws instead. The message uses String.format with the default locale.
        if (!map.containsKey(s)) {
            return null
        }
        val obj = map.get(s)
        if (obj is List<*>) {
            return obj
        }
        val s2 =
            String.format("value '%s' for key '%s' in '%s' is not List", *arrayOf(obj, s, map))
        throw ClassCastException(s2)
    }


    @JvmStatic
    fun checkAllMaps(list: List<*>) {
        // An empty list passes. The first element that is not a Map, including a null element,
        // throws with its index in the message.
        for (i in list.indices) {
            if (list[i] !is Map<*, *>) {
                val s2 = String.format(
                    Locale.US,
                    "value %s for idx %d in %s is not object",
                    *arrayOf(list[i], i, list)
                )
                throw ClassCastException(s2)
            }
        }
    }

    @JvmStatic
    fun getMapOrNull(s: String, map: Map<*, *>): Map<*, *>? {
        if (!map.containsKey(s)) {
            return null
        }
        val obj = map.get(s)
        if (obj is Map<*, *>) {
            return obj
        }
        val s2 =
            String.format("value '%s' for key '%s' in '%s' is not object", *arrayOf(obj, s, map))
        throw ClassCastException(s2)
    }

    @JvmStatic
    fun getBooleanOrNull(s: String, map: Map<*, *>): Boolean? {
        if (!map.containsKey(s)) {
            return null
        }
        val obj = map.get(s)
        if (obj is Boolean) {
            return obj as Boolean
        }
        val s2 = String.format(
            "value '%s' for key '%s' in '%s' is not Boolean",
            *arrayOf(obj, s, map)
        )
        throw ClassCastException(s2)
    }

    // Returns the same list instance after checking every element is a String, so the result is
    // still typed List<*>. A missing key gives null, as in getListOrNull.
    @JvmStatic
    fun getStringListOrNull(s: String, map: Map<*, *>): List<*>? {
        val listOrNull = getListOrNull(s, map)
        if (listOrNull != null) {
            for (i in listOrNull.indices) {
                if (listOrNull.get(i) !is String) {
                    val s2 = String.format(
                        Locale.US,
                        "value '%s' for idx %d in '%s' is not string",
                        *arrayOf(listOrNull.get(i), i, listOrNull)
                    )
                    throw ClassCastException(s2)
                }
            }
        }
        return listOrNull
    }

    // The map comes before the key here, unlike the other getters.
    @JvmStatic
    fun getStringOrNull(map: Map<*, *>, s: String): String? {
        if (!map.containsKey(s)) {
            return null
        }
        val obj = map.get(s)
        if (obj is String) {
            return obj as String
        }
        val s2 = String.format(
            "value '%s' for key '%s' in '%s' is not String",
            *arrayOf(obj, s, map)
        )
        throw ClassCastException(s2)
    }

    @JvmStatic
    fun parseChannelInfo(s: String?): ParcelableRecord? {
        // Null or empty input gives null without parsing.
        if (s == null || TextUtils.isEmpty(s as CharSequence)) {
            return null
        }
        return try {
            var s = s
            // Strips each "jsonEmisionCanal_<digits>(" match, then drops the last two characters.
            // For example, "jsonEmisionCanal_5({...});" becomes "{...});" and then "{...}".
            if (s.startsWith("jsonEmisionCanal")) {
                val obj = Regex("jsonEmisionCanal_[0-9]*\\(")
                s = obj.replace(s, "")
                val length = s.length - 2
                s = s.substring(0, length)
            }
            val jSONObject = JSONObject(s)
            // The fields are stored in this order: "id" goes to name, "u" to code, "nc" to label,
            // "n" to url and "i" to token.
            var str: String? = "id"
            val id = StatementBase.getJsonString(str, jSONObject)
            str = "u"
            val jsonString = StatementBase.getJsonString(str, jSONObject)
            str = "nc"
            val jsonString2 = StatementBase.getJsonString(str, jSONObject)
            str = "n"
            val jsonString3 = StatementBase.getJsonString(str, jSONObject)
            str = "i"
            val jsonString4 = StatementBase.getJsonString(str, jSONObject)
            val jSONArray = if (jSONObject.isNull("programas")) null else jSONObject.optJSONArray("programas")
            if (jSONArray != null && jSONArray.length() > 0) {
                // Sorted ascending by each programme's "hf" value. A later programme with the same
                // "hf" replaces the earlier one, and null array entries are skipped.
                val treeMap = TreeMap<Long?, EmisionItem?>()
                var i = 0
                while (i < jSONArray.length()) {
                    val optJSONObject = jSONArray.optJSONObject(i)
                    if (optJSONObject != null) {
                        // "d" is multiplied by 1000 before it is stored as a long.
                        val EmissionItem = EmisionItem(
                            StatementBase.getJsonString("id", optJSONObject),
                            StatementBase.getJsonString("s", optJSONObject),
                            (optJSONObject.optInt("d") * 1000).toLong(),
                            StatementBase.getJsonString("n", optJSONObject),
                            StatementBase.getJsonString("fi", optJSONObject),
                            optJSONObject.optLong("hf"),
                            optJSONObject.optLong("hi"),
                            StatementBase.getJsonString("u", optJSONObject),
                            StatementBase.getJsonString("e", optJSONObject),
                            StatementBase.getJsonString("c", optJSONObject),
                            StatementBase.getJsonString("i", optJSONObject)
                        )
                        treeMap.put(optJSONObject.optLong("hf"), EmissionItem)
                    }
                    i++
                }
                val cl = ParcelableRecord()
                cl.name = id
                cl.code = jsonString
                cl.label = jsonString2
                cl.url = jsonString3
                cl.token = jsonString4
                cl.params = treeMap
                cl
            } else {
                null
            }
        } catch (jSONException: JSONException) {
            jSONException.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun boxInt(owner: SdkComponent, value: Int): Int? {
        return value
    }

    @JvmStatic
    fun avcCodecString(i: Int, i2: Int, i3: Int): String {
        // Each value becomes two uppercase hex digits. For example, (100, 0, 40) gives
        // "avc1.640028". The default locale is used.
        return String.format("avc1.%02X%02X%02X", *arrayOf(i, i2, i3))
    }

    @JvmStatic
    fun hevcCodecString(
        generalProfileSpace: Int,
        generalTierFlag: Boolean,
        generalProfileIdc: Int,
        generalProfileCompatibilityFlags: Int,
        constraintBytes: IntArray,
        generalLevelIdc: Int
    ): String {
        val args = arrayOf<Any?>(
            SUFFIXES[generalProfileSpace],
            generalProfileIdc,
            generalProfileCompatibilityFlags,
            if (generalTierFlag) 'H' else 'L',
            generalLevelIdc
        )
        // For example, space 0, tier false, profile 1, flags 6 and level 93 give "hvc1.1.6.L93". A
        // profile space outside 0–3 throws ArrayIndexOutOfBoundsException.
        val builder = StringBuilder(String.format(Locale.US, "hvc1.%s%d.%X.%c%d", *args))
        var i = constraintBytes.size
        // Trailing zero constraint bytes are trimmed before appending. For example, [0x90, 0, 0,
        // 0, 0, 0] adds only ".90", and an all-zero array adds nothing.
        while (i > 0 && constraintBytes[i - 1] == 0) {
            i--
        }
        var i2 = 0
        while (i2 < i) {
            builder.append(String.format(".%02X", constraintBytes[i2]))
            i2++
        }
        return builder.toString()
    }

    @JvmStatic
    fun lenientFormat(s: String, vararg objects: Any?): String {
        val length = objects.size
        // The capacity guesses about 16 characters per argument; the builder grows if that is too
        // small.
        val builder = StringBuilder(s.length + length * 16)
        var i = 0
        var j = 0
        // Fills the "%s" slots left to right, one argument each. It stops when the arguments run
        // out or no "%s" is left after position j.
        while (i < objects.size) {
            val indexOf = s.indexOf("%s", j)
            if (indexOf == -1) {
                break
            }
            builder.append(s, j, indexOf)
            builder.append(lenientToString(objects[i]))
            j = indexOf + 2
            i++
        }
        // Any surplus "%s" stays as literal text. For example, ("%s of %s", 1) gives "1 of %s".
        builder.append(s, j, s.length)
        // Leftover arguments are appended in brackets. For example, ("x=%s", 1, 2, 3) gives "x=1
        // [2, 3]".
        if (i < objects.size) {
            var separator = " ["
            while (i < objects.size) {
                builder.append(separator)
                builder.append(lenientToString(objects[i]))
                i++
                separator = ", "
            }
            builder.append(']')
        }
        return builder.toString()
    }

    @JvmStatic
    fun lenientToString(o: Any?): String {
        // A null argument prints as "null" rather than throwing.
        if (o == null) {
            return "null"
        }
        return try {
            o.toString()
        } catch (runtimeException: Exception) {
            val name = o.javaClass.name
            val hexString = Integer.toHexString(System.identityHashCode(o))
            val described = StringBuilder(name.length + 1 + hexString.length).append(name).append("@").append(hexString).toString()
            val format: String =
                "com.google.common.base.Strings"
            val logger = Logger.getLogger(format)
            val str10 = "lenientToString"
            val level = Level.WARNING
            // The warning goes to the logger named by format, with the exception attached.
            logger.logp(level, format, str10, "Exception during lenientFormat for ".plus(described), runtimeException)
            val name2 = runtimeException.javaClass.name
            val sb5 = StringBuilder(described.length + 8 + name2.length + 1)
            // The placeholder is built from "<", the description, " threw " and the exception
            // class name via StringBuilderHelper.appendAll, then ">" is appended. This placeholder
            // becomes the returned text.
            StringBuilderHelper.appendAll(sb5, "<", described, " threw ", name2)
            sb5.append(">").toString()
        }
    }
    }
}
