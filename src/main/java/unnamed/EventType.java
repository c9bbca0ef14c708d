/*
 * Event types, each holding a fixed integer exposed through getNumber, with zero meaning unknown.
 */
package unnamed;

public enum EventType implements Numbered {
    EVENT_TYPE_UNKNOWN(0),
    SESSION_START(1);

    public final int number;

    @Override
    public final int getNumber() {
        return this.number;
    }

    EventType(int i) {
        this.number = i;
    }
}
