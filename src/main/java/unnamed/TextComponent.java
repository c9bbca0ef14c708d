package unnamed;

/**
 * A text of an in-app message: the text itself (null when the campaign gives none) and its color
 * as a hex string, which is always present.
 */
public final class TextComponent {
    public final String text;
    public final String hexColor;

    public TextComponent(String text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof TextComponent)) {
            return false;
        }
        TextComponent other = (TextComponent) object;
        if (hashCode() != other.hashCode()) {
            return false;
        }
        String text = this.text;
        if (text == null ? other.text != null : !text.equals(other.text)) {
            return false;
        }
        return this.hexColor.equals(other.hexColor);
    }

    @Override
    public final int hashCode() {
        String text = this.text;
        return text != null ? text.hashCode() + this.hexColor.hashCode() : this.hexColor.hashCode();
    }
}
