package unnamed;

/**
 * Colour information of a video stream: colour space, range and transfer function (-1 when
 * unknown) and the HDR static info bytes, which may be null. The KEY_ constants name the Bundle
 * entries MultiTypeAdapter restores it from; each is the field's number in base 36.
 */
public final class VideoColorInfo implements BundleValue {
    public static final String KEY_COLOR_SPACE = Integer.toString(0, Character.MAX_RADIX);
    public static final String KEY_COLOR_RANGE = Integer.toString(1, Character.MAX_RADIX);
    public static final String KEY_COLOR_TRANSFER = Integer.toString(2, Character.MAX_RADIX);
    public static final String KEY_HDR_INFO = Integer.toString(3, Character.MAX_RADIX);

    public final int colorSpace;
    public final int colorRange;
    public final int colorTransfer;
    public final byte[] hdrStaticInfo;

    public VideoColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
        this.colorSpace = colorSpace;
        this.colorRange = colorRange;
        this.colorTransfer = colorTransfer;
        this.hdrStaticInfo = hdrStaticInfo;
    }
}
