package unnamed;

import java.util.ArrayList;

/**
 * One group of a block layout mode: the header and footer of the group, the group's mode, the
 * 1-based positions of the block's items it covers, and the cell type and aspect ratio for each
 * of those positions (in the same order).
 */
public final class BlockSlot {
    public final String header;
    public final String footer;
    public final String mode;
    public final ArrayList<Integer> positions;
    public final ArrayList<String> cellTypes;
    public final ArrayList<String> aspectRatios;

    public BlockSlot(String header, String footer, String mode, ArrayList<Integer> positions, ArrayList<String> cellTypes,
                     ArrayList<String> aspectRatios) {
        this.header = header;
        this.footer = footer;
        this.mode = mode;
        this.positions = positions;
        this.cellTypes = cellTypes;
        this.aspectRatios = aspectRatios;
    }
}
