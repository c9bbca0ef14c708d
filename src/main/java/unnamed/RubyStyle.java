package unnamed;

/**
 * The ruby (annotation text) part of a TextStyle: the ruby type and where the ruby text sits
 * relative to its base text. TextStyle.inheritFrom copies it from the parent when unset.
 */
public final class RubyStyle {
    public final int type;
    public final int position;

    public RubyStyle(int type, int position) {
        this.type = type;
        this.position = position;
    }
}
