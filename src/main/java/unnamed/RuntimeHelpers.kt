/*
 * Provides runtime helpers for casts, type names, small value helpers and a few app-level tasks.
 * The cast helpers reject two kinds of object that a plain JVM cast would let through: Kotlin
 * read-only collections cast to a mutable type, and function objects of the wrong arity. Every
 * such failure goes through throwCCE or logException, so it is logged at warning level and then
 * thrown to the caller. The two name tables map JVM class names and primitive names to Kotlin
 * qualified and simple names. The rest cover hash combining, bit mixing, a tri-state encoding of a
 * nullable Boolean, inflating a video cell, parsing basketball player stats and awaiting jobs in
 * order.
 */
@file:JvmName("RuntimeHelpers")

package unnamed

import android.content.Context
import android.opengl.GLSurfaceView
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gi.elmundo.main.R
import com.google.android.gms.common.Feature
import com.welredor.android.EventProperties
import java.util.ArrayList
import java.util.Collections
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableCollection
import kotlin.jvm.internal.markers.KMutableList
import kotlin.jvm.internal.markers.KMutableMap
import kotlin.jvm.internal.markers.KMutableSet
import org.json.JSONObject

val ZERO = 0

val instance = InstanceHolder()


/**
 * Has zero length, so one shared instance holds nothing a caller could change for another.
 */
val EMPTY_BYTES = ByteArray(0)

/**
 * Each Feature pairs a capability name with a version number; only get_current_location uses
 * version 2, all others use 1.
 */
val LOCATION_FEATURES = arrayOf(
    Feature("name_ulr_private", 1L),
    Feature("name_sleep_segment_request", 1L),
    Feature("get_last_activity_feature_id", 1L),
    Feature("support_context_feature_id", 1L),
    Feature("get_current_location", 2L),
    Feature("get_last_location_with_request", 1L),
    Feature("set_mock_mode_with_callback", 1L),
    Feature("set_mock_location_with_callback", 1L),
    Feature("inject_location_with_callback", 1L),
    Feature("location_updates_with_callback", 1L),
    Feature("use_safe_parcelable_in_intents", 1L),
    Feature("flp_debug_updates", 1L),
    Feature("google_location_accuracy_enabled", 1L),
    Feature("geofences_with_callback", 1L),
    Feature("location_enabled", 1L)
)

/**
 * Checks identity first, then equals. A null receiver equals only null: null eq null is true by
 * identity, while null eq "x" gives null from the safe call, and null == true is false.
 */
infix fun Any?.eq(other: Any?): Boolean = this === other || this?.equals(other) == true

/**
 * Returns null for a null or empty receiver without calling k. A null result can also come from k
 * itself, so null alone does not show that k was skipped.
 */
inline fun String?.ifNotEmpty(k: (String) -> Any?): Any? = if (isNullOrEmpty()) null else k(this)

/**
 * Kotlin read-only collections implement java.util.Collection, so the cast on its own would accept
 * them. Such objects carry KMappedMarker without KMutableCollection, so the check before the cast
 * rejects them. Null passes because the target type is nullable.
 */
fun Any?.asMutableCollection(): MutableCollection<*>? {
    if (this is KMappedMarker && this !is KMutableCollection) throwCCE("kotlin.collections.MutableCollection")
    return try {
        this as MutableCollection<*>?
    } catch (e: ClassCastException) {
        logException("unnamed.RuntimeHelpersKt", e)
        throw e
    }
}

/**
 * Same rule as asMutableCollection, applied to lists: a Kotlin read-only list is rejected before
 * the JVM cast is tried.
 */
fun Any?.asMutableList(): List<*>? {
    if (this is KMappedMarker && this !is KMutableList) throwCCE("kotlin.collections.MutableList")
    return try {
        this as List<*>?
    } catch (e: ClassCastException) {
        logException("unnamed.RuntimeHelpersKt", e)
        throw e
    }
}

/**
 * Same rule for maps: an object with the mapped marker but without the mutable-map marker is
 * rejected.
 */
fun Any?.asMutableMap(): Map<*, *>? {
    if (this is KMappedMarker && this !is KMutableMap) throwCCE("kotlin.collections.MutableMap")
    return try {
        this as Map<*, *>?
    } catch (e: ClassCastException) {
        logException("unnamed.RuntimeHelpersKt", e)
        throw e
    }
}

/**
 * Same rule for sets, using the mutable-set marker.
 */
fun Any?.asMutableSet(): Set<*>? {
    if (this is KMappedMarker && this !is KMutableSet) throwCCE("kotlin.collections.MutableSet")
    return try {
        this as Set<*>?
    } catch (e: ClassCastException) {
        logException("unnamed.RuntimeHelpersKt", e)
        throw e
    }
}

/**
 * Returns o unchanged when it is null or a function of exactly arity i. Otherwise it throws,
 * naming the expected type. For example, a one-argument lambda with i = 2 fails with a message
 * ending in kotlin.jvm.functions.Function2.
 */
fun castToFunction(i: Int, o: Any?): Any? {
    if (o != null && !isFunctionOfArity(i, o)) o.throwCCE("kotlin.jvm.functions.Function$i")
    return o
}

/**
 * Maps a JVM class name to its Kotlin qualified name and returns null for names not listed. Boxed
 * and primitive forms share a target, so both java.lang.Integer and int give kotlin.Int. The
 * nested Map.Entry key uses the binary form with a dollar sign.
 */
fun mapJavaToKotlin(name: String): String? = when (name) {
    "java.lang.Iterable" -> "kotlin.collections.Iterable"
    "java.util.Iterator" -> "kotlin.collections.Iterator"
    "java.util.Collection" -> "kotlin.collections.Collection"
    "java.util.Set" -> "kotlin.collections.Set"
    "java.util.List" -> "kotlin.collections.List"
    "java.util.ListIterator" -> "kotlin.collections.ListIterator"
    "java.util.Map" -> "kotlin.collections.Map"
    "java.util.Map\$Entry" -> "kotlin.collections.Map.Entry"
    "kotlin.jvm.functions.Function0" -> "kotlin.Function0"
    "kotlin.jvm.functions.Function1" -> "kotlin.Function1"
    "kotlin.jvm.functions.Function2" -> "kotlin.Function2"
    "kotlin.jvm.functions.Function3" -> "kotlin.Function3"
    "kotlin.jvm.functions.Function4" -> "kotlin.Function4"
    "kotlin.jvm.functions.Function5" -> "kotlin.Function5"
    "kotlin.jvm.functions.Function6" -> "kotlin.Function6"
    "kotlin.jvm.functions.Function7" -> "kotlin.Function7"
    "kotlin.jvm.functions.Function8" -> "kotlin.Function8"
    "kotlin.jvm.functions.Function9" -> "kotlin.Function9"
    "kotlin.jvm.functions.Function10" -> "kotlin.Function10"
    "kotlin.jvm.functions.Function11" -> "kotlin.Function11"
    "kotlin.jvm.functions.Function12" -> "kotlin.Function12"
    "kotlin.jvm.functions.Function13" -> "kotlin.Function13"
    "kotlin.jvm.functions.Function14" -> "kotlin.Function14"
    "kotlin.jvm.functions.Function15" -> "kotlin.Function15"
    "kotlin.jvm.functions.Function16" -> "kotlin.Function16"
    "kotlin.jvm.functions.Function17" -> "kotlin.Function17"
    "kotlin.jvm.functions.Function18" -> "kotlin.Function18"
    "kotlin.jvm.functions.Function19" -> "kotlin.Function19"
    "kotlin.jvm.functions.Function20" -> "kotlin.Function20"
    "kotlin.jvm.functions.Function21" -> "kotlin.Function21"
    "kotlin.jvm.functions.Function22" -> "kotlin.Function22"
    "java.lang.annotation.Annotation" -> "kotlin.Annotation"
    "java.lang.Cloneable" -> "kotlin.Cloneable"
    "java.lang.Comparable" -> "kotlin.Comparable"
    "java.lang.Enum" -> "kotlin.Enum"
    "java.lang.Object" -> "kotlin.Any"
    "java.lang.Throwable" -> "kotlin.Throwable"
    "java.lang.Character" -> "kotlin.Char"
    "java.lang.CharSequence" -> "kotlin.CharSequence"
    "java.lang.String" -> "kotlin.String"
    "java.lang.Number" -> "kotlin.Number"
    "java.lang.Boolean" -> "kotlin.Boolean"
    "java.lang.Byte" -> "kotlin.Byte"
    "java.lang.Short" -> "kotlin.Short"
    "java.lang.Integer" -> "kotlin.Int"
    "java.lang.Float" -> "kotlin.Float"
    "java.lang.Long" -> "kotlin.Long"
    "java.lang.Double" -> "kotlin.Double"
    "kotlin.jvm.internal.BooleanCompanionObject" -> "kotlin.Boolean.Companion"
    "kotlin.jvm.internal.CharCompanionObject" -> "kotlin.Char.Companion"
    "kotlin.jvm.internal.FloatCompanionObject" -> "kotlin.Float.Companion"
    "kotlin.jvm.internal.DoubleCompanionObject" -> "kotlin.Double.Companion"
    "kotlin.jvm.internal.ByteCompanionObject" -> "kotlin.Byte.Companion"
    "kotlin.jvm.internal.ShortCompanionObject" -> "kotlin.Short.Companion"
    "kotlin.jvm.internal.IntCompanionObject" -> "kotlin.Int.Companion"
    "kotlin.jvm.internal.LongCompanionObject" -> "kotlin.Long.Companion"
    "kotlin.jvm.internal.EnumCompanionObject" -> "kotlin.Enum.Companion"
    "kotlin.jvm.internal.StringCompanionObject" -> "kotlin.String.Companion"
    "int" -> "kotlin.Int"
    "long" -> "kotlin.Long"
    "byte" -> "kotlin.Byte"
    "boolean" -> "kotlin.Boolean"
    "char" -> "kotlin.Char"
    "double" -> "kotlin.Double"
    "float" -> "kotlin.Float"
    "short" -> "kotlin.Short"
    else -> null
}

/**
 * View.getAutofillId exists only from API 26 (O), so older devices get null instead of a wrapped
 * id.
 */
fun View.wrapAutofillId(): AutofillFieldId? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) AutofillFieldId(PlatformHelper.getAutofillId(this)) else null

/**
 * Multiplies by 37 and adds the value's hash, counting null as 0. Example: h = 1 and value "a"
 * (hash 97) give 37 + 97 = 134. Int arithmetic wraps silently on overflow.
 */
fun hashCombine(h: Int, value: Any?) =
        37 * h + (value?.hashCode() ?: 0)

/**
 * Non-functions give false. FunctionWithArity is tested first, so its declared arity wins over any
 * FunctionN interface it also implements. Among the FunctionN tests, the first match wins, so an
 * object implementing several gets the lowest N. Unknown Function types give -1, which matches no
 * non-negative arity.
 */
fun isFunctionOfArity(arity: Int, inst: Any?) =
        inst is Function<*> && when (inst) {
            is FunctionWithArity -> inst.arity
            is Function0<*> -> 0
            is Function1<*, *> -> 1
            is Function2<*, *, *> -> 2
            is Function3<*, *, *, *> -> 3
            is Function4<*, *, *, *, *> -> 4
            is Function5<*, *, *, *, *, *> -> 5
            is Function6<*, *, *, *, *, *, *> -> 6
            is Function7<*, *, *, *, *, *, *, *> -> 7
            is Function8<*, *, *, *, *, *, *, *, *> -> 8
            is Function9<*, *, *, *, *, *, *, *, *, *> -> 9
            is Function10<*, *, *, *, *, *, *, *, *, *, *> -> 10
            is Function11<*, *, *, *, *, *, *, *, *, *, *, *> -> 11
            is Function12<*, *, *, *, *, *, *, *, *, *, *, *, *> -> 12
            is Function13<*, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 13
            is Function14<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 14
            is Function15<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 15
            is Function16<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 16
            is Function17<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 17
            is Function18<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 18
            is Function19<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 19
            is Function20<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 20
            is Function21<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 21
            is Function22<*, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *, *> -> 22
            else -> -1
        } == arity

/**
 * Awaits the jobs one after another in list order. An empty list returns at once. If an await
 * throws, the loop stops and later jobs are not awaited.
 */
suspend fun List<CancellableJob>.runAllSuspending() {
    for (vu in this) vu.awaitResult()
}

/**
 * Array form of runAllSuspending, with the same order and the same stop on the first exception.
 */
suspend fun Array<CancellableJob>.runAllSuspendingArray() {
    for (vu in this) vu.awaitResult()
}

/**
 * Picks the fullscreen or the native layout from isFullscreen and passes c and isFullscreen
 * through to the holder. Inflating with attachToRoot false uses parent only for layout params and
 * leaves adding the view to the parent's owner.
 */
fun inflateCell(parent: ViewGroup, c: Boolean, isFullscreen: Boolean): DailymotionViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    return DailymotionViewHolder(
        layoutInflater.inflate(
            if (isFullscreen) R.layout.ue_cell_dailymotion_fullscreen else R.layout.ue_cell_dailymotion_native,
            parent,
            false
        ),
        c,
        isFullscreen
    )
}

/**
 * A null json or a missing statsPlayers array gives an empty list. Otherwise it adds one player
 * per array entry, in array order.
 */
fun parseStatsPlayers(json: JSONObject?): ArrayList<BasketballPlayer> {
    val list = ArrayList<BasketballPlayer>()
    val jSONArray = json?.optJSONArray("statsPlayers")
    if (jSONArray != null) {
        val length = jSONArray.length()
        for (i in 0 until length) {
            val optJSONObject = jSONArray.optJSONObject(i)
            val optJSONObject2 = optJSONObject.optJSONObject("player")
            // A missing player object gives an empty name instead of failing.
            val nombre = optJSONObject2?.optString("knownName") ?: ""
            val optString = optJSONObject.optString("jerseyNumber")
            val optJSONObject3 = optJSONObject.optJSONObject("playerPosition")
            val basketballPlayer = BasketballPlayer(optString, nombre)
            // Example: jerseyNumber "07" sets dorsal to 7. A non-numeric or empty value prints the
            // stack trace, leaves dorsal as the constructor set it, and still adds the player.
            try {
                basketballPlayer.dorsal = Integer.valueOf(optString)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
            // A missing playerPosition passes null to toPositionCode.
            basketballPlayer.demarcacion = BasketballPlayer.toPositionCode(optJSONObject3?.let { LineupJsonParser.getLocalizedName(it) })
            val optJSONObject4 = optJSONObject.optJSONObject("statsPlayer")
            val playerStats = PlayerStats()
            // Without statsPlayer, the player keeps a PlayerStats with its constructor defaults.
            // optInt returns 0 for missing keys, so absent counts read as 0.
            if (optJSONObject4 != null) {
                // Only the value 1 counts as true; 0, any other number or a missing key gives
                // false.
                playerStats.setPlaying(optJSONObject4.optInt("onCourt") == 1)
                playerStats.setStartingFive(optJSONObject4.optInt("startingPlayer") == 1)
                playerStats.setPlayingTime(optJSONObject4.optString("timePlayed"))
                playerStats.setPoints(optJSONObject4.optInt("points"))
                playerStats.setAssists(optJSONObject4.optInt("assists"))
                // The JSON names differ from the stat names: ballsLost feeds turnovers and
                // ballsRecovery feeds steals.
                playerStats.setTurnovers(optJSONObject4.optInt("ballsLost"))
                playerStats.setSteals(optJSONObject4.optInt("ballsRecovery"))
                playerStats.setFouls(optJSONObject4.optInt("fouls"))
                playerStats.setFreeThrowsMade(optJSONObject4.optInt("freeThrowsScored"))
                // Misses are attempts minus made. Example: freeThrows 6 and freeThrowsScored 4
                // give 2 missed. The two- and three-point lines below use the same rule.
                playerStats.setFreeThrowsMissed(optJSONObject4.optInt("freeThrows") - optJSONObject4.optInt("freeThrowsScored"))
                playerStats.setTwoPointsMade(optJSONObject4.optInt("twoPtsShotsScored"))
                playerStats.setTwoPointsMissed(optJSONObject4.optInt("twoPtsShots") - optJSONObject4.optInt("twoPtsShotsScored"))
                playerStats.setThreePointsMade(optJSONObject4.optInt("threePtsShotsScored"))
                playerStats.setThreePointsMissed(optJSONObject4.optInt("threePtsShots") - optJSONObject4.optInt("threePtsShotsScored"))
                playerStats.setBlocks(optJSONObject4.optInt("shotBlocks"))
                // Rebounds are offensive plus defensive. Example: 3 offensive and 5 defensive give
                // 8.
                playerStats.setRebounds(optJSONObject4.optInt("offensiveRebounds", 0) + optJSONObject4.optInt("defensiveRebounds", 0))
            }
            basketballPlayer.estadisticas = playerStats
            list.add(basketballPlayer)
        }
    }
    return list
}

/**
 * Returns one element or null, in one of two modes chosen by useBounds.
 */
fun selectCommonElement(from: Set<Any?>, a: Any?, b: Any?, preferred: Enum<*>?, useBounds: Boolean): Any? =
    if (useBounds) {
        // a is preferred over b when both are in from. If neither is, common is null.
        val common = when {
            a in from -> a
            b in from -> b
            else -> null
        }
        // Returns null when common equals a and preferred equals b. Otherwise preferred wins when
        // non-null, else common. Example: from = {a}, preferred null gives a. Comparisons use ==,
        // that is, equals.
        if (common == a && preferred == b) null else preferred ?: common
    } else
        from.let { if (preferred == null) it else (it + preferred).toSet() }.singleOrNull()

/**
 * Gives the last segment of each name mapJavaToKotlin maps, over the same keys, so both tables
 * must change together. Every companion class maps to Companion, and the Map.Entry key maps to
 * Entry.
 */
fun simpleKotlinName(name: String): String? = when (name) {
    "java.lang.Iterable" -> "Iterable"
    "java.util.Iterator" -> "Iterator"
    "java.util.Collection" -> "Collection"
    "java.util.Set" -> "Set"
    "java.util.List" -> "List"
    "java.util.ListIterator" -> "ListIterator"
    "java.util.Map" -> "Map"
    "java.util.Map\$Entry" -> "Entry"
    "kotlin.jvm.functions.Function0" -> "Function0"
    "kotlin.jvm.functions.Function1" -> "Function1"
    "kotlin.jvm.functions.Function2" -> "Function2"
    "kotlin.jvm.functions.Function3" -> "Function3"
    "kotlin.jvm.functions.Function4" -> "Function4"
    "kotlin.jvm.functions.Function5" -> "Function5"
    "kotlin.jvm.functions.Function6" -> "Function6"
    "kotlin.jvm.functions.Function7" -> "Function7"
    "kotlin.jvm.functions.Function8" -> "Function8"
    "kotlin.jvm.functions.Function9" -> "Function9"
    "kotlin.jvm.functions.Function10" -> "Function10"
    "kotlin.jvm.functions.Function11" -> "Function11"
    "kotlin.jvm.functions.Function12" -> "Function12"
    "kotlin.jvm.functions.Function13" -> "Function13"
    "kotlin.jvm.functions.Function14" -> "Function14"
    "kotlin.jvm.functions.Function15" -> "Function15"
    "kotlin.jvm.functions.Function16" -> "Function16"
    "kotlin.jvm.functions.Function17" -> "Function17"
    "kotlin.jvm.functions.Function18" -> "Function18"
    "kotlin.jvm.functions.Function19" -> "Function19"
    "kotlin.jvm.functions.Function20" -> "Function20"
    "kotlin.jvm.functions.Function21" -> "Function21"
    "kotlin.jvm.functions.Function22" -> "Function22"
    "java.lang.annotation.Annotation" -> "Annotation"
    "java.lang.Cloneable" -> "Cloneable"
    "java.lang.Comparable" -> "Comparable"
    "java.lang.Enum" -> "Enum"
    "java.lang.Object" -> "Any"
    "java.lang.Throwable" -> "Throwable"
    "java.lang.Character" -> "Char"
    "java.lang.CharSequence" -> "CharSequence"
    "java.lang.String" -> "String"
    "java.lang.Number" -> "Number"
    "java.lang.Boolean" -> "Boolean"
    "java.lang.Byte" -> "Byte"
    "java.lang.Short" -> "Short"
    "java.lang.Integer" -> "Int"
    "java.lang.Float" -> "Float"
    "java.lang.Long" -> "Long"
    "java.lang.Double" -> "Double"
    "kotlin.jvm.internal.BooleanCompanionObject" -> "Companion"
    "kotlin.jvm.internal.CharCompanionObject" -> "Companion"
    "kotlin.jvm.internal.FloatCompanionObject" -> "Companion"
    "kotlin.jvm.internal.DoubleCompanionObject" -> "Companion"
    "kotlin.jvm.internal.ByteCompanionObject" -> "Companion"
    "kotlin.jvm.internal.ShortCompanionObject" -> "Companion"
    "kotlin.jvm.internal.IntCompanionObject" -> "Companion"
    "kotlin.jvm.internal.LongCompanionObject" -> "Companion"
    "kotlin.jvm.internal.EnumCompanionObject" -> "Companion"
    "kotlin.jvm.internal.StringCompanionObject" -> "Companion"
    "int" -> "Int"
    "long" -> "Long"
    "byte" -> "Byte"
    "boolean" -> "Boolean"
    "char" -> "Char"
    "double" -> "Double"
    "float" -> "Float"
    "short" -> "Short"
    else -> null
}

/**
 * Builds a message in the JVM's own cast-error form, with "null" for a null receiver. It logs
 * before throwing, and returns Nothing, so code after a call never runs.
 */
fun Any?.throwCCE(className: String): Nothing {
    val msg = "${if (this == null) "null" else this.javaClass.name} cannot be cast to $className"
    val e = ClassCastException(msg)
    logException("unnamed.RuntimeHelpersKt", e)
    throw e
}

// In every 3-bit group the middle bit becomes the OR and the high bit the AND of the group's two upper bits.
fun Int.spreadBits(): Int {
    // Selects bits 1, 4, 7 and so on: the middle bit of each 3-bit group.
    val a = this and 0x12492492
    // Selects bits 2, 5, 8 and so on: the high bit of each group.
    val b = this and 0x24924924
    // Keeps each group's low bit plus bits 30 and 31, which fall outside the other masks and pass
    // through unchanged.
    val c = this and 0xc9249249.toInt()
    // The right shift moves each high bit onto its middle bit, and the left shift lines each
    // middle bit up with its high bit. Example: 4 (100) becomes 2 (010), 6 stays 6, and 5 (101)
    // becomes 3 (011).
    return c or (b.shr(1) or a) or (a.shl(1) and b)
}

/**
 * Maps null to 1, true to 2 and false to 3, so the result is never 0.
 */
fun Boolean?.toTriState(): Int = when (this) {
    null -> 1
    true -> 2
    else -> 3
}

/**
 * Logs an exception that the caller rethrows, under the name of the class that throws it.
 */
fun logException(className: String, e: Throwable) {
    // Logs at warning level with the stack trace but does not throw. Every caller in this file
    // throws on its own right after calling it.
    Log.w(className, e)
}
