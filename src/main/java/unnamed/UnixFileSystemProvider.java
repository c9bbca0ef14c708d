/*
 * Handles URIs with the "unix" scheme by building a SingleAddressResolver from the URI's authority
 * and path. Any other scheme yields null, which lets other handlers take it. Priority is fixed at
 * 3, and reset does nothing.
 */
package unnamed;

import com.google.common.base.Preconditions;
import java.net.URI;
import java.util.Collections;
import java.util.Set;

public final class UnixFileSystemProvider extends FileSystemProviderBase {
	@Override
	public final int getPriority() {
		return 3;
	}

	@Override
	public final String getScheme() {
		return "unix";
	}

	@Override
	public final void reset() {
		return;
	}

	@Override
	public final FileSystem toPath(URI uri, FileSystemEnv env) {
		FileSystem path;
		if ("unix".equals(uri.getScheme())) {
			String authority = uri.getAuthority();
			Preconditions.checkArgument("unix".equals(uri.getScheme()), "scheme must be ".concat("unix"));
			String path2 = uri.getPath();
			if (path2 == null) {
				path2 = uri.getSchemeSpecificPart();
				Preconditions.checkNotNull(path2, "targetPath");
			}
			path = new SingleAddressResolver(authority, path2);
		} else {
			path = null;
		}
		return path;
	}

	@Override
	public final Set getAttributeViewTypes() {
		return Collections.singleton(FileAttributeView.class);
	}
}
