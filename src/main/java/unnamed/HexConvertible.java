package unnamed;

/**
 * A value that gives itself as hex text through asHex; getVideoLifecycleCallbacks lets the holder
 * synchronize on it before use.
 */
public interface HexConvertible {
    String asHex();

    void getVideoLifecycleCallbacks();
}
