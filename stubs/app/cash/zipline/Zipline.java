// Stand-in for Zipline (app.cash.zipline:zipline-android), which the registry refused (see served.txt); no engine
// runs here. Called members only: the type (unnamed/DummyExoMediaDrm, unnamed/LambdaDispatcher) and a.d()
// (shrunk names), read by the default branch of unnamed/LambdaDispatcher.
package app.cash.zipline;

public final class Zipline {
    /** The engine's endpoint; the stand-in has one with no services. */
    public final Endpoint a = new Endpoint();

    public static final class Endpoint {
        /** The names of the services bound on this endpoint: none here. */
        public Object d() {
            return java.util.Collections.emptySet();
        }
    }
}
