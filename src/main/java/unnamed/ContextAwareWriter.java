/*
 * Writes a value to a sink. A WrappedValue is unwrapped: the target is registered with the sink's
 * source under the sink's name, and the inner value goes to the target instead of the sink. Any
 * other value is written to the sink directly.
 */
package unnamed;

public final class ContextAwareWriter extends AbstractDecoder {
    public final ValueTarget target;

    public ContextAwareWriter(ValueTarget valueTarget) {
        this.target = valueTarget;
    }

    @Override
    public final void write(Sink2 sink, Object obj) {
        if (obj instanceof WrappedValue) {
            WrappedValue wrappedValue = (WrappedValue) obj;
            ((PlayerHolder) sink.getSource()).registerCallback(sink.name(), this.target);
            this.target.setValue(wrappedValue.value);
            return;
        }
        sink.writeValue(obj);
    }
}
