package unnamed;

/**
 * A shape appearance that may depend on the view state (material's ShapeAppearance role):
 * ShapeAppearanceModel is the single, state-independent kind. getIdentity gives the default
 * shape, withTransformation the shape for a drawable state set, and the two with* methods give a
 * copy whose corners all take the given size.
 */
public interface DrawableShader {
    ShapeAppearanceModel getIdentity();

    ShapeAppearanceModel withTransformation(int[] stateSet);

    DrawableShader withCornerSize(float cornerSize);

    DrawableShader withUniformCornerSize(PercentCornerSize cornerSize);

    /**
     * True when the shape changes with the view state.
     */
    boolean isComplex();
}
