/*
 * Singleton NamedClass holding one fully qualified class name, built in the static initializer and
 * exposed as INSTANCE.
 */
package unnamed;

public final class TaboolaAdxPluginClass extends NamedClass {
    public static final TaboolaAdxPluginClass INSTANCE;

    static {
        TaboolaAdxPluginClass instance = new TaboolaAdxPluginClass("com.cyratra.taboola_adx.TaboolaAdxPlugin");
        INSTANCE = instance;
    }

    public TaboolaAdxPluginClass(String s) {
        super(s);
    }
}
