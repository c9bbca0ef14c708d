package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One element of a parsed article: its lower-case tag name, attributes, text and child elements.
 * The root node of a handler tree also holds the handlers registered by tag.
 */
public final class HandlerConfig {
    public String tagName;
    public HashMap<String, String> attributes;
    public ArrayList<HandlerConfig> children;
    public String text;
    public HashMap handlers;
}
