package unnamed;

/**
 * The module whose providers give the in-app message dialogs their window sizes
 * (DialogWindowParamsProvider). It holds no state; the providers only require it to exist.
 */
public final class DialogModule {
}
