/*
 * Factory whose product depends on kind: a new random UUID string for 0, a new n with a set to 1
 * for 1, a fixed version string for 2, a new w4 for 3 and a new SdkDefaultValue for any other
 * kind.
 */
package unnamed;

import java.util.UUID;

public final class SdkValueSupplier implements dagger.internal.Factory {
    public final int kind;

    public SdkValueSupplier(int i) {
        this.kind = i;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        switch (this.kind) {
            case 0:
                String uuid = UUID.randomUUID().toString();
                return uuid;
            case 1:
                ads_mobile_sdk.n nVar = new ads_mobile_sdk.n();
                nVar.a = 1;
                // Every kind 1 call also sets the shared SdkValueRegistry.configLevel.
                SdkValueRegistry.configLevel = 1;
                return nVar;
            case 2:
                return "1.6.0";
            case 3:
                return new ads_mobile_sdk.w4();
            default:
                return new SdkDefaultValue();
        }
    }
}
