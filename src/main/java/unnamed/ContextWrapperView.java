package unnamed;

/**
 * Final subclass that adds no state or behavior beyond MessageBuilderBase.
 */
public final class ContextWrapperView extends MessageBuilderBase {
   /**
    * Creates a new ContextWrapperView from the given source.
    *
    * @param source The source GeneratedMessageBase
    */
   public ContextWrapperView(final GeneratedMessageBase source) {
      super(source);
   }
}
