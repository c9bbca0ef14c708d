/*
 * Interface exposing three int values through separate getters that implementers supply.
 */
package unnamed;

public interface IntProvider {

    int getFirstValue();

    int getSecondValue();

    int getThirdValue();
}
