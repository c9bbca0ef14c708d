package unnamed

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.welredor.android.common.room.WelredorDb_Impl
import java.io.Closeable
import java.io.IOException
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("RedundantOverride", "unused")
abstract class SharedUtils {
    companion object {
        const val ZERO_VALUE: Int = 0
        @JvmField
        val sharedPool = DefaultsHolder(22)
        @JvmField
        val backendServiceAttrKey = AttributeKey<String>("io.grpc.NameResolver.ATTR_BACKEND_SERVICE")
        @JvmField
        val flagRegistry = KeyFactory2(1)
        @JvmField
        val typeKeyPair = TypePair<PairedKeyType, PairedValueType>(
            PairedKeyType::class.java,
            PairedValueType::class.java,
            PairConverter(15)
        )

        @JvmField
        val commitToConfigurationV2Api =
            ApiFeature("commit_to_configuration_v2_api", -1, 1, true)
        @JvmField
        val registerFlagUpdateListenerApi =
            ApiFeature("register_flag_update_listener_api", -1, 2, true)
        @JvmField
        val getStorageInfoApi = ApiFeature("get_storage_info_api", -1, 1, true)
        /**
         * The named features are the same instances stored in this array.
         */
        @JvmField
        val allApis = arrayOf(
            commitToConfigurationV2Api,
            ApiFeature("get_serving_version_api", -1, 1, true),
            ApiFeature("get_experiment_tokens_api", -1, 1, true),
            registerFlagUpdateListenerApi,
            ApiFeature("sync_after_api", -1, 1, true),
            ApiFeature("sync_after_for_application_api", -1, 1, true),
            ApiFeature("set_app_wide_properties_api", -1, 1, true),
            ApiFeature("set_runtime_properties_api", -1, 1, true),
            getStorageInfoApi,
            ApiFeature("get_registered_packages_api", -1, 1, true)
        )

        @JvmStatic
        suspend fun runTransactional(database: AppDatabase, readOnly: Boolean, inTransaction: Boolean, block: BlockFunction): Any? {
            // When the compat-mode database already has an open transaction, the block runs on the
            // current connection instead of switching context.
            return if (database.isCompatMode() && database.isOpen() && database.inTransaction()) {
                database.runWithConnection(
                    readOnly,
                    DeferredLaunchContinuation(
                        null,
                        block,
                        database,
                        inTransaction,
                        readOnly,
                    )
                )
            } else {
                // Otherwise the block is dispatched on the context chosen by
                // getTransactionContext.
                val context: ElementContext = getTransactionContext(database, inTransaction)
                val task = RunnableTask(null, block, database, readOnly, inTransaction)
                ContextSwitcher.runWithContext(context, task)
            }
        }

        // Least-squares fit of a polynomial of degree at most 2 through the given points,
        // using a QR decomposition; the coefficients are written into the last array.
        @JvmStatic
        fun fitPolynomial(xs: FloatArray, ys: FloatArray, count: Int, coefficients: FloatArray) {
            if (count == 0) {
                Precon.fail("At least one point must be provided")
            }
            var degree = 2
            if (2 >= count) {
                degree = count - 1
            }
            val terms = degree + 1
            val powers = Array(terms) { FloatArray(count) }
            for (point in 0 until count) {
                powers[0][point] = 1.0f
                for (row in 1 until terms) {
                    powers[row][point] = powers[row - 1][point] * xs[point]
                }
            }
            // Gram-Schmidt on the rows of powers: orthonormal holds Q transposed and upper holds
            // R, so that the powers rows equal R applied to Q.
            val orthonormal = Array(terms) { FloatArray(count) }
            val upper = Array(terms) { FloatArray(terms) }
            for (row in 0 until terms) {
                val column = orthonormal[row]
                System.arraycopy(powers[row], 0, column, 0, count)
                for (previous in 0 until row) {
                    val basis = orthonormal[previous]
                    val projection = dotProduct(column, basis)
                    for (k in 0 until count) {
                        column[k] -= basis[k] * projection
                    }
                }
                // Repeated or collinear x values leave a near-zero column; clamping the norm at
                // 1e-6 avoids dividing by zero, at the cost of a huge but finite coefficient for
                // that term.
                var norm = Math.sqrt(dotProduct(column, column).toDouble()).toFloat()
                if (norm < 1.0E-6f) {
                    norm = 1.0E-6f
                }
                val inverse = 1.0f / norm
                for (k in 0 until count) {
                    column[k] *= inverse
                }
                val upperRow = upper[row]
                for (k in 0 until terms) {
                    // Only the upper triangle is filled, since entries below the diagonal are zero
                    // by construction.
                    upperRow[k] = if (k < row) 0.0f else dotProduct(column, powers[k])
                }
            }
            // Back-substitution of R * c = Q^T * y from the highest degree down, because each row
            // needs the higher coefficients already solved.
            var row = degree
            while (-1 < row) {
                var value = dotProduct(orthonormal[row], ys)
                val upperRow = upper[row]
                val next = row + 1
                if (next <= degree) {
                    // Subtracts terms from degree down to row + 1; for the top row this loop is
                    // skipped.
                    var k = degree
                    while (true) {
                        value -= upperRow[k] * coefficients[k]
                        if (k == next) {
                            break
                        }
                        k--
                    }
                }
                coefficients[row] = value / upperRow[row]
                row--
            }
        }

        @JvmStatic
        fun withContextElement(attributes: ItemCollection3, annotations: AnnotationGroup): ItemCollection3 {
            var result = attributes
            val current = AttributeLookup.ACCESSOR.find(attributes) as AnnotationAttribute?
            val currentAnnotations: AnnotationGroup = current?.annotations ?: DefaultsHolder.DEFAULT_ANNOTATIONS
            if (currentAnnotations === annotations) {
                return attributes
            }

            val previous = AttributeLookup.ACCESSOR.find(attributes) as AnnotationAttribute?
            if (previous != null) {
                val filteredCollection: ItemCollection3?
                filteredCollection = if (!attributes.isEmpty()) {
                    // Drop the attribute that is being replaced
                    val filteredList = attributes.items.filter { annotation ->
                        !ObjectChecks.areEqual(annotation, previous)
                    }

                    // If elements were removed, create new collection
                    if (filteredList.size != attributes.items.itemCount()) {
                        ItemCollectionFactory.create(filteredList)
                    } else {
                        attributes
                    }
                } else {
                    attributes
                }

                result = filteredCollection ?: result
            }

            // An empty annotations group only removes the old attribute and adds nothing.
            if (annotations.iterator().hasNext() || !annotations.isEmpty()) {
                val mergedContextElement = AnnotationAttribute(annotations)
                val i = ItemCollection3.factory.indexOf(ClassLookup.INSTANCE.kotlinClassOf(AnnotationAttribute::class.java))

                // The new attribute is added only if the slot for AnnotationAttribute is empty in
                // the result.
                if (result.items.get(i) == null) {
                    return if (result.isEmpty()) {
                        ItemCollection3(Collections.singletonList(mergedContextElement))
                    } else {
                        val newItems = result.toList().plusElement(mergedContextElement)
                        ItemCollectionFactory.create(newItems)
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun setCodecSpecificData(format: MediaFormat, list: List<ByteArray>) {
            var i = 0
            while (i < list.size) {
                // Each buffer is keyed by its list index. ByteBuffer.wrap shares the array, so
                // later changes to it show through.
                format.setByteBuffer(HashUtils.concat(i, "csd-"), ByteBuffer.wrap(list[i]))
                i++
            }
        }

        @JvmStatic
        fun maybeRequestAppReview(context: Context, i: Int) {
            // Acts only when i is 30; any other value does nothing.
            if (i == 30) {
                ReviewConfig.instance.value
                // The review flow needs an Activity; other contexts skip the review but still send
                // the promotion event.
                if (context is Activity) {
                    try {
                        val preferences: SharedPreferences = FlagRegistry.getPreferences(context)
                        // The review is requested only while the preference flag is unset; the
                        // preferences are handed to the listener.
                        if (!preferences.getBoolean("_valorar_app_key", false)) {
                            val applicationContext = context.applicationContext ?: context
                            val reviewRequester = ReviewRequester(ReviewService(applicationContext))
                            val task = reviewRequester.requestReview()
                            task.addListener(ReviewListener(reviewRequester, context, preferences))
                        }
                    } catch (e: Exception) {
                        Log.d("InAppReviewManager", "InAppReviewManager no available")
                    }
                }
                showPromotion(context)
                return
            }
            return
        }

        @JvmStatic
        fun createSubstitutedType(
            annotations: ItemCollection3,
            descriptor: ClassSymbol,
            args: List<Any?>
        ): SlotValue? {
            return createTypeWithScope(annotations, descriptor.typeConstructor(), args, false)
        }

        @JvmStatic
        fun createTypeWithScope(
            annotations: ItemCollection3,
            constructor: Provider2,
            args: List<Any?>,
            nullable: Boolean
        ): SlotValue? {
            // If no annotations, no arguments, not nullable, and constructor has a classifier,
            // return its default type
            if (annotations.isEmpty() && args.isEmpty() && !nullable && (constructor.classifier() != null)) {
                val descriptor = constructor.classifier()!!
                return descriptor.defaultType()
            }
            // Determine the bounds type based on the classifier of the constructor
            val boundsType: BoundsType = when (val classifier = constructor.classifier()) {
                is SlotItem -> classifier.underlyingType().scope()
                is ClassSymbol -> {
                    // The owner is resolved before any scope lookup.
                    DescriptorUtils.ensureResolved(TypeUtils.ownerOf(classifier))
                    if (args.isEmpty()) {
                        // If no arguments, use the plain scope or the default scope
                        classifier.scopeFor(Defaults5.INSTANCE) ?: classifier.defaultScope()
                    } else {
                        // If arguments exist, use a scope substituted with them
                        val substitution = DescriptorObject.DEFAULT.createSubstitution(constructor, args)
                        classifier.substitutedScopeFor(substitution, Defaults5.INSTANCE)
                            ?: classifier.substitutedScope(substitution)
                    }
                }
                is TypeParameterSymbol -> {
                    // A type parameter used as a classifier gets an error scope named after the
                    // parameter.
                    BoundsFactory.errorScope(4, true, (classifier as NamedSymbol).getName().text)
                }

                else -> {
                    // Handle intersection types
                    if (constructor is IntersectionConstructor) {
                        ScopeFactory.intersectionScope(
                            constructor.types,
                            "member scope for intersection type"
                        )
                    } else {
                        // Report unsupported classifiers
                        Failures.illegalState("Unsupported classifier: $classifier for constructor: $constructor")
                        // Unsupported classifiers are reported and produce no type.
                        return null
                    }
                }
            }
            val refiner = TypeRefiner(annotations, constructor, args, nullable)
            return createTypeInternal(annotations, constructor, args, nullable, boundsType, refiner)
        }

        @JvmStatic
        fun createDeferredType(
            scope: BoundsType,
            attributes: ItemCollection3,
            constructor: Provider2,
            arguments: List<Any?>,
            nullable: Boolean
        ): SlotValue {
            val type = BasicType(
                constructor,
                arguments,
                nullable,
                scope,
                DeferredTypeRefiner(
                    scope, attributes, constructor, arguments, nullable
                )
            )

            // The attribute wrapper is added only when there are attributes, so an empty set
            // leaves the bare type.
            return if (attributes.isEmpty()) type else TypeWithAttributes(
                type,
                attributes
            )
        }

        @JvmStatic
        fun createTypeInternal(
            annotations: ItemCollection3,
            constructor: Provider2,
            args: List<Any?>,
            nullable: Boolean,
            bd: BoundsType,
            k: BlockFunction
        ): SlotValue {
            val type = BasicType(
                constructor,
                args,
                nullable,
                bd,
                k
            )

            // Same rule as in createDeferredType: no wrapper for empty annotations.
            return if (annotations.isEmpty()) type else TypeWithAttributes(
                type,
                annotations
            )
        }

        @JvmStatic
        fun capitalizeChar(c: Char, locale: Locale): String {
            val s = c.toString()
            val s2 = s.uppercase(locale)
            return if (s2.length > 1) {
                if (c != '\u0149') {
                    "${s2[0]}${s2.substring(1).lowercase(Locale.ROOT)}"
                } else s2
            } else {
                val s3 = c.toString()
                // When the locale gives the same single uppercase char as the root locale,
                // toTitleCase is used, which differs for digraphs such as 'ǆ' giving 'ǅ'; a
                // locale-specific result, such as Turkish 'i' to 'İ', is kept as is.
                if (s2 == s3.uppercase(Locale.ROOT)) {
                    Character.toTitleCase(c).toString()
                } else s2
            }
        }

        @JvmStatic
        fun singletonAnnotations(annotations: AnnotationGroup): ItemCollection3 {
            // An empty group maps to the shared EMPTY collection instead of a new one.
            return if (annotations.isEmpty()) {
                ItemCollection3.EMPTY
            } else {
                ItemCollectionFactory.create(Collections.singletonList(AnnotationAttribute(annotations)))
            }
        }

        // Walks the node tree depth-first and reports every visible scrollable node to the visitor
        @JvmStatic
        fun visitSemanticsNodes(root: SemanticsEntry, depth: Int, visitor: NodeVisitor) {
            val stack = NodeVector(arrayOfNulls<SemanticsEntry>(16))
            var list = root.children(false, false)
            while (true) {
                stack.addAll(stack.size, list)
                while (true) {
                    val size = stack.size
                    if (size == 0) {
                        return
                    }
                    // A hidden node, a node marked excluded, or one with an empty window rectangle
                    // is dropped together with its whole subtree, because its children are never
                    // pushed.
                    val node = stack.removeAt(size - 1) as SemanticsEntry
                    val hidden: Boolean = SemanticsChecks.isHidden(node)
                    val config = node.config
                    val properties = config.properties

                    if (!hidden && !properties.containsKey(SemanticsKeys.EXCLUDED)) {
                        val coordinator = node.coordinator()
                            ?: throw ErrorFactory.stateError("Expected semantics node to have a coordinator.")
                        val bounds = RectUtils.roundOut(LayoutUtils.boundsInWindow(coordinator))
                        // Width and height must both be positive after rounding the bounds
                        // outward.
                        if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                            val handler = config.properties.get(SemanticsActions.SCROLL_ACTION) as ActionHandler?
                            val scrollValue = properties.get(SemanticsKeys.SCROLL_VALUE) as ScrollValue?

                            if (handler != null && scrollValue != null &&
                                (scrollValue.maxValue.invoke() as Number).toFloat() > 0.0f
                            ) {
                                // Depth grows only at scrollable nodes, so it counts scrollable
                                // ancestors, not tree levels.
                                val childDepth: Int = depth + 1
                                visitor.invoke(ScrollableNodeInfo(node, childDepth, bounds, coordinator))
                                // The subtree under a scrollable node is walked by the recursive
                                // call with the larger depth, and is not pushed onto this stack.
                                visitSemanticsNodes(node, childDepth, visitor)
                                continue
                            }
                            // A visible node that is not scrollable pushes its children at the
                            // current depth; breaking out lets the outer loop append them.
                            list = node.children(false, false)
                            break
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun checkNoNullElements(count: Int, array: Array<Any?>) {
            var index = 0
            while (index < count) {
                if (array[index] == null) {
                    val length = index.toString().length
                    // Only the first count entries are checked, and only the first null is
                    // reported. The builder is sized for the 9 chars of "at index " plus the
                    // digits, so index 12 needs 11.
                    ParcelWriter.nullElement(ConcatHelper.join(index, "at index ", StringBuilder(length + 9)))
                    break
                }
                index++
            }
        }

        @JvmStatic
        fun putValueInBundle(bundle: Bundle, value: Any) {
            // Only Double and Long keep their type; anything else is stored as text, so Int 5
            // becomes "5".
            when (value) {
                is Double -> bundle.putDouble("value", value)
                is Long -> bundle.putLong("value", value)
                else -> bundle.putString("value", value.toString())
            }
        }

        @JvmStatic
        fun getBundleValue(bundle: Bundle, key: String, type: Class<*>, defaultValue: Any?): Any? {
            // A missing key or a stored null returns the default; a value of the wrong type is
            // reported and null is returned instead of the default.
            val value = bundle.get(key) ?: return defaultValue
            if (type.isAssignableFrom(value.javaClass)) {
                return value
            }
            val canonicalName: String? = type.canonicalName
            val canonicalName2: String? = value.javaClass.canonicalName
            Failures.illegalState("Invalid conditional user property field type. '" + key + "' expected [" + canonicalName + "] but was [" + canonicalName2 + "]")
            return null
        }

        // Reports an error unless the session has started and is not finished
        @JvmStatic
        fun checkSessionStarted(session: AdSessionState) {
            // The finished check runs only for a started session.
            if (session.started) {
                checkSessionNotFinished(session)
            } else {
                Failures.illegalState("AdSession is not started")
            }
        }

        // Reports an error if the session has finished
        @JvmStatic
        fun checkSessionNotFinished(session: AdSessionState) {
            if (session.finished) {
                Failures.illegalState("AdSession is finished")
            }
        }

        @JvmStatic
        fun requireNonNull(o: Any?, errorMessage: String) {
            if (o != null) return
            Failures.illegalArgument(errorMessage)
        }

        @JvmStatic
        fun updateSampleBuffers(stats: ThreadTimingStats, cue: Cue2) {
            val ySamples = stats.ySamples
            val xSamples = stats.xSamples
            val down: Boolean = PointerEvents.changedToDown(cue)
            val time: Long = cue.time
            // A press starts a fresh gesture, so both sample buffers and the last time are reset
            // before the down position is added.
            if (down) {
                val array = xSamples.samples
                Arrays.fill(array, 0, array.size, null)
                xSamples.count = 0
                val array2 = ySamples.samples
                Arrays.fill(array2, 0, array2.size, null)
                ySamples.count = 0
                stats.lastTime = 0L
            }
            // A release adds no position; only history points and the current position of moves
            // and presses are sampled.
            if (!PointerEvents.changedToUp(cue)) {
                val list = cue.history ?: EmptyList3.INSTANCE
                val size: Int = list.size
                for (i in 0 until size) {
                    val point = list[i] as HistoricalPoint
                    val pointTime: Long = point.time
                    val g = OffsetUtils.add(point.position, 0L)
                    xSamples.add(java.lang.Float.intBitsToFloat((g shr 32).toInt()), pointTime)
                    ySamples.add(java.lang.Float.intBitsToFloat((g and 0xFFFFFFFFL).toInt()), pointTime)
                }
                val g = OffsetUtils.add(cue.position, 0L)
                xSamples.add(java.lang.Float.intBitsToFloat((g shr 32).toInt()), time)
                ySamples.add(java.lang.Float.intBitsToFloat((g and 0xFFFFFFFFL).toInt()), time)
            }
            // If a release comes more than 40 time units after the previous event, the samples are
            // treated as stale and cleared, so the final velocity starts from no data.
            if (PointerEvents.changedToUp(cue) && time - stats.lastTime > 40L) {
                val array3 = xSamples.samples
                Arrays.fill(array3, 0, array3.size, null)
                xSamples.count = 0
                val array4 = ySamples.samples
                Arrays.fill(array4, 0, array4.size, null)
                ySamples.count = 0
                stats.lastTime = 0L
            }
            // Runs on every event, including right after a reset.
            stats.lastTime = time
        }

        @JvmStatic
        fun showPromotion(context: Context) {
            val map = DebugLog.pairMap("be_page_publi", "sin publi")
            AppUtils5.sendEvent(
                context, arrayOf<String>("valorar aplicacion"),
                null, null,
                null,
                null,
                "especial",
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                AppUtils5.formatEventName("valorar aplicacion"),
                map
            )
        }

        @JvmStatic
        fun checkState(z: Boolean) {
            if (z) return
            Log2.illegalState()
        }

        @JvmStatic
        fun checkArgument(z: Boolean, errorMessage: String) {
            if (z) return
            Failures.illegalArgument(errorMessage)
        }

        @JvmStatic
        @Throws(MediaParseException::class)
        fun checkCondition(errorMessage: String, z: Boolean) {
            if (z) return
            // Malformed input is raised as a parse exception with no cause.
            val exception = MediaParseException.malformed(errorMessage, null)
            throw exception
        }

        @JvmStatic
        fun checkIndex(i: Int, i2: Int) {
            // Valid indices are 0 up to i2 - 1.
            val z: Boolean = i in 0 until i2
            if (z) return
            Logger6.indexOutOfBounds()
        }

        @JvmStatic
        fun checkRadix(i: Int) {
            // Accepts radix 2 to 36 inclusive.
            val z: Boolean = 2 <= i && i < 37
            if (z) return
            Log2.outOfRange(
                HashUtils.surround(i, "radix ", " was not in valid range "),
                NumberRange(2, 36, 1)
            )
        }

        @JvmStatic
        fun requireTrue(z: Boolean) {
            if (z) return
            ErrorLogger2.illegalArgument()
        }

        @JvmStatic
        fun requireNonNullValue(o: Any?) {
            if (o != null) return
            ErrorLogger2.illegalArgument()
        }

        @JvmStatic
        fun checkNotNullWithMessage(o: Any?, errorMessage: String) {
            if (o != null) return
            Failures.illegalState(errorMessage)
        }

        // Safely close a Closeable resource
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            // Check if the closeable resource is not null
            if (closeable != null) {
                // Only IOException is swallowed; other exceptions still propagate.
                try {
                    // Attempt to close the resource
                    closeable.close()
                } catch (e: IOException) {
                    // Silently ignore any IOException that occurs during closing
                }
            }
        }

        // Retrieve the current audio output route as a string
        @JvmStatic
        fun getAudioOutputRoute(manager: AudioManager): String {
            return try {
                // Get all output devices
                val devices = manager.getDevices(AudioManager.GET_DEVICES_OUTPUTS) ?: emptyArray()

                // Initialize routing flags
                var wiredHeadphones = false
                var wiredHeadset = false
                var btA2dp = false
                var btSco = false
                var btLe = false
                var usb = false
                var car = false

                // Evaluate each output device to determine the audio route
                for (device in devices) {
                    when (device.type) {
                        AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> wiredHeadphones = true
                        AudioDeviceInfo.TYPE_WIRED_HEADSET -> wiredHeadset = true
                        AudioDeviceInfo.TYPE_BLUETOOTH_A2DP -> btA2dp = true
                        AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> btSco = true
                        AudioDeviceInfo.TYPE_USB_DEVICE,
                        AudioDeviceInfo.TYPE_USB_ACCESSORY,
                        AudioDeviceInfo.TYPE_USB_HEADSET -> usb = true
                        AudioDeviceInfo.TYPE_BUS -> car = true
                        else -> {
                            // BLE headset and speaker types exist only from API 31.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                if (device.type == AudioDeviceInfo.TYPE_BLE_HEADSET ||
                                    device.type == AudioDeviceInfo.TYPE_BLE_SPEAKER) {
                                    btLe = true
                                }
                            }
                        }
                    }
                }

                // Pick the route in order of priority
                when {
                    wiredHeadphones -> "wired_headphones"
                    wiredHeadset -> "wired_headset"
                    btA2dp -> "bt_a2dp"
                    btSco -> "bt_sco"
                    btLe -> "bt_le"
                    usb -> "usb"
                    car -> "car"
                    else -> "speaker"
                }
            } catch (e: Exception) {
                // Log any exceptions and fallback to default route
                Logger3.warn("ple", "currentAudioOutputRoute failed: ${e.message}", e)
                "speaker"
            }
        }

        // Converts a decimal digit character to its integer value
        @JvmStatic
        fun digitValue(c: Char): Int {
            // Character.digit with radix 10 also accepts non-ASCII decimal digits, such as
            // Arabic-Indic ones.
            val digitValue = Character.digit(c.code, 10)
            if (digitValue >= 0) {
                return digitValue // Return the valid integer value
            }
            Failures.illegalArgument(ParcelUtils2.surroundChar(c, "Char ", " is not a decimal digit"))
            // Reached only if reporting returns; 0 is then used.
            return 0
        }

        // Calculate the dot product of two float arrays
        @JvmStatic
        fun dotProduct(fs: FloatArray, fs2: FloatArray): Float {
            var dotProduct = 0.0f
            // The length of the first array drives the loop, so the second must be at least as
            // long.
            for (i in fs.indices) {
                dotProduct += fs[i] * fs2[i]
            }
            return dotProduct
        }

        // Compare two characters with optional case insensitivity
        @JvmStatic
        fun charEquals(c: Char, c2: Char, ignoreCase: Boolean): Boolean {
            return when {
                c == c2 -> true
                !ignoreCase -> false
                else -> {
                    val upperCaseFirst = Character.toUpperCase(c)
                    val upperCaseSecond = Character.toUpperCase(c2)

                    when {
                        upperCaseFirst == upperCaseSecond -> true
                        // Some characters have different uppercase forms but share a lowercase
                        // one, so both are compared.
                        Character.toLowerCase(upperCaseFirst) == Character.toLowerCase(upperCaseSecond) -> true
                        else -> false
                    }
                }
            }
        }

        // Combine two SlotValues into a single ClassNameMapper
        @JvmStatic
        fun combineTypes(first: SlotValue, second: SlotValue): ClassNameMapper {
            // Return the first type if both are equal
            if (first == second) {
                // Equal types collapse to the first instance rather than a pair.
                return first
            }
            // Otherwise pair both types
            return BoundedType(first, second)
        }

        // Get the appropriate transaction context for database operations
        @JvmStatic
        suspend fun getTransactionContext(
            database: AppDatabase,
            inTransaction: Boolean
        ): ElementContext {
            // An enclosing transaction element in the caller's coroutine context takes priority,
            // so nested calls share the outer transaction's context.
            val element = coroutineContext.get(TransactionElement.KEY) as TransactionElement?
            val elementContext: ElementContext? = element?.context
            // In compat mode, inTransaction selects the dedicated transaction context only when
            // there is no enclosing element; otherwise inTransaction is ignored here.
            return if (database.isCompatMode()) {
                if (elementContext != null) {
                    database.baseContext().plus(elementContext)
                } else if (inTransaction) {
                    database.transactionContext
                } else {
                    database.baseContext()
                }
            } else {
                database.baseContext().plus(elementContext ?: EmptyElementContext.INSTANCE)
            }
        }

        // Check if a character is a blank character (whitespace or space)
        @JvmStatic
        fun isBlankChar(c: Char): Boolean {
            // isSpaceChar adds no-break spaces, which isWhitespace leaves out.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        // Set an integer value for a MediaFormat if not equal to -1
        @JvmStatic
        fun setIntegerIfSet(format: MediaFormat, s: String, i: Int) {
            // -1 means unset, so a real value of -1 can never be stored this way.
            if (i != -1) { // Check if the value is meaningful
                format.setInteger(s, i) // Set the integer value in the format
            }
        }

        // Parse the given block of text and return the appropriate ContentElement
        @JvmStatic
        fun parseHtmlBlock(position: Int, block: String): ContentElement {
            return when {
                StringUtils4.startsWith(block, "<h3", false)
                        || StringUtils4.startsWith(block, "<h2", false) -> {
                    // Both h2 and h3 map to a heading of level 2. The pattern needs a space after
                    // the tag name, so text is taken only from headings that have attributes.
                    val headingBlock = HeadingBlock(2)
                    val matcher = Pattern.compile("<h[2,3] .*?>(.*?)</h[2,3]>").matcher(block)
                    if (matcher.find()) {
                        headingBlock.text = matcher.group(1)
                    }
                    finishBlock(headingBlock, position)
                }
                StringUtils4.startsWith(block, "<iframe", false)
                        && block.contains("dailymotion", false) -> {
                    finishBlock(DailymotionBlock(block), position)
                }
                StringUtils4.startsWith(block, "<iframe", false) -> {
                    finishBlock(YoutubeBlock(block), position)
                }
                StringUtils4.startsWith(block, "<ul", false) ->
                    finishBlock(UnorderedListBlock(block), position)

                StringUtils4.startsWith(block, "<ol", false) ->
                    finishBlock(OrderedListBlock(block), position)

                (StringUtils4.startsWith(block, "<snippet", false)
                        || StringUtils4.startsWith(block, "<snippet", false)
                        || StringUtils4.startsWith(block, "<section", false)) -> {

                    var finishedBlock: ContentElement
                    // Extracts the class attribute of the opening tag; when the pattern does not
                    // match, the whole block comes back and ends up as a TextBlock.
                    val snippetClass = StringUtils3.regexReplace("<(\\w+) class=\"(\\w+)\".*?>.*", block, "$2")
                    if (TextUtils.equals(snippetClass, "claves")) {
                        val keypointsBlock = KeyPointsBlock(ArrayList<String>(), ArrayList<String>(), 24)
                        finishedBlock = keypointsBlock

                        if (StringUtils4.startsWith(block, "<section", false)) {
                            // These patterns match an escaped closing tag, a backslash before the
                            // slash, so this form expects escaped markup.
                            val matcher1 = Pattern.compile("<dt>(.*?)<\\\\/dt>").matcher(block)
                            val matcher2 = Pattern.compile("<dd>(.*?)<\\\\/dd>").matcher(block)

                            // Keys and values are paired by match order, and the loop stops as
                            // soon as either pattern runs out.
                            while (matcher1.find() && matcher2.find()) {
                                if (matcher1.group(1) != null) {
                                    keypointsBlock.keys?.add(matcher1.group(1) ?: "")
                                }
                                if (matcher2.group(1) != null) {
                                    keypointsBlock.values?.add(matcher2.group(1) ?: "")
                                }
                            }
                        } else {
                            val matcher1 =
                                Pattern.compile("<li><strong>(.*?)</strong>(.*?)</li>")
                                    .matcher(block)
                            while (matcher1.find()) {
                                if (matcher1.group(1) != null) {
                                    keypointsBlock.keys?.add(matcher1.group(1) ?: "")
                                }
                                if (matcher1.group(2) != null) {
                                    keypointsBlock.values?.add(matcher1.group(2) ?: "")
                                }
                            }
                        }

                    } else if (TextUtils.equals(snippetClass, "glosario")) {
                        finishedBlock = GlossaryBlock(block)
                    } else if (TextUtils.equals(snippetClass, "ranking")) {
                        val rankingBlock = NumberedList(ArrayList<String>(), 28)
                        finishedBlock = rankingBlock
                        if (block.isNotEmpty()) {
                            val matcher1 = Pattern.compile("<li>(.*?)</li>").matcher(block)
                            while (matcher1.find()) {
                                // Empty list items are skipped, so numbering follows only
                                // non-empty entries.
                                if (matcher1.group(1) == null || matcher1.group(1)?.isEmpty() == true) {
                                    continue
                                }
                                rankingBlock.items?.add(matcher1.group(1) ?: "")
                            }
                        }
                    } else if (TextUtils.equals(snippetClass, "ficha")) {
                        val fichaBlock = ResultData(0)
                        finishedBlock = fichaBlock
                        fichaBlock.items?.add(block)
                    } else if (TextUtils.equals(snippetClass, "interview")
                        || TextUtils.equals(snippetClass, "entrevista")
                        || TextUtils.equals(snippetClass, "entrevistas")
                    ) {
                        val infographicElement = HeadingElement(0, ArrayList<String>(), ArrayList<String>(), null, null)
                        finishedBlock = infographicElement
                        val m1 = Pattern.compile("<dt>(.*?)</dt>").matcher(block)
                        val m2 = Pattern.compile("<dd>(.*?)</dd>").matcher(block)
                        while (m1.find() && m2.find()) {
                            if (m1.group(1) != null) {
                                infographicElement.questions?.add(m1.group(1) ?: "")
                            }
                            if (m2.group(1) != null) {
                                infographicElement.answers?.add(m2.group(1) ?: "")
                            }
                        }
                    } else if (TextUtils.equals(snippetClass, "citas")) {
                        val quoteBlock = QuoteBlock(0, block, null)
                        finishedBlock = quoteBlock
                        // The backreferences require each closing tag to match its opening tag
                        // name; group 2 is the quote and group 4 the author.
                        val matcher1 =
                            Pattern.compile("<([^><]*?) class=\"summary-cite\">(.*?)</\\1>.*?<([^><]*?) class=\"cite-author\">(.*?)</\\3>")
                                .matcher(block)
                        if (matcher1.find()) {
                            quoteBlock.quote = matcher1.group(2)
                            quoteBlock.author = matcher1.group(4)
                        }
                    } else {
                        finishedBlock = TextBlock(block)
                    }
                    finishBlock(finishedBlock, position)
                }
                StringUtils4.startsWith(block, "<blockquote", false) ->
                    finishBlock(
                        if (TextUtils.equals(
                                Pattern.compile("<blockquote class=\"(.*?)\".*?>.*")
                                    .matcher(
                                        block
                                    ).replaceAll("$1"), "twitter-tweet"
                            )
                        ) {
                            val matcher =
                                Pattern.compile("<a href=\"https://twitter\\.com/(.*?)/status/(.*?)\"")
                                    .matcher(block)
                            // Group 2 of the status link is passed to the tweet block; if no link
                            // is found, the block falls back to plain text.
                            if (matcher.find()) TweetBlock(matcher.group(2))
                            else TextBlock(block)
                        } else TextBlock(block), position
                    )
                StringUtils4.startsWith(block, "<figure", false) ->
                    finishBlock(
                        if ((Pattern.compile("<figure class=\"(.*?)\".*?>.*").matcher(
                                    block
                                ).replaceAll("$1")).contains("multimedia-item", false)
                        ) {
                            var img: String? = null
                            if (block.isNotEmpty()) {
                                val urlGetImgBlock =
                                    Pattern.compile("<img.*?src=[\"]*([^\"]*)").matcher(
                                        block
                                    )
                                if (urlGetImgBlock.find()) {
                                    img = urlGetImgBlock.group(1)
                                }
                            }
                            ImageBlock(
                                img
                            )
                        } else TextBlock(block), position
                    )
                StringUtils4.startsWith(block, "<img", false) -> {
                    var img: String? = null
                    if (block.isNotEmpty()) {
                        val urlGetImgBlock =
                            Pattern.compile("<img.*?src=[\"]*([^\"]*)").matcher(block)
                        if (urlGetImgBlock.find()) {
                            img = urlGetImgBlock.group(1)
                        }
                    }
                    finishBlock(ImageBlock(img), position)
                }
                else -> finishBlock(TextBlock(block), position)
            }
        }

        private fun finishBlock(block: ContentElement, i: Int): ContentElement {
            block.setPosition(i)
            return block
        }

        @JvmStatic
        fun runTransactionScope(database: AppDatabase, readOnly: Boolean, inTransaction: Boolean, block: BlockFunction): Any? {
            // Blocking variant; the thread and transaction checks run before the block is started.
            database.checkThread()
            database.checkTransaction()
            // Uses the context stored in the holder for the current caller if present, else an
            // empty context.
            val current = database.contextHolder.get() as ElementContext?
            val context = current ?: EmptyElementContext.INSTANCE
            return CoroutineRunner.runBlocking(
                BlockingTransactionTask(
                    context, database, inTransaction, readOnly, block,
                    null
                )
            )
        }

        // Runs the block in a transaction, choosing the path from the database mode
        @JvmStatic
        suspend fun runDatabaseTransaction(
            database: WelredorDb_Impl,
            block: TransactionBlock
        ): Any? {
            // Compat mode always takes this branch and suspends until the transaction runner
            // resumes the continuation.
            return if (database.isCompatMode()) {
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    TransactionRunner.runInTransaction(
                        continuation,
                        TransactionElementTask(null, block, database),
                        database
                    )
                }
            } else if (database.isCompatMode() && database.isOpen() && database.inTransaction()) {
                database.runWithConnection(
                    false,
                    ConnectionTask(
                        null,
                        block,
                        database
                    )
                )
            } else {
                // Non-compat path; the context is always requested with inTransaction set to true.
                val context: ElementContext = getTransactionContext(database, true)
                val task = ContextTask(null, block, database)
                ContextSwitcher.runWithContext(context, task)
            }
        }
    }

    abstract fun onInitialize()

    abstract fun getName3(): String?

    abstract fun handleMessage(msg: MessagePayload)

    open fun init() {}

}
