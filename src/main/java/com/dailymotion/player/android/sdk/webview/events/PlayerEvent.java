/*
 * Models the web player's events as immutable value objects. An abstract base holds the sending
 * player's id, the event's type name and an optional JSON payload, and seven nested final types
 * add their own typed fields. Each nested type looks up its type name in a static class-to-name
 * map, which is filled when the base class initializes, so the name follows from the class rather
 * than from a constructor argument. PlayerWebViewCore switches on these types to call its
 * listeners, and it hands a PlayerState to a one-shot state listener. Every nested type here
 * passes a null payload, so getPayload returns null for all of them.
 */
package com.dailymotion.player.android.sdk.webview.events;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * An event sent by the web player, built by {@link PlayerEventParser}. Each event keeps the id of
 * the player that sent it, the name of its message type and, where the type has one, its payload.
 */
public abstract class PlayerEvent {

    /**
     * Maps each nested event class to the type name its constructor passes up; a class without an
     * entry would get a null name, since HashMap.get returns null for an absent key.
     */
    private static final Map<Class<?>, String> EVENT_NAMES = new HashMap<>();

    static {
        // Runs during the class initialization of PlayerEvent, which Java completes before any
        // subclass constructor body runs, so the lookups in the nested constructors find these
        // entries.
        EVENT_NAMES.put(AdEnd.class, "ad_end");
        // The name differs from the class name: a PlaybackPermission reports "playback_resolution"
        // from getName, not a name built from its class.
        EVENT_NAMES.put(PlaybackPermission.class, "playback_resolution");
        EVENT_NAMES.put(PlayerState.class, "playerstate");
        EVENT_NAMES.put(VideoChange.class, "videochange");
        EVENT_NAMES.put(PlaybackSpeedChange.class, "playbackspeedchange");
        EVENT_NAMES.put(AdReadyToFetch.class, "ad_readytofetch");
        EVENT_NAMES.put(AdLoaded.class, "ad_loaded");
    }

    /**
     * Id of the sending player, as given by the constructor's caller; it may be null, since
     * nothing here checks it.
     */
    private final String id;
    /**
     * Type name, set from EVENT_NAMES by each nested type; PlayerWebViewCore logs it for an event
     * it has no branch for.
     */
    private final String name;
    /**
     * Raw JSON of the event, for types that keep one; every nested type here stores null.
     */
    private final JSONObject payload;

    /**
     * Protected so that only subclasses build events; it stores the three values as given, with no
     * checks or copies.
     */
    protected PlayerEvent(String id, String name, JSONObject payload) {
        this.id = id;
        this.name = name;
        this.payload = payload;
    }

    /**
     * May return null, since the id is stored unchecked.
     */
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored object itself, so changes made through it show in the event; it is null
     * for every nested type here.
     */
    public JSONObject getPayload() {
        return payload;
    }

    /**
     * Event "ad_end".
     */
    public static final class AdEnd extends PlayerEvent {
        private final String adType;
        private final String position;
        private final String reason;
        private final String error;

        /**
         * Stores the four ad values unchecked, so any of them may be null; PlayerWebViewCore hands
         * the whole event to AdListener.onAdEnd rather than unpacking it.
         */
        public AdEnd(String id, String adType, String position, String reason, String error) {
            // The name comes from the map, not from a parameter, so every AdEnd reports "ad_end".
            super(id, EVENT_NAMES.get(AdEnd.class), null);
            this.adType = adType;
            this.position = position;
            this.reason = reason;
            this.error = error;
        }

        public String getAdType() {
            return adType;
        }

        public String getPosition() {
            return position;
        }

        public String getReason() {
            return reason;
        }

        public String getError() {
            return error;
        }
    }

    /**
     * Event "playback_resolution": whether playback is allowed, and why not.
     */
    public static final class PlaybackPermission extends PlayerEvent {
        private final String status;
        private final String reason;

        /**
         * Both values are kept as given; PlayerWebViewCore passes the event unchanged to
         * PlayerListener.onPlayerPlaybackPermission.
         */
        public PlaybackPermission(String id, String status, String reason) {
            super(id, EVENT_NAMES.get(PlaybackPermission.class), null);
            this.status = status;
            this.reason = reason;
        }

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }
    }

    /**
     * Event "playerstate": the whole state of the player, as answered to a state request.
     */
    public static final class PlayerState extends PlayerEvent {
        /**
         * Every field is final and set once by the constructor, so a PlayerState is a snapshot
         * taken when it was built; a later change of the player shows up only in a new state
         * event.
         */
        private final String adDescription;
        private final String adAdvertiserName;
        private final String adCreativeAdId;
        private final String adCreativeId;
        private final String adEndedReason;
        private final String adError;
        private final String adId;
        /**
         * Flags are boxed Boolean rather than boolean, so each may be null; unboxing one that is
         * null, for example in an if test, throws a NullPointerException.
         */
        private final Boolean adIsPlaying;
        private final Boolean adIsSkippable;
        private final String adPosition;
        /**
         * The skip offset is a boxed Long here, while AdLoaded keeps its skip offset as a
         * primitive int.
         */
        private final Long adSkipOffset;
        private final String adTitle;
        private final String playerAspectRatio;
        private final Boolean playerIsCriticalPathReady;
        private final Boolean playerIsPlaybackAllowed;
        private final String playerPlaybackPermissionReason;
        private final String playerPresentationMode;
        private final String playerScaleMode;
        private final Boolean videoIsCreatedForKids;
        private final Boolean playerAreControlsEnabled;
        private final Boolean playerIsMuted;
        private final Boolean playerIsPlaying;
        private final Boolean playerIsBuffering;
        /**
         * Numbers here are boxed Double, so callers must check for null before doing arithmetic on
         * them.
         */
        private final Double playerPlaybackSpeed;
        private final Boolean playerIsNavigationEnabled;
        private final Boolean playerIsReplayScreen;
        private final Boolean videoIsPasswordRequired;
        private final Boolean playerIsStartScreen;
        private final Boolean playerIsAlertDialogDisplayed;
        private final String playerPrevVideo;
        private final String playerNextVideo;
        private final String videoOwnerId;
        private final String videoOwnerUsername;
        private final String videoOwnerScreenName;
        /**
         * Lists are stored and returned as given, with no copy, so the code that built the state
         * and any reader share the same list.
         */
        private final List<String> videoQualities;
        private final String videoQuality;
        private final List<String> videoSubtitlesList;
        private final String videoSubtitles;
        private final String videoId;
        private final String videoTitle;
        /**
         * Unlike VideoChange, which keeps createdTime and duration as Long, this state keeps its
         * times and durations as Double.
         */
        private final Double videoCreatedTime;
        private final Double playerVolume;
        private final Double adTime;
        private final Double adDuration;
        private final Double videoTime;
        private final Double videoDuration;
        /**
         * This is the nested Error type, not java.lang.Error: inside PlayerState the simple name
         * Error refers to the member class declared below.
         */
        private final Error playerError;
        private final AdCompanion adCompanion;
        private final String videoStreamUrl;
        /**
         * Posters are keyed by Integer; the map is stored as given, so its contents can change
         * after construction if the caller keeps a reference.
         */
        private final Map<Integer, String> videoPosters;

        /**
         * Takes every field positionally in declaration order, with the id first; many
         * neighbouring parameters share a type, so swapping two Strings or two Booleans compiles
         * without complaint and yields a wrong state.
         */
        public PlayerState(String id, String adDescription, String adAdvertiserName, String adCreativeAdId, String adCreativeId, String adEndedReason, String adError, String adId, Boolean adIsPlaying, Boolean adIsSkippable, String adPosition, Long adSkipOffset, String adTitle, String playerAspectRatio, Boolean playerIsCriticalPathReady, Boolean playerIsPlaybackAllowed, String playerPlaybackPermissionReason, String playerPresentationMode, String playerScaleMode, Boolean videoIsCreatedForKids, Boolean playerAreControlsEnabled, Boolean playerIsMuted, Boolean playerIsPlaying, Boolean playerIsBuffering, Double playerPlaybackSpeed, Boolean playerIsNavigationEnabled, Boolean playerIsReplayScreen, Boolean videoIsPasswordRequired, Boolean playerIsStartScreen, Boolean playerIsAlertDialogDisplayed, String playerPrevVideo, String playerNextVideo, String videoOwnerId, String videoOwnerUsername, String videoOwnerScreenName, List<String> videoQualities, String videoQuality, List<String> videoSubtitlesList, String videoSubtitles, String videoId, String videoTitle, Double videoCreatedTime, Double playerVolume, Double adTime, Double adDuration, Double videoTime, Double videoDuration, Error playerError, AdCompanion adCompanion, String videoStreamUrl, Map<Integer, String> videoPosters) {
            // PlayerWebViewCore clears its stateListener before handing it this event, so each
            // state event reaches at most one pending request.
            super(id, EVENT_NAMES.get(PlayerState.class), null);
            this.adDescription = adDescription;
            this.adAdvertiserName = adAdvertiserName;
            this.adCreativeAdId = adCreativeAdId;
            this.adCreativeId = adCreativeId;
            this.adEndedReason = adEndedReason;
            this.adError = adError;
            this.adId = adId;
            this.adIsPlaying = adIsPlaying;
            this.adIsSkippable = adIsSkippable;
            this.adPosition = adPosition;
            this.adSkipOffset = adSkipOffset;
            this.adTitle = adTitle;
            this.playerAspectRatio = playerAspectRatio;
            this.playerIsCriticalPathReady = playerIsCriticalPathReady;
            this.playerIsPlaybackAllowed = playerIsPlaybackAllowed;
            this.playerPlaybackPermissionReason = playerPlaybackPermissionReason;
            this.playerPresentationMode = playerPresentationMode;
            this.playerScaleMode = playerScaleMode;
            this.videoIsCreatedForKids = videoIsCreatedForKids;
            this.playerAreControlsEnabled = playerAreControlsEnabled;
            this.playerIsMuted = playerIsMuted;
            this.playerIsPlaying = playerIsPlaying;
            this.playerIsBuffering = playerIsBuffering;
            this.playerPlaybackSpeed = playerPlaybackSpeed;
            this.playerIsNavigationEnabled = playerIsNavigationEnabled;
            this.playerIsReplayScreen = playerIsReplayScreen;
            this.videoIsPasswordRequired = videoIsPasswordRequired;
            this.playerIsStartScreen = playerIsStartScreen;
            this.playerIsAlertDialogDisplayed = playerIsAlertDialogDisplayed;
            this.playerPrevVideo = playerPrevVideo;
            this.playerNextVideo = playerNextVideo;
            this.videoOwnerId = videoOwnerId;
            this.videoOwnerUsername = videoOwnerUsername;
            this.videoOwnerScreenName = videoOwnerScreenName;
            this.videoQualities = videoQualities;
            this.videoQuality = videoQuality;
            this.videoSubtitlesList = videoSubtitlesList;
            this.videoSubtitles = videoSubtitles;
            this.videoId = videoId;
            this.videoTitle = videoTitle;
            this.videoCreatedTime = videoCreatedTime;
            this.playerVolume = playerVolume;
            this.adTime = adTime;
            this.adDuration = adDuration;
            this.videoTime = videoTime;
            this.videoDuration = videoDuration;
            this.playerError = playerError;
            this.adCompanion = adCompanion;
            this.videoStreamUrl = videoStreamUrl;
            // The constructor ends without validation, so any mix of nulls forms a PlayerState.
            this.videoPosters = videoPosters;
        }

        public String getAdDescription() {
            return adDescription;
        }

        public String getAdAdvertiserName() {
            return adAdvertiserName;
        }

        public String getAdCreativeAdId() {
            return adCreativeAdId;
        }

        public String getAdCreativeId() {
            return adCreativeId;
        }

        public String getAdEndedReason() {
            return adEndedReason;
        }

        public String getAdError() {
            return adError;
        }

        public String getAdId() {
            return adId;
        }

        public Boolean getAdIsPlaying() {
            return adIsPlaying;
        }

        public Boolean getAdIsSkippable() {
            return adIsSkippable;
        }

        public String getAdPosition() {
            return adPosition;
        }

        public Long getAdSkipOffset() {
            return adSkipOffset;
        }

        public String getAdTitle() {
            return adTitle;
        }

        public String getPlayerAspectRatio() {
            return playerAspectRatio;
        }

        public Boolean getPlayerIsCriticalPathReady() {
            return playerIsCriticalPathReady;
        }

        public Boolean getPlayerIsPlaybackAllowed() {
            return playerIsPlaybackAllowed;
        }

        public String getPlayerPlaybackPermissionReason() {
            return playerPlaybackPermissionReason;
        }

        public String getPlayerPresentationMode() {
            return playerPresentationMode;
        }

        public String getPlayerScaleMode() {
            return playerScaleMode;
        }

        public Boolean getVideoIsCreatedForKids() {
            return videoIsCreatedForKids;
        }

        public Boolean getPlayerAreControlsEnabled() {
            return playerAreControlsEnabled;
        }

        public Boolean getPlayerIsMuted() {
            return playerIsMuted;
        }

        public Boolean getPlayerIsPlaying() {
            return playerIsPlaying;
        }

        public Boolean getPlayerIsBuffering() {
            return playerIsBuffering;
        }

        public Double getPlayerPlaybackSpeed() {
            return playerPlaybackSpeed;
        }

        public Boolean getPlayerIsNavigationEnabled() {
            return playerIsNavigationEnabled;
        }

        public Boolean getPlayerIsReplayScreen() {
            return playerIsReplayScreen;
        }

        public Boolean getVideoIsPasswordRequired() {
            return videoIsPasswordRequired;
        }

        public Boolean getPlayerIsStartScreen() {
            return playerIsStartScreen;
        }

        public Boolean getPlayerIsAlertDialogDisplayed() {
            return playerIsAlertDialogDisplayed;
        }

        public String getPlayerPrevVideo() {
            return playerPrevVideo;
        }

        public String getPlayerNextVideo() {
            return playerNextVideo;
        }

        public String getVideoOwnerId() {
            return videoOwnerId;
        }

        public String getVideoOwnerUsername() {
            return videoOwnerUsername;
        }

        public String getVideoOwnerScreenName() {
            return videoOwnerScreenName;
        }

        public List<String> getVideoQualities() {
            return videoQualities;
        }

        public String getVideoQuality() {
            return videoQuality;
        }

        public List<String> getVideoSubtitlesList() {
            return videoSubtitlesList;
        }

        public String getVideoSubtitles() {
            return videoSubtitles;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getVideoTitle() {
            return videoTitle;
        }

        public Double getVideoCreatedTime() {
            return videoCreatedTime;
        }

        public Double getPlayerVolume() {
            return playerVolume;
        }

        public Double getAdTime() {
            return adTime;
        }

        public Double getAdDuration() {
            return adDuration;
        }

        public Double getVideoTime() {
            return videoTime;
        }

        public Double getVideoDuration() {
            return videoDuration;
        }

        public Error getPlayerError() {
            return playerError;
        }

        /**
         * Returns null when the state was built without a companion, since the constructor stores
         * whatever it is given.
         */
        public AdCompanion getAdCompanion() {
            return adCompanion;
        }

        public String getVideoStreamUrl$sdk_release() {
            return videoStreamUrl;
        }

        /**
         * Returns the map itself, not a copy, so a caller's changes affect this event.
         */
        public Map<Integer, String> getVideoPosters$sdk_release() {
            return videoPosters;
        }

        /**
         * The error the player shows, if any.
         */
        public static final class Error {
            /**
             * Title and message are stored unchecked and may be null.
             */
            private final String title;
            private final String message;

            public Error(String title, String message) {
                this.title = title;
                this.message = message;
            }

            public String getTitle() {
                return title;
            }

            public String getMessage() {
                return message;
            }
        }

        /**
         * The companion ad of the current ad, if any.
         */
        public static final class AdCompanion {
            /**
             * All companion fields, including sequence, are kept as the strings given; none is
             * parsed.
             */
            private final String companionId;
            private final String adId;
            private final String sequence;
            private final String apiFramework;
            private final String type;
            /**
             * Boxed, so null is possible besides true and false.
             */
            private final Boolean adCompanionRequired;

            /**
             * Stores six values in the order companionId, adId, sequence, apiFramework, type,
             * required; companionId and adId are both Strings, so swapping them compiles.
             */
            public AdCompanion(String companionId, String adId, String sequence, String apiFramework, String type, Boolean adCompanionRequired) {
                this.companionId = companionId;
                this.adId = adId;
                this.sequence = sequence;
                this.apiFramework = apiFramework;
                this.type = type;
                this.adCompanionRequired = adCompanionRequired;
            }

            public String getCompanionId() {
                return companionId;
            }

            public String getAdId() {
                return adId;
            }

            public String getSequence() {
                return sequence;
            }

            public String getApiFramework() {
                return apiFramework;
            }

            public String getType() {
                return type;
            }

            public Boolean getAdCompanionRequired() {
                return adCompanionRequired;
            }
        }
    }

    /**
     * Event "videochange".
     */
    public static final class VideoChange extends PlayerEvent {
        private final String videoId;
        private final String title;
        /**
         * createdTime and duration are boxed Long, so either may be null.
         */
        private final Long createdTime;
        private final String ownerId;
        private final String ownerUsername;
        private final String ownerScreenName;
        private final Long duration;

        /**
         * Seven values follow the player id in this fixed order; PlayerWebViewCore passes the
         * whole event to PlayerListener.onPlayerVideoChange.
         */
        public VideoChange(String id, String videoId, String title, Long createdTime, String ownerId, String ownerUsername, String ownerScreenName, Long duration) {
            super(id, EVENT_NAMES.get(VideoChange.class), null);
            this.videoId = videoId;
            this.title = title;
            this.createdTime = createdTime;
            this.ownerId = ownerId;
            this.ownerUsername = ownerUsername;
            this.ownerScreenName = ownerScreenName;
            this.duration = duration;
        }

        public String getVideoId() {
            return videoId;
        }

        public String getTitle() {
            return title;
        }

        public Long getCreatedTime() {
            return createdTime;
        }

        public String getOwnerId() {
            return ownerId;
        }

        public String getOwnerUsername() {
            return ownerUsername;
        }

        public String getOwnerScreenName() {
            return ownerScreenName;
        }

        public Long getDuration() {
            return duration;
        }
    }

    /**
     * Event "playbackspeedchange".
     */
    public static final class PlaybackSpeedChange extends PlayerEvent {
        /**
         * Primitive double, so unlike the boxed values of PlayerState, a missing speed can't be
         * expressed as null.
         */
        private final double speed;

        /**
         * Takes the speed as a primitive, so a caller passing a boxed null would fail on unboxing
         * before the event exists.
         */
        public PlaybackSpeedChange(String id, double speed) {
            super(id, EVENT_NAMES.get(PlaybackSpeedChange.class), null);
            this.speed = speed;
        }

        public double getSpeed() {
            return speed;
        }
    }

    /**
     * Event "ad_readytofetch".
     */
    public static final class AdReadyToFetch extends PlayerEvent {
        private final String position;

        /**
         * PlayerWebViewCore has no branch for this type, so its event falls to the else case,
         * which logs "ad_readytofetch" from getName.
         */
        public AdReadyToFetch(String id, String position) {
            super(id, EVENT_NAMES.get(AdReadyToFetch.class), null);
            this.position = position;
        }

        public String getPosition() {
            return position;
        }
    }

    /**
     * Event "ad_loaded".
     */
    public static final class AdLoaded extends PlayerEvent {
        private final String position;
        /**
         * These are primitives: skipOffset, skippable and autoplay can't be null, so whoever
         * builds the event must pick a value when the player sent none.
         */
        private final int skipOffset;
        private final boolean skippable;
        private final boolean autoplay;
        /**
         * The list of scripts is stored as given, neither copied nor checked for null.
         */
        private final List<VerificationScript> verificationScripts;

        /**
         * Like AdReadyToFetch, this type reaches only the else branch of
         * PlayerWebViewCore.onEvent, which logs "ad_loaded".
         */
        public AdLoaded(String id, String position, int skipOffset, boolean skippable, boolean autoplay, List<VerificationScript> verificationScripts) {
            super(id, EVENT_NAMES.get(AdLoaded.class), null);
            this.position = position;
            this.skipOffset = skipOffset;
            this.skippable = skippable;
            this.autoplay = autoplay;
            this.verificationScripts = verificationScripts;
        }

        public String getPosition() {
            return position;
        }

        public int getSkipOffset() {
            return skipOffset;
        }

        public boolean getSkippable() {
            return skippable;
        }

        public boolean getAutoplay() {
            return autoplay;
        }

        /**
         * Returns the list itself, so callers see the same elements the builder passed in and
         * share any later changes.
         */
        public List<VerificationScript> getVerificationScripts() {
            return verificationScripts;
        }

        /**
         * An Open Measurement verification script of the ad.
         */
        public static final class VerificationScript {
            /**
             * The three parts of a script are the strings given; parameters stays unparsed text.
             */
            private final String resource;
            private final String vendor;
            private final String parameters;

            public VerificationScript(String resource, String vendor, String parameters) {
                this.resource = resource;
                this.vendor = vendor;
                this.parameters = parameters;
            }

            public String getResource() {
                return resource;
            }

            public String getVendor() {
                return vendor;
            }

            public String getParameters() {
                return parameters;
            }
        }
    }
}
