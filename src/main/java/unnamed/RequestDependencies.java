/*
 * Immutable group of a Lifecycle2, an ActionAdapter and a DependencyExtra, all supplied at
 * construction and passed along together.
 */
package unnamed;

public final class RequestDependencies {

    public final Lifecycle2 lifecycle;

    public final ActionAdapter adapter;

    public final DependencyExtra extra;

    public RequestDependencies(Lifecycle2 lifecycle, ActionAdapter adapter, DependencyExtra extra) {
        this.lifecycle = lifecycle;
        this.adapter = adapter;
        this.extra = extra;
    }
}
