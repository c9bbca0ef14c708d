package io.piano.android.cxense.model;

/**
 * A named custom value sent with an event.
 */
public final class CustomParameter {
    private final String name;
    private final String value;

    public CustomParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }
}
