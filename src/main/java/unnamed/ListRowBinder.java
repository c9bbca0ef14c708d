/*
 * Builder-side setters for a ListRow message. Each of the four part setters calls copyOnWrite
 * first and then forwards the ItemData to the matching setter on the wrapped instance, cast to
 * ListRow.
 */
package unnamed;

public final class ListRowBinder extends EventBuilder {
    private ListRowBinder() {
        super(null);
        throw null;
    }

    public final void setFirstPart(ItemData item) {
        copyOnWrite();
        ((ListRow) this.instance).setFirstPart(item);
    }

    public final void setSecondPart(ItemData item) {
        copyOnWrite();
        ((ListRow) this.instance).setSecondPart(item);
    }

    public final void setThirdPart(ItemData item) {
        copyOnWrite();
        ((ListRow) this.instance).setThirdPart(item);
    }

    public final void setFourthPart(ItemData item) {
        copyOnWrite();
        ((ListRow) this.instance).setFourthPart(item);
    }

    /**
     * Passes the given default message straight to the EventBuilder constructor.
     */
    public ListRowBinder(BaseMessage defaultInstance) {
        super(defaultInstance);
    }
}
