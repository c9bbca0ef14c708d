// Stand-in for Firebase Performance Monitoring's AppStartTrace (com.google.firebase.perf.metrics.AppStartTrace,
// com.google.firebase:firebase-perf, not served on Maven Central). unnamed/DispatchRunnable2 only imports it; no
// member is called.
package com.google.firebase.perf.metrics;

public class AppStartTrace {
}
