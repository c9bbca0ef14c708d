package unnamed;

public final class PartInfo {
    public final long endPositionUs;
    public final int index;
    public final boolean isLive;
    public final com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.SegmentBase source;

    public PartInfo(com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.SegmentBase source, long endPositionUs, int index) {
        this.source = source;
        this.endPositionUs = endPositionUs;
        this.index = index;
        // The part is live only for an HLS Part whose preload flag is set. Any other segment is
        // not live.
        this.isLive = (source instanceof com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Part) && ((com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Part) source).isPreload;
    }
}
