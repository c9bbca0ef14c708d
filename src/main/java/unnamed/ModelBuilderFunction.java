/*
 * Turns a ModelInput into an event. It copies the factory's current Execution, puts the input in
 * as one of its fields, builds a model from it and places that model on a new event builder. The
 * binaries list is required: when it is null, an illegal-state failure is raised with a message
 * naming it.
 */
package unnamed;

import java.util.List;
import java.util.function.Function;

public final class ModelBuilderFunction implements Function {

    public final ModelFactory factory;

    @Override
    public final Object apply(Object input) {
        ModelInput modelInput = (ModelInput) input;
        ModelFactory factory = this.factory;
        fm0 eventBuilder = factory.createBuilder();
        ValueBuilder executionBuilder = factory.valueProvider.get();
        // The current Execution is read by casting valueProvider to ValueWrapper, so this needs
        // the provider to be that type.
        Execution execution = (Execution) ((ValueWrapper) factory.valueProvider).value;
        List threads = execution.threads;
        ExceptionData exception = execution.exception;
        AppExitData appExitInfo = execution.appExitInfo;
        SignalData signal = execution.signal;
        List binaries = execution.binaries;
        if (binaries == null) {
            StringBuilder errorMessage = new StringBuilder();
            if (binaries == null) {
                errorMessage.append(" binaries");
            }

            SwitchAdapter.throwIllegalState(ErrorLogger2.formatMessage("Missing required properties:", errorMessage));
            return null;
        }

        // Threads, exception, app exit info, signal and binaries carry over unchanged, and only
        // the fourth field is replaced by the input.
        executionBuilder.value = new Execution(threads, exception, appExitInfo, modelInput, signal, binaries);
        Model model = executionBuilder.build();
        eventBuilder.c = model;
        return eventBuilder.a();
    }

    public ModelBuilderFunction(ModelFactory factory) {
        this.factory = factory;
    }
}
