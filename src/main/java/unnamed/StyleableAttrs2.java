/*
 * Holds eleven int arrays of resource attribute ids, each built once in the static initializer and
 * shared by every reader; the arrays stay writable, so a change through any field is seen
 * everywhere.
 */
package unnamed;

public abstract class StyleableAttrs2 {
	public static final int[] ATTRS_1;
	public static final int[] ATTRS_2;
	public static final int[] ATTRS_3;
	public static final int[] ATTRS_4;
	public static final int[] ATTRS_5;
	public static final int[] ATTRS_6;
	public static final int[] ATTRS_7;
	public static final int[] ATTRS_8;
	public static final int[] ATTRS_9;
	public static final int[] ATTRS_10;
	public static final int[] ATTRS_11;

	static {
		// The attrs local is pointed at a fresh array before each fill, so no two constants share
		// storage.
		int[] attrs = new int[6];
		// Each array below keeps its ids in ascending order.
		attrs[0] = 16843247;
		attrs[1] = 16843248;
		attrs[2] = 16843249;
		attrs[3] = 2130969049;
		attrs[4] = 2130970050;
		attrs[5] = 2130970051;
		ATTRS_1 = attrs;
		attrs = new int[12];
		attrs[0] = 16843250;
		attrs[1] = 16843251;
		attrs[2] = 16843252;
		attrs[3] = 16843253;
		attrs[4] = 16843254;
		attrs[5] = 16843255;
		attrs[6] = 2130969039;
		attrs[7] = 2130969040;
		attrs[8] = 2130969041;
		attrs[9] = 2130969045;
		attrs[10] = 2130969716;
		attrs[11] = 2130969794;
		ATTRS_2 = attrs;
		// ATTRS_3's single id is also the last id of ATTRS_4.
		ATTRS_3 = new int[]{2130970323};
		attrs = new int[5];
		attrs[0] = 16842930;
		attrs[1] = 16843256;
		attrs[2] = 2130969112;
		attrs[3] = 2130969113;
		attrs[4] = 2130970323;
		ATTRS_4 = attrs;
		// ATTRS_5 repeats the first four ids of ATTRS_4 without its last one.
		attrs = new int[4];
		attrs[0] = 16842930;
		attrs[1] = 16843256;
		attrs[2] = 2130969112;
		attrs[3] = 2130969113;
		ATTRS_5 = attrs;
		// ATTRS_6 is the largest set, with 36 ids.
		attrs = new int[36];
		attrs[0] = 16842754;
		attrs[1] = 16842765;
		attrs[2] = 16842766;
		attrs[3] = 16842994;
		attrs[4] = 16843233;
		attrs[5] = 16843238;
		attrs[6] = 16843240;
		attrs[7] = 16843241;
		attrs[8] = 16843242;
		attrs[9] = 16843243;
		attrs[10] = 16843244;
		attrs[11] = 16843245;
		attrs[12] = 16843246;
		attrs[13] = 16843491;
		attrs[14] = 16844124;
		attrs[15] = 16844129;
		attrs[16] = 2130968633;
		attrs[17] = 2130968635;
		attrs[18] = 2130969029;
		attrs[19] = 2130969034;
		attrs[20] = 2130969095;
		attrs[21] = 2130969097;
		attrs[22] = 2130969247;
		attrs[23] = 2130969344;
		attrs[24] = 2130969350;
		attrs[25] = 2130969388;
		attrs[26] = 2130969425;
		attrs[27] = 2130969439;
		attrs[28] = 2130969734;
		attrs[29] = 2130969773;
		attrs[30] = 2130969896;
		attrs[31] = 2130969938;
		attrs[32] = 2130969974;
		attrs[33] = 2130970049;
		attrs[34] = 2130970222;
		attrs[35] = 2130970357;
		ATTRS_6 = attrs;
		ATTRS_7 = new int[]{16843239, 2130969380, 2130969735};
		attrs = new int[4];
		attrs[0] = 16843039;
		attrs[1] = 16843040;
		attrs[2] = 2130969630;
		attrs[3] = 2130969636;
		ATTRS_8 = attrs;
		ATTRS_9 = new int[]{16842994, 16843062, 2130968627, 2130969644, 2130969893, 2130969948, 2130970319};
		// ATTRS_10 and ATTRS_11 hold identical ids in separate arrays, and all six ids of ATTRS_1
		// appear in them.
		ATTRS_10 = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969049, 2130970050, 2130970051,
				2130970064, 2130970065};
		ATTRS_11 = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130969049, 2130970050, 2130970051,
				2130970064, 2130970065};
	}
}
