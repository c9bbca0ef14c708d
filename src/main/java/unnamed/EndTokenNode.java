/*
 * Content node for an end token. It ignores value updates and prints as endtoken followed directly
 * by its name.
 */
package unnamed;

public final class EndTokenNode extends ContentNode {
    public EndTokenNode(String str) {
        super(str == null ? null : str);
    }

    @Override
    public final void setValue(String str, String str2) {
    }

    @Override
    public final String toString() {
        return "endtoken" + this.name;
    }
}
