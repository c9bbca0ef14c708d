/*
 * Modifier node that tells a listener whether it is allowed: allowed is true unless the mode read
 * from the local mode state has code 1.
 */
package unnamed;

public final class ValueStateBinding extends ModifierNode implements LocalConsumer, ListenerBinder {
    @Override
    public final void setListener(ItemSelectListener listener) {
        boolean allowed;
        if (((ModeValue) ((ModeHolderImpl) (ModeHolder) PrefsProvider.readLocal(this, LocalFocusManagerHolder.modeLocal)).state.getValue()).code != 1) {
            allowed = true;
        } else {
            allowed = false;
        }
        listener.apply(allowed);
    }
}
