/*
 * Runnable that stores up to four untyped arguments plus an action code and interprets them only
 * when run. Code 0 closes a following popup menu and then opens an enabled submenu item. Code 1
 * marks a client call stream's listener closed and forwards the close status, trace and trailers
 * to it. Any other code, including the 2 fixed by the typed constructor, sends a screen query task
 * to an analytics service. The field types each branch casts to must match the code, or run fails
 * with a ClassCastException.
 */
package unnamed;

import io.grpc.Status;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class DeferredAction2 implements Runnable {
    public final int action;
    public final Object payload;
    public final Object target;
    public final Object extra;
    public final Object value;

    /**
     * Fixes action to 2, so run takes the default branch, where value (the context argument) is
     * read as the screen name and extra (the action argument) as the screen class.
     */
    public DeferredAction2(AnalyticsComponent targetObj, AtomicReference cacheData, String context, String action) {
        this.action = 2;
        this.payload = cacheData;
        this.value = context;
        this.extra = action;
        // A null target fails here with a NullPointerException, before the field is set.
        Objects.requireNonNull(targetObj);
        this.target = targetObj;
    }

    @Override
    public final void run() {
        int type = this.action;
        Object payload = this.payload;
        Object target = this.target;
        Object extra = this.extra;
        Object value = this.value;

        switch (type) {
            case 0: {
                CascadingPopup receiver = (CascadingPopup) ((MultiTypeHandler4) target).target;
                MenuEntry item = (MenuEntry) value;
                AdRequestBundle context = (AdRequestBundle) payload;

                // Close the following menu without animating before opening the submenu
                if (context != null) {
                    // The flag is true only while close(false) runs and is reset straight after
                    // it.
                    receiver.closingImmediately = true;
                    context.secondary.close(false);
                    receiver.closingImmediately = false;
                }

                // Disabled items and items without a submenu do nothing beyond the optional close
                // above.
                if (item.isEnabled()) {
                    if (item.hasSubMenu()) {
                        ((MenuModel) extra).performItemAction(item, null, 4);
                    }
                }
                break;
            }
            case 1: {
                ClientCallStream receiver = (ClientCallStream) target;
                Status status = (Status) payload;
                CloseProgress trace = (CloseProgress) value;
                TrailerData streamTracer = (TrailerData) extra;

                // The flag is set before the callback, so it already reads true while the listener
                // is running.
                receiver.listenerClosed = true;
                receiver.listener.closed(status, trace, streamTracer);
                break;
            }
            default: {
                String screenName = (String) value;
                String screenClass = (String) extra;

                AnalyticsComponent wrapper = (AnalyticsComponent) target;
                AnalyticsHost managerWrap = (AnalyticsHost) wrapper.host;
                ConsentRequest consentRequest = managerWrap.getServiceClient();

                AtomicReference cacheData = (AtomicReference) payload;

                // Both checks run before getAppRecord, so the record is only read on the worker
                // thread of an initialized client.
                consentRequest.checkOnWorkerThread();
                consentRequest.checkInitialized();

                ExtendedParcelRecord record = consentRequest.getAppRecord(false);

                // The task carries the cache reference, so its result can be delivered through the
                // same AtomicReference the caller holds.
                ServiceQueryTask destination = new ServiceQueryTask(consentRequest, cacheData, screenName, screenClass, record);
                consentRequest.runOnService(destination);
                break;
            }
        }
    }

    /**
     * Stores every argument unchecked, and the caller picks the action code that decides how run
     * casts them.
     */
    public DeferredAction2(Object target, Object payload, Object value, Object extra, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.value = value;
        this.extra = extra;
    }
}
