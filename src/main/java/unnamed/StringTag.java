/*
 * TagBase subtype whose only addition is a constructor forwarding a document id string.
 */
package unnamed;

public final class StringTag extends TagBase {
    public StringTag(String documentId) {
        super(documentId);
    }
}
