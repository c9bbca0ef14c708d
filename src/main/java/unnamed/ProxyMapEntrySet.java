/*
 * Adds nothing of its own: the prototype message goes straight to MessageBuilderBase.
 */
package unnamed;

public final class ProxyMapEntrySet extends MessageBuilderBase {

  public ProxyMapEntrySet(ProtoMessageBase prototype) {
    super(prototype);
  }
}
