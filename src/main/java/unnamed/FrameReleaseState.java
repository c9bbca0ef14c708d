package unnamed;

/**
 * Display timing of the video frame release helper (the ExoPlayer VideoFrameReleaseHelper copy): the
 * vsync period of the default display and the offset at which frames are released within it, both in
 * nanoseconds. RxCallbackAdapter.updateRefreshRate refreshes them when the display's refresh rate
 * changes; -9223372036854775807 (C.TIME_UNSET) means no display could be queried.
 */
public final class FrameReleaseState {
    public long frameDurationNs;
    public long frameOffsetNs;
}
