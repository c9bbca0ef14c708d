/*
 * Immutable holder for the inputs of a bidding signal: context, a configuration list, a network
 * extras bundle and an ad size. equals and hashCode are defined over these values, so instances
 * can act as map keys.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.List;

public final class RtbSignalData {
    public final AdSize adSize;
    public final Context context;
    public final List configurations;
    public final Bundle networkExtras;

    public RtbSignalData(Context context, List list, Bundle bundle, AdSize adSize) {
        this.context = context;
        this.configurations = list;
        this.networkExtras = bundle;
        this.adSize = adSize;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RtbSignalData)) {
            return false;
        }
        RtbSignalData rtbSignalData = (RtbSignalData) obj;
        // context and configurations are compared directly, so both must be non-null. The bundle
        // and the ad size may be null and are compared through equalsNullSafe.
        if (this.context.equals(rtbSignalData.context) && this.configurations.equals(rtbSignalData.configurations) && StringUtils3.equalsNullSafe(this.networkExtras, rtbSignalData.networkExtras) && StringUtils3.equalsNullSafe(this.adSize, rtbSignalData.adSize)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 combination, with 0 for a null bundle or ad size. The ad
        // size contributes only its dimensions' hash.
        int hashCode = ((this.context.hashCode() * 31) + this.configurations.hashCode()) * 31;
        int hashCode2 = this.networkExtras == null ? 0 : this.networkExtras.hashCode();
        AdSize adSize = this.adSize;
        return ((hashCode + hashCode2) * 31) + (adSize == null ? 0 : adSize.dimensions.hashCode());
    }

    @Override
    public final String toString() {
        return "RtbSignalData(context=" + this.context + ", configurations=" + this.configurations + ", networkExtras=" + this.networkExtras + ", adSize=" + this.adSize + ")";
    }
}
