package unnamed;

/**
 * A declaration that exposes its visibility, a kind code, and actual, external and suspend flags.
 */
public interface VisibleDeclaration extends BaseDeclaration, ScopedDeclaration {
    boolean isActual();

    int getKind();

    @Override
    Visibility getVisibility();

    boolean isExternal();

    boolean isSuspend();
}
