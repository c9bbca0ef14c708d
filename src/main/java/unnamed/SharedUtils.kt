/*
 * Collects static helpers, exposed to Java through @JvmStatic on the companion: precondition
 * checks that hand failures to Failures or Log2, character and Bundle conversions, audio output
 * detection, and a review prompt that also sends an event. Most of the code is parseHtmlBlock,
 * which sorts one HTML fragment into a ContentElement subtype by its leading tag, and for snippets
 * and sections by their class attribute. It fills each element with regex matches and passes every
 * result through finishBlock, so the position is always set last. The helpers keep no mutable
 * state of their own; the abstract members form a small instance contract for subclasses.
 */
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
import com.gi.elmundo.main.inappreviews.InAppReviewManager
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
        @JvmStatic
        fun maybeRequestAppReview(context: Context, i: Int) {
            // Only a count of exactly 30 starts the review flow and sends the promotion event; any
            // other value returns without doing anything.
            if (i == 30) {
                InAppReviewManager.instance.reviewApp(context)
                showPromotion(context)
                return
            }
            return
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
                // When the locale's uppercase matches the root-locale uppercase, the Unicode title
                // case is used instead, which differs for letters like 'ǆ' (title case 'ǅ', not
                // 'Ǆ'); a locale-specific result such as Turkish 'i' to 'İ' is kept as it is.
                if (s2 == s3.uppercase(Locale.ROOT)) {
                    Character.toTitleCase(c).toString()
                } else s2
            }
        }

        @JvmStatic
        fun putValueInBundle(bundle: Bundle, value: Any) {
            // Every value goes under the fixed key "value"; only Double and Long keep their type,
            // so an Int 5 or a Float is stored as the string "5".
            when (value) {
                is Double -> bundle.putDouble("value", value)
                is Long -> bundle.putLong("value", value)
                else -> bundle.putString("value", value.toString())
            }
        }

        @JvmStatic
        fun getBundleValue(bundle: Bundle, key: String, type: Class<*>, defaultValue: Any?): Any? {
            // Bundle.get gives null both for a missing key and for a key mapped to null, so both
            // cases return defaultValue.
            val value = bundle.get(key) ?: return defaultValue
            // isAssignableFrom also accepts subtypes, so asking for Number with a stored Long
            // returns the Long unchanged.
            if (type.isAssignableFrom(value.javaClass)) {
                return value
            }
            val canonicalName: String? = type.canonicalName
            val canonicalName2: String? = value.javaClass.canonicalName
            // The message names both canonical class names; the null below is returned only if
            // Failures.illegalState returns instead of ending the call.
            Failures.illegalState("Invalid conditional user property field type. '" + key + "' expected [" + canonicalName + "] but was [" + canonicalName2 + "]")
            return null
        }

        @JvmStatic
        fun requireNonNull(o: Any?, errorMessage: String) {
            if (o != null) return
            Failures.illegalArgument(errorMessage)
        }

        @JvmStatic
        fun showPromotion(context: Context) {
            // The event carries a single extra entry, and its name comes from
            // AppUtils5.formatEventName applied to the same label that is passed in the array.
            val map = hashMapOf("be_page_publi" to "sin publi")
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
        fun checkRadix(i: Int) {
            // The accepted range is 2 to 36 inclusive, so 36 passes and 37 or 1 is reported with
            // the range in the message.
            val z: Boolean = 2 <= i && i < 37
            if (z) return
            Failures.illegalArgument("radix $i was not in valid range " + IntRange(2, 36))
        }

        @JvmStatic
        fun requireTrue(z: Boolean) {
            if (z) return
            Log2.fail()
        }

        @JvmStatic
        fun requireNonNullValue(o: Any?) {
            if (o != null) return
            Log2.fail()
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
                // Only IOException is swallowed here; any other exception thrown by close still
                // reaches the caller.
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
                            // The BLE headset and speaker type constants exist only from Android
                            // 12 (API 31, S), so they are checked only on those versions; older
                            // devices never set btLe.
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
                Log.w("ple", "currentAudioOutputRoute failed: ${e.message}", e)
                "speaker"
            }
        }

        // Converts a decimal digit character to its integer value
        @JvmStatic
        fun digitValue(c: Char): Int {
            // Character.digit with radix 10 gives -1 for any non-digit and also accepts Unicode
            // decimal digits from other scripts, so '7' gives 7 and 'a' takes the failure path.
            val digitValue = Character.digit(c.code, 10)
            if (digitValue >= 0) {
                return digitValue // Return the valid integer value
            }
            Failures.illegalArgument(ParcelUtils2.surroundChar(c, "Char ", " is not a decimal digit"))
            // This 0 is returned only if Failures.illegalArgument returns rather than ending the
            // call.
            return 0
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
                        // Comparing the lowercase forms of the uppercased characters also catches
                        // pairs whose uppercase forms differ but fold to the same lowercase
                        // letter.
                        Character.toLowerCase(upperCaseFirst) == Character.toLowerCase(upperCaseSecond) -> true
                        else -> false
                    }
                }
            }
        }

        // Check if a character is a blank character (whitespace or space)
        @JvmStatic
        fun isBlankChar(c: Char): Boolean {
            // isSpaceChar adds Unicode space separators that isWhitespace rejects, such as the
            // non-breaking space U+00A0.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        // Set an integer value for a MediaFormat if not equal to -1
        @JvmStatic
        fun setIntegerIfSet(format: MediaFormat, s: String, i: Int) {
            // -1 is the "not set" marker, so the key is left out of the format entirely rather
            // than stored as -1.
            if (i != -1) { // Check if the value is meaningful
                format.setInteger(s, i) // Set the integer value in the format
            }
        }

        // Parse the given block of text and return the appropriate ContentElement
        @JvmStatic
        fun parseHtmlBlock(position: Int, block: String): ContentElement {
            // Branch order matters: a Dailymotion iframe must be tested before the generic iframe
            // branch, because every other iframe, whatever its host, becomes a YoutubeBlock.
            return when {
                StringUtils4.startsWith(block, "<h3", false)
                        || StringUtils4.startsWith(block, "<h2", false) -> {
                    val headingBlock = HeadingBlock(2)
                    // The pattern needs a space after h2 or h3, so a heading with no attributes,
                    // such as <h2>Title</h2>, matches nothing and its text is left unset.
                    val matcher = Pattern.compile("<h[2,3] .*?>(.*?)</h[2,3]>").matcher(block)
                    if (matcher.find()) {
                        headingBlock.text = matcher.group(1)
                    }
                    finishBlock(headingBlock, position)
                }
                StringUtils4.startsWith(block, "<iframe", false)
                        && block.contains("dailymotion", false) -> {
                    finishBlock(DailymotionBlock().also { it.src = iframeSrc(block) }, position)
                }
                StringUtils4.startsWith(block, "<iframe", false) -> {
                    finishBlock(YoutubeBlock(position).also { it.url = iframeSrc(block) }, position)
                }
                StringUtils4.startsWith(block, "<ul", false) ->
                    finishBlock(UnorderedListBlock(listItems(block)), position)

                StringUtils4.startsWith(block, "<ol", false) ->
                    finishBlock(OrderedListBlock(listItems(block)), position)

                (StringUtils4.startsWith(block, "<snippet", false)
                        || StringUtils4.startsWith(block, "<snippet", false)
                        || StringUtils4.startsWith(block, "<section", false)) -> {

                    var finishedBlock: ContentElement
                    // replaceAll swaps the whole match for the class name, so <section
                    // class="claves" id="x">… yields "claves"; if there is no match, or a line
                    // break lies past the tag, the string is not a bare class name and the block
                    // falls through to TextBlock.
                    val snippetClass = Pattern.compile("<(\\w+) class=\"(\\w+)\".*?>.*").matcher(block).replaceAll("$2")
                    if (TextUtils.equals(snippetClass, "claves")) {
                        val keypointsBlock = KeyPointsBlock()
                        finishedBlock = keypointsBlock

                        if (StringUtils4.startsWith(block, "<section", false)) {
                            // These patterns match closing tags written with a backslash before
                            // the slash, as in <\/dt>, so a plain </dt> finds nothing on this
                            // section path.
                            val matcher1 = Pattern.compile("<dt>(.*?)<\\\\/dt>").matcher(block)
                            val matcher2 = Pattern.compile("<dd>(.*?)<\\\\/dd>").matcher(block)

                            // Terms and definitions are paired in lockstep, and the loop stops as
                            // soon as either matcher runs out, so a trailing <dt> without its <dd>
                            // is dropped; since keys and values use safe calls, a null list
                            // silently collects nothing.
                            while (matcher1.find() && matcher2.find()) {
                                if (matcher1.group(1) != null) {
                                    keypointsBlock.keys?.add(matcher1.group(1) ?: "")
                                }
                                if (matcher2.group(1) != null) {
                                    keypointsBlock.values?.add(matcher2.group(1) ?: "")
                                }
                            }
                        } else {
                            // In the snippet form each <li> holds a bold key followed by its
                            // value, so one match fills both lists at once.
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
                        val rankingBlock = RankingBlock()
                        finishedBlock = rankingBlock
                        if (block.isNotEmpty()) {
                            val matcher1 = Pattern.compile("<li>(.*?)</li>").matcher(block)
                            while (matcher1.find()) {
                                // Empty list items are skipped, so <li></li> adds nothing to the
                                // ranking.
                                if (matcher1.group(1) == null || matcher1.group(1)?.isEmpty() == true) {
                                    continue
                                }
                                rankingBlock.items?.add(matcher1.group(1) ?: "")
                            }
                        }
                    } else if (TextUtils.equals(snippetClass, "ficha")) {
                        val fichaBlock = ResultData(0)
                        finishedBlock = fichaBlock
                        // The whole raw fragment is stored as a single tag and not parsed further.
                        fichaBlock.tags?.add(block)
                    } else if (TextUtils.equals(snippetClass, "interview")
                        || TextUtils.equals(snippetClass, "entrevista")
                        || TextUtils.equals(snippetClass, "entrevistas")
                    ) {
                        // Interview questions and answers reuse the same dt/dd pairing as the key
                        // points but with plain closing tags; the two lists stay aligned only
                        // while every dt has a matching dd.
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
                        // The text starts as the whole fragment, so it stays that way when the
                        // summary and author pattern does not match.
                        val quoteBlock = QuoteBlock().also { it.text = block }
                        finishedBlock = quoteBlock
                        val matcher1 =
                            Pattern.compile("<([^><]*?) class=\"summary-cite\">(.*?)</\\1>.*?<([^><]*?) class=\"cite-author\">(.*?)</\\3>")
                                .matcher(block)
                        if (matcher1.find()) {
                            quoteBlock.text = matcher1.group(2)
                            quoteBlock.author = matcher1.group(4)
                        }
                    } else {
                        finishedBlock = TextBlock(block, position)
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
                            if (matcher.find()) TweetBlock(matcher.group(2), position)
                            else TextBlock(block, position)
                        } else TextBlock(block, position), position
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
                            ImageTag(
                                null, img, 0, 0, null, null
                            )
                        } else TextBlock(block, position), position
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
                    // A bare <img> is given the same ImageTag form as a multimedia figure, with a
                    // null image when no src is found.
                    finishBlock(ImageTag(null, img, 0, 0, null, null), position)
                }
                else -> finishBlock(TextBlock(block, position), position)
            }
        }

        // src of the first iframe of a block, or null
        private fun iframeSrc(block: String): String? {
            // Only the first iframe's src is read; with no src the value is null.
            val matcher = Pattern.compile("<iframe.*?src=[\"]*([^\"]*)").matcher(block)
            return if (matcher.find()) matcher.group(1) else null
        }

        // Texts of the <li> items of a list block, in order
        private fun listItems(block: String): ArrayList<String> {
            val items = ArrayList<String>()
            // Items are collected in document order, and a nested list's <li> tags are matched
            // too, since the pattern does not track depth.
            val matcher = Pattern.compile("<li>(.*?)</li>").matcher(block)
            while (matcher.find()) {
                items.add(matcher.group(1) ?: "")
            }
            return items
        }

        /**
         * Every parse branch returns through here, so the given position is applied last, even to
         * elements built with a position argument.
         */
        private fun finishBlock(block: ContentElement, i: Int): ContentElement {
            block.setPosition(i)
            return block
        }

    }

    /**
     * Subclasses must supply this member, along with getName3 and handleMessage below.
     */
    abstract fun onInitialize()

    abstract fun getName3(): String?

    abstract fun handleMessage(msg: SpanishTextUtils)

    /**
     * The default does nothing, so subclasses override it only when they need to.
     */
    open fun init() {}

}
