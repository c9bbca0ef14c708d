package unnamed;

/**
 * Combines ConfigReadable and ConfigWritable with access to a LazyInvokeAdapter holding settings.
 */
public interface SettingsProvider2 extends ConfigReadable, ConfigWritable {
    LazyInvokeAdapter getSettings();
}
