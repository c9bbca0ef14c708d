package unnamed;

public final class PartInfo {
    public final long endPositionUs;
    public final int index;
    public final boolean isLive;
    public final MediaSource source;

    public PartInfo(MediaSource source, long endPositionUs, int index) {
        this.source = source;
        this.endPositionUs = endPositionUs;
        this.index = index;
        // The part is live only for a LiveMediaSource whose live flag is set. Any other source is
        // not live.
        this.isLive = (source instanceof LiveMediaSource) && ((LiveMediaSource) source).live;
    }
}
