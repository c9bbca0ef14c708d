/*
 * Builds a tag and attribute filter: each add method lowercases a comma-separated list, splits it
 * and fills one or two sets, and shouldKeep decides for each node whether to keep it from the mode
 * and those sets. Only allowedTags and disallowedTags take part in shouldKeep; the other sets and
 * flags are only stored here. Script content nodes skip the mode rules unless mode is 2.
 */
package unnamed;

import java.util.HashSet;
import java.util.StringTokenizer;

public final class HtmlSafelist {
    public final HashSet<String> allowedNames;
    public final HashSet<String> allowedAttributes;
    public final HashSet<String> allowedTags;
    public final HashSet<String> blockedTags;
    public final HashSet<String> disallowedTags;
    public final int limit;
    public final String name;
    public final int mode;
    public final boolean preserveWhitespace;
    public final boolean relaxed;
    public final HashSet<String> requiredTags;
    public final boolean strict;
    public int state;
    public final HashSet<String> protocolsAllowedAttrs = new HashSet<>();
    public final HashSet<String> protocolAttrs = new HashSet<>();
    public String lastValue = null;

    public HtmlSafelist(String tagName, int mode, int state, boolean strict, boolean relaxed, boolean preserveWhitespace, int limit) {
        this.allowedNames = new HashSet<>();
        this.allowedAttributes = new HashSet<>();
        this.allowedTags = new HashSet<>();
        this.disallowedTags = new HashSet<>();
        this.requiredTags = new HashSet<>();
        this.blockedTags = new HashSet<>();
        this.state = 3;
        this.name = tagName;
        this.mode = mode;
        this.state = state;
        this.strict = strict;
        this.relaxed = relaxed;
        this.preserveWhitespace = preserveWhitespace;
        this.limit = limit;
    }

    /**
     * Defaults to keeping the node: any case that breaks out of the switch reaches the final
     * return true, so only explicit checks reject a node.
     */
    public boolean shouldKeep(Node node) {
        // A ContentNode tagged script is kept outright unless mode is 2; every other node is
        // judged by the mode index below.
        if (this.mode == 2 || !(node instanceof ContentNode) || !"script".equals(((ContentNode) node).tagName())) {
            // Cases switch on the index that ErrorLogger2.toIndex gives for mode, not on mode
            // itself.
            switch (ErrorLogger2.toIndex(this.mode)) {
                case 0:
                    // The allow list wins over the deny list: with allowedTags {"p"}, a
                    // ContentNode "div" returns false and a non-content node returns true;
                    // disallowedTags is read only when allowedTags is empty.
                    if (!this.allowedTags.isEmpty()) {
                        if (node instanceof ContentNode) {
                            return this.allowedTags.contains(((ContentNode) node).tagName());
                        }
                    } else {
                        if (!this.disallowedTags.isEmpty() && (node instanceof ContentNode)) {
                            return true ^ this.disallowedTags.contains(((ContentNode) node).tagName());
                        }
                    }
                    break;
                case 1:
                    // StringValue2 nodes are kept according to their own valid flag, every
                    // ContentNode is dropped, and other node kinds are kept.
                    if (node instanceof StringValue2) {
                        return ((StringValue2) node).valid;
                    }
                    if (node instanceof ContentNode) {
                        return false;
                    }
                    break;
                case 2:
                    return !(node instanceof ContentNode);
                // An index outside 0 to 2 rejects the node.
                default:
                    return false;
            }
        }
        return true;
    }

    /**
     * All add methods parse the same way: the input is lowercased and split on commas;
     * StringTokenizer drops empty tokens, so "a,,b" adds a and b, but spaces are kept, so "a, b"
     * adds " b".
     */
    public void addPreservedTags(String tags) {
        StringTokenizer st = new StringTokenizer(tags.toLowerCase(), ",");
        String tag;
        while (st.hasMoreTokens()) {
            tag = st.nextToken();
            this.allowedTags.add(tag);
        }
    }

    /**
     * Each token goes into both requiredTags and allowedNames.
     */
    public void addRequiredAttributes(String tags) {
        StringTokenizer st = new StringTokenizer(tags.toLowerCase(), ",");
        String tag;
        while (st.hasMoreTokens()) {
            tag = st.nextToken();
            this.requiredTags.add(tag);
            this.allowedNames.add(tag);
        }
    }

    public void addAllowedAttributes(String tags) {
        StringTokenizer st = new StringTokenizer(tags.toLowerCase(), ",");
        String tag;
        while (st.hasMoreTokens()) {
            tag = st.nextToken();
            this.allowedNames.add(tag);
        }
    }

    public void addBlockedTags(String tags) {
        StringTokenizer st = new StringTokenizer(tags.toLowerCase(), ",");
        String tag;
        while (st.hasMoreTokens()) {
            tag = st.nextToken();
            this.blockedTags.add(tag);
        }
    }

    /**
     * Each token goes into protocolAttrs and allowedAttributes.
     */
    public void addProtocolTags(String tags) {
        StringTokenizer st = new StringTokenizer(tags.toLowerCase(), ",");
        String tag;
        while (st.hasMoreTokens()) {
            tag = st.nextToken();
            this.protocolAttrs.add(tag);
            this.allowedAttributes.add(tag);
        }
    }

    public void addDisallowedTags(String tag) {
        StringTokenizer st = new StringTokenizer(tag.toLowerCase(), ",");
        String token;
        while (st.hasMoreTokens()) {
            token = st.nextToken();
            this.disallowedTags.add(token);
        }
    }

    /**
     * Tokens go into allowedAttributes; addPreservedTags is the method that fills the allowedTags
     * set read by shouldKeep.
     */
    public void addAllowedTags(String tag) {
        StringTokenizer st = new StringTokenizer(tag.toLowerCase(), ",");
        String token;
        while (st.hasMoreTokens()) {
            token = st.nextToken();
            this.allowedAttributes.add(token);
        }
    }

    /**
     * Each token goes into protocolsAllowedAttrs and allowedAttributes.
     */
    public void addProtocolAttributes(String tag) {
        StringTokenizer st = new StringTokenizer(tag.toLowerCase(), ",");
        String token;
        while (st.hasMoreTokens()) {
            token = st.nextToken();
            this.protocolsAllowedAttrs.add(token);
            this.allowedAttributes.add(token);
        }
    }
}
