/*
 * Three ways to treat a statement that lacks a semicolon.
 */
package unnamed;

public enum SemicolonPolicy {
    semiColonRequired,
    semiColonOptional,
    errorIfNoSemiColon
}
