/*
 * Scores one track of a group against selection parameters at construction and orders tracks by
 * those scores. The constructor finds the first preferred language that scores positively, counts
 * role bits shared with the preferred roles, reads two flag bits and scores the given name. From
 * these it sets a selection flag. compareCandidates chains the scores in a fixed priority,
 * compareTo delegates to it, and getKind reports the flag.
 */
package unnamed;

public final class RankedTrack extends TableEntry implements Comparable {
    public final int rankValue;
    public final int rankIndex;
    public final int nameScore;
    public final boolean isCaseSensitive;
    public final boolean isExtended;
    public final int bitScore;
    public final boolean hasFlagPrimary;
    public final boolean hasFlagSecondary;
    public final int selectionFlag;

    public RankedTrack(int index, TrackGroup group, int trackIndex, TrackSelectionParameters2 parameters, int support,
                       String name) {
        super(index, group, trackIndex);
        this.isCaseSensitive = SelectionUtil.supportLevel(support, false);
        // Excluded bits are cleared before testing, for example flags 3 with excludedFlags 2 leave
        // 1, so only hasFlagPrimary is set.
        int flags = this.entry.flags & ~parameters.excludedFlags;
        this.hasFlagPrimary = (flags & 1) != 0;
        this.hasFlagSecondary = (flags & 2) != 0;
        ImmutableList preferredLanguages = parameters.preferredLanguages;
        ImmutableList languages;
        if (preferredLanguages.isEmpty()) {
            // With no preferences, a single empty language string is still scored.
            languages = ImmutableList.of("");
        } else {
            languages = preferredLanguages;
        }

        int languageIndex = 0;
        int languageScore;
        // Stops at the first language with a positive score. For scores 0 and 5 over two
        // languages, the index is 1 and the score 5. If no language scores, the score is 0 and the
        // index is Integer.MAX_VALUE.
        while (true) {
            if (languageIndex >= languages.size()) {
                languageScore = 0;
                languageIndex = Integer.MAX_VALUE;
                break;
            }
            languageScore = SelectionUtil.scoreOf(this.entry, (String) languages.get(languageIndex),
                    parameters.requireMatch);
            if (languageScore > 0) {
                break;
            }
            languageIndex++;
        }

        this.rankIndex = languageIndex;
        this.rankValue = languageScore;
        int roles = this.entry.roles;
        int preferredRoles = parameters.preferredRoleFlags;
        // Counts shared role bits, for example roles 5 against preferences 4 gives 1. An exact
        // match with nonzero roles gets Integer.MAX_VALUE so it outranks any partial overlap.
        if (roles == 0 || roles != preferredRoles) {
            this.bitScore = Integer.bitCount(roles & preferredRoles);
        } else {
            this.bitScore = Integer.MAX_VALUE;
        }

        this.isExtended = (this.entry.roles & 1088) != 0;
        boolean normalizedMissing = SelectionUtil.normalize(name) == null;
        this.nameScore = SelectionUtil.scoreOf(this.entry, name, normalizedMissing);
        // Any one of these makes the track selectable: a language match, role overlap when no
        // language is preferred, the primary flag, or the secondary flag together with a positive
        // name score.
        boolean selectable = this.rankValue > 0
                || (preferredLanguages.isEmpty() && this.bitScore > 0)
                || this.hasFlagPrimary
                || (this.hasFlagSecondary && this.nameScore > 0);

        // Flag 1 needs both the support check with the parameter's flag and selectability;
        // otherwise the flag is 0.
        this.selectionFlag = SelectionUtil.supportLevel(support, parameters.supportFlag) && selectable ? 1 : 0;
    }

    public final int compareCandidates(RankedTrack other) {
        FieldOrder order = NaturalOrdering.INSTANCE;
        // Each later comparison only breaks ties left by the earlier ones, starting with
        // isCaseSensitive.
        ComparisonChain chain = ComparisonChain.INSTANCE.compareBoolean(this.isCaseSensitive, other.isCaseSensitive);
        Integer index = rankIndex;
        Integer otherIndex = other.rankIndex;
        chain = chain.compareWith(index, otherIndex, order);
        chain = chain.compareInt(rankValue, other.rankValue);
        chain = chain.compareInt(bitScore, other.bitScore)
                .compareBoolean(hasFlagPrimary, other.hasFlagPrimary)
                .compareWith(hasFlagSecondary, other.hasFlagSecondary,
                        rankValue == 0 ? FallbackOrdering.INSTANCE : order)
                .compareInt(nameScore, other.nameScore);

        // isExtended breaks ties only when roles share no bits with the preferences, and false
        // sorts first.
        if (bitScore == 0) {
            chain = chain.compareFalseFirst(isExtended, other.isExtended);
        }

        return chain.result();
    }

    @Override
    public final int compareTo(Object other) {
        return this.compareCandidates((RankedTrack) other);
    }

    @Override
    public final int getKind() {
        return this.selectionFlag;
    }

    @Override
    public final boolean isCompatibleWith(TableEntry other) {
        // Returns false for every other entry.
        return false;
    }
}
