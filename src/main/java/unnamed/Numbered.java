/*
 * Implemented by types that report an int number through getNumber.
 */
package unnamed;

public interface Numbered
{
    int getNumber();
}
