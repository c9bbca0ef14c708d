package io.piano.android.cxense.model;

import java.util.Objects;

/**
 * An id of the user in an outside system: its type and the id there. Equal type and id make equal
 * ids, so merged sets of ids hold each pair once.
 */
public final class ExternalUserId {
    private final String type;
    private final String id;

    public ExternalUserId(String type, String id) {
        this.type = type;
        this.id = id;
    }

    public final String getType() {
        return type;
    }

    public final String getId() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExternalUserId)) {
            return false;
        }
        ExternalUserId that = (ExternalUserId) other;
        return Objects.equals(type, that.type) && Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, id);
    }

    @Override
    public String toString() {
        return "ExternalUserId(type=" + type + ", id=" + id + ")";
    }
}
