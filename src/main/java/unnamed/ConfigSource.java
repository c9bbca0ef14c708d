package unnamed;

/**
 * Gives the SDK's configuration message as a future (SdkConfigProvider builds a type 4 message).
 */
public interface ConfigSource {
    com.google.common.util.concurrent.ListenableFuture buildConfig();
}
