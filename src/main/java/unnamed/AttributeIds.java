/*
 * Abstract holder of one public static array of twelve int IDs, kept in a fixed order.
 */
package unnamed;

public abstract class AttributeIds {
    public static final int[] ATTRIBUTE_IDS = {16842948, 16842987, 16842993, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969442, 2130969847, 2130969983, 2130969999};
}
