/*
 * Holds the main handler of the handler built from HandlerSpec.DEFAULT, created once at class
 * initialization.
 */
package unnamed;

public abstract class SharedConstants2 {

    public static final MainHandler2 defaultSettings = HandlerFactory.of(HandlerSpec.DEFAULT).mainHandler;
}
