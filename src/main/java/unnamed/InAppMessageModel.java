/*
 * Base for in-app message models, holding the content and message type given at construction;
 * createAction returns null unless a subclass overrides it.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

public abstract class InAppMessageModel {
    public final MessageContent content;
    public final MessageType messageType;

    public InAppMessageModel(MessageContent content, MessageType messageType) {
        this.content = content;
        this.messageType = messageType;
    }

    public MessageAction createAction() {
        return null;
    }
}
