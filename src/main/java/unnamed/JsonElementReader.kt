/*
 * Bundles several unrelated roles in one class, chosen by kind, with startPosition and source
 * reinterpreted for each role. Kind 0 seals a list of buffers into fixed-size frames through a
 * ChunkCipher; kind 2 expires timed entries whose timeout exceeds a threshold and passes a filter;
 * kind 3 builds a JsonElement tree from a JsonTokenReader, using startPosition as the
 * object-nesting depth; kind 4 is a cursor over a string, with startPosition as its current index.
 * Kind 1 sets neither field, and each method casts source to its own role's type, so calling it on
 * the wrong kind fails at the cast.
 */
package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.ShortBufferException

internal class JsonElementReader : OnResultListener {

    /** Selects the role this instance was built for; each constructor sets its own value. */
    @JvmField
    val kind: Int

    @JvmField
    var startPosition: Int = 0

    @JvmField
    var source: Any? = null

    /**
     * Frames carry frameSize - 24 payload bytes; for example, a frameSize of 1024 gives chunks of
     * 1000.
     */
    constructor(frameSize: Int, cipher: ChunkCipher) {
        kind = 0
        // every frame carries 24 bytes of header and tag on top of its payload
        startPosition = frameSize - 24
        source = cipher
    }

    /**
     * settings is not stored; startPosition starts at 0 and counts object nesting during
     * readElement.
     */
    constructor(settings: JsonSettings, lexer: JsonTokenReader) {
        kind = 3
        source = lexer
    }

    constructor() {
        kind = 1
    }

    constructor(threshold: Int, filter: ValueFilter) {
        kind = 2
        startPosition = threshold
        source = filter
    }

    constructor(text: String) {
        kind = 4
        startPosition = 0
        source = text
    }

    /**
     * Returns the text from position up to the cursor, such as the part read since a saved index;
     * position must not exceed startPosition.
     */
    fun substring(position: Int): String = (source as String).substring(position, startPosition)

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class,
        ShortBufferException::class,
    )
    /**
     * Splits the combined readable bytes of copies into chunks of startPosition bytes, with the
     * last chunk taking the remainder, and writes each chunk as a frame: an int of size + 20, an
     * int 6, then size + 16 bytes filled by seal. With a chunk size of 1000 and 2500 readable
     * bytes, this gives chunks of 1000, 1000 and 500 in a buffer of 2500 + 3 * 24 = 2572 bytes;
     * with 2000 bytes the remainder is 0, so two full chunks are written. Empty input fails the
     * argument check.
     */
    fun concatChunks(copies: ArrayList<DataBuffer>, objectGraph: BufferAllocator): DataBuffer {
        val chunkSize = startPosition
        var totalCopiesSize = 0L
        copies.forEach { copy -> totalCopiesSize += copy.readableBytes() }
        ArgumentChecks.checkArgument(totalCopiesSize > 0)
        var numChunks = totalCopiesSize / chunkSize
        var lastChunkSize = (totalCopiesSize % chunkSize).toInt()
        if (lastChunkSize == 0) lastChunkSize = chunkSize else numChunks++
        val consolidatedSize = LongCasts.toIntChecked(totalCopiesSize + numChunks * 24)
        val consolidated = (objectGraph as BaseBufferAllocator).allocate(consolidatedSize, Int.MAX_VALUE)
        try {
            var copiesIndex = 0
            for (i in 0 until numChunks) {
                var size = if (i == numChunks - 1) lastChunkSize else chunkSize
                // size + 20 counts everything after this length: the 4-byte int, the payload and
                // the 16 extra bytes.
                consolidated.writeInt(size + 20)
                consolidated.writeInt(6)
                val writer = BufferSlices.writableSlice(size + 16, consolidated)

                val bufs = ArrayList<DataBuffer>()
                while (size > 0) {
                    val copy = copies[copiesIndex]
                    // A copy that fits whole is taken and the index moves on; otherwise readSlice
                    // takes only the bytes still needed, and the same copy is used again for the
                    // next chunk.
                    if (copy.readableBytes() <= size) {
                        bufs.add(copy)
                        size -= copy.readableBytes()
                        copiesIndex++
                    } else {
                        bufs.add(copy.readSlice(size))
                        size = 0
                    }
                }
                (source as ChunkCipher).seal(writer, bufs)
                // seal must fill the size + 16 byte slice exactly, or the state check fails.
                StateChecks.checkState(!writer.isWritable())
            }
            // Reader and writer indices span the whole allocation, so the returned slice covers
            // every frame.
            consolidated.setReaderIndex(0)
            consolidated.setWriterIndex(consolidated.capacity())
            return consolidated.retainedSlice()
        } finally {
            // This runs on success and on failure alike; the result comes from the retainedSlice
            // taken before this release.
            consolidated.release()
        }
    }

    /**
     * There is no bounds check, so calling this at the end of the text throws from the String
     * index.
     */
    fun startsWithChar(char: Char): Boolean = (source as String)[this.startPosition] == char

    fun startsWithText(text: String) = rest().startsWith(text)

    fun hasMore() = startPosition < (source as String).length

    /**
     * Expires an entry only when its timeout is strictly above the threshold and the filter
     * accepts it; a timeout equal to the threshold is left alone.
     */
    override fun onResult(event: TimedEntry) {
        val timeout = event.timeout
        if (timeout > this.startPosition) {
            if ((source as ValueFilter).accepts(timeout)) event.expire()
        }
    }

    fun peekCodePoint(): Int {
        return (source as String).codePointAt(startPosition)
    }

    /**
     * Steps over a whole code point, so a character such as U+1F600 advances the cursor by 2 chars
     * rather than 1.
     */
    fun readCodePoint(): Int {
        val codePoint = (source as String).codePointAt(startPosition)
        startPosition += Character.charCount(codePoint)
        return codePoint
    }

    /**
     * Dispatches on the peeked token: 1 reads a string primitive, 0 a non-string one, 6 an object
     * and 8 an array; anything else fails with the token's description.
     */
    fun readElement(): JsonElement {
        val lexer = source as JsonTokenReader
        val token = lexer.peekNextToken()
        if (token.toInt() == 1) return readPrimitive(true)
        if (token.toInt() == 0) return readPrimitive(false)

        if (token.toInt() == 6) {
            // at 200 nested objects reading continues on the heap instead of the call stack
            val result = if (++startPosition != 200) {
                readObject()
            } else {
                DeepRecursiveFunction<Unit, JsonElement> { readObjectRecursive() }.invoke(Unit)
            }
            // Restoring the depth after either path gives sibling values the same count as their
            // parent.
            --startPosition
            return result
        }

        if (token.toInt() != 8) {
            lexer.fail("Cannot read Json element because of unexpected ${describeToken(token)}")
        }
        return readArray()
    }

    /**
     * Reads the key, separator token 5 and value in turn; a duplicate key replaces the earlier
     * value but keeps the first key's position in the LinkedHashMap.
     */
    private fun readObject(): JsonObject {
        val lexer = source as JsonTokenReader
        var token = lexer.consumeNextToken(6.toByte())
        if (lexer.peekNextToken().toInt() == 4) {
            lexer.fail("Unexpected leading comma")
        }
        val result = LinkedHashMap<String, JsonElement>()
        while (lexer.canConsumeValue()) {
            val key = lexer.consumeString()
            lexer.consumeNextToken(5.toByte())
            val element = readElement()
            result[key] = element
            token = lexer.consumeNextToken()
            if (token == 4.toByte()) continue
            if (token == 7.toByte()) break
            lexer.fail("Expected end of the object or comma")
        }
        // token is still 6 only when no member was read, as in an empty object, so the closing
        // token is consumed here; a final 4 means the loop stopped right after a comma.
        if (token == 6.toByte()) {
            lexer.consumeNextToken(7.toByte())
        } else if (token == 4.toByte()) {
            lexer.invalidTrailingComma()
        }
        return JsonObject(result)
    }

    /**
     * Takes the same steps as readObject, but each member value comes from callRecursive on the
     * enclosing DeepRecursiveFunction.
     */
    suspend fun DeepRecursiveScope<Unit, JsonElement>.readObjectRecursive(): JsonObject {
        val lexer = source as JsonTokenReader
        var token = lexer.consumeNextToken(6.toByte())
        if (lexer.peekNextToken().toInt() == 4) {
            lexer.fail("Unexpected leading comma")
        }
        val result = LinkedHashMap<String, JsonElement>()
        while (lexer.canConsumeValue()) {
            val key = lexer.consumeString()
            lexer.consumeNextToken(5.toByte())
            val element = callRecursive(Unit)
            result[key] = element
            token = lexer.consumeNextToken()
            if (token == 4.toByte()) continue
            if (token == 7.toByte()) break
            lexer.fail("Expected end of the object or comma")
        }
        if (token == 6.toByte()) {
            lexer.consumeNextToken(7.toByte())
        } else if (token == 4.toByte()) {
            lexer.invalidTrailingComma()
        }
        return JsonObject(result)
    }

    /**
     * The opening token is consumed without checking its type, since readElement reaches this only
     * after peeking 8; after each element, only a comma (4) or the closing token (9) is accepted.
     */
    fun readArray(): JsonArray {
        val lexer = source as JsonTokenReader
        var token = lexer.consumeNextToken()
        if (lexer.peekNextToken().toInt() == 4) {
            lexer.fail("Unexpected leading comma")
        }
        val result = ArrayList<JsonElement>()
        while (lexer.canConsumeValue()) {
            val element = readElement()
            result.add(element)
            token = lexer.consumeNextToken()
            if (token != 4.toByte()) {
                val endCollection = token == 9.toByte()
                if (!endCollection) lexer.fail("Expected end of the array or comma", lexer.currentPosition)
            }
        }
        // As with objects, a remaining 8 means an empty array whose closing token is still
        // pending.
        if (token == 8.toByte()) {
            lexer.consumeNextToken(9.toByte())
        } else if (token == 4.toByte()) {
            lexer.invalidTrailingComma("array")
        }
        return JsonArray(result)
    }

    /**
     * Only an unquoted null becomes JsonNull; the quoted string "null" stays a string literal.
     */
    fun readPrimitive(isString: Boolean): JsonPrimitive {
        val lexer = source as JsonTokenReader
        val string = if (isString) lexer.consumeString() else lexer.consumeStringLenient()
        if (!isString && string == "null") return JsonNull
        return JsonLiteralValue(string, isString)
    }

    fun rest(): String = (source as String).substring(startPosition)

    override fun toString(): String = when (kind) {
        4 -> rest()
        else -> super.toString()
    }

    /**
     * There is no bounds check, so the cursor may pass the end, after which hasMore is false and
     * rest throws.
     */
    fun advance(n: Int) {
        startPosition += n
    }
}
