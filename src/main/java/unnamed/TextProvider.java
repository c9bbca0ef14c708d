/*
 * Single-method interface that supplies a text label.
 */
package unnamed;

public interface TextProvider {
    String getLabel();
}
