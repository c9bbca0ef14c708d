package unnamed;

import com.gi.elmundo.main.parser.directo.LivesDetailParser;

/**
 * The switch table of LivesDetailParser.getInstance(TypeService) as StatisticsParseTask inlines it:
 * maps each TypeService ordinal to its case (JSON 1, the JSON narration parser); any other service
 * takes the default branch, the XML parser.
 */
public final class NarrationWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[LivesDetailParser.TypeService.values().length];
        mapping[LivesDetailParser.TypeService.JSON.ordinal()] = 1;
        $EnumSwitchMapping$0 = mapping;
    }
}
