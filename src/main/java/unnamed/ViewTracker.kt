package unnamed

/**
 * GameListAdapter's second row action, beside its play listener: opens a game's archive link
 * (the archive button of a row), called as a function of the row's GameItem.
 */
interface ViewTracker : (GameItem) -> Unit
