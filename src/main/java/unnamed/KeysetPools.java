/*
 * Holds two static LocalSlot instances. currentStack reads the stack slot and, on first use,
 * stores a new empty ItemStack there, so it never returns null. wrap passes a calculation straight
 * to Compose's derivedStateOf.
 */
package unnamed;

public abstract class KeysetPools {
    public static final LocalSlot primarySlot = new LocalSlot(7);
    public static final LocalSlot stackSlot = new LocalSlot(7);

    // Devuelve la pila guardada en el slot, creandola vacia si no existe
    public static final ItemStack currentStack() {
        LocalSlot slot = KeysetPools.stackSlot;
        ItemStack stack = (ItemStack) slot.get();
        if (stack == null) {
            stack = new ItemStack(new StackItem[0]);
            slot.set(stack);
        }
        return stack;
    }

    public static final androidx.compose.runtime.State wrap(kotlin.jvm.functions.Function0 calculation) {
        return androidx.compose.runtime.SnapshotStateKt.derivedStateOf(calculation);
    }

}
