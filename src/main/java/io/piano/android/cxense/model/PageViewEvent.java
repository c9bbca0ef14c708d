/*
 * Holds one page view as read-only fields and creates it through the nested Builder. The builder
 * collects values; build stamps the current time and a random string and copies each of its three
 * lists into an unmodifiable list, so later changes to the builder do not reach events already
 * built. The public constructor stores every value as given, lists included, and passes the event
 * id and merge key to Event.
 */
package io.piano.android.cxense.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * A page view ("pgv") for the Cxense event API. Built with {@link Builder}; every field the
 * builder leaves unset keeps its default (no account, no content id, no ids or parameters, the
 * build time as event time and a fresh random value).
 */
public final class PageViewEvent extends Event {
    /**
     * The builder starts with this type.
     */
    public static final String DEFAULT_EVENT_TYPE = "pgv";
    /**
     * One generator shared by all builds for the random part of rnd.
     */
    private static final Random RANDOM = new Random();

    private final Integer accountId;
    private final String contentId;
    private final List<CustomParameter> customParameters;
    private final List<CustomParameter> customUserParameters;
    private final String eventType;
    private final List<ExternalUserId> externalUserIds;
    private final String location;
    private final Boolean newUser;
    private final String pageName;
    private final String referrer;
    /**
     * Build time in milliseconds followed directly by the digits of a random non-negative int.
     */
    private final String rnd;
    private final String siteId;
    /**
     * Milliseconds since the epoch, taken when build ran.
     */
    private final long time;
    private final String ckp;

    public PageViewEvent(String eventId, int mergeKey, Integer accountId, String contentId,
                         List<CustomParameter> customParameters, List<CustomParameter> customUserParameters,
                         String eventType, List<ExternalUserId> externalUserIds, String location, Boolean newUser,
                         String pageName, String referrer, String rnd, String siteId, long time, String ckp) {
        super(eventId, mergeKey);
        this.accountId = accountId;
        this.contentId = contentId;
        this.customParameters = customParameters;
        this.customUserParameters = customUserParameters;
        this.eventType = eventType;
        this.externalUserIds = externalUserIds;
        this.location = location;
        this.newUser = newUser;
        this.pageName = pageName;
        this.referrer = referrer;
        this.rnd = rnd;
        this.siteId = siteId;
        this.time = time;
        this.ckp = ckp;
    }

    public final Integer getAccountId() {
        return accountId;
    }

    public final String getContentId() {
        return contentId;
    }

    public final List<CustomParameter> getCustomParameters() {
        return customParameters;
    }

    public final List<CustomParameter> getCustomUserParameters() {
        return customUserParameters;
    }

    public final String getEventType() {
        return eventType;
    }

    public final List<ExternalUserId> getExternalUserIds() {
        return externalUserIds;
    }

    public final String getLocation() {
        return location;
    }

    public final Boolean getNewUser() {
        return newUser;
    }

    public final String getPageName() {
        return pageName;
    }

    public final String getReferrer() {
        return referrer;
    }

    public final String getRnd() {
        return rnd;
    }

    public final String getSiteId() {
        return siteId;
    }

    public final long getTime() {
        return time;
    }

    public final String getCkp() {
        return ckp;
    }

    /**
     * Collects the fields of a page view; {@link #build()} stamps the event time and the random
     * value at that moment.
     */
    public static final class Builder {
        private String eventId;
        private int mergeKey;
        private Integer accountId;
        private String contentId;
        /**
         * Each builder list starts empty and is copied at build time.
         */
        private final List<CustomParameter> customParameters = new ArrayList<>();
        private final List<CustomParameter> customUserParameters = new ArrayList<>();
        private String eventType = DEFAULT_EVENT_TYPE;
        private final List<ExternalUserId> externalUserIds = new ArrayList<>();
        private String location;
        private Boolean newUser;
        private String pageName;
        private String referrer;
        private String siteId;
        private String ckp;

        public Builder() {
        }

        /** Sets the URL of the viewed page. */
        public final Builder location(String location) {
            this.location = location;
            return this;
        }

        public final PageViewEvent build() {
            // One reading of the clock serves both the event time and the start of rnd, so the two
            // always match.
            long now = System.currentTimeMillis();
            // Plain string concatenation: a time of 1234 and a random value of 56 give "123456";
            // the bound keeps the random part between 0 and Integer.MAX_VALUE - 1, so it never
            // carries a minus sign.
            String rnd = now + String.valueOf(RANDOM.nextInt(Integer.MAX_VALUE));
            // The lists are copied before wrapping, so adding to the builder afterwards cannot
            // change this event.
            return new PageViewEvent(eventId, mergeKey, accountId, contentId,
                    Collections.unmodifiableList(new ArrayList<>(customParameters)),
                    Collections.unmodifiableList(new ArrayList<>(customUserParameters)),
                    eventType, Collections.unmodifiableList(new ArrayList<>(externalUserIds)), location, newUser,
                    pageName, referrer, rnd, siteId, now, ckp);
        }
    }
}
