/*
 * Abstract base joining BinderBase with RendererContract and exposing a NONE constant of zero.
 */
package unnamed;

public abstract class BaseRenderer
extends BinderBase
implements RendererContract {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
