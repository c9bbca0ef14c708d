package unnamed;

/**
 * Embedded PlayBuzz item (quiz, poll) of an article body, with its share and info bars.
 */
public class PlayBuzzBlock extends ContentElement {
    public String playbuzzId;
    public boolean showShare;
    public boolean showInfo;

    public PlayBuzzBlock() {
        super(null);
    }
}
