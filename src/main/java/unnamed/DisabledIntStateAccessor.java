/*
 * Inert IntStateAccessor. The enable, active and state operations throw
 * UnsupportedOperationException, mode and count writes are ignored, every getter returns 0, and no
 * value is ever valid.
 */
package unnamed;

public final class DisabledIntStateAccessor implements IntStateAccessor {
    @Override
    public void setEnabled(boolean enabled) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isActive() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isValid(int value) {
        // Any input is rejected, including 0, even though the getters report 0.
        return false;
    }

    @Override
    public void setMode(int mode) {
    }

    @Override
    public int getMode() {
        return 0;
    }

    @Override
    public void setCount(int count) {
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public void setState(int state) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getState() {
        return 0;
    }
}
