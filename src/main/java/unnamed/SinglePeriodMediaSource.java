/*
 * Builds a media source exposing one period for a single URI from a config: the constructor
 * derives a media item, a sample format, a data spec and a fixed single-period timeline once.
 * Preparing stores the transfer listener and publishes that timeline; each createPeriod call hands
 * the stored spec, data source factory, format, listener and error policy to a new
 * SinglePeriodMediaPeriod.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.net.Uri;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.source.MediaPeriodId;

public final class SinglePeriodMediaSource
extends MediaSourceBase {
   
   public final SinglePeriodTimeline timeline;
   public final AdCallback loadErrorHandlingPolicy;
   public final MediaItem2 mediaItem;
   public final DataSpec dataSpec;
   public final Format4 mediaFormat;
   /**
    * Null until prepareSourceInternal stores it; periods created before then receive null.
    */
   public DrmInitData3 mediaTransferListener;
   public final HolderObject dataSourceFactory;
   
   
   
   public SinglePeriodMediaSource(MediaSourceConfig config, HolderObject dataSourceFactory, AdCallback loadErrorHandlingPolicy) {
      super();
      this.dataSourceFactory = dataSourceFactory;
      this.loadErrorHandlingPolicy = loadErrorHandlingPolicy;
      PollingState state = new PollingState();
      DrmBuilder drmBuilder = new DrmBuilder();
      List list = Collections.emptyList();
      com.google.common.collect.UnmodifiableListIterator emptyList = ImmutableList.of().listIterator();
      ImmutableList emptyObjectArray = ImmutableList.of();
      UriLabel emptyUriLabel = UriLabel.EMPTY;
      Uri emptyUri = Uri.EMPTY;
      
      String stringUri = config.uri.toString();
      ImmutableList immutableSubtitles = ImmutableList.copyOf(ImmutableList.of(config));
      
      // Fails unless the DRM builder has no license URI or has a UUID; a DrmConfiguration is then
      // built only when a UUID is set.
      SharedUtils.requireTrue(drmBuilder.licenseUri == null || drmBuilder.uuid != null);
      // Uri.EMPTY is never null, so a LocalConfiguration is always built, with the config as the
      // single element of the list passed in.
      LocalConfiguration localConfiguration = emptyUri != null
            ? new LocalConfiguration(emptyUri, null, drmBuilder.uuid != null ? new DrmConfiguration(drmBuilder) : null,
                  null, list, null, immutableSubtitles, null)
            : null;
      
      // Each long argument is -9223372036854775807, which equals -Long.MAX_VALUE, and both floats
      // equal -Float.MAX_VALUE.
      LiveConfiguration liveConfiguration = new LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F, -3.4028235E38F);
      MediaItemMetadata emptyMetadata = MediaItemDefaults.EMPTY_METADATA;
      this.mediaItem = new MediaItem2(stringUri, new ClippingProperties(state), localConfiguration, liveConfiguration, emptyMetadata, emptyUriLabel);
      FormatBuilder builder = new FormatBuilder();
      // The MIME type comes from config.mimeType with "text/x-unknown" passed as the default;
      // flags, role, selection flags and language are copied unchanged.
      builder.sampleMimeType = (String) BaseParser.valueOrDefault(config.mimeType, "text/x-unknown");
      builder.flags = config.flags;
      builder.roleFlags = config.roleFlags;
      builder.selectionFlags = config.selectionFlags;
      builder.language = config.language;
      String label = config.label;
      builder.label = label == null ? null : label;
      this.mediaFormat = new Format4(builder);
      Map data = Collections.emptyMap();
      
      Uri configUri = config.uri;
      String msg = "The uri must be set.";
      // The URI is checked before the DataSpec is built, which starts at position 0 with length
      // -1.
      SharedUtils.checkNotNullWithMessage((Object)configUri, msg);
      this.dataSpec = new DataSpec(configUri, 1, null, data, 0L, -1L, null, 1);
      this.timeline = new SinglePeriodTimeline(-9223372036854775807L, true, false, this.mediaItem);
   }
   @Override
   public final PlaybackController createPeriod(MediaPeriodId id, Allocator allocator, long startPositionUs) {
      DrmInitData3 mediaTransferListener = this.mediaTransferListener;
      AdCallback loadErrorHandlingPolicy = this.loadErrorHandlingPolicy;
      EventDispatcher eventDispatcher = this.createEventDispatcher(id);
      DataSpec dataSpec = this.dataSpec;
      HolderObject dataSourceFactory = this.dataSourceFactory;
      Format4 mediaFormat = this.mediaFormat;
      return new SinglePeriodMediaPeriod(
            dataSpec, 
            dataSourceFactory, 
            mediaTransferListener, 
            mediaFormat, 
            loadErrorHandlingPolicy, 
            eventDispatcher);
   }
   
   @Override
   public final MediaItem2 getMediaItem() {
      return this.mediaItem;
   }
   @Override
   public final void maybeThrowSourceInfoRefreshError() {
   }
   @Override
   public final void prepareSourceInternal(DrmInitData3 mediaTransferListener) {
      // The listener is stored before refreshSourceInfo runs, so it is already set when the
      // timeline is published.
      this.mediaTransferListener = mediaTransferListener;
      SinglePeriodTimeline timeline = this.timeline;
      this.refreshSourceInfo(timeline);
   }
   @Override
   public final void releasePeriod(PlaybackController periodBase) {
      SinglePeriodMediaPeriod mediaPeriod = (SinglePeriodMediaPeriod)periodBase;
      // Release calls removeListener with null on the period's event dispatcher; the source itself
      // keeps no record of created periods.
      mediaPeriod.eventDispatcher.removeListener(null);
   }
   @Override
   public final void releaseSourceInternal() {
   }
}
