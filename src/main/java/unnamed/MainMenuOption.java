/*
 * Three main-menu choices; $ENTRIES caches their list for Kotlin's enum-entries API.
 */
package unnamed;

public enum MainMenuOption {
    JUGAR,
    ARCHIVO,
    ESTADISTICAS;

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
