/*
 * Contract that turns a Uri into a Call2 result.
 */
package unnamed;

import android.net.Uri;

public interface UriResolver {
   Call2 resolve(Uri uri);
}
