package unnamed;

/**
 * A no-argument function whose result is picked by kind; target is cast to what that kind needs.
 * Kind 3: the display metrics of a NetworkTypeDetector's context (its lazy "first" value, read by
 * CxensePageViewMapper).
 */
public final class SwitchSupplier implements ResultSupplier {
    public final int kind;
    public final Object target;

    public SwitchSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 3:
                return ((NetworkTypeDetector) this.target).context.getResources().getDisplayMetrics();
            case 6:
                // Kind 6: the Moshi adapter of a String-to-String map, target being the Moshi;
                // AdRequestFactory2.adapterOne writes a request's custom variables with it.
                return ((com.squareup.moshi.Moshi) this.target).adapter(com.squareup.moshi.Types.newParameterizedType(java.util.Map.class, String.class, String.class));
            default:
                throw new IllegalStateException("SwitchSupplier kind " + this.kind + " not written yet");
        }
    }
}
