/*
 * Immutable value object grouping four optional Compose span styles for a link's plain, focused,
 * hovered and pressed states; equality and hashing compare all four by value, tolerating nulls.
 */
package unnamed;

import androidx.compose.ui.text.SpanStyle;

import java.util.Objects;

/**
 * The span styles of a link in each of its states; a null style leaves the text as it is in that
 * state.
 */
public final class LinkStyles {
    public final SpanStyle style;
    public final SpanStyle focusedStyle;
    public final SpanStyle hoveredStyle;
    public final SpanStyle pressedStyle;

    public LinkStyles(SpanStyle style, SpanStyle focusedStyle, SpanStyle hoveredStyle, SpanStyle pressedStyle) {
        this.style = style;
        this.focusedStyle = focusedStyle;
        this.hoveredStyle = hoveredStyle;
        this.pressedStyle = pressedStyle;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LinkStyles)) {
            return false;
        }
        LinkStyles that = (LinkStyles) other;
        // Objects.equals treats two null styles as equal, so instances with the same missing
        // states compare equal.
        return Objects.equals(this.style, that.style) && Objects.equals(this.focusedStyle, that.focusedStyle)
                && Objects.equals(this.hoveredStyle, that.hoveredStyle) && Objects.equals(this.pressedStyle, that.pressedStyle);
    }

    @Override
    public final int hashCode() {
        // Hashes exactly the four fields equals compares, so equal instances always give the same
        // hash.
        return Objects.hash(this.style, this.focusedStyle, this.hoveredStyle, this.pressedStyle);
    }
}
