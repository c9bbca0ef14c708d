package unnamed;

/**
 * Constant order fixes the ordinals; UNKNOWN_DISMISS_TYPE has ordinal 0.
 */
public enum DismissType {
    UNKNOWN_DISMISS_TYPE,
    AUTO,
    CLICK,
    SWIPE
}
