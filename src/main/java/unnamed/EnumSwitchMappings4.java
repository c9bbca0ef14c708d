/*
 * Lookup table from TypeService ordinals to switch case numbers, sized to the enum's constant
 * count.
 */
package unnamed;

public abstract class EnumSwitchMappings4 {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[com.gi.elmundo.main.parser.resultados.ResultadosParser.TypeService.values().length];
        try {
            // Ordinal 0 maps to case 1; every other slot stays 0, which matches no case.
            mapping[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
