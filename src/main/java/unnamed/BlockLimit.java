package unnamed;

/**
 * The layout picked for a CMS block: how many items it shows and the mode that places them (null
 * when no mode of the layout matched).
 */
public final class BlockLimit {
    public final int limit;
    public final BlockMode mode;

    public BlockLimit(int limit, BlockMode mode) {
        this.limit = limit;
        this.mode = mode;
    }
}
