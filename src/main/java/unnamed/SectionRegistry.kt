package unnamed

/**
 * Per-competition round-title overrides read by [ResultadosFutbolFragment].
 *
 * Each entry replaces the round title [Entry.group] of the competition whose event key (second
 * "_"-separated piece of eventoIdApi) is [Entry.key] with [Entry.text]. Only the members the
 * fragment reads are declared; nothing in the tree fills the list, so it starts empty.
 */
object SectionRegistry {

    /** One override: competition key, round title to replace, and the text shown instead. */
    class Entry(val key: String, val group: String, val text: String)

    /** The registered overrides, searched in order. */
    val items: MutableList<Entry> = mutableListOf()
}
