package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Key points (claves) of an article: keys with their descriptions in values, under title, with an
 * optional image.
 */
public class KeyPointsBlock extends ContentElement {
    public String title;
    public List<String> keys = new ArrayList<>();
    public List<String> values = new ArrayList<>();
    public ConfigModel image;

    public KeyPointsBlock() {
        super(null);
    }
}
