/*
 * Base for selectable items with an enabled flag (false by default), a title, a summary and an
 * owning notification builder. Subclasses supply a key and bind the item to a ScopedEnvironment.
 */
package unnamed;

public abstract class SelectableItem {
    public androidx.core.app.NotificationCompat.Builder owner;

    public boolean enabled = false;
    public CharSequence title;
    public CharSequence summary;

    public abstract String getKey();

    public abstract void bind(ScopedEnvironment scopeEnv);
}
