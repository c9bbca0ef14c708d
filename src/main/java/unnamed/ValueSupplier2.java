/*
 * Supplies a value chosen by index: 0 gives a fixed error message, 1 gives the JSON null
 * serializer's descriptor, and any other index sets the shared static
 * AnalyticsTracker.entryConversion on every call before returning Unit.
 */
package unnamed;


import kotlin.Unit;
public final class ValueSupplier2 implements ResultSupplier {

    public final int index;

    public ValueSupplier2(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return switch (index) {
            case 0 -> "Error publishing alias";
            case 1 -> kotlinx.serialization.json.JsonNullSerializer.INSTANCE.getDescriptor();
            default -> {
                AnalyticsTracker.entryConversion = "suscribete_modal";
                yield Unit.INSTANCE;
            }
        };
    }
}
