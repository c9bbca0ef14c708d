package unnamed;

import com.google.ads.interactivemedia.v3.impl.JavaScriptMessage;

/**
 * One message on the IMA JavaScript bridge (the SDK's JavaScriptMessage): the channel it travels
 * on, what it is, the session id it belongs to, its payload and, for an answer, the id of the
 * message it replies to. Built by JavaScriptMessageParser from incoming messages and by the native
 * side for outgoing ones (content time updates, navigation notices).
 */
public final class ParsedMessage2 {
    public final JavaScriptMessage.MsgChannel channel;
    public final JavaScriptMessage.MsgType type;
    // the session (content) id; "*" addresses every session
    public final String sid;
    // null when the message has no payload
    public final Object data;
    // null unless this message answers another one
    public final String replyToMessageId;

    public ParsedMessage2(JavaScriptMessage.MsgChannel channel, JavaScriptMessage.MsgType type, String sid, Object data,
            String replyToMessageId) {
        this.channel = channel;
        this.type = type;
        this.sid = sid;
        this.data = data;
        this.replyToMessageId = replyToMessageId;
    }

    @Override
    public String toString() {
        return "ParsedMessage2 [channel=" + channel + ", type=" + type + ", sid=" + sid + ", data=" + data
                + ", replyToMessageId=" + replyToMessageId + "]";
    }
}
