package unnamed;

/**
 * Applies a query's constraints (order, range, limit) to the nodes of its view: every update of a
 * child, a whole node or a priority goes through it, and the child changes it makes are reported
 * to the accumulator when one is given.
 */
public interface ChildFilter {
    NodeIndex getIndex();

    Value2 updateValue(Value2 value, Identifier priority);

    /** The filter that only keeps the order, without range or limit. */
    ChildFilter getFilter();

    Value2 updateChild(Value2 value, NodeType childKey, Identifier newChild, Caller affectedPath, CompleteChildSource source, ChangeAccumulator accumulator);

    Value2 updateAll(Value2 oldValue, Value2 newValue, ChangeAccumulator accumulator);

    /** Whether the filter can drop children (range or limit), so the view may be incomplete. */
    boolean filtersNodes();
}
