/*
 * Casts each result to ModifiableState and closes its store, cast to ChannelSettings, only when
 * the result is not a success.
 */
package unnamed;

public final class CloseOnFailureCallback implements ThemeHolder {
    @Override
    public final void onResult(ResultValue result) {
        ModifiableState modifiableState = (ModifiableState) result;
        if (!modifiableState.isSuccess()) {
            ((ChannelSettings) modifiableState.getStore()).close();
        }
    }
}
