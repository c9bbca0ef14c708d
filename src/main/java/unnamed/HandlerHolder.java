package unnamed;

/**
 * Plain mutable holder with public fields; each field starts null and assignment is unchecked.
 */
public final class HandlerHolder {
    public DialogWindowParamsProvider dialogWindowParamsProvider;
    public javax.inject.Provider primaryProvider;
    public javax.inject.Provider secondaryProvider;
    public javax.inject.Provider tertiaryProvider;
}
