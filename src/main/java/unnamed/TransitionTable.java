/*
 * Builds a static lookup table of colour-space transitions keyed by packed source and destination
 * ids. It holds the sRGB identity and both conversions between sRGB and linear sRGB.
 */
package unnamed;

public abstract class TransitionTable
{
	public static final IntKeyMap TABLE;

	static {
		final ColorSpace2 srgb = ColorSpaces.SRGB;
		final int srgbId = srgb.id;
		final SameSpaceTransition identity = new SameSpaceTransition(srgb, srgb, 1);
		final ColorSpace2 linearSrgb = ColorSpaces.LINEAR_SRGB;
		// keys hold the source id in the low six bits and the destination id above them
		final int srgbToLinearKey = linearSrgb.id << 6 | srgbId;
		final ColorSpaceTransition srgbToLinear = new ColorSpaceTransition(srgb, linearSrgb, 0);
		// For example, source id 2 and destination id 1 give 1 << 6 | 2 = 66; ids of 64 or more
		// would spill into the destination bits.
		final int linearToSrgbKey = srgbId << 6 | linearSrgb.id;
		final ColorSpaceTransition linearToSrgb = new ColorSpaceTransition(linearSrgb, srgb, 0);
		final IntKeyMap emptyMap = IntKeyMaps.EMPTY;
		final IntKeyMap table = new IntKeyMap();
		table.put(srgbId | srgbId << 6, identity);
		table.put(srgbToLinearKey, srgbToLinear);
		table.put(linearToSrgbKey, linearToSrgb);
		TABLE = table;
	}
}
