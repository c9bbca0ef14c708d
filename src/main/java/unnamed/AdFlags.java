/*
 * Holds five flag handles, each created once by EventDispatcher.of from its own string key when
 * the class loads; other code reads these shared constants directly.
 */
package unnamed;

public abstract class AdFlags
{
    public static final EventDispatcher adapterFlagSharedPrefListener;
    public static final EventDispatcher enableAdapterFlags;
    public static final EventDispatcher flagSharedPrefListener;
    public static final EventDispatcher readLocalFlags;
    public static final EventDispatcher readLocalFlagsCld;
    
    static {
        // Field names and keys pair up one to one, but the assignments run in a different order
        // from the declarations; each key string is exactly what EventDispatcher.of receives.
        adapterFlagSharedPrefListener = EventDispatcher.of("gads:disable_adapter_flag_shared_pref_listener_v3:enabled");
        flagSharedPrefListener = EventDispatcher.of("gads:disable_flag_shared_pref_listener_v3:enabled");
        enableAdapterFlags = EventDispatcher.of("gads:enable_adapter_flags:enabled");
        readLocalFlags = EventDispatcher.of("gads:read_local_flags_v3:enabled");
        readLocalFlagsCld = EventDispatcher.of("gads:read_local_flags_cld_v3:enabled");
    }
}
