/*
 * Two configuration kinds: a general one and a fallback.
 */
package unnamed;

public enum ConfigType {
    GENERAL,
    FALLBACK
}
