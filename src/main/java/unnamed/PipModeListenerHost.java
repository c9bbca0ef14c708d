/*
 * Registers and removes Consumer2 listeners for picture-in-picture mode changes.
 */
package unnamed;

public interface PipModeListenerHost {
    void addOnPictureInPictureModeChangedListener(Consumer2 consumer);

    void removeOnPictureInPictureModeChangedListener(Consumer2 consumer);
}
