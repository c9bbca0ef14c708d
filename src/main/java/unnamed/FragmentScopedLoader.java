/*
 * Binds a BaseScopedLoader to a fragment host and a string passed unchanged.
 */
package unnamed;

public final class FragmentScopedLoader extends BaseScopedLoader {
    public FragmentScopedLoader(androidx.fragment.app.Fragment host, String str) {
        super(host, str);
    }
}
