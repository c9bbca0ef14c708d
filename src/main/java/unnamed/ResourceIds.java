/*
 * Static arrays of resource ids grouped by tab layout part: bar, tabs, text, indicator and
 * divider.
 */
package unnamed;

public abstract class ResourceIds {
    public static final int[] tabBarIds;
    public static final int[] tabIds;
    public static final int[] tabTextIds;
    public static final int[] indicatorIds;
    public static final int[] dividerIds;

    static {
        // Sizes are 16 tab ids, 1 indicator id, 6 divider ids, 1 bar id and 5 text ids, in the
        // order listed.
        tabIds = new int[]{
                2130968578, 2130968579, 2130968648, 2130969015,
                2130969020, 2130969050, 2130969129, 2130969246,
                2130969308, 2130969309, 2130969753, 2130969811,
                2130969899, 2130969900, 2130970239, 2130970293
        };
        indicatorIds = new int[]{2130969324};
        dividerIds = new int[]{
                2130969854, 2130969855, 2130969856,
                2130969857, 2130969858, 2130969859
        };
        tabBarIds = new int[]{2130968746};
        tabTextIds = new int[]{
                2130969114, 2130969115, 2130969116,
                2130969117, 2130969118
        };
    }
}
