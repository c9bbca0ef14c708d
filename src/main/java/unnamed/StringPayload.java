/*
 * AudioFrameUtils subclass that carries a single string value.
 */
package unnamed;

public final class StringPayload extends AudioFrameUtils {

    public final String value;
    public StringPayload(String str) {
        super(5);
        this.value = str;
    }
}
