/*
 * Collects byte chunks as text and wraps the result in a ValueNode. append decodes each chunk with
 * this thread's decoder from DECODER, appends the text only when decoding succeeds, and returns
 * false on a CharacterCodingException, leaving earlier text untouched. build returns a new
 * ValueNode, constructed with 4, whose text is everything appended so far. builder is not created
 * here, so it must be assigned before append or build is called.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;

public final class Utf8Collector implements ChunkCollector {
    public static final IndexedThreadLocal DECODER = new IndexedThreadLocal(2);
    public StringBuilder builder;

    static {
        new IndexedFactory(5);
    }

    @Override
    public final boolean append(byte[] bytes) {
        String text = null;
        try {
            ByteBuffer buffer = ByteBuffer.wrap(bytes);
            text = ((CharsetDecoder) DECODER.get()).decode(buffer).toString();
        } catch (CharacterCodingException ignored) {
        }
        if (text == null) {
            return false;
        }
        this.builder.append(text);
        return true;
    }

    @Override
    public final ValueNode build() {
        Object defaultValue = ValueNode.DEFAULT;
        String text = this.builder.toString();
        ValueNode node = new ValueNode(4);
        node.text = text;
        return node;
    }
}
