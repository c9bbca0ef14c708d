/*
 * Builds one shared GfkManager whose avatar URL and username are empty and whose preview data
 * limit is -1.
 */
package unnamed;

public abstract class ConfigDefaults {
    public static final GfkManager DEFAULT;

    static {
        GfkManager defaults = new GfkManager();
        defaults.defaultAvatarUrl = "";
        defaults.previewDataLimit = -1;
        defaults.username = "";
        DEFAULT = defaults;
    }
}
