/*
 * Carries the properties of a push-notification analytics event: the notification's text, image,
 * link and brand, its message id, push type and channel, a sponsored flag, and interstitial image,
 * click, placement and error details. Values are gathered on the nested Builder, whose setters
 * each return the builder for chaining. build() copies them into a new instance through the
 * private constructor, which is the only way to create one. Callers then read the values through
 * plain getters, and base event data goes through the EventProperties parent.
 */
package com.cyratra.android.plus.notifications.push;

import com.cyratra.android.plus.common.EventProperties;

public class TBPushNotificationsEventProperties extends EventProperties {
    private final String notificationTitle;
    private final String notificationDescription;
    private final String notificationImage;
    private final String notificationUrl;
    private final String notificationBrand;
    private final String customData;
    private final String messageId;
    private final String pushType;
    private String channelId;
    /**
     * Boxed so it can stay null, which tells a flag that was never set apart from an explicit
     * false; the builder's setter can only store true or false.
     */
    private Boolean isSponsoredContent;
    private final String interstitialImageUrl;
    private final String interstitialClickUrl;
    private final String interstitialPlacementId;
    private final String interstitialErrorCode;
    private final String interstitialErrorDescription;

    /**
     * The builder goes to the parent constructor first, so the base event fields are set before
     * this class copies its own. Each value is copied when the instance is built, so later setter
     * calls on the same builder do not change an instance that already exists.
     */
    private TBPushNotificationsEventProperties(Builder builder) {
        super(builder);
        this.notificationTitle = builder.notificationTitle;
        this.notificationDescription = builder.notificationDescription;
        this.notificationImage = builder.notificationImage;
        this.notificationUrl = builder.notificationUrl;
        this.notificationBrand = builder.notificationBrand;
        this.customData = builder.customData;
        this.messageId = builder.messageId;
        this.pushType = builder.pushType;
        this.channelId = builder.channelId;
        this.isSponsoredContent = builder.isSponsoredContent;
        this.interstitialImageUrl = builder.interstitialImageUrl;
        this.interstitialClickUrl = builder.interstitialClickUrl;
        this.interstitialPlacementId = builder.interstitialPlacementId;
        this.interstitialErrorCode = builder.interstitialErrorCode;
        this.interstitialErrorDescription = builder.interstitialErrorDescription;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getCustomData() {
        return customData;
    }

    public String getInterstitialClickUrl() {
        return interstitialClickUrl;
    }

    public String getInterstitialErrorCode() {
        return interstitialErrorCode;
    }

    public String getInterstitialErrorDescription() {
        return interstitialErrorDescription;
    }

    public String getInterstitialImageUrl() {
        return interstitialImageUrl;
    }

    public String getInterstitialPlacementId() {
        return interstitialPlacementId;
    }

    /**
     * Returns null when setIsSponsoredContent was never called on the builder, so a caller that
     * unboxes the value must check for null first.
     */
    public Boolean getIsSponsoredContent() {
        return isSponsoredContent;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getNotificationBrand() {
        return notificationBrand;
    }

    public String getNotificationDescription() {
        return notificationDescription;
    }

    public String getNotificationImage() {
        return notificationImage;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationUrl() {
        return notificationUrl;
    }

    public String getPushType() {
        return pushType;
    }

    /**
     * Passes itself as the parent builder's type argument, so inherited setters can be typed to
     * return this Builder and chain with the setters below.
     */
    public static class Builder extends EventProperties.Builder<Builder> {
        private String notificationTitle;
        private String notificationDescription;
        private String notificationImage;
        private String notificationUrl;
        private String notificationBrand;
        private String customData;
        private String messageId;
        private String pushType;
        /**
         * Default channel id, copied into each instance this builder produces.
         */
        private String channelId = "Breaking News";
        private Boolean isSponsoredContent;
        private String interstitialImageUrl;
        private String interstitialClickUrl;
        private String interstitialPlacementId;
        private String interstitialErrorCode;
        private String interstitialErrorDescription;

        /**
         * Starts customData as an empty string, so a built event has no null custom data unless
         * setCustomData(null) is called. Most other fields stay null until their setters run,
         * while channelId keeps its default.
         */
        public Builder(String eventName, boolean piiEnabledDefault) {
            super(eventName, piiEnabledDefault);
            customData = "";
        }

        /**
         * Can be called more than once; each call makes a fresh instance from the builder's
         * current values.
         */
        public TBPushNotificationsEventProperties build() {
            return new TBPushNotificationsEventProperties(this);
        }

        /**
         * Accepts null, which replaces the empty-string default set in the constructor.
         */
        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public Builder setInterstitialClickUrl(String interstitialClickUrl) {
            this.interstitialClickUrl = interstitialClickUrl;
            return this;
        }

        public Builder setInterstitialErrorCode(String interstitialErrorCode) {
            this.interstitialErrorCode = interstitialErrorCode;
            return this;
        }

        public Builder setInterstitialErrorDescription(String interstitialErrorDescription) {
            this.interstitialErrorDescription = interstitialErrorDescription;
            return this;
        }

        public Builder setInterstitialImageUrl(String interstitialImageUrl) {
            this.interstitialImageUrl = interstitialImageUrl;
            return this;
        }

        public Builder setInterstitialPlacementId(String interstitialPlacementId) {
            this.interstitialPlacementId = interstitialPlacementId;
            return this;
        }

        /**
         * Takes a primitive, so after this call the stored Boolean is never null.
         */
        public Builder setIsSponsoredContent(boolean isSponsoredContent) {
            this.isSponsoredContent = isSponsoredContent;
            return this;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setNotificationBrand(String notificationBrand) {
            this.notificationBrand = notificationBrand;
            return this;
        }

        public Builder setNotificationDescription(String notificationDescription) {
            this.notificationDescription = notificationDescription;
            return this;
        }

        public Builder setNotificationImage(String notificationImage) {
            this.notificationImage = notificationImage;
            return this;
        }

        public Builder setNotificationTitle(String notificationTitle) {
            this.notificationTitle = notificationTitle;
            return this;
        }

        public Builder setNotificationUrl(String notificationUrl) {
            this.notificationUrl = notificationUrl;
            return this;
        }

        public Builder setPushType(String pushType) {
            this.pushType = pushType;
            return this;
        }
    }

}
