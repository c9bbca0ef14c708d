/*
 * Wraps an EcKeyParams source, exposing it as the delegate and its curve as the feature gate,
 * while the TaggedHandler binding is only stored.
 */
package unnamed;

public final class ContextBinding extends ForwardingWrapper {
    public final EcKeyParams source;
    public final TaggedHandler binding;

    public ContextBinding(EcKeyParams source, TaggedHandler binding) {
        this.source = source;
        this.binding = binding;
    }

    @Override
    public final AbstractRenderable getDelegate() {
        return this.source;
    }

    @Override
    public final FeatureGate getFeatureGate() {
        return this.source.curve;
    }
}
