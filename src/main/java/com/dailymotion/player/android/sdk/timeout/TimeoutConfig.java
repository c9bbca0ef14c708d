package com.dailymotion.player.android.sdk.timeout;

import java.util.ArrayList;
import java.util.List;

/**
 * The adaptive setup timeout shared by every setup of one player creator: the timeouts reached in
 * a row, the current timeout in seconds (12 by default) and the durations in milliseconds of the
 * latest successful setups.
 */
public final class TimeoutConfig implements TimeoutPolicy {
    public int timeOutCount = 0;
    public int timeoutInSeconds = 12;
    public List<Long> latestSetupDurations = new ArrayList<>();
}
