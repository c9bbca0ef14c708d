/*
 * A MessageBuilderBase whose constructor only forwards the given GeneratedMessageBase to its
 * superclass.
 */
package unnamed;

public final class ProxyMessageReader extends MessageBuilderBase {
    public ProxyMessageReader(GeneratedMessageBase generatedMessageBase) {
        super(generatedMessageBase);
    }
}
