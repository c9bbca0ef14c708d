/*
 * Mutable holder for one SignalService reference, null until it is assigned.
 */
package unnamed;

public class ValueHolder7 {
    public SignalService value;
}
