package unnamed;

import android.net.Uri;
import android.os.Bundle;

/**
 * Collects tab settings; build() returns the resulting CustomTabsIntent.
 */
public interface RequestBuilder2 {
    void setUri(Uri uri);

    void setColorScheme(int colorScheme);

    androidx.browser.customtabs.CustomTabsIntent build();

    void setExtras(Bundle bundle);
}
