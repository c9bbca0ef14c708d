package unnamed;

import android.os.Parcel;

/**
 * Writes a nullable number as a marker followed by the value, the form its readers expect.
 */
public final class ParcelWriter {
    /**
     * The publisher addresses of the current edition's video config, set by
     * AppNavigator.applyPublisherUrls.
     */
    public static String urlPublisher;
    public static String urlPublisherThumb;
    public static String urlPublisherThumbCache;

    private ParcelWriter() {
    }

    public static void writeMarkedInt(Parcel parcel, int marker, int value) {
        parcel.writeInt(marker);
        parcel.writeInt(value);
    }

    public static void writeFlaggedInt(Parcel parcel, int marker, int value) {
        writeMarkedInt(parcel, marker, value);
    }

    /**
     * Name of an image scale kept as an int (enum ordinal + 1, 0 for none): 1 FILL, 2 FIT.
     */
    public static String scaleName(int scale) {
        switch (scale) {
            case 1:
                return "FILL";
            case 2:
                return "FIT";
            default:
                return "null";
        }
    }

    /**
     * Name of an image size precision kept as an int (enum ordinal + 1, 0 for none): 1 EXACT,
     * 2 INEXACT, 3 AUTOMATIC.
     */
    public static String precisionName(int precision) {
        switch (precision) {
            case 1:
                return "EXACT";
            case 2:
                return "INEXACT";
            case 3:
                return "AUTOMATIC";
            default:
                return "null";
        }
    }
}
