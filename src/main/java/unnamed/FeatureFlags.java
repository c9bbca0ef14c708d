package unnamed;

/**
 * Static holder for two accessibility keys, each created once at class load.
 */
public abstract class FeatureFlags {

    public static final AccessibilityKey testTagsAsResourceIdFlag = new AccessibilityKey("TestTagsAsResourceId",
            false,
            MergeFunction.TEST_TAGS_POLICY);
    public static final AccessibilityKey accessibilityClassNameFlag = new AccessibilityKey("AccessibilityClassName",
            true,
            CombinerKind.FIRST_STRING);

}
