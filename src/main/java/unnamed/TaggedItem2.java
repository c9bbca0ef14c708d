/*
 * Immutable grouping of a reply with its dispatch context, a connection helper and a Long tag.
 */
package unnamed;

public final class TaggedItem2 {
    public final DispatchHolder context;
    public final ConnectionHelper meta;
    public final ReplyMessage reply;
    public final Long tag;

    public TaggedItem2(DispatchHolder dispatchHolder, ReplyMessage replyMessage, Long l, ConnectionHelper connectionHelper) {
        this.context = dispatchHolder;
        this.reply = replyMessage;
        this.meta = connectionHelper;
        this.tag = l;
    }

    @Override
    public final String toString() {
        // A null tag prints as "(Tag: null)".
        return this.reply.toString() + " (Tag: " + this.tag + ")";
    }
}
