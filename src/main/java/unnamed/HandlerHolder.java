package unnamed;

/**
 * Plain mutable holder with public fields; each field starts null and assignment is unchecked.
 */
public final class HandlerHolder {
    public FirstHandler firstHandler;
    public SecondHandler secondHandler;
    public ThirdHandler thirdHandler;
    public FourthHandler fourthHandler;
    public FifthHandler fifthHandler;
    public SixthHandler sixthHandler;
    public DialogWindowParamsProvider dialogWindowParamsProvider;
    public EighthHandler eighthHandler;
    public javax.inject.Provider primaryProvider;
    public javax.inject.Provider secondaryProvider;
    public javax.inject.Provider tertiaryProvider;
}
