/*
 * Names three cluster kinds: EDS, LOGICAL_DNS and AGGREGATE.
 */
package unnamed;

public enum ClusterType {
    EDS,
    LOGICAL_DNS,
    AGGREGATE
}
