package unnamed;

/**
 * What MonitorConnector works for (the named config manager's role): the holder of the analyzer's
 * zero-implementation override.
 */
public final class MonitorOwner {
    public final AnalyzerZeroImplStore zeroImplStore;

    public MonitorOwner(AnalyzerZeroImplStore zeroImplStore) {
        this.zeroImplStore = zeroImplStore;
    }
}
