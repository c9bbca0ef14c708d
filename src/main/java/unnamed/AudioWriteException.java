/*
 * Checked exception for a failed AudioTrack write, keeping the format and a recoverable flag; its
 * message combines the error code with fixed text.
 */
package unnamed;

public final class AudioWriteException extends Exception {

    public final boolean isRecoverable;
    public final Format3 format;

    public AudioWriteException(int errorCode, Format3 format, boolean isRecoverable) {
        super(StringBuilderHelper.concat(errorCode, "AudioTrack write failed: "));
        this.isRecoverable = isRecoverable;
        this.format = format;
    }
}
