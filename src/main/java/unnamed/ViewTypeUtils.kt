package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.text.TextUtils
import android.view.View

import ads_mobile_sdk.SdkComponent

import com.google.gson.internal.bind.JsonElementTypeAdapter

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

abstract class ViewTypeUtils {
    abstract fun fail(error: Throwable)
    abstract fun handle(event: RangeTreeIndex)

    companion object {
    @JvmField
    val LOCK = Any()
    @JvmField
    val levelHolder = IntHolder(2)
    @JvmField
    var httpClient: HttpClient? = null
    @JvmField
    val SIGN_IN_INTENT: ApiDescriptor
    @JvmField
    val SIGN_OUT: ApiDescriptor
    @JvmField
    val PREFIX_BYTES = byteArrayOf(0, 0, 0, 1)
    @JvmField
    val SUFFIXES = arrayOf("", "A", "B", "C")
    @JvmField
    val DESCRIPTORS: Array<ApiDescriptor>

    init {
        val beginSignIn = ApiDescriptor("auth_api_credentials_begin_sign_in", 9L)
        SIGN_OUT = ApiDescriptor("auth_api_credentials_sign_out", 2L)
        val authorize = ApiDescriptor("auth_api_credentials_authorize", 1L)
        val revokeAccess = ApiDescriptor("auth_api_credentials_revoke_access", 1L)
        val savePassword = ApiDescriptor("auth_api_credentials_save_password", 4L)

        SIGN_IN_INTENT = ApiDescriptor("auth_api_credentials_get_sign_in_intent", 6L)
        val saveAccountLinkingToken = ApiDescriptor("auth_api_credentials_save_account_linking_token", 3L)
        val phoneNumberHintIntent = ApiDescriptor("auth_api_credentials_get_phone_number_hint_intent", 3L)
        // SIGN_OUT and SIGN_IN_INTENT are assigned in init rather than at declaration, so the
        // array holds the same instances as those fields.
        DESCRIPTORS = arrayOf(
                beginSignIn,
                SIGN_OUT, authorize, revokeAccess, savePassword, SIGN_IN_INTENT, saveAccountLinkingToken, phoneNumberHintIntent
        )
    }

    @JvmStatic
    suspend fun awaitInvoke(source: io.reactivex.n, request: ResultSupplier): Any?
    {
        val u = subscribeSuspending(source, 2)
        // A null subscription result falls back to request.invoke(). Any non-null value is
        // returned unchanged.
        return u ?: request.invoke()
    }

    @JvmStatic
    suspend fun subscribeSuspending(r: io.reactivex.r, i: Int): Any?
    {
        return suspendCancellableCoroutine<Any?> { cont ->
            r.subscribe(SubscriberAdapter(cont, i))
        }
    }

    @JvmStatic
    fun getDurationOrNull(str: String, map: Map<*, *>): Long? {
        // A non-String value still throws from getStringOrNull. Only parse failures become null,
        // after being reported.
        val string = getStringOrNull(map, str)
        return string?.let {
            try {
                ViewTypeUtils.parseDuration(it)
            } catch (e: ParseException) {
                ErrorReporter3.report(e)
                null
            }
        }
    }

    @JvmStatic
    fun isKnownStatusCode(i: Int): Boolean {
        return i == 600 || i == 601 || i == 602 || i == 603 || i == 604 || i == 400 || i == 401 || i == 402 || i == 403 || i == 404 ||
        i == 200 || i == 201 || i == 202 || i == 203 || i == 204
    }

    @JvmStatic
    fun isDrmScheme(i: Int, i1: Int, i2: Int, i3: Int): Boolean {
        // The result is true when i2 is 1 or 2, or when i2 is 4 and i is not 2. The same test
        // applies to i3 with i1.
        return i2 == 1 || i2 == 2 || (i2 == 4 && i != 2) || i3 == 1 || i3 == 2 || (i3 == 4 && i1 != 2)
    }

    @JvmStatic
    fun enableCodeForVideo(ed: NewsItem, i: Int, z: Boolean): Int {
        // Video is checked before live, so a section matching both gets the video code. z selects
        // the higher code, 203 rather than 103, and any other section returns i unchanged.
        if (ColorResolver.isVideoSection(ed.getSectionId())) {
            return if (z) 203 else 103
        }

        if (ColorResolver.isLiveSection(ed.getSectionId())) {
            return if (z) 204 else 104
        }

        return i
    }

    @JvmStatic
    fun enableCodeForAudio(ed: NewsItem, i: Int, z: Boolean): Int {
        if (ColorResolver.isVideoSection(ed.getSectionId())) {
            return if (z) 403 else 303
        }

        if (ColorResolver.isLiveSection(ed.getSectionId())) {
            return if (z) 404 else 304
        }

        return i
    }

    @JvmStatic
    fun enableCodeForNews(ed: NewsItem, i: Int, z: Boolean): Int {
        if (ColorResolver.isVideoSection(ed.getSectionId())) {
            return if (z) 603 else 503
        }

        if (ColorResolver.isLiveSection(ed.getSectionId())) {
            return if (z) 604 else 504
        }

        return i
    }

    @JvmStatic
    fun cornerRadiusToString(l: Long): String {
        // The long packs two float bit patterns: the high 32 bits are the x radius and the low 32
        // bits the y radius. Equal halves print the one-argument circular form. A NaN half never
        // equals itself, so it always prints the elliptical form.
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
    fun scheduleTask(scheduler: TaskScheduler, millis: Long, doEvery: Function1<*, *>) {
        val epoch = EpochMillis(millis)
        val registerFn = SelectRegisterFunction.registerFunction
        FunctionCasts.castToFunction(3, registerFn)
        scheduler.schedule(
            PendingCallback(
                scheduler,
                epoch,
                registerFn,
                NoOpFunction.INSTANCE,
                SelectConstants.PARAM,
                doEvery as ArityFunction,
                null
            ),
            false
        )
    }

    @JvmStatic
    fun readJsonElement(reader: JsonReader2): JsonElement {
        // An EOF before the first token means an empty document.
        var isEmpty = true
        return try {
            reader.peek()
            // This point is reached only after peek found a token, so a later EOF means a
            // truncated document and becomes a parse error instead of JSON null.
            isEmpty = false
            JsonElementTypeAdapter.ADAPTER.read(reader)
        } catch (e: EOFException) {
            if (!isEmpty) {
                throw JsonParseException2(e)
            }
            JsonNull2.INSTANCE
        } catch (hw: MalformedJsonException2) {
            throw JsonParseException2(hw)
        } catch (e: IOException) {
            throw JsonIOException2(e)
        } catch (e: NumberFormatException) {
            throw JsonParseException2(e)
        }
    }

    @JvmStatic
    fun getListOrNull(s: String, map: Map<*, *>): List<*>? {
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
    @Throws(ParseException::class)
    fun parseDuration(s: String): Long {
        var s1 = s
        var l = 0L
        // Only strings ending in 's' are accepted; the empty string is rejected here. The value
        // returned is a count of nanoseconds.
        if (!s.isEmpty() && s[s.length - 1] == 's') {
            val negative: Boolean
            if (s[0] == '-') {
                s1 = s.substring(1)
                negative = true
            } else {
                negative = false
            }
            var s2 = StringJoiner2.joinParts(1, 0, s1)
            val indexOf = s2.indexOf('.')
            val s3: String
            if (indexOf != -1) {
                s3 = s2.substring(indexOf + 1)
                s2 = s2.substring(0, indexOf)
            } else {
                s3 = ""
            }
            var parseLong = java.lang.Long.parseLong(s2)
            var i2 = 0
            // Fraction digits are scaled to exactly nine places: "1.5s" gives 500000000 nanos and
            // "1.000000001s" gives 1. Digits past the ninth are ignored without error.
            if (!s3.isEmpty()) {
                for (i3 in 0 until 9) {
                    i2 *= 10
                    if (i3 < s3.length) {
                        if (s3[i3] < '0' || s3[i3] > '9') {
                            EmptyRegistry.throwParseException("Invalid nanoseconds.")
                            return 0L
                        }
                        i2 = s3[i3] - '0' + i2
                    }
                }
            }
            // A second '-' after the one allowed leading sign, as in "--1s", fails this check and
            // is reported as an invalid duration string.
            if (parseLong >= 0L) {
                // The sign is applied to both parts together, so "-1.5s" becomes -1 seconds and
                // -500000000 nanos, returned as -1500000000 nanoseconds.
                if (negative) {
                    parseLong = -parseLong
                    i2 = -i2
                }
                try {
                    if (i2 <= -1000000000 || i2 >= 1000000000) {
                        parseLong = Math.addExact(parseLong, (i2 / 1000000000).toLong())
                        i2 %= 1000000000
                    }
                    // These two steps give seconds and nanos the same sign, which the range check
                    // below requires.
                    if (parseLong > 0L && i2 < 0) {
                        i2 += 1000000000
                        parseLong -= 1L
                    }
                    if (parseLong < 0L && i2 > 0) {
                        i2 -= 1000000000
                        parseLong += 1L
                    }
                    // Seconds must lie within ±315,576,000,000, and nanos must be under one second
                    // in magnitude and never of the opposite sign to seconds.
                    if (parseLong >= -315576000000L && parseLong <= 315576000000L && i2 >= -999999999L
                            && i2 < 1000000000 && (parseLong >= 0L && i2 >= 0 || parseLong <= 0L && i2 <= 0)) {
                        val toNanos = TimeUnit.SECONDS.toNanos(parseLong)
                        val l1 = i2.toLong()
                        val l2 = toNanos + l1
                        // Saturating addition: clamp to Long.MIN_VALUE / Long.MAX_VALUE on overflow.
                        l = if ((l1 xor toNanos) < 0L || (toNanos xor l2) >= 0L) l2
                            else Long.MAX_VALUE + ((l2 ushr 63) xor 1L)
                    } else {
                        ArgumentChecks.reportInvalid("Duration is not valid. See proto definition for valid values. Seconds (", parseLong,
                                ") must be in range [-315,576,000,000, +315,576,000,000]. Nanos (", i2,
                                ") must be in range [-999,999,999, +999,999,999]. Nanos must have the same sign as seconds")
                    }
                    return l
                } catch (e: IllegalArgumentException) {
                    EmptyRegistry.throwParseException("Duration value is out of range.")
                    return 0L
                }
            }
            EmptyRegistry.throwParseException("Invalid duration string: $s1")
            return 0L
        }
        EmptyRegistry.throwParseException("Invalid duration string: $s")
        return 0L
    }


    @JvmStatic
    fun checkAllMaps(list: List<*>) {
        for (i in list.indices) {
            // Null elements fail this check too. An empty list passes.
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
    fun copyParametersWithTypes(list: ArrayList<*>, list1: List<*>, r1: CallableOwner): ArrayList<ValueParameter> {
        // zip stops at the shorter list, so extra entries in either list are dropped. Types from
        // list1 pair with parameters from list by position.
        val list2 = list1.zip(list)
        val list3 = ArrayList<ValueParameter>(list2.size)
        for (pair in list2) {
            val a = pair.first as ReceiverParameters
            val b = pair.second as ValueParameter
            val index = b.index
            val annotations = b.getAnnotations()
            val name = b.getName()
            val declaresDefault = b.declaresDefaultValue()
            val z = b.isCrossinline
            val z1 = b.isNoinline
            // A vararg parameter gets its element type recomputed from the new type a. Non-vararg
            // parameters get null.
            val h = if (b.varargElementType != null) {
                ClassNameMapper.moduleOf(r1).getBuiltIns().getArrayElementType(a)
            } else {
                null
            }
            val source = b.getSource()
            list3.add(ValueParameter(r1, null, index, annotations, name, a, declaresDefault, z, z1, h, source))
        }
        return list3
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
    fun getIntOrNull(s: String, map: Map<*, *>): Int? {
        if (!map.containsKey(s)) {
            return null
        }
        val obj = map.get(s)
        // The number must be whole and fit in an Int. 3.0 gives 3, while 3.5 throws, and so does
        // 1e10, which toInt clamps to Int.MAX_VALUE.
        if (obj is Double) {
            val intValue = obj.toInt()
            if (intValue.toDouble() != obj.toDouble()) {
                throw ClassCastException("Number expected to be integer: $obj")
            }
            return intValue
        }
        // Unlike the String, List, Map and Boolean getters, this returns null after logging for an
        // unparseable string or any other type, including a null value, instead of throwing.
        if (obj is String) {
            try {
                return Integer.parseInt(obj)
            } catch (numberFormatException: NumberFormatException) {
                LogHelper.log("value '%s' for key '%s' is not an integer", arrayOf<Any?>(obj, s))
                return null
            }
        }
        LogHelper.log("value '%s' for key '%s' is not an integer", arrayOf<Any?>(obj, s))
        return null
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

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatureHash(context: Context, s: String): ByteArray? {
        val packageInfo =
            PackageManagerProvider.get(context).getPackageInfo(64, s)
        val signatures = packageInfo.signatures
        // Null is returned unless the package has exactly one signature.
        if (signatures == null || signatures.size != 1) {
            return null
        }
        var i = 0
        var messageDigest: MessageDigest? = null
        // SHA-1 is requested at most twice. If both attempts fail, the method returns null.
        while (i < 2) {
            try {
                messageDigest = MessageDigest.getInstance("SHA1")
                if (messageDigest != null) {
                    break
                }
            } catch (noSuchAlgorithmException: NoSuchAlgorithmException) {
            }
            i++
        }
        if (messageDigest == null) {
            return null
        }
        return messageDigest.digest(signatures[0].toByteArray())
    }

    @JvmStatic
    fun getStringListOrNull(s: String, map: Map<*, *>): List<*>? {
        val listOrNull = getListOrNull(s, map)
        if (listOrNull != null) {
            // Every element, including a null one, must be a String or this throws.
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

    @JvmStatic
    fun getStringOrNull(map: Map<*, *>, s: String): String? {
        // A key present with a null value fails the type check and throws. Only a missing key
        // returns null.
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
    fun getLongOrNull(s: String, map: Map<*, *>): Long? {
        if (!map.containsKey(s)) {
            return null
        }
        val obj = map.get(s)
        // The same whole-number rule as getIntOrNull applies: 2.0 gives 2, and 2.5 throws.
        if (obj is Double) {
            val longValue = obj.toLong()
            if (longValue.toDouble() != obj.toDouble()) {
                throw ClassCastException("Number expected to be long: $obj")
            }
            return longValue
        }
        if (obj is String) {
            try {
                return obj.toLong()
            } catch (e: NumberFormatException) {
                LogHelper.log("value '%s' for key '%s' is not a long integer", arrayOf<Any?>(obj, s))
                return null
            }
        }
        LogHelper.log("value '%s' for key '%s' is not a long integer", arrayOf<Any?>(obj, s))
        return null
    }

    @JvmStatic
    fun getDoubleOrNull(s: String, map: Map<*, *>): Double? {
        if (!map.containsKey(s)) {
            return null
        }
        val obj = map.get(s)
        // Only Double values and numeric strings are accepted. An Integer or Long value is logged
        // and yields null.
        if (obj is Double) {
            return obj
        }
        if (obj is String) {
            try {
                return obj.toDouble()
            } catch (numberFormatException: NumberFormatException) {
                LogHelper.log("value '%s' for key '%s' is not a double", arrayOf<Any?>(obj, s))
                return null
            }
        }
        LogHelper.log("value '%s' for key '%s' in '%s' is not a number", arrayOf<Any?>(obj, s, map))
        return null
    }

    @JvmStatic
    fun findFileDescriptor(sn: ClassDescriptor): FileDescriptor2? {
        // Supertypes are checked in order. Default supertypes are skipped, and the first whose
        // declaration is of kind 1 or 3 is taken.
        val iterator = sn.getDefaultType().getConstructor().getSupertypes().iterator()
        var sn1: ClassDescriptor? = null
        while (iterator.hasNext()) {
            val h = iterator.next() as ReceiverParameters
            if (BuiltInsBase.isDefaultSupertype(h)) {
                continue
            }
            val cz = h.getConstructor().getDeclarationDescriptor()
            if (ClassNameMapper.isOfKind(cz, 1) || ClassNameMapper.isOfKind(cz, 3)) {
                sn1 = cz as ClassDescriptor
                break
            }
        }
        if (sn1 == null) {
            return null
        }
        // If that class is not directly inside a file, the search repeats from its own supertypes.
        // The result is null when nothing matches.
        val qb = sn1.getContainingDeclaration() as? FileDescriptor2
        if (qb == null) {
            return ViewTypeUtils.findFileDescriptor(sn1)
        }
        return qb
    }

    @JvmStatic
    fun parseChannelInfo(s: String): ParcelableRecord? {
        if (TextUtils.isEmpty(s as CharSequence)) {
            return null
        }
        return try {
            var s = s
            // The wrapper is removed by deleting "jsonEmisionCanal_", its digits and "(", then
            // cutting the last two characters. The input must therefore end with exactly two
            // characters after the JSON, as in "jsonEmisionCanal_7({...});".
            if (s.startsWith("jsonEmisionCanal")) {
                val obj = Regex("jsonEmisionCanal_[0-9]*\\(")
                s = obj.replace(s, "")
                val length = s.length - 2
                s = s.substring(0, length)
            }
            val jSONObject = JSONObject(s)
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
            // A missing, null or empty "programas" array makes the whole result null, even when
            // the other fields parsed.
            if (jSONArray != null && jSONArray.length() > 0) {
                // Programs are keyed by "hf", so they iterate in ascending "hf" order, and a later
                // entry with the same "hf" replaces an earlier one. Array entries that are not
                // objects are skipped.
                val treeMap = TreeMap<Long?, EmissionItem?>()
                var i = 0
                while (i < jSONArray.length()) {
                    val optJSONObject = jSONArray.optJSONObject(i)
                    if (optJSONObject != null) {
                        val EmissionItem = EmissionItem(
                            StatementBase.getJsonString("id", optJSONObject),
                            StatementBase.getJsonString("s", optJSONObject),
                            optJSONObject.optInt("d") * 1000,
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
    fun findOrCreateGroup(
        wt: ConstraintWidget,
        c: Int,
        list: ArrayList<ConstraintGroup>,
        vrg1WasNull: ConstraintGroup?
    ): ConstraintGroup? {
        var vrg1 = vrg1WasNull
        val n0: Int
        if (c == 0) {
            n0 = wt.horizontalGroupId
        } else {
            n0 = wt.verticalGroupId
        }
        val i = 0
        // A group id of -1 means the widget has no group yet in this orientation. If the widget
        // already belongs to a group other than vrg1, vrg1 is merged into that group and removed
        // from the list, and the widget's group is used from then on.
        if (n0 != -1 && (vrg1 == null || n0 != vrg1.id)) {
            for (i1 in 0 until list.size) {
                val vrg2 = list[i1]
                if (vrg2.id == n0) {
                    if (vrg1 != null) {
                        vrg1.merge(c, vrg2)
                        list.remove(vrg1)
                    }
                    vrg1 = vrg2
                    break
                }
            }
        } else if (n0 != -1) {
            return vrg1
        }
        if (vrg1 == null) {
            // An unassigned container joins the group of its first child that has one in this
            // orientation.
            if (wt is ConstraintContainer) {
                var i1 = 0
                var i2 = -1
                while (true) {
                    if (i1 >= wt.widgetsCount) {
                        i2 = -1
                        break
                    }
                    val wt1 = wt.widgets[i1]
                    if (c == 0) {
                        i2 = wt1.horizontalGroupId
                        if (i2 != -1) {
                            break
                        }
                    }
                    if (c == 1) {
                        i2 = wt1.verticalGroupId
                        if (i2 != -1) {
                            break
                        }
                    }
                    i1++
                }
                if (i2 != -1) {
                    for (i3 in 0 until list.size) {
                        val vrg2 = list[i3]
                        if (vrg2.id == i2) {
                            vrg1 = vrg2
                            break
                        }
                    }
                }
            }
            if (vrg1 == null) {
                vrg1 = ConstraintGroup()
                vrg1.widgets = ArrayList()
                vrg1.measureResults = null
                vrg1.moveTo = -1
                // Ids come from a shared counter, so each new group gets a fresh id.
                vrg1.id = ConstraintGroup.count++
                vrg1.orientation = c
            }
            list.add(vrg1)
        }
        val widgets = vrg1.widgets
        // This ends the recursion: when an anchor's dependents lead back to this widget, it is not
        // added twice.
        if (widgets.contains(wt)) {
            return vrg1
        }
        widgets.add(wt)
        if (wt is Guideline) {
            // A guideline with orientation 0 collects its anchor's dependents in direction 1. Any
            // other orientation uses direction 0.
            wt.anchor.collectDependents(if (wt.orientation == 0) 1 else i, vrg1, list)
        }
        val id = vrg1.id
        if (c == 0) {
            wt.horizontalGroupId = id
            wt.LEFT.collectDependents(c, vrg1, list)
            wt.RIGHT.collectDependents(c, vrg1, list)
        } else {
            wt.verticalGroupId = id
            wt.TOP.collectDependents(c, vrg1, list)
            wt.BOTTOM.collectDependents(c, vrg1, list)
            wt.BASELINE.collectDependents(c, vrg1, list)
        }
        wt.CENTER.collectDependents(c, vrg1, list)
        return vrg1
    }

    @JvmStatic
    fun mergeImmutableMaps(o: Any?, o1: Any?): ImmutableMap<*, *>? {
        var hy = o as ImmutableMap<Any?, Any?>
        val map = o1 as ImmutableMap<Any?, Any?>
        // When the second map is empty, the first is returned as the same instance. Otherwise the
        // first map is filled in place if it is already mutable, or replaced by its mutableCopy()
        // first.
        if (!map.isEmpty()) {
            if (!hy.isMutable) {
                hy = hy.mutableCopy()
            }
            hy.ensureMutable()
            if (!map.isEmpty()) {
                hy.putAll(map)
            }
        }
        return hy
    }

    @JvmStatic
    fun boxInt(owner: SdkComponent, value: Int): Int? {
        return value
    }

    @JvmStatic
    fun setTooltipText(view: View, sequence: CharSequence?) {
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApi26.setTooltipText(view, sequence)
        } else {
            val pendingHelper = TooltipHelper.sPendingHelper
            // A pending tooltip for this view is cancelled before its text changes.
            if (pendingHelper != null && pendingHelper.anchor === view) {
                TooltipHelper.setActive(null)
            }
            // Empty or null text removes the tooltip. The shown one is dismissed, and the
            // long-click and hover listeners are cleared, leaving the view not long-clickable.
            if (TextUtils.isEmpty(sequence)) {
                val currentHelper = TooltipHelper.sCurrentHelper
                if (currentHelper != null && currentHelper.anchor === view) {
                    currentHelper.dismiss()
                }
                view.setOnLongClickListener(null as View.OnLongClickListener?)
                view.isLongClickable = false
                view.setOnHoverListener(null as View.OnHoverListener?)
            } else {
                TooltipHelper(view, sequence)
            }
        }
    }

    @JvmStatic
    fun avcCodecString(i: Int, i2: Int, i3: Int): String {
        // Each value prints as at least two uppercase hex digits: (100, 0, 40) gives
        // "avc1.640028".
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
        // generalProfileSpace indexes SUFFIXES, so it must be 0 to 3, and 0 adds no letter. Space
        // 0, tier false, profile 1, flags 6 and level 93 give "hvc1.1.6.L93".
        val args = arrayOf<Any?>(
            SUFFIXES[generalProfileSpace],
            generalProfileIdc,
            generalProfileCompatibilityFlags,
            if (generalTierFlag) 'H' else 'L',
            generalLevelIdc
        )
        val builder = StringBuilder(String.format(Locale.US, "hvc1.%s%d.%X.%c%d", *args))
        var i = constraintBytes.size
        // Trailing zero constraint bytes are dropped, while inner zeros stay. For [0x90,0,0,0,0,0]
        // only ".90" is appended, and all-zero bytes append nothing.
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
    fun asWriter(builder: StringBuilder): Writer {
        return StringBuilderWriter(builder)
    }

    @JvmStatic
    fun lenientFormat(s: String, vararg objects: Any?): String {
        val length = objects.size
        val builder = StringBuilder(s.length + length * 16)
        var i = 0
        var j = 0
        // Placeholders are filled left to right. Extra arguments go in a bracketed tail, so ("x
        // %s", 1, 2) gives "x 1 [2]". Missing arguments leave the placeholder, so ("%s %s", 1)
        // gives "1 %s".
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
        builder.append(s, j, s.length)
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
        if (o == null) {
            return "null"
        }
        // A toString that throws does not fail the formatting. The exception is logged at WARNING
        // and replaced by a marker built from the class name, identity hash and exception class
        // name. Only Exception is caught, so Errors still propagate.
        return try {
            o.toString()
        } catch (runtimeException: Exception) {
            val name = o.javaClass.name
            val hexString = Integer.toHexString(System.identityHashCode(o))
            val described = StringBuilderHelper.joinInto(StringBuilder(name.length + 1 + hexString.length), name, "@", hexString)
            val format: String =
                "com.google.common.base.Strings"
            val logger = Logger.getLogger(format)
            val str10 = "lenientToString"
            val level = Level.WARNING
            logger.logp(level, format, str10, "Exception during lenientFormat for ".plus(described), runtimeException)
            val name2 = runtimeException.javaClass.name
            val sb5 = StringBuilder(described.length + 8 + name2.length + 1)
            StringBuilderHelper.appendAll(sb5, "<", described, " threw ", name2)
            sb5.append(">").toString()
        }
    }
    }
}
