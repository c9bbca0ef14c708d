/*
 * A text link annotation holding a URL and optional styles, with equality and hash based on both
 * values.
 */
package unnamed;

public final class UrlLinkAnnotation extends TextLinkAnnotation {

    public final LinkStyles style;

    public final String url;

    public UrlLinkAnnotation(String str, LinkStyles styles) {
        this.url = str;
        this.style = styles;
    }

    @Override // unnamed.TextLinkAnnotation
    public final LinkStyles getStyle() {
        return this.style;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UrlLinkAnnotation)) {
            return false;
        }
        UrlLinkAnnotation urlLinkAnnotation = (UrlLinkAnnotation) obj;
        // url must not be null, or equals and hashCode throw NullPointerException; style may be
        // null.
        return this.url.equals(urlLinkAnnotation.url) && StringUtils3.areEqual(this.style, urlLinkAnnotation.style);
    }

    @Override
    public final int hashCode() {
        int hash = this.url.hashCode() * 31;
        LinkStyles styles = this.style;
        // Hash is (url hash × 31 + style hash, or 0) × 31. With a url hash of 1 and a null style:
        // (31 + 0) × 31 = 961.
        return (hash + (styles != null ? styles.hashCode() : 0)) * 31;
    }

    @Override
    public final String toString() {
        // The styles are left out of the string form.
        return "LinkAnnotation.Url(url=" + this.url + ')';
    }
}
