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

    public MultiCaseInvoker(FetchingConfig uri, ValueHolder15 state) {
        this.kind = 6;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 1:
                AaidStatusTracker tracker = (AaidStatusTracker) this.state;
                OptStatus status = (OptStatus) value;
                AnalyticsLogger logger = (AnalyticsLogger) tracker.logger;

                status.getClass();
                Map<String, String> tags = MapBuilders.newMapOf(
                        new Pair2("id_type", "aaid"),
                        new Pair2("status", status.value)
                );
                logger.log(new DoubleMetric("sdk_ad_id_status_total", 1.0, tags));

                return Unit.INSTANCE;
            case 2:
                ComponentBundle bundle = (ComponentBundle) this.state;
                Throwable error = (Throwable) value;
                SessionStore fetcher = bundle.fetcher;

                ConstantSupplier supplier = new ConstantSupplier(1);
                ((SessionStoreImpl) fetcher).report(error, supplier);

                return Unit.INSTANCE;
            case 3:
                StartUpInfo startUpInfo = (StartUpInfo) this.state;
                SubscriptionItem item = (SubscriptionItem) value;

                String title = item.title != null ? item.title : (item.productId != null) ? item.productId : "-";
                String status2 = item.status != null ? item.status : "-";
                String nextBilling = item.date != null ? startUpInfo.formatDate(item.date.getTime()) : "-";
                String billingStatus = item.paymentMethod != null ? item.paymentMethod : "-";
                String cancel = item.cancellation != null ? item.cancellation : "-";

                return kotlin.text.StringsKt.trimIndent(new StringBuilder(
                        "" +
                        title +
                        "\n            Estado: " + status2 +
                        "" + nextBilling +
                        "\n            Pago: " + billingStatus +
                        "" + cancel +
                        "").toString());
            case 4:
                SessionState2 store = (SessionState2) this.state;
                List list = (List) value;

                RefCountedJob timeoutJob = TimeoutListenerRegistry.createTicker(store.interval);
                return new Pair2(list, timeoutJob);
            case 6:
                ValueHolder15 holder = (ValueHolder15) this.state;
                error = (Throwable) value;

                Option userIdState = (Option) holder.value;
                if (userIdState instanceof None) {
                    return io.reactivex.Single.error(error);
                } else if (userIdState instanceof Some) {
                    return io.reactivex.Single.just((SdkConfiguration) ((Some) userIdState).getValue());
                } else {
                    Assertions.noWhenBranchMatched();
                    return null;
                }
            case 7:
                StringPublisher work2 = (StringPublisher) this.state;
                String cdrId = (String) value;

                work2.channel.subject.onNext(cdrId);
                return Unit.INSTANCE;
            case 8:
                CommunicationsFragment fragment = (CommunicationsFragment) this.state;
                DataWrapper wrapper = (DataWrapper) value;
                String tag = CommunicationsFragment.TAG;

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
                fragment.updateState();
                return Unit.INSTANCE;
            case 9:
                androidx.fragment.app.Fragment fragment2 = (MyAccountSubscriptionFragment) this.state;
                SubscriptionItem item2 = (SubscriptionItem) value;

                UERegistroManager service = UERegistroManager.getInstance();
                service.getClass();
                MultiTypeHolder4 userService = RegistroManager.service;
                androidx.fragment.app.FragmentActivity activity = fragment2.getActivity();
                if (activity != null && userService != null) {

                        String paymentMethod = item2.paymentMethod;
                        AnalyticsTracker.sendPageEvent("premium_cancelar_suscripcion", null, null, null, null, null);

                        if ("google".equalsIgnoreCase(paymentMethod)) {
                            StringUtils3.showMessage(activity, R.string.text_cancel_google_premium);
                        } else if ("apple".equalsIgnoreCase(paymentMethod)) {
                            StringUtils3.showMessage(activity, R.string.text_cancel_apple_premium);
                        } else {
                            StringUtils3.showMessage(activity, R.string.text_cancel_web_premium);
                        }
                }
                return Unit.INSTANCE;
            case 10:
                ContextRepository dao = (ContextRepository) this.state;
                Pair2 freshConfig = (Pair2) value;

                SdkConfiguration config = (SdkConfiguration) freshConfig.second;
                long delay;
                ElementFormatter getCount = new ElementFormatter(8);
                boolean z = true;
                int itemCount = ((Integer) SharedUtils.runTransactionScope(dao.database.driver, z, false, getCount)).intValue();
                if (itemCount >= config.n) {
                    delay = 0;
                } else {
                    delay = config.m;
                }
                return io.reactivex.g.n(delay, TimeUnit.SECONDS);

            case 11:
                BiCallback callback = (BiCallback) this.state;
                Pair2 inputPair = (Pair2) value;
                callback.invoke(inputPair.first, inputPair.second);
                return Unit.INSTANCE;
            case 13:
                kotlinx.serialization.KSerializer type = (kotlinx.serialization.KSerializer) this.state;
                List modules = (List) value;

                return type;
            case 14:
                ConfigStore model = (ConfigStore) this.state;
                String packageName = (String) value;

                return model.stateChanges
                        .startWith(Boolean.TRUE)
                        .map(new DualPurposeFunction(4, packageName, model));
            case 16:
                PipelineComponents components = (PipelineComponents) this.state;
                Triple input = (Triple) value;
                String snapshotId = (String) input.first;
                Map eventsByWork = (Map) input.second;
                SdkConfiguration cfg = (SdkConfiguration) input.third;

                Map map = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(eventsByWork.size()));
                Iterator iterator1 = eventsByWork.entrySet().iterator();
                while (iterator1.hasNext()) {
                    Map.Entry entryOfEvents = (Map.Entry) iterator1.next();
                    Object profileId = entryOfEvents.getKey();
                    Map eventsForProfile = (Map) entryOfEvents.getValue();

                    LinkedHashMap filteredEvents = new LinkedHashMap();
                    Iterator iterator2 = eventsForProfile.entrySet().iterator();
                    while (iterator2.hasNext()) {
                        Map.Entry entryOfEvent = (Map.Entry) iterator2.next();
                        String eventName = (String) entryOfEvent.getKey();
                        if (!cfg.q.contains(eventName)) {
                            filteredEvents.put(entryOfEvent.getKey(), entryOfEvent.getValue());
                        }
                    }
                    map.put(profileId, filteredEvents);
                }

                LinkedHashMap filteredEventMap = new LinkedHashMap();
                Iterator iterator2 = map.entrySet().iterator();
                while (iterator2.hasNext()) {
                    Map.Entry entryOfEvents = (Map.Entry) iterator2.next();
                    if (!((Map) entryOfEvents.getValue()).isEmpty()) {
                        filteredEventMap.put(entryOfEvents.getKey(), entryOfEvents.getValue());
                    }
                }

                int length = PropertiesParser.adapter.toJson(filteredEventMap).length();
                io.reactivex.Single sizeCheckedSingle;
                if (length > 51200) {
                    String msg = StringBuilderHelper.concat(length, "Usage too large: ", " > 51200");
                    sizeCheckedSingle = io.reactivex.Single.error(new LightweightException2(msg, 1));
                } else {
                    sizeCheckedSingle = new io.reactivex.internal.operators.single.t(
                            new ScheduledSnapshotCall(components, cfg, snapshotId, filteredEventMap));
                }

                io.reactivex.internal.operators.completable.w completable =
                        new io.reactivex.internal.operators.completable.w(
                                new io.reactivex.internal.operators.completable.n(
                                        new io.reactivex.internal.operators.single.h(
                                                new io.reactivex.internal.operators.single.e(
                                                        sizeCheckedSingle.i(io.reactivex.schedulers.Schedulers.io()),
                                                        new DispatchingCallback2(12, new CaseCallback(7,
                                                                components, filteredEventMap))),
                                                new DisplayConsumer(11, new CaseConsumer(6,
                                                        components, filteredEventMap)))),
                                new Assertions(new CaseFilter(20)));
                return completable;
            default:
                return TriggersProviderImpl.B((Option) this.state, (SdkConfiguration) value);
        }
    }

    public MultiCaseInvoker(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }
}
