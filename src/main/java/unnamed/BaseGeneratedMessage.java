/*
 * Abstract base that combines MessageBase with HpoaServiceInterface and exposes a flags constant
 * of zero.
 */
package unnamed;

public abstract class BaseGeneratedMessage extends MessageBase implements HpoaServiceInterface {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
