/*
 * Static helpers for three jobs: building CMS content blocks from JSON and laying out news items
 * inside them, reaching the WebView provider through reflection, and small conversions such as
 * durations, ellipse hit tests and token names. parseContentBlock turns one JSON block into a
 * BlockInfo carrying source ids and BlockData. applyLayout reads each BlockInfo's sourceIds,
 * blockType and blockData, pulls the matching items from a ContentList and stamps group headers,
 * view types and aspect ratios onto them from a layout JSON. partitionItems walks a ContentList
 * and uses flushGroup to rebuild its items in place. createWebViewProviderFactory relies on
 * getWebViewClassLoader to find the class it loads, and no state is shared between calls.
 */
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
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Serves only as a holder for the companion helpers; both constructors have empty bodies and the
 * Int argument is not stored.
 */
abstract class CronetSupportUtils {
    constructor()

    constructor(i: Int)

    companion object {
        // Returns the Kotlin Duration typed as Any, so callers receive it boxed; for example 90
        // with SECONDS gives a duration of 1m 30s.
        @JvmStatic
        fun wrapLong(number: Int, dataSuppliedProvider: DurationUnit): Any {
            return number.toDuration(dataSuppliedProvider)
        }

        // The BlockInfo gets a copy of cur, because the caller reuses the same buffer and the
        // clear() below would otherwise empty the block too.
        @JvmStatic
        fun flushGroup(cur: ArrayList<NewsItem>, next: ArrayList<NewsItem>) {
            // An empty group adds nothing. A single item passes through unwrapped, and two or more
            // become one BlockInfo (CMS block of news items).
            val size = cur.size
            if (size == 0) return
            if (size == 1) next.add(cur[0])
            else next.add(
                BlockInfo(ArrayList<NewsItem>(cur)).also {
                    // The block takes both its viewType and blockType from the first item, so a
                    // run of three "card" items yields a block whose two types are "card".
                    val viewType = cur[0].viewType
                    it.viewType = viewType
                    it.blockType = viewType
                }
            )
            // Reached only when at least one item was moved into next, so the buffer starts empty
            // for the next run.
            cur.clear()
        }

        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        // Loads the glue class through the WebView class loader without initializing it, then
        // calls its static no-argument method and casts the result. Any reflective failure
        // propagates as one of the declared exceptions, and a result that is not an
        // InvocationHandler fails the cast.
        fun createWebViewProviderFactory(): InvocationHandler {
            return Class.forName(
                "org.chromium.support_lib_glue.SupportLibReflectionUtil",
                false,
                getWebViewClassLoader()
            ).getDeclaredMethod("createWebViewProviderFactory").invoke(null) as InvocationHandler
        }

        // Walks the items in order, skipping nulls. Whenever the viewType changes from the
        // previous item, the pending run in temp1 is flushed into temp2. An item is buffered in
        // temp1 only if its viewType is in the grouped-type list; otherwise it goes straight to
        // temp2.
        @JvmStatic
        fun ContentList.partitionItems() {
            val temp1 = ArrayList<NewsItem>()
            val temp2 = ArrayList<NewsItem>()
            var curType: String? = null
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
            // Flushes the trailing run; without this, buffered items of the last viewType would
            // never reach temp2.
            flushGroup(temp1, temp2)

            // Refills the existing list in place rather than assigning a new one, and does nothing
            // when items is null.
            this.items?.clear()
            this.items?.addAll(temp2)
        }

        @SuppressLint("DiscouragedPrivateApi")
        @JvmStatic
        fun getWebViewClassLoader(): ClassLoader? {
            // From API 28 the public WebView API supplies the loader, so reflection is needed only
            // on older releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return WebView.getWebViewClassLoader()
            }

            val method: Method
            val webViewFactory: Any?
            try {
                // Calls the non-public static WebView.getFactory after making it accessible, and
                // wraps each reflective failure in a RuntimeException.
                method = WebView::class.java.getDeclaredMethod("getFactory")
                method.setAccessible(true)
                webViewFactory = method.invoke(null)
            } catch (e: NoSuchMethodException) {
                throw RuntimeException(e)
                return null
            } catch (e: InvocationTargetException) {
                throw RuntimeException(e)
                return null
            } catch (e: IllegalAccessException) {
                throw RuntimeException(e)
                return null
            }
            // The provider's loader is the loader of the factory object's own class.
            return webViewFactory!!.javaClass.getClassLoader()
        }

        @JvmStatic
        fun isAtLeastO(): Boolean {
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        }

        @JvmStatic
        fun isPointInEllipse(x: Float, y: Float, left: Float, top: Float, radius: Long): Boolean {
            val d2 = x - left
            val d3 = y - top
            val radiusX = Float.fromBits((radius shr 32).toInt())
            val radiusY = Float.fromBits((radius and 4294967295L).toInt())
            // Standard ellipse test. With dx=3, radiusX=6, dy=4, radiusY=8 the sum is
            // 0.25+0.25=0.5, so the point is inside. A zero radius makes a term infinite or NaN,
            // and then the comparison returns false.
            return (d3 * d3) / (radiusY * radiusY) + (d2 * d2) / (radiusX * radiusX) <= 1f
        }

        @JvmStatic
        fun parseContentBlock(`object`: JSONObject): BlockInfo? {
            val name = AppUtils2.optStringOrEmpty("name", `object`)
            val displaySource = AppUtils2.optStringOrEmpty("b-type", `object`)
            val displayType = AppUtils2.optStringOrEmpty("type", `object`)
            val mode = `object`.optJSONObject("extra")
            val contents = `object`.optJSONArray("contentItems")


            val idSet = ArrayList<String>()

            contents?.also {

                var i = 0
                val len = it.length()
                while (i < len) {
                    val contentItem = it.optJSONObject(i)
                    val sourceId = AppUtils2.optStringOrEmpty("sourceId", contentItem)

                    // Items with a missing or empty sourceId are skipped, so idSet may be shorter
                    // than the array.
                    if (!sourceId.isNullOrEmpty()) {
                        idSet.add(sourceId)
                    }
                    i++
                }

                val blockData = BlockData(null, null)
                // "extra" is optional; without it the BlockData keeps null mode and groups.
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

                            // One entry is added per group in array order; applyLayout later pairs
                            // entry j-1 with layout group j.
                            topicList.add(BlockEntry(title, link, linkText))
                            j++
                        }

                        blockData.groups = topicList
                    }

                    blockData.mode = modeName
                }

                // The count passed here is the full array length, which includes entries that
                // contributed no sourceId, and name is passed for two parameters.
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
            return "valid token"
        }

        // For each block, this collects the ContentList items whose id is in the block's
        // sourceIds, keeping list order. It then looks up the layout under blocks[blockType] and
        // writes slot metadata onto those items. The items are shared with the ContentList, not
        // copied.
        @JvmStatic
        fun applyLayout(
            contentList: ContentList,
            stat: ArrayList<BlockInfo>,
            viewLayout: JSONObject,
        ) {
            for (cbi in stat) {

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
                // When the layout has no entry for this blockType, displayMap stays null and the
                // block's blockLimit is left untouched.
                val modeArr = blocks?.optJSONObject(name)
                if (modeArr != null) {
                    val limit = modeArr.optInt("limit")
                    val modes = modeArr.optJSONArray("modes")
                    var blockMode: BlockMode? = null

                    if (modes != null && modes.length() > 0) {
                        var k = 0
                        val len1 = modes.length()
                        while (k < len1) {
                            val entryObj = modes.getJSONObject(k)
                            val curMode = entryObj.optString("name")
                            // A null block mode accepts every layout mode. Because blockMode is
                            // reassigned on each match, the last matching mode in the array wins.
                            if (mode == null || curMode == mode) {
                                val numElements = entryObj.optJSONObject("numElements")
                                val mapping = ArrayList<BlockSlot>()
                                if (numElements != null) {
                                    // Prefers the layout for the actual item count and falls back
                                    // to the one for the limit. With 5 items and limit 3, it uses
                                    // "5" if present, else "3".
                                    val numElementsObj =
                                        numElements.optJSONObject(newsSize.toString())
                                            ?: numElements.optJSONObject(limit.toString())
                                    val groups = numElementsObj?.optJSONObject("groups")
                                    var j = 0
                                    // The pre-increment makes j run from 1 to limit, matching the
                                    // 1-based "1", "2"… group keys. A limit of 0 produces no
                                    // slots.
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
                    // A BlockLimit is stored even when no mode matched, in which case its mode is
                    // null.
                    displayMap = BlockLimit(limit, blockMode)
                }

                // Items are replaced only when at least one matched, so an empty match keeps
                // whatever the block already held.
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
                                // Positions are 1-based indexes into the matched items; positions
                                // beyond the list are ignored.
                                for (idx in idxArr) {
                                    val ii = i++
                                    val entryAdjusted = idx!!.minus(1)
                                    if ((groupNewsItems?.size ?: 0) > entryAdjusted) {
                                        val ni = groupNewsItems?.get(entryAdjusted)
                                        // Only the slot's first position carries the group header
                                        // and footer.
                                        if (ii == 0) ni?.group = ParcelableStringPair(
                                            entry.header,
                                            entry.footer
                                        )
                                        // The cell type is chosen by position order within the
                                        // slot. For positions [2,4] and types ["big"], item 2 gets
                                        // "big" and item 4 gets null.
                                        ni?.viewType = entry.cellTypes?.getOrNull(ii)
                                        if (ratios != null && ratios.isNotEmpty()) {
                                            // When there are fewer ratios than positions, the
                                            // extra items get "-". When there are no ratios at
                                            // all, the items' ratios are left unchanged.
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
            val values = intArrayOf(1, 2, 3)
            for (element in values) {
                if (element - 1 == i) {
                    return element
                }
            }
            return 1
        }

        @JvmStatic
        fun getSingleton(): GfkManager {
            // Throws ClassCastException if the stored object is not a GfkManager.
            return GfkManager.PLAYER_FACTORY.get() as GfkManager
        }

    }
}
