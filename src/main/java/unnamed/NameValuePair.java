package unnamed;

/**
 * The action of an in-app message: the URL it opens (null when none) and its button (null when
 * the message shows the action without one).
 */
public final class NameValuePair {
    public final String actionUrl;
    public final CacheKeyPair button;

    public NameValuePair(String actionUrl, CacheKeyPair button) {
        this.actionUrl = actionUrl;
        this.button = button;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NameValuePair)) {
            return false;
        }
        NameValuePair other = (NameValuePair) object;
        if (hashCode() != other.hashCode()) {
            return false;
        }
        if (this.actionUrl == null ? other.actionUrl != null : !this.actionUrl.equals(other.actionUrl)) {
            return false;
        }
        return this.button == null ? other.button == null : this.button.equals(other.button);
    }

    @Override
    public final int hashCode() {
        int buttonHash = this.button != null ? this.button.hashCode() : 0;
        int urlHash = this.actionUrl != null ? this.actionUrl.hashCode() : 0;
        return buttonHash + urlHash;
    }
}
