package unnamed;

public abstract class ThemeDefaults {
   public static final ThemeColor defaultColor = new ThemeColor(0.4F, 0.0F, 0.2F);
   public static final MultiTypeAdapter pool;

   static {
      // These two colors are built and discarded. Only defaultColor and pool are kept.
      new ThemeColor(0.0F, 0.0F, 0.2F);
      new ThemeColor(0.4F, 0.0F, 1.0F);
      pool = new MultiTypeAdapter(24);
   }
}
