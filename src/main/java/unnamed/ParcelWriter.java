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
}
