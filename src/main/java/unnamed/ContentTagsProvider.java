package unnamed;

import android.content.Context;

/**
 * Analytics plugin set up once with the app context and its account id before it tags content.
 */
public interface ContentTagsProvider {
    void initialize(Context context, String id);
}
