package unnamed;

import com.gi.elmundo.main.presenters.Presenter;
import com.google.common.collect.ImmutableList;
import android.app.Activity;
import android.graphics.Point;
import android.widget.TextView;

import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.ue.projects.framework.uecomponents.view.UEEditTextLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tv.melsadex.sdk.combinedsdk.MelsadexAdPlacementEventName;
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegate;
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.MelsadexAdPlacementEventsDelegateFactory;
import tv.melsadex.sdk.combinedsdk.adplacement.interfaces.core.MelsadexAdPlacement;

/**
 * One object serves several single-method interfaces. Each method casts target and argument to the
 * types it needs, so an instance works only through the interface that matches the objects it was
 * built with. Only run reads kind.
 */
public final class MultiTypeDelegate implements io.reactivex.functions.Action, FirebaseInAppMessagingDisplay, DateSelectionListener, io.reactivex.SingleTransformer, GuardedWork, MelsadexAdPlacementEventsDelegate, ValueCallback {
    public final int kind;
    public final Object target;
    public final Object argument;

    public MultiTypeDelegate(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onDateSelected(String dateString) {
        UEEditTextLayout editText = (UEEditTextLayout) this.target;
        TextView inputEditText = (TextView) this.argument;
        // With three or more parts, the first three are reversed and joined by "/", so "a-b-c"
        // shows as "c/b/a". Otherwise the raw string is shown.
        List<String> dateStringParts = StringJoiner2.split(0, "-", dateString);

        String[] dateStringUE = dateStringParts.toArray(new String[0]);
        if (dateStringUE.length > 2)
            editText.setText(dateStringUE[2] + "/" + dateStringUE[1] + "/" + dateStringUE[0]);
        else
            editText.setText(dateString);
        // The inner field keeps the unreformatted string, and any earlier error is cleared.
        inputEditText.setText(dateString);
        inputEditText.setError(null);

    }

    @Override
    public io.reactivex.SingleSource apply(io.reactivex.Single upstream) {
        ApiService services = (ApiService) this.target;
        ResultSupplier supplier = (ResultSupplier) this.argument;
        DispatchFunction dispatch = new DispatchFunction(4, services, supplier);
        TaskCallback callback = new TaskCallback(27, dispatch);
        // Wraps the upstream single so its result passes through a callback built from the
        // services and the supplier.
        return new io.reactivex.internal.operators.single.e(upstream, callback);
    }

    @Override
    public void displayMessage(InAppMessageModel inAppMessageModel, DisplayCallbacks inAppMessaging) {
        Presenter fiamRenderer =
                ((Presenter) this.target);
        Activity activity = (Activity) this.argument;


        // Only one message is shown at a time. A message that arrives while another is active is
        // dropped with a log line, not queued.
        if (fiamRenderer.activeMessage == null) {
            (fiamRenderer.messaging).getClass();
            // Message and callbacks are stored before show is called.
            fiamRenderer.activeMessage = inAppMessageModel;
            fiamRenderer.callbacks = inAppMessaging;
            fiamRenderer.show(activity);
            return;
        }

        AppUtils.log("Active FIAM exists. Skipping trigger");
    }

    @Override
    public Object execute() {
        UploadController taskController = ((UploadController) this.target);
        // Each key is a name and its value is a count. Both are recorded as dropped events with
        // the INVALID_PAYLOD reason.
        for (Map.Entry entry : ((HashMap<String, Integer>) this.argument).entrySet()) {
            MetricsStore detailsFactory = (MetricsStore) taskController.metricsStore;
            long capacity = ((Integer) entry.getValue()).intValue();
            String name = (String) entry.getKey();
            detailsFactory.recordDroppedEvents(capacity, com.google.android.datatransport.runtime.firebase.transport.LogEventDropped.Reason.INVALID_PAYLOD, name);
        }
        return null;
    }

    @Override
    public void onPlacementEvent(MelsadexAdPlacement placement, MelsadexAdPlacementEventName name, Map params) {
        String placementKey = (String) this.target;
        PlacementListener listener = (PlacementListener) this.argument;
        MelsadexAdPlacementEventsDelegateFactory.a(placementKey, listener, placement, name, params);
    }

    @Override
    public void run() {
        // Kind 0 stores a state on the context. Any other kind caches a value built from the
        // signal.
        switch (this.kind) {
            case 0: {
                ((AppContext) this.target).state =
                        ((ContextState) this.argument);
                break;
            }
            default:
                MaybeLoader mm = (MaybeLoader) this.target;
                ConfigMessage3 signal = (ConfigMessage3) this.argument;
                mm.getClass();
                mm.cached = io.reactivex.Maybe.just(signal);
                break;
        }
    }
}
