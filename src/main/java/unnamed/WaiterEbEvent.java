/*
 * Holds one ClickCallback, shown in parentheses by toString.
 */
package unnamed;

public final class WaiterEbEvent {
    public final ClickCallback event;
    public WaiterEbEvent(ClickCallback evt) { event = evt; }

    @Override
    public final String toString() {
        return "WaiterEB(" + this.event + ")";
    }
}
