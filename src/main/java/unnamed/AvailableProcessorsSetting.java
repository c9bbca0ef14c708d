/*
 * Stores a processor count that may be set only once and hands it out through the provider method.
 */
package unnamed;

import java.util.Locale;

public final class AvailableProcessorsSetting implements ProcessorSettingProvider {
    public int availableProcessors;

    public synchronized void setAvailableProcessors(int i) {
        AppUtils.checkPositive(i, "availableProcessors");
        int i2 = this.availableProcessors;
        // Zero means unset, so a second call throws and the first value stays.
        if (i2 == 0) {
            this.availableProcessors = i;
        } else {
            Locale locale = Locale.ROOT;
            throw new IllegalStateException("availableProcessors is already set to [" + i2 + "], rejecting [" + i + "]");
        }
    }

    @Override
    public int taggedForChildDirectedTreatment() {
        return this.availableProcessors;
    }
}
