/*
 * Collects standalone static helpers and one abstract reference-count scheme. The helpers cover
 * finding a metadata table in a mapped font, recursive walks over type constructors, arguments and
 * upper bounds, file creation, writing and deletion, price parsing from JSON, rasterizing
 * drawables, pinning layout widgets, shifting ellipsized text lines, and Base64 encoding.
 * resolveFile builds on ensureSubdir, and encodeBase64 passes each 3-byte group to
 * encodeBase64Chunk. Apart from the constant fields, the companion methods keep no state of their
 * own. The instance methods share one int field reached through getUpdater(): acquire and
 * tryAcquire lower it, tryAcquire falls back to acquire, and release raises it.
 */
package unnamed

import ads_mobile_sdk.jd
import ads_mobile_sdk.ld
import ads_mobile_sdk.su1
import android.content.Context
import androidx.emoji2.text.flatbuffer.MetadataList
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Animatable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import com.gi.elmundo.main.R
import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Locale
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

/**
 * The instance methods store a count in an int field read through getUpdater(). An even raw value
 * holds twice the count, so raw 6 means 3. An odd raw value marks the count as gone and decodes to
 * 0. Subclasses choose the field and the updater. If getFieldOffset() returns -1, tryAcquire reads
 * through the updater instead of a raw memory offset.
 */
abstract class ContentUtils {

    companion object {
        /**
         * drawableToBitmap hands this pool to ImageResult.obtain whenever the bitmap was not drawn
         * into memory taken from the caller's provider.
         */
        @JvmField
        val NULL_POOL = PoolAdapter(14)
        @JvmField
        val refCounter = CounterHolder(0)
        @JvmField
        val flags = booleanArrayOf(false, false, false)
        const val DEFAULT_INDEX = 0

        /**
         * Checks whether one fixed package is installed by asking the package manager for its
         * info. Any exception, including the not-found case, gives false. A null context is logged
         * and also gives false.
         */
        @JvmStatic
        fun isTaboolaMonitorInstalled(context: Context?): Boolean {
            if (context == null) {
                Logger4.log("p2h", "Monitor cannot work with null context")
                return false
            }
            val packageManager = context.packageManager
            return try {
                packageManager.getPackageInfo("com.cyratra.taboolasdkmonitor", PackageManager.GET_META_DATA)
                true
            } catch (e: Exception) {
                false
            }
        }

        /**
         * The new collector serves as both the receiver and the completion of the step built from
         * block, which is stored in nextStep before the collector is returned.
         */
        @JvmStatic
        fun createCollector(block: SuspendBlock): DelimitedMessage {
            val receiver = DelimitedMessage()
            receiver.nextStep = ComparatorFactory.createCoroutine(receiver, receiver, block)
            return receiver
        }

        /**
         * Finds an embedded metadata table in a mapped font file and returns it positioned on a
         * duplicate buffer, so the caller's position and byte order stay untouched. It walks a
         * big-endian table directory to the tagged table, then that table's record list to a
         * matching record, and hands that record's little-endian data to MetadataList. A count
         * above 100, a missing table or a missing record logs and returns null.
         */
        @JvmStatic
        fun readMetadataTable(buffer: MappedByteBuffer): MetadataList? {
            val segment = buffer.duplicate()
            segment.order(ByteOrder.BIG_ENDIAN)
            // Skips a 4-byte header field before the 16-bit table count, which the 0xffff mask
            // reads as unsigned.
            segment.position(segment.position() + 4)
            val entries = segment.short.toInt() and 0xffff
            if (entries > 100) {
                Log2.ioError("Cannot read metadata.")
                return null
            }
            // Skips the remaining 6 header bytes, so the loop starts on the first 16-byte
            // directory record.
            segment.position(segment.position() + 6)
            var offset = -1L
            // Each record is read as a tag, 4 skipped bytes, an unsigned 32-bit value kept as the
            // table offset, and 4 more skipped bytes. A count of 3 therefore scans at most 48
            // bytes.
            for (i in 0 until entries) {
                val tag = segment.int
                segment.position(segment.position() + 4)
                val size = segment.int.toLong() and 0xffffffffL
                segment.position(segment.position() + 4)
                // 'meta' table tag
                if (1835365473 == tag) {
                    // The third field of the matching record is used as the table's index within
                    // the buffer.
                    offset = size
                    break
                }
            }
            if (offset != -1L) {
                // Moving by offset minus the current position lands exactly on offset. The next
                // step skips 12 bytes of table header before the unsigned record count.
                segment.position(segment.position() + (offset - segment.position()).toInt())
                segment.position(segment.position() + 12)
                val recordCount = segment.int.toLong() and 0xffffffffL
                var i = 0
                while (i < recordCount) {
                    // Each 12-byte record holds a tag, an offset relative to the table start and a
                    // skipped length. With table offset 1000 and record offset 40, the data starts
                    // at 1040.
                    val languageTag = segment.int
                    val j = segment.int.toLong() and 0xffffffffL
                    segment.getInt()
                    // 'Emji' or 'emji' record tag
                    if (1164798569 == languageTag || 1701669481 == languageTag) {
                        segment.position((j + offset).toInt())
                        val table = MetadataList()
                        // The data is little-endian. Its first int is read without moving the
                        // position and added to the position to give the start passed to __assign.
                        segment.order(ByteOrder.LITTLE_ENDIAN)
                        val metdadataLength = segment.getInt(segment.position())
                        val start = segment.position() + metdadataLength
                        // Sets the table position and reads its vtable start and size.
                        table.__assign(start, segment)
                        return table
                    }
                    i++
                }
            }
            Log2.ioError("Cannot read metadata.")
            return null
        }

        @JvmStatic
        fun withAnnotations(receiver: TypeRef, annotations: AnnotationSet): TypeRef {
            // Skips rebuilding when both the current and the requested annotation sets are empty.
            // Otherwise the unwrapped type gets attributes rebuilt by replaceAnnotations from its
            // current attributes and the given set.
            if (receiver.annotations.isEmpty() && annotations.isEmpty()) return receiver
            return receiver.unwrap().withAttributes(ContentUtils_resolve.replaceAnnotations(receiver.typeAttributes(), annotations))
        }

        @JvmStatic
        fun stripTypeArguments(receiver: TypeRef): Bounds? {
            val receiver = receiver.unwrap()
            val a: Bounds = when (receiver) {
                is Bounds2 -> {
                    val a = receiver.lowerBound
                    val b = receiver.upperBound
                    val stripProjections: (SlotValue) -> SlotValue = { type ->
                        if (type.typeConstructor().parameters.isEmpty() || type.typeConstructor().declarationDescriptor() == null) type
                        else Logger4.replaceArguments(type, type.typeConstructor().parameters.map { StarTypeProjection(it) })
                    }
                    ContentUtils_resolve.flexibleType(stripProjections(a), stripProjections(b))
                }
                is SlotValue -> {
                    var a: Bounds = receiver
                    if (!(a.typeConstructor().parameters.isEmpty() || a.typeConstructor().declarationDescriptor() == null)) {
                        a = Logger4.replaceArguments(receiver, a.typeConstructor().parameters.map { StarTypeProjection(it) })
                    }
                    a
                }
                else -> {
                    Assertions.noWhenBranchMatched()
                    return null
                }
            }

            return EnhancementUtils.inheritEnhancement(a, EnhancementUtils.enhancementOf(receiver))
        }

        @JvmStatic
        fun unpackCount(value: Int, decrement: Int): Int {
            return if (value == 2 || value == 4 || (value and 1) == 0) value ushr 1
            else throw io.netty.util.IllegalReferenceCountException(0, -decrement)
        }

        @JvmStatic
        fun parseDimension(text: String?): Int {
            if (!text.isNullOrEmpty()) {
                val lowerValue = text.lowercase(Locale.getDefault())
                return if (TextUtils.equals("wrap_content", lowerValue)) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else if (TextUtils.equals("match_parent", lowerValue)) {
                    ViewGroup.LayoutParams.MATCH_PARENT
                } else {
                    Integer.valueOf(text)
                }
            }
            return 0
        }

        @JvmStatic
        fun parseMoney(json: JsonObjectWrapper): jd? {
            return try {
                jd(
                    PriceTypeMapper.fromNumber(json.field("type_num").asInt()),
                    json.field("value").asLong(),
                    json.field("precision_num").asInt().let {
                        when (it) {
                            1 -> 2
                            2 -> 3
                            3 -> 4
                            else -> 1
                        }
                    },
                    json.field("currency").asString()
                )
            } catch (e: Exception) {
                val messages = ErrorCollector.forThrowable(e).messages
                messages.add(e.message ?: e::class.java.name)
                null
            }
        }

        @JvmStatic
        fun parseBidPrice(json: JsonObjectWrapper): jd {

            val invoiceType = su1.a("type", "", json)
            val precision = su1.a("precision", "", json)
            val currency = su1.a("currency", "", json)
            var value: Long = try {
                json.field("value").asLong()
            } catch (e: Exception) {
                0L
            }

            var type = ld.UNKNOWN
            when (invoiceType) {
                "CPM" -> {
                    type = ld.CPM
                }

                "CPC" -> {
                    type = ld.CPC
                }

                "ONE_PIXEL" -> {
                    // Integer division: a value of 2500 becomes 2, and anything below 1000 becomes
                    // 0.
                    value /= 1000
                    type = ld.ONE_PIXEL
                }
            }

            // Produces the same 1 to 4 range as parseMoney, with 1 as the fallback.
            var precisionType = 1
            when (precision) {
                "PUBLISHER_PROVIDED" -> {
                    precisionType = 3
                }

                "PRECISE" -> {
                    precisionType = 4
                }

                "ESTIMATED" -> {
                    precisionType = 2
                }
            }

            return jd(type, value, precisionType, currency)
        }

        @JvmStatic
        fun getTypeConstructor(receiver: TypeRef): TypeConstructor = receiver.typeConstructor().builtIns()

        @JvmStatic
        fun equalsNullSafe(a: Any?, b: Any?): Boolean {
            // The identity check covers the case where both are null. Otherwise equals runs only
            // on a non-null a.
            return if (a === b) true else a != null && a == b
        }

        @JvmStatic
        fun resolveFile(connectionCode: String?, agent: String?, root: File?): File? {
            return if (!connectionCode.isNullOrEmpty() && !agent.isNullOrEmpty()) {
                File(ensureSubdir(root, connectionCode), agent)
            } else {
                null
            }
        }

        @JvmStatic
        fun deleteRecursively(target: File): Boolean {
            if (!target.exists()) {
                return true
            }
            var childrenDeleted = true
            val children = target.listFiles()
            if (children != null) {
                for (child in children) {
                    childrenDeleted = child != null && deleteRecursively(child) && childrenDeleted
                }
            }
            return target.delete() && childrenDeleted
        }

        @JvmStatic
        fun ensureSubdir(root: File?, subdirName: String?): File? {
            // A null or empty name gives null. The result of mkdirs is ignored, so the returned
            // directory may not exist if creation failed.
            if (TextUtils.isEmpty(subdirName)) return null
            val dir = File(root, subdirName.toString())
            if (!dir.exists()) dir.mkdirs()
            return dir
        }

        @JvmStatic
        fun writeBytes(target: File, payload: ByteArray): Boolean {
            var stream: FileOutputStream? = null
            return try {
                stream = FileOutputStream(target)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    target.setReadOnly()
                }
                stream.write(payload)
                stream.flush()
                true
            } catch (e: IOException) {
                false
            } finally {
                ContentUtils_resolve.closeQuietly(stream)
            }
        }

        @JvmStatic
        suspend fun resolveSymlinks(
          scope: DelimitedMessage,
          lister: NodeLister,
          stack: MutableListLike,
          path: Node,
          followSymlinks: Boolean,
          postorder: Boolean
        ) {
            if (!postorder) {
                scope.yieldValue(path)
            }
            // Nodes that cannot be listed, or that have no children, are only yielded; they are
            // never resolved or pushed.
            val children = lister.listOrNull(path) ?: emptyList()
            if (children.isNotEmpty()) {
                var cur = path
                var symlinkCount = 0
                // Follows the symlink chain one hop at a time, resolving each target against the
                // current node's parent. With followSymlinks, a node already on the stack means a
                // cycle. That case logs and abandons this node, including its postorder yield.
                while (true) {
                    if (followSymlinks && stack.contains(cur)) {
                        Log2.ioError("symlink cycle at $path")
                        return
                    }

                    val symlink = lister.metadata(cur).symlinkTarget
                    val target = symlink?.let { PathResolver.resolve(cur.parentNode()!!, it, false) }

                    if (target == null) {
                        break
                    }

                    symlinkCount++
                    cur = target
                }
                // Without followSymlinks, a node reached through at least one link is not
                // descended into. Children come from path itself, while cur is what goes on the
                // stack for later cycle checks.
                if (followSymlinks || symlinkCount == 0) {
                    stack.addLast(cur)
                    try {
                        for (child in children) {
                            resolveSymlinks(scope, lister, stack, child, followSymlinks, postorder)
                        }
                    } finally {
                        stack.removeLast()
                    }
                }
            }
            if (postorder) {
                scope.yieldValue(path)
            }
        }

        @JvmStatic
        fun typeContainsParameter(
            receiver: TypeRef,
            normalizedRootType: Provider2,
            inNestedType: Set<Any?>?
        ): Boolean {
            if (SharedUtils.areEqual(receiver.typeConstructor(), normalizedRootType)) {
                return true
            } else {
                val typeArguments = (receiver.typeConstructor().declarationDescriptor() as? DeclarationRef)?.declaredTypeParameters()
                for ((index, arg) in receiver.typeArguments().withIndex()) {
                    val param = typeArguments?.getOrNull(index) as? SlotItem
                    // && binds tighter than ||, so a star projection is skipped even when its
                    // parameter is unknown.
                    if (param != null && inNestedType?.contains(param) == true || arg.isStarProjection()) continue
                    val acc = typeContainsParameter(arg.projectedType(), normalizedRootType, inNestedType)
                    if (acc) {
                        return true
                    }
                }
            }
            return false
        }

        @JvmStatic
        fun drawableToBitmap(provider: BitmapProvider, drawable: Drawable, targetWidth: Int, targetHeight: Int): ImageResult? {
            val result: ImageResult?
            var polledBitmap = false
            val current = drawable.current
            val bitmap = if (current is BitmapDrawable) {
                current.bitmap
            } else if (current is Animatable) {
                null
            } else {
                polledBitmap = true
                var width = targetWidth
                var height = targetHeight
                // Int.MIN_VALUE requests the drawable's original size. The request fails with a
                // warning when that size is missing.
                if (width == Int.MIN_VALUE && current.intrinsicWidth <= 0) {
                    if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                        Log.w(
                            "DrawableToBitmap",
                            "Unable to draw $current to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic width"
                        )
                    }
                    null
                } else if (height == Int.MIN_VALUE && current.intrinsicHeight <= 0) {
                    if (Log.isLoggable("DrawableToBitmap", Log.WARN)) {
                        Log.w(
                            "DrawableToBitmap",
                            "Unable to draw $current to Bitmap with Target.SIZE_ORIGINAL because the Drawable has no intrinsic height"
                        )
                    }
                    null
                } else {
                    // An intrinsic size wins over the requested one on each axis. A 100 by 100
                    // request for a drawable with intrinsic size 48 by -1 draws 48 by 100.
                    if (current.intrinsicWidth > 0) {
                        width = current.intrinsicWidth
                    }

                    if (current.intrinsicHeight > 0) {
                        height = current.intrinsicHeight
                    }

                    val lock = ColorUtils.drawLock
                    lock.lock()
                    val canvasBitmap = provider.obtain(
                        width,
                        height,
                        Bitmap.Config.ARGB_8888
                    )
                    try {
                        val canvas = Canvas(canvasBitmap)
                        current.setBounds(0, 0, width, height)
                        current.draw(canvas)
                        // Detaches the bitmap from the canvas before the lock is released.
                        canvas.setBitmap(null)
                    } finally {
                        lock.unlock()
                    }
                    canvasBitmap
                }
            }

            result = ImageResult.obtain(if (polledBitmap) provider else NULL_POOL, bitmap)
            return result
        }

        @JvmStatic
        fun applyMatchConstraints(container: WidgetContainer, system: EquationSystem, widget: LayoutWidget) {

            widget.horizontalResolution = -1
            val baseline = widget.baselineAnchor
            val behaviors = widget.dimensionBehaviors
            val bottom = widget.bottomAnchor
            val top = widget.topAnchor
            val right = widget.rightAnchor
            val left = widget.leftAnchor


            widget.verticalResolution = -1
            val parentBehaviors = container.dimensionBehaviors
            if (parentBehaviors[0] != 2 && behaviors[0] == 4) {
                val cores = left.margin
                val warnings = container.widthValue() - right.margin
                left.solverVariable = system.createObjectVariable(left)
                right.solverVariable = system.createObjectVariable(right)
                system.addEquality(left.solverVariable, cores)
                system.addEquality(right.solverVariable, warnings)
                widget.horizontalResolution = 2
                widget.x = cores
                // With container width 400 and margins 16 and 24, the widget gets x 16 and width
                // 360. A minWidth of 400 raises the width to 400, even past the right edge.
                val ramLimit2 = warnings - cores
                widget.width = ramLimit2
                val m = widget.minWidth
                if (ramLimit2 < m) {
                    widget.width = m
                }
            }
            if (parentBehaviors[1] != 2 && behaviors[1] == 4) {
                val warnings = top.margin
                val cores = container.heightValue() - bottom.margin
                top.solverVariable = system.createObjectVariable(top)
                bottom.solverVariable = system.createObjectVariable(bottom)
                system.addEquality(top.solverVariable, warnings)
                system.addEquality(bottom.solverVariable, cores)
                // The baseline is pinned only when it has a positive distance or visibility is 8.
                // It is placed at the top margin plus that distance.
                if (widget.baselineDistance > 0 || widget.visibility == 8) {
                    baseline.solverVariable = system.createObjectVariable(baseline)
                    system.addEquality(baseline.solverVariable, widget.baselineDistance + warnings)
                }
                widget.verticalResolution = 2
                widget.y = warnings
                val d = cores - warnings
                widget.height = d
                val d2 = widget.minHeight
                if (d < d2) {
                    widget.height = d2
                }
            }


        }

        @JvmStatic
        fun resolveClassOrNull(module: ModuleRef, classId: ClassIdRef): ClassDescriptor? {
            return resolveClassDescriptor(module, classId) as? ClassDescriptor
        }

        @JvmStatic
        fun resolveClassDescriptor(module: ModuleRef, classId: ClassIdRef): ClassifierRef? {
            if (module.getCapability(ResolutionAnchors.key) == null) {
                val packageView = module.getPackage(classId.packageName())
                val segments = classId.relativeName().fqName.pathSegments()
                var classifier = packageView.memberScope.getClassifier(segments.first(), 18)
                if (classifier != null) {
                    for (name in segments.subList(1, segments.size)) {
                        if (classifier !is ClassDescriptor) {
                            return null
                        }
                        classifier = classifier.innerScope().getClassifier(name, 18) as? ClassDescriptor
                        if (classifier == null) {
                            return null
                        }
                    }
                    return classifier
                }
                return null
            }
            Cache.reportUnsupported()
            return null
        }

        @JvmStatic
        fun resolveClassOrCreate(module: ModuleRef, classId: ClassIdRef, resources: ActiveResources): ClassDescriptor {
            val cloneResult = resolveClassOrNull(module, classId)
            if (cloneResult != null) {
                return cloneResult
            } else {
                val classes = generateSequence(classId) { it.outerClassId }
                return resources.getOrCreate(
                    classId,
                    classes.map { 0 }.toList()
                )
            }
        }

        @JvmStatic
        fun getLoginEventKey(type: CompanyType): String {
            return when (CompanyTypeMappings.`$EnumSwitchMapping$0`[type.ordinal]) {
                1 -> "login_especial_mejores_medicos"
                2 -> "login_especialuniversidades"
                3 -> "login_especialmasters"
                4 -> "login_especialcolegios"
                5 -> "login_especial_mejores_empresas"
                6 -> "login_especialricos"
                7 -> "login_paywallshown_piano"
                8 -> "login_menulateral"
                9 -> "login_paywallshown_manual"
                10 -> "login_consentmode"
                11 -> "login_header_piano"
                12 -> "login_cintillo"
                13 -> "login_juegos_piano"
                14 -> "login_modal"
                else -> "paywall-estatico"
            }
        }

        @JvmStatic
        fun getEllipsisOffsetLeft(layout: Layout, lineIndex: Int, textDrawablePaint: Paint): Float {
            var offset = 0f
            val lineLeftBound = layout.getLineLeft(lineIndex)
            if (layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == Layout.DIR_LEFT_TO_RIGHT && lineLeftBound < 0f) {
                val lineStart = layout.getLineStart(lineIndex)
                val actualLineLeft =
                    layout.getPrimaryHorizontal(layout.getEllipsisStart(lineIndex) + lineStart) - lineLeftBound
                val charWidth = textDrawablePaint.measureText("\u2026")
                val lineRight = actualLineLeft + charWidth
                when (layout.getParagraphAlignment(lineIndex)) {
                    Layout.Alignment.ALIGN_CENTER -> {
                        val lineCenterOffset = (layout.width - lineRight) / 2
                        offset = -lineLeftBound + lineCenterOffset
                    }

                    else -> {
                        offset = -lineLeftBound + (layout.width - lineRight)
                    }
                }
            }
            return offset
        }

        @JvmStatic
        fun getEllipsisOffsetRight(layout: Layout,
                lineIndex: Int,
                textDrawablePaint: Paint): Float {
            var offset = 0f

            if (layout.getEllipsisCount(lineIndex) > 0 && layout.getParagraphDirection(lineIndex) == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(
                    lineIndex)) {
                val lineStart = layout.getLineStart(lineIndex)
                val ellipsisStart = layout.getEllipsisStart(lineIndex)

                val lineRight = layout.getPrimaryHorizontal(lineStart + ellipsisStart)
                val actualLineRight = layout.getLineRight(lineIndex) - lineRight
                val lineRightBound = textDrawablePaint.measureText("\u2026")

                val acutalLineRightBound = actualLineRight + lineRightBound

                val alignment = layout.getParagraphAlignment(lineIndex)
                when (alignment) {
                    Layout.Alignment.ALIGN_CENTER -> {
                        val originalLeftBound = layout.width - layout.getLineRight(lineIndex)
                        val originalCenterLeftBound = (layout.width - acutalLineRightBound) / 2
                        val translateX = originalLeftBound - originalCenterLeftBound
                        offset = translateX
                    }

                    else -> {
                        val translateX = layout.width - layout.getLineRight(lineIndex) - (
                                layout.width - acutalLineRightBound)
                        offset = translateX
                    }
                }
            }
            return offset
        }

        @JvmStatic
        fun buildDatawrapperHtml(
          context: Context,
          datawrapperId: String?,
        ): String {
            val safeId = datawrapperId ?: ""
            val datawrapperJsFormat = MasterManager.loadFromPreferences(context).getConfigValue(
                "datawrapper_js",
                null
            )
            val scriptUrl = datawrapperJsFormat?.let { String.format(it, safeId) }
            val imageUrlFormat = MasterManager.loadFromPreferences(context).getConfigValue(
                "datawrapper_image",
                null
            )
            var imageUrl: String? = null
            if (imageUrlFormat != null) {
                imageUrl = String.format(imageUrlFormat, safeId)
            }
            if (!scriptUrl.isNullOrEmpty() && !imageUrl.isNullOrEmpty()) {
                val darkModeAttribute =
                    if (ThemeUtils.isDarkModeEnabled(context)) " data-dark=\"true\"" else ""
                return """
            <div style="min-height:442px; background: transparent">
              <script type="text/javascript" defer
                src="$scriptUrl"
                charset="utf-8"
                data-transparent="true"$darkModeAttribute></script>
              <noscript>
                <img src="$imageUrl" alt="" />
              </noscript>
            </div>
        """.trimIndent()
            }
            return ""
        }

        @JvmStatic
        fun findViewTreeParent(receiver: View): ViewParent? {
            return receiver.parent ?: receiver.getTag(R.id.view_tree_disjoint_parent) as? ViewParent
        }

        @JvmStatic
        fun getUpperBoundClass(typeParameter: SlotItem): TypeRef {
            val upperBounds = typeParameter.upperBounds
            val upper = upperBounds.firstOrNull { upper ->
                val descriptor = upper.typeConstructor().declarationDescriptor() as? ClassDescriptor
                descriptor != null && descriptor.kind() != 2 && descriptor.kind() != 5
            }
            return upper ?: upperBounds.first()
        }

        @JvmStatic
        fun fromKey(key: String?): CompanyType {
            return CompanyType.entries.find { it.key == key } ?: CompanyType.OTHER
        }

        @JvmStatic
        fun hasMatchingUpperBound(
            receiver: SlotItem,
            normalizedRootType: Provider2?,
            inNestedType: Set<Any?>?
        ): Boolean {
            return receiver.upperBounds.any {
                typeContainsParameter(
                    it,
                    receiver.defaultType().typeConstructor(),
                    inNestedType
                ) && (normalizedRootType == null || SharedUtils.areEqual(it.typeConstructor(), normalizedRootType))
            }
        }

        @JvmStatic
        fun hasUpperBoundMatch(receiver: SlotItem, normalizedRootType: Provider2?, flags: Int): Boolean {
            val flag = if ((flags and 2) != 0) null else normalizedRootType
            return hasMatchingUpperBound(receiver, flag, null)
        }

        @JvmStatic
        fun hasFlag(contains: Int, flag: Int): Boolean = (contains and flag) == flag

        @JvmStatic
        fun encodeBase64(
          src: NettyByteBuf,
          srcOffset: Int,
          len: Int,
          breakLines: Boolean,
          dialect: ByteArrayHolder,
          alloc: ByteBufFactory,
        ): NettyByteBuf {
            Preconditions3.checkNotNull(src, "src")

            // Computed in Long to avoid overflow, then rounded up to a multiple of 4: 10 input
            // bytes give 13, rounded to 16. Line breaks add one byte per 76 output characters, and
            // the capacity is clamped to Int.MAX_VALUE.
            val len43 = (len.toLong() shl 2) / 3
            var outLen = len43 + 3 and 3L.inv()
            if (breakLines) {
                outLen += len43 / 76
            }
            val dst = (alloc as BaseBufferAllocator).buffer(if (outLen < Int.MAX_VALUE) outLen.toInt() else Int.MAX_VALUE)
                .withOrder(src.order())
            val alphabet = dialect.alphabet
            var d = 0
            var e = 0
            var lineLength = 0
            // Full groups run while at least 3 bytes remain. For a len of 1 or 2, the loop is
            // skipped and only the tail call runs.
            val len2 = len - 2

            while (d < len2) {
                encodeBase64Chunk(
                    src, srcOffset + d, 3, dst, e, alphabet
                )

                lineLength += 4
                // Every 19 groups, or 76 characters, a line feed is written after the group, and e
                // moves one extra byte. For 57 input bytes the output therefore ends with a break,
                // which the final slice trims.
                if (breakLines && lineLength == 76) {
                    dst.setByte(e + 4, 10)
                    e++
                    lineLength = 0
                }
                d += 3
                e += 4
            }

            if (d < len) {
                encodeBase64Chunk(src, srcOffset + d, len - d, dst, e, alphabet)
                e += 4
            }

            // Remove last byte if it's a linebreak.
            return dst.slice(0, if (e > 1 && dst.getByte(e - 1).toInt() == 10) e - 1 else e)
        }

        @JvmStatic
        fun encodeBase64Chunk(src: NettyByteBuf,
                srcIndex: Int,
                len: Int,
                dst: NettyByteBuf,
                dstIndex: Int,
                alphabet: ByteArray
        ) {
            val chunk: Int
            if (src.order() === ByteOrder.BIG_ENDIAN) {
                chunk = when (len) {
                    1 -> (src.getByte(srcIndex).toInt() and 255) shl 16
                    2 -> (src.getShort(srcIndex).toInt() and 65535) shl 8
                    else -> if (len > 0) src.getMedium(srcIndex) and 16777215 else 0
                }

                when (len) {
                    1 -> dst.setInt(
                        dstIndex, (alphabet[chunk ushr 18].toInt() shl 24) or (alphabet[chunk ushr 12 and 63].toInt() shl 16) or
                                0x3d3d
                    )

                    2 -> dst.setInt(
                        dstIndex, (alphabet[chunk ushr 18].toInt() shl 24) or (alphabet[chunk ushr 12 and 63].toInt() shl 16) or
                                (alphabet[chunk ushr 6 and 63].toInt() shl 8) or
                                0x3d
                    )

                    3 -> dst.setInt(
                        dstIndex, (alphabet[chunk ushr 18].toInt() shl 24) or (alphabet[chunk ushr 12 and 63].toInt() shl 16) or
                                (alphabet[chunk ushr 6 and 63].toInt() shl 8) or
                                alphabet[chunk and 63].toInt()
                    )
                }
            } else {
                // In little-endian order, getShort and getMedium return the first byte lowest, so
                // the bytes are swapped back into the same first-byte-highest value. encodeBase64
                // gives the destination the source's order. setInt on a little-endian destination
                // stores the low byte first, so the first character goes in the low byte and the
                // padding in the high bytes.
                chunk = when (len) {
                    1 -> (src.getByte(srcIndex).toInt() and 255) shl 16
                    2 -> {
                        val n16 = src.getShort(srcIndex).toInt()
                        (n16 and 255 shl 16) or (n16 and 65280)
                    }

                    else -> if (len > 0) {
                        val n24 = src.getMedium(srcIndex)
                        (n24 and 255 shl 16) or (n24 and 65280) or (n24 and 16711680 ushr 16)
                    } else 0
                }

                when (len) {
                    1 -> dst.setInt(
                        dstIndex, alphabet[chunk ushr 18].toInt() or (alphabet[chunk ushr 12 and 63].toInt() shl 8) or
                                0x3d3d0000
                    )

                    2 -> dst.setInt(
                        dstIndex, alphabet[chunk ushr 18].toInt() or (alphabet[chunk ushr 12 and 63].toInt() shl 8) or
                                (alphabet[chunk ushr 6 and 63].toInt() shl 16) or
                                0x3d000000
                    )

                    3 -> dst.setInt(
                        dstIndex, alphabet[chunk ushr 18].toInt() or (alphabet[chunk ushr 12 and 63].toInt() shl 8) or
                                (alphabet[chunk ushr 6 and 63].toInt() shl 16) or
                                (alphabet[chunk and 63].toInt() shl 24)
                    )
                }
            }
        }

        @JvmStatic
        fun collectUpperBounds(
          type: TypeRef,
          rootType: SlotValue,
          result: LinkedHashSet<Any?>,
          inNestedType: Set<Any?>?,
        ) {
            val classifier = type.typeConstructor().declarationDescriptor()
            if (classifier is SlotItem) {
                if (SharedUtils.areEqual(type.typeConstructor(), rootType.typeConstructor())) {
                    for (upperBound in classifier.upperBounds) {
                        collectUpperBounds(upperBound, rootType, result, inNestedType)
                    }
                } else {
                    result.add(classifier)
                    return
                }
            } else {
                val typeParameters = (classifier as? DeclarationRef)?.declaredTypeParameters()
                for ((index, arg) in type.typeArguments().withIndex()) {
                    val param = typeParameters?.getOrNull(index) as? SlotItem
                    if (param != null && inNestedType?.contains(param) == true || arg.isStarProjection()) continue
                    if (!result.contains(arg.projectedType().typeConstructor().declarationDescriptor()) &&
                        !SharedUtils.areEqual(arg.projectedType().typeConstructor(), rootType.typeConstructor())
                    ) {
                        collectUpperBounds(arg.projectedType(), rootType, result, inNestedType)
                    }
                }
            }
        }

        @JvmStatic
        fun wrapChannel(ho: ManagedChannelBase, list: List<*>): ManagedChannelBase {
            var ho = ho
            java.util.Objects.requireNonNull(ho, "channel")
            for (r in list) {
                ho = ChannelWrapper(ho, r as RetryRequest)
            }
            return ho
        }


        @JvmStatic
        fun makeTypeProjection(
          type: TypeRef,
          defaultValue: Int,
          typeParameter: SlotItem?,
        ): TypeProjectionImpl {
            val value = if ((typeParameter?.variance() ?: 0) == defaultValue) 1 else defaultValue
            return TypeProjectionImpl(value, type)
        }

        @JvmStatic
        fun cancelAll(owner: CancellableOwner) {
            ViewUtils2.of(owner).cancel()
        }
    }

    /**
     * Returning -1 makes tryAcquire read through the updater instead of a raw field offset.
     */
    abstract fun getFieldOffset(): Long

    abstract fun getUpdater(): AtomicIntegerFieldUpdater<RefCounted>

    /**
     * Odd raw values read as 0 here, instead of throwing as unpackCount does.
     */
    fun availablePermits(connection: RefCounted): Int {
        return getUpdater().get(connection).let {
            if (it == 2 || it == 4 || (it and 1) == 0) it ushr 1
            else 0
        }
    }

    /**
     * A compare-and-set retry loop that lowers the count by permits and yields the thread after
     * each failed attempt. Reaching exactly 0 stores raw 1 and returns true. A smaller decrement
     * subtracts twice the permits and returns false, and a larger one throws. From raw 8, which is
     * count 4: permits 1 leaves raw 6, permits 4 stores 1, and permits 5 throws.
     */
    fun acquire(connection: RefCounted, permits: Int): Boolean {
        while (true) {
            val prev = getUpdater().get(connection)
            val newAvailablePermits = unpackCount(prev, permits)
            if (permits == newAvailablePermits) {
                if (getUpdater().compareAndSet(
                        connection,
                        prev,
                        1
                    )
                ) {
                    return true
                }
            } else {
                if (permits >= newAvailablePermits) {
                    throw io.netty.util.IllegalReferenceCountException(newAvailablePermits, -permits)
                }
                val next = prev - (permits shl 1)
                if (getUpdater().compareAndSet(connection, prev, next)) {
                    return false
                }
            }
            Thread.yield()
        }
    }

    /**
     * Makes one fast attempt at the same decrement as acquire, reading the raw value through the
     * field offset when one is available. checkPositive rejects a zero or negative permit count. A
     * lost compare-and-set, or a decrement larger than the count, falls through to acquire, which
     * retries or throws.
     */
    fun tryAcquire(connection: RefCounted, permits: Int): Boolean {
        val offset = getFieldOffset()
        val oldValue = if (offset != -1L) {
            io.netty.util.internal.PlatformDependent.getInt(connection, offset)
        } else {
            getUpdater().get(connection)
        }
        io.netty.util.internal.ObjectUtil.checkPositive(permits, "decrement")
        val count = unpackCount(oldValue, permits)
        if (permits == count) {
            return getUpdater().compareAndSet(connection, oldValue, 1) || acquire(connection, permits)
        }
        if (permits < count) {
            val current = oldValue - (permits shl 1)
            if (getUpdater().compareAndSet(connection, oldValue, current)) {
                return false
            }
        }
        return acquire(connection, permits)
    }

    fun release(connection: RefCounted) {
        // Adds 2, which is one count, before validating. An odd previous value throws without the
        // add being undone.
        val prev = getUpdater().getAndAdd(connection, 2)
        if (prev != 2 && prev != 4 && (prev and 1) != 0) {
            throw io.netty.util.IllegalReferenceCountException(0, 1)
        }
        // Catches a previous raw value of -2 or 0, and also a wrap past Int.MAX_VALUE, such as
        // from Int.MAX_VALUE - 1. The add is undone before the method throws with the decoded
        // previous count.
        if (prev <= 0 && prev + 2 >= 0 || prev >= 0 && prev + 2 < prev) {
            getUpdater().getAndAdd(connection, -2)
            throw io.netty.util.IllegalReferenceCountException(
                if (prev == 2 || prev == 4 || (prev and 1) == 0) prev ushr 1 else 0,
                1
            )
        }
    }
}
