package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Collects tab settings; build() returns the resulting CustomTabsConfig.
 */
public interface RequestBuilder2 {
    void setUri(Uri uri);

    void setColorScheme(int colorScheme);

    CustomTabsConfig build();

    void setExtras(Bundle bundle);
}
