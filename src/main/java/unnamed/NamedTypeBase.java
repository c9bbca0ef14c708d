package unnamed;

/**
 * An abstract base that only passes its name to Named.
 */
public abstract class NamedTypeBase extends io.netty.handler.codec.DecoderException {
    public NamedTypeBase(String str) {
        super(str);
    }
}
