/*
 * Pairs a model class with the Decoder given for it.
 */
package unnamed;

public final class HandlerEntry {
    public final Decoder resourceDecoder;
    public final Class model;

    public HandlerEntry(Class cls, Decoder resourceDecoder) {
        this.resourceDecoder = resourceDecoder;
        this.model = cls;
    }
}
