package unnamed

/**
 * Row kinds of the masters ratings lists (same constants, in the same order, as
 * com.gi.elmundo.main.datatypes.MastersViewType). MasterItem parcels the constant by name.
 */
enum class ItemBadge {

    SPECIALTY,
    CATEGORY,
    ITEM,
    FOOTER,
    PREMIUM,
    ADS

}
