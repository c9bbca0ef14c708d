/*
 * Holds a static table mapping the position of each entry of EnumValues.values(9) to a case number
 * from 1 to 9, so a switch over those values can branch on small ints. The order is not plain
 * position: index 6 maps to 3, and indexes 2 to 5 map to 4 to 7.
 */
package unnamed;

public abstract class EnumSwitchMappings2
{

    public EnumSwitchMappings2()
    {
    }

    public static final int $EnumSwitchMapping$0[];

    static 
    {
        // Sized from the value count, and each store sits in its own try, so one failing store
        // leaves that slot at 0 without stopping the rest.
        int ai[] = new int[EnumValues.values(9).length];
        try
        {
            ai[0] = 1;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            ai[1] = 2;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            ai[6] = 3;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            ai[2] = 4;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            ai[3] = 5;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            ai[4] = 6;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            ai[5] = 7;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            ai[7] = 8;
        }
        catch (NoSuchFieldError e) { }
        try
        {
            ai[8] = 9;
        }
        catch (NoSuchFieldError e) { }
        $EnumSwitchMapping$0 = ai;
    }
}
