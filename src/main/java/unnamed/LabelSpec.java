/*
 * Immutable holder for a text, two int bounds and a tag. It also exposes two shared static helper
 * instances, each built with a fixed index.
 */
package unnamed;

public final class LabelSpec {
    public final String text;

    public final int start;
    public final int end;

    public final String tag;

    public static final IndexedAction EMPTY = new IndexedAction(3);
    public static final IndexedMapper DEFAULT = new IndexedMapper(2);

    public LabelSpec(String text, int start, int end, String tag) {
        this.start = start;
        this.end = end;
        this.text = text;
        this.tag = tag;
    }
}
