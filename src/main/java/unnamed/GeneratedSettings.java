/*
 * Settings message holding a list, a string and a boolean, with one shared default instance that
 * is registered with RequestBase when the class loads. dispatch hands out that instance, new
 * instances, a builder or a layout descriptor according to the request number.
 */
package unnamed;


import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementList;
public final class GeneratedSettings extends RequestBase {
    private static final GeneratedSettings zzb;
    private int zzd;
    private String zzf;
    private ElementList zze;
    private boolean zzg;

    static {
        GeneratedSettings generatedSettings = new GeneratedSettings();
        zzb = generatedSettings;
        RequestBase.registerDefault(GeneratedSettings.class, generatedSettings);
    }

    public static GeneratedSettings getDefaultInstance() {
        return zzb;
    }

    public GeneratedSettings() {
        EmptyElementList emptyList = EmptyElementList.EMPTY;
        this.zze = emptyList;
        this.zzf = "";
    }

    /**
     * Sets bit value 2 in the zzd mask together with the boolean, so the mask records that zzg was
     * assigned even when it is false.
     */
    public static void setFlag(GeneratedSettings generatedSettings, boolean z) {
        generatedSettings.zzd |= 2;
        generatedSettings.zzg = z;
    }

    @Override
    public final Object dispatch(int i) {
        // Requests are 1-based: 1 gives byte 1, 3 the layout, 4 a new message, 5 a builder on the
        // default and 6 the default itself. A request of 2, or any other value, ends in throw
        // null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new GeneratedSettings();
            }
            if (i2 == 4) {
                return new GeneratedSettingsBuilder(zzb);
            }
            if (i2 == 5) {
                return zzb;
            }
            throw null;
        }
        return new MessageLayout(zzb, "", new Object[]{"", "", SettingsProto2.class, "", ""});
    }
}
