/*
 * Carries five values fixed at construction in final fields. The three overridden getters expose
 * settings, priority and delegate, while both TaggedDelegate fields are read directly as public
 * fields.
 */
package unnamed;

public final class ArgumentBundle extends AbstractArgument {
    public final Owner delegate;
    public final TaggedDelegate firstDepthFields;
    public final TaggedDelegate secondDepthFields;
    public final SourceFlow settings;
    public final Integer priority;

    public ArgumentBundle(Owner delegate, TaggedDelegate first_depth_fields, TaggedDelegate second_depth_fields, SourceFlow settings, Integer priority) {
        this.delegate = delegate;
        this.firstDepthFields = first_depth_fields;
        this.secondDepthFields = second_depth_fields;
        this.settings = settings;
        this.priority = priority;
    }

    @Override
    public final SourceFlow getSettings() {
        return this.settings;
    }

    @Override
    public final Integer getPriority() {
        return this.priority;
    }

    @Override
    public final FeatureGate getDelegate() {
        return this.delegate;
    }
}
