/*
 * PlatformLoader whose modulo is Java's remainder, so -7 % 3 gives -1, and whose step is 1.
 */
package unnamed;

public final class ModuloStep extends PlatformLoader {

    @Override
    public final int modulo(int modulo, int step) {
        return modulo % step;
    }

    @Override
    public final int getStep(int step) {
        return 1;
    }

    public ModuloStep(int step) {
        super(step);
    }
}
