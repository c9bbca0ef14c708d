package unnamed;

/**
 * Live coverage embedded in an article body; path is the data path of the live feed.
 */
public class LiveBlock extends ContentElement {
    public String path;

    public LiveBlock(String path, Integer position) {
        super(position);
        this.path = path;
    }
}
