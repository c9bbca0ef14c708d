/*
 * Three-state setting. The constructor discards its int argument, so the -1, 0 and 1 codes are not
 * stored.
 */
package unnamed;

public enum TagForChildDirectedTreatment {
    TAG_FOR_CHILD_DIRECTED_TREATMENT_UNSPECIFIED(-1),
    TAG_FOR_CHILD_DIRECTED_TREATMENT_FALSE(0),
    TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE(1);

    TagForChildDirectedTreatment(int value) {
    }
}
