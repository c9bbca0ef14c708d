/*
 * Builds shared factories, each wrapping a parser in a delegate chosen by the running platform.
 * Static fields initialise in text order.
 */
package unnamed;

public final class ChooserFactory {
   public static final ChooserFactory primaryFactory = new ChooserFactory(new CookieManager2(23));
   public static final ChooserFactory secondaryFactory = new ChooserFactory(new LogAndFactory(13));
   public static final ChooserFactory tertiaryFactory = new ChooserFactory(new PercentCodecAdapter(22));
   public static final ChooserFactory quaternaryFactory = new ChooserFactory(new Annotations(28));
   public static final ChooserFactory quinaryFactory;
   public static final ChooserFactory senaryFactory;
   public final AbstractParser2 delegate;

   static {
      new ChooserFactory(new MultiHelper(7));
      quinaryFactory = new ChooserFactory(new AdCallback(23));
      senaryFactory = new ChooserFactory(new CompositeParser(25));
   }

   /**
    * RuntimeCheck.matches() is tried first, then a java.vendor of "The Android Project", otherwise
    * TypedHolder. Each branch returns early, so delegate is assigned exactly once per instance.
    */
   public ChooserFactory(Parser2 parser) {
      if (RuntimeCheck.matches()) {
         this.delegate = new MultiRoleAdapter(20, parser);
         return;
      }

      if ("The Android Project".equals(System.getProperty("java.vendor"))) {
         this.delegate = new MultiTypeHandler2(15, parser);
         return;
      }

      this.delegate = new TypedHolder(13, parser);
   }
}
