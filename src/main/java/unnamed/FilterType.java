package unnamed;

/**
 * Filters of the agenda (ALL, MATCHDAY, TEAMS, RIVALS, COMPETITIONS, SEASONS) and of the results
 * calendar (ALL, SPORTS, COMPETITIONS, LIVES, REMOVE). Used as EnumMap keys, so the constant order
 * is the order in which active filters are walked.
 */
public enum FilterType {
    ALL,
    MATCHDAY,
    TEAMS,
    RIVALS,
    COMPETITIONS,
    SEASONS,
    SPORTS,
    LIVES,
    REMOVE
}
