package unnamed;

/**
 * An abstract base that only passes its name to DecoderException as the message.
 */
public abstract class NamedTypeBase extends io.netty.handler.codec.DecoderException {
    public NamedTypeBase(String str) {
        super(str);
    }
}
