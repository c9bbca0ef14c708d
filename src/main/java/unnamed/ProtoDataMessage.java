/*
 * Lite protobuf message type that registers one shared default instance and answers the
 * framework's numbered dynamicMethod requests.
 */
package unnamed;

public final class ProtoDataMessage extends GeneratedMessageBase {
    private static final ProtoDataMessage DEFAULT_INSTANCE = new ProtoDataMessage();
    private int zzb;
    private long zzg;
    private ProtoList zzd = ProtoArrayList.EMPTY;
    /**
     * zze and zzf start as the same empty list reference as zzd.
     */
    private ProtoList zze = zzd;
    private ProtoList zzf = zze;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoDataMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Requests are shifted down by one. So i = 3 gives the message info, 4 a new instance, 5 a
        // ContextWrapperView over the default, 6 the default instance and 7 a parser; any other i
        // gives null.
        switch (i - 1) {
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", DataEntry.class, ""});
            case 3:
                return new ProtoDataMessage();
            case 4:
                return new ContextWrapperView(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return GeneratedMessageBase.createParser(ProtoDataMessage.class);

            default:
                return null;
        }
    }
}
