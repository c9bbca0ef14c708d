// Stand-in for the Piano Composer Android SDK (io.piano.android:composer), which no registry serves.
package io.piano.android.composer.model;

import java.util.Collections;
import java.util.List;

/**
 * Body of a Composer API response: the payload and the error messages the server sent with it.
 */
public final class Data<T> {
    private final T data;
    private final List<?> errors;

    public Data(T data, List<?> errors) {
        this.data = data;
        this.errors = errors == null ? Collections.emptyList() : errors;
    }

    public T getData() {
        return data;
    }

    public List<?> getErrors() {
        return errors;
    }
}
