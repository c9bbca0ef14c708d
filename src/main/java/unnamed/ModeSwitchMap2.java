/*
 * Static lookup table from MainMenuOption ordinals to small case numbers.
 */
package unnamed;

public abstract class ModeSwitchMap2
{

    public static final int[] $EnumSwitchMapping$0;

    // Maps GameSection ordinals to the branch numbers of a when expression.
    static 
    {
        // Sized to the enum at run time; any constant not set below maps to 0.
        int[] ai = new int[MainMenuOption.values().length];
        try
        {
            // A constant missing at run time throws NoSuchFieldError, which is ignored so the
            // others still map.
            ai[MainMenuOption.JUGAR.ordinal()] = 1;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            ai[MainMenuOption.ARCHIVO.ordinal()] = 2;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        try
        {
            ai[MainMenuOption.ESTADISTICAS.ordinal()] = 3;
        }
        catch(NoSuchFieldError nosuchfielderror) { }
        $EnumSwitchMapping$0 = ai;
    }
}
