/*
 * Packs several unrelated callbacks into one Function1, choosing among them by the kind number
 * given at construction. The captured state and the invoke argument are cast to the types that
 * case expects. A mismatched kind and state pairing fails with ClassCastException.
 */
package unnamed;
import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import tv.melsadex.sdk.internal.ConfigStore;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.widget.CompoundButton;

import com.gi.elmundo.main.R;
import com.welredor.android.TriggersProviderImpl;
import com.welredor.android.config.api.model.SdkConfiguration;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;


public final class MultiCaseInvoker implements Function1 {

    public final int kind;
    public final Object state;

    @Override
    public final Object invoke(Object value) {
        // Kind 6 turns a failure into a Single based on a stored Option. Kind 8 syncs two toggle
        // buttons and closes a dialog. Kind 9 shows subscription-cancel guidance. Kind 13 returns
        // the captured serializer and ignores the list. Any other kind goes to
        // TriggersProviderImpl.B.
        switch (this.kind) {
            case 6:
                ValueHolder15 holder = (ValueHolder15) this.state;
                Throwable error = (Throwable) value;

                Option userIdState = (Option) holder.value;
                // If no value is stored, the incoming error is passed on. If a configuration is
                // stored, it is returned as a successful Single instead of the error.
                if (userIdState instanceof None) {
                    return io.reactivex.Single.error(error);
                } else if (userIdState instanceof Some) {
                    return io.reactivex.Single.just((SdkConfiguration) ((Some) userIdState).getValue());
                } else {
                    // This is reached only when the Option is neither None nor Some.
                    Assertions.noWhenBranchMatched();
                    return null;
                }
            case 8:
                CommunicationsFragment fragment = (CommunicationsFragment) this.state;
                DataWrapper wrapper = (DataWrapper) value;
                String tag = CommunicationsFragment.TAG;

                // A status-five result checks the yes button and any other result checks the no
                // button. A null button is skipped, and the dialog is dismissed in both cases.
                if (wrapper.isStatusFive()) {
                    CompoundButton checkButton = fragment.yesButton;
                    if (checkButton != null) {
                        checkButton.setChecked(true);
                    }
                } else {
                    CompoundButton checkButton = fragment.noButton;
                    if (checkButton != null) {
                        checkButton.setChecked(true);
                    }
                }
                fragment.dismissDialog();
                return Unit.INSTANCE;
            case 9:
                androidx.fragment.app.Fragment fragment2 = (MyAccountSubscriptionFragment) this.state;
                SubscriptionItem item2 = (SubscriptionItem) value;

                UERegistroManager service = UERegistroManager.getInstance();
                service.getClass();
                com.ue.projects.framework.ueregistro.conectividad.interfaces.SubscriptionInterface userService = com.ue.projects.framework.ueregistro.UERegistroManager.getInstance().getSubscriptionInterface();
                androidx.fragment.app.FragmentActivity activity = fragment2.getActivity();
                // Nothing happens, not even the page event, unless the fragment is attached to an
                // activity and a subscription interface exists.
                if (activity != null && userService != null) {

                        String paymentMethod = item2.paymentType; // SubscriptionItem: "paymentType" of the list JSON
                        AnalyticsTracker.sendPageEvent("premium_cancelar_suscripcion", null, null, null, null, null);

                        // The payment type is matched case-insensitively against two fixed
                        // strings. A null or any other value falls through to the web cancellation
                        // text, because equalsIgnoreCase(null) is false.
                        if ("google".equalsIgnoreCase(paymentMethod)) {
                            com.gi.elmundo.main.utils.Utils.showDialog(activity, R.string.info_premium, R.string.text_cancel_google_premium);
                        } else if ("apple".equalsIgnoreCase(paymentMethod)) {
                            com.gi.elmundo.main.utils.Utils.showDialog(activity, R.string.info_premium, R.string.text_cancel_apple_premium);
                        } else {
                            com.gi.elmundo.main.utils.Utils.showDialog(activity, R.string.info_premium, R.string.text_cancel_web_premium);
                        }
                }
                return Unit.INSTANCE;
            case 13:
                kotlinx.serialization.KSerializer type = (kotlinx.serialization.KSerializer) this.state;
                List modules = (List) value;

                // The module list is cast but not used. The same serializer is returned for any
                // input.
                return type;
            default:
                return TriggersProviderImpl.B((Option) this.state, (SdkConfiguration) value);
        }
    }

    public MultiCaseInvoker(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }
}
