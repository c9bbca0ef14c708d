/*
 * Static character matchers for splitting URI text. The path set holds '/', '#' and '?'; the
 * authority set adds '@' to it, and the scheme set adds ':'. A helper builds a URISyntaxException
 * from the parse state.
 */
package unnamed;

import java.net.URISyntaxException;
import java.util.BitSet;

public abstract class UriEncodingSets {

    public static final CharEqualsMatcher closingBracket = new CharEqualsMatcher(']');

    public static final CharSetMatcher pathDelimiters;

    public static final CharSetMatcher authorityDelimiters;

    public static final CharSetMatcher schemeDelimiters;

    static {
        BitSet pathSet = new BitSet(256);
        BitSet authoritySet = new BitSet(256);
        BitSet schemeSet = new BitSet(256);
        pathSet.set('/');
        pathSet.set('#');
        pathSet.set('?');

        // The two wider sets are built by or-ing in the path set, so both always contain its three
        // characters.
        authoritySet.or(pathSet);
        authoritySet.set('@');

        schemeSet.or(pathSet);
        schemeSet.set(':');

        pathDelimiters = new CharSetMatcher(13, pathSet);
        authorityDelimiters = new CharSetMatcher(
                13, authoritySet);
        schemeDelimiters = new CharSetMatcher(13, schemeSet);
    }

    /**
     * The message input is the text up to state.end and the error index is state.index.
     * subSequence throws IndexOutOfBoundsException if end is past the string's length.
     */
    public static URISyntaxException newUriSyntaxException(CharSequence uriString,
                                                           UriParseState state, String description) {
        return new URISyntaxException(uriString.subSequence(0, state.end).toString(),
                description, state.index);
    }

}
