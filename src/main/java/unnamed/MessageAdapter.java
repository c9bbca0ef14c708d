/*
 * Wraps a GeneratedMessageBase in MessageBuilderBase and adds nothing.
 */
package unnamed;

public final class MessageAdapter extends MessageBuilderBase {
  public MessageAdapter(GeneratedMessageBase message) {
    super(message);
  }
}
