package unnamed;

/**
 * Mutable holder with no validation; any field may change anytime.
 */
public final class SizeSpec
{
    public int width;
    public int height;

    public float density;
}
