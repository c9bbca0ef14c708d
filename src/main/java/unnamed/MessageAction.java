package unnamed;

/**
 * The action of an in-app message: the URL it opens (value, may be null). Equal when the URLs are equal.
 */
public final class MessageAction {
    public final String value;

    public MessageAction(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof MessageAction)) {
            return false;
        }
        String other = ((MessageAction) object).value;
        return this.value == null ? other == null : this.value.equals(other);
    }

    @Override
    public final int hashCode() {
        return this.value != null ? this.value.hashCode() : 0;
    }
}
