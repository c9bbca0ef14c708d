/*
 * Creates the single shared DefaultBuiltInsPackage when the class loads. The static block builds
 * it with a fixed name, runs initialize, and only then publishes it as INSTANCE.
 */
package unnamed;

public final class DefaultBuiltInsPackage extends BuiltInsBase {
   public static final ArrangementKind cache = new ArrangementKind(20);
   public static final DefaultBuiltInsPackage INSTANCE;

   public DefaultBuiltInsPackage(BuiltInsName name) {
      super(name);
   }

   static {
      DefaultBuiltInsPackage builtIns = new DefaultBuiltInsPackage(new BuiltInsName("DefaultBuiltIns"));
      builtIns.initialize();
      INSTANCE = builtIns;
   }
}
