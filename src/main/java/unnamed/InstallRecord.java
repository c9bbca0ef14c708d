package unnamed;

/**
 * One entry of the debug install history (AppUtils6.getDebugInstallHistory): the version name and
 * code seen at a run, and when it was recorded. The debug screen lists them as
 * "versionName (versionCode) · time".
 */
public final class InstallRecord {
    public final String versionName;
    public final long versionCode;
    public final long timestamp;

    public InstallRecord(String versionName, long versionCode, long timestamp) {
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.timestamp = timestamp;
    }
}
