/*
 * Implements a no-argument function whose result depends on caseId. Case 0 merges the keys of a
 * registry update with the keys of the current entries. Case 1 builds a new payment session that
 * reuses the presenter's dependencies with new options. Any other id binds each reflected
 * parameter to a target method. first and second hold the inputs for the chosen case and are cast
 * in invoke, so their runtime types must match that case.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.startup.StartupLogger;

public final class SwitchSupplier3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int caseId;
    public final Object first;
    public final Object second;

    public SwitchSupplier3(int caseId, Object first, Object second) {
        super(0);
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        Object first = this.first;
        Object second = this.second;
        switch (caseId) {
            case 0:
                return SetOps.plusAll(((RegistryState) first).entries.keySet(), (Iterable) ((RegistryUpdate) second).getKeys());
            case 1:
                PaymentSession session = (PaymentSession) first;
                SessionOptions options = (SessionOptions) second;
                ManageSessionsPresenter presenter = session.presenter;
                TypeContext typeContext = (TypeContext) presenter.dependencies;
                UuidGenerator uuidGenerator = typeContext.uuidGenerator;
                SerializerSet serializers = typeContext.serializers;
                InternalServices internalServices = typeContext.internalServices;
                PaymentConfig config = typeContext.config;
                PaymentEventCreator paymentEventCreator = typeContext.paymentEventCreator;
                PaymentLogger logger = typeContext.logger;
                AnalyticsClient analyticsClient = typeContext.analyticsClient;
                StartupLogger startupLogger = typeContext.startupLogger;
                PaymentNetworkClient networkClient = typeContext.networkClient;
                BrowserCapabilitiesSupplier browserCapabilitiesSupplier = typeContext.browserCapabilitiesSupplier;
                CaptchaProxy captchaProxy = typeContext.captchaProxy;
                IntentInterceptorFactory intentInterceptorFactory = typeContext.intentInterceptorFactory;
                LinkStateSyncHandler linkStateSyncHandler = typeContext.linkStateSyncHandler;
                ScopeProvider defaultScope = typeContext.defaultScope;
                // A fresh TypeContext is built field by field from the same fourteen dependencies,
                // so the new presenter gets its own context object while sharing every service
                // instance with the old one.
                TypeContext typeContext2 = new TypeContext(uuidGenerator, serializers, internalServices, config, paymentEventCreator, logger, analyticsClient, startupLogger, networkClient, browserCapabilitiesSupplier, captchaProxy, intentInterceptorFactory, linkStateSyncHandler, defaultScope);
                ResultAssembler resultAssembler = (ResultAssembler) presenter.resultAssembler;
                ExecutionConfig executionConfig = (ExecutionConfig) presenter.executionConfig;
                // The result assembler and execution config are passed through from the old
                // presenter as they are.
                ManageSessionsPresenter manageSessionsPresenter = new ManageSessionsPresenter(typeContext2, resultAssembler, executionConfig);
                // The new session keeps the old session's scope and callbacks; only the presenter
                // and the options differ.
                return new PaymentSession(manageSessionsPresenter, session.getScope(), session.callbacks, options);
            default:
                Iterable iterable = (List) ((ReflectedFunction) first).parametersState.getValue();
                // A null parameter list is treated as empty, which gives an empty result list.
                if (iterable == null) {
                    iterable = EmptyList.INSTANCE;
                }
                TargetMethod method = (TargetMethod) second;
                // The list is presized to the iterable's size when it is a collection, and to 10
                // otherwise.
                int size = CollectionsKt.collectionSizeOrDefault(iterable, 10);
                ArrayList arrayList = new ArrayList(size);
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    // Results keep the parameters' iteration order, with one bound entry per
                    // parameter.
                    arrayList.add(((ParameterSpec) it.next()).bindTo(method));
                }
                return arrayList;
        }
    }
}
