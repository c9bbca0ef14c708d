package unnamed;

public abstract class ShaderHolder {
    /**
     * Set once in the static block below, from the second factory call only.
     */
    public static final Filter2 DEFAULT_SHADER;

    static {
        OutlineShape outlineShape = new OutlineShape();
        ShaderFactory shaderFactory = ShaderFactory.INSTANCE;
        // the result of this first call is not kept
        androidx.compose.ui.graphics.a.b(shaderFactory, outlineShape, 518143);
        DEFAULT_SHADER = androidx.compose.ui.graphics.a.b(shaderFactory, new ShaderShape(), 518143);
    }
}
