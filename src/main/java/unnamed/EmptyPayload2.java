/*
 * Payload whose toBytes ignores both kind and the value passed to the constructor, because each
 * switch arm encodes the same literal as ISO-8859-1.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class EmptyPayload2 extends BytePayload {
    public final int kind;

    public EmptyPayload2(int kind, byte[] value) {
        super(value);
        this.kind = kind;
    }

    @Override
    public final byte[] toBytes() {
        return switch (this.kind) {
            case 0 -> "".getBytes(StandardCharsets.ISO_8859_1);
            default -> "".getBytes(StandardCharsets.ISO_8859_1);
        };
    }
}
