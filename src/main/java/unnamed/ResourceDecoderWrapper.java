/*
 * Glide decoder that passes both the handles check and the decode to its delegate, then wraps each
 * decoded resource in a LazyBitmapDrawableResource bound to the given Resources.
 */
package unnamed;

import android.content.res.Resources;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import java.io.IOException;

public final class ResourceDecoderWrapper implements ResourceDecoder {
    public final Resources resources;
    public final ResourceDecoder delegate;

    public ResourceDecoderWrapper(Resources resources, ResourceDecoder delegate) {
        this.resources = resources;
        this.delegate = delegate;
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        return this.delegate.handles(obj, options);
    }

    @Override
    public final Resource decode(Object obj, int i, int i2, Options options) throws IOException {
        Resource decoded = this.delegate.decode(obj, i, i2, options);
        // A null result from the delegate is passed straight on instead of being wrapped, so it
        // still signals that nothing was decoded.
        if (decoded == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain(this.resources, decoded);
    }
}
