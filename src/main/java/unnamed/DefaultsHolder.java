/*
 * Builds one shared NullableResultFactory from the default settings on first class use and exposes
 * it as defaults.
 */
package unnamed;

public abstract class DefaultsHolder {
    public final static NullableResultFactory defaults;

    static {
        ResultFactorySettings settings = ResultFactorySettings.DEFAULT;
        NullableResultFactory resultFactory = new NullableResultFactory(settings);
        defaults = resultFactory;
    }
}
