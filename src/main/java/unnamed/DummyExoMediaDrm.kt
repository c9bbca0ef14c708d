/*
 * Gathers many unrelated interface implementations in one class whose only per-instance state is
 * the immutable kind, which selects bitmap behaviour in get and getDirty. Type-system queries
 * mostly forward to MinMaxFactory, and several derived queries (bounds, constructors, nullability)
 * are built by chaining those forwards and this class's own methods. The DRM backend methods open
 * no session and either throw or do nothing, and the bitmap methods allocate fresh bitmaps and
 * recycle returned ones without caching anything. The three JSON readers share one pipeline: copy
 * the object into an ordered map, keep only numeric keys through toNumericKeyMap, then wrap the
 * built entry. The companion holds shared instances, and mergeLists uses singletonOne from it as
 * its merger.
 */
package unnamed

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaDrmException
import app.cash.zipline.Zipline
import com.google.protobuf.ByteString
import io.reactivex.functions.BiFunction
import kotlinx.serialization.json.JsonObject
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileLock
import java.util.ArrayList
import java.util.Arrays
import java.util.Comparator
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * Instances differ only by kind: get and getDirty branch on kind 14, put branches on it with the
 * same outcome in both arms, and the other shown methods do not use it.
 */
class DummyExoMediaDrm(@JvmField val kind: Int) : ByteValidator, EventSink, BitmapProvider, JsonEncoder, PackageFragmentProvider, TypeSystem, RequestTransformer, TypeCheckerContext, ValueMerger, TypeInferenceContext, ByteTransformer, BitmapRecycler, ActivityCallback, DrmBackend, CommonSuperTypesContext, BiFunction<Any, Any, Any>, ListFactory, MetadataProvider {

    /**
     * Ignores both arguments and builds an instance with kind 23, so such instances take the
     * non-14 bitmap paths.
     */
    constructor(strategy: ValueStrategy, zipline: Zipline) : this(23)

    private fun ignoreTrimLevel(level: Int) {}

    private fun ignoreTrimRequest(level: Int) {}

    private fun ignoreTrimSignal(level: Int) {}

    /**
     * Hands this to MinMaxFactory together with the type, as combine, prepare, possibleSupertypes
     * and capturedOf also do.
     */
    override fun supertypePolicy(t1: Type): ComplexTransform {
        return MinMaxFactory.supertypePolicy(this, t1)
    }

    /**
     * Returns true to accept a header-name byte. A rejected byte is first reported through
     * Failures.illegalArgument and then gives false, so callers see false whenever that helper
     * returns. The checks run in order: the five listed values, then the control and space values
     * in the when, then any negative byte. A signed Kotlin Byte is negative for 0x80 and above, so
     * that last test rejects everything outside 7-bit ASCII.
     */
    override fun process(b: Byte): Boolean {
        val value = b.toInt()
        if (value == 0 || value == 44 || value == 61 || value == 58 || value == 59) {
            Failures.illegalArgument("a header name cannot contain the following prohibited characters: =,;: \\t\\r\\n\\v\\f: " + b)
            return false
        }
        when (value) {
            9, 10, 11, 12, 13, 28, 29, 30, 31, 32 -> {
                Failures.illegalArgument("a header name cannot contain the following prohibited characters: =,;: \\t\\r\\n\\v\\f: " + b)
                return false
            }
        }
        if (b < 0) {
            Failures.illegalArgument("a header name cannot contain non-ASCII character: " + b)
            return false
        }
        return true
    }

    override fun withNullability(t: Type, b: Boolean): ConstructorTypeRef? {
        return MinMaxFactory.withNullability(t, b)
    }

    /**
     * Accepts any session id and does nothing, since openSession never hands one out.
     */
    override fun closeSession(bArray: ByteArray) {

    }

    override fun accepts(target: FilterTarget, context: FilterContext): Boolean {
        return true
    }

    /**
     * Returns the non-null side when exactly one is null and null when both are. It invokes
     * combiner only when both are present, so merge(null, b, f) is b without calling f.
     */
    override fun merge(first: ValueSource3?, second: ValueSource3?, combiner: MergeFunction): Any? {
        return if (second == null)
            first
        else if (first == null)
            second
        else combiner.invoke(first, second)
    }

    /**
     * Throws the checked platform MediaDrmException, unlike the other unsupported DRM operations
     * below, which throw IllegalStateException.
     */
    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray {
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    override fun areEqualConstructors(kType: TypeConstructor, kType2: TypeConstructor): Boolean {
        return MinMaxFactory.areEqualConstructors(kType, kType2)
    }

    override fun isClassType(t1: Type): Boolean {
        return MinMaxFactory.isClassConstructor(MinMaxFactory.constructorOf(t1))
    }

    override fun provideKeyResponse(bArray2: ByteArray, bArray: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    override fun originalType(t: Type): ConstructorTypeRef? {
        return MinMaxFactory.originalType(t)
    }

    override fun isStarProjection(projection: TypeProjection): Boolean {
        return MinMaxFactory.isStarProjection(projection)
    }

    override fun typeOf(projection: TypeProjection): BaseType {
        return MinMaxFactory.typeOf(projection)
    }

    override fun asBounds(type: AbstractType): Bounds? {
        return MinMaxFactory.asBounds(type)
    }

    override fun parameterCount(kType: TypeConstructor): Int {
        return MinMaxFactory.parameterCount(kType)
    }

    /**
     * Uses the type itself when it is a simple type, otherwise the result of lowerBoundOf, and
     * then takes that type's constructor; isDenotableType builds on this.
     */
    override fun upperConstructor(type: AbstractType): Provider2 {
        val simple = MinMaxFactory.asSimpleType(type) ?: lowerBoundOf(type)
        return MinMaxFactory.constructorOf(simple)
    }

    override fun hasParameterOf(parameter: TypeParameterInfo, kType: TypeConstructor): Boolean {
        return MinMaxFactory.hasParameterOf(parameter, kType)
    }

    override fun isClassConstructor(kType: TypeConstructor): Boolean {
        return MinMaxFactory.isClassConstructor(kType)
    }

    /**
     * A type without bounds returns its simple type, and bounds that give no upper bound also fall
     * back to the simple type. Both fallbacks throw NullPointerException through !! when the type
     * is not simple either.
     */
    override fun upperBoundOf(type: AbstractType): ConstructorTypeRef {
        return MinMaxFactory.upperBound(MinMaxFactory.asBounds(type) ?: return MinMaxFactory.asSimpleType(type)!!) ?: MinMaxFactory.asSimpleType(type)!!
    }

    override fun getKeyRequest(bArray: ByteArray, arrayList: List<*>, i: Int, hashMap: HashMap<*, *>): DrmKeyRequest {
        throw IllegalStateException()
    }

    override fun constructorOf(t: Type): Provider2 {
        return MinMaxFactory.constructorOf(t)
    }

    override fun isIntersection(kType: TypeConstructor): Boolean {
        return MinMaxFactory.isIntersection(kType)
    }

    override fun restoreKeys(bArray: ByteArray, bArray2: ByteArray) {
        throw IllegalStateException()
    }

    override fun isLegacyCaptured(captured: Annotated2): Boolean {
        return MinMaxFactory.isLegacyCaptured(captured)
    }

    /**
     * Casts any to NumberValue2, which throws ClassCastException for null or any other value. It
     * then copies each JSON value, converted by AppHelpers.toValue, into an insertion-ordered map,
     * filters that map to numeric keys and wraps a HashEntry that carries index i.
     * readIndexedEntry and readValue repeat these steps and differ only in the entry type built,
     * with readValue storing no index.
     */
    override fun readEntry(i: Int, any: Any?, jsonObject: JsonObject): Emptyable {
        val number = any as NumberValue2<Nothing>
        // The copy is presized through MapSizing.capacity from the JSON object's entry count.
        val converted = LinkedHashMap<Any?, Any?>(MapSizing.capacity(jsonObject.size))
        for (entry in jsonObject.entries) {
            converted[entry.key] = AppHelpers.toValue(entry.value)
        }
        val numericKeys = toNumericKeyMap(converted)
        val entry = HashEntry<Nothing>(i, number, numericKeys)
        return Wrapper(entry)
    }

    /**
     * Accepts two shapes of argument list: a Type, read through MinMaxFactory, or an ArgumentList,
     * read by index. Anything else is reported to ErrorBuilder.fail together with its Kotlin
     * class, and null is returned only if fail returns normally.
     */
    override fun argumentAt(obj: TypeArguments, i: Int): TypeProjection? {
        if (obj is Type) {
            return MinMaxFactory.argument(obj, i)
        }
        if (obj is ArgumentList) {
            return obj.get(i) as TypeProjection
        }
        val builder = StringBuilder("unknown type argument list type: ").append(obj)
        val cls = obj.javaClass
        ErrorBuilder.fail(builder, ", ", ClassReflection.FACTORY.kotlinClass(cls))
        return null
    }

    /**
     * Requires both a denotable constructor, found through upperConstructor, and a type that
     * MinMaxFactory does not flag as definitely not null.
     */
    override fun isDenotableType(t: Type): Boolean {
        return MinMaxFactory.isDenotable(upperConstructor(t)) && !MinMaxFactory.isDefinitelyNotNull(t)
    }

    override fun setBinding(holder: BindingHolder) {

    }

    override fun intersect(arrayList: ArrayList<*>): BaseType {
        return SpanishTextUtils.intersect(arrayList)
    }

    override fun requiresSecureDecoder(str: String, bArray: ByteArray): Boolean {
        throw IllegalStateException()
    }

    override fun slotsOf(type: AbstractType): SlotPair {
        return MinMaxFactory.slotsOf(type)
    }

    override fun combine(t1: Type, t2: Type): BaseType {
        return MinMaxFactory.combine(this, t1, t2)
    }

    override fun parameterAt(kType: TypeConstructor, i: Int): TypeParameterInfo {
        return MinMaxFactory.parameterAt(kType, i)
    }

    override fun asIntersection(t1: Type): AnyTypeIntersection? {
        return MinMaxFactory.asIntersection(t1)
    }

    override fun isSameType(t1: Type, t2: Type): Boolean {
        return MinMaxFactory.isSameType(t1, t2)
    }

    // Retries with a doubling delay while locking reports a resource deadlock.
    @Throws(IOException::class)
    suspend fun lockFile(stream: FileOutputStream): FileLock {
        // The pauses run 10, 20, 40 … 40960 ms: thirteen waits totalling 81910 ms. After that the
        // doubled value 81920 exceeds 60000 and the loop ends.
        var delayMillis = 10L
        while (delayMillis <= 60000L) {
            try {
                // Requests an exclusive lock (shared = false) over positions 0 to Long.MAX_VALUE,
                // which covers the whole file even if it grows. FileChannel.lock blocks until the
                // lock is granted or throws.
                return stream.channel.lock(0L, Long.MAX_VALUE, false)
            } catch (e: IOException) {
                val message = e.message
                // Any other IOException, or one with no message, is rethrown at once without
                // retrying.
                if (message == null || !TextMatching.contains(message, "Resource deadlock would occur", false)) {
                    throw e
                }
                Delays.pause(delayMillis)
                delayMillis *= 2L
            }
        }
        // The last attempt is made without catching, so a deadlock reported here reaches the
        // caller.
        return stream.channel.lock(0L, Long.MAX_VALUE, false)
    }

    override fun isNotNullable(type: AbstractType): Boolean {
        return type is NotNullableType
    }

    override fun isNullable(t: Type): Boolean {
        return MinMaxFactory.isNullable(t)
    }

    /**
     * Returns the nullable form only for a simple type for which withNullability gives a result.
     * Bounded types, and a null result from withNullability, return the input unchanged.
     */
    fun nullableOrSelf(type: AbstractType): AbstractType {
        val simple = MinMaxFactory.asSimpleType(type)
        if (simple != null) {
            val nullable = MinMaxFactory.withNullability(simple, true)
            if (nullable != null) {
                return nullable
            }
        }
        return type
    }

    /**
     * Checks the index before reading, so a negative index or one at or past the count gives null
     * instead of reaching MinMaxFactory.argument; with two arguments, i = 2 returns null.
     */
    override fun argumentOrNull(t: Type, i: Int): TypeProjection? {
        return if (i >= 0 && i < MinMaxFactory.argumentCount(t)) {
            MinMaxFactory.argument(t, i)
        } else {
            null
        }
    }

    override fun provideProvisionResponse(bArray: ByteArray) {
        throw IllegalStateException()
    }

    override fun isDenotable(kType: TypeConstructor): Boolean {
        return MinMaxFactory.isDenotable(kType)
    }

    override fun cryptoType(): Int {
        return 1
    }

    override fun readIndexedEntry(i: Int, any: Any?, jsonObject: JsonObject): Emptyable {
        val number = any as NumberValue2<Nothing>
        val converted = LinkedHashMap<Any?, Any?>(MapSizing.capacity(jsonObject.size))
        for (entry in jsonObject.entries) {
            converted[entry.key] = AppHelpers.toValue(entry.value)
        }
        val numericKeys = toNumericKeyMap(converted)
        val entry = IndexedEntry<Nothing>(i, number, numericKeys)
        return Wrapper(entry)
    }

    override fun readValue(any: Any?, jsonObject: JsonObject): Emptyable {
        val number = any as NumberValue2<Nothing>
        val converted = LinkedHashMap<Any?, Any?>(MapSizing.capacity(jsonObject.size))
        for (entry in jsonObject.entries) {
            converted[entry.key] = AppHelpers.toValue(entry.value)
        }
        val numericKeys = toNumericKeyMap(converted)
        val entry = LeftValue<Nothing>(number, numericKeys)
        return Wrapper(entry)
    }

    override fun isNumberLiteral(captured: Annotated2): Boolean {
        return captured is NumberLiteral
    }

    override fun queryKeyStatus(bArray: ByteArray): Map<*, *> {
        throw IllegalStateException()
    }

    override fun isAnyConstructor(kType: TypeConstructor): Boolean {
        return MinMaxFactory.isAnyConstructor(kType)
    }

    override fun trimMemory(level: Int) {
        val current = kind
    }

    /**
     * Returns the intersection's inner type, or the original type when asIntersection gives null
     * or the inner type is null.
     */
    override fun innerOrSelf(t: Type): Type {
        return MinMaxFactory.asIntersection(t)?.inner ?: t
    }

    /**
     * Creates a new empty mutable list on every call, so no two callers share one.
     */
    override fun newList(): Any {
        return ArrayList<Any?>()
    }

    override fun argument(kType: AbstractType, i: Int): TypeProjection {
        return MinMaxFactory.argument(kType, i)
    }

    /**
     * i is the start offset and i2 the length: i = 2, i2 = 3 copies bytes 2 to 4.
     * Arrays.copyOfRange throws when i is negative or beyond the array, and pads with zeros when i
     * + i2 runs past the end.
     */
    override fun transform(i: Int, i2: Int, bArray: ByteArray): ByteArray {
        return Arrays.copyOfRange(bArray, i, i2 + i)
    }

    override fun acquire() {

    }

    /**
     * Kind 14 creates a bitmap for any config. Other kinds refuse hardware configs, report the
     * failure through Failures.illegalArgument and return null if that helper returns.
     */
    override fun get(i: Int, i2: Int, config: Bitmap.Config): Bitmap? {
        return when (kind) {
            14 -> Bitmap.createBitmap(i, i2, config)
            else -> if (!BitmapConfigs.isHardware(config)) {
                Bitmap.createBitmap(i, i2, config)
            } else {
                Failures.illegalArgument("Cannot create a mutable hardware bitmap.")
                null
            }
        }
    }

    override fun prepare(type: AbstractType): AbstractType {
        return MinMaxFactory.prepare(this, type)
    }

    /**
     * Both branches recycle, so the bitmap must not be drawn or read after it is passed here.
     */
    override fun put(bitmap: Bitmap) {
        when (kind) {
            14 -> bitmap.recycle()
            else -> bitmap.recycle()
        }
    }

    /**
     * A name held as a ByteString is converted with D() and written back to the message, so later
     * calls find a String. Any other non-String name throws ClassCastException.
     */
    override fun metadataOf(source: MetadataSource): MetadataResult {
        val message = source as LngRegistry
        val builder = MetadataResult.builder()
        var name: Any? = message.name
        if (name !is String) {
            name = (name as ByteString).D()
            message.name = name
        }
        builder.put("name", name)
        return builder.build(true)
    }

    /**
     * Nothing is cached: lookup always misses and set below discards what it is given.
     */
    override fun lookup(key: CacheKey): BitmapSource? {
        return null
    }

    override fun argumentCount(type: AbstractType): Int {
        return MinMaxFactory.argumentCount(type)
    }

    /**
     * For kinds other than 14 this goes through get, so the hardware-config refusal applies here
     * as well.
     */
    override fun getDirty(i: Int, i2: Int, config: Bitmap.Config): Bitmap? {
        return when (kind) {
            14 -> Bitmap.createBitmap(i, i2, config)
            else -> get(i, i2, config)
        }
    }

    override fun argumentsOf(t: Type): TypeArguments {
        return MinMaxFactory.argumentsOf(t)
    }

    /**
     * Mirrors argumentAt: the count comes from MinMaxFactory for a Type, from size for an
     * ArgumentList, and 0 is returned only if ErrorBuilder.fail returns.
     */
    override fun sizeOf(obj: TypeArguments): Int {
        if (obj is Type) {
            return MinMaxFactory.argumentCount(obj)
        }
        if (obj is ArgumentList) {
            return obj.size
        }
        val builder = StringBuilder("unknown type argument list type: ").append(obj)
        val cls = obj.javaClass
        ErrorBuilder.fail(builder, ", ", ClassReflection.FACTORY.kotlinClass(cls))
        return 0
    }

    override fun checkClassType(type: Type) {
        MinMaxFactory.checkClassType(type)
    }

    override fun checkBounds(type: AbstractType) {
        MinMaxFactory.asBounds(type)
    }

    override fun projectionKindOf(captured: Annotated2): ProjectionKindHolder? {
        return MinMaxFactory.projectionKindOf(captured)
    }

    override fun isNothingConstructor(kType: TypeConstructor): Boolean {
        return MinMaxFactory.isNothingConstructor(kType)
    }

    override fun isIntegerLiteralType(t1: Type): Boolean {
        return MinMaxFactory.isIntegerLiteralConstructor(MinMaxFactory.constructorOf(t1))
    }

    override fun varianceOrdinal(parameter: TypeParameterInfo): Int {
        return VarianceMapper.ordinalOf(parameter.variance())
    }

    override fun projectionOf(constructor: CapturedConstructor): TypeProjection {
        return MinMaxFactory.projectionOf(constructor)
    }

    override fun asSimpleType(type: AbstractType): ConstructorTypeRef? {
        return MinMaxFactory.asSimpleType(type)
    }

    override fun set(key: CacheKey, bitmap: Bitmap, isSampled: Boolean) {

    }

    /**
     * Runs the task at once on the calling thread, so any exception it throws reaches the caller.
     */
    override fun execute(task: PendingTask) {
        task.run()
    }

    /**
     * Same fallback scheme as upperBoundOf, using the lower bound.
     */
    override fun lowerBoundOf(type: AbstractType): ConstructorTypeRef {
        return MinMaxFactory.lowerBound(MinMaxFactory.asBounds(type) ?: return MinMaxFactory.asSimpleType(type)!!) ?: MinMaxFactory.asSimpleType(type)!!
    }

    override fun isIntegerLiteralConstructor(kType: TypeConstructor): Boolean {
        return MinMaxFactory.isIntegerLiteralConstructor(kType)
    }

    override fun supertypesOf(kType: TypeConstructor): Collection<*> {
        return MinMaxFactory.supertypesOf(kType)
    }

    /**
     * True only when the lower and upper bounds disagree on nullability, for example a non-null
     * lower bound with a nullable upper bound. A type without bounds resolves both sides to the
     * same simple type and gives false.
     */
    override fun hasFlexibleNullability(type: BaseType): Boolean {
        return MinMaxFactory.isNullable(lowerBoundOf(type)) != MinMaxFactory.isNullable(upperBoundOf(type))
    }

    override fun isTypeParameterConstructor(kType: TypeConstructor): Boolean {
        return MinMaxFactory.isTypeParameterConstructor(kType)
    }

    override fun upperBound(wl: Bounds): ConstructorTypeRef? {
        return MinMaxFactory.upperBound(wl)
    }

    override fun originalOf(intersection: AnyTypeIntersection): ConstructorTypeRef? {
        return intersection.inner
    }

    override fun release() {

    }

    override fun lowerTypeOf(captured: Annotated2): BaseType {
        return MinMaxFactory.lowerTypeOf(captured)
    }

    override fun checkSimpleType(type: Type) {
        MinMaxFactory.checkSimpleType(type)
    }

    override fun lowerBound(wl: Bounds): ConstructorTypeRef? {
        return MinMaxFactory.lowerBound(wl)
    }

    /**
     * ValueChecker and Plus options merge the lists pairwise by position with singletonOne; they
     * differ only in the inner helper used. MinValue and UniqueLimit compare the lists
     * lexicographically and return one of the two whole lists. Any other option, including null,
     * goes to WhenErrors.noBranch and then returns null.
     */
    override fun mergeLists(option: MergeOption?, first: List<*>, second: List<*>): List<*>? {
        val isChecker = option is ValueChecker
        var order = 0
        val merger = singletonOne
        if (isChecker) {
            val firstIterator = first.iterator()
            val secondIterator = second.iterator()
            // The capacity is the smaller size, with 10 used where CollectionSizes cannot give
            // one, matching the pair count when sizes are known; extra elements of the longer list
            // are dropped.
            val merged = ArrayList<Any?>(Math.min(CollectionSizes.sizeOrDefault(first, 10), CollectionSizes.sizeOrDefault(second, 10)))
            while (firstIterator.hasNext() && secondIterator.hasNext()) {
                val next = firstIterator.next()
                // Every element must be a ValueSource3, or the cast throws ClassCastException.
                val h2 = secondIterator.next() as ValueSource3
                val h1 = next as ValueSource3
                val inner = HelperFactoryUse(0, option)
                merged.add(ValueStrategy.mergeWith(merger, h1, h2, HelperFactoryUse(2, inner)))
            }
            return merged
        }
        if (option is Plus) {
            val firstIterator = first.iterator()
            val secondIterator = second.iterator()
            val merged = ArrayList<Any?>(Math.min(CollectionSizes.sizeOrDefault(first, 10), CollectionSizes.sizeOrDefault(second, 10)))
            while (firstIterator.hasNext() && secondIterator.hasNext()) {
                val next = firstIterator.next()
                val h2 = secondIterator.next() as ValueSource3
                val h1 = next as ValueSource3
                val inner = SecondaryFactoryUse(0, option)
                merged.add(ValueStrategy.mergeWith(merger, h1, h2, HelperFactoryUse(2, inner)))
            }
            return merged
        }
        if (option is MinValue) {
            val comparator = PlusLeg() as Comparator<Any?>
            // When both arguments are the same list, no comparison runs and order stays 0.
            if (first !== second) {
                var left: List<*> = first
                var right: List<*> = second
                // Walks both lists element by element. The first unequal pair decides order, and
                // if one list runs out first the shorter list ranks lower: [1] against [1, 2]
                // gives -1.
                while (true) {
                    if (left.isEmpty()) {
                        if (right.isEmpty()) {
                            break
                        }
                        order = -1
                        break
                    }
                    if (right.isEmpty()) {
                        order = 1
                        break
                    }
                    val compare = comparator.compare(ListOps.first(left), ListOps.first(right))
                    if (compare != 0) {
                        order = compare
                        break
                    }
                    left = ListOps.drop(left, 1)
                    right = ListOps.drop(right, 1)
                }
            }
            // MinValue returns second when first ranks below it and first otherwise, so equal
            // lists give first.
            if (order < 0) {
                return second
            }
        } else {
            if (option !is UniqueLimit) {
                WhenErrors.noBranch()
                return null
            }
            // UniqueLimit uses a different comparator and the opposite test: second is returned
            // only when first ranks above it.
            val comparator = MinusLeg(2) as Comparator<Any?>
            if (first !== second) {
                var left: List<*> = first
                var right: List<*> = second
                while (true) {
                    if (left.isEmpty()) {
                        if (right.isEmpty()) {
                            break
                        }
                        order = -1
                        break
                    }
                    if (right.isEmpty()) {
                        order = 1
                        break
                    }
                    val compare = comparator.compare(ListOps.first(left), ListOps.first(right))
                    if (compare != 0) {
                        order = compare
                        break
                    }
                    left = ListOps.drop(left, 1)
                    right = ListOps.drop(right, 1)
                }
            }
            if (order > 0) {
                return second
            }
        }
        return first
    }

    override fun possibleSupertypes(t: Type): Collection<*> {
        return MinMaxFactory.possibleSupertypes(this, t)
    }

    override fun projectionKind(projection: TypeProjection): Int {
        return MinMaxFactory.projectionKind(projection)
    }

    override fun isStub(t1: Type): Boolean {
        return MinMaxFactory.isStub(t1)
    }

    override fun parameterOf(type: TypeVariableAnnotatedType): TypeParameterInfo? {
        return null
    }

    override fun getProvisionRequest(): ChannelCatalog {
        throw IllegalStateException()
    }

    override fun createCryptoConfig(bArray: ByteArray): DrmSchemeInfo {
        throw IllegalStateException()
    }

    override fun captureStatus(captured: Annotated2): Int {
        return MinMaxFactory.captureStatus(captured)
    }

    override fun unwrap(type: AbstractType): BaseType {
        return MinMaxFactory.unwrap(type)
    }

    /**
     * True when the type is simple and MinMaxFactory finds an intersection wrapper for it; any
     * non-simple type gives false.
     */
    override fun isDefinitelyNotNullType(type: AbstractType): Boolean {
        val simple = MinMaxFactory.asSimpleType(type)
        return (if (simple != null) MinMaxFactory.asIntersection(simple) else null) != null
    }

    /**
     * Returns false before calling capturedOf when the type is not simple.
     */
    override fun isCapturedType(t1: Type): Boolean {
        return MinMaxFactory.capturedOf(this, MinMaxFactory.asSimpleType(t1) ?: return false) != null
    }

    override fun onActivity(activity: Activity) {

    }

    override fun capturedOf(t1: Type): Annotated2? {
        return MinMaxFactory.capturedOf(this, t1)
    }

    /**
     * instance is a mutable slot that starts as null, while the other fields are fixed instances
     * created when the class loads.
     */
    companion object {
        @JvmField
        var instance: DummyExoMediaDrm? = null

        @JvmField
        val singletonOne = DummyExoMediaDrm(1)
        @JvmField
        val singletonTwo = DummyExoMediaDrm(2)
        @JvmField
        val singletonThree = DummyExoMediaDrm(3)
        @JvmField
        val singletonFour = DummyExoMediaDrm(4)
        @JvmField
        val zeroTag = TagValue(13)
        @JvmField
        val singletonSix = DummyExoMediaDrm(6)
        @JvmField
        val singletonSeven = DummyExoMediaDrm(7)
        @JvmField
        val singletonEight = DummyExoMediaDrm(8)
        @JvmField
        val singletonNine = DummyExoMediaDrm(9)
        @JvmField
        val singletonTen = DummyExoMediaDrm(10)

        /**
         * A type that is already an AnyTypeIntersection is returned as is. Otherwise only a type
         * whose classifier is a TypeParameterInfo, or a SpecialType, can be wrapped. A supported
         * type is wrapped with its unwrapped form forced to not-null and the strict flag kept.
         */
        @JvmStatic
        fun asRvIfSupported(type: BaseType, strict: Boolean): AnyTypeIntersection? {
            if (type is AnyTypeIntersection) {
                return type
            }
            type.getConstructor()
            val supported: Boolean
            if (type.getConstructor().getClassifier() !is TypeParameterInfo && type !is SpecialType) {
                supported = false
            } else {
                val classifier = type.getConstructor().getClassifier()
                val variable = classifier as? TypeVariableDescriptor
                // A TypeVariableDescriptor that does not require a check is accepted directly.
                // Otherwise strict mode with a type-parameter classifier relies on
                // TypeChecks.isNullable, and every other case accepts only when
                // ComparatorFactory.matches is false.
                supported = if (variable == null || variable.requiresCheck) {
                    if (strict && type.getConstructor().getClassifier() is TypeParameterInfo) {
                        TypeChecks.isNullable(type)
                    } else {
                        !ComparatorFactory.matches(
                            EventFactory.create(false, null, 24),
                            MapHelper.unwrap(type),
                            DefaultBindingResolver.DEFAULT
                        )
                    }
                } else {
                    true
                }
            }
            if (supported) {
                if (type is Bounds) {
                    // For bounded types the constructors of both bounds are passed to
                    // StringUtils3.checkConstructors before wrapping.
                    StringUtils3.checkConstructors(type.lowerBound.getConstructor(), type.upperBound.getConstructor())
                }
                return AnyTypeIntersection(MapHelper.unwrap(type).withNullability(false), strict)
            }
            return null
        }

        // Keeps only entries whose keys consist of digits and dots, keyed by their numeric value.
        @JvmStatic
        fun toNumericKeyMap(values: LinkedHashMap<*, *>): HashMap<Any?, Any?> {
            // manual prealloc
            val result = HashMap<Any?, Any?>(values.size, 1.0f)
            // Load factor 1.0 with capacity values.size lets the map hold every kept entry without
            // rehashing, since at most values.size entries survive.
            entries@ for (entry in values.entries) {
                // Keys must be CharSequences, and past the character scan Strings, or the casts
                // throw ClassCastException.
                val key = entry.key as CharSequence
                for (i in 0 until key.length) {
                    val ch = key[i]
                    // Character.isDigit also accepts non-ASCII Unicode digits, so such keys pass
                    // this scan and are left to the parsers below.
                    if (ch != '.' && !Character.isDigit(ch)) {
                        continue@entries
                    }
                }
                val text = entry.key as String
                val longValue = StringParsing.toLongOrNull(text)
                val doubleValue = text.toDoubleOrNull()
                if (longValue == null && doubleValue == null) {
                    continue@entries
                }
                // Text read as a whole number becomes a LongKey, for example "42" to LongKey(42);
                // otherwise it becomes a DoubleKey, for example "1.5" to DoubleKey(1.5).
                result[if (longValue != null) LongKey(longValue) else DoubleKey(doubleValue!!)] = entry.value
            }
            return result
        }
    }

    /**
     * Pairs t, which must be an ItemState, with u, which must be an Int; other argument types
     * throw ClassCastException.
     */
    override fun apply(t: Any, u: Any): Any {
        val index = u as Int
        val item = t as ItemState
        return Pair2(item, index)
    }
}
