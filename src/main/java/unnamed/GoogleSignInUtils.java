/*
 * Clears stored sign-in data. If any registered client exists, it calls the sign-out routine and
 * returns early. Only an empty registry leads to SignInReset.clear.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.Set;

public abstract class GoogleSignInUtils {
    public static void clearSignInState(Context context) {
        com.google.android.gms.auth.api.signin.internal.Storage.getInstance(context).clear();
        Set clients = ClientRegistry.clients;
        synchronized (clients) {
            Iterator iterator = clients.iterator();
            // Only the first client is examined. Sign-out runs while the registry lock is held.
            if (iterator.hasNext()) {
                ((ClientRegistry) iterator.next()).getClass();
                ClientSignOut.signOut();
                return;
            }
        }

        SignInReset.clear();
    }

    public static final SimpleLogger LOGGER = new SimpleLogger("GoogleSignInCommon");
}
