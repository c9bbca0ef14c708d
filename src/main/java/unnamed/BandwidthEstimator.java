/*
 * Keeps a running bandwidth estimate, seeded per network type, and reports changes to registered
 * listeners. The constructor takes a starting estimate from a per-type table through
 * getDefaultBitrate. When a Context is given, it also reads the current type from the shared
 * NetworkTypeMonitor and registers a weakly held NetworkTypeListener with it. notifyListeners
 * posts each report to every live listener's own handler, so listeners receive it on that
 * handler's looper rather than on the caller's thread.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BandwidthEstimator {
	/**
	 * Each table holds five values in descending order, built through LongListFactory.ofLongs, and
	 * they are paired as HIGH and LOW for 4G, 5G and WiFi.
	 */
	public static final DataList THRESHOLDS_4G_HIGH = LongListFactory.ofLongs(2300000L, 1300000L, 1000000L, 820000L, 570000L);
	public static final DataList THRESHOLDS_4G_LOW = LongListFactory.ofLongs(3400000L, 2000000L, 1400000L, 1000000L, 620000L);
	public static final DataList THRESHOLDS_5G_HIGH = LongListFactory.ofLongs(7500000L, 5200000L, 3700000L, 1800000L, 1100000L);
	public static final DataList THRESHOLDS_5G_LOW = LongListFactory.ofLongs(3300000L, 1900000L, 1700000L, 1500000L, 1200000L);
	public static final DataList THRESHOLDS_WIFI_HIGH = LongListFactory.ofLongs(5400000L, 3300000L, 2000000L, 1300000L, 760000L);
	public static final DataList THRESHOLDS_WIFI_LOW = LongListFactory.ofLongs(1700000L, 820000L, 450000L, 180000L, 130000L);
	public static BandwidthEstimator instance;
	public long bitrateEstimate;
	public final IntKeyMap bitrateByCountry;
	public final boolean isNetworkAvailable;
	public final ScopeRef listeners;
	public long lastReportedBitrate;
	public final LogAndFactory clock;
	public int currentCountry;
	public long totalBytes;
	public long totalTimeMs;
	public int sampleCount;
	public long bytesTransferred;
	public long elapsedMs;
	public final WeightedPercentileTracker slidingPercentiles;

	public BandwidthEstimator(Context context, HashMap bitrateByCountry) {
		this.clock = LogAndFactory.INSTANCE;
		// The map is copied into an IntKeyMap keyed by network type, and key 0 serves as the
		// fallback in getDefaultBitrate.
		this.bitrateByCountry = IntKeyMap.copyOf(bitrateByCountry);
		this.listeners = new ScopeRef(4);
		this.slidingPercentiles = new WeightedPercentileTracker();
		this.isNetworkAvailable = true;
		// Without a Context no monitor is touched: network type 0 is assumed and no listener is
		// registered.
		if (context == null) {
			this.currentCountry = 0;
			this.bitrateEstimate = this.getDefaultBitrate(0);
		} else {
			NetworkTypeMonitor monitor;
			// shared monitor, created lazily on first use
			synchronized (NetworkTypeMonitor.class) {
				monitor = NetworkTypeMonitor.instance;
				if (monitor == null) {
					monitor = new NetworkTypeMonitor(context);
					NetworkTypeMonitor.instance = monitor;
				}
			}
			int networkType;
			// The type is read under the monitor's own lock, so a value being written concurrently
			// is not read halfway.
			synchronized (monitor.lock) {
				networkType = monitor.networkType;
			}
			this.currentCountry = networkType;
			this.bitrateEstimate = this.getDefaultBitrate(networkType);
			NetworkTypeListener listener = new NetworkTypeListener(this);
			CopyOnWriteArrayList monitorListeners = monitor.listeners;
			Iterator iterator = monitorListeners.iterator();

			// Cleared weak references are pruned before the new listener is added. Removing inside
			// the loop is allowed because a CopyOnWriteArrayList iterator walks a snapshot and
			// never throws ConcurrentModificationException.
			while (iterator.hasNext()) {
				WeakReference reference = (WeakReference) iterator.next();
				if (reference.get() == null) {
					monitorListeners.remove(reference);
				}
			}

			monitorListeners.add(new WeakReference(listener));
			// This is posted on the monitor's handler, so it runs later on that handler's thread,
			// not inside the constructor.
			monitor.handler.post(new SwitchingRunnable(10, monitor, listener));
		}
	}

	/**
	 * Looks up idx, then key 0, then falls back to 1000000. Example: with only {0: 2000000},
	 * getDefaultBitrate(3) misses on 3, finds 2000000 under 0 and returns it. With an empty map it
	 * returns 1000000.
	 */
	public final long getDefaultBitrate(int idx) {
		Long bitrate = (Long) this.bitrateByCountry.get(idx);
		Long resolved = bitrate;
		if (bitrate == null) {
			resolved = (Long) this.bitrateByCountry.get(0);
		}

		long result;
		if (resolved == null) {
			result = 1000000L;
		} else {
			result = resolved;
		}

		return result;
	}

	public final void notifyListeners(long bytes, int elapsed, long bitrate) {
		// A report is skipped only when elapsed and bytes are both zero and the bitrate matches
		// the last one sent, so zero-traffic repeats of an unchanged estimate are dropped.
		if (elapsed != 0 || bytes != 0L || bitrate != this.lastReportedBitrate) {
			this.lastReportedBitrate = bitrate;
			Iterator iterator = ((CopyOnWriteArrayList) this.listeners.target).iterator();

			while (iterator.hasNext()) {
				BandwidthListener listener = (BandwidthListener) iterator.next();
				// Released listeners are skipped, and each remaining one gets its own
				// TaskRunnable4 posted to its handler.
				if (!listener.released) {
					listener.handler.post(new TaskRunnable4(listener, elapsed, bytes, bitrate));
				}
			}
		}
	}
}
