package unnamed;

import java.util.ArrayList;

/**
 * A named layout mode of a CMS block and its groups of item positions.
 */
public final class BlockMode {
    public final String name;
    public final ArrayList<BlockSlot> slots;

    public BlockMode(String name, ArrayList<BlockSlot> slots) {
        this.name = name;
        this.slots = slots;
    }
}
