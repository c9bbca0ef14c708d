// Stand-in for the builder of Firebase Performance Monitoring's AndroidMemoryReading message (firebase-perf, not served),
// with the public instance / copyOnWrite() / build() members the unnamed R8 copy MemoryMetricsCollector uses.
package unnamed;

/**
 * Builder of a MemoryMetrics sample, in the generated-message style its caller uses: writes go straight
 * to instance after copyOnWrite(), which gives the builder its own copy once build() has handed the
 * current one out, so a built sample is never mutated.
 */
public final class MemoryMetricsBuilder {
    public MemoryMetrics instance;
    private boolean built;

    public MemoryMetricsBuilder(MemoryMetrics instance) {
        this.instance = instance;
    }

    public final void copyOnWrite() {
        if (this.built) {
            MemoryMetrics copy = new MemoryMetrics();
            copy.timestamp = this.instance.timestamp;
            copy.usedMemoryKb = this.instance.usedMemoryKb;
            this.instance = copy;
            this.built = false;
        }
    }

    public final MemoryMetrics build() {
        this.built = true;
        return this.instance;
    }
}
