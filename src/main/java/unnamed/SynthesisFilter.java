/*
 * Three constants with no behaviour of their own, in ordinal order ALL, ONLY_NON_SYNTHESIZED,
 * NONE.
 */
package unnamed;

public enum SynthesisFilter {
    ALL,
    ONLY_NON_SYNTHESIZED,
    NONE
}
