package unnamed;

/**
 * A link attached to a range of text (UrlLinkAnnotation is the URL kind): it carries the styles
 * the linked text takes, or null for the default link style.
 */
public abstract class TextLinkAnnotation {
    public abstract LinkStyles getStyle();
}
