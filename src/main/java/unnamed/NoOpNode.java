/*
 * An upload node built on a controller whose onReady callback does nothing.
 */
package unnamed;

public final class NoOpNode extends UploadNode {
    @Override
    public final void onReady() {
    }

    public NoOpNode(final UploadController uploadController) {
        super(uploadController);
    }
}
