package unnamed;

/**
 * Exposes an integer number for implementing types to supply.
 */
public interface HasNumber {
    int getNumber();
}
