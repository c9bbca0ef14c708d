package com.cyratra.android.plus.common;

/**
 * The common part of an analytics event of SDK Plus: its name, whether it is an implicit event
 * (one that counts as user activity and opens a session), and the error, exception and device
 * state it carries. Built through a Builder of the concrete event type.
 */
public class EventProperties {

    private final String eventName;
    private final boolean implicitEvent;
    private final String error;
    private final String errorMessage;
    private final Boolean isBlocked;
    private final Boolean isDeviceLocked;
    private final String exceptionMessage;
    private final String exceptionStackTrace;

    protected EventProperties(Builder<?> builder) {
        eventName = builder.eventName;
        implicitEvent = builder.implicitEvent;
        error = builder.error;
        errorMessage = builder.errorMessage;
        isBlocked = builder.isBlocked;
        isDeviceLocked = builder.isDeviceLocked;
        exceptionMessage = builder.exceptionMessage;
        exceptionStackTrace = builder.exceptionStackTrace;
    }

    public String getEventName() {
        return eventName;
    }

    public boolean isImplicitEvent() {
        return implicitEvent;
    }

    public String getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Null when the event says nothing about blocking.
     */
    public Boolean isBlocked() {
        return isBlocked;
    }

    /**
     * Null when the device lock state was not recorded.
     */
    public Boolean isDeviceLocked() {
        return isDeviceLocked;
    }

    public String getExceptionMessage() {
        return exceptionMessage;
    }

    public String getExceptionStackTrace() {
        return exceptionStackTrace;
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        private final String eventName;
        private final boolean implicitEvent;
        private String error;
        private String errorMessage;
        private Boolean isBlocked;
        private Boolean isDeviceLocked;
        private String exceptionMessage;
        private String exceptionStackTrace;

        public Builder(String eventName, boolean implicitEvent) {
            this.eventName = eventName;
            this.implicitEvent = implicitEvent;
        }

        public T setError(String error) {
            this.error = error;
            return (T) this;
        }

        public T setErrorMessage(String errorMessage) {
            this.errorMessage = errorMessage;
            return (T) this;
        }

        public T setIsBlocked(boolean isBlocked) {
            this.isBlocked = isBlocked;
            return (T) this;
        }

        public T setIsDeviceLocked(boolean isDeviceLocked) {
            this.isDeviceLocked = isDeviceLocked;
            return (T) this;
        }

        public T setExceptionMessage(String exceptionMessage) {
            this.exceptionMessage = exceptionMessage;
            return (T) this;
        }

        public T setExceptionStackTrace(String exceptionStackTrace) {
            this.exceptionStackTrace = exceptionStackTrace;
            return (T) this;
        }
    }
}
