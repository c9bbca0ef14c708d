/*
 * Context element that links each DataStore update scope to the scope around it. updateData climbs
 * the parent chain and logs an error when it finds the same DataStoreInstance already being
 * updated further out. The remaining methods give the coroutine-context behaviour for key lookup,
 * folding, removal and combination.
 */
package unnamed;

public final class NestedDataStore implements ContextElement {

  public final NestedDataStore parent;
  public final DataStoreInstance data;

  public NestedDataStore(NestedDataStore parent, DataStoreInstance data) {
    this.parent = parent;
    this.data = data;
  }

  /**
   * Matches by reference, not equals. If no level in the chain holds handle, the walk ends at the
   * root and returns without logging.
   */
  public final void updateData(DataStoreInstance handle) {
    if (data != handle) {
      if (parent != null) {
        parent.updateData(handle);
      }
      return;
    }
    // Reached only when this level's data is the very instance passed in.
    Logger7.error(
        "Calling updateData inside updateData on the same DataStore instance is not supported\n" +
        "since updates made in the parent updateData call will not be visible to the nested\n" +
        "updateData call. See https://issuetracker.google.com/issues/241760537 for details."
    );
  }

  @Override
  public final ContextKey getKey() {
    return UtilityHub.KIND_SEVEN;
  }

  @Override
  public final Object fold(kotlin.jvm.functions.Function2 operation, Object initial) {
    // A single element, so the fold is one call of operation with initial and this.
    return operation.invoke(initial, this);
  }

  @Override
  public final ContextElement get(ContextKey key) {
    return ClientFactoryBase.getElement(this, key);
  }

  @Override
  public final CoroutineContextHolder minusKey(ContextKey key) {
    return ClientFactoryBase.removeKey(this, key);
  }

  @Override
  public final CoroutineContextHolder plus(CoroutineContextHolder context) {
    return CommonUtils.combine(this, context);
  }

}
