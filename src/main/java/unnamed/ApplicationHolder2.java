/*
 * Holds one Android Application reference, set in the constructor and never reassigned.
 */
package unnamed;

import android.app.Application;

public final class ApplicationHolder2 {

    public final Application application;

    public ApplicationHolder2(Application application) {
        this.application = application;
    }
}
