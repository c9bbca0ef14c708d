package unnamed;

/**
 * The outcome side of an asynchronous operation of the channel code (a netty-style future, extended by
 * ModifiableState): whether it succeeded and, when it failed, why (ErrorResultHandler reads both).
 * StateSource is also named by other clusters with other meanings (FutureCancelSubscriber,
 * NativeAdLoader2, MultiTypeHolder3, ProviderFactory2); this is the future's meaning only.
 */
public interface StateSource {
    boolean isSuccess();

    /** The failure's cause, or null while pending or after success. */
    Throwable getError();
}
