/*
 * Each instance owns its own AdCallback2, constructed with the argument 19.
 */
package unnamed;

public final class SequenceHolder {
    public final AdCallback2 tokenBucket = new AdCallback2(19);
}
