/*
 * Pipeline stage that forwards the first element of its input to the request and ignores the
 * client, context and slots. DEFAULT is a shared instance built with the values 1, 0 and 2 for the
 * base class.
 */
package unnamed;

import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;

/**
 * Takes the first item.
 */
public final class FirstElementStage extends StageBase {
    public static final FirstElementStage DEFAULT = new FirstElementStage(1, 0, 2);

    public FirstElementStage(int minimumManagedClientsCount, int maximumManagedClientsCount, int managedClientsRatio) {
        super(minimumManagedClientsCount, maximumManagedClientsCount, managedClientsRatio);
    }

    @Override
    public final void transform(StageInput source, Request3 client, TimeWindow request, RequestContext emitter, Slots actions) {
        // The source must contain at least element 0. No other element is read.
        request.accept(source.get(0));
    }
}
