package unnamed;

/**
 * Names of the player's codec callback threads: the prefix followed by the track type.
 */
public final class ThreadNames {

    private ThreadNames() {
    }

    /**
     * prefix + "Audio" for track type 1, "Video" for 2, "Unknown(n)" for any other type n.
     */
    public static String compose(int trackType, String prefix) {
        StringBuilder label = new StringBuilder(prefix);
        if (trackType == 1) {
            label.append("Audio");
        } else if (trackType == 2) {
            label.append("Video");
        } else {
            label.append("Unknown(").append(trackType).append(")");
        }
        return label.toString();
    }
}
