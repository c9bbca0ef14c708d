package unnamed;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;

/**
 * One photo cell of an album detail: the photo (model) and its 1-based position among the album's
 * photos (index), which the album list passes to AlbumViewHolder as the cell's position.
 */
public class AlbumItem extends CMSCell {
    public final ConfigModel model;
    public final int index;

    public AlbumItem(ConfigModel model, int index) {
        this.model = model;
        this.index = index;
    }
}
