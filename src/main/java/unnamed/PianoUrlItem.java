package unnamed;

/**
 * Web item of a Piano template: the page at the template URL, with no HTML of its own.
 */
public class PianoUrlItem extends WebItem {

    public PianoUrlItem(String url) {
        super(url, null);
    }
}
