/*
 * Provider whose kind field picks what get builds. Kind 0 wraps the config API from the source
 * provider together with a key-value store from the dependency. Every other kind uses the context
 * held by the source to look up the version name of the package the dependency names.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.welredor.android.config.api.ConfigApi;

public final class ProviderFactory4 implements Provider8 {
    public final int kind;
    public final Object source;
    public final Provider8 dependency;

    public ProviderFactory4(Object obj, Provider8 dependency, int kind) {
        this.kind = kind;
        this.source = obj;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        ValueProvider dependency = this.dependency;
        Object source = this.source;
        switch (kind) {
            case 0:
                // The source must be a ValueProvider and the dependency's value a KeyValueStore;
                // other types fail with ClassCastException.
                return new DelegatingConfigApi((ConfigApi) ((ValueProvider) source).get(), (KeyValueStore) dependency.get());
            default:
                HolderObject holderObject = (HolderObject) source;
                String str = (String) dependency.get();
                try {
                    // Flags 0 request no extra package details, and only the version name is
                    // returned.
                    return ((Context) holderObject.primary).getPackageManager().getPackageInfo(str, 0).versionName;
                } catch (PackageManager.NameNotFoundException unused) {
                    // An unknown package name yields null instead of an exception.
                    return null;
                }
        }
    }
}
