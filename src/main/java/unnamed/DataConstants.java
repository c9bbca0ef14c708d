/*
 * Holds the shared tag string for "Data", built once by Logger2.tagFor when the class loads.
 */
package unnamed;

public abstract class DataConstants {
  public static final String DATA_LABEL = Logger2.tagFor("Data");
}
