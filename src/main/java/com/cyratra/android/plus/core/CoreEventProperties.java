/*
 * Immutable event properties that add an exception count and its counting period to the base
 * EventProperties. Values are gathered in the nested Builder and copied once into final fields by
 * the private constructor.
 */
package com.cyratra.android.plus.core;

import com.cyratra.android.plus.common.EventProperties;

public class CoreEventProperties extends EventProperties {

    private final int exceptionCount;
    private final long exceptionCountPeriodMs;

    private CoreEventProperties(Builder builder) {
        super(builder);
        exceptionCount = builder.exceptionCount;
        exceptionCountPeriodMs = builder.exceptionCountPeriodMs;
    }

    public int getExceptionCount() {
        return exceptionCount;
    }

    public long getExceptionCountPeriodMs() {
        return exceptionCountPeriodMs;
    }

    public static class Builder extends EventProperties.Builder<Builder> {

        /**
         * Both stay -1 unless their setters are called, so build() passes -1 through for any value
         * that was never set.
         */
        private int exceptionCount = -1;
        private long exceptionCountPeriodMs = -1;

        public Builder(String eventName, boolean enabled) {
            super(eventName, enabled);
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several objects.
         */
        public CoreEventProperties build() {
            return new CoreEventProperties(this);
        }

        public Builder setExceptionCount(int exceptionCount) {
            this.exceptionCount = exceptionCount;
            return this;
        }

        public Builder setExceptionCountPeriodMs(long exceptionCountPeriodMs) {
            this.exceptionCountPeriodMs = exceptionCountPeriodMs;
            return this;
        }
    }
}
