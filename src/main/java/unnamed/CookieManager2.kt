package unnamed

import android.preference.PreferenceManager
import kotlinx.serialization.json.Json
import android.content.Context
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.security.Provider
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.Executor
import javax.crypto.Cipher

class CookieManager2(val type: Int) : EntryLoader, DrawParams, ResultCallback5, ClassPartsProvider, ContextKey, EntryHelper, ByteArrayHolder, JsonEncoder, PackageFragmentProvider, Serializer, Transformer4, ListCleaner, EngineFactory, DeliveryListener, TileProvider, Parser2, HeaderNameValidator, PayloadOrBuilder, Filter {
    companion object {
        private var instance: CookieManager2? = null
        val typeOne = CookieManager2(1)

        val typeThree = CookieManager2(3)
        val unitScale = DisplayDensity(1f, 1f)
        val typeFour = CookieManager2(4)
        fun getInstance(): CookieManager2 {
            var current = instance
            // The instance is created on first call with type 15 and reused afterwards.
            if (current == null) {
                current = CookieManager2(15)
                instance = current
            }
            return current
        }

        val typeFive = CookieManager2(5)
        val typeSix = CookieManager2(6)
        val typeSeven = CookieManager2(7)
        val typeEight = CookieManager2(8)

        val defaultConfig: SessionConfigs = SessionConfigs(null, null, null, null, null)

        // Wraps a boxed primitive, string, primitive array or null into a constant value
        fun wrap(module: LoadedModule?, value: Any?): ConstantValue? {
            return when (value) {
                is Byte -> ByteValue(value)
                is Short -> ShortValue(value)
                is Int -> IntegerTypeProvider(value)
                is Long -> LongValue(value)
                is Char -> CharacterValue(value)
                is Float -> FloatValue(value)
                is Double -> DoubleValue(value)
                is Boolean -> BooleanValue(value)
                is String -> StringValue(value)
                is ByteArray -> wrapList(value.toList(), module, PrimitiveKind.BYTE)
                is ShortArray -> wrapList(value.toList(), module, PrimitiveKind.SHORT)
                is IntArray -> wrapList(value.toList(), module, PrimitiveKind.INT)
                is LongArray -> wrapList(value.toList(), module, PrimitiveKind.LONG)
                is CharArray -> wrapList(value.toList(), module, PrimitiveKind.CHAR)
                is FloatArray -> wrapList(value.toList(), module, PrimitiveKind.FLOAT)
                is DoubleArray -> wrapList(value.toList(), module, PrimitiveKind.DOUBLE)
                is BooleanArray -> wrapList(value.toList(), module, PrimitiveKind.BOOLEAN)
                null -> NullValue(null)
                else -> null
            }
        }

        fun wrapList(list: List<Any?>, module: TypeModule?, kind: PrimitiveKind): ArrayValue {
            // Elements are wrapped without a module, and those that cannot be wrapped are dropped
            // by mapNotNull. This means the result may be shorter than the input.
            val elements = CollectionHelpers.copyOf(list).mapNotNull { wrap(null, it) }
            if (module != null) {
                // With a module, the array type comes from its built-ins. Without one, a
                // standalone array type is built from the kind.
                return TypedArrayValue(elements, module.builtIns().primitiveArrayType(kind))
            }
            return ArrayValue(elements, ArrayTypeFactory(2, kind))
        }

        val typeNine = CookieManager2(9)
        val typeTen = CookieManager2(10)
        val typeEleven = CookieManager2(11)
        val typeTwelve = CookieManager2(12)
        val typeThirteen = CookieManager2(13)
        val typeFourteen = CookieManager2(14)

        fun getCookie(context: Context, cookieKey: String): ApplicationPayload {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val value = prefs.getString("COOKIE_$cookieKey", "")
            prefs.getString("COOKIE_DOMAIN_$cookieKey", "")
            prefs.getString("COOKIE_EXPIRES_$cookieKey", "")
            return ApplicationPayload(cookieKey, value)
        }

        fun buildRequest(
            hub: ServiceHub,
            spec: RequestSpec,
            config: RequestConfig,
        ): CallContextInterceptor {
            val executorCoroutineDispatcherImpl = CallFactory.create(hub, spec, config)
            val proxy = CallFactory.wrap(hub.primary as LogSink)
            val tracerCoroutineInterceptor = CallbackDecorator(
                executorCoroutineDispatcherImpl,
                config.settings,
                proxy
            )
            return CallContextInterceptor(tracerCoroutineInterceptor, config.handler)
        }

        fun getCookieHeader(context: Context, name: String): String {
            val prefs = PreferenceManager.getDefaultSharedPreferences(context)
            val value = prefs.getString("COOKIE_$name", "")
            // A missing value gives "name=;" rather than omitting the cookie.
            return "$name=$value;"
        }

        fun getAllCookies(context: Context): LinkedHashMap<String, ApplicationPayload?> {
            val cookies = getStoredCookies(context)
            val names = LinkedHashMap<String, ApplicationPayload?>()
            val uniqueNames = LinkedHashMap<String, Boolean>()
            // Names are trimmed and deduplicated, keeping first-seen order. For "a=1; b=2;a=3" the
            // keys are [a, b]. The stored values after "=" are ignored, and each value comes from
            // its COOKIE_<name> entry.
            for (fragment in cookies.split(";")) {
                if (!isBlank(fragment)) {
                    val idx = fragment.indexOf("=")
                    val n = (if (idx >= 0) fragment.substring(0, idx) else fragment).trim()
                    if (!isBlank(n)) uniqueNames[n] = true
                }
            }
            for (n in uniqueNames.keys) {
                names[n] = getCookie(context, n)
            }
            return names
        }

        fun getStoredCookies(context: Context): String {
            return PreferenceManager.getDefaultSharedPreferences(context).getString("COOKIES_STORED", "").orEmpty()
        }

        val COOKIE_DATE_FORMATS = arrayOf(
            "EEE, dd MMM yyyy HH:mm:ss zzz",
            "EEE, dd-MMM-yyyy HH:mm:ss zzz",
            "EEE, dd-MMM-yy HH:mm:ss zzz",
            "EEE, dd MMM yy HH:mm:ss zzz"
        )
        val typeSixteen = CookieManager2(16)

        /**
         * Only null or "" counts as blank. Whitespace such as " " does not.
         */
        fun isBlank(text: String?): Boolean {
            return text == null || text.isEmpty()
        }

        fun parseGameInfo(be: MenuItem2?, jsonString: String): GameItem2? {
            return try {
                val gson = Gson()
                val response: PageLink = gson.fromJson(jsonString, PageLink::class.java)

                // Procesar el título
                val rawTitle = response.title
                // The title is HTML-decoded, then hyphens become spaces, then the first character
                // is uppercased. For "mini-sudoku" the result is "Mini sudoku".
                val cleanTitle = rawTitle?.let {
                    val decoded = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY).toString()
                    val spaced = decoded.replace("-", " ")
                    spaced.replaceFirstChar { first -> first.uppercase() }
                }

                val bannerTitle = StringUtils3.formatTitle(cleanTitle, true)
                val url = response.url
                // The consent query is appended only when it is not already present, and it is
                // always added with "?". An empty or null URL becomes "".
                val link = if (url != null && url.contains("gdpr-consent=_true", false)) {
                    response.url
                } else {
                    val currentUrl = response.url
                    if (currentUrl != null && currentUrl.length != 0) {
                        "${response.url}?gdpr-consent=_true"
                    } else {
                        ""
                    }
                }

                val imageUrl = response.url.orEmpty()

                // Any section other than the two listed, including null, maps to JUGAR.
                val menuOption = when (response.section) {
                    "archivo" -> MainMenuOption.ARCHIVO
                    "estadisticas" -> MainMenuOption.ESTADISTICAS
                    else -> MainMenuOption.JUGAR
                }

                GameItem2(
                    title = cleanTitle,
                    bannerTitle = bannerTitle,
                    link = link,
                    image = imageUrl,
                    menuOption = menuOption,
                    anchor = ScreenAnchor(be?.key, be?.screen, be?.hint),
                    anchorDesc = cleanTitle
                )
            } catch (e: Exception) {
                Log.e("JuegosManager", "Error parsing JSON: ${e.message}")
                null
            }
        }

        fun parseNumberedTag(s: String, classId: ClassId): KindWithArity? {
            var kind: FunctionClassKind? = null
            // The first kind whose package matches and whose prefix starts the string is taken, so
            // the order of values() decides between overlapping prefixes.
            for (entry in FunctionClassKind.values()) {
                if (StringUtils3.areEqual(entry.packageFqName, classId) && StringUtils4.startsWith(s, entry.classNamePrefix, false)) {
                    kind = entry
                    break
                }
            }
            if (kind == null) return null
            fun parseDigits(s: String): Int? {
                if (s.isEmpty()) return null

                // Any character outside '0'..'9' rejects the whole suffix. An empty suffix is also
                // rejected. For a matching prefix followed by "12", the arity is 12.
                return s.fold(0) { acc, c ->
                    val digit = c - '0'
                    if (digit !in 0..9) return null
                    acc * 10 + digit
                }
            }
            val i = parseDigits(s.substring(kind.classNamePrefix.length)) ?: return null
            return KindWithArity(kind, i)
        }
        /**
         * Formats are tried in array order, always in GMT with Locale.US month and day names, and
         * the first one that parses wins. A new formatter is made per attempt because
         * SimpleDateFormat holds mutable state. The result is null if no format matches.
         */
        fun parseCookieDate(dateString: String): Date? {
            if (isBlank(dateString)) {
                return null
            }
            var i = 0
            while (i < COOKIE_DATE_FORMATS.size) {
                try {
                    val sdf = SimpleDateFormat(COOKIE_DATE_FORMATS[i], Locale.US)
                    sdf.setTimeZone(TimeZone.getTimeZone("GMT"))
                    val parsed = sdf.parse(dateString)
                    if (parsed != null) {
                        return parsed
                    }
                } catch (e: ParseException) {
                }
                i++
            }
            return null
        }
        fun logAcknowledgePurchase(result: Event4) {
            val code = result.responseCode
            // Only response code 0 is logged. Every other code is silent.
            if (code == 0) {
                Log.d(
                    CookieManager2::class.java.getSimpleName(),
                    "onAcknowledgePurchaseResponse: Confirmed"
                )
            }
        }

        fun serializeCookies(values: LinkedHashMap<String, ApplicationPayload?>): String {
            val sb = StringBuilder()


            // Entries with a null payload are skipped. For a→1 and b→2 the output is "a=1;b=2;",
            // with a trailing separator.
            for ((key, cookie) in values.entries) {
                if (cookie == null) continue

                with(sb) {
                    append(key)
                    append("=")
                    append(cookie.value)
                    append(";")
                }
            }

            return sb.toString()
        }

    }

    override fun isAvailable(sn: ClassDescriptor, t: FunctionInfo): Boolean =
        !t.annotations.hasAnnotation(PlatformDependentNames.annotationName)

    override fun getDefaultValue(): Any? {
        return defaultConfig
    }

    override fun readFrom(stream: FileInputStream): SessionConfigs {
        try {
            return Json.decodeFromString(
                SessionConfigs.serializer(),
                Decryptor.readBytes(stream).toString(CharsetsFactory.defaultCharset)
            )
        } catch (ex: Exception) {
            // Any read or decode failure is rethrown as IOWrapperException with the cause
            // attached.
            throw IOWrapperException("Cannot parse session configs", ex)
        }
    }

    override fun writeTo(t: Any?, output: SafeOutputStream) {
        // Anything other than a SessionConfigs fails here with ClassCastException.
        val sessionConfigs = t as SessionConfigs
        output.write(
            Json.encodeToString(SessionConfigs.serializer(), sessionConfigs)
                .toByteArray(CharsetsFactory.defaultCharset)
        )
    }

    override fun newSegment(hz: SegmentTable, i: Int): Segment2 {
        return DummySegment(hz, i)
    }

    override fun createType(proto: TypeProto, s: String, yrd: ConstructorTypeRef, yrd1: ConstructorTypeRef): ReceiverParameters {
        throw IllegalArgumentException("This method should not be used.".toString())
    }
    override fun density(): DensityInfo {
        return unitScale
    }

    override fun extraConstructors(sn: ClassDescriptor): Collection<Source2<*>> {
        return EmptyList3.instance
    }

    override fun handle(nodeResult: Source4) {
    }

    override fun fromBytes(data: ByteArray): Any {
        return data
    }

    override fun toBytes(e: Any?): ByteArray {
        return e as ByteArray
    }

    override fun copyRange(offset: Int, length: Int, original: ByteArray): ByteArray {
        // The end index is exclusive, so offset 2 with length 3 copies indices 2, 3 and 4. An end
        // past the array pads with zeros, and an offset past the end throws.
        return Arrays.copyOfRange(original, offset, offset + length)
    }

    override fun newEntry(uy: Segment2, key: Any?, hash: Int, next: WeakEntry?): WeakEntry {
        val segment = uy as DummySegment
        // A null next produces a plain entry, and anything else produces a linked entry that
        // chains to it.
        val nextEntry = next as DummyEntry?
        if (nextEntry == null) {
            val entry = DummyEntry(hash, key)
            return entry
        } else {
            val linkedEntry = LinkedDummyEntry(key, hash, nextEntry)
            return linkedEntry
        }
    }

    override fun setValue(uy: Segment2, ry: WeakEntry, i: Any?) {
        val segment = uy as DummySegment
        val entry = ry as DummyEntry
        val dummyValue = i as DummyValue?
    }

    override fun copyEntry(uy: Segment2, ry: WeakEntry, ry1: WeakEntry?): WeakEntry {
        val segment = uy as DummySegment
        val original = ry as DummyEntry
        val next = ry1 as DummyEntry?
        val key: Any? = original.key
        val hash = original.hash
        if (next == null) {
            val copy = DummyEntry(hash, key)
            return copy
        } else {
            val linkedCopy = LinkedDummyEntry(key, hash, next)
            return linkedCopy
        }
    }

    override fun parse(uri: Uri, pf: LoadableInputStream): Any? {
        val bufferedReader = BufferedReader(InputStreamReader(pf))
        // Only the first line of the stream is read.
        return EmptyPayload.fromLine(bufferedReader.readLine())
    }

    override fun extraFunctionNames(sn: ClassDescriptor): Collection<*> {
        return EmptyList3.instance
    }

    override fun wrapScope(scope: Scope2): Any? {
        return ScopedEntry(scope)
    }

    override fun toString(): String {
        return when (type) {
            10 -> "tv.melsadex.coil.transition.NoneTransition"
            else -> super.toString()
        }
    }

    override fun extraSupertypes(sn: ClassDescriptor): Collection<*> {
        return EmptyList3.instance
    }

    override fun packedSize(): Long {
        return 9205357640488583168L
    }

    override fun reset() {
    }

    override fun createEngine(s: String, provider: Provider?): Any? {
        // With no provider, Cipher.getInstance picks the first installed provider that supports
        // the transformation.
        return if (provider == null) {
            Cipher.getInstance(s)
        } else {
            Cipher.getInstance(s, provider)
        }
    }

    override fun getLayoutDirection(): TextDirection {
        return TextDirection.Ltr
    }

    suspend fun fetchResult(s: String): Any? {
        val result = FocusFinder.withDispatcher(
            DefaultDispatcher.instance,
            SuspendTaskRunner(s, null, 2)
        )
        return (result as ResultBox).value
    }

    override fun create(dependencies: Dependencies): Any? {
        return Tasks.wrapExecutor(dependencies.get(ClassKey(ExecutorQualifier::class.java, Executor::class.java)) as Executor)
    }


    override fun validate(o: Any?) {
        val value = o as CharSequence?
        if (value == null || value.length == 0) {
            MultiTypeAdapter.throwIllegalArgument("empty headers are not allowed [", value, "]")
            return
        }
        var index: Int = 0
        // Plain character sequences are scanned one character at a time. StringUtils values are
        // checked by their own process call instead.
        if (value !is StringUtils) {
            while (index < value.length) {
                val c = value[index]
                // Validation stops at the first offending character, which is reported through
                // Failures.illegalArgument.
                if (c == 0.toChar()
                    || c == ','
                    || c == '='
                    || c == ':'
                    || c == ';') {
                    Failures.illegalArgument(ConcatHelper.concat("a header name cannot contain the following prohibited characters: =,;: \\t\\r\\n\\v\\f: ", c))
                    return
                } else if (c > 127.toChar()) {
                    Failures.illegalArgument(ConcatHelper.concat("a header name cannot contain non-ASCII character: ", c))
                    return
                } else {
                    if (invalidHttpHeaders(c)) {
                        Failures.illegalArgument(ConcatHelper.concat("a header name cannot contain the following prohibited characters: =,;: \\t\\r\\n\\v\\f: ", c))
                        return
                    }
                    index += 1
                }
            }
        } else {
            try {
                value.process(TrieMultimap.SMALL_TABLE_SIZE)
            } catch (ex: Exception) {
                ByteArrays.throwUnchecked(ex)
            }
        }
        return
    }

    fun storeCookies(context: Context?, url: String, response: NetworkResponse) {
        if (context == null) {
            return
        }

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val domainsToSaveRaw = prefs.getString("COOKIES_DOMAINS_TO_SAVE", "").orEmpty()

        val responseHeaders = response.headers ?: return

        // Nothing is stored unless at least one domain is configured.
        if (TextUtils.isEmpty(domainsToSaveRaw)) {
            return
        }

        val now = System.currentTimeMillis()

        for (header in responseHeaders) {
            if (header == null || !"Set-Cookie".equals(header.name, ignoreCase = true)) {
                continue
            }

            val cookie = header.value?.let { parseSetCookieHeader(it, now) } ?: continue

            val cookieDomain = cookie.domain as String?
            val matchesDomains = cookieDomain != null && domainsToSaveRaw.contains(cookieDomain)

            if (!matchesDomains) {
                continue
            }

            // Deleted cookies are skipped, not removed, so any value already stored under that
            // name stays.
            if (cookie.deleted) {
                Log.d("UECookiesManager", "Se ignora Set-Cookie caducada o vacía de ${cookie.name} ($url)")
                continue
            }

            val cookieValue = cookie.value as String?
            val cookieExpires = cookie.expires as String?
            synchronized(this) {
                val localCookies = getAllCookies(context)
                localCookies[cookie.name] = ApplicationPayload(cookie.name, cookieValue)

                val editor = prefs.edit()
                editor.putString("COOKIE_${cookie.name}", cookieValue)
                editor.putString("COOKIE_DOMAIN_${cookie.name}", cookieDomain)
                editor.putString("COOKIE_EXPIRES_${cookie.name}", cookieExpires)
                // COOKIES_STORED keeps only names. Values are always read back from the per-name
                // COOKIE_ keys.
                editor.putString("COOKIES_STORED", serializeCookies(localCookies))
                editor.apply()
            }
        }
    }

    private fun parseSetCookieHeader(cookies: String, responseNow: Long): CookieParts? {
        val parts = cookies.split(";")

        val nameValueChunk = parts[0].trim()
        val equalsIndex = nameValueChunk.indexOf("=")
        val name = if (equalsIndex >= 0) {
            nameValueChunk.substring(0, equalsIndex)
        } else {
            nameValueChunk
        }.trim()

        val rawValue = if (equalsIndex >= 0) {
            nameValueChunk.substring(equalsIndex + 1).trim()
        } else {
            ""
        }

        // Exactly one pair of surrounding double quotes is stripped, so "\"abc\"" becomes "abc". A
        // lone "\"" is kept as is because of the length check.
        val value = if (rawValue.length >= 2 && rawValue.startsWith("\"") && rawValue.endsWith("\"")) {
            SplitUtils.strip(1, 1, rawValue)
        } else {
            rawValue
        }

        // The name check runs after the value is parsed, so a header such as "=x" yields null. An
        // empty value is still returned, and is marked deleted below.
        if (isBlank(name)) {
            return null
        }

        var domain: String? = null
        var expires: String? = null
        var maxAge: String? = null

        // Attribute names are compared case-insensitively. If an attribute repeats, its last
        // occurrence wins. Attributes other than Domain, Expires and Max-Age are ignored.
        for (index in 1 until parts.size) {
            val attr = parts[index].trim()
            if (attr.isEmpty()) continue

            val separator = attr.indexOf("=")
            val attrName = (if (separator >= 0) attr.substring(0, separator) else attr).trim()
            val attrValue = if (separator >= 0) attr.substring(separator + 1).trim() else ""

            when {
                attrName.equals("domain", ignoreCase = true) -> domain = attrValue
                attrName.equals("expires", ignoreCase = true) -> expires = attrValue
                attrName.equals("max-age", ignoreCase = true) -> maxAge = attrValue
            }
        }

        var expiresAt: Long? = null

        // Max-Age wins over Expires, because Expires is only read while expiresAt is still null.
        // With now=1000 and max-age=60 the result is 61000. Zero or a negative value becomes 0L,
        // which is always in the past. A non-numeric Max-Age is ignored.
        if (!isBlank(maxAge)) {
            val seconds = maxAge?.toLongOrNull()
            if (seconds != null) {
                expiresAt = if (seconds > 0) {
                    responseNow + seconds * 1_000L
                } else {
                    0L
                }
            }
        }

        if (expiresAt == null && !isBlank(expires)) {
            val parsed = expires?.let { parseCookieDate(it) }
            if (parsed != null) {
                expiresAt = parsed.time
            }
        }

        // A cookie counts as deleted when its computed expiry is at or before the response time,
        // its value is empty, or its value is "deleted" in any case. An unparseable expiry leaves
        // expiresAt null and never triggers deletion by itself.
        val shouldDelete = (expiresAt != null && expiresAt <= responseNow) ||
                isBlank(value) ||
                "deleted".equals(value, ignoreCase = true)

        // When an expiry was computed, it is rewritten in the first COOKIE_DATE_FORMATS pattern in
        // GMT. Otherwise the raw Expires text is kept, which may be null.
        val normalizedExpires = if (expiresAt != null) {
            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).apply {
                timeZone = TimeZone.getTimeZone("GMT")
            }.format(Date(expiresAt))
        } else {
            expires
        }

        return CookieParts(name, value, domain, normalizedExpires, shouldDelete)
    }

    fun appendMessage(target: ImageViewTarget2, bindErrorException: NodeProvider) {
        when (bindErrorException) {
            is InfoResult -> target.show(bindErrorException.message)
            is ErrorResult -> target.show(bindErrorException.message)
            else -> Unit
        }
    }
    private fun invalidHttpHeaders(c: Char): Boolean =
        c == '\t' || c == '\n' || c == '\u000b' || c == '\u000c' || c == '\r' || c in '\u001c'..'\u001f' || c == ' '

    override fun getTile(i: Int, i1: Int): TrackOutput2 {
        return EmptyTrackOutput()
    }

    override fun accept(d: HttpResult): Boolean {
        // Integer division groups status codes by hundreds, so 503 / 100 = 5 is accepted and 499
        // is not.
        return d.statusCode / 100 == 5
    }

    override fun extraFunctions(kv: Annotation2, sn: ClassDescriptor): Collection<*> {
        return EmptyList3.instance
    }

    override fun clearList(o: Any?) {
        (o as MutableList<*>).clear()
    }

    override fun encodeValue(obj: Any?, c: kotlinx.serialization.json.c): Emptyable {
        val s = obj as String
        val content = c.a
        // The map is presized for the entry count and keeps the source order.
        val map = LinkedHashMap<Any?, Any?>(CapacityUtils.mapCapacity(content.size))
        for (entry in content.entries) {
            map.put(entry.key, AppHelpers.parseFilterSpec(entry.value as kotlinx.serialization.json.b))
        }
        val unionOverrides = map
        val valueEntry = ValueEntry(s, unionOverrides)
        val sealedQualifiedDynamicFilter = PresentValue(valueEntry)
        return sealedQualifiedDynamicFilter
    }

    override fun encodeFieldOrNull(i: Int, obj: Any?, c: kotlinx.serialization.json.c): Emptyable {
        val s = obj as String
        val content = c.a
        val map = LinkedHashMap<Any?, Any?>(CapacityUtils.mapCapacity(content.size))
        for (entry in content.entries) {
            map.put(entry.key, AppHelpers.parseFilterSpec(entry.value as kotlinx.serialization.json.b))
        }
        val unionOverrides = map
        val limitEntry = UniqueLimit(i, s, unionOverrides)
        val sealedQualifiedDynamicFilter = PresentValue(limitEntry)
        return sealedQualifiedDynamicFilter
    }

    override fun encodeField(i: Int, obj: Any?, c: kotlinx.serialization.json.c): Emptyable {
        val s = obj as String
        val content = c.a
        val map = LinkedHashMap<Any?, Any?>(CapacityUtils.mapCapacity(content.size))
        for (entry in content.entries) {
            map.put(entry.key, AppHelpers.parseFilterSpec(entry.value as kotlinx.serialization.json.b))
        }
        val unionOverrides = map
        val fieldEntry = FieldEntry(i, s, unionOverrides)
        val sealedQualifiedDynamicFilter = PresentValue(fieldEntry)
        return sealedQualifiedDynamicFilter

    }
}
