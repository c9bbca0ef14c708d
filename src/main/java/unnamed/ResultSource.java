/*
 * Single-method interface whose createResult() yields a SqlConnection.
 */
package unnamed;

public interface ResultSource {
    SqlConnection createResult();
}
