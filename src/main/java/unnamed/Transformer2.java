/*
 * Contract that turns one Glide Resource into another under the given load Options.
 */
package unnamed;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface Transformer2 {
    Resource transform(Resource item, Options options);
}
