/*
 * File-system provider that hands its scheme and file-system creation to a C2pProviderDelegate
 * built with a fixed scheme name, and reports priority 4.
 */
package unnamed;

import java.net.URI;

// Google C2P Experimental Service
public final class C2pExperimentalService extends FileSystemProviderBase {
    public final C2pProviderDelegate delegate;

    public C2pExperimentalService() {
        delegate = new C2pProviderDelegate("google-c2p-experimental");
    }

    @Override
    public final int getPriority() {
        // getClass() only forces a null check on delegate, and its result is unused.
        delegate.getClass();
        return 4;
    }

    @Override
    public final String getScheme() {
        return delegate.scheme;
    }

    @Override
    public final SharedUtils newFileSystem(URI uri, FileSystemEnv env) {
        return delegate.newFileSystem(uri, env);
    }

    @Override
    public final void onStop() {
        delegate.getClass();
    }
}
