package unnamed;

/**
 * A button of an in-app message: its text and its background color as a hex string. Equal when both are equal.
 */
public final class MessageButton {
    public final TextComponent text;
    public final String hexColor;

    public MessageButton(TextComponent text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof MessageButton)) {
            return false;
        }
        MessageButton other = (MessageButton) object;
        if (hashCode() != other.hashCode()) {
            return false;
        }
        if (this.text == null ? other.text != null : !this.text.equals(other.text)) {
            return false;
        }
        return this.hexColor.equals(other.hexColor);
    }

    @Override
    public final int hashCode() {
        return (this.text != null ? this.text.hashCode() : 0) + this.hexColor.hashCode();
    }
}
