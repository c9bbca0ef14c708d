package unnamed;

import kotlin.Unit;

/**
 * Kind 9 (the onClose action that MultiTaskRunnable kind 5 gives the Piano promo's CompanyLoader):
 * closes the promo dialog (second), as its own close button does; first is the activity that
 * shows it. Nothing is closed once the activity is finishing or the dialog is gone.
 */
public final class PairedAction implements ResultSupplier {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairedAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        android.app.Activity activity = (android.app.Activity) this.first;
        PianoPromoDialogFragment fragment = (PianoPromoDialogFragment) this.second;
        if (activity != null && !activity.isFinishing() && fragment.isAdded()) {
            fragment.dismiss();
        }
        return Unit.INSTANCE;
    }
}
