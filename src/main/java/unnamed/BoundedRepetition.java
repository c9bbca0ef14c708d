package unnamed;

/**
 * A Repetition that also carries an optional numeric bound (null when there is none).
 */
public interface BoundedRepetition extends Repetition {
    NumberValue2 getBound();
}
