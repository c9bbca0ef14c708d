package unnamed;

/**
 * An entry of an ItemStack (the per-thread stack KeysetPools.currentStack hands out).
 */
public interface StackItem {
}
