/*
 * Decodes metadata by taking its long value, applying transform and converting the outcome with
 * MiscUtils.toQueryResultType; getDescriptor and getLoader return the codec and upstream scope
 * given at construction.
 */
package unnamed;

public final class MappingDecoder implements Folder {
    public final DefaultFunctionScope upstream;
    public final Function1 transform;
    public final MixedActionHandler codec;

    public MappingDecoder(DefaultFunctionScope upstream, MixedActionHandler codec, Function1 transform) {
        this.transform = transform;
        this.upstream = upstream;
        this.codec = codec;
    }

    @Override
    public final Codec getDescriptor() {
        return this.codec;
    }

    @Override
    public final NumericValue decode(Context3 context, Object metadata) {
        // metadata must be a Number, for example Integer 5 becomes 5L; anything else throws
        // ClassCastException.
        long longValue = ((Number)metadata).longValue();
        return MiscUtils.toQueryResultType(transform.invoke(longValue));
    }

    @Override
    public final FunctionScope getLoader() {
        return this.upstream;
    }
}
