/*
 * Holds four public static int arrays of resource attribute ids, with two, five, six and five
 * entries.
 */
package unnamed;

public abstract class StyleableAttrs
{
    public static final int pairAttrIds[] = {
        0x7f04041e, 0x7f040424
    };
    public static final int fiveAttrIds[] = {
        0x7f04015f, 0x7f04030b, 0x7f0403d6, 0x7f0405a6, 0x7f040708
    };
    public static final int sixAttrIds[] = {
        0x7f0402f9, 0x7f0402fa, 0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f0402fe
    };
    public static final int secondFiveAttrIds[] = {
        0x7f040530, 0x7f040531, 0x7f040532, 0x7f040533, 0x7f040534
    };
}
