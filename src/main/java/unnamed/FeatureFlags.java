/*
 * Declares two shared accessibility keys, each with a name, a boolean and the rule used to merge
 * or combine its values.
 */
package unnamed;

public abstract class FeatureFlags {

    public static final AccessibilityKey testTagsAsResourceIdFlag = new AccessibilityKey("TestTagsAsResourceId",
            false,
            MergeFunction.BOOLEAN_MERGE);
    public static final AccessibilityKey accessibilityClassNameFlag = new AccessibilityKey("AccessibilityClassName",
            true,
            CombinerKind.FIRST_STRING);

}
