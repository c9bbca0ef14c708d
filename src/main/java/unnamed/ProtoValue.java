/*
 * Options value built by applying an OptionSet to a fresh instance. equals also requires the other
 * object to be a ProtoValue before the base comparison runs.
 */
package unnamed;

public final class ProtoValue extends OptionsBase {
    public static ProtoValue instance;

    public static ProtoValue of(OptionSet options) {
        ProtoValue protoValue = new ProtoValue();
        OptionsBase c = protoValue.apply(options);
        // The cast assumes apply returns a ProtoValue; if it returns anything else, the cast
        // throws ClassCastException.
        return (ProtoValue) c;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ProtoValue) && super.equals(obj);
    }
}
