/*
 * Rewrites an android.resource URI that names a resource by type and entry into one that names it
 * by numeric id. matches accepts only that scheme with a non-blank authority and exactly two path
 * segments, and apply relies on that shape: it loads the resources of the package named by the
 * authority, resolves the id and builds the new URI.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.util.List;

public final class AndroidResourceUriLoader implements ObjectFilterMapper {
    public final Context context;

    @Override // unnamed.ObjectFilterMapper
    public final boolean matches(Object obj) {
        Uri uri = (Uri) obj;
        if (StringUtils3.areEqual(uri.getScheme(), "android.resource")) {
            String authority = uri.getAuthority();
            return authority != null && !StringsKt.isBlank(authority) && uri.getPathSegments().size() == 2;
        }
        return false;
    }

    public AndroidResourceUriLoader(Context context) {
        this.context = context;
    }

    @Override // unnamed.ObjectFilterMapper
    public final Object apply(Object obj) {
        try {
            Uri uri = (Uri) obj;
            String str;
            String authority = uri.getAuthority();
            if (authority == null) {
                str = "";
            } else {
                str = authority;
            }
            Resources resourcesForApplication = this.context.getPackageManager().getResourcesForApplication(str);
            List<String> pathSegments = uri.getPathSegments();
            int identifier = resourcesForApplication.getIdentifier(pathSegments.get(1), pathSegments.get(0), str);
            if (identifier != 0) {
                return Uri.parse("android.resource://" + str + "/" + identifier);
            }
            // Zero means no such resource, which goes to ErrorReporter3 with the URI in the
            // message.
            ErrorReporter3.fail(StringUtils3.withPrefix(uri, "Invalid android.resource URI: "));
            return null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
