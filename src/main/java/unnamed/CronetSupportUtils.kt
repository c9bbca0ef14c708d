package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import android.webkit.WebView
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.net.URI
import java.net.URL
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Comparator
import java.util.LinkedHashSet
import java.util.SortedSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class CronetSupportUtils {
    constructor()

    constructor(i: Int)

    abstract fun newConnection(uri: URI, filesystemenv: ConnectionEnv): Connection
    /**
     * URI.create throws IllegalArgumentException when location's text is not a valid URI.
     */
    open fun openConnection(location: Location, filesystemenv: ConnectionEnv): Connection = newConnection(
        URI.create(location.toString()),
        filesystemenv
    )

    abstract val providerName: String?
    companion object {
        @JvmField
        var logger: CronetLogger? = null

        @JvmField
        val INDEXED_ACTION = IndexedAction(25)

        @JvmField
        val DEFAULT_ACTION = DefaultAction()

        @JvmField
        val INDEXED_HANDLER = IndexedHandler(2)

        @JvmStatic
        fun wrapLong(number: Int, dataSuppliedProvider: DataSupplier): Fragment {
            return Fragment(PreferencesProvider.readLong(number, dataSuppliedProvider))
        }

        @JvmStatic
        fun flushGroup(cur: ArrayList<NewsItem>, next: ArrayList<NewsItem>) {
            // An empty group adds nothing. A single item passes through unwrapped, and two or more
            // become one BlockInfo (CMS block of news items).
            val size = cur.size
            if (size == 0) return
            if (size == 1) next.add(cur[0])
            else next.add(
                BlockInfo(ArrayList<NewsItem>(cur)).also {
                    val viewType = cur[0].viewType
                    // The block takes the first item's type as both viewType and blockType.
                    it.viewType = viewType
                    it.blockType = viewType
                }
            )
            cur.clear()
        }

        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        suspend fun <T> Future2.await(): T {
            // A finished task is checked for error before cancellation, so a failed task throws
            // its error even if it is also cancelled.
            if (isPrecomputed) {
                val exception = error
                if (exception != null) throw exception
                if (isCancelled) throw CancellationException("Task $this was cancelled normally.")
                return result as T
            } else {
                return suspendCancellableCoroutine<T> {
                    continuation ->
                    addCompletionListener(
                        DirectExecutor2.DIRECT, CompletionListener {
                                task ->
                            continuation.resume(task as T)
                        }
                    )
                }
            }
        }

        // Returns the upstream failure; failures from the downstream collector or from cancellation are rethrown.
        @JvmStatic
        suspend fun collectCatching(flow: DataFlow, collector: DataFlowCollector): Throwable? {
            // downstreamError is filled by ErrorTrackingCollector when the wrapped collector
            // itself throws, which is how a collector failure is told apart from an upstream
            // failure below.
            val downstreamError = ValueHolder()
            try {
                flow.collect(ErrorTrackingCollector(collector, downstreamError, 0))
            } catch (e: Throwable) {
                val fromDownstream = downstreamError.value as Throwable?
                if (fromDownstream == null || fromDownstream != e) {
                    val job = coroutineContext[KeyFactory.JOB] as CoroutineJob?
                    val cancellation = if (job != null && job.isCancelled) job.cancellationException() else null
                    if (cancellation == null || cancellation != e) {
                        // The plain case: upstream failed and the collector did not, so the error
                        // is returned instead of thrown.
                        if (fromDownstream == null) {
                            return e
                        }
                        // Both sides failed. A cancellation is kept only as a suppressed note on
                        // the collector's error; any other upstream error is thrown and carries
                        // the collector's error as suppressed.
                        if (e is CancellationException) {
                            fromDownstream.addSuppressed(e)
                            throw fromDownstream
                        }
                        e.addSuppressed(fromDownstream)
                        throw e
                    }
                }
                // Reached when e is the collector's own failure or the job's cancellation; both
                // propagate unchanged.
                throw e
            }
            // Normal completion means no upstream failure.
            return null
        }

        @JvmStatic
        fun Char.charToByte(): Byte {
            // Codes 0..125 index the table, so it needs at least 126 entries. '~' (126) and above
            // map to 0.
            return if (code < 126) CharTokenTable.TOKENS[code] else 0
        }

        @JvmStatic
        fun buildRegistry(a1: com.bumptech.glide.a, list: ArrayList<Any?>): RegistryBuilder {
            val primitiveInt = Int::class.java
            val bitmapPool = a1.a
            val arrayPool = a1.d
            val context = a1.c.applicationContext
            val experiments = a1.c.g
            val registry = RegistryBuilder()
            val headerParser = DefaultHeaderParser()
            val parserList = registry.headerParsers
            synchronized(parserList) {
                parserList.parsers.add(headerParser)
            }
            val i = Build.VERSION.SDK_INT
            // The API 27 parser is added after the default one and only on API 27+.
            if (Build.VERSION.SDK_INT >= 27) {
                val exifParser = Api27HeaderParser()
                val parserList2 = registry.headerParsers
                synchronized(parserList2) { parserList2.parsers.add(exifParser) }
            }

            val resources = context.resources
            // Taken only after both header parsers are registered.
            val headerParsers = registry.headerParserList()
            val dataCacheKeyGenerator = AnimationBufferDecoder(context, headerParsers, bitmapPool, arrayPool)
            val videoOption = VideoFrameDecoder.OPTION
            val mockHelperInterface = KeyFactory(17)
            val alternativeHelperProvider = VideoFrameDecoder(bitmapPool, mockHelperInterface)
            val downsamplerOption = BitmapDownsampler.OPTION
            val headerParsers2 = registry.headerParserList()
            val downsampler =
                BitmapDownsampler(headerParsers2, resources.displayMetrics, bitmapPool, arrayPool, experiments)
            // z needs API 29+ and both experiments. It enables the descriptor decoders and the
            // descriptor-first loader order.
            val z =
                i >= 29 && experiments.map.containsKey(ImageDecoderExperiment::class.java) &&
                    experiments.map.containsKey(FileDescriptorExperiment::class.java)
            val fragment3: ParcelFdDecoder?
            val assetFdDecoder: AssetFdDecoder?
            if (z) {
                fragment3 = ParcelFdDecoder(headerParsers, arrayPool)
                assetFdDecoder = AssetFdDecoder(headerParsers, arrayPool)
            } else {
                fragment3 = null
                assetFdDecoder = null
            }

            val byteBufferDecoder: ResourceDecoder
            val fragment4: ResourceDecoder
            val fallbackBufferDecoder: BufferBitmapDecoder?
            val fragment5: StreamBitmapDecoder?
            val platformDecoder: PlatformBitmapDecoder?
            if (i >= 29 && experiments.map.containsKey(ImageDecoderExperiment::class.java)) {
                val containsKey = experiments.map.containsKey(StreamDownsampleExperiment::class.java)
                if (containsKey) {
                    fragment4 = StreamBitmapDecoder(downsampler, arrayPool)
                    fragment5 = null
                } else {
                    val containsKey2 = experiments.map.containsKey(StreamDecoderExperiment::class.java)
                    val containsKey3 = experiments.map.containsKey(StreamDecoderOptionExperiment::class.java)
                    val containsKey4 = experiments.map.containsKey(BufferDecoderExperiment::class.java)
                    fragment4 = ImageDecoderStreamDecoder(
                        headerParsers,
                        containsKey2,
                        arrayPool,
                        containsKey3,
                        containsKey4,
                        z
                    )
                    fragment5 = StreamBitmapDecoder(downsampler, arrayPool)
                }
                val containsKey6 = experiments.map.containsKey(BufferDecoderExperiment::class.java)
                byteBufferDecoder = ImageDecoderBufferDecoder(headerParsers, arrayPool, containsKey6, z)

                // Needs API 35+ and its experiment as well as the ImageDecoder conditions above.
                platformDecoder =
                    if (Build.VERSION.SDK_INT >= 35 && experiments.map.containsKey(PlatformDecoderExperiment::class.java))
                        PlatformBitmapDecoder(context, z)
                    else null
                fallbackBufferDecoder = BufferBitmapDecoder(downsampler)
            } else {
                byteBufferDecoder = BufferBitmapDecoder(downsampler)
                fragment4 = StreamBitmapDecoder(downsampler, arrayPool)
                fallbackBufferDecoder = null
                fragment5 = null
                platformDecoder = null
            }

            // The API 28+ animated Drawable decoders are the first entries in the "Animation"
            // bucket.
            if (Build.VERSION.SDK_INT >= 28) {
                val animatedDecoder = AnimatedDrawableDecoder(headerParsers, arrayPool)
                registry.appendDecoder(
                    "Animation",
                    InputStream::class.java,
                    Drawable::class.java,
                    AnimatedStreamDecoder(animatedDecoder)
                )
                val animatedDecoder2 = AnimatedDrawableDecoder(headerParsers, arrayPool)
                registry.appendDecoder(
                    "Animation",
                    ByteBuffer::class.java,
                    Drawable::class.java,
                    AnimatedBufferDecoder(animatedDecoder2)
                )
            }

            val uriDrawableDecoder = UriDrawableDecoder(context)
            val bitmapEncoder = BitmapEncoder(arrayPool)
            val codecOption = PercentCodecAdapter.OPTION
            val format = Bitmap.CompressFormat.JPEG
            val percentCodecAdapter = PercentCodecAdapter(8)
            val animationBytesTranscoder = LogAndFactory(15)
            val contentResolver = context.contentResolver
            registry.appendEncoder(ByteBuffer::class.java, BufferEncoder(11))
            registry.appendEncoder(InputStream::class.java, MultiTypeHolder2(27, arrayPool))

            registry.appendDecoder("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBufferDecoder)
            if (fallbackBufferDecoder != null) registry.appendDecoder(
                "Bitmap",
                ByteBuffer::class.java,
                Bitmap::class.java,
                fallbackBufferDecoder
            )
            registry.appendDecoder("Bitmap", InputStream::class.java, Bitmap::class.java, fragment4)
            if (fragment5 != null) registry.appendDecoder(
                "Bitmap",
                InputStream::class.java,
                Bitmap::class.java,
                fragment5
            )
            // The platform decoder is added through addResourceDecoder rather than appended to a
            // bucket.
            if (platformDecoder != null) {
                registry.addResourceDecoder(Bitmap::class.java, platformDecoder)
                val identity = UtilityHubProvider.IDENTITY
                val loaderRegistry = registry.loaderRegistry
                synchronized(loaderRegistry) {
                    val factory = loaderRegistry.factory
                    synchronized(factory) {
                        // Inserted at index 0 so this identity Uri loader precedes every Uri
                        // loader registered later. The loader cache is then cleared so no cached
                        // lookup misses it. The lock order is loaderRegistry, then factory.
                        factory.entries.add(0, LoaderEntry(Uri::class.java, Uri::class.java, identity))
                    }
                    loaderRegistry.cache.entries.clear()
                }
            }
            if (fragment3 != null) registry.appendDecoder(
                "Bitmap",
                ParcelFileDescriptor::class.java,
                Bitmap::class.java,
                fragment3
            )
            // Build.FINGERPRINT is "robolectric" under Robolectric tests, where this descriptor
            // decoder and the descriptor rewinder below are left out.
            if (Build.FINGERPRINT != "robolectric") registry.appendDecoder(
                "Bitmap",
                ParcelFileDescriptor::class.java,
                Bitmap::class.java,
                ParcelFdBitmapDecoder(downsampler)
            )
            if (assetFdDecoder != null) registry.appendDecoder(
                "Bitmap",
                AssetFileDescriptor::class.java,
                Bitmap::class.java,
                assetFdDecoder
            )
            registry.appendDecoder(
                "Bitmap",
                AssetFileDescriptor::class.java,
                Bitmap::class.java,
                VideoFrameDecoder(bitmapPool, AssetFdInitializer(16))
            )
            registry.appendDecoder(
                "Bitmap",
                ParcelFileDescriptor::class.java,
                Bitmap::class.java,
                alternativeHelperProvider
            )
            val identityFactory = UtilityHubProvider.IDENTITY
            registry.appendLoader(Bitmap::class.java, Bitmap::class.java, identityFactory)
            registry.appendDecoder("Bitmap", Bitmap::class.java, Bitmap::class.java, IdentityBitmapDecoder())
            registry.appendResourceEncoder(Bitmap::class.java, bitmapEncoder)

            registry.appendDecoder(
                "BitmapDrawable",
                ByteBuffer::class.java,
                BitmapDrawable::class.java,
                DrawableWrappingDecoder(resources, byteBufferDecoder)
            )
            if (fragment3 != null) registry.appendDecoder(
                "BitmapDrawable",
                ParcelFileDescriptor::class.java,
                BitmapDrawable::class.java,
                DrawableWrappingDecoder(
                    resources,
                    fragment3
                )
            )
            if (assetFdDecoder != null) registry.appendDecoder(
                "BitmapDrawable",
                AssetFileDescriptor::class.java,
                BitmapDrawable::class.java,
                DrawableWrappingDecoder(resources, assetFdDecoder)
            )
            registry.appendDecoder(
                "BitmapDrawable",
                InputStream::class.java,
                BitmapDrawable::class.java,
                DrawableWrappingDecoder(resources, fragment4)
            )
            registry.appendDecoder(
                "BitmapDrawable",
                ParcelFileDescriptor::class.java,
                BitmapDrawable::class.java,
                DrawableWrappingDecoder(resources, alternativeHelperProvider)
            )
            if (platformDecoder != null) {
                registry.addResourceDecoder(
                    BitmapDrawable::class.java,
                    DrawableWrappingDecoder(resources, platformDecoder)
                )
            }
            registry.appendResourceEncoder(
                BitmapDrawable::class.java,
                BitmapDrawableEncoder(6, bitmapPool, bitmapEncoder)
            )
            registry.appendDecoder(
                "Animation",
                InputStream::class.java,
                AnimatedImage::class.java,
                AnimationStreamDecoder(headerParsers, dataCacheKeyGenerator, arrayPool)
            )
            registry.appendDecoder(
                "Animation",
                ByteBuffer::class.java,
                AnimatedImage::class.java,
                dataCacheKeyGenerator
            )
            registry.appendResourceEncoder(AnimatedImage::class.java, AnimatedImageEncoder(0))
            registry.appendLoader(AnimationFrame::class.java, AnimationFrame::class.java, identityFactory)
            registry.appendDecoder(
                "Bitmap",
                AnimationFrame::class.java,
                Bitmap::class.java,
                FrameBitmapDecoder(bitmapPool)
            )
            registry.appendDecoder("legacy_append", Uri::class.java, Drawable::class.java, uriDrawableDecoder)
            registry.appendDecoder(
                "legacy_append",
                Uri::class.java,
                Bitmap::class.java,
                UriBitmapDecoder(uriDrawableDecoder, bitmapPool)
            )
            registry.registerRewinder(BufferRewinderFactory())
            registry.appendLoader(File::class.java, ByteBuffer::class.java, PathLoaderFactory(9))
            registry.appendDecoder("legacy_append", File::class.java, File::class.java, FileDecoder())
            // Under z the file-descriptor loader is appended ahead of the stream loader, and
            // otherwise after it. Appended entries keep their order, so this decides which source
            // type is offered first. The same swap repeats for int resources, Uri, String and
            // content Uris below.
            if (z) {
                registry.appendLoader(File::class.java, ParcelFileDescriptor::class.java, FileFdLoaderFactory())
                registry.appendLoader(File::class.java, InputStream::class.java, FileStreamLoaderFactory())
            } else {
                registry.appendLoader(File::class.java, InputStream::class.java, FileStreamLoaderFactory())
                registry.appendLoader(File::class.java, ParcelFileDescriptor::class.java, FileFdLoaderFactory())
            }
            registry.appendLoader(File::class.java, File::class.java, identityFactory)

            registry.registerRewinder(StreamRewinderFactory(arrayPool))
            if (Build.FINGERPRINT != "robolectric") registry.registerRewinder(ParcelFdRewinderFactory())

            val resourceStreamFactory = ResourceStreamLoaderFactory(context, false)
            val resourceFdFactory = ResourceFdLoaderFactory().apply { this.context = context }
            val resourceDrawableFactory = ContextLoaderFactory(12, context)

            if (z) {
                registry.appendLoader(primitiveInt, AssetFileDescriptor::class.java, resourceFdFactory)
                registry.appendLoader(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceFdFactory)
                registry.appendLoader(primitiveInt, InputStream::class.java, resourceStreamFactory)
                registry.appendLoader(Int::class.javaObjectType, InputStream::class.java, resourceStreamFactory)
            } else {
                registry.appendLoader(primitiveInt, InputStream::class.java, resourceStreamFactory)
                registry.appendLoader(Int::class.javaObjectType, InputStream::class.java, resourceStreamFactory)
                registry.appendLoader(primitiveInt, AssetFileDescriptor::class.java, resourceFdFactory)
                registry.appendLoader(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceFdFactory)
            }

            registry.appendLoader(primitiveInt, Drawable::class.java, resourceDrawableFactory)
            registry.appendLoader(Int::class.javaObjectType, Drawable::class.java, resourceDrawableFactory)
            if (z) {
                registry.appendLoader(
                    Uri::class.java,
                    AssetFileDescriptor::class.java,
                    UriAssetFdLoaderFactory(context, false)
                )
                registry.appendLoader(
                    Uri::class.java,
                    InputStream::class.java,
                    UriStreamLoaderFactory(context, 1)
                )
            } else {
                registry.appendLoader(
                    Uri::class.java,
                    InputStream::class.java,
                    UriStreamLoaderFactory(context, 1)
                )
                registry.appendLoader(
                    Uri::class.java,
                    AssetFileDescriptor::class.java,
                    UriAssetFdLoaderFactory(context, false)
                )
            }
            val resourceUriFactory = ResourceUriLoaderFactory(2, resources)
            val resourceAssetFactory = ResourceAssetLoaderFactory(0, resources)
            val resourceInputFactory = ResourceInputLoaderFactory(2, resources)

            // Each resource id loader is registered for both Integer and primitive int, because a
            // model id may arrive as either class.
            registry.appendLoader(Int::class.javaObjectType, Uri::class.java, resourceUriFactory)
            registry.appendLoader(primitiveInt, Uri::class.java, resourceUriFactory)
            registry.appendLoader(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceAssetFactory)
            registry.appendLoader(primitiveInt, AssetFileDescriptor::class.java, resourceAssetFactory)
            registry.appendLoader(Int::class.javaObjectType, InputStream::class.java, resourceInputFactory)
            registry.appendLoader(primitiveInt, InputStream::class.java, resourceInputFactory)
            registry.appendLoader(
                String::class.java,
                InputStream::class.java,
                ContextLoaderFactory(10)
            )
            registry.appendLoader(Uri::class.java, InputStream::class.java, ContextLoaderFactory(10))
            if (z) {
                registry.appendLoader(
                    String::class.java,
                    ParcelFileDescriptor::class.java,
                    FdLoaderFactory(10)
                )
                registry.appendLoader(
                    String::class.java,
                    AssetFileDescriptor::class.java,
                    AssetLoaderFactory(14)
                )
                registry.appendLoader(String::class.java, InputStream::class.java, PathLoaderFactory(20))
                registry.appendLoader(
                    Uri::class.java,
                    AssetFileDescriptor::class.java,
                    AssetUriFdLoaderFactory(2, context.assets)
                )
                registry.appendLoader(
                    Uri::class.java,
                    InputStream::class.java,
                    ResourceBackedFactory(1, context.assets)
                )
            } else {
                registry.appendLoader(String::class.java, InputStream::class.java, PathLoaderFactory(20))
                registry.appendLoader(
                    String::class.java,
                    ParcelFileDescriptor::class.java,
                    FdLoaderFactory(10)
                )
                registry.appendLoader(
                    String::class.java,
                    AssetFileDescriptor::class.java,
                    AssetLoaderFactory(14)
                )
                registry.appendLoader(
                    Uri::class.java,
                    InputStream::class.java,
                    ResourceBackedFactory(1, context.assets)
                )
                registry.appendLoader(
                    Uri::class.java,
                    AssetFileDescriptor::class.java,
                    AssetUriFdLoaderFactory(2, context.assets)
                )
            }

            // Appended after the ordered Uri groups above, so these come later among Uri to
            // InputStream loaders.
            registry.appendLoader(Uri::class.java, InputStream::class.java, UriImageLoaderFactory(context))
            registry.appendLoader(Uri::class.java, InputStream::class.java, UriStreamLoaderFactory(context, 0))

            if (Build.VERSION.SDK_INT >= 29) {
                if (z) {
                    registry.appendLoader(
                        Uri::class.java,
                        ParcelFileDescriptor::class.java,
                        ScopedFdLoaderFactory(context)
                    )
                    registry.appendLoader(Uri::class.java, InputStream::class.java, ScopedStreamLoaderFactory(context))
                } else {
                    registry.appendLoader(Uri::class.java, InputStream::class.java, ScopedStreamLoaderFactory(context))
                    registry.appendLoader(
                        Uri::class.java,
                        ParcelFileDescriptor::class.java,
                        ScopedFdLoaderFactory(context)
                    )
                }
            }
            val containsKey7 = experiments.map.containsKey(ContentResolverExperiment::class.java)
            if (z) {
                registry.appendLoader(
                    Uri::class.java,
                    ParcelFileDescriptor::class.java,
                    ContentFdLoaderFactory(contentResolver, containsKey7)
                )
                registry.appendLoader(
                    Uri::class.java,
                    AssetFileDescriptor::class.java,
                    ContentAssetLoaderFactory(
                        contentResolver,
                        containsKey7
                    )
                )
                registry.appendLoader(
                    Uri::class.java,
                    InputStream::class.java,
                    ContentStreamLoaderFactory(contentResolver, containsKey7)
                )
            } else {
                registry.appendLoader(
                    Uri::class.java,
                    InputStream::class.java,
                    ContentStreamLoaderFactory(contentResolver, containsKey7)
                )
                registry.appendLoader(
                    Uri::class.java,
                    ParcelFileDescriptor::class.java,
                    ContentFdLoaderFactory(contentResolver, containsKey7)
                )
                registry.appendLoader(
                    Uri::class.java,
                    AssetFileDescriptor::class.java,
                    ContentAssetLoaderFactory(
                        contentResolver,
                        containsKey7
                    )
                )
            }
            registry.appendLoader(Uri::class.java, InputStream::class.java, FdLoaderFactory(17))
            registry.appendLoader(URL::class.java, InputStream::class.java, UrlLoaderFactory(21))
            registry.appendLoader(Uri::class.java, File::class.java, UriFileLoaderFactory(context))
            val containsKey8 = experiments.map.containsKey(RemoteUrlExperiment::class.java)
            registry.appendLoader(RemoteUrl::class.java, InputStream::class.java, RemoteUrlLoaderFactory(containsKey8))
            registry.appendLoader(ByteArray::class.java, ByteBuffer::class.java, LogAndFactory(9))
            registry.appendLoader(ByteArray::class.java, InputStream::class.java, BytesLoaderFactory(13))
            registry.appendLoader(Uri::class.java, Uri::class.java, identityFactory)
            registry.appendLoader(Drawable::class.java, Drawable::class.java, identityFactory)
            registry.appendDecoder("legacy_append", Drawable::class.java, Drawable::class.java, DrawableDecoder())
            registry.registerTranscoder(
                Bitmap::class.java,
                BitmapDrawable::class.java,
                ResourceBackedFactory(4, resources)
            )
            registry.registerTranscoder(Bitmap::class.java, ByteArray::class.java, percentCodecAdapter)
            registry.registerTranscoder(
                Drawable::class.java,
                ByteArray::class.java,
                CompositeFactory(bitmapPool, percentCodecAdapter, animationBytesTranscoder, false)
            )
            registry.registerTranscoder(AnimatedImage::class.java, ByteArray::class.java, animationBytesTranscoder)
            val bufferInitializer = BufferInitializer(18)
            val bufferVideoDecoder = VideoFrameDecoder(bitmapPool, bufferInitializer)
            registry.appendDecoder("legacy_append", ByteBuffer::class.java, Bitmap::class.java, bufferVideoDecoder)
            registry.appendDecoder(
                "legacy_append",
                ByteBuffer::class.java,
                BitmapDrawable::class.java,
                DrawableWrappingDecoder(resources, bufferVideoDecoder)
            )

            // The registry is fully built first. Any entry left in list then makes the whole call
            // throw instead of returning.
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                throw RegistryErrors.moduleError(iterator)
            }
            return registry
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        fun createWebViewProviderFactory(): InvocationHandler {
            // The class is looked up in WebView's class loader without running its static
            // initializer. The static method is invoked with a null receiver. Reflection failures
            // reach the caller. A null loader makes Class.forName search the bootstrap loader.
            return Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                getWebViewClassLoader()
            ).getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler
        }

        @JvmStatic
        fun ContentList.partitionItems() {
            val temp1 = ArrayList<NewsItem>()
            val temp2 = ArrayList<NewsItem>()
            var curType: String? = null
            // Only consecutive items of one type form a group, and a type change flushes the
            // previous run first, so order is kept. With types A, A, B and A in the set, the
            // result is [block(A, A), B]. Null items are dropped.
            this.items?.forEach {
                it?.let { ed ->
                    if (curType != ed.viewType) {
                        val groupedTypes = emptyList<String>()
                        flushGroup(temp1, temp2)
                        curType = ed.viewType
                    }
                    if (ed.viewType in emptyList<String>()) {
                        temp1.add(ed)
                    } else {
                        temp2.add(ed)
                    }
                }
            }
            // Flushes the trailing run, which no type change follows.
            flushGroup(temp1, temp2)

            // The items list is rewritten in place with the regrouped contents.
            this.items?.clear()
            this.items?.addAll(temp2)
        }

        @SuppressLint("DiscouragedPrivateApi")
        @JvmStatic
        fun getWebViewClassLoader(): ClassLoader? {
            if (Build.VERSION.SDK_INT >= 28) {
                return WebViewLoaderHelper.getWebViewClassLoader()
            }

            val method: Method
            val webViewFactory: Any?
            try {
                // Below API 28 the hidden WebView.getFactory is read by reflection, hence the lint
                // suppression.
                method = WebView::class.java.getDeclaredMethod("getFactory")
                method.setAccessible(true)
                webViewFactory = method.invoke(null)
            } catch (e: NoSuchMethodException) {
                ReflectionErrors.report(e)
                return null
            } catch (e: InvocationTargetException) {
                ReflectionErrors.report(e)
                return null
            } catch (e: IllegalAccessException) {
                ReflectionErrors.report(e)
                return null
            }
            // The loader is the one that loaded the provider factory's class.
            return webViewFactory!!.javaClass.getClassLoader()
        }

        @JvmStatic
        fun isAtLeastO(): Boolean {
            return Build.VERSION.SDK_INT >= 26
        }

        @JvmStatic
        fun pathContains(f1: Float, f2: Float, mine: PathWrapper): Boolean {
            // The point becomes a 0.01 by 0.01 square. For example, (10, 20) becomes (9.995,
            // 19.995, 10.005, 20.005).
            val touchPoint = BoundsRect(f1 - 0.005f, f2 - 0.005f, f1 + 0.005f, f2 + 0.005f)
            val mine2 = PathFactory.create()
            PathWrapper.addRect(mine2, touchPoint)
            val mine3 = PathFactory.create()
            mine3.op(mine, mine2, 1)
            val path = mine3.path
            // Emptiness is read before both scratch paths are reset, since reset discards the
            // result.
            val empty = path.isEmpty
            path.reset()
            mine2.path.reset()
            return !empty
        }

        @JvmStatic
        fun isPointInEllipse(x: Float, y: Float, left: Float, top: Float, radius: Long): Boolean {
            val d2 = x - left
            val d3 = y - top
            // radius packs two float bit patterns: the high 32 bits are the x radius and the low
            // 32 bits the y radius.
            val radiusX = Float.fromBits((radius shr 32).toInt())
            val radiusY = Float.fromBits((radius and 4294967295L).toInt())
            // The standard ellipse test about (left, top), with the boundary counting as inside.
            // For radii 2 and 1 and offset (1, 0.5): 0.25 + 0.25 = 0.5, so the point is inside. A
            // zero radius gives infinity or NaN, so the result is false.
            return (d3 * d3) / (radiusY * radiusY) + (d2 * d2) / (radiusX * radiusX) <= 1f
        }

        @JvmStatic
        fun combineMasks(mask1: Long, mask2: Long): Long {
            // Only bits set in both masks take part.
            return MaskConstants.BASE + ((mask1 and mask2) shl (MaskConstants.SHIFT - 1))
        }

        @JvmStatic
        fun createWeakKeyBuilder(): WeakKeyMap<Any, Any> {
            val config = MapConfig(17, false)
            val strength = config.keyStrength as KeyStrength?
            StateChecks.checkState(strength == null, "Key strength was already set to %s", strength)
            config.keyStrength = Strength.WEAK
            return WeakKeyMap(config)
        }

        @JvmStatic
        fun parseContentBlock(`object`: JSONObject): BlockInfo? {
            val name = AppUtils2.optStringOrEmpty("name", `object`)
            val displaySource = AppUtils2.optStringOrEmpty("b-type", `object`)
            val displayType = AppUtils2.optStringOrEmpty("type", `object`)
            val mode = `object`.optJSONObject("extra")
            val contents = `object`.optJSONArray("contentItems")


            val idSet = ArrayList<String>()

            // Without a "contentItems" array the result is null.
            contents?.also {

                var i = 0
                val len = it.length()
                while (i < len) {
                    val contentItem = it.optJSONObject(i)
                    val sourceId = AppUtils2.optStringOrEmpty("sourceId", contentItem)

                    // Items without a sourceId are skipped, but count below is the full array
                    // length. For example, [{"sourceId":"a"}, {}] gives sourceIds ["a"] and count
                    // 2.
                    if (!sourceId.isNullOrEmpty()) {
                        idSet.add(sourceId)
                    }
                    i++
                }

                val blockData = BlockData(null, null as ArrayList<BlockEntry>?)
                // Mode and groups are filled only when "extra" exists, and groups only when
                // "extra" has a "groups" array.
                if (mode != null) {
                    val modeName = AppUtils2.optStringOrEmpty("mode", mode)
                    val groupsArray: JSONArray? = mode.optJSONArray("groups")

                    if (groupsArray != null) {
                        val topicList: ArrayList<BlockEntry> = ArrayList()
                        var j = 0
                        val len1 = groupsArray.length()
                        while (j < len1) {
                            val group = groupsArray.optJSONObject(j)
                            val title = AppUtils2.optStringOrEmpty("title", group)
                            val link = AppUtils2.optStringOrEmpty("link", group)
                            val linkText = AppUtils2.optStringOrEmpty("link_text", group)

                            topicList.add(BlockEntry(title, link, linkText))
                            j++
                        }

                        blockData.groups = topicList
                    }

                    blockData.mode = modeName
                }

                return BlockInfo(
                    displayType,
                    name,
                    displaySource,
                    idSet,
                    name,
                    it.length(),
                    blockData
                )
            }
            return null
        }

        @JvmStatic
        fun tokenDescription(b: Byte): String {
            val code = b.toInt()
            if (code == 1) return "quotation mark '\"'"
            if (code == 2) return "string escape sequence '\\'"
            if (code == 4) return "comma ','"
            if (code == 5) return "colon ':'"
            if (code == 6) return "start of the object '{'"
            if (code == 7) return "end of the object '}'"
            if (code == 8) return "start of the array '['"
            if (code == 9) return "end of the array ']'"
            if (code == 10) return "end of the input"
            if (code == 127) return "invalid token"
            // Codes not listed here, such as 3, are described as a valid token.
            return "valid token"
        }

        @JvmStatic
        fun applyLayout(
            contentList: ContentList,
            stat: ArrayList<BlockInfo>,
            viewLayout: JSONObject,
        ) {
            for (cbi in stat) {

                // Items keep their contentList order, not the order of sourceIds.
                val groupNewsItems = contentList.items?.filterTo(ArrayList<NewsItem?>()) { item ->
                    val ids = cbi.sourceIds
                    item != null && ids != null && item.id in ids
                }
                var displayMap: BlockLimit? = null

                val display = emptyList<String>()
                val name = cbi.blockType
                val blockData = cbi.blockData
                val mode = blockData?.mode
                val groupEntries = blockData?.groups
                val newsSize = groupNewsItems?.size ?: 0
                val blocks = viewLayout.optJSONObject("blocks")
                val modeArr = blocks?.optJSONObject(name)
                if (modeArr != null) {
                    val limit = modeArr.optInt("limit")
                    val modes = modeArr.optJSONArray("modes")
                    var blockMode: BlockMode? = null

                    if (modes != null && modes.length() > 0) {
                        var k = 0
                        val len1 = modes.length()
                        while (k < len1) {
                            // getJSONObject throws JSONException for a non-object entry, unlike
                            // the opt calls around it.
                            val entryObj = modes.getJSONObject(k)
                            val curMode = entryObj.optString("name")
                            // With no mode on the block every entry matches, and each match
                            // replaces blockMode, so the last matching entry wins. If none
                            // matches, blockMode stays null.
                            if (mode == null || curMode == mode) {
                                val numElements = entryObj.optJSONObject("numElements")
                                val mapping = ArrayList<BlockSlot>()
                                if (numElements != null) {
                                    // The slot table is chosen by the actual item count, falling
                                    // back to the limit. For example, 3 matching items with limit
                                    // 5 try numElements["3"], then numElements["5"].
                                    val numElementsObj =
                                        numElements.optJSONObject(newsSize.toString())
                                            ?: numElements.optJSONObject(limit.toString())
                                    val groups = numElementsObj?.optJSONObject("groups")
                                    var j = 0
                                    // j runs 1..limit and the group keys are "1".."limit". A
                                    // missing or non-numeric "limit" gives optInt's 0, so no slots
                                    // are built.
                                    while (++j <= limit) {
                                        val groupObj = groups?.optJSONObject(j.toString())
                                        if (groupObj != null) {
                                            val groupName = groupObj.optString("mode")
                                            val positionsArr = groupObj.optJSONArray("positions")
                                            val positions = ArrayList<Int>()
                                            if (positionsArr != null) {
                                                var i2 = 0
                                                val len = positionsArr.length()
                                                while (i2 < len) {
                                                    positions.add(positionsArr.optInt(i2))
                                                    i2++
                                                }
                                            }
                                            val theme = groupObj.optJSONArray("types_cell")
                                            val styles = ArrayList<String>()
                                            if (theme != null) {
                                                var i2 = 0
                                                val len = theme.length()
                                                while (i2 < len) {
                                                    styles.add(theme.optString(i2))
                                                    i2++
                                                }
                                            }
                                            val rarr = groupObj.optJSONArray("aspect_ratio")
                                            val rs = ArrayList<String>()
                                            if (rarr != null) {
                                                var i2 = 0
                                                val len = rarr.length()
                                                while (i2 < len) {
                                                    rs.add(rarr.optString(i2))
                                                    i2++
                                                }
                                            }
                                            val header: String?
                                            val footer: String?

                                            if (groupEntries != null && groupEntries.isNotEmpty() && j - 1 < groupEntries.size) {
                                                header = groupEntries[j - 1].title ?: ""
                                                footer = groupEntries[j - 1].link ?: ""
                                            } else {
                                                header = null
                                                footer = null
                                            }
                                            mapping.add(
                                                BlockSlot(
                                                    header,
                                                    footer,
                                                    groupName,
                                                    positions,
                                                    styles,
                                                    rs
                                                )
                                            )
                                        }
                                    }
                                }
                                blockMode = BlockMode(curMode, mapping)
                            }
                            k++
                        }
                    }
                    displayMap = BlockLimit(limit, blockMode)
                }

                // An empty match leaves cbi.items as it was rather than clearing it.
                if (groupNewsItems != null && groupNewsItems.isNotEmpty()) {
                    cbi.items = groupNewsItems
                }
                if (displayMap != null) {
                    cbi.blockLimit = displayMap

                    displayMap.mode?.slots?.let {
                        entries ->
                        for (entry in entries) {
                            val groupedTypes = emptyList<String>()
                            entry ?: continue
                            val ratios = entry.aspectRatios
                            entry.positions?.let {
                                idxArr ->
                                var i = 0
                                for (idx in idxArr) {
                                    // ii counts every listed position, matched or not, so cell
                                    // types and ratios are indexed by place in the positions
                                    // array. Only the first listed position gets the group header
                                    // and footer.
                                    val ii = i++
                                    val entryAdjusted = idx!!.minus(1)
                                    if ((groupNewsItems?.size ?: 0) > entryAdjusted) {
                                        val ni = groupNewsItems?.get(entryAdjusted)
                                        if (ii == 0) ni?.group = ParcelableStringPair(
                                            entry.header,
                                            entry.footer
                                        )
                                        ni?.viewType = entry.cellTypes?.get(ii)
                                        if (ratios != null && ratios.isNotEmpty()) {
                                            // A slot with fewer ratios than positions marks the
                                            // extra items "-". An empty ratio list leaves
                                            // thumbARatio as it was.
                                            ni?.thumbARatio =
                                                if (ii >= ratios.size) "-" else ratios[ii]
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

            }
        }

        @JvmStatic
        fun findMatchingValue(i: Int): Int {
            // Returns i + 1 for i in 0..2 and 1 for anything else. For example, 0 gives 1, 2 gives
            // 3, and 5 or -1 give 1.
            val values = intArrayOf(1, 2, 3)
            for (element in values) {
                if (element - 1 == i) {
                    return element
                }
            }
            return 1
        }

        @JvmStatic
        fun getLogger(context: Context, source: CronetSource): CronetLogger {
            // The lock makes creating and caching the logger happen once across threads.
            synchronized(CronetSupportUtils::class.java) {
                // Telemetry is only tried on API 30+. The manifest flag defaults to on for
                // platform and Play Services sources and to off otherwise.
                if (logger == null && Build.VERSION.SDK_INT >= 30) {
                    val containPlayServices =
                        source == CronetSource.CRONET_SOURCE_PLATFORM || source == CronetSource.CRONET_SOURCE_PLAY_SERVICES
                    val enableTelemetry =
                        ManifestMetadata.read(context).getBoolean("android.net.http.EnableTelemetry", containPlayServices)
                    if (enableTelemetry) {
                        // A failed construction is logged and left to the fallback below rather
                        // than thrown.
                        try {
                            logger = CronetLoggerImpl()
                        } catch (e: Exception) {
                            Log.e(
                                "cn_" + "gfi",
                                "Exception creating an instance of CronetLoggerImpl",
                                e
                            )
                        }
                    }
                }

                // Whatever is chosen is cached, so later calls return the same logger for any
                // context or source and do not retry the full logger.
                if (logger == null) {
                    logger = FallbackCronetLogger()
                }

                return logger!!
            }

        }

        @JvmStatic
        fun hasSameComparator(comparator: Comparator<*>, collection: Collection<*>): Boolean {
            val comparator2: Comparator<*>?
            if (collection is SortedSet<*>) {
                // A SortedSet with a null comparator sorts naturally, so NaturalOrdering.INSTANCE
                // stands in for it to match a natural-order comparator.
                comparator2 = collection.comparator() ?: NaturalOrdering.INSTANCE
            } else {
                // Collections with no known sort order never match.
                if (collection !is SortedArrayCollection) {
                    return false
                }

                comparator2 = collection.comparator
            }
            return comparator == comparator2
        }

        @JvmStatic
        fun getSingleton(): GfkManager {
            return GfkManager.PLAYER_FACTORY.value
        }

        @JvmStatic
        fun resolveAll(dao: DependencyDao, s: String): List<String> {
            val set: MutableSet<String> = LinkedHashSet<String>()
            // The list is used as a stack, so traversal is depth-first and the LinkedHashSet keeps
            // first-visit order. For s with [a, b] and b with [c], the result is [b, c, a]. s
            // itself appears only if some dependency lists it.
            val deque = ArrayList<String>(dao.getDependencies(s))
            while (deque.isNotEmpty()) {
                val pkg = deque.removeLast()
                set.add(pkg)
                deque.addAll(dao.getDependencies(pkg))
            }
            return set.toList()
        }
    }
}
