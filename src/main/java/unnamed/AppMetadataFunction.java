/*
 * Script-callable native function named "internal.appMetadata" that ignores its arguments and
 * returns the supplier's result converted to a script value.
 */
package unnamed;

import java.util.List;

public final class AppMetadataFunction extends NativeFunction {
    public final MetadataSupplier metadataSupplier;

    public AppMetadataFunction(MetadataSupplier metadataSupplier) {
        super("internal.appMetadata");
        this.metadataSupplier = metadataSupplier;
    }

    @Override
    public final ScriptValue execute(ScopedEnvironment scopedEnvironment, List list) {
        // An exception from the supplier or from the conversion is swallowed, and the script gets
        // undefined instead of an error.
        try {
            return MiscUtils.toScriptValue(this.metadataSupplier.call());
        } catch (Exception ignored) {
            return ScriptValue.UNDEFINED;
        }
    }
}
