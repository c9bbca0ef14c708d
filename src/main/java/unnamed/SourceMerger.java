package unnamed;

/**
 * Merges two optional value sources; next combines them when both are present (AppCodecHelper
 * hands back the other side when one is missing).
 */
public interface SourceMerger {
    Object mergeValues(ValueSource3 a, ValueSource3 b, kotlin.jvm.functions.Function2 next);
}
