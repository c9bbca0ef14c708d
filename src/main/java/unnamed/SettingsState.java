/*
 * Mutable holder for a settings manager, a reporter and one slot per track kind. Its enabled flag
 * is read and written directly by the ItemSelectListener methods, with no other effect.
 */
package unnamed;

public final class SettingsState implements ItemSelectListener {
    public PoolHolder audioDescriptionTrack;
    public PoolHolder chapterTrack;
    public boolean enabled;
    public PoolHolder extraTrack;
    public PoolHolder metadataTrack;
    public PoolHolder overlayTrack;
    public PoolHolder primaryTrack;
    public Reporter reporter;
    public SettingsManager settingsManager;
    public PoolHolder textTrack;
    public PoolHolder videoTrack;

    @Override
    public final boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
