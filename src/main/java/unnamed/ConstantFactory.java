/*
 * Supplies one object chosen by the kind code given at construction. The objects are a
 * single-thread scheduled executor, a Gson, one of several log messages, a default config, or a
 * Moshi that can handle crash reports. Each invoke call builds a fresh executor, Gson or Moshi for
 * those kinds.
 */
package unnamed;

import java.util.concurrent.Executors;

import tv.melsadex.sdk.utils.reporter.core.data.crash.MelsadexCrashReport;

public final class ConstantFactory implements ResultSupplier {
    public final int kind;

    public ConstantFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Executors.newSingleThreadScheduledExecutor();
            case 1:
                return new com.google.gson.Gson();
            case 2:
                return "Error tracking events";
            case 3:
                return "Error retrieving script";
            case 4:
                return DefaultConfig.INSTANCE;
            case 5:
                return "No data to migrate for NativeStateSyncEngine";
            case 6:
                return "Initialized engine...";
            // Every kind outside 0 to 6 lands here, so no code fails; each gets a Moshi with the
            // crash report adapter registered.
            default: {
                MelsadexCrashReport.Companion companion = MelsadexCrashReport.Companion;
                com.squareup.moshi.Moshi.Builder setup = new com.squareup.moshi.Moshi.Builder().add(MelsadexCrashReport.class, MelsadexCrashReport.jsonAdapter);
                return setup.build();
            }
        }
    }
}
