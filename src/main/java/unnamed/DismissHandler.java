/*
 * Reacts to a dialog being dismissed in one of two ways chosen by kind, and the type that target
 * must have depends on kind. Kind 0 expects a CallbackDispatcher whose target is a
 * RegistroFragment: it logs out through UERegistroManager, sets the activity result to 0 and
 * finishes the activity. Any other kind calls set(false) on the target's k field.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                CallbackDispatcher callbackDispatcher = (CallbackDispatcher) obj;
                UERegistroManager.getInstance().logout(((RegistroFragment) callbackDispatcher.target).getContext());
                ((RegistroFragment) callbackDispatcher.target).getActivity().setResult(0);
                ((RegistroFragment) callbackDispatcher.target).getActivity().finish();
                return;
            default:
                ((ads_mobile_sdk.ll0) obj).k.set(false);
                return;
        }
    }
}
