/*
 * Adds nothing to MessageBuilderBase; its constructor only hands the given proto message to the
 * base constructor.
 */
package unnamed;

public final class ChildHolder extends MessageBuilderBase {
    public ChildHolder(ProtoMessage protoMessage) {
        super(protoMessage);
    }
}
