package unnamed;

/**
 * Once the current nesting depth exceeds 20, depth-limited entries are appended directly
 * instead of being dispatched further.
 */
public final class DepthLimitedEncoder implements EntryEncoder {

  @Override
  public final void encode(NamedTypeKey type, Object parentJsonObject, ContextLogFormatter context) {
    if (type.depthLimited && ((DepthCounter) DepthCounter.CURRENT.get()).depth > 20) {
      context.appendEntry(parentJsonObject, type.identifier);
    } else {
      type.dispatch(parentJsonObject, context);
    }
  }
}
