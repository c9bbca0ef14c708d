package unnamed;

/**
 * Outcome of an image load (LogAndFactory.loadImage and loadImageWithPlaceholder): onSuccess once
 * the image is in its view, onCancel when the load failed or was dropped, so the caller can hide
 * the view or show its fallback.
 */
public interface ResultCallback12 {
    void onSuccess();

    void onCancel();
}
