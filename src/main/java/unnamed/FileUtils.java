/*
 * Static file helpers: recursive deletion through a walk iterator, reading a whole file as text,
 * joining a path onto a base directory unless the path is already rooted, and writing a string to
 * a stream. Long strings are encoded in bounded chunks instead of in one array. Throwables from
 * reading are rethrown unchecked through a generic cast. The helpers share no state.
 */
package unnamed;

import kotlin.text.StringsKt;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;

public abstract class FileUtils extends AbstractNode {
    public static void deleteRecursively(final File file) {
        final BaseIterator iterator = new FileWalkIterator(new FileIterable(file));
        // Every entry is attempted; the combined result is tracked but not returned.
        boolean next = true;
        while (iterator.hasNext()) {
            final File file2 = (File) iterator.next();
            // Because delete is evaluated before next, an earlier failure never skips a later
            // deletion. A file that is already gone counts as success.
            next = (file2.delete() || !file2.exists()) && next;
        }
    }

    public static String readText(final File file) {
        try {
            final InputStreamReader reader = new InputStreamReader(new FileInputStream(file), Charsets.DEFAULT);
            final String text;
            try {
                text = ChannelSynchronizer.readAll(reader);
            }
            catch (final Throwable t) {
                try {
                    throw t;
                }
                finally {
                    // The reader is closed before the original throwable leaves the finally block,
                    // and t is handed to the close helper.
                    AudioFrameUtils.closeSuppressed(reader, t);
                }
            }
            // The success path closes the reader here. A close failure on this path is caught
            // below and rethrown like any other error.
            reader.close();
            return text;
        }
        catch (final Throwable thrown) {
            // rethrow never returns. The throw keyword only satisfies the compiler, and the erased
            // generic cast lets checked exceptions such as IOException escape undeclared.
            throw rethrow(thrown);
        }
    }

    /**
     * With '/' as separator, base "/tmp" and pathname "a/b": first is 1 and path[0] is not ':', so
     * rootLength stays 0 and the result is "/tmp/a/b".
     */
    public static final File resolveFile(final File file, final String pathname) {
        final File relative = new File(pathname);
        final String path = relative.getPath();
        final char separatorChar = File.separatorChar;
        // Length of the root prefix; a positive value means the path is already rooted.
        int rootLength = 0;
        final int first = StringsKt.indexOf(path, separatorChar, 0, false);
        if (first == 0) {
            // A double leading separator is treated as a host and share prefix. For "//h/s/x",
            // second is 3 and third is 5, so rootLength is 6. "//h/s" gives the full length, and
            // "//h" gives 1.
            if (path.length() > 1 && path.charAt(1) == separatorChar) {
                final int second = StringsKt.indexOf(path, separatorChar, 2, false);
                if (second >= 0) {
                    final int third = StringsKt.indexOf(path, separatorChar, second + 1, false);
                    if (third >= 0) {
                        rootLength = third + 1;
                    }
                    else {
                        rootLength = path.length();
                    }
                }
                else {
                    rootLength = 1;
                }
            }
            else {
                rootLength = 1;
            }
        }
        else if (first > 0 && path.charAt(first - 1) == ':') {
            rootLength = first + 1;
        }
        else if (first == -1 && StringsKt.endsWith(path, ':', false)) {
            rootLength = path.length();
        }
        // Any rooted path is returned as given, and the base file is ignored.
        if (rootLength > 0) {
            return relative;
        }
        final String string = file.toString();
        // A separator is inserted only when the base is non-empty and lacks one. An empty base
        // with "a" yields "a", and "/tmp/" with "a" yields "/tmp/a".
        if (string.length() != 0 && !StringsKt.endsWith(string, separatorChar, false)) {
            final StringBuilder sb = new StringBuilder(string);
            sb.append(separatorChar);
            sb.append(path);
            return new File(sb.toString());
        }
        final StringBuilder sb2 = new StringBuilder(string);
        sb2.append(path);
        return new File(sb2.toString());
    }

    /**
     * Writes the string to the stream in the given charset, encoding it in chunks when it is long.
     *
     * @throws IOException if an I/O error occurs writing to the stream.
     */
    public static final void writeLargeString(final FileOutputStream fileOutputStream, final String s, final Charset charset) throws IOException {
        // Strings under 16384 chars are encoded with one getBytes call.
        if (s.length() < 16384) {
            final byte[] bytes = s.getBytes(charset);
            fileOutputStream.write(bytes);
        }
        else {
            // REPLACE makes bad input produce replacement bytes instead of throwing, like getBytes
            // on the short path.
            final CharsetEncoder encoder = charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
            final CharBuffer charBuffer = CharBuffer.allocate(8192);
            encoder.getClass();
            // The output buffer is sized for a full 8192-char chunk in the worst case. For UTF-8
            // (maxBytesPerChar 3.0) that is 24576 bytes, so each encode call can consume its whole
            // input.
            final ByteBuffer byteBuffer = ByteBuffer.allocate((int)(Math.ceil(encoder.maxBytesPerChar()) * 8192));
            int i = 0;
            // Number of characters carried over from the previous chunk.
            int carried = 0;
            while (i < s.length()) {
                // New chars go after any carried char. With one char carried, 8191 new chars are
                // copied starting at array index 1.
                final int min = Math.min(8192 - carried, s.length() - i);
                final int end = i + min;
                s.getChars(i, end, charBuffer.array(), carried);
                charBuffer.limit(min + carried);
                final boolean endOfInput = end == s.length();
                // carried is set provisionally to 1 and reset to 0 below when the encoder consumed
                // every char.
                carried = 1;
                // Underflow is expected because the output buffer always fits the chunk. Any other
                // result goes to throwIllegalState.
                if (!encoder.encode(charBuffer, byteBuffer, endOfInput).isUnderflow()) {
                    SwitchAdapter.throwIllegalState("Check failed.");
                    break;
                }
                fileOutputStream.write(byteBuffer.array(), 0, byteBuffer.position());
                // If input is left unread, such as a high surrogate awaiting its low half, it is
                // moved to index 0 to prefix the next chunk.
                if (charBuffer.position() != charBuffer.limit()) {
                    charBuffer.put(0, charBuffer.get());
                }
                else {
                    carried = 0;
                }
                charBuffer.clear();
                byteBuffer.clear();
                i = end;
            }
        }
    }

    /**
     * The unchecked cast to T is erased at runtime, so thrown propagates unchanged whatever its
     * checked type.
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
