/*
 * Gathers unrelated static helpers in one object: checks that build index error messages,
 * reflection-type utilities built on Gson's $Gson$Types, byte-level checks for integer and
 * signature encodings, builders for a StaticLayout and a codec string, and JSON parsers for sports
 * data. Most helpers stand alone. The connected path is parseSportEvent: it picks an event
 * subclass from a category code, calls parseTeam for both competitors with that same code and
 * casts the results, and calls parseSubstitutions for each side. The only shared state it reads is
 * PinnedEventsStore's bet settings, taken under a lock on that store's companion.
 */
package unnamed

import android.content.Context
import com.gi.elmundo.main.guiatv.datatypes.CanalItem
import com.google.android.gms.common.Feature
import com.google.common.base.Strings
import com.google.gson.internal.`$Gson$Preconditions`
import com.google.gson.internal.`$Gson$Types`
import okio.Source
import okio.source
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.text.TextUtils
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager
import java.io.InputStream
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.math.RoundingMode
import java.security.NoSuchAlgorithmException
import java.security.spec.ECParameterSpec
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.Objects
import kotlin.coroutines.coroutineContext
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CommonHelpers {

    /**
     * The array is exposed as a field, so its four bytes are shared: writing into it changes the
     * value for every reader.
     */
    @JvmField
    val ONE_INT_BYTES: ByteArray = byteArrayOf(0, 0, 0, 1)
    /**
     * Indexed by profileSpaceIndex in buildHvc1CodecString: index 0 adds no letter, 1 to 3 add one
     * letter, and any other index throws ArrayIndexOutOfBoundsException.
     */
    @JvmField
    val SUFFIX_LETTERS = arrayOf("", "A", "B", "C")
    @JvmField
    val EMPTY_TYPES = arrayOf<Type>()

    /**
     * All three telemetry features are built with the same two version arguments and differ only
     * in name.
     */
    @JvmField
    val CLIENT_TELEMETRY_TYPE: Feature =
        Feature("CLIENT_TELEMETRY", -1, 1L)
    @JvmField
    val CLIENT_NOTIFICATION_TELEMETRY_TYPE: Feature =
        Feature("CLIENT_NOTIFICATION_TELEMETRY", -1, 1L)
    @JvmField
    val CLIENT_THROTTLING_TELEMETRY_TYPE: Feature =
        Feature("CLIENT_THROTTLING_TELEMETRY", -1, 1L)
    /**
     * Object properties initialise top to bottom, so the three features above already exist here;
     * the list keeps their declaration order.
     */
    @JvmField
    val TELEMETRY_TYPES: Array<Feature> =
        Arrays.asList(
            CLIENT_TELEMETRY_TYPE,
            CLIENT_NOTIFICATION_TELEMETRY_TYPE,
            CLIENT_THROTTLING_TELEMETRY_TYPE
        ).toTypedArray()

    @JvmStatic
    fun applyAlpha(textPaint: TextPaint, alpha: Float) {
        // A NaN alpha leaves the paint untouched, because a NaN would pass through coerceIn
        // unchanged.
        if (!alpha.isNaN()) {
            val boundedAlpha = alpha.coerceIn(0.0f, 1.0f)
            // Clamps to 0..1 and scales to 0..255, rounding half up: 0.5 gives 127.5 and then 128,
            // while 1.7 clamps to 1 and gives 255.
            val textAlpha = Math.round(boundedAlpha * 255.0f)
            textPaint.alpha = textAlpha
        }
    }

    @JvmStatic
    fun newStreamParser(inputStream: InputStream): Source {
        // Wraps the stream in an okio Source with no buffering; closing the Source closes the
        // stream.
        return inputStream.source()
    }

    @JvmStatic
    fun throwInstantiationError(clazz: Class<*>, exception: ReflectiveOperationException) {
        // Always throws, so loadGlideModule's catch blocks never fall through to the type check
        // with a null module.
        throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", exception)
    }

    @JvmStatic
    fun stripLeadingZeros(bytes: ByteArray): ByteArray {
        // Counts leading zero bytes so that the copy starts at the first significant byte.
        var index = 0
        while (index < bytes.size && bytes[index].toInt() == 0) {
            index++
        }
        // An all-zero input keeps its last byte, so {0,0,0} becomes {0}. The array must not be
        // empty, since index would become -1 and the read below would throw.
        if (index == bytes.size) {
            index = bytes.size - 1
        }
        // If the first kept byte has its top bit set, one 0x00 is prepended so the bytes still
        // read as a non-negative two's-complement number.
        val extraByte = if ((bytes[index].toInt() and 0x80) == 0x80) 1 else 0
        val newBytes = ByteArray(bytes.size - index + extraByte)
        // Example: {0,0,0x80,1} starts at index 2 with one extra byte and gives {0,0x80,1};
        // {0,0,5} gives {5}.
        System.arraycopy(bytes, index, newBytes, extraByte, bytes.size - index)
        return newBytes
    }

    @JvmStatic
    fun typeName(type: Type): String {
        // Classes use getName, so an int array prints as "[I"; generic types print through their
        // own toString.
        return if (type is Class<*>) type.name else type.toString()
    }

    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        // The valid range is 0 <= index < size, so a size of 0 rejects every index.
        if (index >= 0 && index < size) {
            return
        }

        // A negative index is reported before the size is examined, even when the size is also
        // negative.
        val message = if (index < 0) {
            Strings.lenientFormat("%s (%s) must not be negative", "index", index)
        } else if (size < 0) {
            // A negative size with a non-negative index goes to Failures.illegalArgument instead
            // of producing an IndexOutOfBoundsException message.
            Failures.illegalArgument("negative size: $size")
            return
        } else {
            // Example: index 5 with size 3 gives "index (5) must be less than size (3)";
            // lenientFormat fills only %s placeholders.
            Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size)
        }

        throw IndexOutOfBoundsException(message)
    }

    @JvmStatic
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        // The accepted range is 0 <= start <= end <= size; start == end is an empty range and
        // passes.
        if (start < 0 || end < start || end > size) {
            // The message describes the first failing bound in this order: start, then end, then
            // their ordering. Example: start 4, end 2, size 10 gives "end index (2) must not be
            // less than start index (4)".
            val message = if (start < 0 || start > size) {
                badPositionIndex(start, size, "start index")
            } else if (end < 0 || end > size) {
                badPositionIndex(end, size, "end index")
            } else {
                Strings.lenientFormat(
                    "end index (%s) must not be less than start index (%s)",
                    end,
                    start
                )
            }
            throw IndexOutOfBoundsException(message)
        }
    }

    @JvmStatic
    fun badPositionIndex(index: Int, size: Int, desc: String): String? {
        // Returns the message rather than throwing, so the caller decides the exception type; the
        // result is null only after the negative-size branch.
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", desc, index)
        }
        if (size < 0) {
            Failures.illegalArgument("negative size: $size")
            return null
        }
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size)
    }

    @JvmStatic
    fun divideRoundCeiling(sequence: Int, other: Int): Int {
        // The mode is fixed to CEILING, so of the branches in the when below only the CEILING one
        // can be taken.
        val divideResult = RoundingMode.CEILING
        divideResult.javaClass
        // Division by zero throws, matching the message of Int division.
        if (other == 0) {
            throw ArithmeticException("/ by zero")
        }
        // Kotlin Int division truncates toward zero, so rem has the sign of the dividend and only
        // a non-zero remainder needs adjusting.
        val div = sequence / other
        val rem = sequence - other * div
        if (rem == 0) {
            return div
        }
        // Evaluated left to right as (sequence xor other) shr 31, which gives 0 or -1; or 1 turns
        // that into +1 when the operands share a sign and -1 otherwise, which is the sign of the
        // exact quotient.
        val signum = (sequence xor other shr 31) or 1
        val isOnCeilingMatch = when (divideResult) {
            RoundingMode.UNNECESSARY -> throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
            RoundingMode.UP -> true
            RoundingMode.DOWN -> false
            RoundingMode.FLOOR -> signum < 0
            // Rounding toward ceiling moves the truncated result only for a positive quotient: 7/2
            // gives 3 and then 4, while -7/2 gives -3 and stays -3.
            RoundingMode.CEILING -> signum > 0
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val absRem = Math.abs(rem)
                val cmpRemToHalfDivisor = absRem - (Math.abs(other) - absRem)
                if (cmpRemToHalfDivisor == 0) {
                    divideResult == RoundingMode.HALF_UP
                    divideResult == RoundingMode.HALF_EVEN
                    return div
                }
                cmpRemToHalfDivisor > 0
            }
            else -> {
                SwitchAdapter.throwAssertionError()
                return 0
            }
        }
        // The adjustment is one step in the quotient's sign, so the result is at most one away
        // from the truncated quotient.
        return if (isOnCeilingMatch) div + signum else div
    }

    @JvmStatic
    fun buildHvc1CodecString(
        profileSpaceIndex: Int,
        getComponentTier: Boolean,
        generalProfileIdc: Int,
        compatibilityFlags: Int,
        constraintBytes: IntArray,
        generalLevelIdc: Int
    ): String {
        // Format example: profileSpaceIndex 0, tier false, profile 1, flags 6 and level 93 give
        // "hvc1.1.6.L93". Flags print as uppercase hex with no padding, and the tier flag picks
        // 'H' or 'L'.
        val codecStringBuilder = StringBuilder(
            String.format(
                Locale.US,
                "hvc1.%s%d.%X.%c%d",
                SUFFIX_LETTERS[profileSpaceIndex],
                generalProfileIdc,
                compatibilityFlags,
                if (getComponentTier) 'H' else 'L',
                generalLevelIdc
            )
        )
        // Trims trailing zero constraint bytes only; zeros before the last non-zero byte are kept.
        var lastSignificantConstraintIndex = constraintBytes.size
        while (lastSignificantConstraintIndex > 0 && constraintBytes[lastSignificantConstraintIndex - 1] == 0) {
            lastSignificantConstraintIndex--
        }
        // With constraint bytes [0xB0,0,0,0,0,0] only the first is appended, so the example above
        // becomes "hvc1.1.6.L93.B0"; all-zero constraints add nothing.
        for (constraintByteIndex in 0 until lastSignificantConstraintIndex) {
            codecStringBuilder.append(
                String.format(
                    ".%02X",
                    constraintBytes[constraintByteIndex]
                )
            )
        }
        return codecStringBuilder.toString()
    }

    @JvmStatic
    fun canonicalizeType(type: Type): Type {
        // Array classes are rebuilt recursively through $Gson$Types.arrayOf, so a class like
        // String[][] comes back as Gson's generic-array representation and not as a Class.
        if (type is Class<*>) {
            val clazz = type as Class<*>
            return if (clazz.isArray()) {
                val canonicalizedComponent = canonicalizeType(clazz.getComponentType())
                `$Gson$Types`.arrayOf(canonicalizedComponent)
            } else {
                clazz
            }
        } else if (type is ParameterizedType) {
            // Rebuilds the parameterized type from its owner, raw type and arguments through
            // Gson's factory; the arguments are passed as given and are not canonicalised here.
            val parameterizedType = type as ParameterizedType
            return `$Gson$Types`.newParameterizedTypeWithOwner(
                parameterizedType.ownerType,
                parameterizedType.rawType,
                *parameterizedType.actualTypeArguments
            )
        } else if (type is GenericArrayType) {
            // The component type is passed through unchanged.
            val genericArrayType = type as GenericArrayType
            return `$Gson$Types`.arrayOf(genericArrayType.genericComponentType)
        } else if (type is WildcardType) {
            // Wildcards are delegated whole to $Gson$Types.canonicalize.
            val wildcardType = type as WildcardType
            return `$Gson$Types`.canonicalize(wildcardType)
        } else {
            // Type variables and any other Type implementations are returned as they are.
            return type
        }
    }

    @JvmStatic
    fun checkArgument(condition: Boolean, message: String, vararg args: Any?) {
        if (!condition) {
            // Uses String.format, so the message takes Java % specifiers, unlike the %s-only
            // lenientFormat used above; formatting happens only when the check fails.
            throw IllegalArgumentException(String.format(message, *args))
        }
    }

    @JvmStatic
    fun checkNotNull(reference: Any?, message: String, vararg args: Any?) {
        // The message is formatted only when the reference is null; a non-null reference returns
        // without building any string.
        if (reference == null) {
            throw NullPointerException(String.format(message, *args))
        }
    }

    @JvmStatic
    fun checkNotPrimitive(type: Type) {
        // Rejects only Class objects for primitives such as int; boxed classes and every non-Class
        // Type pass.
        `$Gson$Preconditions`.checkArgument(type !is Class<*> || !type.isPrimitive)
    }

    @JvmStatic
    fun buildStaticLayout(
        source: CharSequence,
        paint: TextPaint,
        width: Int,
        end: Int,
        textDir: TextDirectionHeuristic?,
        align: Layout.Alignment?,
        maxLines: Int,
        ellipsize: TextUtils.TruncateAt?,
        ellipsizedWidth: Int,
        justificationMode: Int,
        includePad: Boolean,
        breakStrategy: Int,
        lineBreakStyle: Int,
        lineBreakWordStyle: Int,
        hyphenationFrequency: Int
    ): StaticLayout {
        // The range checks are made before the builder is obtained and go to
        // Failures.illegalArgument.
        if (end < 0) {
            Failures.illegalArgument("invalid start value")
        }
        if (end < 0 || end > source.length) {
            Failures.illegalArgument("invalid end value")
        }
        if (maxLines < 0) {
            Failures.illegalArgument("invalid maxLines value")
        }
        if (width < 0) {
            Failures.illegalArgument("invalid width value")
        }
        if (ellipsizedWidth < 0) {
            Failures.illegalArgument("invalid ellipsizedWidth value")
        }
        // Text always starts at offset 0 and ends at end. Line spacing is fixed at add 0 and
        // multiplier 1, and indents are cleared, so callers cannot vary these.
        val builder =
            StaticLayout.Builder.obtain(source, 0, end, paint, width)
                .setTextDirection(textDir)
                .setAlignment(align)
                .setMaxLines(maxLines)
                .setEllipsize(ellipsize)
                .setEllipsizedWidth(ellipsizedWidth)
                .setLineSpacing(0.0f, 1.0f)
                .setIncludePad(includePad)
                .setBreakStrategy(breakStrategy)
                .setHyphenationFrequency(hyphenationFrequency)
                .setIndents(null, null)

        // Each later setting applies only on the platform level whose constant names it; on older
        // devices that parameter is ignored and the layout is still built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setJustificationMode(justificationMode)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            builder.setUseLineSpacingFromFallbacks(true)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The line-break style pair is handed to AppUtils6 instead of being set on the builder
            // here.
            AppUtils6.setLineBreakConfig(builder, lineBreakStyle, lineBreakWordStyle)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            builder.setUseBoundsForWidth(true)
        }

        return builder.build()
    }

    @JvmStatic
    fun typesEqual(a: Type?, b: Type?): Boolean {
        // Identity covers the case where both are the same object, including both null.
        if (a === b) {
            return true
        }

        // A Class equals only another equal Class, so a Class and a GenericArrayType for the same
        // array compare unequal.
        if (a is Class<*>) {
            return a == b
        } else if (a is ParameterizedType) {
            if (b !is ParameterizedType) {
                return false
            }

            val aTypeArguments = a.actualTypeArguments
            val bTypeArguments = b.actualTypeArguments
            // The owner comparison tolerates null owners, while the type arguments are compared
            // with their own equals and not by recursing into typesEqual.
            return Objects.equals(a.ownerType, b.ownerType) &&
                    a.rawType == b.rawType &&
                    Arrays.equals(aTypeArguments, bTypeArguments)
        } else if (a is GenericArrayType) {
            if (b !is GenericArrayType) {
                return false
            }

            // Only generic-array components recurse into typesEqual.
            return typesEqual(a.genericComponentType, b.genericComponentType)
        } else if (a is WildcardType) {
            if (b !is WildcardType) {
                return false
            }

            val aUpperBounds = a.upperBounds
            val aLowerBounds = a.lowerBounds
            val bUpperBounds = b.upperBounds
            val bLowerBounds = b.lowerBounds
            // Two wildcards are equal when both bound arrays match element by element in order.
            return Arrays.equals(aUpperBounds, bUpperBounds) &&
                    Arrays.equals(aLowerBounds, bLowerBounds)
        } else if (a is TypeVariable<*>) {
            if (b !is TypeVariable<*>) {
                return false
            }

            // Type variables match by the same declaring element, compared by identity, and the
            // same name.
            return a.genericDeclaration === b.genericDeclaration &&
                    a.name == b.name
        }

        // Reached when a is null and b is not, or when a is some other Type implementation.
        return false
    }

    @JvmStatic
    fun parseSportsJsonList(jsonResponse: String?): ArrayList<CanalItem>? {
        // A null or empty response returns null, not an empty list.
        if (TextUtils.isEmpty(jsonResponse)) {
            return null
        }

        val channels = ArrayList<CanalItem>()
        try {
            // Malformed JSON or a non-array top level throws JSONException, which the catch below
            // turns into a null result.
            val jsonArray = JSONArray(jsonResponse)
            for (i in 0 until jsonArray.length()) {
                // Array entries that are not JSON objects are skipped without ending the loop.
                val eventJson = jsonArray.optJSONObject(i) ?: continue
                val id = StatementBase.getJsonString(
                    "id", eventJson,
                )
                val name = StatementBase.getJsonString(
                    "nombre", eventJson,
                )
                val logoUrl = StatementBase.getJsonString(
                    "thumbnail", eventJson,
                )

                // The name read from "nombre" fills two constructor arguments, and the value from
                // "thumbnail" fills the second one.
                channels.add(CanalItem(id, logoUrl, name, name))
            }
            return channels
        } catch (e: JSONException) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun buildJsonPath(
        stackSize: Int,
        stack: IntArray,
        pathNames: Array<String?>,
        pathIndices: IntArray
    ): String {
        // Only the first stackSize entries of the three parallel arrays are read, and they must be
        // at least that long.
        val result = StringBuilder("$")
        for (i in 0 until stackSize) {
            // Example: stackSize 2, stack [1,3], pathIndices [0,…] and pathNames [null,"name"]
            // give "$[0].name".
            when (stack[i]) {
                1, 2 -> {
                    result.append('[').append(pathIndices[i]).append(']')
                }

                // Codes 3 to 5 append a dot even when the name is null, so an unnamed entry yields
                // a trailing "."; codes outside 1 to 5 add nothing.
                3, 4, 5 -> {
                    result.append('.')
                    val pathName = pathNames[i]
                    if (pathName != null) {
                        result.append(pathName)
                    }
                }
            }
        }
        return result.toString()
    }

    @JvmStatic
    fun getRawClass(type: Type): Class<*>? {
        if (type is Class<*>) {
            // type is a normal class.
            return type
        }
        if (type is ParameterizedType) {
            val rawType = type.rawType
            // A parameterized type whose raw type is not a Class fails the Gson precondition,
            // which throws IllegalArgumentException.
            `$Gson$Preconditions`.checkArgument(rawType is Class<*>)
            return rawType as Class<*>
        }
        if (type is GenericArrayType) {
            val componentType = type.genericComponentType
            // Resolves the component's raw class recursively and takes the class of an empty array
            // of it, so List<String>[] yields the List[] class.
            return java.lang.reflect.Array.newInstance(getRawClass(componentType)!!, 0).javaClass
        }
        if (type is TypeVariable<*>) {
            // Type variables resolve to java.lang.Object.
            return Any::class.java
        }
        if (type is WildcardType) {
            // Uses only the first upper bound; "? super Integer" has Object as its upper bound and
            // resolves to Object.
            return getRawClass(type.upperBounds[0])
        }
        // Any other Type goes to Failures.illegalArgument; null is returned only if that call
        // comes back.
        Failures.illegalArgument(
            "Expected a Class, ParameterizedType, or GenericArrayType, but <" +
            type +
            "> is of type " +
            if (type == null) "null" else type.javaClass.name
        )
        return null
    }

    @JvmStatic
    fun methodSignature(method: Method): String {
        // Builds the name followed by the JVM descriptor through ASM: int indexOf(String, int)
        // gives "indexOf(Ljava/lang/String;I)I".
        return "${method.name}${method.parameterTypes.joinToString("", "(", ")") { org.objectweb.asm.Type.getDescriptor(it) }}${org.objectweb.asm.Type.getDescriptor(method.returnType)}"
    }

    @JvmStatic
    fun <T> unmodifiableCopy(source: Collection<T>): List<T> {
        // Copies into a new ArrayList first, so later changes to source do not show through, and
        // the wrapper rejects writes; null elements are kept.
        return Collections.unmodifiableList(ArrayList(source))
    }

    @JvmStatic
    fun isValidDerSignature(signature: ByteArray): Boolean {
        // Eight bytes is the shortest encoding accepted, for example 30 06 02 01 01 02 01 01.
        // Checking this first also guarantees that the fixed reads below stay in range.
        if (signature.size < 8) return false
        // The first byte must be the DER SEQUENCE tag 0x30.
        if (signature[0].toInt() != 0x30) return false

        var currentIndex = 1
        // Bytes are masked with 0xff so that length values read as 0..255 instead of negative
        // numbers.
        var sequenceLength = signature[currentIndex++].toInt() and 0xff

        // A 0x81 length byte introduces one more length byte, which must be at least 0x80 so that
        // the long form is used only where the short form cannot hold the value. The indefinite
        // form 0x80 and longer forms are rejected.
        if (sequenceLength == 0x81) {
            sequenceLength = signature[currentIndex++].toInt() and 0xff
            if (sequenceLength < 0x80) return false
        } else if (sequenceLength == 0x80 || sequenceLength > 0x81) {
            return false
        }

        // The declared length must cover exactly the bytes that remain, with no trailing data; in
        // the 8-byte example 6 == 8 - 2.
        if (sequenceLength != signature.size - currentIndex) return false
        // The first element must carry the INTEGER tag 0x02.
        if (signature[currentIndex++].toInt() != 0x02) return false

        // rEnd is the index just after r; in the 8-byte example r starts at index 4, so rEnd is 5.
        var rLength = signature[currentIndex++].toInt() and 0xff
        val rEnd = currentIndex + rLength
        // Requires room after r for at least the s tag and s length bytes: 5 + 1 < 8 in the
        // example.
        if (rEnd + 1 >= signature.size) return false
        if (rLength == 0) return false
        // A first byte of 0x80 or more would make r negative in two's complement, so it is
        // rejected.
        if ((signature[currentIndex].toInt() and 0xff) >= 0x80) return false
        // A leading 0x00 is allowed only when the next byte has its top bit set; otherwise the
        // zero is padding that DER forbids.
        if (rLength > 1 && signature[currentIndex].toInt() == 0 && (signature[currentIndex + 1].toInt() and 0xff) < 0x80) {
            return false
        }
        // Skips the r bytes to the s tag.
        currentIndex += rLength
        if (signature[currentIndex++].toInt() != 0x02) return false

        val sLength = signature[currentIndex++].toInt() and 0xff
        // rEnd + 2 is where the s bytes start, so s must end exactly at the last byte: 5 + 2 + 1
        // == 8 in the example.
        if (rEnd + 2 + sLength != signature.size) return false
        if (sLength == 0) return false
        // s follows the same rules as r: non-empty, non-negative, and free of unneeded leading
        // zeros.
        if ((signature[rEnd + 2].toInt() and 0xff) >= 0x80) return false
        if (sLength > 1 && signature[rEnd + 2].toInt() == 0 && (signature[rEnd + 3].toInt() and 0xff) < 0x80) {
            return false
        }
        return true
    }

    @JvmStatic
    fun isWhitespace(ch: Char): Boolean {
        // Only space, tab, carriage return and line feed count as whitespace; form feed and other
        // Unicode spaces do not.
        when (ch) {
            ' ', '\t', '\r', '\n' -> return true
            else -> return false
        }
    }

    @JvmStatic
    fun parseTeam(
        equipoJson: JSONObject?,
        catFiltrada: Int,
        mostrarDorsales: Boolean
    ): Team2? {
        // A missing competitor object yields null, which callers then cast to a nullable subtype.
        if (equipoJson == null) {
            return null
        }

        // optString gives "" for a missing key, so an empty commonName falls back to fullName, and
        // shortName falls back from abbName to country the same way.
        var nombre = equipoJson.optString(
            "commonName",
        )
        if (TextUtils.isEmpty(nombre)) {
            nombre = equipoJson.optString(
                "fullName",
            )
        }
        val esFicticio = equipoJson.optBoolean(
            "sham",
            false,
        )
        var shortName = equipoJson.optString(
            "abbName",
        )
        if (TextUtils.isEmpty(shortName)) {
            shortName = equipoJson.optString(
                "country",
            )
        }

        // The class chosen for each code must be the one parseSportEvent casts to for the same
        // code. Codes 4631, 4632 and 4637 to 4639 give StandingsRow, 4633 gives Team3, 4634 gives
        // Player, and any other code gives a plain Team2.
        val team = when (catFiltrada) {
            4631, 4632, 4637, 4638, 4639 -> StandingsRow(
                equipoJson.optString("id"),
                nombre,
            )

            4633 -> Team3(
                equipoJson.optString("id"),
                nombre,
            )

            4634 -> Player(
                equipoJson.optString("id"),
                nombre,
            )

            else -> Team2(equipoJson.optString("id"), nombre)
        }
        team.sham = esFicticio
        team.setShortName(shortName)

        // imageUrl defaults to the top-level "imageUrl" and is replaced only by the first entry of
        // a non-empty image array.
        val imagesJson = equipoJson.optJSONObject("images")
        var imageUrl = equipoJson.optString("imageUrl", "")

        // parseSportEvent passes the tournament's isNational flag as mostrarDorsales, so national
        // tournaments take urlFlag and others take urlLogo.
        if (imagesJson != null) {
            if (mostrarDorsales) {
                val flagArray = imagesJson.optJSONArray("urlFlag")
                if (flagArray != null && flagArray.length() > 0) {
                    imageUrl = flagArray.optString(0)
                }
            } else {
                val logoArray = imagesJson.optJSONArray("urlLogo")
                if (logoArray != null && logoArray.length() > 0) {
                    imageUrl = logoArray.optString(0)
                }
            }
        }

        team.setImageUrl(imageUrl)
        return team
    }

    @JvmStatic
    fun parseSportEvent(evento: JSONObject, catFiltrada: Int): SportEvent2? {
        // The store instance is taken up front, but its bet fields are read only under the
        // companion lock further down.
        val manager = PinnedEventsStore.instance
        var partido: SportEvent2? = null
        val sportEventJson = evento.optJSONObject("sportEvent")

        // Without a "sportEvent" object the method returns null; it also returns null when
        // "tournament" is missing.
        if (sportEventJson != null) {
            val tournamentJson = evento.optJSONObject("tournament") ?: return null
            val esEquipoNacional = tournamentJson.optBoolean("isNational", false)
            val competitorsJson = sportEventJson.optJSONObject("competitors")
            // A plain SportEvent2 is kept when the code matches none of the branches below, or
            // when a competitor-based code has no "competitors" object.
            partido = SportEvent2(sportEventJson.optString("id"))

            // Codes 4635 and 4636 build RaceResults and StageResults without reading competitors;
            // every other listed code needs the competitors object.
            if (catFiltrada == 4635) {
                val carrera =
                    RaceResults(sportEventJson.optString("id"))
                carrera.codigoDeporteUnificado = 11
                partido = carrera
            } else if (catFiltrada == 4636) {
                val gpCarrera = StageResults(sportEventJson.optString("id"))
                gpCarrera.codigoDeporteUnificado = 26
                partido = gpCarrera
            } else if (catFiltrada == 4634 && competitorsJson != null) {
                // The casts hold only because parseTeam builds a Player for code 4634; changing
                // one mapping without the other throws ClassCastException here.
                val homePlayer = parseTeam(
                    competitorsJson.optJSONObject("homeTeam"),
                    catFiltrada, esEquipoNacional) as Player?
                val awayPlayer = parseTeam(
                    competitorsJson.optJSONObject("awayTeam"),
                    catFiltrada,
                    esEquipoNacional,
                ) as Player?
                val tennisEvent = TennisStats(
                    sportEventJson.optString("id"),
                    homePlayer,
                    awayPlayer,
                )
                tennisEvent.codigoDeporteUnificado = 5
                partido = tennisEvent
            } else if (catFiltrada == 4631 && competitorsJson != null) {
                // Codes 4631, 4637, 4638, 4639 and 4632 build the same MatchDetails2 from
                // StandingsRow teams and differ only in the codigoDeporteUnificado value they set.
                val homeTeam = parseTeam(competitorsJson.optJSONObject("homeTeam"), catFiltrada, esEquipoNacional) as StandingsRow?
                val awayTeam = parseTeam(competitorsJson.optJSONObject("awayTeam"), catFiltrada, esEquipoNacional) as StandingsRow?
                val matchDetails =
                    MatchDetails2(sportEventJson.optString(
                        "id",
                    ), homeTeam, awayTeam)
                matchDetails.codigoDeporteUnificado = 1
                partido = matchDetails
            } else if (catFiltrada == 4637 && competitorsJson != null) {
                val homeTeam = parseTeam(competitorsJson.optJSONObject("homeTeam"), catFiltrada, esEquipoNacional) as StandingsRow?
                val awayTeam = parseTeam(competitorsJson.optJSONObject("awayTeam"), catFiltrada, esEquipoNacional) as StandingsRow?
                val matchDetails =
                    MatchDetails2(sportEventJson.optString(
                        "id",
                    ), homeTeam, awayTeam)
                matchDetails.codigoDeporteUnificado = 7
                partido = matchDetails
            } else if (catFiltrada == 4638 && competitorsJson != null) {
                val homeTeam = parseTeam(competitorsJson.optJSONObject("homeTeam"), catFiltrada, esEquipoNacional) as StandingsRow?
                val awayTeam = parseTeam(competitorsJson.optJSONObject("awayTeam"), catFiltrada, esEquipoNacional) as StandingsRow?
                val matchDetails =
                    MatchDetails2(sportEventJson.optString(
                        "id",
                    ), homeTeam, awayTeam)
                matchDetails.codigoDeporteUnificado = 8
                partido = matchDetails
            } else if (catFiltrada == 4639 && competitorsJson != null) {
                val homeTeam = parseTeam(competitorsJson.optJSONObject("homeTeam"), catFiltrada, esEquipoNacional) as StandingsRow?
                val awayTeam = parseTeam(competitorsJson.optJSONObject("awayTeam"), catFiltrada, esEquipoNacional) as StandingsRow?
                val matchDetails =
                    MatchDetails2(sportEventJson.optString(
                        "id",
                    ), homeTeam, awayTeam)
                matchDetails.codigoDeporteUnificado = 11
                partido = matchDetails
            } else if (catFiltrada == 4632 && competitorsJson != null) {
                val homeTeam = parseTeam(competitorsJson.optJSONObject("homeTeam"), catFiltrada, esEquipoNacional) as StandingsRow?
                val awayTeam = parseTeam(competitorsJson.optJSONObject("awayTeam"), catFiltrada, esEquipoNacional) as StandingsRow?
                val matchDetails =
                    MatchDetails2(sportEventJson.optString(
                        "id",
                    ), homeTeam, awayTeam)
                matchDetails.codigoDeporteUnificado = 6
                partido = matchDetails
            } else if (catFiltrada == 4633 && competitorsJson != null) {
                // Code 4633 is the only one that builds MatchDetails directly, with Team3
                // competitors.
                val homeTeam = parseTeam(competitorsJson.optJSONObject("homeTeam"), catFiltrada, esEquipoNacional) as Team3?
                val awayTeam = parseTeam(competitorsJson.optJSONObject("awayTeam"), catFiltrada, esEquipoNacional) as Team3?
                val futbolSalaEvent =
                    MatchDetails(sportEventJson.optString(
                        "id",
                    ), homeTeam, awayTeam)
                futbolSalaEvent.codigoDeporteUnificado = 2
                partido = futbolSalaEvent
            }

            // partido was assigned at the start of this block, so the non-null assertion cannot
            // fail.
            partido!!.tipoDeporte = catFiltrada

            val seasonJson = sportEventJson.optJSONObject("season")
            if (seasonJson != null) {
                partido.season = seasonJson.optString("name")
            }

            val locationJson = sportEventJson.optJSONObject("location")
            if (locationJson != null) {
                partido.place = locationJson.optString("name")
            }

            // optString stores "" when matchDay is missing, while season and place are left unset
            // when their objects are absent.
            partido.matchDay = sportEventJson.optString(
                "matchDay",
            )

            val editorialInfoJson = evento.optJSONObject("editorialInfo")
            if (editorialInfoJson != null) {
                partido.urlWeb = editorialInfoJson.optString("url")

                val otherUrlsJson = editorialInfoJson.optJSONArray("otherUrls")
                if (otherUrlsJson != null && otherUrlsJson.length() > 0) {
                    for (i in 0 until otherUrlsJson.length()) {
                        val urlJson = otherUrlsJson.optJSONObject(i)
                        if (urlJson != null) {
                            // Only the tags "previa", "cronica" and "directo" are used; other tags
                            // are ignored, and a repeated tag overwrites the earlier URL.
                            when (urlJson.optString("tag")) {
                                "previa" -> partido.editorialInfoUrlPrevia = urlJson.optString(
                                    "url",
                                )

                                "cronica" -> partido.editorialInfoUrlCronica = urlJson.optString(
                                    "url",
                                )

                                "directo" -> partido.editorialInfoUrlDirecto = urlJson.optString(
                                    "url",
                                )
                            }
                        }
                    }
                }
            }

            // Substitutions are read for both sides; a side with no entries is stored as null, not
            // as an empty list.
            val statsDetailsJson = evento.optJSONObject("statsDetails")
            if (statsDetailsJson != null) {
                val substitutionsJson = statsDetailsJson.optJSONObject("substitutions")
                if (substitutionsJson != null) {
                    val subsAway = parseSubstitutions(
                        substitutionsJson.optJSONArray("awayTeam"),
                    )
                    val subsHome = parseSubstitutions(
                        substitutionsJson.optJSONArray("homeTeam"),
                    )
                    partido.substitutionsAway = subsAway
                    partido.substitutionsHome = subsHome
                }
            }

            // The status id is read with optInt, so a missing id becomes "0".
            val statusJson = sportEventJson.optJSONObject("status")
            if (statusJson != null) {
                partido.estado = NamedEntry(
                    statusJson.optInt("id").toString(),
                    LineupJsonParser.getLocalizedName(statusJson),
                )
            }

            // Competition id and localized name are read once here and used by both branches
            // below.
            val competicionId = tournamentJson.optString("id")
            val competicionNombre = LineupJsonParser.getLocalizedName(tournamentJson)
            val marcadorJson = evento.optJSONObject("score")

            // Only MatchDetails events get the phase, the per-side scores, the odds and the tennis
            // data; every other type takes the else branch.
            if (partido is MatchDetails) {
                val competicion = MatchRoundInfo(competicionId)
                competicion.setNombre(competicionNombre)

                val phaseJson = sportEventJson.optJSONObject("phase")
                if (phaseJson != null) {
                    val faseId = phaseJson.optString("id")
                    val faseNombre = LineupJsonParser.getLocalizedName(phaseJson)
                    competicion.setFase(Classification(faseId, faseNombre))
                }

                partido.competicion = competicion
                var homeTeamJson: JSONObject? = null
                var awayTeamJson: JSONObject? = null

                // homeTeamJson and awayTeamJson stay null without a "score" object, and that later
                // skips the tennis block.
                if (marcadorJson != null) {
                    homeTeamJson = marcadorJson.optJSONObject("homeTeam")
                    if (homeTeamJson != null) {
                        (partido as MatchDetails).subResultadoLocal = homeTeamJson.optString(
                            "subScore",
                        )
                        (partido as MatchDetails).resultadoLocal = homeTeamJson.optString(
                            "totalScore",
                        )
                    }

                    awayTeamJson = marcadorJson.optJSONObject("awayTeam")
                    if (awayTeamJson != null) {
                        (partido as MatchDetails).subResultadoVisitante = awayTeamJson.optString(
                            "subScore",
                        )
                        (partido as MatchDetails).resultadoVisitante = awayTeamJson.optString(
                            "totalScore",
                        )
                    }
                }

                val betsJson = evento.optJSONArray("bets")
                val showBets: String?

                synchronized(PinnedEventsStore.Companion) {
                    // The flag is copied under the companion lock so the comparison below uses one
                    // consistent read.
                    showBets = manager.mShowBets
                }

                // Odds are parsed only when the flag equals "1" and the bets array is non-empty.
                if (showBets == "1" && betsJson != null && betsJson.length() > 0) {
                    try {
                        var country = synchronized(PinnedEventsStore.Companion) { manager.country }
                        if (TextUtils.isEmpty(country)) {
                            country = "bet"
                        }

                        // Picks the first bet entry that has odds under the country key, which
                        // defaults to "bet" when the store has no country.
                        var betJson: JSONObject? = null
                        var cuotaJson: JSONObject? = null
                        // When no entry has the country key, the loop ends with betJson on the
                        // last entry and cuotaJson null.
                        for (i in 0 until betsJson.length()) {
                            betJson = betsJson[i] as JSONObject
                            cuotaJson = betJson.optJSONObject(country)
                            if (cuotaJson != null) {
                                break
                            }
                        }

                        if (betJson != null) {
                            // The fallback keys are tried on that last entry in order: "bet", then
                            // "usBetPrice", then "fracBetPrice".
                            if (cuotaJson == null) {
                                cuotaJson = betJson.optJSONObject("bet")
                                if (cuotaJson == null) {
                                    cuotaJson = betJson.optJSONObject("usBetPrice")
                                    if (cuotaJson == null) {
                                        cuotaJson = betJson.optJSONObject("fracBetPrice")
                                    }
                                }
                            }

                            // The link is taken from the chosen entry even when no odds object was
                            // found.
                            if (cuotaJson != null) {
                                (partido as MatchDetails).cuotaLocal = cuotaJson.optString(
                                    "homeOdds",
                                )
                                (partido as MatchDetails).cuotaEmpate = cuotaJson.optString(
                                    "drawOdds",
                                )
                                (partido as MatchDetails).cuotaVisitante = cuotaJson.optString(
                                    "awayOdds",
                                )
                            }

                            (partido as MatchDetails).cuotasLink = betJson.optString("url")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                // Requires both per-side score objects, and therefore a score object, so the
                // non-null assertion on marcadorJson just below cannot fail.
                if (partido is TennisStats && homeTeamJson != null && awayTeamJson != null) {
                    val homeSetsJson = homeTeamJson.optJSONArray("setsScore")
                    val awaySetsJson = awayTeamJson.optJSONArray("setsScore")
                    val minutesPlayedJson = marcadorJson!!.optJSONObject("playedTime")

                    if (minutesPlayedJson != null) {
                        (partido as TennisStats).hoursPlayed =
                            minutesPlayedJson.optString("hours")
                        (partido as TennisStats).minutesPlayed =
                            minutesPlayedJson.optString("minutes")
                    }

                    val surface = sportEventJson.optJSONObject("surface")
                    if (surface != null) {
                        (partido as TennisStats).surface = surface.optString("type")
                    }

                    ((partido as TennisStats).local as Player).setFieldStatus(
                        TextUtils.equals(
                            "1",
                            homeTeamJson.optString("atService"),
                        ),
                    )
                    ((partido as TennisStats).visitante as Player).setFieldStatus(
                        TextUtils.equals(
                            "1",
                            awayTeamJson.optString("atService"),
                        ),
                    )
                    ((partido as TennisStats).local as Player)
                        .setSkipNextDraw(homeTeamJson.optString("points"))
                    ((partido as TennisStats).visitante as Player)
                        .setSkipNextDraw(awayTeamJson.optString("points"))

                    // Sets are paired by index over the home array's length: a missing away value
                    // becomes "0", and away values beyond the home length are dropped.
                    var parcial = ""
                    if (homeSetsJson != null && awaySetsJson != null) {
                        for (i in 0 until homeSetsJson.length()) {
                            val homePoints = homeSetsJson.optString(i)
                            var awayPoints = "0"
                            if (i < awaySetsJson.length()) {
                                awayPoints = awaySetsJson.optString(i)
                            }
                            // The first pair is joined with "-"; later pairs are added after ";"
                            // through LogUtils.
                            parcial = if (!TextUtils.isEmpty(parcial)) {
                                LogUtils.concat5(parcial, ";", homePoints, "-", awayPoints)
                            } else {
                                LogUtils.concat3(homePoints, "-", awayPoints)
                            }
                        }
                    }

                    (partido as TennisStats).parcial = parcial
                }
            } else {
                // Non-MatchDetails events get a competition with only id and name, with no phase.
                val competicion = MatchRoundInfo(competicionId)
                competicion.setNombre(competicionNombre)
                partido.competicion = competicion

                // Distance fields are read from the event, and the current distance from the score
                // object only when one exists.
                if (partido is DistanceData) {
                    (partido as DistanceData).distance =
                        sportEventJson.optString("distance")
                    (partido as DistanceData).distanceUnit =
                        sportEventJson.optString("unit")
                    if (marcadorJson != null) {
                        (partido as DistanceData).currentDistance =
                            marcadorJson.optString("currentDistance")
                    }
                }

                if (partido is RaceResults) {
                    val raceEvent = partido as RaceResults?
                    raceEvent!!.circuito = LineupJsonParser.getLocalizedName(sportEventJson)

                    val classificationTypeJson = sportEventJson.optJSONObject("classificationType")
                    if (classificationTypeJson != null) {
                        raceEvent.classificationType =
                            LineupJsonParser.getLocalizedName(classificationTypeJson)
                        raceEvent.classificationTypeId =
                            classificationTypeJson.optString("id")
                    }

                    if (marcadorJson != null) {
                        val resultadosJson = marcadorJson.optJSONArray("results")
                        if (resultadosJson != null) {
                            val resultados = ArrayList<RaceDriver>()
                            for (i in 0 until resultadosJson.length()) {
                                val resultadoJson = resultadosJson.optJSONObject(i)
                                if (resultadoJson != null) {
                                    val pilot = RaceDriver(
                                        resultadoJson.optString("id"),
                                        resultadoJson.optString("fullName"),
                                    )

                                    resultadoJson.optString("nationality")
                                        ?.let { pilot.setNacionalidad(it) }

                                    pilot.setEquipo(
                                        com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.competidores.Competidor(
                                            resultadoJson.optString("team"),
                                            resultadoJson.optString("team")
                                        )
                                    )

                                    resultadoJson.optString("imageUrl")
                                        ?.let { pilot.setImageUrl(it) }

                                    pilot.setShortName(resultadoJson.optString("fullName"))

                                    val stats = DriverStats()
                                    stats.setPuesto(resultadoJson.optString("position"))
                                    stats.setRetiredDistance(resultadoJson.optString("retiredDistance"))

                                    // An empty time stays "". Otherwise the first "a " becomes "+"
                                    // and then the first "00:" is removed: "a 00:01:23" becomes
                                    // "+01:23".
                                    val tiempo = resultadoJson.optString("time")
                                    if (!TextUtils.isEmpty(tiempo)) {
                                        stats.setTiempo(
                                            tiempo.replaceFirst("a ", "+")
                                                .replaceFirst("00:", ""),
                                        )
                                    } else {
                                        stats.setTiempo("")
                                    }

                                    pilot.estadisticas = stats
                                    resultados.add(pilot)
                                }
                            }
                            raceEvent.resultados = resultados
                        }
                    }
                } else if (partido is StageResults) {
                    // Each cyclist's team name fills both TeamMember arguments, and times are
                    // normalised with the same two replacements used for drivers.
                    val gpEvent = partido

                    gpEvent.ciudad = LineupJsonParser.getLocalizedName(sportEventJson)

                    if (marcadorJson != null) {
                        val resultadosJson = marcadorJson.optJSONArray("results")
                        if (resultadosJson != null) {
                            val resultados = ArrayList<Cyclist>()
                            for (i in 0 until resultadosJson.length()) {
                                val riderJson = resultadosJson.optJSONObject(i)
                                if (riderJson != null) {
                                    val cyclist = Cyclist(
                                        riderJson.optString("id"),
                                        riderJson.optString("fullName"),
                                    )

                                    riderJson.optString("nationality")
                                        ?.let { cyclist.setCountry(it) }

                                    cyclist.setTeam(
                                        TeamMember(
                                            riderJson.optString("team"),
                                            riderJson.optString("team")
                                        )
                                    )

                                    riderJson.optString("imageUrl")
                                        ?.let { cyclist.setImageUrl(it) }

                                    cyclist.setShortName(riderJson.optString("fullName"))

                                    val stats = RankingEntry()
                                    stats.place = riderJson.optString("position")
                                    val tiempo = riderJson.optString("time")
                                    if (!TextUtils.isEmpty(tiempo)) {
                                        stats.time =
                                            tiempo.replaceFirst("a ", "+")
                                                .replaceFirst("00:", "")
                                    } else {
                                        stats.time = ""
                                    }

                                    cyclist.statistics = stats
                                    resultados.add(cyclist)
                                }
                            }
                            gpEvent.resultados = resultados
                        }
                    }
                }
            }

            // A missing period id is read as 0 by optInt.
            if (marcadorJson != null) {
                val periodJson = marcadorJson.optJSONObject("period")
                if (periodJson != null) {
                    partido.periodo = LineupJsonParser.getLocalizedName(periodJson)
                    partido.periodoId = periodJson.optInt("id")
                }
            }

            val fecha = evento.optString("startDate")
            // The date counts as confirmed unless "startDateConfirmed" is present and false.
            partido.isDateConfirmed = evento.optBoolean("startDateConfirmed", true)
            partido.fecha = fecha

            // Channel names are joined with three spaces and empty names are skipped: "A", "" and
            // "B" give "A   B".
            val tvChannels = evento.optJSONArray("tv")
            if (tvChannels != null) {
                try {
                    val ssbTvChannels = StringBuilder()
                    // An element that is not a JSON object fails the cast; a JSONException from
                    // the array keeps whatever canalTv already held.
                    for (i in 0 until tvChannels.length()) {
                        val channelJson = tvChannels[i] as JSONObject
                        if (channelJson != null) {
                            val name = channelJson.optString("name")
                            if (!TextUtils.isEmpty(name)) {
                                if (!TextUtils.isEmpty(ssbTvChannels.toString())) {
                                    ssbTvChannels.append("   ")
                                    ssbTvChannels.append(name)
                                } else {
                                    ssbTvChannels.append(name)
                                }
                            }
                        }
                    }
                    partido.canalTv = ssbTvChannels.toString()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        return partido
    }

    @JvmStatic
    fun loadGlideModule(className: String): com.bumptech.glide.module.GlideModule {
        val clazz: Class<*>
        try {
            // Class.forName loads and initialises the class by its fully qualified name; a missing
            // class becomes IllegalArgumentException.
            clazz = Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }

        var module: Any? = null
        try {
            // Needs a no-argument constructor. Any reflective failure, including one thrown by the
            // constructor itself, is rethrown as RuntimeException through throwInstantiationError.
            val constructor = clazz.getDeclaredConstructor()
            module = constructor.newInstance()
        } catch (e: InstantiationException) {
            throwInstantiationError(clazz, e)
        } catch (e: IllegalAccessException) {
            throwInstantiationError(clazz, e)
        } catch (e: NoSuchMethodException) {
            throwInstantiationError(clazz, e)
        } catch (e: InvocationTargetException) {
            throwInstantiationError(clazz, e)
        }

        // A class that builds but is not a GlideModule is reported with the created instance in
        // the message.
        return module as? com.bumptech.glide.module.GlideModule ?: throw RuntimeException(
            "Expected instanceof GlideModule, but found: $module",
        )
    }

    @JvmStatic
    fun parseSubstitutions(substitucionesJson: JSONArray?): ArrayList<Substitution>? {
        // A null or empty array returns null. A non-empty array whose entries are all skipped
        // returns an empty list instead.
        if (substitucionesJson == null || substitucionesJson.length() == 0) {
            return null
        }

        val substitutions = ArrayList<Substitution>()
        for (i in 0 until substitucionesJson.length()) {
            val substitucionJson = substitucionesJson.optJSONObject(i)
            if (substitucionJson == null) {
                continue
            }

            val subOffJson = substitucionJson.optJSONObject("subOff")
            val subOnJson = substitucionJson.optJSONObject("subOn")

            // Entries missing either the "subOff" or the "subOn" object are skipped; list order
            // follows the JSON order.
            if (subOffJson != null && subOnJson != null) {
                val substitution = Substitution()
                substitution.setPlayerOffId(subOffJson.optString("playerId"))
                substitution.setPlayerOffName(subOffJson.optString("playerCommonName"))
                substitution.setPlayerOnId(subOnJson.optString("playerId"))
                substitution.setPlayerOnName(subOnJson.optString("playerCommonName"))
                // A missing or non-numeric matchTime is stored as 0.
                substitution.setMatchTime(substitucionJson.optInt("matchTime"))
                substitutions.add(substitution)
            }
        }

        return substitutions
    }

}
