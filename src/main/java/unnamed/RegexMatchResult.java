/*
 * Match result backed by a java.util.regex Matcher positioned on one match; groups are built
 * lazily and cached, and next starts a fresh search after this match.
 */
package unnamed;

import java.util.List;
import java.util.regex.Matcher;

public final class RegexMatchResult implements TextMatch {
    public GroupValues groups;
    public final Matcher matcher;
    public final CharSequence input;
    public final MatchGroups matchSequence;

    public RegexMatchResult(Matcher matcher, CharSequence input) {
        this.matcher = matcher;
        this.input = input;
        this.matchSequence = new MatchGroups(0, this);
    }

    public final List getGroups() {
        GroupValues list = this.groups;
        if (list == null) {
            list = new GroupValues(this);
            this.groups = list;
        }
        return list;
    }

    /**
     * The range is half-open: a match of "ab" starting at index 3 gives 3 until 5.
     */
    public final IntRange2 getRange() {
        Matcher matcher = this.matcher;
        return RangeUtils.until(matcher.start(), matcher.end());
    }

    public final RegexMatchResult next() {
        Matcher matcher = this.matcher;
        // an empty match advances by one so the search cannot repeat forever
        int iEnd2 = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
        CharSequence charSequence = this.input;
        // Past the end of the input no match can follow; for an input of length 5, an empty match
        // at 5 moves to 6 and gives null.
        if (iEnd2 > charSequence.length()) {
            return null;
        }
        return RegexUtils.findNext(matcher.pattern().matcher(charSequence), iEnd2, charSequence);
    }
}
