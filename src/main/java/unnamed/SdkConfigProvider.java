/*
 * Builds a config message of type 4 and returns it already wrapped in a future.
 */
package unnamed;

public final class SdkConfigProvider implements ConfigSource {

    @Override
    public final ListenableFuture2 buildConfig() {
        MessageBuilder builder = ads_mobile_sdk.ms0.z();
        builder.setType(4);
        return FlagRegistry.toFuture((ads_mobile_sdk.ms0) builder.build());
    }
}
