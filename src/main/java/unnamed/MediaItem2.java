/*
 * Immutable description of one media item: its URI, media id, request metadata, live
 * configuration, subtitles, custom cache key, subtitle configurations and a tag. It also defines
 * the bundle field keys and a CREATOR. equals and hashCode cover all eight fields.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import android.net.Uri;

import java.util.List;

public final class MediaItem2 implements o91 {
    public static final String FIELD_URI;
    public static final String FIELD_MEDIA_ID;
    public static final String FIELD_REQUEST_METADATA;
    public static final String FIELD_LIVE_CONFIGURATION;
    public static final String FIELD_SUBTITLES;
    public static final String FIELD_CUSTOM_CACHE_KEY;
    public static final String FIELD_SUBTITLE_CONFIGURATIONS;
    public static final d86 CREATOR;
    public final String customCacheKey;
    public final d89 liveConfiguration;
    public final String mediaId;
    public final l89 requestMetadata;
    public final ImmutableList subtitleConfigurations;
    public final List subtitles;
    public final Object tag;
    public final Uri uri;

    static {
        int i = EmptyPayload.VERSION;
        // The keys are base-36 strings of field indices, so 0 gives "0" and 6 gives "6".
        FIELD_URI = Integer.toString(0, 36);
        FIELD_MEDIA_ID = Integer.toString(1, 36);
        FIELD_REQUEST_METADATA = Integer.toString(2, 36);
        FIELD_LIVE_CONFIGURATION = Integer.toString(3, 36);
        FIELD_SUBTITLES = Integer.toString(4, 36);
        FIELD_CUSTOM_CACHE_KEY = Integer.toString(5, 36);
        FIELD_SUBTITLE_CONFIGURATIONS = Integer.toString(6, 36);
        CREATOR = new d86(11);
    }

    public MediaItem2(Uri uri, String str, l89 requestMetadata, d89 liveConfiguration, List list, String str2, ImmutableList subtitleConfigurations, Object obj) {
        this.uri = uri;
        this.mediaId = str;
        this.requestMetadata = requestMetadata;
        this.liveConfiguration = liveConfiguration;
        this.subtitles = list;
        this.customCacheKey = str2;
        this.subtitleConfigurations = subtitleConfigurations;
        ImmutableList.Builder builder = ImmutableList.builder();
        // Each subtitle configuration's seven properties are copied into a fresh
        // SubtitleConfigurationBuilder, which is then wrapped in a WrappedItem.
        for (int i = 0; i < subtitleConfigurations.size(); i++) {
            w89 subtitleConfiguration = (w89) subtitleConfigurations.get(i);
            SubtitleConfigurationBuilder subtitleConfigurationBuilder = new SubtitleConfigurationBuilder();
            subtitleConfigurationBuilder.uri = subtitleConfiguration.uri;
            subtitleConfigurationBuilder.mimeType = subtitleConfiguration.mimeType;
            subtitleConfigurationBuilder.language = subtitleConfiguration.language;
            subtitleConfigurationBuilder.selectionFlags = subtitleConfiguration.selectionFlags;
            subtitleConfigurationBuilder.roleFlags = subtitleConfiguration.roleFlags;
            subtitleConfigurationBuilder.label = subtitleConfiguration.label;
            subtitleConfigurationBuilder.id = subtitleConfiguration.id;
            builder.add(new WrappedItem(subtitleConfigurationBuilder));
        }
        builder.build();
        this.tag = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem2)) {
            return false;
        }
        MediaItem2 mediaItem2 = (MediaItem2) obj;
        // uri, subtitles and subtitleConfigurations are compared directly, so they must be
        // non-null. The other five fields may be null, as hashCode also allows.
        return this.uri.equals(mediaItem2.uri) && EmptyPayload.equalsSafe(this.mediaId, mediaItem2.mediaId) && EmptyPayload.equalsSafe(this.requestMetadata, mediaItem2.requestMetadata) && EmptyPayload.equalsSafe(this.liveConfiguration, mediaItem2.liveConfiguration) && this.subtitles.equals(mediaItem2.subtitles) && EmptyPayload.equalsSafe(this.customCacheKey, mediaItem2.customCacheKey) && this.subtitleConfigurations.equals(mediaItem2.subtitleConfigurations) && EmptyPayload.equalsSafe(this.tag, mediaItem2.tag);
    }

    @Override
    public final int hashCode() {
        // A running hash multiplied by 31 before each field, in declaration order, with null
        // counted as 0. If uri hashes to 1, the lists are empty (hash 1 each) and all else is
        // null, the result wraps past int range to 1742840157.
        int i = this.uri.hashCode() * 31;
        String str = this.mediaId;
        int i1 = (i + (str == null ? 0 : str.hashCode())) * 31;
        l89 requestMetadata = this.requestMetadata;
        int i2 = (i1 + (requestMetadata == null ? 0 : requestMetadata.hashCode())) * 31;
        d89 liveConfiguration = this.liveConfiguration;
        int i3 = (i2 + (liveConfiguration == null ? 0 : liveConfiguration.hashCode())) * 31;
        int i4 = (this.subtitles.hashCode() + i3) * 31;
        String str2 = this.customCacheKey;
        int i5 = (i4 + (str2 == null ? 0 : str2.hashCode())) * 31;
        int i6 = (this.subtitleConfigurations.hashCode() + i5) * 31;
        Object obj = this.tag;
        return i6 + (obj != null ? obj.hashCode() : 0);
    }
}
