package unnamed;

/**
 * Embedded tweet of an article body.
 */
public class TweetBlock extends ContentElement {
    public String tweetId;

    public TweetBlock(String tweetId, Integer position) {
        super(position);
        this.tweetId = tweetId;
    }
}
