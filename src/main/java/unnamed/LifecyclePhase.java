/*
 * Three lifecycle phases, with a Kotlin entries list built from values().
 */
package unnamed;

public enum LifecyclePhase {
    INIT,
    STARTED,
    FINISHED;

    private static final kotlin.enums.EnumEntries ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
}
