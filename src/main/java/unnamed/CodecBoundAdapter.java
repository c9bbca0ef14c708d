/*
 * Subclasses JsonCodec, passing source and options straight to its constructor.
 */
package unnamed;

public final class CodecBoundAdapter extends JsonCodec {
    public CodecBoundAdapter(CodecSource source, CodecOptions options) {
        super(source, options);
    }
}
