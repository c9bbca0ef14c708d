/*
 * Pairs a name with its owning AnalyticsProvider, plus a mutable JsSandboxCallback field that
 * starts null and a shared default Logger2 instance.
 */
package unnamed;

public final class NamedResource {
   public static final Logger2 DEFAULT = Logger2.getInstance();
   public JsSandboxCallback lazyValue;
   public final String name;
   public final AnalyticsProvider owner;

   public NamedResource(AnalyticsProvider owner, String name) {
      this.name = name;
      this.owner = owner;
   }
}
