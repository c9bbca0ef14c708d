package unnamed;

public abstract class SelectableItem {
    public y7a owner;

    /**
     * Items start disabled. Title and summary stay null until assigned.
     */
    public boolean enabled = false;
    public CharSequence title;
    public CharSequence summary;

    public abstract String getKey();

    public abstract void bind(ScopedEnvironment scopeEnv);
}
