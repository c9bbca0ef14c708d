/*
 * Holds the audio output capabilities: a maximum channel count and a set of supported encoding
 * values. Two shared presets are built once in the static block, both with 8 channels. Instances
 * are immutable after construction and are compared by value, so the constructor's sorting is what
 * makes two instances built from the same encodings in any order count as equal.
 */
package unnamed;

import java.util.Arrays;

public final class AudioCapabilities {
    public static final AudioCapabilities DEFAULT_AUDIO_CAPABILITIES;
    public static final AudioCapabilities EXTERNAL_SURROUND_SOUND_CAPABILITIES;
    /**
     * A separate list of seven encoding values, stored in the order written and not sorted; it is
     * not held by either preset.
     */
    public static final int[] EXTERNAL_SURROUND_SOUND_ENCODINGS;
    public final int maxChannelCount;
    public final int[] supportedEncodings;

    static {
        AudioCapabilities audioCapabilities = new AudioCapabilities(8, new int[]{2});
        DEFAULT_AUDIO_CAPABILITIES = audioCapabilities;
        EXTERNAL_SURROUND_SOUND_CAPABILITIES = new AudioCapabilities(8, new int[]{2, 5, 6});
        int[] iArray = new int[7];
        EXTERNAL_SURROUND_SOUND_ENCODINGS = iArray;
        iArray[0] = 5;
        iArray[1] = 6;
        iArray[2] = 18;
        iArray[3] = 17;
        iArray[4] = 14;
        iArray[5] = 7;
        iArray[6] = 8;
    }

    public AudioCapabilities(int maxChannelCount, int[] encodings) {
        if (encodings != null) {
            // The input array is copied and then sorted. Caller arrays stay as they are, and order
            // does not matter: new AudioCapabilities(8, new int[]{6, 2, 5}) stores {2, 5, 6} and
            // so equals EXTERNAL_SURROUND_SOUND_CAPABILITIES. A null array becomes an empty one.
            this.supportedEncodings = Arrays.copyOf(encodings, encodings.length);
            Arrays.sort(this.supportedEncodings);
        } else {
            this.supportedEncodings = new int[0];
        }
        this.maxChannelCount = maxChannelCount;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AudioCapabilities)) {
            return false;
        }
        AudioCapabilities audioCapabilities = (AudioCapabilities)object;
        if (!Arrays.equals(this.supportedEncodings, audioCapabilities.supportedEncodings)) return false;
        if (this.maxChannelCount != audioCapabilities.maxChannelCount) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses the same two fields that equals compares, so equal instances hash alike.
        // Because the array is already sorted, the order of the input encodings cannot change the
        // result.
        return this.maxChannelCount + Arrays.hashCode(this.supportedEncodings) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("AudioCapabilities[maxChannelCount=");
        stringBuilder.append(this.maxChannelCount);
        stringBuilder.append(", supportedEncodings=");
        stringBuilder.append(Arrays.toString(this.supportedEncodings));
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
