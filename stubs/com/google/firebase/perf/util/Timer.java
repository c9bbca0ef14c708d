// Stand-in for Firebase Performance Monitoring's Timer (com.google.firebase.perf.util.Timer, com.google.firebase:firebase-perf,
// not served on Maven Central). Field and method names are the ones the app's R8 code reads: a = wall-clock micros at
// creation, b = monotonic micros at creation, f(end) = micros elapsed from this timer to end.
package com.google.firebase.perf.util;

public class Timer {
    public long a;
    public long b;

    public Timer() {
        this.a = System.currentTimeMillis() * 1000L;
        this.b = System.nanoTime() / 1000L;
    }

    public long f(Timer end) {
        return end.b - this.b;
    }
}
