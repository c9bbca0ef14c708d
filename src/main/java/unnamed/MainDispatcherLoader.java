/*
 * Builds the process-wide main dispatcher once, during class initialization: it collects
 * DispatcherFactory candidates and, if one exists, wraps a handler on Android's main looper in a
 * MainHandlerDispatcher. Both failure cases go through SwitchAdapter.throwIllegalState, and
 * dispatcher stays null only if that call returns.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final MainHandlerDispatcher dispatcher;

    static {
        int mode = ServiceLoaderConfig.mode;
        Object service = null;
        String property = null;
        try {
            // A SecurityException while reading the property is ignored, leaving the property
            // null.
            property = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (property != null) {
            Boolean.parseBoolean(property);
        }
        Iterator loaders;
        try {
            // Candidates come from a fixed one-element array rather than a service lookup, and any
            // failure building it is rethrown as ServiceConfigurationError.
            loaders = Arrays.asList(new DispatcherFactory[]{new DispatcherFactory()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        IteratorIterable sequence = new IteratorIterable(loaders);
        Iterator candidates = SequenceUtils.toList(new LinesSequence(sequence)).iterator();
        // The first candidate is chosen; any further ones are only touched by getClass and never
        // compared with it.
        if (candidates.hasNext()) {
            service = candidates.next();
            if (candidates.hasNext()) {
                ((DispatcherFactory) service).getClass();
                do {
                    ((DispatcherFactory) candidates.next()).getClass();
                } while (candidates.hasNext());
            }
        }
        MainHandlerDispatcher main = null;
        if ((DispatcherFactory) service != null) {
            // A null main looper is reported as an illegal state instead of creating a dispatcher.
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                main = new MainHandlerDispatcher(HandlerFactory.fromLooper(mainLooper));
            } else {
                SwitchAdapter.throwIllegalState("The main looper is not available");
            }
        } else {
            SwitchAdapter.throwIllegalState("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        dispatcher = main;
    }
}
