package unnamed;

import android.content.res.Resources;

import java.io.IOException;

/**
 * Delegates decoding unchanged, then wraps each result together with the Resources.
 */
public final class ResourceDecoderWrapper implements SourceDecoder {
    public final Resources resources;
    public final SourceDecoder delegate;

    public ResourceDecoderWrapper(Resources resources, SourceDecoder delegate) {
        this.resources = resources;
        this.delegate = delegate;
    }

    @Override
    public final boolean canHandle(Object obj, Options options) throws IOException {
        return this.delegate.canHandle(obj, options);
    }

    @Override
    public final ContentItem3 decodeResource(Object obj, int i, int i2, Options options) throws IOException {
        ContentItem3 decoded = this.delegate.decodeResource(obj, i, i2, options);
        // A null from the delegate passes through unwrapped.
        if (decoded == null) {
            return null;
        }
        return new ResourceBackedValue(this.resources, decoded);
    }
}
