/*
 * Groups the Android Application with a DataStore2 held as config and a ValueHolder2 held as
 * repository; sdkConfig is left null by the constructor and set later.
 */
package unnamed;

import android.app.Application;

public final class AppContext {
    public final DataStore2 config;
    public final Application application;
    public final ValueHolder2 repository;
    public com.google.protobuf.MessageLite sdkConfig;

    public AppContext(DataStore2 dataStore2, Application application, ValueHolder2 valueHolder2) {
        this.config = dataStore2;
        this.application = application;
        this.repository = valueHolder2;
    }
}
