/*
 * Holder of two untyped slots, data and requestCallback, whose contents depend on the constructor:
 * a HashSet with default RetrySettings, two lists of given capacity from AppUtils4, two given
 * objects, or nothing. setItems replaces data with a copy of a set, and onError forwards a message
 * to requestCallback when it is set.
 */
package unnamed;


import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class RequestBuilder3 {
    public static final int TYPE_DEFAULT = 0;
    public Object data;
    public Object requestCallback;

    public RequestBuilder3(int type) {
        // Every type value, including TYPE_DEFAULT, takes this default branch.
        switch (type) {
            default:
                this.data = new HashSet<>();
                this.requestCallback = com.google.api.gax.retrying.RetrySettings.newBuilder().build();
                return;
        }
    }

    public RequestBuilder3 setItems(Set set) {
        // Both branches copy, so later changes to the caller's set do not reach data; a null set
        // throws NullPointerException.
        this.data = set instanceof Collection ? new HashSet((Collection) set) : new HashSet(set);
        return this;
    }

    public void onError(String errorMessage) {
        // Requires requestCallback to be null or a ResultCallback8; the RetrySettings or list
        // stored by other constructors would fail this cast.
        ResultCallback8 fileDownloadCallback = (ResultCallback8) this.requestCallback;
        if (fileDownloadCallback != null) {
            fileDownloadCallback.onError(errorMessage);
        }
    }

    public RequestBuilder3(Object first, Object second) {
        this.data = first;
        this.requestCallback = second;
    }

    public RequestBuilder3(int dataCapacity, int callbackCapacity) {
        this.data = AppUtils4.newListWithCapacity(dataCapacity);
        this.requestCallback = AppUtils4.newListWithCapacity(callbackCapacity);
    }

    /**
     * Leaves both slots null, so onError does nothing until requestCallback is set.
     */
    public RequestBuilder3() {
    }
}
