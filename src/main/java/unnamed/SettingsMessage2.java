/*
 * A message type whose single default instance is created at class load and handed to s2i.h. r
 * dispatches on an operation code to return that default, a schema object, a fresh instance or a
 * builder. A new instance starts with zzd at -1 and zze and zzf at 1000.
 */
package unnamed;

public final class SettingsMessage2 extends s2i {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    // field names are read reflectively by the message schema
    private int zzb;
    private long zzd;
    private int zze;
    private int zzf;

    static {
        SettingsMessage2 protoParam = new SettingsMessage2();
        DEFAULT_INSTANCE = protoParam;
        s2i.h(SettingsMessage2.class, protoParam);
    }

    private SettingsMessage2() {
        long j = -1;
        this.zzd = j;
        this.zze = 1000;
        this.zzf = 1000;
    }

    @Override
    public final Object r(int op) {
        // Subtracting one maps op 6 to the default, 3 to the schema, 4 to a new instance and 5 to
        // a builder. Every other op gives null.
        switch (op - 1) {
            case 5:
                return DEFAULT_INSTANCE;
            case 2:
                EnumValueVerifier insert = EnumValueVerifier.INSTANCE;
                Object[] objArr = {"", "", "", insert, "", insert};
                return new o4i(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new SettingsMessage2();
            case 4:
                return new SettingsMessage2Builder(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
