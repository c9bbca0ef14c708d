/*
 * Event kinds, each with the fixed number getNumber returns: 0 unknown, 1 delivered, 2 opened.
 */
package unnamed;

public enum EventType2 implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int number;

    EventType2(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
