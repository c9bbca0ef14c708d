/*
 * Immutable span of text with start and end positions and a priority.
 */
package unnamed;

public final class TextSpan {
    public final String text;
    public final int start;
    public final int end;
    public final int priority;

    /**
     * This constructor leaves priority at -1.
     */
    public TextSpan(String text, int start, int end) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.priority = -1;
    }

    public TextSpan(String text, int start, int end, int priority) {
        this.text = text;
        this.start = start;
        this.end = end;
        this.priority = priority;
    }
}
