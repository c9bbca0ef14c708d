package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.security.KeyStore;

/**
 * Kind 1 listens for changes of the system trust storage (registered by the trust-store
 * SocialLoginHelper, id 14) and reloads the AndroidCAStore key store that helper holds, so
 * certificates added or removed by the user are seen without restarting the app.
 */
public final class KeychainReceiver extends BroadcastReceiver {
    public final int kind;

    public KeychainReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        boolean reload;
        // API 26 sends separate broadcasts; a key that became accessible needs no reload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            reload = "android.security.action.KEYCHAIN_CHANGED".equals(action)
                    || "android.security.action.TRUST_STORE_CHANGED".equals(action)
                    || ("android.security.action.KEY_ACCESS_CHANGED".equals(action)
                    && !intent.getBooleanExtra("android.security.extra.KEY_ACCESSIBLE", false));
        } else {
            reload = "android.security.STORAGE_CHANGED".equals(action);
        }
        if (!reload) {
            return;
        }
        synchronized (SocialLoginHelper.class) {
            SocialLoginHelper helper = SocialLoginHelper.instance;
            if (helper != null && helper.secondary instanceof KeyStore) {
                try {
                    ((KeyStore) helper.secondary).load(null);
                } catch (Exception e) {
                    // The previous contents stay in use when the store cannot be reloaded.
                }
            }
        }
    }
}
