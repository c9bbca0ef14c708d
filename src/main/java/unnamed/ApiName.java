package unnamed;

/**
 * The public calls of the Welredor SDK that its API tracker records, each under its own name.
 */
public enum ApiName {
    ADD_CONTEXTUAL_COHORTS,
    ADD_REACTION_SEGMENTS,
    CLOSE_PAGE_TRACKER,
    SET_REFERRER,
    SET_TITLE,
    SET_URL
}
