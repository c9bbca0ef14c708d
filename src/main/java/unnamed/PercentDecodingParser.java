/*
 * Percent-decodes strings and adds decoded query parameters, up to a limit, to a holder's entry
 * list. percentDecode turns %XY escapes into raw bytes and decodes the whole result as UTF-8;
 * addQueryParam uses it on value and metadata and counts each accepted pair against limit. The
 * constructor calls reset(0), which rewinds both HeaderTokenizer buffers, depth, currentValue and
 * position but leaves count untouched.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public final class PercentDecodingParser {
    public static String percentDecode(String str) {
        if (str == null) {
            return null;
        }
        byte[] toByteArray;
        Charset utf8Charset = StandardCharsets.UTF_8;
        // Non-ASCII characters become the US-ASCII replacement byte '?' here, so only escapes can
        // carry bytes above 127; escaped bytes are gathered raw and decoded together, so a
        // multi-byte character comes back whole.
        byte[] bytes = str.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i = 0;
        while (true) {
            if (i >= bytes.length) {
                toByteArray = byteArrayOutputStream.toByteArray();
                break;
            }
            byte b = bytes[i];
            // 37 is '%'. A '%' with fewer than two bytes after it ends decoding, so a trailing '%'
            // or '%X' is dropped.
            if (b == 37) {
                i++;
                if (i >= bytes.length) {
                    toByteArray = byteArrayOutputStream.toByteArray();
                    break;
                }
                byte b2 = bytes[i];
                int p = Logger3.hexDigitValue(b2);
                i++;
                if (i >= bytes.length) {
                    toByteArray = byteArrayOutputStream.toByteArray();
                    break;
                }
                // The two digit values form one byte as high * 16 + low; digit values 4 and 1 give
                // 65. Bytes other than '%', '+' included, are copied unchanged.
                byteArrayOutputStream.write((char) ((p << 4) + Logger3.hexDigitValue(bytes[i])));
            } else {
                byteArrayOutputStream.write(b);
            }
            i++;
        }
        return new String(toByteArray, utf8Charset);
    }

    public int count;
    public int depth;
    public boolean done;
    public final String name;
    public final int limit;
    public final HeaderTokenizer keyBuffer = new HeaderTokenizer(HeaderTokenizer.SEPARATORS);
    public final HeaderTokenizer valueBuffer = new HeaderTokenizer(HeaderTokenizer.QUOTED_PAIR_SPECIALS);
    public String currentValue;
    public int position;

    public PercentDecodingParser(String str, int i) {
        this.name = str;
        this.limit = i;
        reset(0);
    }

    /**
     * Pairs go in only while count < limit; a null path or a value that decodes to null adds
     * nothing and leaves count as is. holder.entries must be an ArrayList, and it receives the
     * path followed by a ParamEntry, so keys and entries alternate.
     */
    public final void addQueryParam(MultiTypeHolder4 holder, String path, String str2, String str3) {
        if (count < limit) {
            String decodedValue = percentDecode(str2);
            String decodedMetadata = percentDecode(str3);
            ParamValue paramValue;
            if (decodedMetadata != null) {
                paramValue = new ParamValue(decodedMetadata);
            } else {
                paramValue = ParamValue.NONE;
            }
            if (path != null && decodedValue != null) {
                ArrayList entries = (ArrayList) holder.entries;
                if (paramValue != null) {
                    entries.add(path);
                    entries.add(new ParamEntry(decodedValue, paramValue));
                }
                count++;
            }
        }
    }

    public final void reset(int i) {
        done = false;
        depth = 1;
        HeaderTokenizer tokenizer = keyBuffer;
        tokenizer.start = i;
        tokenizer.first = true;
        tokenizer.inToken = false;
        tokenizer.tokenFound = false;
        tokenizer.value = null;
        tokenizer = valueBuffer;
        tokenizer.start = i;
        tokenizer.first = true;
        tokenizer.inToken = false;
        tokenizer.tokenFound = false;
        tokenizer.value = null;
        currentValue = "";
        position = 0;
    }
}
