package unnamed;

/**
 * The reply text that TaggedItem2 holds; toString gives the text.
 */
public final class ReplyMessage {
    public final String text;

    public ReplyMessage(String text) {
        this.text = text;
    }

    @Override
    public final String toString() {
        return this.text;
    }
}
