// Stand-in for Firebase Performance Monitoring's Timer (com.google.firebase.perf.util.Timer, com.google.firebase:firebase-perf,
// not served on Maven Central) under the name the unnamed R8 copies use. Members are the ones the tree names:
// startTime = wall-clock micros when the timer started, (wall, monotonic) constructor read from a Parcel (ParcelCreator3
// case 21), start() = restart, elapsed()/elapsedTime() = monotonic micros since start (two copies name the same method
// differently), current() = start wall-clock time plus elapsed micros.
package unnamed;

public class TraceTimer {
    public long startTime;
    public long highResTime;

    public TraceTimer(long startTime, long highResTime) {
        this.startTime = startTime;
        this.highResTime = highResTime;
    }

    public void start() {
        this.startTime = System.currentTimeMillis() * 1000L;
        this.highResTime = System.nanoTime() / 1000L;
    }

    public long elapsed() {
        return System.nanoTime() / 1000L - this.highResTime;
    }

    public long elapsedTime() {
        return elapsed();
    }

    public long current() {
        return this.startTime + elapsed();
    }
}
