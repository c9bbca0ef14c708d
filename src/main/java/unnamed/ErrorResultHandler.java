/*
 * On a failed result, passes its error to the listener of the store that owns it; successful
 * results are ignored.
 */
package unnamed;

public final class ErrorResultHandler implements ThemeHolder {
    @Override
    public final void handleResult(OperationResult result) {
        ModifiableState modifiableState = (ModifiableState) result;
        if (!modifiableState.isSuccess()) {
            ((ResultOwner) modifiableState.getStore()).listener.onError(modifiableState.getError());
        }
    }
}
