/*
 * One class that implements many small interfaces; each method is a standalone helper, and mode
 * changes only toString and getType. The helpers cover percent encoding and decoding of UTF-8
 * bytes, value serialization and reading, signing certificates and Signature lookup, HLS playlist
 * parser factories, trailer-header checks, Firebase component rewriting, stream I/O, JPEG
 * compression of bitmaps, and division of packed float pairs. The MODE_* constants are shared
 * instances, one for each of six mode values.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsMultivariantPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.upstream.ParsingLoadable;
import androidx.compose.ui.layout.MeasureScope;
import com.google.android.exoplayer2.util.MimeTypes;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.util.Log;

import com.bumptech.glide.load.Options;
import com.google.firebase.components.ComponentRegistrar;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.Provider;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLEngine;

public class PercentCodecAdapter implements ContextKey, TrackerConfig, Transformer2, FloatProvider, ByteTransformer, TimeAdjuster, HlsPlaylistParserFactory, DeliveryListener, Capability, Parser2, FileCodec, ScaleFunction {
    /**
     * Read only by toString (7 and 28 have their own text) and getType, which returns the same
     * class for every mode.
     */
    public final int mode;
    public static final PercentCodecAdapter MODE_FIVE = new PercentCodecAdapter(5);
    public static final PercentCodecAdapter MODE_SIX = new PercentCodecAdapter(6);
    public static final PercentCodecAdapter MODE_THREE = new PercentCodecAdapter(3);
    public static volatile PercentCodecAdapter instance = null;
    public static final PercentCodecAdapter MODE_ZERO = new PercentCodecAdapter(0);
    public static final PercentCodecAdapter MODE_ONE = new PercentCodecAdapter(1);
    public static final PercentCodecAdapter MODE_TWO = new PercentCodecAdapter(2);
    /**
     * The lookup table for encode's hex digits, indexed by a 4-bit value from 0 to 15.
     */
    public static final byte[] HEX_DIGITS = {48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 65, 66, 67, 68, 69, 70};

    public PercentCodecAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * flush must come before the return so that output still buffered in the writers reaches the
     * byte stream.
     */
    public static ByteArrayOutputStream serializeToUtf8(Object value) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        OutputStreamWriter writer = new OutputStreamWriter(stream, StandardCharsets.UTF_8);
        ValueWriter valueWriter = new ValueWriter(new TokenWriter(writer));
        valueWriter.write(value, false);
        valueWriter.flush();
        return stream;
    }

    public android.content.pm.Signature[] getSigningCertificates(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
        // 64 is PackageManager.GET_SIGNATURES, which fills the signatures field that is returned.
        return packageManager.getPackageInfo(packageName, 64).signatures;
    }

    // Percent-encodes every byte outside printable ASCII, and '%' itself.
    @Override
    public byte[] encode(Object value) {
        byte[] bytes = ((String) value).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++) {
            byte current = bytes[i];
            // Bytes are signed, so every byte of 0x80 and above is negative and passes the "< 32"
            // test; '~' (126) is also escaped. For example "a%" becomes "a%25", while "abc"
            // returns its own array without a copy.
            if (current < 32 || current >= 126 || current == 37) {
                // Capacity three times the length covers the case where every byte expands to
                // three.
                ByteArrayOutputStream stream = new ByteArrayOutputStream((bytes.length * 3) + i);
                if (i != 0) {
                    // The bytes already scanned need no escaping, so they are copied in one block.
                    stream.write(bytes, 0, i);
                }
                while (i < bytes.length) {
                    byte next = bytes[i];
                    if (next < 32 || next >= 126 || next == 37) {
                        stream.write(37);
                        byte[] digits = HEX_DIGITS;
                        // The mask removes sign extension: byte -61 (0xC3) shifted right by 4
                        // gives -4, and masking with 15 gives index 12; the low digit is index 3.
                        stream.write(digits[(next >> 4) & 15]);
                        stream.write(digits[next & 15]);
                    } else {
                        stream.write(next);
                    }
                    i++;
                }
                return stream.toByteArray();
            }
        }
        return bytes;
    }

    @Override
    public float getValue() {
        return 0.0f;
    }

    @Override
    public Object createInstance(String algorithm, Provider provider) {
        try {
            // A null provider lets Signature.getInstance search the installed providers; a lookup
            // failure is rethrown unchanged by sneakyThrow.
            return provider == null ? Signature.getInstance(algorithm) : Signature.getInstance(algorithm, provider);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object convert(Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser(HlsMultivariantPlaylist content, HlsMediaPlaylist snapshot) {
        return new HlsPlaylistParser(content, snapshot);
    }

    public ValueReader newReader(Reader reader) {
        return new ValueReader(this, new TokenReader(reader));
    }

    @Override
    public Object fromBytes(byte[] bytes) {
        return new ByteArrayInputStream(bytes);
    }

    @Override
    public void deliver(Object value) {
        CharSequence name = (CharSequence) value;
        // The name must first be a valid header name; then content-length, transfer-encoding and
        // trailer, compared case-insensitively, are rejected as trailer names through
        // Logs2.reject.
        io.netty.handler.codec.http.DefaultHttpHeadersFactory.headersFactory().getNameValidator().validateName(name);
        if (io.netty.handler.codec.http.HttpHeaderNames.CONTENT_LENGTH.contentEqualsIgnoreCase(name) || io.netty.handler.codec.http.HttpHeaderNames.TRANSFER_ENCODING.contentEqualsIgnoreCase(name) || io.netty.handler.codec.http.HttpHeaderNames.TRAILER.contentEqualsIgnoreCase(name)) {
            Logs2.reject(name, "prohibited trailing header: ");
        }
    }

    // Decodes "%XX" escapes; malformed escapes are kept as they are.
    @Override
    public Object decode(byte[] bytes) {
        int pos = 0;
        for (int scan = 0; scan < bytes.length; scan++) {
            byte current = bytes[scan];
            // The slow path runs only if some byte lies outside 32..125, or a '%' has at least two
            // bytes after it; "%4" alone stays on the fast path.
            if (current < 32 || current >= 126 || (current == 37 && scan + 2 < bytes.length)) {
                ByteBuffer buffer = ByteBuffer.allocate(bytes.length);
                while (pos < bytes.length) {
                    // A '%' too close to the end to hold two digits is copied as it is: in "ab%4",
                    // the '%' at index 2 has only one byte after it.
                    if (bytes[pos] != 37 || pos + 2 >= bytes.length) {
                        buffer.put(bytes[pos]);
                        pos++;
                    } else {
                        try {
                            // The two bytes after '%' are read as hex; for "%G1" parsing fails,
                            // the '%' is kept, and the scan goes on from 'G'.
                            byte decoded = (byte) Integer.parseInt(new String(bytes, pos + 1, 2, StandardCharsets.US_ASCII), 16);
                            buffer.put(decoded);
                            pos += 3;
                        } catch (NumberFormatException e) {
                            buffer.put(bytes[pos]);
                            pos++;
                        }
                    }
                }
                // The buffer can never overflow, because decoding only shrinks the data; only the
                // bytes written so far are decoded as UTF-8.
                return new String(buffer.array(), 0, buffer.position(), StandardCharsets.UTF_8);
            }
        }
        // This constructor turns each byte into one char with a high byte of 0, with no charset
        // decoding.
        return new String(bytes, 0);
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 7:
                return "Arrangement#SpaceBetween";
            case 28:
                return "service config is unused";
            default:
                return super.toString();
        }
    }

    public List processRegistrar(ComponentRegistrar registrar) {
        ArrayList list = new ArrayList();
        // A named component is replaced by a copy whose factory is a WrappedFactory (tag 1) around
        // the name and the original component; unnamed components pass through unchanged, and the
        // order is kept.
        for (ComponentSpec component : (List<ComponentSpec>) registrar.getComponents()) {
            String name = component.name;
            if (name != null) {
                WrappedFactory factory = new WrappedFactory(1, name, component);
                component = new ComponentSpec(name, component.interfaces, component.dependencies, component.instantiation, component.type, factory, component.publishedEvents);
            }
            list.add(component);
        }
        return list;
    }

    @Override
    public Object read(File file) throws FileNotFoundException {
        return new FileInputStream(file);
    }

    @Override
    public Class getType() {
        switch (this.mode) {
            case 9:
                return InputStream.class;
            default:
                return InputStream.class;
        }
    }

    @Override
    public byte[] transformBytes(int offset, int length, byte[] source) {
        // Copies length bytes starting at offset; a range beyond the source makes arraycopy throw.
        byte[] copy = new byte[length];
        System.arraycopy(source, offset, copy, 0, length);
        return copy;
    }

    @Override
    public ParsingLoadable.Parser<HlsPlaylist> createPlaylistParser() {
        // This parser has an empty multivariant playlist and no earlier media playlist.
        return new HlsPlaylistParser(HlsMultivariantPlaylist.EMPTY, null);
    }

    @Override
    public void write(Object stream) throws IOException {
        ((InputStream) stream).close();
    }

    @Override
    public Value3 transform(Value3 value, Options options) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) value.get()).compress(Bitmap.CompressFormat.JPEG, 100, stream);
        value.recycle();
        return new BytesValue(stream.toByteArray());
    }

    // Divides the packed float pair of the second value by that of the first.
    @Override
    public long adjustTime(long source, long target) {
        // Each long packs two floats, one in the high 32 bits and one in the low 32. For example,
        // a source of (2, 4) and a target of (6, 2) give (3, 0.5). Division by zero follows IEEE
        // float rules.
        float scaleX = Float.intBitsToFloat((int) (target >> 32)) / Float.intBitsToFloat((int) (source >> 32));
        float scaleY = Float.intBitsToFloat((int) (target & 4294967295L)) / Float.intBitsToFloat((int) (source & 4294967295L));
        long packed = ((long) Float.floatToRawIntBits(scaleX) << 32) | (Float.floatToRawIntBits(scaleY) & 4294967295L);
        int marker = PackedFloats.marker;
        return packed;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
