package unnamed;

/**
 * How a shape is drawn (Compose's DrawStyle): filled, as Shared.INSTANCE, or stroked. It carries
 * no members of its own; TextStyle-like holders compare draw styles with equals.
 */
public abstract class Exceptions {
}
